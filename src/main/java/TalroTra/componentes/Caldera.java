/*
 * Models a boiler component with four monthly series: heating demand, ACS demand, fuel consumption
 * and electricity consumption, plus an annual total for each and a selectable fuel type. The
 * constructor registers every monthly value and total as a read-only property. lecturaFinalizada
 * sums each series into its total, then derives the inherited final energy, primary energy and
 * emissions from the two consumption totals, and the inherited demandaCalorPdf from the two demand
 * totals. getHtml renders all four series as a table in an HTML file and returns it.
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

/**
 * Clase que representa a todos los componentes tipo caldera del Post-CALENER<br>
 */
public class Caldera extends ComponenteOriginal {
    private static final ImageIcon ICONO= JeUtil.cargarImagen("/TalroTra/imagenes/caldera.png");
    /**
     * The four monthly arrays are parallel: index i in each is the same month, 0 to 11, and each
     * entry is registered as name_i.
     */
    private JePropiedadFloat demandaCal[];
    private JePropiedadFloat demandaACS[];
    private JePropiedadFloat consumoCombustible[];
    private JePropiedadFloat consumoElectricidad[];
    JePropiedadFloat demandaCalAnu;
    JePropiedadFloat demandaACSAnu;
    JePropiedadFloat consumoCombustibleAnu;
    JePropiedadFloat consumoElectricidadAnu;
    /**
     * Selects an entry from ProyectoTalroTra.TIPOS_COMB; lecturaFinalizada passes it to the
     * project to get the fuel's primary-energy and emission coefficients.
     */
    JePropiedadList tipoCombustible;

