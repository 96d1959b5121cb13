// Sustituto de jEner.core.gui.JeTabla (marco jEner, no disponible): tabla de componentes, una fila por componente,
// la columna del nombre y una columna por propiedad.
package jEner.core.gui;

import jEner.core.JeAplicacion;
import jEner.core.JeComponente;
import jEner.core.JeEntidad;
import jEner.core.JeOyenteAplicacion;
import jEner.core.propiedad.JePropiedad;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class JeTabla extends JTable implements JeOyenteAplicacion {

    private final JeAplicacion aplicacion;
    private final ArrayList<JeComponente> componentes = new ArrayList<JeComponente>();
    private final ArrayList<String> columnas = new ArrayList<String>();  // null: columna del nombre
    private final ArrayList<String> titulos = new ArrayList<String>();
    private final HashMap<JeComponente, Color> colores = new HashMap<JeComponente, Color>();
    private Color colorFondoNoEditable;
    private boolean negrita = true;
    private boolean cambiando = false;

    private final AbstractTableModel modelo = new AbstractTableModel() {
        public int getRowCount() {
            return componentes.size();
        }

        public int getColumnCount() {
            return columnas.size();
        }

        @Override
        public String getColumnName(int c) {
            return titulos.get(c);
        }

        public Object getValueAt(int f, int c) {
            JePropiedad p = getPropiedad(f, c);
            return p == null ? componentes.get(f).toString() : p.toString();
        }
    };

    public JeTabla(JeAplicacion aplicacion) {
        this.aplicacion = aplicacion;
        setModel(modelo);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean foco, int f, int c) {
                super.getTableCellRendererComponent(t, v, sel, foco, f, c);
                JePropiedad p = getPropiedad(f, c);
                Color color = colores.get(componentes.get(f));
                setForeground(sel ? t.getSelectionForeground() : color != null ? color : t.getForeground());
                if (!sel) setBackground(p != null && !p.isEditable() && colorFondoNoEditable != null ? colorFondoNoEditable : t.getBackground());
                setFont(getFont().deriveFont(negrita && p != null && !p.esValorDefecto() ? Font.BOLD : Font.PLAIN));
                return this;
            }
        });
        // La fila elegida por el usuario se comunica a la aplicación
        getSelectionModel().addListSelectionListener(e -> {
            if (cambiando || e.getValueIsAdjusting() || getSelectedRow() < 0) return;
            aplicacion.getAccion("seleccionarComponente").ejecutar(new Object[] { componentes.get(getSelectedRow()) });
        });
    }

    private JePropiedad getPropiedad(int f, int c) {
        return columnas.get(c) == null ? null : componentes.get(f).getPropiedad(columnas.get(c));
    }

    @Override
    public boolean isCellEditable(int f, int c) {
        return false;
    }

    public void setColorFondoNoEditable(Color color) {
        colorFondoNoEditable = color;
    }

    public void setPropiedadesModificadasNegrita(boolean negrita) {
        this.negrita = negrita;
    }

    public void delTodosComponentes() {
        componentes.clear();
        colores.clear();
        actualizar();
    }

    public void delTodasPropiedades() {
        columnas.clear();
        titulos.clear();
        actualizar();
    }

    public void addColumnaNombre() {
        columnas.add(null);
        titulos.add(aplicacion.getRecurso("nombre"));
    }

    /** Añade la columna de la propiedad; el título es el recurso de su nombre en su propietario. */
    public void addPropiedad(JePropiedad propiedad) {
        columnas.add(propiedad.getNombre());
        titulos.add(propiedad.getPropietario().getRecurso(propiedad.getNombre()));
    }

    public void addComponente(JeComponente componente) {
        componentes.add(componente);
    }

    public void addComponenteColorLetraModificado(JeComponente componente, Color color) {
        colores.put(componente, color);
    }

    public void delComponenteColorLetraModificado(JeComponente componente) {
        colores.remove(componente);
    }

    /** Vuelve a pintar los datos sin cambiar filas ni columnas. */
    public void datosModificados() {
        repaint();
    }

    /** Rehace filas y columnas sin avisar de la selección. */
    public void actualizar() {
        cambiando = true;
        modelo.fireTableStructureChanged();
        cambiando = false;
    }

    public void ajustarColumnas() {
        for (int c = 0; c < getColumnCount(); c++) {
            TableColumn columna = getColumnModel().getColumn(c);
            int ancho = getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(this, columna.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
            for (int f = 0; f < getRowCount(); f++)
                ancho = Math.max(ancho, prepareRenderer(getCellRenderer(f, c), f, c).getPreferredSize().width);
            columna.setPreferredWidth(ancho + 10);
        }
    }

    @Override
    public void componenteEliminado(JeComponente componente) {
        // Se quita la fila, o las de las entidades del proyecto que se cierra
        if (componentes.removeIf(c -> c == componente || c instanceof JeEntidad && ((JeEntidad) c).getProyecto() == componente))
            actualizar();
    }

    @Override
    public void componenteModificado(JeComponente componente) {
        if (componentes.contains(componente)) ajustarColumnas();
    }
}
