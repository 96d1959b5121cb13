/*
 * Holds a chiller plant's monthly cooling delivered, heating delivered, fuel use and electricity
 * use, and derives yearly totals and project-level indicators from them. The constructor registers
 * four twelve-month series, four non-saved annual totals and a fuel-type list, all under fixed
 * names. After the data is read, lecturaFinalizada sums each series. It combines fuel and
 * electricity with coefficients from the project: the fuel coefficients depend on the chosen fuel
 * type. It also copies the demand totals into the inherited report fields. getHtml looks up the
 * same names to build a four-row monthly table.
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

public class PlantaEnfriadora extends ComponenteOriginal {

    private static final ImageIcon ICONO = JeUtil.cargarImagen("/TalroTra/imagenes/plantaEnfriadora.png");
    /**
     * Each array has twelve entries, one per month from index 0; the loop in the constructor fills
     * every slot.
     */
    private JePropiedadFloat[] demandaCalor;
    private JePropiedadFloat[] demandaFrio;
    private JePropiedadFloat[] consumoCombustible;
    private JePropiedadFloat[] consumoElectricidad;
    JePropiedadFloat demandaCalorAnu;
    JePropiedadFloat demandaFrioAnu;
    JePropiedadFloat consumoCombustibleAnu;
    JePropiedadFloat consumoElectricidadAnu;
    /**
     * Selected fuel, passed to the project when fuel primary-energy and emission coefficients are
     * looked up.
     */
    JePropiedadList tipoCombustible;

    public PlantaEnfriadora(JeProyecto p) {
        super(p);
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/PlantaEnfriadora");
        this.tipo.setValor("Planta enfriadora");
        demandaCalor = new JePropiedadFloat[12];
        demandaFrio = new JePropiedadFloat[12];
        consumoCombustible = new JePropiedadFloat[12];
        consumoElectricidad = new JePropiedadFloat[12];

        for (int i = 0; i < 12; i++) {
            this.addPropiedad(demandaCalor[i] = new JePropiedadFloat("demandaCalor_" + i, this, 0f));
            // Every monthly value starts at 0 until the read data overwrite it.
            this.addPropiedad(demandaFrio[i] = new JePropiedadFloat("demandaFrio_" + i, this, 0f));
            // Names follow prefix_month, for example consumoCombustible_11 for the last month;
            // getHtml depends on this exact pattern.
            this.addPropiedad(consumoCombustible[i] = new JePropiedadFloat("consumoCombustible_" + i, this, 0f));
            this.addPropiedad(consumoElectricidad[i] = new JePropiedadFloat("consumoElectricidad_" + i, this, 0f));
            demandaCalor[i].setFormato("0.0");
            demandaCalor[i].setEditable(false);
            demandaFrio[i].setFormato("0.0");
            demandaFrio[i].setEditable(false);
            consumoElectricidad[i].setFormato("0.0");
            consumoElectricidad[i].setEditable(false);
            consumoCombustible[i].setFormato("0.0");
            consumoCombustible[i].setEditable(false);
        }
        addPropiedad(demandaCalorAnu = new JePropiedadFloat("demandaCalorAnu", this, 0f));
        demandaCalorAnu.setFormato("0.0");
        demandaCalorAnu.setEditable(false);
        // Annual totals are display-only and not saved; lecturaFinalizada recomputes them from the
        // monthly series.
        demandaCalorAnu.setGuardable(false);
        addPropiedad(demandaFrioAnu = new JePropiedadFloat("demandaFrioAnu", this, 0f));
        demandaFrioAnu.setFormato("0.0");
        demandaFrioAnu.setEditable(false);
        demandaFrioAnu.setGuardable(false);
        addPropiedad(consumoCombustibleAnu = new JePropiedadFloat("consumoCombustibleAnu", this, 0f));
        consumoCombustibleAnu.setFormato("0.0");
        consumoCombustibleAnu.setEditable(false);
        consumoCombustibleAnu.setGuardable(false);
        addPropiedad(consumoElectricidadAnu = new JePropiedadFloat("consumoElectricidadAnu", this, 0f));
        consumoElectricidadAnu.setFormato("0.0");
        consumoElectricidadAnu.setEditable(false);
        consumoElectricidadAnu.setGuardable(false);
        try {
            // The options come from ProyectoTalroTra.TIPOS_COMB.
            addPropiedad(tipoCombustible = new JePropiedadList("tipoCombustible", this, 0, ProyectoTalroTra.TIPOS_COMB));
        } catch (Exception ex) {
            // If building the list fails, the error is only logged, tipoCombustible stays null and
            // construction still completes.
            Logger.getLogger(Caldera.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JeArchivoTxt getHtml() throws Exception {
        // The output goes to a relative path, so it lands in the process working directory.
        JeArchivoTxt html = new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        html.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea("<style  type=\"text/css\">");
        html.addLinea("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea("</style></head>");
        html.addLinea("<body><h1>" + this.toString() + " (Planta Enfriadora)</h1>");
        html.addLinea("<table>");
        html.addLinea("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");
        // Rows appear in the order cooling, heating, fuel, electricity, which is not the order in
        // which the constructor registers them; each row ends with its annual total.
        html.addLinea("<tbody><tr><td>Q<sub>f</sub></td>");
        for (int i = 0; i < 12; i++) {
            html.addLinea("<td>" + this.getPropiedad("demandaFrio_" + i) + "</td>");
        }
        html.addLinea("<td><b>" + this.getPropiedad("demandaFrioAnu") + "</b></td></tr>");
        html.addLinea("<tr><td>Q<sub>c</sub></td>");
        for (int i = 0; i < 12; i++) {
            html.addLinea("<td>" + this.getPropiedad("demandaCalor_" + i) + "</td>");
        }
        html.addLinea("<td><b>" + this.getPropiedad("demandaCalorAnu") + "</b></td></tr>");
        html.addLinea("<tr><td>C<sub>c</sub></td>");
        for (int i = 0; i < 12; i++) {
            html.addLinea("<td>" + this.getPropiedad("consumoCombustible_" + i) + "</td>");
        }
        html.addLinea("<td><b>" + this.getPropiedad("consumoCombustibleAnu") + "</b></td></tr>");
        html.addLinea("<tr><td>C<sub>e</sub></td>");
        for (int i = 0; i < 12; i++) {
            html.addLinea("<td>" + this.getPropiedad("consumoElectricidad_" + i) + "</td>");
        }
        html.addLinea("<td><b>" + this.getPropiedad("consumoElectricidadAnu") + "</b></td></tr>");
        html.addLinea("</tbody></table>");
        html.addLinea("<div id=\"nota\">Q<sub>f</sub>: Energía frigorífica suministrada (kWh), Q<sub>c</sub>: Energía calorífica suministrada (kWh), C<sub>c</sub>: Consumo de combustible (kWh), C<sub>e</sub>: Consumo eléctrico (kWh)</div>");

        html.addLinea("</body></html>");
        html.salvarTxt();
        return html;
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada();
        try {
            // All four totals are zeroed before the loop so repeated calls recompute them rather
            // than add to them.
            demandaFrioAnu.setValor(0f);
            demandaCalorAnu.setValor(0f);
            consumoElectricidadAnu.setValor(0f);
            consumoCombustibleAnu.setValor(0f);
            // One pass over the months adds each series into its own total.
            for (int i = 0; i < 12; i++) {
                demandaFrioAnu.setValor(demandaFrioAnu.getValor() + demandaFrio[i].getValor());
                demandaCalorAnu.setValor(demandaCalorAnu.getValor() + demandaCalor[i].getValor());
                consumoCombustibleAnu.setValor(consumoCombustibleAnu.getValor() + consumoCombustible[i].getValor());
                consumoElectricidadAnu.setValor(consumoElectricidadAnu.getValor() + consumoElectricidad[i].getValor());
            }
            // Final energy is the plain sum of fuel and electricity, e.g. 1000 kWh fuel and 200
            // kWh electricity give 1200.
            enerFinAnu.setValor(consumoCombustibleAnu.getValor() + consumoElectricidadAnu.getValor());
            // With the same figures and coefficients of 1.1 for the fuel and 2.0 for electricity,
            // primary energy is 1000*1.1 + 200*2.0 = 1500.
            enerPriAnu.setValor(consumoCombustibleAnu.getValor() * getProyectoPC().getCoefPriComb(tipoCombustible)
                    + consumoElectricidadAnu.getValor() * getProyectoPC().getCoefPriElec());
            // Emissions use the same pattern, with the emission coefficients in place of the
            // primary ones.
            emisionesAnu.setValor(consumoCombustibleAnu.getValor() * getProyectoPC().getCoefEmiComb(tipoCombustible)
                    + consumoElectricidadAnu.getValor() * getProyectoPC().getCoefEmiElec());
            // The report fields receive the annual demand totals, so they must be set after the
            // loop above.
            demandaCalorPdf.setValor(demandaCalorAnu.getValor());
            demandaFrioPdf.setValor(demandaFrioAnu.getValor());
        } catch (Exception ex) {
            // An exception from a coefficient lookup skips every assignment after it, including
            // the report fields.
            Logger.getLogger(PlantaEnfriadora.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
