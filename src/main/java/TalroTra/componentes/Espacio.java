/*
 * Tracks monthly lighting electricity consumption for one space and turns it into yearly figures.
 * The constructor registers twelve read-only monthly properties and an annual total.
 * lecturaFinalizada sums the months into that total and from it sets the inherited final energy,
 * primary energy and emissions values. getHtml writes the months and the total as an XHTML table.
 * Both steps read the monthly values, so they only give real figures once those values have been
 * loaded.
 */
package TalroTra.componentes;

import jEner.core.JeProyecto;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedadFloat;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class Espacio extends ComponenteOriginal {

    private static final ImageIcon ICONO = JeUtil.cargarImagen("/TalroTra/imagenes/espacio.png");
    private JePropiedadFloat[] consumoEleIlu;
    /**
     * Annual sum of the twelve monthly values; only lecturaFinalizada fills it.
     */
    JePropiedadFloat consumoEleIluAnu;

    public Espacio(JeProyecto p) {
        super(p);
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/Espacio");
        this.tipo.setValor("Espacio");
        consumoEleIlu = new JePropiedadFloat[12];
        for (int i = 0; i < 12; i++) {
            // Index i counts months from 0, so the names run consumoEleIlu_0 to consumoEleIlu_11,
            // and getHtml looks them up by exactly these names.
            addPropiedad(consumoEleIlu[i] = new JePropiedadFloat("consumoEleIlu_" + i, this, 0f));
            consumoEleIlu[i].setFormato("0.0");
            consumoEleIlu[i].setEditable(false);
        }
        addPropiedad(consumoEleIluAnu = new JePropiedadFloat("consumoEleIluAnu", this, 0f));
        consumoEleIluAnu.setFormato("0.0");
        consumoEleIluAnu.setEditable(false);
        // Marked non-saveable because lecturaFinalizada rebuilds it from the months after every
        // read.
        consumoEleIluAnu.setGuardable(false);
    }

    @Override
    public JeArchivoTxt getHtml() throws Exception {
        JeArchivoTxt html = new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        html.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea("<style  type=\"text/css\">");
        html.addLinea("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea("</style></head>");
        html.addLinea("<body><h1>" + this.toString() + " (Espacio)</h1>");
        html.addLinea("<table>");
        html.addLinea("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");
        html.addLinea("<tbody><tr><td>C<sub>e</sub></td>");
        for (int i = 0; i < 12; i++) {
            html.addLinea("<td>" + this.getPropiedad("consumoEleIlu_" + i) + "</td>");
        }
        html.addLinea("<td><b>" + this.getPropiedad("consumoEleIluAnu") + "</b></td></tr>");
        html.addLinea("</tbody></table>");
        html.addLinea("<div id=\"nota\">C<sub>e</sub>: Consumo eléctrico de iluminación (kWh)</div>");
        html.addLinea("</body></html>");
        html.salvarTxt();
        return html;
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada();
        try {
            // Reset first so a repeated call does not add the months on top of the previous total.
            consumoEleIluAnu.setValor(0f);
            for (int i = 0; i < 12; i++) {
                consumoEleIluAnu.setValor(consumoEleIluAnu.getValor() + consumoEleIlu[i].getValor());
            }
            enerFinAnu.setValor(consumoEleIluAnu.getValor());
            // Example: twelve months of 10 kWh give 120 kWh of final energy; with an electricity
            // primary coefficient of 2 this becomes 240.
            enerPriAnu.setValor(consumoEleIluAnu.getValor() * getProyectoPC().getCoefPriElec());
            emisionesAnu.setValor(consumoEleIluAnu.getValor() * getProyectoPC().getCoefEmiElec());
        } catch (Exception ex) {
            // An exception stops the remaining assignments, so values set before the failure are
            // updated and later ones keep their old values.
            Logger.getLogger(PlantaEnfriadora.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
