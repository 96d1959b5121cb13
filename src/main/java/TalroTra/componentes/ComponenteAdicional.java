/*
 * Models an extra component whose consumption is entered directly as single values rather than
 * read month by month: three carriers, electricity and two selectable fuels, across four uses
 * named Ref, Cal, Acs and Ilu. Whenever a property changes after construction, propiedadCambiada
 * recomputes final energy, primary energy and emissions for each use from the carriers and the
 * project's coefficients. It then sums the four uses into the inherited annual totals. crearCopia
 * creates a new instance in a given project and copies the entered values into it.
 */
package TalroTra.componentes;

import TalroTra.ProyectoTalroTra;

import jEner.core.JeComponente;
import jEner.core.JeProyecto;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedad;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadString;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 * Clase que define un componente adicional al modelo original definido por CALENER<br>
 */
public class ComponenteAdicional extends ComponentePost {
    private static final ImageIcon ICONO= JeUtil.cargarImagen("/TalroTra/imagenes/componenteAdicional.png");
    /**
     * Free text with a default description; it is copied by crearCopia but takes no part in any
     * calculation.
     */
    private JePropiedadString descripcion;
    /**
     * Consumption inputs are named consumo plus carrier (Ele, Cb1, Cb2) plus use (Ref, Cal, Acs,
     * Ilu), giving a 3 by 4 grid of values that propiedadCambiada reads.
     */
    private JePropiedadFloat consumoEleRef;
    private JePropiedadFloat consumoEleCal;
    private JePropiedadFloat consumoEleAcs;
    private JePropiedadFloat consumoEleIlu;
    private JePropiedadFloat consumoCb1Ref;
    private JePropiedadFloat consumoCb1Cal;
    private JePropiedadFloat consumoCb1Acs;
    private JePropiedadFloat consumoCb1Ilu;
    private JePropiedadFloat consumoCb2Ref;
    private JePropiedadFloat consumoCb2Cal;
    private JePropiedadFloat consumoCb2Acs;
    private JePropiedadFloat consumoCb2Ilu;
    /**
     * Fuel types for the Cb1 and Cb2 columns, chosen from ProyectoTalroTra.TIPOS_COMB; the project
     * turns each into primary-energy and emission coefficients.
     */
    private JePropiedadList tipoCb1;
    private JePropiedadList tipoCb2;
    /**
     * Derived per-use results, one each for final energy, primary energy and emissions; they are
     * marked not to be saved and are only written by propiedadCambiada.
     */
    private JePropiedadFloat eFinRef;
    private JePropiedadFloat eFinCal;
    private JePropiedadFloat eFinIlu;
    private JePropiedadFloat eFinAcs;
    private JePropiedadFloat ePriRef;
    private JePropiedadFloat ePriCal;
    private JePropiedadFloat ePriIlu;
    private JePropiedadFloat ePriAcs;
    private JePropiedadFloat emisRef;
    private JePropiedadFloat emisCal;
    private JePropiedadFloat emisIlu;
    private JePropiedadFloat emisAcs;

    /**
     * Stays false until the last line of the constructor; propiedadCambiada checks it so that
     * changes reported while properties are still being created are ignored.
     */
    private boolean construido=false;

