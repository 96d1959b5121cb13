/*
 * Component for ideal heating and cooling equipment that holds twelve monthly values for each of
 * heat demand, cold demand, heating consumption and cooling consumption, plus an energy type for
 * heating and one for cooling. Once results are read, lecturaFinalizada sums the months into
 * annual totals. From those totals it derives final energy, primary energy and emissions, using
 * the project's coefficients for each energy type, and copies the demand totals into the inherited
 * Pdf properties. getHtml prints the monthly and annual values as a table. The totals reflect
 * whatever monthly values are set when lecturaFinalizada runs.
 */
package TalroTra.componentes;

import TalroTra.ProyectoTalroTra;

import jEner.core.JeProyecto;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class EquipoIdeal extends ComponenteOriginal {

    /**
     * Loaded once for the class and shared by every instance.
     */
    private static final ImageIcon ICONO = JeUtil.cargarImagen("/TalroTra/imagenes/sistema.png");

    /**
     * Each array holds one property per month, indexes 0 to 11, which can also be reached by name,
     * for example demandaCalor_0 to demandaCalor_11.
     */
    private JePropiedadFloat[] demandaCalor;
    private JePropiedadFloat[] demandaFrio;
    private JePropiedadFloat[] consumoRef;
    private JePropiedadFloat[] consumoCal;

    /**
     * Annual totals, recomputed from the monthly arrays on every lecturaFinalizada and never
     * saved.
     */
    JePropiedadFloat demandaCalorAnu;
    JePropiedadFloat demandaFrioAnu;
    JePropiedadFloat consumoRefAnu;
    JePropiedadFloat consumoCalAnu;

    /**
     * Indexes into ProyectoTalroTra.TIPOS_ENERGIA, which the project turns into primary energy and
     * emission coefficients.
     */
    JePropiedadList tipoEnergiaRef;
    JePropiedadList tipoEnergiaCal;

    public EquipoIdeal (JeProyecto proyecto) {
        super(proyecto);
        setIcono (ICONO);
        // Loads the Sistema resource file on top of the inherited ones.
        addArchivoRecursos ("TalroTra/componentes/Sistema");
        tipo.setValor("Equipo ideal");

        // Inicializar las propiedades.
        demandaCalor = new JePropiedadFloat [12];
        demandaFrio = new JePropiedadFloat [12];
        consumoRef = new JePropiedadFloat [12];
        consumoCal = new JePropiedadFloat [12];

        for (int i=0; i<12; i++) {
            // Las propiedades anuales se añaden al final.
            addPropiedad(demandaCalor[i] = new JePropiedadFloat ("demandaCalor_"+i, this, 0));
            // Every monthly value starts at 0, so a month that a file never sets adds nothing to
            // the totals.
            addPropiedad(demandaFrio[i] = new JePropiedadFloat ("demandaFrio_"+i, this, 0));
            addPropiedad(consumoCal[i] = new JePropiedadFloat ("consumoCal_"+i, this, 0));
            addPropiedad(consumoRef[i] = new JePropiedadFloat ("consumoRef_"+i, this, 0));

            // Monthly values are read-only, but unlike the annual totals they are not marked
            // unsaveable.
            demandaCalor[i].setFormato("0.0");
            demandaCalor[i].setEditable(false);

            demandaFrio[i].setFormato("0.0");
            demandaFrio[i].setEditable(false);

            consumoCal[i].setFormato("0.0");
            consumoCal[i].setEditable(false);

            consumoRef[i].setFormato("0.0");
            consumoRef[i].setEditable(false);
        }

        addPropiedad(demandaCalorAnu = new JePropiedadFloat("demandaCalorAnu", this, 0));
        demandaCalorAnu.setFormato("0.0");
        demandaCalorAnu.setEditable(false);
        demandaCalorAnu.setGuardable(false);

        addPropiedad(demandaFrioAnu = new JePropiedadFloat("demandaFrioAnu", this, 0));
        demandaFrioAnu.setFormato("0.0");
        demandaFrioAnu.setEditable(false);
        demandaFrioAnu.setGuardable(false);

        addPropiedad(consumoCalAnu = new JePropiedadFloat("consumoCalAnu", this, 0));
        consumoCalAnu.setFormato("0.0");
        consumoCalAnu.setEditable(false);
        consumoCalAnu.setGuardable(false);

        addPropiedad(consumoRefAnu = new JePropiedadFloat("consumoRefAnu", this, 0));
        consumoRefAnu.setFormato("0.0");
        consumoRefAnu.setEditable(false);
        consumoRefAnu.setGuardable(false);

        // Both energy type lists start at option 0.
        try {
            addPropiedad(tipoEnergiaCal = new JePropiedadList("tipoEnergiaCal", this, 0, ProyectoTalroTra.TIPOS_ENERGIA));
            addPropiedad(tipoEnergiaRef = new JePropiedadList("tipoEnergiaRef", this, 0, ProyectoTalroTra.TIPOS_ENERGIA));
        } catch (Exception ex) {
            Logger.getLogger(Caldera.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JeArchivoTxt getHtml () throws Exception {
        // Replaces the base placeholder with a table. It has a header row of months Ene to Dic
        // plus Total, then four rows, each printing the twelve monthly properties and the annual
        // total. Each cell is found by name with getPropiedad and written through string
        // concatenation, so it shows the property's toString.
        JeArchivoTxt html = new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");

        html.addLinea ("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea ("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea ("<style  type=\"text/css\">");
        html.addLinea ("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea ("</style></head>");


        html.addLinea ("<body><h1>"+toString() + " (Equipo Ideal)</h1>");
        html.addLinea ("<table>");
        html.addLinea ("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea ("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");

        // Rows come in the order cold demand, heat demand, heating consumption and cooling
        // consumption, which matches the legend below.
        html.addLinea ("<tbody><tr><td>Q<sub>f</sub></td>");
        for (int i=0; i<12; i++) {
            html.addLinea ("<td>"+getPropiedad("demandaFrio_"+i)+"</td>");
        }
        html.addLinea ("<td><b>"+getPropiedad("demandaFrioAnu")+"</b></td></tr>");

        html.addLinea ("<tr><td>Q<sub>c</sub></td>");
        for (int i=0; i<12; i++) {
            html.addLinea ("<td>"+getPropiedad("demandaCalor_"+i)+"</td>");
        }
        html.addLinea ("<td><b>"+getPropiedad("demandaCalorAnu")+"</b></td></tr>");


        html.addLinea ("<tr><td>C<sub>c</sub></td>");
        for (int i=0; i<12; i++) {
            html.addLinea ("<td>"+getPropiedad("consumoCal_"+i)+"</td>");
        }
        html.addLinea ("<td><b>"+getPropiedad("consumoCalAnu")+"</b></td></tr>");


        html.addLinea ("<tr><td>C<sub>r</sub></td>");
        for (int i=0; i<12; i++) {
            html.addLinea ("<td>"+getPropiedad("consumoRef_"+i)+"</td>");
        }
        html.addLinea ("<td><b>"+getPropiedad("consumoRefAnu")+"</b></td></tr>");

        html.addLinea ("</tbody></table>");
        html.addLinea ("<div id=\"nota\">Q<sub>f</sub>: Energía frigorífica total suministrada (kWh)" +
                " Q<sub>c</sub>: Energía calorífica suministrada (kWh), " +
                "C<sub>c</sub>: Consumo de calefacción (kWh), " +
                "C<sub>r</sub>: Consumo de refrigaración (kWh)" +
                "</div>");
        html.addLinea ("</body></html>");

        // The file is saved before returning, so the caller receives a file that has already been
        // written.
        html.salvarTxt();
        return html;
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada();
        try {
            // Totals are reset first, so repeated calls do not add onto the previous sums.
            demandaFrioAnu.setValor(0);
            demandaCalorAnu.setValor(0);
            consumoCalAnu.setValor(0);
            consumoRefAnu.setValor(0);

            for (int i=0; i<12; i++) {
                // For example, a heating consumption of 100 in every month gives consumoCalAnu
                // 1200.
                demandaFrioAnu.setValor(demandaFrioAnu.getValor() + demandaFrio[i].getValor());
                demandaCalorAnu.setValor(demandaCalorAnu.getValor() + demandaCalor[i].getValor());
                consumoCalAnu.setValor(consumoCalAnu.getValor() + consumoCal[i].getValor());
                consumoRefAnu.setValor(consumoRefAnu.getValor() + consumoRef[i].getValor());
            }

            // Final energy is heating consumption plus cooling consumption; demand does not enter
            // it.
            enerFinAnu.setValor(consumoCalAnu.getValor() + consumoRefAnu.getValor());

            // Each consumption is weighted by the coefficient of its own energy type. For example,
            // 1200 for heating with coefficient 2 and 300 for cooling with coefficient 3 give 2400
            // + 900 = 3300.
            enerPriAnu.setValor(
                    consumoCalAnu.getValor() * getProyectoPC().getCoefPriEner(tipoEnergiaCal) +
                    consumoRefAnu.getValor() * getProyectoPC().getCoefPriEner(tipoEnergiaRef)
                    );

            // Emissions follow the same pattern, using the emission coefficients.
            emisionesAnu.setValor(
                    consumoCalAnu.getValor() * getProyectoPC().getCoefEmiEner(tipoEnergiaCal) +
                    consumoRefAnu.getValor() * getProyectoPC().getCoefEmiEner(tipoEnergiaRef)
                    );

            // Copies the demand totals into the inherited Pdf fields, so both hold the same annual
            // values.
            demandaCalorPdf.setValor(demandaCalorAnu.getValor());
            demandaFrioPdf.setValor(demandaFrioAnu.getValor());

        } catch (Exception ex) {
            // A failure, for example in a coefficient lookup, is logged and keeps the values set
            // before it.
            Logger.getLogger(PlantaEnfriadora.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
