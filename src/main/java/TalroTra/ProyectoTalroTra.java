/*
 * Holds a building project's descriptive data, the coefficients that turn final energy into
 * primary energy and CO2 for electricity and each fuel, and the results of an energy rating. The
 * rating compares the project's components against stored reference values. The constructor
 * registers the data as named properties of the base project and sets their defaults, display
 * formats and which ones are left out of saving. crearEntidad builds components by type name, and
 * lecturaFinalizada runs after a project is read to rename it after its file and let
 * post-processing components finish. recalcularCalificacion sums the components' annual
 * consumption and emissions into Cli, Ilu and ACS partials for an original and a modified case,
 * divides them by floor area and turns them into letters through obtenerLetra. propiedadCambiada
 * keeps duplicate fuel coefficients in step and sets the housing flag that obtenerLetra reads.
 */
package TalroTra;

import TalroTra.componentes.Bomba;
import TalroTra.componentes.Caldera;
import TalroTra.componentes.ComponenteAdicional;
import TalroTra.componentes.ComponentePost;
import TalroTra.componentes.DatoHorario;
import TalroTra.componentes.EquipoIdeal;
import TalroTra.componentes.Espacio;
import TalroTra.componentes.PlantaEnfriadora;
import TalroTra.componentes.Sistema;
import TalroTra.componentes.TorreRefrigeracion;