    public ComponenteAdicional(JeProyecto p) {
        super(p);
        setIcono(ICONO);
        addArchivoRecursos("TalroTra/componentes/ComponenteAdicional");
        tipo.setValor("Componente Adicional");

        addPropiedad(descripcion=new JePropiedadString("descripcion", this, "Descripción del componente adicional"));
        addPropiedad(consumoEleRef=new JePropiedadFloat("consumoEleRef", this, 0));
        addPropiedad(consumoEleCal=new JePropiedadFloat("consumoEleCal", this, 0));
        addPropiedad(consumoEleAcs=new JePropiedadFloat("consumoEleAcs", this, 0));
        addPropiedad(consumoEleIlu=new JePropiedadFloat("consumoEleIlu", this, 0));
        addPropiedad(consumoCb1Ref=new JePropiedadFloat("consumoCb1Ref", this, 0));
        addPropiedad(consumoCb1Cal=new JePropiedadFloat("consumoCb1Cal", this, 0));
        addPropiedad(consumoCb1Acs=new JePropiedadFloat("consumoCb1Acs", this, 0));
        addPropiedad(consumoCb1Ilu=new JePropiedadFloat("consumoCb1Ilu", this, 0));
        addPropiedad(consumoCb2Ref=new JePropiedadFloat("consumoCb2Ref", this, 0));
        addPropiedad(consumoCb2Cal=new JePropiedadFloat("consumoCb2Cal", this, 0));
        addPropiedad(consumoCb2Acs=new JePropiedadFloat("consumoCb2Acs", this, 0));
        addPropiedad(consumoCb2Ilu=new JePropiedadFloat("consumoCb2Ilu", this, 0));
        consumoEleRef.setFormato("0.0");
        consumoEleCal.setFormato("0.0");
        consumoEleAcs.setFormato("0.0");
        consumoEleIlu.setFormato("0.0");
        consumoCb1Ref.setFormato("0.0");
        consumoCb1Cal.setFormato("0.0");
        consumoCb1Acs.setFormato("0.0");
        consumoCb1Ilu.setFormato("0.0");
        consumoCb2Ref.setFormato("0.0");
        consumoCb2Cal.setFormato("0.0");
        consumoCb2Acs.setFormato("0.0");
        consumoCb2Ilu.setFormato("0.0");
        // If either list cannot be built, the stack trace is printed and construction goes on,
        // leaving that field null.
        try {
            addPropiedad(tipoCb1=new JePropiedadList("tipoCb1",this, 0, ProyectoTalroTra.TIPOS_COMB));
            addPropiedad(tipoCb2=new JePropiedadList("tipoCb2",this, 0, ProyectoTalroTra.TIPOS_COMB));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        addPropiedad(eFinRef=new JePropiedadFloat("eFinRef", this, 0));
        addPropiedad(eFinCal=new JePropiedadFloat("eFinCal", this, 0));
        addPropiedad(eFinIlu=new JePropiedadFloat("eFinIlu", this, 0));
        addPropiedad(eFinAcs=new JePropiedadFloat("eFinAcs", this, 0));
        addPropiedad(ePriRef=new JePropiedadFloat("ePriRef", this, 0));
        addPropiedad(ePriCal=new JePropiedadFloat("ePriCal", this, 0));
        addPropiedad(ePriIlu=new JePropiedadFloat("ePriIlu", this, 0));
        addPropiedad(ePriAcs=new JePropiedadFloat("ePriAcs", this, 0));
        addPropiedad(emisRef=new JePropiedadFloat("emisRef", this, 0));
        addPropiedad(emisCal=new JePropiedadFloat("emisCal", this, 0));
        addPropiedad(emisIlu=new JePropiedadFloat("emisIlu", this, 0));
        addPropiedad(emisAcs=new JePropiedadFloat("emisAcs", this, 0));
        eFinRef.setGuardable(false);
        eFinCal.setGuardable(false);
        eFinIlu.setGuardable(false);
        eFinAcs.setGuardable(false);
        ePriRef.setGuardable(false);
        ePriCal.setGuardable(false);
        ePriIlu.setGuardable(false);
        ePriAcs.setGuardable(false);
        emisRef.setGuardable(false);
        emisCal.setGuardable(false);
        emisIlu.setGuardable(false);
        emisAcs.setGuardable(false);

        // Set last so that everything above, including all derived properties, exists before any
        // recomputation can run.
        construido=true;
    }

    @Override
    public void propiedadCambiada(JePropiedad propiedad) {
        // Before construction finishes nothing runs, not even the superclass handler, so none of
        // the fields below can be read while still unassigned.
        if(construido) {
            super.propiedadCambiada(propiedad);
            try {
                // Final energy per use is the plain sum of the three carriers; for example Cal
                // with electricity 100, fuel 1 at 200 and fuel 2 at 0 gives 300.
                eFinCal.setValor(consumoEleCal.getValor()+consumoCb1Cal.getValor()+consumoCb2Cal.getValor());
                eFinRef.setValor(consumoEleRef.getValor()+consumoCb1Ref.getValor()+consumoCb2Ref.getValor());
                eFinIlu.setValor(consumoEleIlu.getValor()+consumoCb1Ilu.getValor()+consumoCb2Ilu.getValor());
                eFinAcs.setValor(consumoEleAcs.getValor()+consumoCb1Acs.getValor()+consumoCb2Acs.getValor());

                // Primary energy weights each carrier separately, electricity by the electricity
                // coefficient and each fuel by the coefficient of its own type, so with
                // coefficients 2.0 and 1.1 the same Cal example gives 200 + 220 = 420.
                ePriCal.setValor(consumoEleCal.getValor()*getProyectoPC().getCoefPriElec()+
                    consumoCb1Cal.getValor()*getProyectoPC().getCoefPriComb(tipoCb1)+
                    consumoCb2Cal.getValor()*getProyectoPC().getCoefPriComb(tipoCb2));
                ePriRef.setValor(consumoEleRef.getValor()*getProyectoPC().getCoefPriElec()+
                    consumoCb1Ref.getValor()*getProyectoPC().getCoefPriComb(tipoCb1)+
                    consumoCb2Ref.getValor()*getProyectoPC().getCoefPriComb(tipoCb2));
                ePriIlu.setValor(consumoEleIlu.getValor()*getProyectoPC().getCoefPriElec()+
                    consumoCb1Ilu.getValor()*getProyectoPC().getCoefPriComb(tipoCb1)+
                    consumoCb2Ilu.getValor()*getProyectoPC().getCoefPriComb(tipoCb2));
                ePriAcs.setValor(consumoEleAcs.getValor()*getProyectoPC().getCoefPriElec()+
                    consumoCb1Acs.getValor()*getProyectoPC().getCoefPriComb(tipoCb1)+
                    consumoCb2Acs.getValor()*getProyectoPC().getCoefPriComb(tipoCb2));

                // Emissions follow the same pattern as primary energy, using the emission
                // coefficients instead.
                emisCal.setValor(consumoEleCal.getValor()*getProyectoPC().getCoefEmiElec()+
                    consumoCb1Cal.getValor()*getProyectoPC().getCoefEmiComb(tipoCb1)+
                    consumoCb2Cal.getValor()*getProyectoPC().getCoefEmiComb(tipoCb2));
                emisRef.setValor(consumoEleRef.getValor()*getProyectoPC().getCoefEmiElec()+
                    consumoCb1Ref.getValor()*getProyectoPC().getCoefEmiComb(tipoCb1)+
                    consumoCb2Ref.getValor()*getProyectoPC().getCoefEmiComb(tipoCb2));
                emisIlu.setValor(consumoEleIlu.getValor()*getProyectoPC().getCoefEmiElec()+
                    consumoCb1Ilu.getValor()*getProyectoPC().getCoefEmiComb(tipoCb1)+
                    consumoCb2Ilu.getValor()*getProyectoPC().getCoefEmiComb(tipoCb2));
                emisAcs.setValor(consumoEleAcs.getValor()*getProyectoPC().getCoefEmiElec()+
                    consumoCb1Acs.getValor()*getProyectoPC().getCoefEmiComb(tipoCb1)+
                    consumoCb2Acs.getValor()*getProyectoPC().getCoefEmiComb(tipoCb2));

                // The annual totals are the sums over the four uses of the values just computed,
                // so they must come after all per-use assignments.
                enerFinAnu.setValor(eFinCal.getValor()+eFinRef.getValor()+eFinIlu.getValor()+eFinAcs.getValor());
                enerPriAnu.setValor(ePriCal.getValor()+ePriRef.getValor()+ePriIlu.getValor()+ePriAcs.getValor());
                emisionesAnu.setValor(emisCal.getValor()+emisRef.getValor()+emisIlu.getValor()+emisAcs.getValor());

            } catch (Exception ex) {
                Logger.getLogger(ComponenteAdicional.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Creates a new entity in the target project and copies the description, the twelve
     * consumption inputs and both fuel types; the derived per-use results are not copied.
     */
    public JeComponente crearCopia(JeProyecto proy) {
        proy.crearEntidad("ComponenteAdicional");
        // Relies on the entity just created being the last one the project returns.
        ComponenteAdicional copia = (ComponenteAdicional) proy.getUltimaEntidad();
        // The name comes from this component's toString passed through the project's
        // comprobarNombreEntidad.
        copia.setNombre(proy.comprobarNombreEntidad(toString()));
        try {
            copia.descripcion.setValor(descripcion.getValor());
            copia.consumoEleRef.setValor(consumoEleRef.getValor());
            copia.consumoEleCal.setValor(consumoEleCal.getValor());
            copia.consumoEleAcs.setValor(consumoEleAcs.getValor());
            copia.consumoEleIlu.setValor(consumoEleIlu.getValor());
            copia.consumoCb1Ref.setValor(consumoCb1Ref.getValor());
            copia.consumoCb1Cal.setValor(consumoCb1Cal.getValor());
            copia.consumoCb1Acs.setValor(consumoCb1Acs.getValor());
            copia.consumoCb1Ilu.setValor(consumoCb1Ilu.getValor());
            copia.consumoCb2Ref.setValor(consumoCb2Ref.getValor());
            copia.consumoCb2Cal.setValor(consumoCb2Cal.getValor());
            copia.consumoCb2Acs.setValor(consumoCb2Acs.getValor());
            copia.consumoCb2Ilu.setValor(consumoCb2Ilu.getValor());
            copia.tipoCb1.setValor(tipoCb1.getValor());
            copia.tipoCb2.setValor(tipoCb2.getValor());
        } catch (Exception ex) {
            JeUtil.mostrarMensajeError(getAplicacion(), getAplicacion().getRecurso("msgErrorCopiando")+toString());
        }
        return(copia);
    }
}
