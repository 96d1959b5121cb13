package TalroTra;

import TalroTra.CALENER.GeneradorPcxml;
import TalroTra.CALENER.LectorDatosHorarios;
import TalroTra.PDF.GeneradorPDF;
import TalroTra.componentes.Bomba;
import TalroTra.componentes.Caldera;
import TalroTra.componentes.ComponenteAdicional;
import TalroTra.componentes.ComponenteOriginal;
import TalroTra.componentes.ComponentePost;
import TalroTra.componentes.DatoHorario;
import TalroTra.componentes.EquipoIdeal;
import TalroTra.componentes.Espacio;
import TalroTra.componentes.PlantaEnfriadora;
import TalroTra.componentes.Sistema;
import TalroTra.componentes.TorreRefrigeracion;

import com.jtattoo.plaf.aluminium.AluminiumLookAndFeel;

import jEner.DOE22.archivo.JeArchivoInp;
import jEner.DOE22.archivo.JeCommandInp;
import jEner.DOE22.archivo.JeCommentInp;
import jEner.DOE22.archivo.JeKeywordInp;
import jEner.core.JeAccion;
import jEner.core.JeAplicacion;
import jEner.core.JeComponente;
import jEner.core.JeEntidad;
import jEner.core.archivo.FiltroArchivo;
import jEner.core.archivo.JeArchivo;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.gui.JeArbol;
import jEner.core.gui.JeMultiSplitPane;
import jEner.core.gui.JeTabla;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedadBoolean;
import jEner.core.propiedad.JePropiedadList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.simple.extend.XhtmlNamespaceHandler;

/**
 * Clase que define la aplicación Post-CALENER. Hereda la clase genérica JeAplicacion para construir todos los elementos 
 * de su interfaz de usuario. Se definen todos los componentes visuales de la aplicación (árboles, tablas, botones,
 * paneles, menús, etc.), las acciones realizadas a través de la interfaz de usuario y los procedimientos y métodos que 
 * ejecutan el análisis térmico. 
 * 
 */
public class AplicacionTalroTra extends JeAplicacion {
	private static final ImageIcon ICONO_16=JeUtil.cargarImagen("/TalroTra/imagenes/TalroTra.png");  /** Icono de la aplicación */
	private JeArbol arbol; /** Arbol de componentes de la aplicación y proyectos */
    JeMultiSplitPane multiSplitPane; 
	private JScrollPane panelDerecha; /** Panel de tabla de componentes y datos horarios */
	private JScrollPane panelInferior; /** Panel de edición de HTML */
	private PanelComponentesOriginales panelComponentesOriginales;
	private PanelComponentesAdicionales panelComponentesAdicionales;
	private PanelDatosHorarios panelDatosHorarios;
	private PanelEdicionCompAdicional editorCompAdicional;
	private PanelEdicionDatoHorario editorDatoHorario;
	
	private XHTMLPanel panelHTML; /** Panel con vista de HTML */
	private JeTabla tablaComponentesOriginales; /** Tabla con los valores de los componentes originales*/
	private JeTabla tablaComponentesAdicionales; /** Tabla con los valores de los componentes adicionales*/
	private JeTabla tablaDatosHorarios; /** Tabla de los archivos de datos horarios*/
	
	private File htmlDatoHorarioFile;

