/*
 * Lets the user pick one component of the project and one of its hourly variables, and keeps a
 * numeric variable id and two display names in step with that choice. When componente changes,
 * propiedadCambiada picks a new list of variable labels from the component's class and, for
 * boilers, systems and spaces, from the project's programaCalificacion option. It then resets the
 * choice to the first entry and stores that entry's id. When only the variable index changes, the
 * id is looked up in the id array for the same class. Errors are logged, not thrown.
 */
package TalroTra.componentes;

import TalroTra.ProyectoTalroTra;

import jEner.core.JeEntidad;
import jEner.core.JeProyecto;
import jEner.core.propiedad.JePropiedad;
import jEner.core.propiedad.JePropiedadInt;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadReferencia;
import jEner.core.propiedad.JePropiedadString;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DatoHorario extends JeEntidad {

    JePropiedadReferencia componente;

    JePropiedadList variable;

    JePropiedadString nombreComponente;
    JePropiedadString nombreVariable;
    JePropiedadInt idVariable;


    /**
     * These label arrays become the variable options; the id for the label at index i is read from
     * index i of the matching ID_ array below.
     */
    public static final String[] VARIABLES_NINGUNA = {"Ninguno/a"};
    public static final String[] VARIABLES_ENFRIADORA = {"Energía suministrada", "Temperatura de impulsión", "Temperatura de entrada al condensador"};
    public static final String[] VARIABLES_CALDERA = {"Energía suministrada", "Temperatura de impulsión"};
    public static final String[] VARIABLES_SISTEMA = {"Energía tranferida batería de calor", "Energía total tranferida batería de frío",    "Energía latente tranferida batería de frío", "Temperatura del aire de entrada a batería", "Humedad del aire de entrada a batería", "Caudal de aire de impulsión"};
    public static final String[] VARIABLES_TORRE = {"Energía evacuada", "Temperatura de impulsión"};

    public static final String[] VARIABLES_CALDERA_VYP = {"Energía suministrada"};
    public static final String[] VARIABLES_EQUIPO_IDEAL = {"Energía calorífica suministrada", "Energía frigorífica suministrada"};
    public static final String[] VARIABLES_ESPACIO_VYP = {"Temperatura_Zona", "Carga Sensible Zona"};


    /**
     * For example, choosing index 1 of VARIABLES_ENFRIADORA stores id 7, the entry at index 1 of
     * ID_VARIABLES_ENFRIADORA.
     */
    static final int[] ID_VARIABLES_NINGUNA = {0};
    static final int[] ID_VARIABLES_ENFRIADORA = {1, 7, 8};
    static final int[] ID_VARIABLES_CALDERA = {1, 7};
    static final int[] ID_VARIABLES_CALDERA_VYP = {1, 2};
    static final int[] ID_VARIABLES_SISTEMA = {5, 6, 48, 3, 36, 17};
    static final int[] ID_VARIABLES_TORRE = {1, 6};

    static final int[] ID_CALDERA_VYP = {1, 2, 3, 4};
    static final int[] ID_VARIABLES_EQUIPO_IDEAL = {1, 2, 3, 4};
    static final int[] ID_VARIABLES_ESPACIO_VYP = {1, 2};


    public DatoHorario(JeProyecto proyecto) {
        super(proyecto);

        addArchivoRecursos("TalroTra/componentes/DatoHorario");

        // The reference is restricted to ComponenteOriginal, and the branches in propiedadCambiada
        // then test the class of the referenced value.
        addPropiedad(componente = new JePropiedadReferencia("componente", this));
        componente.setProyecto(getProyecto());
        componente.setClase(ComponenteOriginal.class);

        // Starts with the single placeholder option at index 0, which matches idVariable's initial
        // value of 0 from ID_VARIABLES_NINGUNA.
        try {
            addPropiedad(variable = new JePropiedadList ("variable", this, 0, VARIABLES_NINGUNA));
        } catch (Exception ex) {
            Logger.getLogger(DatoHorario.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The two name fields are read-only and are refreshed by propiedadCambiada instead of
        // being typed by the user.
        addPropiedad(nombreComponente = new JePropiedadString("nombreComponente",  this, ""));
        addPropiedad(nombreVariable = new JePropiedadString("nombreVariable", this, ""));
        nombreComponente.setEditable(false);
        nombreVariable.setEditable(false);
        addPropiedad(idVariable = new JePropiedadInt("idVariable", this, 0));
    }


    /**
     * @return Proyecto POST CALENER.
     */
    public ProyectoTalroTra getProyectoPC () {
        // Throws ClassCastException if the owning project is any other JeProyecto type.
        return (ProyectoTalroTra) getProyecto();
    }

    @Override
    public void propiedadCambiada(JePropiedad propiedad) {
        // The parent handles the change first; after that, only changes to componente or variable
        // are handled here.
        super.propiedadCambiada(propiedad);
        
        if (propiedad.equals(componente)) {
            // Each branch sets the index to 0, stores the first id of the matching ID_ array and
            // then installs the matching labels.
            try {
                if (componente.getValor() instanceof PlantaEnfriadora) {
                    variable.setValor(0);
                    idVariable.setValor(ID_VARIABLES_ENFRIADORA[0]);
                    variable.setOpciones(VARIABLES_ENFRIADORA);
                }
                else if (componente.getValor() instanceof TorreRefrigeracion) {
                    variable.setValor(0);
                    idVariable.setValor(ID_VARIABLES_TORRE[0]);
                    variable.setOpciones(VARIABLES_TORRE);
                }
                else if (componente.getValor() instanceof Caldera) {
                    JePropiedadList calener = (JePropiedadList) getProyectoPC().getPropiedad("programaCalificacion");
                    // Program options are compared by value with ==. Under CALENER-GT a boiler
                    // offers two variables and under CALENER-VYP only one. With any other program
                    // the list and id stay as they were, though the names below are still
                    // refreshed.
                    if (calener.getValor() == calener.getValorOpcion("CALENER-GT")) {
                        variable.setValor(0);
                        idVariable.setValor(ID_VARIABLES_CALDERA [0]);
                        variable.setOpciones(VARIABLES_CALDERA);
                    }
                    else if (calener.getValor() == calener.getValorOpcion("CALENER-VYP")) {                        
                        variable.setValor(0);
                        idVariable.setValor(ID_VARIABLES_CALDERA_VYP [0]);
                        variable.setOpciones(VARIABLES_CALDERA_VYP);
                    }
                }
                else if (componente.getValor() instanceof Sistema) {
                    // Under CALENER-VYP a system has no variables of its own and falls back to the
                    // placeholder with id 0.
                    JePropiedadList calener = (JePropiedadList) getProyectoPC().getPropiedad("programaCalificacion");
                    if (calener.getValor() == calener.getValorOpcion("CALENER-GT")) {
                        variable.setValor(0);
                        idVariable.setValor(ID_VARIABLES_SISTEMA [0]);
                        variable.setOpciones(VARIABLES_SISTEMA);
                    }
                    else if (calener.getValor() == calener.getValorOpcion("CALENER-VYP")) {
                        variable.setValor(0);
                        idVariable.setValor(ID_VARIABLES_NINGUNA [0]);
                        variable.setOpciones(VARIABLES_NINGUNA);
                    }
                }
                else if (componente.getValor() instanceof EquipoIdeal) {
                    // Index 0 maps to id 1 and index 1 maps to id 2.
                    variable.setValor(0);
                    idVariable.setValor(ID_VARIABLES_EQUIPO_IDEAL [0]);
                    variable.setOpciones(VARIABLES_EQUIPO_IDEAL);
                }
                else if (componente.getValor() instanceof Espacio) {
                    // With any other program, a space leaves the list and id unchanged.
                    JePropiedadList calener = (JePropiedadList) getProyectoPC().getPropiedad("programaCalificacion");
                    // Las variables de espacio sólo existen en CALENER-VYP.
                    if (calener.getValor() == calener.getValorOpcion("CALENER-VYP")) {
                        variable.setValor(0);
                        idVariable.setValor(ID_VARIABLES_ESPACIO_VYP [0]);
                        variable.setOpciones(VARIABLES_ESPACIO_VYP);
                    }                    
                }
                else {
                    // Any other component, or a null reference, falls back to the single
                    // placeholder with id 0.
                    variable.setValor(0);
                    idVariable.setValor(ID_VARIABLES_NINGUNA [0]);
                    variable.setOpciones(VARIABLES_NINGUNA);
                }
                // Runs after every branch, including those that left the list untouched. The
                // variable name is the getOpcionesRecursos entry at the current index.
                nombreComponente.setValor(componente.toString());
                nombreVariable.setValor(variable.getOpcionesRecursos().get(variable.getValor()));
            } catch (Exception ex) {
                // Any exception is logged at SEVERE, and the updates after the failing step are
                // skipped.
                Logger.getLogger(DatoHorario.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        else if (propiedad.equals(variable)) {
            try {
                // Maps the chosen index to its id through the ID_ array for the component's class,
                // testing classes in the same order as above.
                if (componente.getValor() instanceof PlantaEnfriadora) {
                    idVariable.setValor(ID_VARIABLES_ENFRIADORA[variable.getValor()]);
                }
                else if (componente.getValor() instanceof TorreRefrigeracion) {
                    idVariable.setValor(ID_VARIABLES_TORRE[variable.getValor()]);
                }
                else if (componente.getValor() instanceof Caldera) {
                    // Boilers always use ID_VARIABLES_CALDERA here, whatever the program. Under
                    // CALENER-VYP, index 0 still gives id 1, the same as
                    // ID_VARIABLES_CALDERA_VYP[0].
                    idVariable.setValor(ID_VARIABLES_CALDERA[variable.getValor()]);
                }
                else if (componente.getValor() instanceof Sistema) {
                    idVariable.setValor(ID_VARIABLES_SISTEMA[variable.getValor()]);
                }
                else if (componente.getValor() instanceof EquipoIdeal) {
                    idVariable.setValor(ID_VARIABLES_EQUIPO_IDEAL[variable.getValor()]);
                }
                else if (componente.getValor() instanceof Espacio
                        && getProyectoPC().getPropiedad("programaCalificacion").toString().equals("CALENER-VYP")) {
                    // Reached only when the program property's text equals CALENER-VYP; this is a
                    // string comparison, unlike the option-value checks above.
                    idVariable.setValor(ID_VARIABLES_ESPACIO_VYP[variable.getValor()]);
                }
                else {
                    // Spaces under any other program, and unrecognised components, get id 0.
                    idVariable.setValor(ID_VARIABLES_NINGUNA [0]);
                }

                // The name is refreshed from the same index that was just mapped to the id.
                nombreVariable.setValor(variable.getOpcionesRecursos().get(variable.getValor()));
            } catch (Exception ex) {
                Logger.getLogger(DatoHorario.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }



}
