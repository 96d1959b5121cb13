/*
 * Models a cooling tower as a project component that holds twelve monthly values each for supplied
 * cooling energy and electricity use, all read-only in the interface. Once the inherited
 * lecturaFinalizada has run, the override sums each series into an annual total. It then copies
 * the totals into the inherited annual final-energy, primary-energy, emissions and demandaFrioPdf
 * properties. getHtml reads the same properties by name to write a monthly table report.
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

public class TorreRefrigeracion extends ComponenteOriginal {   
    private static final ImageIcon  ICONO = JeUtil.cargarImagen("/TalroTra/imagenes/torreRefrigeracion.png");
    /**
     * Index 0 to 11 matches the Ene to Dic columns that getHtml writes, so both arrays must keep
     * exactly 12 entries.
     */
    private JePropiedadFloat        demandaFrio[],
                                    consumoElectricidad[];
    /**
     * Annual totals are derived values; lecturaFinalizada rebuilds them from the monthly arrays.
     */
    JePropiedadFloat     demandaFrioAnu,
                                    consumoElectricidadAnu;           
    
    public TorreRefrigeracion (JeProyecto p)   {
        super(p);                       
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/TorreRefrigeracion"); 
        tipo.setValor("Torre de refrigeración"); 
        demandaFrio = new JePropiedadFloat[12];
        consumoElectricidad = new JePropiedadFloat[12];
        for (int i=0; i<12; i++) { 
            // getHtml finds these by the names "demandaFrio_0" through "demandaFrio_11", so
            // renaming a property here means changing the lookup there too.
            addPropiedad(demandaFrio[i] = new JePropiedadFloat("demandaFrio_"+i, this, 0.0f));
            addPropiedad(consumoElectricidad[i] = new JePropiedadFloat("consumoElectricidad_"+i, this, 0.0f));
            demandaFrio[i].setFormato("0.0");
            demandaFrio[i].setEditable(false);
            consumoElectricidad[i].setFormato("0.0");
            consumoElectricidad[i].setEditable(false);                 
        }

       // Annual totals start at 0, as do the monthly values.
       addPropiedad(demandaFrioAnu = new JePropiedadFloat("demandaFrioAnu", this, 0.0f));
       demandaFrioAnu.setFormato("0.0");
       demandaFrioAnu.setEditable(false);
       // The total is not saved, because it is recomputed from the saved monthly values after
       // loading.
       demandaFrioAnu.setGuardable(false);     
       addPropiedad(consumoElectricidadAnu = new JePropiedadFloat("consumoElectricidadAnu", this, 0.0f));
       consumoElectricidadAnu.setFormato("0.0");
       consumoElectricidadAnu.setEditable(false);
       consumoElectricidadAnu.setGuardable(false);     
     }
      
    @Override
    public JeArchivoTxt getHtml() throws Exception {       
        // The report always goes to the same relative file name in the working directory,
        // whichever component writes it.
        JeArchivoTxt html = new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        html.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea("<style  type=\"text/css\">");
        html.addLinea("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea("</style></head>");
        // Each body row has 14 cells: a label, twelve months and a bold total, matching the
        // header's columns.
        html.addLinea("<body><h1>"+toString()+" (Torre de refrigeración)</h1>");
        html.addLinea("<table>");
        html.addLinea("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");
        html.addLinea("<tbody><tr><td>Q<sub>f</sub></td>");
        // getPropiedad concatenated into the string uses the property's own text form.
        for (int i=0; i<12; i++) 
            html.addLinea("<td>"+getPropiedad("demandaFrio_"+i)+"</td>");
        html.addLinea("<td><b>"+getPropiedad("demandaFrioAnu")+"</b></td></tr>");
        html.addLinea("<tr><td>C<sub>e</sub></td>");
        for (int i=0; i<12; i++) 
            html.addLinea("<td>"+getPropiedad("consumoElectricidad_"+i)+"</td>");
        html.addLinea("<td><b>"+getPropiedad("consumoElectricidadAnu")+"</b></td></tr>");
        html.addLinea("</tbody></table>");
        html.addLinea("<div id=\"nota\">Q<sub>f</sub>: Energía frigorífica suministrada (kWh), "+
                      "C<sub>e</sub>: Consumo eléctrico (kWh)</div>");
        html.addLinea("</body></html>");
        // The file is written to disk before it is returned.
        html.salvarTxt();                
        return html;
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada(); 
        try {
            // Resetting first stops repeated calls from adding onto an earlier total; for example,
            // twelve months of 10.0 give 120.0 every time.
            demandaFrioAnu.setValor(0.0f);
            consumoElectricidadAnu.setValor(0.0f);
            for (int i=0; i<12; i++) {
                demandaFrioAnu.setValor(demandaFrioAnu.getValor() + demandaFrio[i].getValor());
                consumoElectricidadAnu.setValor(consumoElectricidadAnu.getValor() + consumoElectricidad[i].getValor());
            }
            // Final energy equals electricity use, while primary energy and emissions scale it by
            // the project's electricity coefficients, so 120.0 kWh with a coefficient of 2.0 gives
            // 240.0.
            enerFinAnu.setValor(consumoElectricidadAnu.getValor());
            enerPriAnu.setValor(consumoElectricidadAnu.getValor() * getProyectoPC().getCoefPriElec());
            emisionesAnu.setValor(consumoElectricidadAnu.getValor() * getProyectoPC().getCoefEmiElec());
            // The annual cooling demand is also copied to the inherited demandaFrioPdf property.
            demandaFrioPdf.setValor(demandaFrioAnu.getValor());
        } catch (Exception ex) { Logger.getLogger(PlantaEnfriadora.class.getName()).log(Level.SEVERE, null, ex); }
    }     
}