    public static final String ACC_IMPORTAR_CALENER_GT="importarCalenerGT";       /**Constante para la acción de importar un CALENER-GT */
    public static final String ACC_IMPORTAR_CALENER_VYP="importarCalenerVYP";     /**Constante para la acción de importar un CALENER-VYP */
    public static final String ACC_CALIFICAR="calificar";                         /**Constante para la acción de calificar un proyecto */
    public static final String ACC_CREAR_COMP_ADICIONAL="crearCompAdicional";     /**Constante para la acción de crear un componente adicional */    
    public static final String ACC_ELIMINAR_COMP_ADICIONAL="eliminarCompAdicional"; /**Constante para la acción de eliminar un componente adicional */    
    public static final String ACC_DESACTIVAR_COMPONENTE="desactivarComponente";  /**Constante para la acción de desactivar un componente */    
    public static final String ACC_ACTIVAR_COMPONENTE="activarComponente";        /**Constante para la acción de activar un componente */   
    public static final String ACC_IMPORTAR_PROYECTO ="importarProyecto";         /**Constante para la acción de importar componentes adicionales de otro proyecto */   
    public static final String ACC_CREAR_DATO_HORARIO="crearDatoHorario";         /**Constante para la acción de crear un dato horario*/    
    public static final String ACC_ELIMINAR_DATO_HORARIO="eliminarDatoHorario";   /**Constante para la acción de eliminar un dato horario */    
    public static final String ACC_ACTUALIZAR_PGM="actualizarPgm";                /**Constante para la acción de actualizar el programa */   
    public static final String ACC_MOSTRAR_AYUDA="mostrarAyuda";                  /**Constante para la acción de mostrar la ayuda del programa */   
    public static final String ACC_MOSTRAR_ACERCADE="mostrarAcercaDe";            /**Constante para la acción de mostrar la ventana Acerca de... */   
    public static final String ACC_CREAR_INFORME_PDF="crearInformePDF";           /**Constante para la acción de crear el informe del proyecto en PDF*/   
    public static final String ACC_ESCRIBIR_DATOS_HORARIOS="escribirDatosHorarios"; /**Constante para la acción de escribir el archivo CSV de datos horarios */   
    protected JeAccion importarCalenerGT;         /** Acción de importar un CALENER-GT */
    protected JeAccion importarCalenerVYP;        /** Acción de importar un CALENER-VYP */
    protected JeAccion crearCompAdicional;        /** Acción de crear un componente adicional */
    protected JeAccion eliminarCompAdicional;     /** Acción de eliminar un componente adicional */
    protected JeAccion calificar;                 /** Acción de calificar un proyecto */
    protected JeAccion desactivarComponente;      /** Acción de desactivar un componente */
    protected JeAccion activarComponente;         /** Acción de activar un componente */
    protected JeAccion importarProyecto;          /** Acción de importar componentes adicionales desde otro proyecto */
    protected JeAccion crearDatoHorario;          /** Acción de crear un dato horario */
    protected JeAccion eliminarDatoHorario;       /** Acción de eliminar un dato horario */
    protected JeAccion actualizarPgm;             /** Acción de actualizar el programa */
    protected JeAccion mostrarAyuda;              /** Acción de mostrar la ventana con la ayuda del programa */
    protected JeAccion mostrarAcercaDe;           /** Acción de mostrar la ventana Acerca de... */
    protected JeAccion crearInformePDF;           /** Acción de crear un informe del proyecto en PDF */
    protected JeAccion escribirDatosHorarios;     /** Acción de escribir el archivo CSV de datos horarios */

    
    /**
     * Constructor de la clase.
     */
    public AplicacionTalroTra(){
    	super();
    	// Sets the version field inherited from JeAplicacion.
    	VERSION=0.95f;
    	
    	setIcono(ICONO_16);
		addArchivoRecursos("TalroTra/AplicacionTalroTra"); 
		getFrame().setTitle("TalroTra");
		
		// The path is relative, so it resolves against the working directory.
		htmlDatoHorarioFile=new File("htmlDatoHorario.html");

		addAccion(importarCalenerGT=new JeAccion(ACC_IMPORTAR_CALENER_GT,this,
				JeUtil.cargarImagen("/TalroTra/imagenes/CALENER-GT.png"),null)); 
		addAccion(importarCalenerVYP=new JeAccion(ACC_IMPORTAR_CALENER_VYP,this,
				JeUtil.cargarImagen("/TalroTra/imagenes/CALENER-VYP.png"),null)); 
		addAccion(crearCompAdicional=new JeAccion(ACC_CREAR_COMP_ADICIONAL,this,null,null));
		addAccion(eliminarCompAdicional=new JeAccion(ACC_ELIMINAR_COMP_ADICIONAL,this,null,null));
	    addAccion(calificar=new JeAccion(ACC_CALIFICAR,this,
	    		JeUtil.cargarImagen("/TalroTra/imagenes/calificacion.png"),null));	    
		addAccion(desactivarComponente=new JeAccion(ACC_DESACTIVAR_COMPONENTE,this,null,null));
		addAccion(activarComponente=new JeAccion(ACC_ACTIVAR_COMPONENTE,this,null,null));
		addAccion(importarProyecto=new JeAccion(ACC_IMPORTAR_PROYECTO,this,null,null));
		addAccion(crearDatoHorario=new JeAccion(ACC_CREAR_DATO_HORARIO,this,null,null));
		addAccion(eliminarDatoHorario=new JeAccion(ACC_ELIMINAR_DATO_HORARIO,this,null,null));
		addAccion(actualizarPgm=new JeAccion(ACC_ACTUALIZAR_PGM,this,null,null));
		addAccion(mostrarAyuda=new JeAccion(ACC_MOSTRAR_AYUDA,this,null,null));
		addAccion(mostrarAcercaDe=new JeAccion(ACC_MOSTRAR_ACERCADE,this,null,null));

		addAccion(crearInformePDF=new JeAccion(ACC_CREAR_INFORME_PDF,this,
				JeUtil.cargarImagen("/TalroTra/imagenes/pdf16x16.png"),null));
		addAccion(escribirDatosHorarios=new JeAccion(ACC_ESCRIBIR_DATOS_HORARIOS,this,null,null));
		     
	    // Component and project actions start disabled, and the selection handler enables them
	    // according to what is selected.
	    desactivarComponente.setEjecutable(false);
	    activarComponente.setEjecutable(false);
	    crearCompAdicional.setEjecutable(false);
	    eliminarCompAdicional.setEjecutable(false);
	    crearDatoHorario.setEjecutable(false);
	    eliminarDatoHorario.setEjecutable(false);
	    importarProyecto.setEjecutable(false);
	    calificar.setEjecutable(false);
	    // The shortcut is the platform's menu key plus L.
	    calificar.setAccelerator(KeyStroke.getKeyStroke('L',Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
	    crearInformePDF.setEjecutable(false);
	    escribirDatosHorarios.setEjecutable(false);
        iniciarComponentesVisuales();
		addMenu(getRecurso("menu_archivo"),null,0); 
		addMenuAccion(getRecurso("importarCalenerGT"),getRecurso("menu_archivo"),null,getAccion(ACC_IMPORTAR_CALENER_GT),-1); 
		addMenuAccion(getRecurso("importarCalenerVYP"),getRecurso("menu_archivo"),null,getAccion(ACC_IMPORTAR_CALENER_VYP),-1);
		// "cerrarProyecto", "guardar" and "salir" are looked up by name; they are not created in
		// this constructor.
		addMenuAccion(getRecurso("cerrarProyecto"),getRecurso("menu_archivo"),null,getAccion("cerrarProyecto"),-1); 
		addMenuAccion(getRecurso("guardar"),getRecurso("menu_archivo"),null,getAccion("guardar"),-1); 			
		addMenuSeparador(getRecurso("menu_archivo"),null,-1); 	
		addMenuAccion(getRecurso("salir"),getRecurso("menu_archivo"),null,getAccion("salir"),-1); 		
		addMenu(getRecurso("menu_componente_adicional"),null,-1); 
		addMenuAccion(getRecurso("crearCompAdicional"),getRecurso("menu_componente_adicional"),null,getAccion(ACC_CREAR_COMP_ADICIONAL),-1); 
		addMenuAccion(getRecurso("eliminarCompAdicional"),getRecurso("menu_componente_adicional"),null,getAccion(ACC_ELIMINAR_COMP_ADICIONAL),-1); 
		addMenuAccion(getRecurso("importarProyecto"),getRecurso("menu_componente_adicional"),null,getAccion(ACC_IMPORTAR_PROYECTO),-1); 
		addMenu(getRecurso("menu_dato_horario"),null,-1); 
		addMenuAccion(getRecurso("crearDatoHorario"),getRecurso("menu_dato_horario"),null,getAccion(ACC_CREAR_DATO_HORARIO),-1); 
		addMenuAccion(getRecurso("eliminarDatoHorario"),getRecurso("menu_dato_horario"),null,getAccion(ACC_ELIMINAR_DATO_HORARIO),-1); 
		addMenuAccion(getRecurso("escribirDatosHorarios"),getRecurso("menu_dato_horario"),null,getAccion(ACC_ESCRIBIR_DATOS_HORARIOS),-1); 
		addMenu(getRecurso("menu_herramientas"),null,-1); 
		addMenuAccion(getRecurso("calificar"),getRecurso("menu_herramientas"),null,getAccion(ACC_CALIFICAR),-1); 
		addMenuAccion(getRecurso("crearInformePDF"),getRecurso("menu_herramientas"),null,getAccion(ACC_CREAR_INFORME_PDF),-1); 

		addMenuAccion(getRecurso("actualizarPgm"),getRecurso("menu_herramientas"),null,getAccion(ACC_ACTUALIZAR_PGM),-1);
		addMenu(getRecurso("menu_ayuda"),null,-1); 
		addMenuAccion(getRecurso("mostrarAyuda"),getRecurso("menu_ayuda"),null,getAccion(ACC_MOSTRAR_AYUDA),-1);
		addMenuAccion(getRecurso("mostrarAcercaDe"),getRecurso("menu_ayuda"),null,getAccion(ACC_MOSTRAR_ACERCADE),-1);
		
        addBoton(getAccion(ACC_IMPORTAR_CALENER_GT),-1,getRecurso("toolTip_importar_calener_gt"));   
        addBoton(getAccion(ACC_IMPORTAR_CALENER_VYP),-1,getRecurso("toolTip_importar_calener_vyp"));   
        addBoton(getAccion("guardar"),-1,getRecurso("toolTip_guardar"));  
        addBotonSeparador();
        addBoton(getAccion(ACC_CALIFICAR),-1,getRecurso("toolTip_calificar"));  
        addBoton(getAccion(ACC_CREAR_INFORME_PDF),-1,getRecurso("toolTip_crearInformePDF"));  
    }

    /**
     * Método encargado de crear todos los componentes visuales de la apliación. En el panel central se incluye un árbol
     * de proyectos y componentes a la izquierda, un panel con la tabla de componentes originales, adicionales o datos 
     * horarios a la derecha y un visor HTML de los componentes en la mitad inferior. Los componentes son insertardos
     * en un multisplitpanel, lo que permite redimensionar el tamaño de cada componente. 
     */
    private void iniciarComponentesVisuales(){
    	// Panel central. Definido con layout flotante
    	String distribucion="(COLUMN (ROW izquierda derecha) abajo)";
        multiSplitPane= new JeMultiSplitPane(distribucion);
        multiSplitPane.setDividerSize(4);
    	
    	// Árbol de la izquierda
        JScrollPane scrollArbol=new JScrollPane();  
        arbol=new JeArbol(this);
        addOyenteAplicacion(arbol);
		scrollArbol.setViewportView(arbol);    
    	scrollArbol.setPreferredSize(new Dimension(200,300));
		multiSplitPane.add(scrollArbol,"izquierda");
				
    	// Panel derecha donde se mostrará la tabla de componentes, de componentes adicionales o de datos horarios
		panelDerecha=new JScrollPane();
		 	
		panelComponentesOriginales=new PanelComponentesOriginales(this);
    	tablaComponentesOriginales=new JeTabla(this);
    	tablaComponentesOriginales.setColorFondoNoEditable(Color.LIGHT_GRAY);
    	// Only the originals table turns off bold for modified properties.
    	tablaComponentesOriginales.setPropiedadesModificadasNegrita(false);
        addOyenteAplicacion(tablaComponentesOriginales);
        panelComponentesOriginales.addTabla(tablaComponentesOriginales);

		panelComponentesAdicionales=new PanelComponentesAdicionales(this);
    	tablaComponentesAdicionales=new JeTabla(this);
    	tablaComponentesAdicionales.setColorFondoNoEditable(Color.LIGHT_GRAY);
        addOyenteAplicacion(tablaComponentesAdicionales);
        panelComponentesAdicionales.addTabla(tablaComponentesAdicionales);

        panelDatosHorarios=new PanelDatosHorarios(this);
    	tablaDatosHorarios=new JeTabla(this);
    	tablaDatosHorarios.setColorFondoNoEditable(Color.LIGHT_GRAY);
        addOyenteAplicacion(tablaDatosHorarios);
        panelDatosHorarios.addTabla(tablaDatosHorarios);

        // The right pane starts empty. Its view is swapped among the three table panels as the
        // selection changes.
        multiSplitPane.add(panelDerecha,"derecha");
        
    	// Panel inferior donde se mostrará HTML de los componentes
		panelInferior=new JScrollPane();

    	panelHTML=new XHTMLPanel();
    	// A smoothing threshold of 0 anti-aliases text of every size.
    	panelHTML.getSharedContext().getTextRenderer().setSmoothingThreshold(0);
    	
    	editorCompAdicional=new PanelEdicionCompAdicional(this);
    	editorDatoHorario=new PanelEdicionDatoHorario(this);
		
		multiSplitPane.add(panelInferior,"abajo");
        
    	getFrame().getPanelCentral().add(multiSplitPane);   
    	
    	// The preferred size is set before pack so the window opens at 1024 by 700.
    	getFrame().setPreferredSize(new Dimension(1024,700));
    	getFrame().pack();
    }
    
    /**
     * Método que regresa el árbol de componentes y proyectos de la aplicación.
     * @return El árbol de componentes y proyectos de la aplicación
     */
    public JeArbol getArbol(){
    	return arbol;
    }
    
    /**
     * Dispatches the application's own actions after the base class has processed the generic
     * ones.
     */
    @Override
	public void accionEjecutada(JeAccion accion, Object[] argumentos) {
        // The base class handles the generic actions first (open, save, close, paste, selection).
        // The branches below only add the TalroTra steps that must follow it, such as rewriting
        // the INP once a save has run.
        super.accionEjecutada(accion, argumentos);
        
        if (accion.equals(getAccion("abrirProyecto"))){
            // The project just opened is taken to be the last one in the list. lecturaFinalizada
            // runs only when the base class reports the open as successful and it is not a folder.
            if (getUltimaAccionExitosa() && getProyecto(getNumProyectos()-1) instanceof ProyectoTalroTra)
            	((ProyectoTalroTra) getProyecto(getNumProyectos()-1)).lecturaFinalizada();
        }else if (accion.equals(getAccion(ACC_IMPORTAR_CALENER_GT))){
        	importarCalenerGT();           				
        }else if (accion.equals(getAccion(ACC_IMPORTAR_CALENER_VYP))){
        	importarCalenerVYP();           				
        }else if (accion.equals(getAccion("guardar"))){
        	ProyectoTalroTra proy=null;
        	
        	// When arguments are passed, the first one is the project. Otherwise the project is
        	// the selected one or the one owning the selected entity. Any other selection leaves
        	// proy null and the action does nothing.
        	if (argumentos==null){
        		if (getComponenteSeleccionado() instanceof ProyectoTalroTra)
        			proy=((ProyectoTalroTra) getComponenteSeleccionado());
        		else if (getComponenteSeleccionado() instanceof JeEntidad)
        			proy=((ProyectoTalroTra) ((JeEntidad)getComponenteSeleccionado()).getProyecto());
        	}else
        		proy=((ProyectoTalroTra) argumentos[0]);
        	
        	if (proy==null) return;
        	
        	JePropiedadList programa=(JePropiedadList) proy.getPropiedad("programaCalificacion");
        	
        	// Escribe los datos horarios al archivo INP si se trata de un proyecto CALENER-GT
        	if (programa.getValor()==0) escribirInpDatosHorarios(proy);
        }else if (accion.equals(getAccion(ACC_CREAR_COMP_ADICIONAL))){
        	JeComponente seleccion=(JeComponente) getComponenteSeleccionado();
        	
        	// The new additional component goes into the project of the selected entity. This
        	// action is enabled only while the additional group or an additional component is
        	// selected.
        	if (seleccion!=null){
        		((JeEntidad) seleccion).getProyecto().crearEntidad("ComponenteAdicional");
        		cargarTablaCompAdicionales((ProyectoTalroTra) ((JeEntidad) seleccion).getProyecto());
        	}
        }else if (accion.equals(getAccion(ACC_ELIMINAR_COMP_ADICIONAL))){
        	JeComponente seleccion=(JeComponente) getComponenteSeleccionado();
        	
        	if (seleccion instanceof ComponenteAdicional){
        		ProyectoTalroTra proyecto=(ProyectoTalroTra) ((JeEntidad) seleccion).getProyecto();
        		proyecto.delEntidad((JeEntidad) seleccion);
        		cargarTablaCompAdicionales(proyecto);   
        		// The deleted component was the selection, so deleting stays disabled until
        		// another additional component is selected.
        		eliminarCompAdicional.setEjecutable(false);
        	}
        }else if (accion.equals(getAccion(ACC_CREAR_DATO_HORARIO))){
        	JeComponente seleccion=(JeComponente) getComponenteSeleccionado();
        	
        	if (seleccion!=null){
        		((JeEntidad) seleccion).getProyecto().crearEntidad("DatoHorario");
        		cargarTablaDatosHorarios((ProyectoTalroTra) ((JeEntidad) seleccion).getProyecto());
        	}
        }else if (accion.equals(getAccion(ACC_ELIMINAR_DATO_HORARIO))){
        	JeComponente seleccion=(JeComponente) getComponenteSeleccionado();
        	
        	if (seleccion instanceof DatoHorario){
        		ProyectoTalroTra proyecto=(ProyectoTalroTra) ((JeEntidad) seleccion).getProyecto();
        		proyecto.delEntidad((JeEntidad) seleccion);
        		cargarTablaDatosHorarios(proyecto); 
        		eliminarDatoHorario.setEjecutable(false);
        	}
        }else if (accion.equals(getAccion(ACC_DESACTIVAR_COMPONENTE))){
        	JeComponente seleccion;
        	
        	if (argumentos==null)
        		seleccion=(JeComponente) getComponenteSeleccionado();
        	else
        		seleccion=(JeComponente) argumentos[0];
        	
        	// Only original components can be switched on or off; additional ones are ignored even
        	// when passed as an argument. Inactive rows are painted red, the same rule
        	// cargarTablaCompOriginales applies when it reloads.
        	if (seleccion instanceof ComponentePost && !(seleccion instanceof ComponenteAdicional)){
        		ComponentePost comp=(ComponentePost) seleccion;
        		((JePropiedadBoolean) comp.getPropiedad("activo")).setValor(false);
        		tablaComponentesOriginales.addComponenteColorLetraModificado(seleccion, Color.RED);
        		tablaComponentesOriginales.datosModificados();
        	}
        }else if (accion.equals(getAccion(ACC_ACTIVAR_COMPONENTE))){
        	JeComponente seleccion;
        	
        	if (argumentos==null)
        		seleccion=(JeComponente) getComponenteSeleccionado();
        	else
        		seleccion=(JeComponente) argumentos[0];
        	
        	if (seleccion instanceof ComponentePost && !(seleccion instanceof ComponenteAdicional)){
        		ComponentePost comp=(ComponentePost) seleccion;
        		((JePropiedadBoolean) comp.getPropiedad("activo")).setValor(true);
        		tablaComponentesOriginales.delComponenteColorLetraModificado(seleccion);
        		tablaComponentesOriginales.datosModificados();
        	}
        }else if (accion.equals(getAccion(ACC_IMPORTAR_PROYECTO))){
        	// The current project is captured before opening the other one, because opening
        	// appends a project and may change the selection.
        	ProyectoTalroTra proyectoActual;
        	
        	// Se recupera el proyecto actual
        	if (argumentos==null)
        		if (getComponenteSeleccionado() instanceof ProyectoTalroTra)
        			proyectoActual=(ProyectoTalroTra) getComponenteSeleccionado();
        		else
        			proyectoActual=(ProyectoTalroTra) ((JeEntidad) getComponenteSeleccionado()).getProyecto();
        	else
        		proyectoActual=(ProyectoTalroTra) argumentos[0];

        	// Se ejecuta la acción de abrir proyecto
        	getAccion("abrirProyecto").ejecutar();
        	// If the open is cancelled or fails, nothing is copied and the current project is
        	// unchanged.
        	if (getUltimaAccionExitosa()){
	        	// Se recupera el proyecto recien abierto
	        	ProyectoTalroTra proyectoImportado=(ProyectoTalroTra) getProyecto(getNumProyectos()-1);
	        	
	        	// Se recorren los componentes adicionales del proyecto recien abierto y se añaden al proyecto actual
	        	for (int i=0;i<proyectoImportado.getNumEntidades();i++){
	        		if (proyectoImportado.getEntidad(i) instanceof ComponenteAdicional){
	        			Object[] args={proyectoImportado.getEntidad(i),proyectoActual,"copiar"};
	        			// Each additional component is pasted into the current project in "copiar"
	        			// mode. This way the current project holds its own copies and the imported
	        			// project can be closed afterwards.
	        			getAccion("pegar").ejecutar(args);
	        		}
	        	}
	        	
	        	// Se cierra el proyecto importado
	        	Object[] args={proyectoImportado};
	        	// Once the copies are made the imported project is closed, so only its additional
	        	// components remain, inside the current project.
	        	getAccion("cerrarProyecto").ejecutar(args);
	        	
	        	// Se actualiza el panel de componentes adicionales
	        	cargarTablaCompAdicionales(proyectoActual);	        	

            	panelDerecha.setViewportView(panelComponentesAdicionales);
            	panelInferior.setViewportView(null);   
			}
        }else if (accion.equals(getAccion(ACC_CALIFICAR))){
        	ProyectoTalroTra proy=null;
        	
        	if (argumentos==null){
        		if (getComponenteSeleccionado() instanceof ProyectoTalroTra)
        			proy=((ProyectoTalroTra) getComponenteSeleccionado());
        		else if (getComponenteSeleccionado() instanceof JeEntidad)
        			proy=((ProyectoTalroTra) ((JeEntidad)getComponenteSeleccionado()).getProyecto());
        	}else
        		proy=((ProyectoTalroTra) argumentos[0]);
        	
        	if (proy==null) return;
        	
        	mostrarCalificacion(proy);
        }else if (accion.equals(getAccion(ACC_CREAR_INFORME_PDF))){
        	ProyectoTalroTra proy=null;
        	
        	if (argumentos==null){
        		if (getComponenteSeleccionado() instanceof ProyectoTalroTra)
        			proy=((ProyectoTalroTra) getComponenteSeleccionado());
        		else if (getComponenteSeleccionado() instanceof JeEntidad)
        			proy=((ProyectoTalroTra) ((JeEntidad)getComponenteSeleccionado()).getProyecto());
        	}else{
        		proy=((ProyectoTalroTra) argumentos[0]);
        	}
        	
        	if (proy==null) return;

    		imprimirPDF(proy);

        }else if (accion.equals(getAccion(ACC_ESCRIBIR_DATOS_HORARIOS))){
        	ProyectoTalroTra proy=null;
        	
        	if (argumentos==null){
        		if (getComponenteSeleccionado() instanceof ProyectoTalroTra)
        			proy=((ProyectoTalroTra) getComponenteSeleccionado());
        		else if (getComponenteSeleccionado() instanceof JeEntidad)
        			proy=((ProyectoTalroTra) ((JeEntidad)getComponenteSeleccionado()).getProyecto());
        	}else
        		proy=((ProyectoTalroTra) argumentos[0]);
        	
        	if (proy==null) return;
        	
        	escribirCsvDatosHorarios(proy);
        }else if (accion.equals(getAccion(ACC_ACTUALIZAR_PGM))){
        	TareaActualizarPgm tarea=new TareaActualizarPgm(this);
        	// The update task is registered for monitoring before it starts.
        	setTareaMonitorizada(tarea);
        	tarea.arrancar();
        }else if (accion.equals(getAccion(ACC_MOSTRAR_ACERCADE))){        	
        	DialogoAcercaDe dialogo=new DialogoAcercaDe(this);
        	dialogo.pack();
        	dialogo.setVisible(true);
        }else if (accion.equals(getAccion(ACC_MOSTRAR_AYUDA))){
        	try {
				JeUtil.mostrarUrl(this, new URI("http://ayuda.example/CALENER/TalroTra"));
			} catch (URISyntaxException ex) {
				JeUtil.mostrarMensajeError(this, ex.getMessage());
			}        	
        }else if (accion.equals(getAccion("seleccionarComponente"))){
        	JeComponente seleccion=getComponenteSeleccionado();

    		// This file is rewritten in the working directory on every selection change. If
    		// writing fails (a folder the user cannot write to), the selection is handled all the same.
    		try {
    			JeArchivoTxt htmlVacio;
    			htmlVacio=new JeArchivoTxt(new File("htmlVacio.html"),"UTF-8");
    			htmlVacio.addLinea("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
				htmlVacio.addLinea("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
				htmlVacio.addLinea("<style  type=\"text/css\">"); 
				htmlVacio.addLinea("<!-- @import url(\"estilos.css\"); -->");
				htmlVacio.addLinea("</style></head>");
				htmlVacio.addLinea("<body>No se ha seleccionada ningún componente</body></html>");
				try {
					htmlVacio.salvarTxt();
				} catch (Exception exVacio) {
					// Nadie lee este archivo: se sigue sin él
				}
				
				// These are the defaults for any selection: project-level actions on,
				// component-level actions off. Each branch below switches on only what applies to
				// its selection, and a null selection switches the project-level ones off again.
				getAccion("cerrarProyecto").setEjecutable(true);
				getAccion("guardar").setEjecutable(true);
			    desactivarComponente.setEjecutable(false);
			    activarComponente.setEjecutable(false);
			    crearCompAdicional.setEjecutable(false);
			    eliminarCompAdicional.setEjecutable(false);
			    crearDatoHorario.setEjecutable(false);
			    eliminarDatoHorario.setEjecutable(false);
			    importarProyecto.setEjecutable(true);
			    calificar.setEjecutable(true);
			    crearInformePDF.setEjecutable(true);
			    escribirDatosHorarios.setEjecutable(true);
			    
        		if (seleccion==null){
                	panelDerecha.setViewportView(null);
                	panelInferior.setViewportView(null);
				    getAccion("cerrarProyecto").setEjecutable(false);
        			getAccion("guardar").setEjecutable(false);
               		calificar.setEjecutable(false);
               		crearInformePDF.setEjecutable(false);
    			    escribirDatosHorarios.setEjecutable(false);
    			    importarProyecto.setEjecutable(false);        			
        		}else{
        			if (seleccion instanceof ProyectoTalroTra){
        				panelDerecha.setViewportView(null);
        				panelInferior.setViewportView(null);              			
        			}else if (seleccion instanceof GrupoEntidades  && seleccion.toString().equals(getRecurso("componentesOriginales"))){  
        				cargarTablaCompOriginales((ProyectoTalroTra) ((GrupoEntidades) seleccion).getProyecto());
        				panelDerecha.setViewportView(panelComponentesOriginales);
        				panelInferior.setViewportView(null);
        			}else if (seleccion instanceof GrupoEntidades && seleccion.toString().equals(getRecurso("componentesAdicionales"))){
        				cargarTablaCompAdicionales((ProyectoTalroTra) ((GrupoEntidades) seleccion).getProyecto());
        				panelDerecha.setViewportView(panelComponentesAdicionales);
        				panelInferior.setViewportView(null);
        				crearCompAdicional.setEjecutable(true);
        			}else if (seleccion instanceof GrupoEntidades && seleccion.toString().equals(getRecurso("datosHorarios"))){
        				cargarTablaDatosHorarios((ProyectoTalroTra) ((GrupoEntidades) seleccion).getProyecto());
        				panelDerecha.setViewportView(panelDatosHorarios);
        				// The file is loaded from the working directory. If it cannot be read, the
        				// catch below replaces the view with the error page.
        				panelHTML.setDocument(htmlDatoHorarioFile);
        				panelInferior.setViewportView(panelHTML);
        				crearDatoHorario.setEjecutable(true);
        			}else if (seleccion instanceof ComponenteAdicional){
        				editorCompAdicional.editar((ComponenteAdicional) seleccion);
        				panelInferior.setViewportView(editorCompAdicional);
        				crearCompAdicional.setEjecutable(true);
        				eliminarCompAdicional.setEjecutable(true);        			
        			}else if (seleccion instanceof DatoHorario){
        				editorDatoHorario.editar((DatoHorario) seleccion);
        				panelInferior.setViewportView(editorDatoHorario);
        				crearDatoHorario.setEjecutable(true);
        				eliminarDatoHorario.setEjecutable(true);        			
        			}else if (seleccion instanceof ComponentePost){
        				JeArchivoTxt html=((ComponentePost) seleccion).getHtml();
                		panelHTML.setDocument(html.getFile());
        				panelInferior.setViewportView(panelHTML);
        				// Exactly one of deactivate and activate is enabled, matching the
        				// component's current "activo" value.
        				if (((JePropiedadBoolean) seleccion.getPropiedad("activo")).getValor()){
        					desactivarComponente.setEjecutable(true);
        					activarComponente.setEjecutable(false);
        				}else{
        					desactivarComponente.setEjecutable(false);
        					activarComponente.setEjecutable(true);        				
        				}
        			}
        		}
    			
    		} catch (Exception ex) {
           		// Si no se puede leer el archivo en el panel central se mostrará un mensaje indicándolo
           		String html="<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ";
           		// The error page is built from a string with a one-space base URL, so showing it
           		// does not depend on any file on disk.
           		html+="<html><body><h2>Error cargando HTML</h2>"+ex.getMessage()+"</body></html>";
           		panelHTML.setDocumentFromString(html," ",new XhtmlNamespaceHandler());
    		}	
        	   	
    	}
    		
    }
    
    /**
     * Procedimiento que importa un proyecto desde los archivos de CALENER-GT.
     * Primero se pide al usuario el archivo del CALENER-GT con extensión pd2. A continuación se comprueba si ya existe
     * un archivo PCXML (con el mismo nombre pero con extensión pcxml). En caso afirmativo se pregunta al usuario si desea
     * cargar el archivo PCXML o generarlo de nuevo. Si se decide cargarlo se carga como un proyecto más. En caso de que
     * no exista ó se decida generar de nuevo el PCXML se ejecuta el procedimiento "generarPcxmlGT".
     */
    protected void importarCalenerGT(){
		JFileChooser dialogoCargarArchivo=new JFileChooser();
		String nombreArchivoPd2;
		String nombreArchivoPcxml;
		String nombreArchivoInp;
		int nPunto;
		int returnVal;
			
		dialogoCargarArchivo.setCurrentDirectory(new File("."));				
		dialogoCargarArchivo.addChoosableFileFilter(new FiltroArchivo("pd2",getRecurso("descripcionArchivosPd2")));				
		returnVal=dialogoCargarArchivo.showOpenDialog(getFrame());
		if (returnVal==JFileChooser.APPROVE_OPTION){
			nombreArchivoPd2=dialogoCargarArchivo.getSelectedFile().toString();
			// The sibling files share the base name: "obra.pd2" gives "obra.inp" and "obra.pcxml"
			// in the same folder.
			nPunto=nombreArchivoPd2.lastIndexOf('.');	
			nombreArchivoInp=nombreArchivoPd2.substring(0,nPunto)+".inp";
			nombreArchivoPcxml=nombreArchivoPd2.substring(0,nPunto)+".pcxml";
			
			File filePcxml=new File(nombreArchivoPcxml);
			if (filePcxml.exists()){
				// Si ya existe un PCXML se pregunta si se desea cargarlo o generarlo de nuevo
				int leerPcxml=JeUtil.mostrarMensajeConf(this,getRecurso("msgConf_pcxml"),JOptionPane.YES_NO_OPTION);
				// Only a "No" answer reopens the existing PCXML. "Yes" or any other answer
				// regenerates and overwrites it, so the msgConf_pcxml text must be worded to
				// match.
				if (leerPcxml==JOptionPane.NO_OPTION){
					Object[] objetos = {nombreArchivoPcxml};
					abrirProyecto.ejecutar(objetos);
					return;
				}else{
					generarPcxmlGT(nombreArchivoInp,nombreArchivoPcxml);
					return;
				}
			}else{
				generarPcxmlGT(nombreArchivoInp,nombreArchivoPcxml);	
				return;
			}
    	}                            
    }    
    
    /**
     * Procedimiento que importa un proyecto desde los archivos de CALENER-VYP.
     * Primero se pide al usuario el archivo del CALENER-VYP con extensión cte. A continuación se comprueba si ya existe
     * un archivo PCXML (con el mismo nombre pero con extensión pcxml). En caso afirmativo se pregunta al usuario si desea
     * cargar el archivo PCXML o generarlo de nuevo. Si se decide cargarlo se carga como un proyecto más. En caso de que
     * no exista ó se decida generar de nuevo el PCXML se ejecuta el procedimiento "generarPcxmlVYP".
     */
    protected void importarCalenerVYP(){
		JFileChooser dialogoCargarArchivo=new JFileChooser();
		String nombreArchivoCte;
		String nombreArchivoPcxml;
		int nPunto;
		int returnVal;
			
		dialogoCargarArchivo.setCurrentDirectory(new File("."));				
		dialogoCargarArchivo.addChoosableFileFilter(new FiltroArchivo("cte",getRecurso("descripcionArchivosCte")));				
		returnVal=dialogoCargarArchivo.showOpenDialog(getFrame());
		if (returnVal==JFileChooser.APPROVE_OPTION){
			nombreArchivoCte=dialogoCargarArchivo.getSelectedFile().toString();
			nPunto=nombreArchivoCte.lastIndexOf('.');
			nombreArchivoPcxml=nombreArchivoCte.substring(0,nPunto)+".pcxml";
			
			File filePcxml=new File(nombreArchivoPcxml);
			if (filePcxml.exists()){
				// Si ya existe un PCXML se pregunta si se desea cargarlo o generarlo de nuevo
				int leerPcxml=JeUtil.mostrarMensajeConf(this,getRecurso("msgConf_pcxml"),JOptionPane.YES_NO_OPTION);
				if (leerPcxml==JOptionPane.NO_OPTION){
					Object[] objetos = {nombreArchivoPcxml};
					abrirProyecto.ejecutar(objetos);
					return;
				}else{
					generarPcxmlVYP(nombreArchivoCte,nombreArchivoPcxml);	
					return;
				}
			}else{
				generarPcxmlVYP(nombreArchivoCte,nombreArchivoPcxml);	
				return;
			}
    	}                            
    }

    /**
     * Procedimiento que genera un archivo PCXML a partir de un archivo del CALENER-GT completo y lo abre como proyecto.
     * Requiere que existan los archivos de resultados " - usu.txt" y " - ref.txt" de la simulación.
     * @param nombreArchivoInp Ruta al archivo INP de CALENER-GT
     * @param nombreArchivoPcxml Ruta al archivo PCXML a exportar
     */
    protected void generarPcxmlGT(String nombreArchivoInp,String nombreArchivoPcxml){
    	int nPunto;
    	
    	nPunto=nombreArchivoInp.lastIndexOf('.');
		// The result files sit next to the INP: "obra.inp" needs "obra - usu.txt" and "obra -
		// ref.txt".
		String nombreArchivoTxtUsu=nombreArchivoInp.substring(0,nPunto)+" - usu.txt";
		String nombreArchivoTxtRef=nombreArchivoInp.substring(0,nPunto)+" - ref.txt";
			
    	File fileUsu=new File(nombreArchivoTxtUsu);
    	File fileRef=new File(nombreArchivoTxtRef);
    	
    	// Comprueba que existan los archivos de resultados de la simulación, en caso contrario sale del procedimiento
    	if (!fileUsu.exists() || !fileRef.exists()){
			JeUtil.mostrarMensajeError(this,getRecurso("msgError_noSimulado"));
			return;
    	}

		try {
			GeneradorPcxml gen=new GeneradorPcxml();
			gen.escribirPcxmlGT(nombreArchivoInp, nombreArchivoPcxml);
			Object[] objetos = {nombreArchivoPcxml};
			// The project is opened only after the PCXML has been written. Any exception shows the
			// message and opens nothing.
			abrirProyecto.ejecutar(objetos);
		} catch (Exception ex) {
			JeUtil.mostrarMensajeError(this,getRecurso("msgError_inesperado")+" "+ex.getMessage());
		}

    }

    /**
     * Procedimiento que genera un archivo PCXML a partir de un archivo del CALENER-VYP completo y lo abre como 
     * proyecto. Requiere que existan los archivos de resultados .pcal y .csv de la simulación.
     * @param nombreArchivoCte Ruta al archivo CTE de CALENER-VYP
     * @param nombreArchivoPcxml Ruta al archivo PCXML a exportar
     */
    protected void generarPcxmlVYP(String nombreArchivoCte, String nombreArchivoPcxml){
    	int nPunto;
    	
    	nPunto=nombreArchivoCte.lastIndexOf('.');
		// "obra.cte" needs "obra.pcal" and "obra.csv" in the same folder.
		String nombreArchivoPcal=nombreArchivoCte.substring(0,nPunto)+".pcal";
		String nombreArchivoCsv=nombreArchivoCte.substring(0,nPunto)+".csv";
			
    	File filePcal=new File(nombreArchivoPcal);
    	File fileCsv=new File(nombreArchivoCsv);
    	
    	// Comprueba que exista la información necesaria, en caso contrario sale del procedimiento
    	if (!filePcal.exists() || !fileCsv.exists()){
			JeUtil.mostrarMensajeError(this,getRecurso("msgError_noSimulado"));
			return;
    	}

		try {
			GeneradorPcxml gen=new GeneradorPcxml();
			gen.escribirPcxmlVYP(nombreArchivoPcal,nombreArchivoCsv,nombreArchivoPcxml);
			Object[] objetos = {nombreArchivoPcxml};
			abrirProyecto.ejecutar(objetos);
		} catch (Exception ex) {
			JeUtil.mostrarMensajeError(this,getRecurso("msgError_inesperado")+" "+ex.getMessage());
		}

    }
    
    /**
     * Procedimiento que añade los comandos necesarios al archivo INP de CALENER-GT para generar los resultados horarios
     * de los componentes de los archivos de datos horarios.
     * Primero se hace una copia del archivo inp actual en caso de que no exista. Después se eliminan los comandos
     * de informes horarios ya definidos. A continuación se añaden, tras el comentario 'Hourly Reporting', los comandos
     * 'REPORT-BLOCK', para especificar que datos se obtendrán en el registro, y 'HOURLY-REPORT', para definir el
     * horario del registro. Para cada dato horario se crea un bloque de registro y un registro.
     * @param proyecto Proyecto con los datos horarios a registrar
     */
    protected void escribirInpDatosHorarios(ProyectoTalroTra proyecto){

    	try {
		    // Names derive from the PCXML by swapping the extension. "obra.pcxml" gives "obra.inp"
		    // and the backup "obra_ori.inp" in the same folder.
		    String nombreArchivoPcxml=proyecto.getArchivoXml().toString();    	
		    int nPunto=nombreArchivoPcxml.lastIndexOf('.');
			String nombreArchivoInp=nombreArchivoPcxml.substring(0,nPunto)+".inp";
	
			// Se hace una copia del archivo INP
			String nombreArchivoInpOri=nombreArchivoPcxml.substring(0,nPunto)+"_ori.inp";
			File fileInpOri=new File(nombreArchivoInpOri);
			// The backup is written only when it does not exist yet, so it keeps the INP as it was
			// before the first rewrite. Later saves overwrite the INP but never the backup.
			if (!fileInpOri.exists()){
				JeArchivo.copiar(new File(nombreArchivoInp), fileInpOri);
			}
			
			// Se cargan el archivo INP original
			JeArchivoInp inpHorario=new JeArchivoInp();
			inpHorario.cargar(nombreArchivoInp);
	    	
			// Se eliminan los comandos de informes definidos previamente
		    JeCommandInp c;
		    // Every HOURLY-REPORT and REPORT-BLOCK already in the INP is removed, not only those
		    // written here. Repeated saves therefore rebuild the set from the current hourly data
		    // instead of piling up duplicates.
		    while((c=inpHorario.findLastInpCommand("HOURLY-REPORT"))!=null)
		    	inpHorario.del(c);
		    while((c=inpHorario.findLastInpCommand("REPORT-BLOCK"))!=null)
		    	inpHorario.del(c);
	
		    // Se define 'HOURLY-DATA-SAVE' a 'FORMATTED' en los comandos 'LOADS-REPORT', 'SYSTEMS-REPORT' y 'PLANT-REPORT'
		    JeKeywordInp k;
		    // The INP must contain LOADS-REPORT, SYSTEMS-REPORT and PLANT-REPORT. If one is
		    // missing, the call on the null command throws, the catch shows the message and the
		    // INP is not saved.
		    c=inpHorario.findLastInpCommand("LOADS-REPORT");
		    if ((k=c.getKeyword("HOURLY-DATA-SAVE"))==null)
		    	c.addKeyword(new JeKeywordInp(c,"HOURLY-DATA-SAVE",true,"FORMATTED"));
		    else
		    	k.setValor("FORMATTED");
	
		    c=inpHorario.findLastInpCommand("SYSTEMS-REPORT");
		    if ((k=c.getKeyword("HOURLY-DATA-SAVE"))==null)
		    	c.addKeyword(new JeKeywordInp(c,"HOURLY-DATA-SAVE",true,"FORMATTED"));
		    else
		    	k.setValor("FORMATTED");
	
		    c=inpHorario.findLastInpCommand("PLANT-REPORT");
		    if ((k=c.getKeyword("HOURLY-DATA-SAVE"))==null)
		    	c.addKeyword(new JeKeywordInp(c,"HOURLY-DATA-SAVE",true,"FORMATTED"));
		    else
		    	k.setValor("FORMATTED");	    	
	
		    // Se buscan las posición en el INP donde hay que poner los informes (a continuación del comentario
		    // '$              Hourly Reporting')
		    JeCommentInp comment=inpHorario.findInpComment("$              Hourly Reporting");
		    int j=inpHorario.indexOf(comment);
		    // The comment's index plus one, then pre-incremented on each insert, puts the first
		    // REPORT-BLOCK two positions after the comment. With the comment at index 120 and
		    // three hourly data, RB_1 to RB_3 land at 122 to 124. Because j keeps running across
		    // both loops, HR_1 to HR_3 follow at 125 to 127.
		    j++; // El nuevo REPORT BLOCK va después
		    
			// Se añaden los comandos de REPORT-BLOCK con las variables a registrar
		    int z=1; // Contador de bloques de registros
		    
		    for (int v=0;v<proyecto.getNumEntidades();v++){
		    	if (proyecto.getEntidad(v) instanceof DatoHorario){
		    		DatoHorario dh=((DatoHorario) proyecto.getEntidad(v));
		    		
	   				inpHorario.add(++j,c=new JeCommandInp(inpHorario,"REPORT-BLOCK","\"RB_"+z+"\"")); 
	   				// VARIABLE-TYPE takes the quoted component name and VARIABLE-LIST the variable
	   				// id in parentheses, both read from the DatoHorario properties.
	   				c.addKeyword(new JeKeywordInp(c,"VARIABLE-TYPE",true,"\""+dh.getPropiedad("nombreComponente")+"\""));
    				c.addKeyword(new JeKeywordInp(c,"VARIABLE-LIST",true,"( "+dh.getPropiedad("idVariable")+" )"));
    				z++; 
		    	}
		    }
	  		
			// Se añaden los comandos de HOURLY-REPORT para cada bloque de registro	
			z=1;
		    for (int v=0;v<proyecto.getNumEntidades();v++){
		    	if (proyecto.getEntidad(v) instanceof DatoHorario){
		    		DatoHorario dh=((DatoHorario) proyecto.getEntidad(v));
		    		
		    		inpHorario.add(++j,c=new JeCommandInp(inpHorario,"HOURLY-REPORT","\"HR_"+z+"\""));
				    // Every hourly report uses the same literal schedule name.
				    c.addKeyword(new JeKeywordInp(c,"REPORT-SCHEDULE",true,"\"Siempre funcionando\""));
				    c.addKeyword(new JeKeywordInp(c,"REPORT-BLOCK",true,"( \"RB_"+z+"\" )"));
		    		z++;    		
		    	}
		    }  
		        	
			// Se guarda el archivo INP
			inpHorario.salvar(nombreArchivoInp);
			    	
		} catch (Exception ex) {
			JeUtil.mostrarMensajeError(this,getRecurso("msgError_inesperado")+" "+ex.getMessage());
		}        
    }
    
    /**
     * Procedimiento que escribe un archivo CSV con los datos horarios de los componentes definidos en el proyecto a
     * partir de los resultados de la simulación.
     * Pide al usuario el nombre del archivo y llama al lector de resultados (LectorDatosHorarios) según el programa
     * de calificación del proyecto, CALENER GT o CALENER VYP (indicado en el campo programaCalificacion).
     * @param proy Clase ProyectoTalroTra con todos los componentes y los resultados horarios.
     */
    protected void escribirCsvDatosHorarios(ProyectoTalroTra proy){
        
    	// Se define el diálogo para seleccionar el nombre del archivo CSV
    	JFileChooser dialogoArchivo;
    	dialogoArchivo=new JFileChooser();					
    	// The chooser is given the PCXML file itself, and JFileChooser then starts in its parent
    	// folder.
    	dialogoArchivo.setCurrentDirectory(new File(proy.getArchivoXml().getPath()));
    	// The proposed name replaces the extension, so "obra.pcxml" suggests "obra_DH.csv".
    	String nombrePropuesto=proy.getArchivoXml().getName().substring(0, proy.getArchivoXml().getName().lastIndexOf("."))+"_DH.csv";
    	dialogoArchivo.setSelectedFile(new File(nombrePropuesto));
    	dialogoArchivo.addChoosableFileFilter(new FiltroArchivo("csv",getRecurso("descripcionArchivoCsv")));
    	int returnVal=dialogoArchivo.showSaveDialog(getAplicacion().getFrame());
    	    	
		String nombreArchivoCsv;
		if (returnVal==JFileChooser.APPROVE_OPTION){
			nombreArchivoCsv=dialogoArchivo.getSelectedFile().toString();
		}else
			return;	
		
		LectorDatosHorarios lectorDH=new LectorDatosHorarios();
 try{
			JePropiedadList programa=((JePropiedadList) proy.getPropiedad("programaCalificacion"));
			// Values other than 0 (GT) and 1 (VYP) write no file and show no message.
			if (programa.getValor() == 0) {
				lectorDH.escribirCsvGT(proy,nombreArchivoCsv);
			} else if (programa.getValor() == 1) {
				lectorDH.escribirCsvVYP(proy,nombreArchivoCsv);
			}
  }catch (Exception ex) {
	JeUtil.mostrarMensajeError(this,getRecurso("msgError_inesperado")+" "+ex.getMessage());
  }
		
    }
    
	/**
	 * Creates a project of the given type and adds it to the application and to the tree.
	 * "ProyectoTalroTra" also gets its three entity groups, and any type other than these two
	 * is ignored.
	 */
	public void crearProyecto(String tipo){
		if (tipo.equals("ProyectoTalroTra")){
			ProyectoTalroTra proy=new ProyectoTalroTra(this);
			
			addProyecto(proy);
			arbol.addComponente(this, proy, false);

			// The three groups are created and added to the tree in this order. Their names come
			// from the resources the selection handler compares against, and only the hourly data
			// group gets its own icon.
			proy.crearEntidad("GrupoEntidades"); 
			proy.getUltimaEntidad().setNombre(getRecurso("datosHorarios"));
			proy.getUltimaEntidad().setIcono(JeUtil.cargarImagen("/TalroTra/imagenes/datosHorarios.png"));
			arbol.addComponente(proy, proy.getUltimaEntidad(), false);
				
			proy.crearEntidad("GrupoEntidades"); 
			proy.getUltimaEntidad().setNombre(getRecurso("componentesAdicionales"));
			arbol.addComponente(proy, proy.getUltimaEntidad(), false);
			
			proy.crearEntidad("GrupoEntidades"); 
			proy.getUltimaEntidad().setNombre(getRecurso("componentesOriginales"));
			arbol.addComponente(proy, proy.getUltimaEntidad(), false);
		}else if (tipo.equals("ProyectoCarpeta")){
			ProyectoCarpeta proy=new ProyectoCarpeta(this);
			// Folder projects are not checked for unsaved changes.
			proy.setComprobarGuardado(false);

			addProyecto(proy);
			arbol.addComponente(this, proy, false);
		}

	}
	
	/**
	 * Procedimiento que carga en la tabla de componentes originales los componentes de un determinado proyecto.
	 * Para definir las columnas de la tabla se cargan las propiedades del primer componente encontrado del proyecto en 
	 * la tabla. A continuación se introducen todos los componentes originales en la tabla. Por último se llama a la
	 * función actualizar la tabla (para pintar los componentes en el panel) y ajustarColumnas (para ajustar el tamaño
	 * de las columnas). Los componentes inactivos se pintan en rojo.
	 * @param seleccionado Componente de clase ProyectoTalroTra seleccionado.
	 */
	public void cargarTablaCompOriginales(ProyectoTalroTra seleccionado){
		// Rows and columns are both cleared first, so a null project leaves an empty table.
		tablaComponentesOriginales.delTodosComponentes();
		tablaComponentesOriginales.delTodasPropiedades();
		
		if (seleccionado==null){
			tablaComponentesOriginales.actualizar();
			return;
		}
		
		tablaComponentesOriginales.addColumnaNombre();
		
		JeEntidad entidadMuestra=null;	
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof ComponenteOriginal){
				// The filter value picks one component class, from 1 for chillers to 7 for ideal
				// equipment. Any other value falls to default and accepts every original
				// component. The first match is only a sample whose properties define the columns.
				switch (((JePropiedadList) seleccionado.getPropiedad("filtroCompOriginales")).getValor()){
					case 1: if (seleccionado.getEntidad(i) instanceof PlantaEnfriadora) entidadMuestra=seleccionado.getEntidad(i); break;
					case 2: if (seleccionado.getEntidad(i) instanceof Caldera) entidadMuestra=seleccionado.getEntidad(i); break;
					case 3: if (seleccionado.getEntidad(i) instanceof Bomba) entidadMuestra=seleccionado.getEntidad(i); break;
					case 4: if (seleccionado.getEntidad(i) instanceof TorreRefrigeracion) entidadMuestra=seleccionado.getEntidad(i); break;
					case 5: if (seleccionado.getEntidad(i) instanceof Sistema) entidadMuestra=seleccionado.getEntidad(i); break;
					case 6: if (seleccionado.getEntidad(i) instanceof Espacio) entidadMuestra=seleccionado.getEntidad(i); break;
					case 7: if (seleccionado.getEntidad(i) instanceof EquipoIdeal) entidadMuestra=seleccionado.getEntidad(i); break;
					default: entidadMuestra=seleccionado.getEntidad(i);
				}
			}
			if (entidadMuestra!=null) break;
		}
		
		// When no component matches the filter, no property columns and no rows are added.
		if (entidadMuestra==null) return;
		
		switch (((JePropiedadList) seleccionado.getPropiedad("filtroCompOriginales")).getValor()){
			case 1: // Plantas enfriadoras                                           	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaCalorAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaFrioAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoElectricidadAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoCombustibleAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("enerFinAnu"));
					break;
			case 2: // Calderas                                                          	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaCalAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaACSAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoElectricidadAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoCombustibleAnu"));
		    		tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("enerFinAnu"));
		    		break;
			case 3: // Bombas                                                            	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoElectricidadAnu"));
					break;
			case 4: // Torres de refrigeración                                           	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaFrioAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoElectricidadAnu"));
					break;
			case 5: // Sistemas                                                          	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaCalorAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaFrioAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoElectricidadAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoCombustibleAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("enerFinAnu"));
					break;
			case 6: // Espacios                                                          	
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoEleIluAnu"));	
					break;  	
			case 7: // Equipos ideales
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaCalorAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("demandaFrioAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoCalAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("consumoRefAnu"));
					break;			
			default: // Todos los componentes originales
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("tipo"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("emisionesAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("enerPriAnu"));
					tablaComponentesOriginales.addPropiedad(entidadMuestra.getPropiedad("enerFinAnu"));
					break;
		}
		
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof ComponenteOriginal){		
				switch (((JePropiedadList) seleccionado.getPropiedad("filtroCompOriginales")).getValor()){
					case 1: if (seleccionado.getEntidad(i) instanceof PlantaEnfriadora) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 2: if (seleccionado.getEntidad(i) instanceof Caldera) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 3: if (seleccionado.getEntidad(i) instanceof Bomba) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 4: if (seleccionado.getEntidad(i) instanceof TorreRefrigeracion) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 5: if (seleccionado.getEntidad(i) instanceof Sistema) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 6: if (seleccionado.getEntidad(i) instanceof Espacio) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					case 7: if (seleccionado.getEntidad(i) instanceof EquipoIdeal) tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
					default: tablaComponentesOriginales.addComponente(seleccionado.getEntidad(i)); break;
				}
				// Inactive originals are painted red whatever the filter.
				if (!((JePropiedadBoolean) seleccionado.getEntidad(i).getPropiedad("activo")).getValor()){
					tablaComponentesOriginales.addComponenteColorLetraModificado(seleccionado.getEntidad(i),Color.RED);
				}
			}
		}
		tablaComponentesOriginales.actualizar();
		tablaComponentesOriginales.ajustarColumnas();
		
		panelComponentesOriginales.actualizar(seleccionado);
	}
	
	/**
	 * Procedimiento que carga en la tabla de componentes adicionales los componentes de un determinado proyecto.
	 * Para definir las columnas de la tabla se cargan las propiedades del primer componente encontrado del proyecto en 
	 * la tabla. A continuación se introducen todos los componentes adicionales del proyecto en la tabla. 
	 * Por último se llama a la función actualizar la tabla (para pintar los componentes en el panel) y ajustarColumnas 
	 * (para ajustar el tamaño de las columnas). 
	 * @param seleccionado Componente de clase ProyectoTalroTra seleccionado.
	 */
	public void cargarTablaCompAdicionales(ProyectoTalroTra seleccionado){
		tablaComponentesAdicionales.delTodosComponentes();
		tablaComponentesAdicionales.delTodasPropiedades();
		
		if (seleccionado==null){
			tablaComponentesAdicionales.actualizar();
			return;
		}
		
		JeEntidad entidadMuestra=null;		
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof ComponenteAdicional) {
				entidadMuestra=seleccionado.getEntidad(i);
				break;
			}
		}
		
		// With no additional component there is no sample to build columns from, so no columns or
		// rows are added.
		if (entidadMuestra==null) return;		
			
		tablaComponentesAdicionales.addColumnaNombre();
		tablaComponentesAdicionales.addPropiedad(entidadMuestra.getPropiedad("emisionesAnu"));
		tablaComponentesAdicionales.addPropiedad(entidadMuestra.getPropiedad("enerFinAnu"));
    	tablaComponentesAdicionales.addPropiedad(entidadMuestra.getPropiedad("enerPriAnu"));
		
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof ComponenteAdicional) 
				tablaComponentesAdicionales.addComponente(seleccionado.getEntidad(i));
		}
		tablaComponentesAdicionales.actualizar();
		tablaComponentesAdicionales.ajustarColumnas();
    }
    
	/**
	 * Procedimiento que carga en la tabla de datos horarios los datos horarios de un determinado proyecto.
	 * Para definir las columnas de la tabla se cargan las propiedades del primer dato horario encontrado del proyecto
	 * en la tabla. A continuación se introducen todos los datos horarios del proyecto en la tabla. 
	 * Por último se llama a la función actualizar la tabla (para pintar los componentes en el panel) y ajustarColumnas 
	 * (para ajustar el tamaño de las columnas). 
	 * @param seleccionado Componente de clase ProyectoTalroTra seleccionado.
	 */
	public void cargarTablaDatosHorarios(ProyectoTalroTra seleccionado){
		tablaDatosHorarios.delTodosComponentes();
		tablaDatosHorarios.delTodasPropiedades();
		
		if (seleccionado==null){
			tablaDatosHorarios.actualizar();
			return;
		}
		
		JeEntidad entidadMuestra=null;	
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof DatoHorario) {
				entidadMuestra=seleccionado.getEntidad(i);
				break;
			}
		}
		
		// With no hourly data there is no sample to build columns from, so no columns or rows are
		// added.
		if (entidadMuestra==null) return;		
			
		tablaDatosHorarios.addColumnaNombre();
		tablaDatosHorarios.addPropiedad(entidadMuestra.getPropiedad("nombreComponente"));
		tablaDatosHorarios.addPropiedad(entidadMuestra.getPropiedad("nombreVariable"));
		
		for (int i=0;i<seleccionado.getNumEntidades();i++){
			if (seleccionado.getEntidad(i) instanceof DatoHorario) 
				tablaDatosHorarios.addComponente(seleccionado.getEntidad(i));
		}
		tablaDatosHorarios.actualizar();
		tablaDatosHorarios.ajustarColumnas();
	}

    /**
     * Procedimiento para mostrar el calificador en un diálogo modal.
     * Crea el panel de Calificación del formulario y lo muestra en un diálogo modal para no permitir la edición del
     * proyecto entre medias.
     * @param proy Proyecto del que se quiere mostrar la calificación
     */
    private void mostrarCalificacion(ProyectoTalroTra proy){
    	// The rating is recalculated before it is shown, so the dialog reflects the latest
    	// activations and deactivations. The dialog is modal, so the project cannot be edited
    	// while it is open.
    	proy.recalcularCalificacion();
    	
		PanelCalificacion pnlCal = new PanelCalificacion(proy);
		pnlCal.setPreferredSize(new Dimension(950,500));		
		crearDialogoModal(getRecurso("titulo_dialogo_calificacion")+proy.toString(),
				JeUtil.cargarImagen("/TalroTra/imagenes/calificacion.png"), pnlCal);			
    } 
    
    /**
     * Procedimiento que recalcula la calificación del proyecto y escribe el informe en PDF, junto al archivo PCXML
     * y con el sufijo "_AnexoPC.pdf", a partir de las plantillas del directorio "PDF".
     * @param proy Proyecto del que se quiere crear el informe
     */
    private void imprimirPDF(ProyectoTalroTra proy) {
    	// The rating is recalculated before writing, so the report matches the current state of
    	// the project.
    	proy.recalcularCalificacion();
    	
    	// The template folder is relative to the working directory.
    	String directorio_jasper="PDF";
    	String archivoPcxml=proy.getArchivoXml().getPath();
    	int nPunto=archivoPcxml.lastIndexOf('.');
    	// The report goes next to the PCXML: "obra.pcxml" gives "obra_AnexoPC.pdf".
    	String archivoPdf=archivoPcxml.substring(0,nPunto)+"_AnexoPC.pdf";
    	
    	new GeneradorPDF(proy,directorio_jasper,archivoPdf,true);	    
    }
    
    /**
     * Procedimiento principal de la aplicación.
     * Configura el estilo de la interfaz de usuario con JTattoo (Aluminium), arranca la interfaz y, si se indica un
     * archivo como argumento, lo abre como proyecto.
     * @param args Argumentos de la línea de comandos
     */
    public static void main(String[] args){
        // Arranca la aplicación        
        SwingUtilities.invokeLater(new Runnable(){
            @Override
            public void run(){
            	try {
	            	Properties props=new Properties();
	            	props.put("logoString", "");
	            	props.put("licenseKey", "LICENSE_KEY_PLACEHOLDER");
	            	// The look and feel is set before any window is created so that all components
	            	// use it. If it fails, the stack trace is printed and the application starts
	            	// with the default look.
	            	AluminiumLookAndFeel.setCurrentTheme(props);
	                UIManager.setLookAndFeel(new AluminiumLookAndFeel());
            	} catch (Exception e) { e.printStackTrace();}

                AplicacionTalroTra aplicacion=new AplicacionTalroTra();
                aplicacion.arrancarInterfaz();
                // Running the selection action once with nothing selected takes the null branch,
                // which disables the project-level actions at startup.
                aplicacion.getAccion("seleccionarComponente").ejecutar();
                if (args.length>0){
                    // The whole argument array is passed, with the file to open as its first
                    // element.
                    aplicacion.getAccion("abrirProyecto").ejecutar(args);
                }
            }
       });         
    }

}
