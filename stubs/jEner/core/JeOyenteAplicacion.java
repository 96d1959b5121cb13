// Sustituto de jEner.core.JeOyenteAplicacion (marco jEner, no disponible): avisos de componentes quitados o cambiados.
package jEner.core;

public interface JeOyenteAplicacion {

    void componenteEliminado(JeComponente componente);

    void componenteModificado(JeComponente componente);
}
