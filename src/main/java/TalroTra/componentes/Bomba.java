/*
 * Models a pump component that holds twelve monthly electricity consumption values and one annual
 * total. The constructor registers the monthly values and the total with the component.
 * lecturaFinalizada later adds the months into the total and derives the inherited final energy,
 * primary energy and emissions figures from it using the project's electricity coefficients.
 * getHtml writes a one-row table of the same values to an HTML file and returns it.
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

/**
 * Clase que representa a todos los componentes tipo bomba del Post-CALENER<br>
 */
public class Bomba extends ComponenteOriginal {
    private static final ImageIcon ICONO= JeUtil.cargarImagen("/TalroTra/imagenes/bomba.png");
    /**
     * Indexed 0 to 11, one entry per month; each entry is registered under the name
     * consumoElectricidad_i, which getHtml uses to look it up again.
     */
    private JePropiedadFloat consumoElectricidad[];
    JePropiedadFloat consumoElectricidadAnu;

    public Bomba(JeProyecto p) {
        super(p);
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/Bomba");
        tipo.setValorDefecto("Bomba");
        tipo.setValor("Bomba");

        consumoElectricidad=new JePropiedadFloat[12];
        for(int i=0;i<12;i++) {
            addPropiedad(consumoElectricidad[i]=new JePropiedadFloat("consumoElectricidad_"+i,this, 0));
            consumoElectricidad[i].setFormato("0.0");
            consumoElectricidad[i].setEditable(false);
        }
        // The annual total is registered after the monthly values and is marked not to be saved,
        // so it only gets a value when lecturaFinalizada sums the months.
        addPropiedad(consumoElectricidadAnu=new JePropiedadFloat("consumoElectricidadAnu",this, 0));
        consumoElectricidadAnu.setFormato("0.0");
        consumoElectricidadAnu.setEditable(false);
        consumoElectricidadAnu.setGuardable(false);
    }

    @Override
    public JeArchivoTxt getHtml() throws Exception {
        JeArchivoTxt html=new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        html.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea("<style  type=\"text/css\">");
        html.addLinea("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea("</style></head>");
        html.addLinea("<body><h1>"+toString()+" (Bomba)</h1>");
        html.addLinea("<table>");
        html.addLinea("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");
        html.addLinea("<tbody><tr><td>C<sub>e</sub></td>");
        for(int i=0;i<12;i+=1) {
            // Cells are looked up by the same names used in the constructor, so renaming a
            // property there means changing it here too.
            html.addLinea("<td>"+getPropiedad("consumoElectricidad_"+i)+"</td>");
        }
        html.addLinea("<td><b>"+getPropiedad("consumoElectricidadAnu")+"</b></td></tr>");
        html.addLinea("</tbody></table>");
        html.addLinea("<div id=\"nota\">C<sub>e</sub>: Consumo eléctrico (kWh)</div>");
        html.addLinea("</body></html>");
        html.salvarTxt();
        return(html);
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada();
        try {
            // The total is reset to zero first so that repeated calls do not accumulate; for
            // example, twelve months of 10.0 kWh give 120.0, and with an electricity primary
            // coefficient of 2.0 the primary energy becomes 240.0.
            consumoElectricidadAnu.setValor(0);
            for(int i=0;i<12;i+=1) {
                consumoElectricidadAnu.setValor(consumoElectricidadAnu.getValor() + consumoElectricidad[i].getValor());
            }
            enerFinAnu.setValor(consumoElectricidadAnu.getValor());
            enerPriAnu.setValor(consumoElectricidadAnu.getValor() * getProyectoPC().getCoefPriElec());
            emisionesAnu.setValor(consumoElectricidadAnu.getValor() * getProyectoPC().getCoefEmiElec());
        } catch (Exception ex) {
            Logger.getLogger(PlantaEnfriadora.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