    public Caldera(JeProyecto p) {
        super(p);
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/Caldera");
        tipo.setValor("Caldera");

        demandaCal=new JePropiedadFloat[12];
        demandaACS=new JePropiedadFloat[12];
        consumoCombustible=new JePropiedadFloat[12];
        consumoElectricidad=new JePropiedadFloat[12];
        for(int i=0;i<12;i++) {
            addPropiedad(demandaCal[i]=new JePropiedadFloat("demandaCal_"+i,this, 0));
            addPropiedad(demandaACS[i]=new JePropiedadFloat("demandaACS_"+i,this, 0));
            addPropiedad(consumoCombustible[i]=new JePropiedadFloat("consumoCombustible_"+i,this, 0));
            addPropiedad(consumoElectricidad[i]=new JePropiedadFloat("consumoElectricidad_"+i,this, 0));
            demandaCal[i].setFormato("0.0");
            demandaCal[i].setEditable(false);
            demandaACS[i].setFormato("0.0");
            demandaACS[i].setEditable(false);
            consumoElectricidad[i].setFormato("0.0");
            consumoElectricidad[i].setEditable(false);
            consumoCombustible[i].setFormato("0.0");
            consumoCombustible[i].setEditable(false);
        }
        // Annual totals are registered after all monthly values, are not editable and are marked
        // not to be saved, so their values come only from lecturaFinalizada.
        addPropiedad(demandaCalAnu=new JePropiedadFloat("demandaCalAnu",this, 0));
        demandaCalAnu.setFormato("0.0");
        demandaCalAnu.setEditable(false);
        demandaCalAnu.setGuardable(false);
        addPropiedad(demandaACSAnu=new JePropiedadFloat("demandaACSAnu",this, 0));
        demandaACSAnu.setFormato("0.0");
        demandaACSAnu.setEditable(false);
        demandaACSAnu.setGuardable(false);
        addPropiedad(consumoCombustibleAnu=new JePropiedadFloat("consumoCombustibleAnu",this, 0));
        consumoCombustibleAnu.setFormato("0.0");
        consumoCombustibleAnu.setEditable(false);
        consumoCombustibleAnu.setGuardable(false);
        addPropiedad(consumoElectricidadAnu=new JePropiedadFloat("consumoElectricidadAnu",this, 0));
        consumoElectricidadAnu.setFormato("0.0");
        consumoElectricidadAnu.setEditable(false);
        consumoElectricidadAnu.setGuardable(false);
        // Building the list property can throw; the exception is only logged, so construction
        // continues and tipoCombustible may be left null.
        try {
            addPropiedad(tipoCombustible=new JePropiedadList("tipoCombustible", this, 0, ProyectoTalroTra.TIPOS_COMB));
        } catch (Exception ex) {
            Logger.getLogger(Caldera.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JeArchivoTxt getHtml() throws Exception {
        JeArchivoTxt html=new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        html.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        html.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        html.addLinea("<style  type=\"text/css\">");
        html.addLinea("<!-- @import url(\"estilos.css\"); -->");
        html.addLinea("</style></head>");
        html.addLinea("<body><h1>"+toString()+" (Caldera)</h1>");
        html.addLinea("<table>");
        html.addLinea("<thead><tr><th>Variable</th><th>Ene</th><th>Feb</th><th>Mar</th><th>Abr</th><th>May</th><th>Jun</th>");
        html.addLinea("<th>Jul</th><th>Ago</th><th>Sep</th><th>Oct</th><th>Nov</th><th>Dic</th><th><b>Total</b></th></tr></thead>");
        // Rows follow the order heating demand, ACS demand, fuel, electricity; each reads its
        // twelve cells and its total by property name, so these names must match the
        // constructor's.
        html.addLinea("<tbody><tr><td>Q<sub>c</sub></td>");
        for(int i=0;i<12;i+=1) {
            html.addLinea("<td>"+getPropiedad("demandaCal_"+i)+"</td>");
        }
        html.addLinea("<td><b>"+getPropiedad("demandaCalAnu")+"</b></td></tr>");
        html.addLinea("<tr><td>Q<sub>a</sub></td>");
        for(int i=0;i<12;i+=1) {
            html.addLinea("<td>"+getPropiedad("demandaACS_"+i)+"</td>");
        }
        html.addLinea("<td><b>"+getPropiedad("demandaACSAnu")+"</b></td></tr>");
        html.addLinea("<tr><td>C<sub>c</sub></td>");
        for(int i=0;i<12;i+=1) {
            html.addLinea("<td>"+getPropiedad("consumoCombustible_"+i)+"</td>");
        }
        html.addLinea("<td><b>"+getPropiedad("consumoCombustibleAnu")+"</b></td></tr>");
        html.addLinea("<tr><td>C<sub>e</sub></td>");
        for(int i=0;i<12;i+=1) {
            html.addLinea("<td>"+getPropiedad("consumoElectricidad_"+i)+"</td>");
        }
        html.addLinea("<td><b>"+getPropiedad("consumoElectricidadAnu")+"</b></td></tr>");
        html.addLinea("</tbody></table>");
        html.addLinea("<div id=\"nota\">Q<sub>c</sub>: Energía suministrada para calefacción (kWh), Q<sub>a</sub>: Energía suministrada para ACS (kWh),"+
                " C<sub>c</sub>: Consumo de combustible (kWh), C<sub>e</sub>: Consumo eléctrico (kWh)</div>");
        html.addLinea("</body></html>");
        html.salvarTxt();
        return(html);
    }

    @Override
    public void lecturaFinalizada() {
        super.lecturaFinalizada();
        try {
            // All four totals are zeroed before summing so that calling this again does not add
            // onto earlier totals.
            demandaCalAnu.setValor(0);
            demandaACSAnu.setValor(0);
            consumoElectricidadAnu.setValor(0);
            consumoCombustibleAnu.setValor(0);
            for(int i=0;i<12;i+=1) {
                demandaCalAnu.setValor(demandaCalAnu.getValor() + demandaCal[i].getValor());
                demandaACSAnu.setValor(demandaACSAnu.getValor() + demandaACS[i].getValor());
                consumoCombustibleAnu.setValor(consumoCombustibleAnu.getValor() + consumoCombustible[i].getValor());
                consumoElectricidadAnu.setValor(consumoElectricidadAnu.getValor() + consumoElectricidad[i].getValor());
            }
            // Final energy counts only consumption, fuel plus electricity; the two demand totals
            // enter neither this, nor primary energy, nor emissions.
            enerFinAnu.setValor(consumoCombustibleAnu.getValor()+consumoElectricidadAnu.getValor());
            // Each carrier is weighted by its own coefficient: for example fuel 1000 kWh with a
            // fuel coefficient of 1.2 and electricity 50 kWh with 2.0 give 1200 + 100 = 1300.
            enerPriAnu.setValor(consumoCombustibleAnu.getValor()*getProyectoPC().getCoefPriComb(tipoCombustible) +
                consumoElectricidadAnu.getValor() * getProyectoPC().getCoefPriElec());
            emisionesAnu.setValor(consumoCombustibleAnu.getValor()*getProyectoPC().getCoefEmiComb(tipoCombustible)+
                consumoElectricidadAnu.getValor() * getProyectoPC().getCoefEmiElec());
            // Receives heating plus ACS demand, for example 800 + 200 = 1000.
            demandaCalorPdf.setValor(demandaCalAnu.getValor() + demandaACSAnu.getValor());
        } catch (Exception ex) {
            Logger.getLogger(Caldera.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
