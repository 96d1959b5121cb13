// Sustituto de jEner.core.JeAplicacion (marco jEner, no disponible): ventana, menús, barra, acciones genéricas,
// proyectos y lectura y escritura del PCXML.
package jEner.core;

import jEner.core.archivo.FiltroArchivo;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedad;
import jEner.core.xml.JeXmlObjeto;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base application holding the main window, the actions by name, the open projects, the selected
 * component and the change listeners; accionEjecutada handles the generic actions according to
 * their name. Opening a PCXML depends on the subclass's crearProyecto adding the new project
 * through addProyecto, because leerProyecto takes whichever project appears at the previous size
 * of the list before filling in its entities and properties; if reading fails, that half-built
 * project is closed again. Saving writes the same structure back. Closing the window runs salir,
 * which closes projects from newest to oldest and stops if the user cancels a save prompt.
 */
public abstract class JeAplicacion extends JeComponente {

    public static float VERSION = 1.0f;

    /** Ventana principal con la barra de herramientas, el panel central y la línea de estado. */
    public static class Ventana extends JFrame {
        private final JPanel panelCentral = new JPanel(new BorderLayout());
        private final JToolBar barra = new JToolBar();
        private final JLabel lineaEstado = new JLabel(" ");

        Ventana() {
            getContentPane().add(barra, BorderLayout.NORTH);
            getContentPane().add(panelCentral, BorderLayout.CENTER);
            getContentPane().add(lineaEstado, BorderLayout.SOUTH);
            setJMenuBar(new JMenuBar());
        }

        public JPanel getPanelCentral() {
            return panelCentral;
        }
    }

    private final Ventana frame = new Ventana();
    private final HashMap<String, JeAccion> acciones = new HashMap<String, JeAccion>();
    private final ArrayList<JeProyecto> proyectos = new ArrayList<JeProyecto>();
    private final ArrayList<JeOyenteAplicacion> oyentes = new ArrayList<JeOyenteAplicacion>();
    private JeComponente seleccionado;
    private boolean ultimaAccionExitosa;

    protected JeAccion abrirProyecto;
    protected JeAccion guardar;
    protected JeAccion cerrarProyecto;
    protected JeAccion salir;