import jEner.core.JeAplicacion;
import jEner.core.JeProyecto;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedad;
import jEner.core.propiedad.JePropiedadBoolean;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadString;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class ProyectoTalroTra extends JeProyecto{

    /**
     * Index i here is also the index into coefPriComb and coefEmiComb, whose arrays take their
     * length from this one. Entries 7 and 8 get the same defaults as 2 and 4, and
     * propiedadCambiada copies edits of 2 and 4 onto them.
     */
    public static final String[] TIPOS_COMB={"Ninguno","Gas Natural","Gasóleo","Fuel-oil","Carbón","GLP","Biomasa","Gasoleo","Carbon"};//los dos últimos repiten Gasóleo y Carbón sin tilde
    /**
     * Entry 0 selects the electricity coefficients in getCoefPriEner and getCoefEmiEner. Every
     * other entry names the same fuel as TIPOS_COMB at that index, so the list value is used
     * directly as an index into the fuel coefficient arrays.
     */
    public static final String[] TIPOS_ENERGIA={"Electricidad","Gas Natural","Gasóleo","Fuel-oil","Carbón","GLP","Biomasa","Gasoleo","Carbon"};
    /**
     * Choices for filtroCompOriginales; changing the selection makes propiedadCambiada reload the
     * application's table of original components.
     */
    public static final String[] FILTRO_COMP_ORIGINALES={"Todos","Enfriadoras","Calderas","Bombas","Torres de refrigeración",
                                                            "Sistemas","Espacios","Equipos ideales"};
    public static final String[] PROGRAMA_CALIFICACION={"CALENER-GT","CALENER-VYP","Otros"};

    /**
     * Static, so the image is loaded once for the class and shared as the icon of every project
     * instance.
     */
    private static final ImageIcon ICONO_EDIFICIO = JeUtil.cargarImagen("/TalroTra/imagenes/edificio.png");

    /**
     * Display-only selection: it is registered as a property, but the constructor excludes it from
     * saving.
     */
    private JePropiedadList filtroCompOriginales;
    
    private JePropiedadString nombreProyOriginal;
    private JePropiedadString comunidadAutonoma;
    private JePropiedadString localidad;
    private JePropiedadString fechaOriginal;
    private JePropiedadString areaAcondicionada;
    private JePropiedadString areaNoAcondicionada;
    private JePropiedadString autorCalificacion;
    /**
     * Four ascending thresholds, read only when esVivienda is true, that split the graded value
     * into letters A to E in obtenerLetra.
     */
    private JePropiedadFloat[] limEtiqueta;
    private JePropiedadString tipoEdificio;
    private JePropiedadList programaCalificacion;//0 para calener-gt,1 calener-vyp y 2 otros


    /**
     * Plain field, not a property, so it is neither saved nor loaded. It changes only when
     * propiedadCambiada sees tipoEdificio change. It decides both which letters
     * recalcularCalificacion computes and how obtenerLetra grades them.
     */
    private boolean esVivienda = false;//saber si se califica con limEtiqueta[0-3] o con la fraccion
 
    /**
     * Both image paths are set by recalcularCalificacion from the total letters and are not saved,
     * so they hold "-" until the first recalculation.
     */
    private JePropiedadString etiquetaOriginal;//ruta de la imagen de la etiqueta
    private JePropiedadString etiquetaModificada;//ruta de la imagen de la etiqueta

    //coeficientes
    private JePropiedadFloat coefPriElec;//cant de ene prima en referencia a un kWh
    private JePropiedadFloat coefEmiElec;//emisiones por kWh eléctrico
    /**
     * Indexed by a fuel list value through getCoefPriComb and getCoefEmiComb; index 0 has a
     * default of 0 in both arrays.
     */
    private JePropiedadFloat[] coefPriComb;//energia primaria / energia util de cada combustible
    private JePropiedadFloat[] coefEmiComb;//emisiones de CO2 / kWh de cada combustible


    //calificacion
    JePropiedadFloat areaSuelo;

    /**
     * The Ori totals are sums of the per-area Ori partials, so they are per area as well. None of
     * the Ori values is saved.
     */
    JePropiedadFloat emisOriTot;//emisiones totales al año originales
    JePropiedadFloat eFinOriTot;//energia final
    JePropiedadFloat ePriOriTot;//energia primaria
    //parciales originales
    JePropiedadFloat emisOriCli;
    /**
     * The partials are accumulated from component annual values in recalcularCalificacion and then
     * divided by areaSuelo.
     */
    JePropiedadFloat eFinOriCli;
    JePropiedadFloat ePriOriCli;
    JePropiedadFloat emisOriIlu;
    JePropiedadFloat eFinOriIlu;
    JePropiedadFloat ePriOriIlu;
    JePropiedadFloat emisOriACS;
    JePropiedadFloat eFinOriACS;
    JePropiedadFloat ePriOriACS;
    //etiquetas
    JePropiedadString caliOriTot;
    /**
     * Each holds a letter from obtenerLetra, or "-" when no letter applies.
     */
    JePropiedadString caliOriCli;
    JePropiedadString caliOriIlu;
    JePropiedadString caliOriACS;
    //indices
    JePropiedadFloat indiOriTot;
    /**
     * Outside housing mode, obtenerLetra writes the ratio to the reference value into these
     * indices. They are set to 0 when the reference is 0.
     */
    JePropiedadFloat indiOriCli;
    JePropiedadFloat indiOriIlu;
    JePropiedadFloat indiOriACS;


    /**
     * Modified case: built like the original one, but only components whose activo flag is true
     * count, plus every ComponenteAdicional.
     */
    JePropiedadFloat emisModTot;//emisiones totales al año modificados
    JePropiedadFloat eFinModTot;//energia final
    JePropiedadFloat ePriModTot;//energia primaria
    //parciales modificados
    JePropiedadFloat emisModCli;
    JePropiedadFloat eFinModCli;
    JePropiedadFloat ePriModCli;
    JePropiedadFloat emisModIlu;
    JePropiedadFloat eFinModIlu;
    JePropiedadFloat ePriModIlu;
    JePropiedadFloat emisModACS;
    JePropiedadFloat eFinModACS;
    JePropiedadFloat ePriModACS;
    //etiquetas
    JePropiedadString caliModTot;
    JePropiedadString caliModCli;
    JePropiedadString caliModIlu;
    JePropiedadString caliModACS;
    //indices
    JePropiedadFloat indiModTot;
    JePropiedadFloat indiModCli;
    JePropiedadFloat indiModIlu;
    JePropiedadFloat indiModACS;

    /**
     * The reference values are neither reset nor computed in this class. recalcularCalificacion
     * reads emisRef values as they stand, and unlike the Ori and Mod results they stay savable.
     */
    JePropiedadFloat emisRefTot;//emisiones totales al año de referencia
    JePropiedadFloat eFinRefTot;//energia final
    JePropiedadFloat ePriRefTot;//energia primaria
    //parciales de referencia
    JePropiedadFloat emisRefCli;
    JePropiedadFloat eFinRefCli;
    JePropiedadFloat ePriRefCli;
    JePropiedadFloat emisRefIlu;
    JePropiedadFloat eFinRefIlu;
    JePropiedadFloat ePriRefIlu;
    JePropiedadFloat emisRefACS;
    JePropiedadFloat eFinRefACS;
    JePropiedadFloat ePriRefACS;


     /**
      * Each property is created with its field name as its name and registered through
      * addPropiedad. Text defaults to "-" and numbers to 0 unless set otherwise below.
      */
     public ProyectoTalroTra(JeAplicacion aplicacion){
        super(aplicacion);
        
        addArchivoRecursos("TalroTra/ProyectoTalroTra");
        setIcono(ICONO_EDIFICIO);

        addPropiedad(nombreProyOriginal=new JePropiedadString("nombreProyOriginal",this,"-"));
        addPropiedad(comunidadAutonoma=new JePropiedadString("comunidadAutonoma",this,"-"));
        addPropiedad(localidad=new JePropiedadString("localidad",this,"-"));
        addPropiedad(fechaOriginal=new JePropiedadString("fechaOriginal",this,"-"));
        addPropiedad(areaAcondicionada=new JePropiedadString("areaAcondicionada",this,"-"));
        addPropiedad(areaNoAcondicionada=new JePropiedadString("areaNoAcondicionada",this,"-"));
        addPropiedad(autorCalificacion=new JePropiedadString("autorCalificacion",this,"-"));
        // Defaults to a non-housing type, so the initial esVivienda of false agrees with it.
        addPropiedad(tipoEdificio=new JePropiedadString("tipoEdificio",this,"Terciario"));
        // If creating the list fails, the error is logged, programaCalificacion stays null and
        // construction carries on.
        try{
            addPropiedad(programaCalificacion=new JePropiedadList("programaCalificacion",this,0,PROGRAMA_CALIFICACION));
        }catch(Exception ex){
            Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
        }

        addPropiedad(etiquetaOriginal=new JePropiedadString("etiquetaOriginal",this,"-"));
        addPropiedad(etiquetaModificada=new JePropiedadString("etiquetaModificada",this,"-"));
        etiquetaOriginal.setGuardable(false);
        etiquetaModificada.setGuardable(false);
        // Index 0 is the A/B boundary through index 3 the D/E boundary, all starting at 0.
        limEtiqueta=new JePropiedadFloat[4];//limites de las letras para viviendas
        for(int i=0;i<limEtiqueta.length;i++)addPropiedad(limEtiqueta[i]=new JePropiedadFloat("limEtiqueta_"+i,this,0.0f));

        //coeficientes

        addPropiedad(coefPriElec=new JePropiedadFloat("coefPriElec",this,2.603f));
        // The electricity coefficients get their defaults right here. Each fuel pair starts at 0
        // and receives its default in the block below.
        addPropiedad(coefEmiElec=new JePropiedadFloat("coefEmiElec",this,0.649f));
        // Both arrays take their length from TIPOS_COMB, so TIPOS_COMB and the hard-coded indices
        // 0 to 8 below must change together.
        coefPriComb=new JePropiedadFloat[TIPOS_COMB.length];//se tiene un coeficiente para cada uno de los posibles combustibles
        coefEmiComb=new JePropiedadFloat[TIPOS_COMB.length];
        for(int i=0;i<TIPOS_COMB.length;i++){
            addPropiedad(coefPriComb[i]=new JePropiedadFloat("coefPriComb_"+i,this,0.0f));
            addPropiedad(coefEmiComb[i]=new JePropiedadFloat("coefEmiComb_"+i,this,0.0f));
        }
        // The filter list and the fuel defaults share one try block. A failure creating the list
        // would skip every fuel default and leave them all at 0.
        try {
            addPropiedad(filtroCompOriginales=new JePropiedadList("filtroCompOriginales",this,0,FILTRO_COMP_ORIGINALES));
            filtroCompOriginales.setGuardable(false);

            // Defaults by TIPOS_COMB index. Indices 7 and 8 repeat the values of 2 and 4 because
            // they name the same fuels.
            coefPriComb[0].setValor(0.000f);
            coefPriComb[1].setValor(1.011f);
            coefPriComb[2].setValor(1.081f);
            coefPriComb[3].setValor(1.081f);
            coefPriComb[4].setValor(1.000f);
            coefPriComb[5].setValor(1.081f);
            coefPriComb[6].setValor(1.000f);
            coefPriComb[7].setValor(1.081f);
            coefPriComb[8].setValor(1.000f);
            coefEmiComb[0].setValor(0.000f);
            coefEmiComb[1].setValor(0.204f);
            coefEmiComb[2].setValor(0.287f);
            coefEmiComb[3].setValor(0.280f);
            coefEmiComb[4].setValor(0.347f);
            coefEmiComb[5].setValor(0.244f);
            coefEmiComb[6].setValor(0.000f);
            coefEmiComb[7].setValor(0.287f);
            coefEmiComb[8].setValor(0.347f);
        } catch (Exception ex) {
            Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
        }



        // areaSuelo divides every partial in recalcularCalificacion; unlike the rating results, it
        // is saved.
        addPropiedad(areaSuelo=new JePropiedadFloat("areaSuelo",this,0.0f));

        // Result properties for the original, modified and reference cases, all starting at 0 or
        // "-".
        addPropiedad(emisOriTot=new JePropiedadFloat("emisOriTot",this,0.0f));
        addPropiedad(eFinOriTot=new JePropiedadFloat("eFinOriTot",this,0.0f));
        addPropiedad(ePriOriTot=new JePropiedadFloat("ePriOriTot",this,0.0f));
        addPropiedad(emisOriCli=new JePropiedadFloat("emisOriCli",this,0.0f));
        addPropiedad(eFinOriCli=new JePropiedadFloat("eFinOriCli",this,0.0f));
        addPropiedad(ePriOriCli=new JePropiedadFloat("ePriOriCli",this,0.0f));
        addPropiedad(emisOriIlu=new JePropiedadFloat("emisOriIlu",this,0.0f));
        addPropiedad(eFinOriIlu=new JePropiedadFloat("eFinOriIlu",this,0.0f));
        addPropiedad(ePriOriIlu=new JePropiedadFloat("ePriOriIlu",this,0.0f));
        addPropiedad(emisOriACS=new JePropiedadFloat("emisOriACS",this,0.0f));
        addPropiedad(eFinOriACS=new JePropiedadFloat("eFinOriACS",this,0.0f));
        addPropiedad(ePriOriACS=new JePropiedadFloat("ePriOriACS",this,0.0f));
        addPropiedad(caliOriTot=new JePropiedadString("caliOriTot",this,"-"));
        addPropiedad(caliOriCli=new JePropiedadString("caliOriCli",this,"-"));
        addPropiedad(caliOriIlu=new JePropiedadString("caliOriIlu",this,"-"));
        addPropiedad(caliOriACS=new JePropiedadString("caliOriACS",this,"-"));
        addPropiedad(indiOriTot= new JePropiedadFloat ("indiOriTot",this,0.0f));
        addPropiedad(indiOriCli= new JePropiedadFloat ("indiOriCli",this,0.0f));
        addPropiedad(indiOriIlu= new JePropiedadFloat ("indiOriIlu",this,0.0f));
        addPropiedad(indiOriACS= new JePropiedadFloat ("indiOriACS",this,0.0f));

        addPropiedad(emisModTot=new JePropiedadFloat("emisModTot",this,0.0f));
        addPropiedad(eFinModTot=new JePropiedadFloat("eFinModTot",this,0.0f));
        addPropiedad(ePriModTot=new JePropiedadFloat("ePriModTot",this,0.0f));
        addPropiedad(emisModCli=new JePropiedadFloat("emisModCli",this,0.0f));
        addPropiedad(eFinModCli=new JePropiedadFloat("eFinModCli",this,0.0f));
        addPropiedad(ePriModCli=new JePropiedadFloat("ePriModCli",this,0.0f));
        addPropiedad(emisModIlu=new JePropiedadFloat("emisModIlu",this,0.0f));
        addPropiedad(eFinModIlu=new JePropiedadFloat("eFinModIlu",this,0.0f));
        addPropiedad(ePriModIlu=new JePropiedadFloat("ePriModIlu",this,0.0f));
        addPropiedad(emisModACS=new JePropiedadFloat("emisModACS",this,0.0f));
        addPropiedad(eFinModACS=new JePropiedadFloat("eFinModACS",this,0.0f));
        addPropiedad(ePriModACS=new JePropiedadFloat("ePriModACS",this,0.0f));
        addPropiedad(caliModTot=new JePropiedadString("caliModTot",this,"-"));
        addPropiedad(caliModCli=new JePropiedadString("caliModCli",this,"-"));
        addPropiedad(caliModIlu=new JePropiedadString("caliModIlu",this,"-"));
        addPropiedad(caliModACS=new JePropiedadString("caliModACS",this,"-"));
        addPropiedad(indiModTot= new JePropiedadFloat ("indiModTot",this,0.0f));
        addPropiedad(indiModCli= new JePropiedadFloat ("indiModCli",this,0.0f));
        addPropiedad(indiModIlu= new JePropiedadFloat ("indiModIlu",this,0.0f));
        addPropiedad(indiModACS= new JePropiedadFloat ("indiModACS",this,0.0f));

        // The reference set has no letters or indices of its own. Only its emisRef values are
        // read, as divisors in obtenerLetra.
        addPropiedad(emisRefTot=new JePropiedadFloat("emisRefTot",this,0.0f));
        addPropiedad(eFinRefTot=new JePropiedadFloat("eFinRefTot",this,0.0f));
        addPropiedad(ePriRefTot=new JePropiedadFloat("ePriRefTot",this,0.0f));
        addPropiedad(emisRefCli=new JePropiedadFloat("emisRefCli",this,0.0f));
        addPropiedad(eFinRefCli=new JePropiedadFloat("eFinRefCli",this,0.0f));
        addPropiedad(ePriRefCli=new JePropiedadFloat("ePriRefCli",this,0.0f));
        addPropiedad(emisRefIlu=new JePropiedadFloat("emisRefIlu",this,0.0f));
        addPropiedad(eFinRefIlu=new JePropiedadFloat("eFinRefIlu",this,0.0f));
        addPropiedad(ePriRefIlu=new JePropiedadFloat("ePriRefIlu",this,0.0f));
        addPropiedad(emisRefACS=new JePropiedadFloat("emisRefACS",this,0.0f));
        addPropiedad(eFinRefACS=new JePropiedadFloat("eFinRefACS",this,0.0f));
        addPropiedad(ePriRefACS=new JePropiedadFloat("ePriRefACS",this,0.0f));


        //Los resultados calculados de la "Calificacion" no se guardan
        emisOriTot.setGuardable(false);
        eFinOriTot.setGuardable(false);
        ePriOriTot.setGuardable(false);
        emisOriCli.setGuardable(false);
        eFinOriCli.setGuardable(false);
        ePriOriCli.setGuardable(false);
        emisOriIlu.setGuardable(false);
        eFinOriIlu.setGuardable(false);
        ePriOriIlu.setGuardable(false);
        emisOriACS.setGuardable(false);
        eFinOriACS.setGuardable(false);
        ePriOriACS.setGuardable(false);
        caliOriTot.setGuardable(false);
        caliOriCli.setGuardable(false);
        caliOriIlu.setGuardable(false);
        caliOriACS.setGuardable(false);
        indiOriTot.setGuardable(false);
        indiOriCli.setGuardable(false);
        indiOriIlu.setGuardable(false);
        indiOriACS.setGuardable(false);

        // Same exclusion for the modified results. The Ref properties are not excluded, so they
        // stay saved with the project.
        emisModTot.setGuardable(false);
        eFinModTot.setGuardable(false);
        ePriModTot.setGuardable(false);
        emisModCli.setGuardable(false);
        eFinModCli.setGuardable(false);
        ePriModCli.setGuardable(false);
        emisModIlu.setGuardable(false);
        eFinModIlu.setGuardable(false);
        ePriModIlu.setGuardable(false);
        emisModACS.setGuardable(false);
        eFinModACS.setGuardable(false);
        ePriModACS.setGuardable(false);
        caliModTot.setGuardable(false);
        caliModCli.setGuardable(false);
        caliModIlu.setGuardable(false);
        caliModACS.setGuardable(false);
        indiModTot.setGuardable(false);
        indiModCli.setGuardable(false);
        indiModIlu.setGuardable(false);
        indiModACS.setGuardable(false);

        // Formats only control display: one decimal for the area, two for energy and emissions.
        // Letters and indices keep their default format.
        areaSuelo.setFormato("0.0");
        
        emisOriTot.setFormato("0.00");
        eFinOriTot.setFormato("0.00");
        ePriOriTot.setFormato("0.00");
        emisOriCli.setFormato("0.00");
        eFinOriCli.setFormato("0.00");
        ePriOriCli.setFormato("0.00");
        emisOriIlu.setFormato("0.00");
        eFinOriIlu.setFormato("0.00");
        ePriOriIlu.setFormato("0.00");
        emisOriACS.setFormato("0.00");
        eFinOriACS.setFormato("0.00");
        ePriOriACS.setFormato("0.00");


        emisModTot.setFormato("0.00");
        eFinModTot.setFormato("0.00");
        ePriModTot.setFormato("0.00");
        emisModCli.setFormato("0.00");
        eFinModCli.setFormato("0.00");
        ePriModCli.setFormato("0.00");
        emisModIlu.setFormato("0.00");
        eFinModIlu.setFormato("0.00");
        ePriModIlu.setFormato("0.00");
        emisModACS.setFormato("0.00");
        eFinModACS.setFormato("0.00");
        ePriModACS.setFormato("0.00");


        emisRefTot.setFormato("0.00");
        eFinRefTot.setFormato("0.00");
        ePriRefTot.setFormato("0.00");
        emisRefCli.setFormato("0.00");
        eFinRefCli.setFormato("0.00");
        ePriRefCli.setFormato("0.00");
        emisRefIlu.setFormato("0.00");
        eFinRefIlu.setFormato("0.00");
        ePriRefIlu.setFormato("0.00");
        emisRefACS.setFormato("0.00");
        eFinRefACS.setFormato("0.00");
        ePriRefACS.setFormato("0.00");



        // Adds the application's guardar and cerrarProyecto actions to the project menu, each
        // labelled with the resource of the same name.
        addMenuAccion(getAplicacion().getRecurso("guardar"),null,null,getAplicacion().getAccion("guardar"),-1);
        addMenuAccion(getAplicacion().getRecurso("cerrarProyecto"),null,null,getAplicacion().getAccion("cerrarProyecto"),-1);

    }
    /**
     * Type names are matched exactly and case-sensitively. An unmatched name adds nothing and
     * raises no error, and a null name throws NullPointerException at the first equals.
     * GrupoEntidades, DatoHorario and ComponenteAdicional aside, these are the types whose annual
     * values recalcularCalificacion sums; ComponenteAdicional is summed with its own property
     * names.
     */
    public void crearEntidad(String tipo){//se añade una entidad segun su tipo al proyecto
        if (tipo.equals("GrupoEntidades")){
            addEntidad(new GrupoEntidades(this));
        }else if (tipo.equals("PlantaEnfriadora")){
            addEntidad(new PlantaEnfriadora(this));
        }else if (tipo.equals("Caldera")){
            addEntidad(new Caldera(this));
        }else if (tipo.equals("Espacio")){
            addEntidad(new Espacio(this));
        }else if (tipo.equals("Sistema")){
            addEntidad(new Sistema(this));
        }else if (tipo.equals("TorreRefrigeracion")){
            addEntidad(new TorreRefrigeracion(this));
        }else if (tipo.equals("Bomba")){
            addEntidad(new Bomba(this));
        }else if (tipo.equals("ComponenteAdicional")){
            addEntidad(new ComponenteAdicional(this));
        }else if (tipo.equals("DatoHorario")){
            addEntidad(new DatoHorario(this));
        }else if (tipo.equals("EquipoIdeal")){
            addEntidad(new EquipoIdeal(this));
        }
    }

    /**
     * Runs once a project has been read. The project name is the file name up to its first dot, so
     * "obra.v2.xml" gives "obra". A file name without a dot makes indexOf return -1 and substring
     * throw.
     */
    public void lecturaFinalizada() {
        String nombreArchivo=getArchivoXml().getName().substring(0,getArchivoXml().getName().indexOf("."));
        if (!nombreArchivo.equals(toString()))setNombre(nombreArchivo);
        // Each ComponentePost entity gets its own lecturaFinalizada call, in entity order; other
        // entities are skipped.
        for (int i=0;i<getNumEntidades();i++){
            if (getEntidad(i) instanceof ComponentePost) ((ComponentePost)getEntidad(i)).lecturaFinalizada();
        }
        // It comes after the rename and the component hooks, so changes they make do not leave the
        // project marked as modified.
        setGuardado(true);//el proyecto recien leido queda sin cambios pendientes
        
    }

    /**
     * Uses the selected list index directly, so a list value past the last TIPOS_COMB index throws
     * ArrayIndexOutOfBoundsException.
     */
    public float getCoefPriComb(JePropiedadList tipoComb){
        return coefPriComb[tipoComb.getValor()].getValor();
    }
    public float getCoefEmiComb(JePropiedadList tipoComb){
        return coefEmiComb[tipoComb.getValor()].getValor();

    }
    /**
     * For a list over TIPOS_ENERGIA, value 0 is electricity. Any other value reuses the fuel
     * coefficient at the same index, e.g. 2 gives coefPriComb[2], so coefPriComb[0] is never
     * reached through this method.
     */
    public float getCoefPriEner(JePropiedadList tipoEner){
        if (tipoEner.getValor()==0){//si es electricidad
            return getCoefPriElec();
        }
        else{
            return getCoefPriComb(tipoEner);
        }
    }
    /**
     * Same choice as getCoefPriEner, but returning emission coefficients.
     */
    public float getCoefEmiEner(JePropiedadList tipoEner){
        if (tipoEner.getValor()==0){//si es electricidad
            return getCoefEmiElec();
        }
        else{
            return getCoefEmiComb(tipoEner);
        }
    }
    public float getCoefPriElec(){
        return coefPriElec.getValor();
    }
    public float getCoefEmiElec(){
        return coefEmiElec.getValor();

    }

    /**
     * Reacts to single property changes. A filter change reloads the application's
     * original-components table, which needs getAplicacion() to be an AplicacionTalroTra;
     * otherwise the ClassCastException only reaches the log.
     */
    public void propiedadCambiada(JePropiedad propiedad) {
        try{
            if (propiedad.equals(filtroCompOriginales)){
                ((AplicacionTalroTra)getAplicacion()).cargarTablaCompOriginales(this);
            }else if (propiedad.equals(coefPriComb[2])){
                coefPriComb[7].setValor(coefPriComb[2].getValor());
            }else if (propiedad.equals(coefPriComb[4])){
                coefPriComb[8].setValor(coefPriComb[4].getValor());
            }
            else if (propiedad.equals(coefEmiComb[2])){
                coefEmiComb[7].setValor(coefEmiComb[2].getValor());
            }else if (propiedad.equals(coefEmiComb[4])){
                coefEmiComb[8].setValor(coefEmiComb[4].getValor());
            }else if (propiedad.equals(tipoEdificio)){//para saber si se tiene que calcular eficiencia fraccion o letra de eficiencia real en las versiones vivienda
                if (tipoEdificio.getValor().equals("Vivienda unifamiliar")||tipoEdificio.getValor().equals("Vivienda en bloque")){
                    esVivienda = true;
                }else esVivienda=false;
            }
        }catch (Exception ex){
            Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    /**
     * Rebuilds every Ori and Mod result in a fixed order: reset the accumulators, add each
     * component's annual totals, divide the partials by areaSuelo, sum partials into totals, then
     * grade and pick label images. Totals come after the division so they are already per area,
     * and letters need the totals. Any exception, such as a component property of another type
     * than the cast expects, jumps to the catch and leaves the results as far as they had got.
     */
    public void recalcularCalificacion(){
        try {

            // Accumulators restart at 0 so a repeated run does not add onto earlier results.
            // Totals need no reset because they are overwritten below, and Ref values are not
            // touched.
            emisOriTot.setValor(0.0f);
            eFinOriTot.setValor(0.0f);
            ePriOriTot.setValor(0.0f);
            emisOriCli.setValor(0.0f);
            eFinOriCli.setValor(0.0f);
            ePriOriCli.setValor(0.0f);
            emisOriIlu.setValor(0.0f);
            eFinOriIlu.setValor(0.0f);
            ePriOriIlu.setValor(0.0f);
            emisOriACS.setValor(0.0f);
            eFinOriACS.setValor(0.0f);
            ePriOriACS.setValor(0.0f);

            emisModTot.setValor(0.0f);
            eFinModTot.setValor(0.0f);
            ePriModTot.setValor(0.0f);
            emisModCli.setValor(0.0f);
            eFinModCli.setValor(0.0f);
            ePriModCli.setValor(0.0f);
            emisModIlu.setValor(0.0f);
            eFinModIlu.setValor(0.0f);
            ePriModIlu.setValor(0.0f);
            emisModACS.setValor(0.0f);
            eFinModACS.setValor(0.0f);
            ePriModACS.setValor(0.0f);


            // Every entity counts toward the original case; only those whose activo property is
            // true also count toward the modified case. The first instanceof branch that matches
            // decides the partial, and entities of other types add nothing.
            for(int i=0;i<getNumEntidades();i++){
                if (getEntidad(i)instanceof Bomba){//se suman los valores anuales de cada componente
                    // Components are read through the property names enerFinAnu, enerPriAnu and
                    // emisionesAnu, cast to JePropiedadFloat, with activo cast to
                    // JePropiedadBoolean.
                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }

                }else if (getEntidad(i)instanceof PlantaEnfriadora){
                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }
                }else if (getEntidad(i)instanceof TorreRefrigeracion){
                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }

                }else if (getEntidad(i)instanceof Sistema){
                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());

                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }

                }else if(getEntidad(i)instanceof Espacio){//los espacios cuentan como iluminacion
                    // Espacio values feed the Ilu partials instead of Cli.
                    eFinOriIlu.setValor(eFinOriIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriIlu.setValor(ePriOriIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriIlu.setValor(emisOriIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());

                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModIlu.setValor(eFinModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModIlu.setValor(ePriModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModIlu.setValor(emisModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }

                }else if(getEntidad(i) instanceof Caldera){//el consumo se reparte entre calefaccion y ACS segun sus demandas
                    // The demands only set the split; the consumption itself comes from the same
                    // three annual properties as for other components.
                    float demACS=((JePropiedadFloat)getEntidad(i).getPropiedad("demandaACSAnu")).getValor();
                    float demCal=((JePropiedadFloat)getEntidad(i).getPropiedad("demandaCalAnu")).getValor();

                    // Share of the boiler's annual consumption charged to heating. For example,
                    // demCal 300 and demACS 100 give fraCal 0.75, so 1000 kWh of enerFinAnu puts
                    // 750 into the climate partial and 250 into the ACS partial. With no demand at
                    // all, the whole consumption goes to the climate partial.
                    float fraCal=(demCal+demACS)!=0 ? demCal/(demCal+demACS) : 1.0f;

                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor()*fraCal);
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor()*fraCal);
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor()*fraCal);
                   
                    // An inactive boiler keeps both its Cli share here and its ACS share below out
                    // of the modified case.
                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor()*fraCal);
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor()*fraCal);
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor()*fraCal);
                    }

                    // The ACS share is the remainder, so Cli and ACS together receive the whole
                    // consumption. With no demand at all, fraACS is 0.
                    float fraACS=1.0f-fraCal;
                    eFinOriACS.setValor(eFinOriACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor()*fraACS);
                    ePriOriACS.setValor(ePriOriACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor()*fraACS);
                    emisOriACS.setValor(emisOriACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor()*fraACS);
                   

                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModACS.setValor(eFinModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor()*fraACS);
                        ePriModACS.setValor(ePriModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor()*fraACS);
                        emisModACS.setValor(emisModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor()*fraACS);
                    }

                }else if(getEntidad(i) instanceof EquipoIdeal){

                    eFinOriCli.setValor(eFinOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                    ePriOriCli.setValor(ePriOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                    emisOriCli.setValor(emisOriCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());

                    if(((JePropiedadBoolean)getEntidad(i).getPropiedad("activo")).getValor()){
                        eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerFinAnu")).getValor());
                        ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("enerPriAnu")).getValor());
                        emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisionesAnu")).getValor());
                    }

                }else if(getEntidad(i) instanceof ComponenteAdicional){
                    // ComponenteAdicional feeds only the modified case and is added without any
                    // activo check. Its Ref and Cal values both go to Cli, while Ilu and Acs go to
                    // their own partials.
                    eFinModCli.setValor(eFinModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("eFinRef")).getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("eFinCal")).getValor());
                    eFinModIlu.setValor(eFinModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("eFinIlu")).getValor());
                    eFinModACS.setValor(eFinModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("eFinAcs")).getValor());
                    ePriModCli.setValor(ePriModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("ePriRef")).getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("ePriCal")).getValor());
                    ePriModIlu.setValor(ePriModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("ePriIlu")).getValor());
                    ePriModACS.setValor(ePriModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("ePriAcs")).getValor());
                    emisModCli.setValor(emisModCli.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisRef")).getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisCal")).getValor());
                    emisModIlu.setValor(emisModIlu.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisIlu")).getValor());
                    emisModACS.setValor(emisModACS.getValor()+((JePropiedadFloat)getEntidad(i).getPropiedad("emisAcs")).getValor());
                }
            }
            //se pasa todo a unidades de area (metros cuadrados)
            emisOriCli.setValor(emisOriCli.getValor()/areaSuelo.getValor());
            // Dividing before the totals makes the totals per area too. With areaSuelo at 0, float
            // division gives infinity, or NaN for a zero sum, instead of throwing.
            eFinOriCli.setValor(eFinOriCli.getValor()/areaSuelo.getValor());
            ePriOriCli.setValor(ePriOriCli.getValor()/areaSuelo.getValor());
            emisOriIlu.setValor(emisOriIlu.getValor()/areaSuelo.getValor());
            eFinOriIlu.setValor(eFinOriIlu.getValor()/areaSuelo.getValor());
            ePriOriIlu.setValor(ePriOriIlu.getValor()/areaSuelo.getValor());
            emisOriACS.setValor(emisOriACS.getValor()/areaSuelo.getValor());
            eFinOriACS.setValor(eFinOriACS.getValor()/areaSuelo.getValor());
            ePriOriACS.setValor(ePriOriACS.getValor()/areaSuelo.getValor());

            emisModCli.setValor(emisModCli.getValor()/areaSuelo.getValor());
            eFinModCli.setValor(eFinModCli.getValor()/areaSuelo.getValor());
            ePriModCli.setValor(ePriModCli.getValor()/areaSuelo.getValor());
            emisModIlu.setValor(emisModIlu.getValor()/areaSuelo.getValor());
            eFinModIlu.setValor(eFinModIlu.getValor()/areaSuelo.getValor());
            ePriModIlu.setValor(ePriModIlu.getValor()/areaSuelo.getValor());
            emisModACS.setValor(emisModACS.getValor()/areaSuelo.getValor());
            eFinModACS.setValor(eFinModACS.getValor()/areaSuelo.getValor());
            ePriModACS.setValor(ePriModACS.getValor()/areaSuelo.getValor());

            //se suman los parciales para conseguir los totales


            eFinOriTot.setValor(eFinOriCli.getValor()+eFinOriIlu.getValor()+eFinOriACS.getValor());
            // Ref totals are not rebuilt from the Ref partials; emisRefTot is used as stored.
            eFinModTot.setValor(eFinModCli.getValor()+eFinModIlu.getValor()+eFinModACS.getValor());

            ePriOriTot.setValor(ePriOriCli.getValor()+ePriOriIlu.getValor()+ePriOriACS.getValor());
            ePriModTot.setValor(ePriModCli.getValor()+ePriModIlu.getValor()+ePriModACS.getValor());

            emisOriTot.setValor(emisOriCli.getValor()+emisOriIlu.getValor()+emisOriACS.getValor());
            emisModTot.setValor(emisModCli.getValor()+emisModIlu.getValor()+emisModACS.getValor());



            //letra de calificación original
            if (esVivienda){//si es vivienda la etiqueta sera para el total
                // In housing mode the partial letters become "-" and only the total is graded,
                // against limEtiqueta. The indiOri values are not written in that mode and keep
                // their previous values.
                caliOriCli.setValor("-");
                caliOriIlu.setValor("-");
                caliOriACS.setValor("-");
                caliOriTot.setValor(obtenerLetra(emisOriTot,emisRefTot,indiOriTot));
            }else {//si no es vivienda se calcularan las etiquetas por separado
                // Each partial is graded against the reference partial of the same kind, and the
                // total against emisRefTot.
                caliOriCli.setValor(obtenerLetra(emisOriCli,emisRefCli,indiOriCli));
                caliOriIlu.setValor(obtenerLetra(emisOriIlu,emisRefIlu,indiOriIlu));
                caliOriACS.setValor(obtenerLetra(emisOriACS,emisRefACS,indiOriACS));
                caliOriTot.setValor(obtenerLetra(emisOriTot,emisRefTot,indiOriTot));
            }
            // Each letter, "-" included, has its own image.
            if (caliOriTot.getValor().equals("A")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_A.jpg");
            else if (caliOriTot.getValor().equals("B")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_B.jpg");
            else if (caliOriTot.getValor().equals("C")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_C.jpg");
            else if (caliOriTot.getValor().equals("D")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_D.jpg");
            else if (caliOriTot.getValor().equals("E")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_E.jpg");
            else if (caliOriTot.getValor().equals("F")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_F.jpg");
            else if (caliOriTot.getValor().equals("G")) etiquetaOriginal.setValor("PDF/EtiquetaOriginal_G.jpg");
            else etiquetaOriginal.setValor("PDF/EtiquetaOriginal_-.jpg");

            //letra de calificación modificada
            if (esVivienda){//si es vivienda la etiqueta sera para el total
                // The modified case is graded against the same reference values as the original,
                // so the two letters can be compared.
                caliModCli.setValor("-");
                caliModIlu.setValor("-");
                caliModACS.setValor("-");
                caliModTot.setValor(obtenerLetra(emisModTot,emisRefTot,indiModTot));
            }else {//si no es vivienda se calcularan las etiquetas por separado
                caliModCli.setValor(obtenerLetra(emisModCli,emisRefCli,indiModCli));
                caliModIlu.setValor(obtenerLetra(emisModIlu,emisRefIlu,indiModIlu));
                caliModACS.setValor(obtenerLetra(emisModACS,emisRefACS,indiModACS));
                caliModTot.setValor(obtenerLetra(emisModTot,emisRefTot,indiModTot));
            }
            // Any value other than A to G, "-" included, falls through to the "-" image.
            if (caliModTot.getValor().equals("A")) etiquetaModificada.setValor("PDF/EtiquetaModificada_A.jpg");
            else if (caliModTot.getValor().equals("B")) etiquetaModificada.setValor("PDF/EtiquetaModificada_B.jpg");
            else if (caliModTot.getValor().equals("C")) etiquetaModificada.setValor("PDF/EtiquetaModificada_C.jpg");
            else if (caliModTot.getValor().equals("D")) etiquetaModificada.setValor("PDF/EtiquetaModificada_D.jpg");
            else if (caliModTot.getValor().equals("E")) etiquetaModificada.setValor("PDF/EtiquetaModificada_E.jpg");
            else if (caliModTot.getValor().equals("F")) etiquetaModificada.setValor("PDF/EtiquetaModificada_F.jpg");
            else if (caliModTot.getValor().equals("G")) etiquetaModificada.setValor("PDF/EtiquetaModificada_G.jpg");
            else etiquetaModificada.setValor("PDF/EtiquetaModificada_-.jpg");

        }catch (Exception ex){
            // Errors are only logged. Callers get no signal, and the results keep whatever was set
            // before the failure.
            Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Grades objeto in one of two ways chosen by esVivienda. Outside housing mode it also writes
     * the ratio into indice, so each call both returns a letter and updates an index property. In
     * housing mode, indice is left untouched and referencia is not used.
     */
    protected String obtenerLetra(JePropiedadFloat objeto,JePropiedadFloat referencia,JePropiedadFloat indice){
        float ref=referencia.getValor();
        float obj=objeto.getValor();

        // The limits must be ascending. With limits 10, 20, 30 and 40, a value of 25 gives C and
        // 40 gives E. With all four at their default 0, any value at or above 0 gives E and only a
        // negative one gives A. The final "-" is reached only when obj is NaN, since every
        // comparison is then false.
        if (esVivienda){//en viviendas la letra sale de comparar con los limites de limEtiqueta
            if (obj<limEtiqueta[0].getValor()) return "A";
            else if (obj>=limEtiqueta[0].getValor()&&obj<limEtiqueta[1].getValor()) return "B";
            else if (obj>=limEtiqueta[1].getValor()&&obj<limEtiqueta[2].getValor()) return "C";
            else if (obj>=limEtiqueta[2].getValor()&&obj<limEtiqueta[3].getValor()) return "D";
            else if (obj>=limEtiqueta[3].getValor()) return "E";
            else return "-";
        }else if (ref==0){//sin referencia no se puede calcular el indice
                // A zero reference sets the index to 0 and yields "-" instead of dividing.
                try {
                indice.setValor(0.0f);
            } catch (Exception ex) {
                Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
            }
            return "-";
        }else {
            // Ratio of the value to the reference; for example, 30 over 50 gives 0.6.
            float fraccion=obj/ref;
            try {
                indice.setValor(fraccion);
            } catch (Exception ex) {
                Logger.getLogger(ProyectoTalroTra.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Upper bounds are inclusive: 0.6 gives B, exactly 0.4 gives A and exactly 2.0 gives
            // F. Anything above 2.0 gives G. A negative ratio, as from a negative reference, gives
            // A, and a NaN ratio fails every test and gives G.
            if(fraccion<=0.4f) return "A";
            else if (fraccion>0.4f&&fraccion<=0.65f) return "B";
            else if (fraccion>0.65f&&fraccion<=1.0f) return "C";
            else if (fraccion>1.0f&&fraccion<=1.3f) return "D";
            else if (fraccion>1.3f&&fraccion<=1.6f) return "E";
            else if (fraccion>1.6f&&fraccion<=2.0f) return "F";
            else return "G";
        }
    }


  
}
