// Sustituto de jEner.core.JeComponente (marco jEner, no disponible): base de aplicación, proyecto y entidad.
package jEner.core;

import jEner.core.propiedad.JePropiedad;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JMenuItem;

public abstract class JeComponente {

    private String nombre = "";
    private Icon icono;
    private final ArrayList<JePropiedad> propiedades = new ArrayList<JePropiedad>();
    private final ArrayList<ResourceBundle> recursos = new ArrayList<ResourceBundle>();
    private final ArrayList<JMenuItem> menuAcciones = new ArrayList<JMenuItem>();

    public abstract JeAplicacion getAplicacion();

    public void setNombre(String nombre) {
        this.nombre = nombre;
        JeAplicacion app = getAplicacion();
        if (app != null && app != this) app.notificarModificado(this);
    }

    @Override
    public String toString() {
        return nombre;
    }

    public void setIcono(Icon icono) {
        this.icono = icono;
    }

    public Icon getIcono() {
        return icono;
    }

    public void addPropiedad(JePropiedad propiedad) {
        propiedades.add(propiedad);
    }

    /** Devuelve la propiedad de ese nombre o null. */
    public JePropiedad getPropiedad(String nombre) {
        for (JePropiedad p : propiedades)
            if (p.getNombre().equals(nombre)) return p;
        return null;
    }

    public ArrayList<JePropiedad> getPropiedades() {
        return propiedades;
    }

    /** Añade el archivo de recursos "paquete/Clase" (Clase.properties, en UTF-8). */
    public void addArchivoRecursos(String nombre) {
        try (InputStream in = JeComponente.class.getResourceAsStream("/" + nombre + ".properties")) {
            if (in != null) recursos.add(new PropertyResourceBundle(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Texto del recurso: primero los del componente, luego los de la aplicación, si no la propia clave. */
    public String getRecurso(String clave) {
        for (int i = recursos.size() - 1; i >= 0; i--)
            if (recursos.get(i).containsKey(clave)) return recursos.get(i).getString(clave);
        JeAplicacion app = getAplicacion();
        if (app != null && app != this) return app.getRecurso(clave);
        return clave;
    }

    /** Aviso de cambio de una propiedad del componente. */
    public void propiedadCambiada(JePropiedad propiedad) {
    }

    /** Añade una acción al menú emergente del componente (menu null) en el árbol. */
    public void addMenuAccion(String etiqueta, String menu, String submenu, JeAccion accion, int pos) {
        JMenuItem item = new JMenuItem(accion);
        item.setText(etiqueta);
        menuAcciones.add(pos < 0 ? menuAcciones.size() : pos, item);
    }

    public ArrayList<JMenuItem> getMenuAcciones() {
        return menuAcciones;
    }
}
