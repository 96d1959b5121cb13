/*
 * Supplies one ComponenteAdicional's data to the jener_pdf report as a sequence of five named
 * fields. The report calls getPDF_siguiente, which advances indice_pdf from -1, and then
 * getPDF_Datos, which builds all five DatoPDF entries on its first call and returns the one at the
 * current index. After the fifth field getPDF_siguiente returns false, resets the index and
 * empties the cache, so a later pass rebuilds from current property values. Calling getPDF_Datos
 * before a true getPDF_siguiente reads index -1 and throws.
 */
package TalroTra.PDF;

import TalroTra.ProyectoTalroTra;
import TalroTra.componentes.ComponenteAdicional;

import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadString;

import java.util.HashMap;
import java.util.Vector;

import jener_pdf.DatoPDF;
import jener_pdf.interface_PDF;

/**
 * Clase que escribe los datos de los componentes adicionales en el PDF.
 */
public class Comp_Adicionales_pdf implements interface_PDF {

    ComponenteAdicional ca;
    /**
     * -1 means no field is selected yet; while iterating it runs from 0 to 4.
     */
    int indice_pdf=-1;
    Vector<DatoPDF> datos = new Vector<DatoPDF>();

    public Comp_Adicionales_pdf(ComponenteAdicional componenteAdicional){
        this.ca = componenteAdicional;
    }

    public DatoPDF getPDF_Datos() {
        if(datos.size()==0){
            Vector<String> var = new Vector<String>();
            String[] campos={"consumo_comp_adicional","ref_comp_adicional","cal_comp_adicional","acs_comp_adicional","ilu_comp_adicional"};
            // Three entries per consumption field, in electricity, fuel 1, fuel 2 order, matching
            // the three fuel names of the first field.
            String[] propiedades={"consumoEleRef","consumoCb1Ref","consumoCb2Ref","consumoEleCal","consumoCb1Cal","consumoCb2Cal","consumoEleAcs","consumoCb1Acs","consumoCb2Acs",
            "consumoEleIlu","consumoCb1Ilu","consumoCb2Ilu"};

            //Campo tipo de combustible
            var.add("Electricidad");
            // Fuel names come from TIPOS_COMB indexed by the list property's selected value.
            var.add(ProyectoTalroTra.TIPOS_COMB[((JePropiedadList)ca.getPropiedad("tipoCb1")).getValor()]);
            var.add(ProyectoTalroTra.TIPOS_COMB[((JePropiedadList)ca.getPropiedad("tipoCb2")).getValor()]);
            datos.add(new DatoPDF(campos[0],var));

            // n is the start of the current group of three: campos[1] reads propiedades 0 to 2,
            // campos[2] reads 3 to 5, up to campos[4] with 9 to 11.
            int n=0;
            // Resto de campos: consumos del componente adicional, tres propiedades por campo
            for(int i=1;i<campos.length;i++){
                var = new Vector<String>();

               for(int j=n; j<n+3; j++){
                    // String values are copied as they are; a property of any other type adds
                    // nothing, so a field can hold fewer than three entries.
                    if(ca.getPropiedad(propiedades[j]) instanceof JePropiedadString){
                        var.add(((JePropiedadString)ca.getPropiedad(propiedades[j])).getValor());
                    }
                    if(ca.getPropiedad(propiedades[j]) instanceof JePropiedadFloat){
                        // Floats are rounded to two decimals: 12.3456 becomes 1234.56, rint gives
                        // 1235.0, and the result is 12.35.
                        var.add(String.valueOf(Math.rint(((JePropiedadFloat)ca.getPropiedad(propiedades[j])).getValor()*100)/100));
                    }
                }
                n+=3;

                datos.add(new DatoPDF(campos[i],var));
            }
        }
        return datos.get(indice_pdf);
    }

    public String getPDF_Tipo() {
        // Joins the component's name and its descripcion with "#"; descripcion must be a
        // JePropiedadString or the cast throws.
        return ca.toString()+"#"+((JePropiedadString)ca.getPropiedad("descripcion")).getValor();
    }

    public String getPDF_Conector() {
        return "comp_adicionales_conector";
    }

    public HashMap getPDF_Parametros() {
        HashMap hm = new HashMap();
        hm.put("COMP_ADICIONALES", "4. COMPONENTES ADICIONALES");
        return hm;
    }

    public boolean getPDF_siguiente() {
        indice_pdf++;
        // Five true results cover indices 0 to 4; the sixth call ends the pass.
        if(indice_pdf >= 5) {
            indice_pdf = -1;
            datos.removeAllElements();
            return false;
        }
        return true;
    }

}
