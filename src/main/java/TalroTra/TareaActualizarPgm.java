package TalroTra;

import jEner.core.JeTarea;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.gui.JeDialogoProgreso;
import jEner.core.gui.JeUtil;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class TareaActualizarPgm extends JeTarea{
    
    /**
     * Supplies the resource texts, the parent for every dialog, and the salir action.
     */
    AplicacionTalroTra aplicacion; 

    public TareaActualizarPgm(AplicacionTalroTra aplicacion) {
        this.aplicacion = aplicacion;
    }

    
    
    public void ejecutar() {
        try{
            notificarOyentes("mensaje",aplicacion.getRecurso("msgEstado_actualizandoPgm"));
            //Usamos el archivo actualizarPgm.txt para saber si hay que actualizar el programa
            // La propiedad del sistema talrotra.urlActualizaciones apunta a otro servidor
            String urlRaiz = System.getProperty("talrotra.urlActualizaciones", "http://descargas.example/DESCARGAS/Actualizaciones/TalroTra/");
            JeUtil.descargarArchivo(urlRaiz + "actualizarPgm.txt", "actualizarPgm.txt");
            File fileActualizar = new File("actualizarPgm.txt");
            JeArchivoTxt actualizar = new JeArchivoTxt(fileActualizar);
            actualizar.cargarTxt();
            // Example: with lines "1.0" and "1.5" and a VERSION of 1.2, 1.5 > 1.2 and 1.0 is not
            // above 1.2, so the user is asked. With a VERSION of 0.9, the minimum 1.0 is higher,
            // and the program is reported as not updatable, with 1.5 appended to the message.
            float versionMinActualizable = Float.parseFloat(actualizar.getLinea(0));
            float versionPgmHttp = Float.parseFloat(actualizar.getLinea(1));
            if(versionPgmHttp == AplicacionTalroTra.VERSION){
                JeUtil.mostrarMensajeInfo(aplicacion, aplicacion.getRecurso("msgInfo_PgmYaActualizado"));
                fileActualizar.delete();
            }else if(versionPgmHttp > AplicacionTalroTra.VERSION){
                if(versionMinActualizable > AplicacionTalroTra.VERSION){
                    JeUtil.mostrarMensajeInfo(aplicacion, aplicacion.getRecurso("msgInfo_PgmNoActualizable") + versionPgmHttp);
                    fileActualizar.delete();
                }else{
                    int seActualiza = JeUtil.mostrarMensajeConf(aplicacion, aplicacion.getRecurso("msgConf_DeseaActulizarPgm"), JOptionPane.OK_CANCEL_OPTION);
                    if(seActualiza == JOptionPane.NO_OPTION){
                        fileActualizar.delete();
                    }else if(seActualiza == JOptionPane.YES_OPTION){
                        // Los archivos a descargar deben quedar dentro de la carpeta del programa
                        for(int i = 2; i<actualizar.getNumeroLineas(); i++){
                            // Every name is checked before the first download, so one bad name
                            // deletes the manifest and throws, and no file is fetched; the catch
                            // below then shows the error.
                            if(!estaEnCarpetaActual(actualizar.getLinea(i))){
                                fileActualizar.delete();
                                throw new IOException(actualizar.getLinea(i));
                            }
                        }// for
                        // Mostraremos un diálogo para mostrar el progreso.
                        JeDialogoProgreso dialogo = new JeDialogoProgreso(aplicacion.getFrame(), 
                                aplicacion.getRecurso("diaAct_Titulo"),
                                aplicacion.getIcono(),
                                aplicacion.getRecurso("diaAct_Boton"),
                                aplicacion.getRecurso("diaAct_Mensaje"),
                                2,
                                actualizar.getNumeroLineas());
                        dialogo.setVisible(true);
                        // Comenzamos a descargar los archivos
                        for(int i = 2; i<actualizar.getNumeroLineas(); i++){
                            String archivoADescargar = actualizar.getLinea(i);
                            // Gets the line index, so it runs from 2 to lines − 1, matching the 2
                            // and the line count passed to the dialog.
                            dialogo.setValor(i);
                            JeUtil.descargarArchivo(urlRaiz + archivoADescargar, archivoADescargar);
                        }// for
                        dialogo.setVisible(false);
                        JeUtil.mostrarMensajeInfo(aplicacion, aplicacion.getRecurso("msgInfo_ArrancarDeNuevo"));
                        fileActualizar.delete();
                        // Exits so that the downloaded files take effect on the next start.
                        aplicacion.getAccion("salir").ejecutar();
                    }
                }
            }else if(versionPgmHttp < AplicacionTalroTra.VERSION){
                JeUtil.mostrarMensajeInfo(aplicacion, aplicacion.getRecurso("msgInfo_PgmMasReciente"));
                fileActualizar.delete();
            }
        }catch(Exception ex){
            JeUtil.mostrarMensajeError(aplicacion, aplicacion.getRecurso("msgError_conectandoInternet"));
        }
    }

    /**
     * Rejects null, blank and absolute names, then compares canonical forms, which resolves any
     * "..". Example: "lib/a.jar" lies under the base and passes, "../x" resolves to the parent and
     * fails, and "." equals the base and fails.
     */
    private static boolean estaEnCarpetaActual(String nombre) throws IOException {
        if(nombre == null || nombre.trim().isEmpty() || new File(nombre).isAbsolute()){
            return false;
        }
        File base = new File(".").getCanonicalFile();
        File destino = new File(nombre).getCanonicalFile();
        // Path.startsWith compares whole name elements, so a sibling such as "/app2" does not
        // count as inside "/app".
        return !destino.equals(base) && destino.toPath().startsWith(base.toPath());
    }
    
}
