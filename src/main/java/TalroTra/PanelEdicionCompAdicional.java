/*
 * Swing panel for editing one ComponenteAdicional: its name, a description, twelve float
 * consumption values and two fuel-type choices. The twelve values sit in a grid whose rows are
 * labelled Electricidad, Combustible 1 and Combustible 2, and whose columns are labelled
 * Refrigeración, Calefacción, ACS and Iluminación. The constructor creates one jEner connector per
 * editable widget, then builds the widgets, clears the placeholder combo items and sets the
 * localized labels. editar then hands each connector a property of the given component together
 * with its widget. The panel itself never reads or writes values; all transfer goes through those
 * connector pairs.
 */
package TalroTra;

import TalroTra.componentes.ComponenteAdicional;

import jEner.core.gui.JeConectorNombreJTextField;
import jEner.core.gui.JeConectorPropFloatJTextField;
import jEner.core.gui.JeConectorPropListJComboBox;
import jEner.core.gui.JeConectorPropStringJTextArea;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadString;

public class PanelEdicionCompAdicional extends javax.swing.JPanel {

    /**
     * Used only in the constructor, to look up the label texts with getRecurso; the panel keeps no
     * other link to the application.
     */
    private AplicacionTalroTra aplicacion;
    /**
     * Unlike every other connector, this one is bound to the component itself rather than to one
     * of its properties, and it feeds txtNombre.
     */
    private JeConectorNombreJTextField conectorNombre;
    private JeConectorPropStringJTextArea conectorDescripcion;
    /**
     * First of twelve float connectors, one per grid cell. The infix Ele, Cb1 or Cb2 picks the row
     * and the suffix Ref, Cal, Acs or Ilu picks the column, matching the txtCon field with the
     * same ending and the property consumo plus the same ending.
     */
    private JeConectorPropFloatJTextField conectorConEleRef;
    private JeConectorPropFloatJTextField conectorConEleCal;
    private JeConectorPropFloatJTextField conectorConEleAcs;
    private JeConectorPropFloatJTextField conectorConEleIlu;
    private JeConectorPropFloatJTextField conectorConCb1Ref;
    private JeConectorPropFloatJTextField conectorConCb1Cal;
    private JeConectorPropFloatJTextField conectorConCb1Acs;
    private JeConectorPropFloatJTextField conectorConCb1Ilu;
    private JeConectorPropFloatJTextField conectorConCb2Ref;
    private JeConectorPropFloatJTextField conectorConCb2Cal;
    private JeConectorPropFloatJTextField conectorConCb2Acs;
    private JeConectorPropFloatJTextField conectorConCb2Ilu;
    /**
     * List connectors for the two combos, bound in editar to the JePropiedadList properties
     * tipoCb1 and tipoCb2.
     */
    private JeConectorPropListJComboBox conectorTipoCb1;
    private JeConectorPropListJComboBox conectorTipoCb2;


    /**
     * Connectors are created with nothing attached and only receive a property and a widget in
     * editar. Until then every text field keeps the placeholder text set in initComponents.
     */
    public PanelEdicionCompAdicional(AplicacionTalroTra aplica) {
        this.aplicacion = aplica;
        // Iniciamos los conectores
        this.conectorNombre = new JeConectorNombreJTextField();
        this.conectorDescripcion = new JeConectorPropStringJTextArea();

        this.conectorConEleRef = new JeConectorPropFloatJTextField();
        this.conectorConEleCal = new JeConectorPropFloatJTextField();
        this.conectorConEleAcs = new JeConectorPropFloatJTextField();
        this.conectorConEleIlu = new JeConectorPropFloatJTextField();

        this.conectorConCb1Ref = new JeConectorPropFloatJTextField();
        this.conectorConCb1Cal = new JeConectorPropFloatJTextField();
        this.conectorConCb1Acs = new JeConectorPropFloatJTextField();
        this.conectorConCb1Ilu = new JeConectorPropFloatJTextField();

        this.conectorConCb2Ref = new JeConectorPropFloatJTextField();
        this.conectorConCb2Cal = new JeConectorPropFloatJTextField();
        this.conectorConCb2Acs = new JeConectorPropFloatJTextField();
        this.conectorConCb2Ilu = new JeConectorPropFloatJTextField();

        this.conectorTipoCb1 = new JeConectorPropListJComboBox();
        this.conectorTipoCb2 = new JeConectorPropListJComboBox();

        // Iniciamos los componentes gráficos del panel
        initComponents();

        // initComponents fills each combo with four placeholder items. Removing them leaves both
        // combos empty until editar binds them to tipoCb1 and tipoCb2.
        this.cmbTipoCb1.removeAllItems();
        this.cmbTipoCb2.removeAllItems();

        // Textos
        lblNombre.setText(aplicacion.getRecurso("editorCompAdic_nombre"));
        // Must follow initComponents, because it overwrites the literals set there. Only these two
        // labels come from resources; the consumption heading, the column titles, the row labels
        // and the fuel-type label keep their Spanish literals.
        lblDescripcion.setText(aplicacion.getRecurso("editorCompAdic_descripcion"));

    }// constructor

