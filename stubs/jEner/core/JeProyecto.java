// Sustituto de jEner.core.JeProyecto (marco jEner, no disponible): proyecto con entidades, guardado en PCXML.
package jEner.core;

import java.io.File;
import java.util.ArrayList;

public abstract class JeProyecto extends JeComponente {

    private final JeAplicacion aplicacion;
    private final ArrayList<JeEntidad> entidades = new ArrayList<JeEntidad>();
    private File archivoXml;
    private boolean guardado = true;
    private boolean comprobarGuardado = true;

    public JeProyecto(JeAplicacion aplicacion) {
        this.aplicacion = aplicacion;
    }

    public abstract void crearEntidad(String tipo);

    @Override
    public JeAplicacion getAplicacion() {
        return aplicacion;
    }

    /** Añade la entidad; si no tiene nombre recibe uno que no usa ninguna otra. */
    public void addEntidad(JeEntidad entidad) {
        if (entidad.toString().isEmpty())
            entidad.setNombre(comprobarNombreEntidad(entidad.getClass().getSimpleName() + " " + (getEntidadClase(entidad.getClass()).size() + 1)));
        entidades.add(entidad);
        guardado = false;
    }

    public void delEntidad(JeEntidad entidad) {
        entidades.remove(entidad);
        guardado = false;
        aplicacion.notificarEliminado(entidad);
    }

    public JeEntidad getEntidad(int i) {
        return entidades.get(i);
    }

    public int getNumEntidades() {
        return entidades.size();
    }

    public JeEntidad getUltimaEntidad() {
        return entidades.get(entidades.size() - 1);
    }

    public ArrayList<JeEntidad> getEntidadClase(Class<?> clase) {
        ArrayList<JeEntidad> lista = new ArrayList<JeEntidad>();
        for (JeEntidad e : entidades)
            if (clase.isInstance(e)) lista.add(e);
        return lista;
    }

    /** Devuelve el nombre dado o, si ya lo usa una entidad, el primero libre "nombre (n)". */
    public String comprobarNombreEntidad(String nombre) {
        String libre = nombre;
        for (int n = 2; usado(libre); n++) libre = nombre + " (" + n + ")";
        return libre;
    }

    private boolean usado(String nombre) {
        for (JeEntidad e : entidades)
            if (e.toString().equals(nombre)) return true;
        return false;
    }

    public File getArchivoXml() {
        return archivoXml;
    }

    public void setArchivoXml(File archivoXml) {
        this.archivoXml = archivoXml;
    }

    public boolean isGuardado() {
        return guardado;
    }

    public void setGuardado(boolean guardado) {
        this.guardado = guardado;
    }

    public boolean isComprobarGuardado() {
        return comprobarGuardado;
    }

    public void setComprobarGuardado(boolean comprobarGuardado) {
        this.comprobarGuardado = comprobarGuardado;
    }
}
