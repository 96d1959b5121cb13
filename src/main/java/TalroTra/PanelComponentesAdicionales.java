/*
 * Table panel whose button bar offers creating and deleting additional components and importing
 * them from another project; PanelTabla builds the buttons.
 */
package TalroTra;

/**
 * Panel de la tabla de componentes adicionales con las acciones de crear, eliminar e importar de otro proyecto.
 */
public class PanelComponentesAdicionales extends PanelTabla {

    public PanelComponentesAdicionales(AplicacionTalroTra aplicacion) {
        super(aplicacion, new String[] { AplicacionTalroTra.ACC_CREAR_COMP_ADICIONAL,
                AplicacionTalroTra.ACC_ELIMINAR_COMP_ADICIONAL, AplicacionTalroTra.ACC_IMPORTAR_PROYECTO });
    }
}