    public JeAplicacion() {
        addAccion(abrirProyecto = new JeAccion("abrirProyecto", this, null, null));
        addAccion(guardar = new JeAccion("guardar", this, null, null));
        addAccion(cerrarProyecto = new JeAccion("cerrarProyecto", this, null, null));
        addAccion(salir = new JeAccion("salir", this, null, null));
        addAccion(new JeAccion("pegar", this, null, null));
        addAccion(new JeAccion("seleccionarComponente", this, null, null));
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                salir.ejecutar();
            }
        });
    }

    @Override
    public JeAplicacion getAplicacion() {
        return this;
    }

    @Override
    public void setIcono(Icon icono) {
        super.setIcono(icono);
        if (icono instanceof ImageIcon) frame.setIconImage(((ImageIcon) icono).getImage());
    }

    public Ventana getFrame() {
        return frame;
    }

    public void addAccion(JeAccion accion) {
        acciones.put(accion.getNombre(), accion);
    }

    public JeAccion getAccion(String nombre) {
        return acciones.get(nombre);
    }

    // ---- Menús y barra de herramientas

    /** Añade un menú a la barra de menús en esa posición (-1 al final). */
    public void addMenu(String nombre, String padre, int pos) {
        frame.getJMenuBar().add(new JMenu(nombre), pos);
    }

    /** El menú de la barra con ese texto (el programa no usa submenús). */
    private JMenu getMenu(String menu) {
        JMenuBar barra = frame.getJMenuBar();
        for (int i = 0; i < barra.getMenuCount(); i++)
            if (barra.getMenu(i).getText().equals(menu)) return barra.getMenu(i);
        return null;
    }

    @Override
    public void addMenuAccion(String etiqueta, String menu, String submenu, JeAccion accion, int pos) {
        JMenuItem item = new JMenuItem(accion);
        item.setText(etiqueta);
        getMenu(menu).add(item, pos);
    }

    public void addMenuSeparador(String menu, String submenu, int pos) {
        JMenu m = getMenu(menu);
        m.insertSeparator(pos < 0 ? m.getMenuComponentCount() : pos);
    }

    public void addBoton(JeAccion accion, int pos, String toolTip) {
        JButton boton = new JButton(accion);
        // Sin icono el botón muestra el texto de la acción en los recursos
        if (accion.getValue(JeAccion.SMALL_ICON) == null) boton.setText(getRecurso(accion.getNombre()));
        else boton.setHideActionText(true);
        boton.setToolTipText(toolTip);
        frame.barra.add(boton, pos);
    }

    public void addBotonSeparador() {
        frame.barra.addSeparator();
    }

    // ---- Proyectos, selección y oyentes

    public abstract void crearProyecto(String tipo);

    public void addProyecto(JeProyecto proyecto) {
        proyectos.add(proyecto);
    }

    public JeProyecto getProyecto(int i) {
        return proyectos.get(i);
    }

    public int getNumProyectos() {
        return proyectos.size();
    }

    public JeComponente getComponenteSeleccionado() {
        return seleccionado;
    }

    public boolean getUltimaAccionExitosa() {
        return ultimaAccionExitosa;
    }

    public void addOyenteAplicacion(JeOyenteAplicacion oyente) {
        oyentes.add(oyente);
    }

    public void notificarEliminado(JeComponente c) {
        for (JeOyenteAplicacion o : oyentes) o.componenteEliminado(c);
    }

    public void notificarModificado(JeComponente c) {
        for (JeOyenteAplicacion o : oyentes) o.componenteModificado(c);
    }

    /** Muestra en la línea de estado los mensajes de la tarea mientras corre. */
    public void setTareaMonitorizada(JeTarea tarea) {
        tarea.addOyente((tipo, texto) -> SwingUtilities.invokeLater(
                () -> frame.lineaEstado.setText(tipo.equals("fin") ? " " : texto)));
    }

    public void crearDialogoModal(String titulo, Icon icono, JPanel panel) {
        JDialog dialogo = new JDialog(frame, titulo, true);
        if (icono instanceof ImageIcon) dialogo.setIconImage(((ImageIcon) icono).getImage());
        dialogo.getContentPane().add(panel);
        dialogo.pack();
        dialogo.setLocationRelativeTo(frame);
        dialogo.setVisible(true);
    }

    public void arrancarInterfaz() {
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    // ---- Acciones genéricas

    public void accionEjecutada(JeAccion accion, Object[] argumentos) {
        String nombre = accion.getNombre();
        if (nombre.equals("abrirProyecto")) {
            String ruta = null;
            if (argumentos != null && argumentos.length > 0) {
                ruta = argumentos[0].toString();
            } else {
                JFileChooser dialogo = new JFileChooser(new File("."));
                dialogo.setFileFilter(new FiltroArchivo("pcxml", "PCXML"));
                if (dialogo.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
                    ruta = dialogo.getSelectedFile().getPath();
            }
            ultimaAccionExitosa = ruta != null && leerProyecto(new File(ruta));
        } else if (nombre.equals("guardar")) {
            JeProyecto proyecto = proyectoDe(argumentos);
            if (proyecto != null) guardarProyecto(proyecto);
        } else if (nombre.equals("cerrarProyecto")) {
            JeProyecto proyecto = proyectoDe(argumentos);
            ultimaAccionExitosa = proyecto != null && cerrar(proyecto);
        } else if (nombre.equals("salir")) {
            for (int i = proyectos.size() - 1; i >= 0; i--)
                if (!cerrar(proyectos.get(i))) return;
            frame.dispose();
            System.exit(0);
        } else if (nombre.equals("pegar")) {
            if ("copiar".equals(argumentos[2]))
                ((JeEntidad) argumentos[0]).crearCopia((JeProyecto) argumentos[1]);
        } else if (nombre.equals("seleccionarComponente")) {
            seleccionado = argumentos == null || argumentos.length == 0 ? null : (JeComponente) argumentos[0];
        }
    }

    /** El proyecto del primer argumento, o el seleccionado, o el de la entidad seleccionada. */
    private JeProyecto proyectoDe(Object[] argumentos) {
        Object o = argumentos != null && argumentos.length > 0 ? argumentos[0] : seleccionado;
        if (o instanceof JeEntidad) return ((JeEntidad) o).getProyecto();
        return o instanceof JeProyecto ? (JeProyecto) o : null;
    }

    /** Pregunta si guardar los cambios pendientes y quita el proyecto; false si se cancela. */
    private boolean cerrar(JeProyecto proyecto) {
        if (proyecto.isComprobarGuardado() && !proyecto.isGuardado()) {
            int r = JeUtil.mostrarMensajeConf(this, "¿Desea guardar los cambios de " + proyecto + "?",
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (r == JOptionPane.YES_OPTION) guardar.ejecutar(new Object[] { proyecto });
            else if (r != JOptionPane.NO_OPTION) return false;
        }
        proyectos.remove(proyecto);
        notificarEliminado(proyecto);
        if (seleccionado == proyecto || seleccionado instanceof JeEntidad && ((JeEntidad) seleccionado).getProyecto() == proyecto)
            getAccion("seleccionarComponente").ejecutar();
        return true;
    }

    // ---- PCXML

    private boolean leerProyecto(File archivo) {
        int antes = proyectos.size();
        try {
            Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(archivo).getDocumentElement();
            Element xmlProyecto = (Element) raiz.getElementsByTagName("proyecto").item(0);
            crearProyecto(xmlProyecto.getAttribute("clase"));
            if (proyectos.size() == antes) throw new Exception("Clase de proyecto desconocida: " + xmlProyecto.getAttribute("clase"));
            JeProyecto proyecto = proyectos.get(antes);
            proyecto.setNombre(xmlProyecto.getAttribute("id"));
            proyecto.setArchivoXml(archivo);
            for (Node n = xmlProyecto.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                if (e.getTagName().equals("entidad")) {
                    proyecto.crearEntidad(e.getAttribute("clase"));
                    JeEntidad entidad = proyecto.getUltimaEntidad();
                    entidad.setNombre(e.getAttribute("id"));
                    for (Node m = e.getFirstChild(); m != null; m = m.getNextSibling())
                        if (m instanceof Element) leerPropiedad(entidad, (Element) m);
                } else {
                    leerPropiedad(proyecto, e);
                }
            }
            proyecto.setGuardado(true);
            return true;
        } catch (Exception ex) {
            if (proyectos.size() > antes) cerrar(proyectos.get(antes));
            JeUtil.mostrarMensajeError(this, "No se puede abrir " + archivo + ": " + ex.getMessage());
            return false;
        }
    }

    private void leerPropiedad(JeComponente componente, Element e) {
        JePropiedad p = componente.getPropiedad(e.getAttribute("id"));
        if (p != null) p.setValorTexto(e.getAttribute("valor"));
    }

    private void guardarProyecto(JeProyecto proyecto) {
        try {
            JeXmlObjeto raiz = new JeXmlObjeto("archivoXmljEner");
            raiz.setAttribute("aplicacion", getClass().getSimpleName());
            raiz.setAttribute("Version", JeUtil.formatear(VERSION, "0.000", '.'));
            JeXmlObjeto xmlProyecto = xmlComponente("proyecto", proyecto);
            raiz.addKid(xmlProyecto);
            for (int i = 0; i < proyecto.getNumEntidades(); i++)
                if (proyecto.getEntidad(i).isGuardable())
                    xmlProyecto.addKid(xmlComponente("entidad", proyecto.getEntidad(i)));
            raiz.save(proyecto.getArchivoXml().getPath());
            proyecto.setGuardado(true);
        } catch (Exception ex) {
            JeUtil.mostrarMensajeError(this, "No se puede guardar " + proyecto.getArchivoXml() + ": " + ex.getMessage());
        }
    }

    private JeXmlObjeto xmlComponente(String etiqueta, JeComponente componente) {
        JeXmlObjeto xml = new JeXmlObjeto(etiqueta);
        xml.setAttribute("id", componente.toString());
        xml.setAttribute("clase", componente.getClass().getSimpleName());
        for (JePropiedad p : componente.getPropiedades()) {
            if (!p.isGuardable()) continue;
            JeXmlObjeto xmlPropiedad = new JeXmlObjeto(p.getEtiquetaXml());
            xmlPropiedad.setAttribute("id", p.getNombre());
            xmlPropiedad.setAttribute("valor", p.getValorTexto());
            xml.addKid(xmlPropiedad);
        }
        return xml;
    }
}