    /**
     * Binds every widget to the matching property of compAdicional, looked up by a fixed property
     * name. If a property under one of these names is not of the cast type, the call fails with
     * ClassCastException. The call reuses the same connector and widget pairs each time, so it can
     * be repeated to show another component in the same panel.
     */
    public void editar(ComponenteAdicional compAdicional) {
        // Passes the component, not a property, so the name is read from and written to the
        // component as a whole.
        this.conectorNombre.conectar(compAdicional, this.txtNombre);
        // The description is a string property shown in the multi-line text area that sits inside
        // jScrollPane1.
        this.conectorDescripcion.conectar((JePropiedadString) compAdicional.getPropiedad("descripcion"), this.txtDescripcion);

        // Electricidad row: the four consumoEle properties go to the top row of fields, left to
        // right in the order Ref, Cal, Acs, Ilu.
        this.conectorConEleRef.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoEleRef"), this.txtConEleRef);
        this.conectorConEleCal.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoEleCal"), this.txtConEleCal);
        this.conectorConEleAcs.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoEleAcs"), this.txtConEleAcs);
        this.conectorConEleIlu.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoEleIlu"), this.txtConEleIlu);

        // Combustible 1 row, using the same column order with the Cb1 properties.
        this.conectorConCb1Ref.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb1Ref"), this.txtConCb1Ref);
        this.conectorConCb1Cal.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb1Cal"), this.txtConCb1Cal);
        this.conectorConCb1Acs.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb1Acs"), this.txtConCb1Acs);
        this.conectorConCb1Ilu.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb1Ilu"), this.txtConCb1Ilu);

        // Combustible 2 row, the bottom one, using the same column order with the Cb2 properties.
        this.conectorConCb2Ref.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb2Ref"), this.txtConCb2Ref);
        this.conectorConCb2Cal.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb2Cal"), this.txtConCb2Cal);
        this.conectorConCb2Acs.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb2Acs"), this.txtConCb2Acs);
        this.conectorConCb2Ilu.conectar((JePropiedadFloat) compAdicional.getPropiedad("consumoCb2Ilu"), this.txtConCb2Ilu);

        // The combos were emptied in the constructor, so their contents depend only on this
        // binding.
        this.conectorTipoCb1.conectar((JePropiedadList) compAdicional.getPropiedad("tipoCb1"), this.cmbTipoCb1);
        this.conectorTipoCb2.conectar((JePropiedadList) compAdicional.getPropiedad("tipoCb2"), this.cmbTipoCb2);
    }

