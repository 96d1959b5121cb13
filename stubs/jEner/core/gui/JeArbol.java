// Sustituto de jEner.core.gui.JeArbol (marco jEner, no disponible): árbol de la aplicación, sus proyectos y grupos.
package jEner.core.gui;

import jEner.core.JeAplicacion;
import jEner.core.JeComponente;
import jEner.core.JeOyenteAplicacion;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class JeArbol extends JTree implements JeOyenteAplicacion {

    private final JeAplicacion aplicacion;
    private final DefaultTreeModel modelo;
    private boolean cambiando = false;

    public JeArbol(JeAplicacion aplicacion) {
        this.aplicacion = aplicacion;
        modelo = new DefaultTreeModel(new DefaultMutableTreeNode(aplicacion));
        setModel(modelo);
        setRootVisible(false);
        setShowsRootHandles(true);
        setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree arbol, Object valor, boolean sel, boolean expandido,
                    boolean hoja, int fila, boolean foco) {
                super.getTreeCellRendererComponent(arbol, valor, sel, expandido, hoja, fila, foco);
                Object c = ((DefaultMutableTreeNode) valor).getUserObject();
                if (c instanceof JeComponente && ((JeComponente) c).getIcono() != null) setIcon(((JeComponente) c).getIcono());
                return this;
            }
        });
        // La selección del usuario se comunica a la aplicación
        addTreeSelectionListener(e -> {
            if (cambiando) return;
            TreePath ruta = getSelectionPath();
            if (ruta == null) aplicacion.getAccion("seleccionarComponente").ejecutar();
            else aplicacion.getAccion("seleccionarComponente")
                    .ejecutar(new Object[] { ((DefaultMutableTreeNode) ruta.getLastPathComponent()).getUserObject() });
        });
        // Menú emergente con las acciones del componente
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mostrarMenu(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                mostrarMenu(e);
            }
        });
    }

    private void mostrarMenu(MouseEvent e) {
        TreePath ruta = getPathForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || ruta == null) return;
        setSelectionPath(ruta);
        JeComponente c = (JeComponente) ((DefaultMutableTreeNode) ruta.getLastPathComponent()).getUserObject();
        if (c.getMenuAcciones().isEmpty()) return;
        JPopupMenu menu = new JPopupMenu();
        for (JMenuItem item : c.getMenuAcciones()) menu.add(item);
        menu.show(this, e.getX(), e.getY());
    }

    private DefaultMutableTreeNode buscarNodo(Object componente) {
        java.util.Enumeration<?> nodos = ((DefaultMutableTreeNode) modelo.getRoot()).breadthFirstEnumeration();
        while (nodos.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) nodos.nextElement();
            if (n.getUserObject() == componente) return n;
        }
        return null;
    }

    /** Añade el hijo bajo el nodo del padre. */
    public void addComponente(JeComponente padre, JeComponente hijo, boolean expandir) {
        DefaultMutableTreeNode nodoPadre = buscarNodo(padre);
        DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(hijo);
        cambiando = true;
        modelo.insertNodeInto(nodo, nodoPadre, nodoPadre.getChildCount());
        expandPath(new TreePath(nodoPadre.getPath()));
        if (expandir) expandPath(new TreePath(nodo.getPath()));
        cambiando = false;
    }

    @Override
    public void componenteEliminado(JeComponente componente) {
        DefaultMutableTreeNode nodo = buscarNodo(componente);
        if (nodo == null) return;
        cambiando = true;
        modelo.removeNodeFromParent(nodo);
        cambiando = false;
    }

    @Override
    public void componenteModificado(JeComponente componente) {
        DefaultMutableTreeNode nodo = buscarNodo(componente);
        if (nodo != null) modelo.nodeChanged(nodo);
    }
}
