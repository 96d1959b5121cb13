package TalroTra.PDF;

import TalroTra.AplicacionTalroTra;
import TalroTra.ProyectoTalroTra;
import TalroTra.componentes.ComponenteAdicional;
import TalroTra.componentes.ComponenteOriginal;

import jEner.core.propiedad.JePropiedadBoolean;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import jener_pdf.GestorPDF;
import jener_pdf.interface_PDF;

/**
 * All the work happens in the constructor. Collect sources, set parameters, create the manager,
 * add subreports, print, and optionally open the result.
 */
public class GeneradorPDF {

    Vector<interface_PDF> datos_generales = new Vector<interface_PDF>();
    Vector<interface_PDF> comp_adicionales = new Vector<interface_PDF>();
    Vector<interface_PDF> comp_originales = new Vector<interface_PDF>();
    String jasper_dir;
    String nombre_fichero_pdf;
    boolean abriralCrear;

    /** Constructor de GeneradorPDF: genera el pdf del proyecto. */
    public GeneradorPDF(ProyectoTalroTra proyecto, String jasperDir, String nombreFicheroPdf, boolean abrirAlCrear){
        jasper_dir = jasperDir;
        nombre_fichero_pdf = nombreFicheroPdf;
        abriralCrear = abrirAlCrear; //Si se abre o no el pdf cuando se genera
        obtener_objetos(proyecto);
        HashMap hm = configurar_parametros(proyecto);
        GestorPDF pdf = crearGestorPDF(hm);
        anadir_objetos(pdf);
        // The file is printed before it is opened, so abrir_pdf finds an existing file.
        pdf.imprimirPDF();

        // Si hay que abrir el archivo pdf, hacerlo
        if (abriralCrear) {
            abrir_pdf();
        }

    }

    private void abrir_pdf(){
        File path = new File(nombre_fichero_pdf);

        try {
            // Desktop.getDesktop throws UnsupportedOperationException on platforms without desktop
            // support; like an IOException it is only logged and the PDF stays written.
            Desktop.getDesktop().open(path);
        } catch (IOException | UnsupportedOperationException ex) {
            Logger.getLogger(AplicacionTalroTra.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void anadir_objetos(GestorPDF pdf){
        // Añadir subreporte, (Son listas de objetos)
        pdf.addSubreporte(datos_generales);
        if (comp_adicionales.size() != 0)
            pdf.addSubreporte(comp_adicionales);
        if (comp_originales.size() != 0)
            pdf.addSubreporte(comp_originales);
    }

    private void obtener_objetos(ProyectoTalroTra proyecto){
        // Obtener objetos que se necesitaran para la impresión del Pdf.
        datos_generales.add(new Datos_Generales_pdf(proyecto));
        for(int i=0; i < proyecto.getNumEntidades(); i++){
            if(proyecto.getEntidad(i) instanceof ComponenteAdicional)
                comp_adicionales.add(new Comp_Adicionales_pdf((ComponenteAdicional)proyecto.getEntidad(i)));
            else if(proyecto.getEntidad(i) instanceof ComponenteOriginal){
                // Only original components whose "activo" property is false are reported. The
                // property must be a JePropiedadBoolean.
                if(!((JePropiedadBoolean)proyecto.getEntidad(i).getPropiedad("activo")).getValor()){
                    comp_originales.add(new Comp_Originales_pdf((ComponenteOriginal)proyecto.getEntidad(i)));
                }
            }

        }
    }

    private HashMap configurar_parametros(ProyectoTalroTra proyecto){
        //Añadir parametros externos
        HashMap hm = new HashMap();
        hm.put("nombre_proyecto", proyecto.toString());
        return hm;
    }

    private GestorPDF crearGestorPDF(HashMap hm){
        // The report template is always "informe_pdf.jasper" inside jasper_dir.
        return new GestorPDF(hm, jasper_dir + "/informe_pdf.jasper", nombre_fichero_pdf);
    }

}
