// Sustituto de jEner.core.propiedad.JePropiedad (marco jEner, no disponible): propiedad con nombre de un componente.
package jEner.core.propiedad;

import jEner.core.JeComponente;

import java.util.Objects;

public abstract class JePropiedad {

    private final String nombre;
    private final JeComponente propietario;
    protected Object valor;
    private Object valorDefecto;
    private boolean editable = true;
    private boolean guardable = true;

    protected JePropiedad(String nombre, JeComponente propietario, Object valor) {
        this.nombre = nombre;
        this.propietario = propietario;
        this.valor = valor;
        this.valorDefecto = valor;
    }

    /** Cambia el valor y avisa al propietario sólo si el valor cambia de verdad. */
    protected void cambiarValor(Object nuevo) {
        if (Objects.equals(valor, nuevo)) return;
        valor = nuevo;
        propietario.propiedadCambiada(this);
    }

    public String getNombre() {
        return nombre;
    }

    public JeComponente getPropietario() {
        return propietario;
    }

    /** Valor frente al que la tabla marca el valor como modificado. */
    public void setValorDefecto(Object valorDefecto) {
        this.valorDefecto = valorDefecto;
    }

    public boolean esValorDefecto() {
        return Objects.equals(valor, valorDefecto);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isGuardable() {
        return guardable;
    }

    public void setGuardable(boolean guardable) {
        this.guardable = guardable;
    }

    /** Etiqueta del PCXML: propFloat, propString... */
    public abstract String getEtiquetaXml();

    /** Texto con el que se guarda en el PCXML. */
    public String getValorTexto() {
        return String.valueOf(valor);
    }

    /** Lee el valor del texto del PCXML. */
    public abstract void setValorTexto(String texto);

    @Override
    public String toString() {
        return String.valueOf(valor);
    }
}