    /**
     * Creates every widget, gives it placeholder text or a placeholder model, and arranges
     * everything with a GroupLayout on this panel. The widget fields are null until this runs, so
     * the constructor must call it before it touches any of them.
     */
    private void initComponents() {

        lblNombre = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        lblDescripcion = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDescripcion = new javax.swing.JTextArea();
        lblIluminacion = new javax.swing.JLabel();
        txtConEleRef = new javax.swing.JTextField();
        lblConsumoEnergía = new javax.swing.JLabel();
        lblACS = new javax.swing.JLabel();
        lblRefrigeracion = new javax.swing.JLabel();
        lblCalefaccion = new javax.swing.JLabel();
        txtConEleCal = new javax.swing.JTextField();
        txtConEleAcs = new javax.swing.JTextField();
        txtConEleIlu = new javax.swing.JTextField();
        txtConCb1Acs = new javax.swing.JTextField();
        txtConCb1Cal = new javax.swing.JTextField();
        txtConCb1Ilu = new javax.swing.JTextField();
        txtConCb1Ref = new javax.swing.JTextField();
        txtConCb2Acs = new javax.swing.JTextField();
        txtConCb2Cal = new javax.swing.JTextField();
        txtConCb2Ilu = new javax.swing.JTextField();
        txtConCb2Ref = new javax.swing.JTextField();
        lblElectricidad = new javax.swing.JLabel();
        lblCombustible1 = new javax.swing.JLabel();
        lblCombustible2 = new javax.swing.JLabel();
        cmbTipoCb1 = new javax.swing.JComboBox<>();
        cmbTipoCb2 = new javax.swing.JComboBox<>();
        lblTipoCombustible = new javax.swing.JLabel();


        // These two literals are replaced in the constructor with resource texts.
        lblNombre.setText("Nombre:");

        txtNombre.setText("jTextField1");

        lblDescripcion.setText("Descripción:");

        // Twenty columns by three rows in a plain SansSerif font of size 14 (style 0 is
        // Font.PLAIN). Longer text scrolls, because the area is placed in jScrollPane1 and the
        // vertical layout fixes that pane at 80 pixels high.
        txtDescripcion.setColumns(20);
        txtDescripcion.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        txtDescripcion.setRows(3);
        jScrollPane1.setViewportView(txtDescripcion);

        lblIluminacion.setText(" Iluminación");

        txtConEleRef.setText("jTextField1");

        // The heading gives kWh as the unit for all twelve consumption fields.
        lblConsumoEnergía.setText("CONSUMOS DE ENERGÍA (kWh)");

        lblACS.setText("ACS");

        lblRefrigeracion.setText("Refrigeración");

        lblCalefaccion.setText("Calefacción");

        txtConEleCal.setText("jTextField1");

        txtConEleAcs.setText("jTextField1");

        txtConEleIlu.setText("jTextField1");

        txtConCb1Acs.setText("jTextField1");

        txtConCb1Cal.setText("jTextField1");

        txtConCb1Ilu.setText("jTextField1");

        txtConCb1Ref.setText("jTextField1");
        txtConCb1Ref.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtConCb1RefActionPerformed(evt);
            }
        });

        txtConCb2Acs.setText("jTextField1");

        txtConCb2Cal.setText("jTextField1");

        txtConCb2Ilu.setText("jTextField1");

        txtConCb2Ref.setText("jTextField1");

        lblElectricidad.setText("Electricidad:");

        lblCombustible1.setText("Combustible 1:");

        lblCombustible2.setText("Combustible 2:");

        // The four placeholder items are removed again by the constructor right after this method
        // returns.
        cmbTipoCb1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        cmbTipoCb2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        lblTipoCombustible.setText("Tipo de combustible");

        // Horizontally, a label column comes first. Nombre, Descripción, Electricidad and
        // Combustible 1 are right-aligned there, while Combustible 2 is left-aligned. A related
        // gap follows, then the content column, which holds the description pane, txtNombre fixed
        // at 362 pixels, and a row of five centred columns. Each consumption column holds its
        // title and three fields 117 pixels wide, so the four take 4 × 117 = 468 pixels, and the
        // fuel-type column adds 158 for its two combos, 626 in all plus the related gaps. A fixed
        // 20-pixel gap closes the right edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(lblDescripcion)
                                                .addComponent(lblNombre)
                                                .addComponent(lblElectricidad)
                                                .addComponent(lblCombustible1))
                                        .addComponent(lblCombustible2))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 687, Short.MAX_VALUE)
                                                .addComponent(lblConsumoEnergía))
                                        .addComponent(txtNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 362, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(txtConEleRef, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb1Ref, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb2Ref, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lblRefrigeracion))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(txtConEleCal, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb1Cal, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb2Cal, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lblCalefaccion))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(txtConEleAcs, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb1Acs, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb2Acs, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lblACS))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(txtConEleIlu, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb1Ilu, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtConCb2Ilu, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lblIluminacion))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(lblTipoCombustible)
                                                        .addComponent(cmbTipoCb1, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cmbTipoCb2, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(20, 20, 20))
        );
        // Vertically, the panel starts 20 pixels from the top with the name row. Next comes the
        // description pane at 80 pixels, with lblDescripcion placed in parallel so that it lines
        // up with the top of the pane. After a 30-pixel gap come the heading and the column
        // titles, then the Electricidad, Combustible 1 and Combustible 2 rows, each aligned on the
        // baseline of its row label. The closing container gap can grow up to Short.MAX_VALUE, so
        // any extra height ends up below the last row.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblNombre))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(30, 30, 30)
                                                .addComponent(lblConsumoEnergía)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(lblRefrigeracion)
                                                        .addComponent(lblCalefaccion)
                                                        .addComponent(lblACS)
                                                        .addComponent(lblIluminacion)))
                                        .addComponent(lblDescripcion))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtConEleRef, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConEleIlu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConEleCal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConEleAcs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblTipoCombustible)
                                        .addComponent(lblElectricidad))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtConCb1Ref, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb1Ilu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb1Cal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb1Acs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbTipoCb1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblCombustible1))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtConCb2Ref, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb2Cal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb2Acs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtConCb2Ilu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbTipoCb2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblCombustible2))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

    }

    private void txtConCb1RefActionPerformed(java.awt.event.ActionEvent evt) {
    }


    // Variables declaration - do not modify
    private javax.swing.JComboBox<String> cmbTipoCb1;
    private javax.swing.JComboBox<String> cmbTipoCb2;
    /**
     * Holds txtDescripcion; the layout places this pane, not the text area itself.
     */
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblACS;
    private javax.swing.JLabel lblCalefaccion;
    private javax.swing.JLabel lblConsumoEnergía;
    private javax.swing.JLabel lblDescripcion;
    private javax.swing.JLabel lblElectricidad;
    private javax.swing.JLabel lblCombustible1;
    private javax.swing.JLabel lblCombustible2;
    private javax.swing.JLabel lblIluminacion;
    private javax.swing.JLabel lblNombre;
    private javax.swing.JLabel lblRefrigeracion;
    /**
     * Serves as the title of the combo column, yet it sits in the Electricidad row's baseline
     * group, so it lines up with the top row of fields while the combos fill the two fuel rows
     * below it.
     */
    private javax.swing.JLabel lblTipoCombustible;
    private javax.swing.JTextField txtConCb1Acs;
    private javax.swing.JTextField txtConCb1Cal;
    private javax.swing.JTextField txtConCb1Ilu;
    /**
     * In the Combustible 1 row and the Refrigeración column; it is also the only field given an
     * action listener in initComponents.
     */
    private javax.swing.JTextField txtConCb1Ref;
    private javax.swing.JTextField txtConCb2Acs;
    private javax.swing.JTextField txtConCb2Cal;
    private javax.swing.JTextField txtConCb2Ilu;
    private javax.swing.JTextField txtConCb2Ref;
    private javax.swing.JTextField txtConEleAcs;
    private javax.swing.JTextField txtConEleCal;
    private javax.swing.JTextField txtConEleIlu;
    /**
     * Top-left cell of the consumption grid, bound by conectorConEleRef to consumoEleRef.
     */
    private javax.swing.JTextField txtConEleRef;
    private javax.swing.JTextArea txtDescripcion;
    /**
     * Gets its value through conectorNombre from the component itself, not from a named property.
     */
    private javax.swing.JTextField txtNombre;
}
