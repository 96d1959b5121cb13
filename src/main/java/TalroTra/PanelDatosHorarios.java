/*
 * Table panel whose button bar offers creating and deleting hourly data and writing them to a CSV
 * file.
 */
package TalroTra;

/**
 * Panel de la tabla de datos horarios con las acciones de crear, eliminar y escribir el CSV.
 */
public class PanelDatosHorarios extends PanelTabla {

    public PanelDatosHorarios(AplicacionTalroTra aplicacion) {
        super(aplicacion, new String[] { AplicacionTalroTra.ACC_CREAR_DATO_HORARIO,
                AplicacionTalroTra.ACC_ELIMINAR_DATO_HORARIO, AplicacionTalroTra.ACC_ESCRIBIR_DATOS_HORARIOS });
    }
}
