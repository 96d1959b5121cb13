// Sustituto de jEner.core.JeOyenteAplicacion (marco jEner, no disponible): avisos de componentes añadidos, quitados o cambiados.
package jEner.core;

public interface JeOyenteAplicacion {

    void componenteAnadido(JeComponente componente);

    void componenteEliminado(JeComponente componente);

    void componenteModificado(JeComponente componente);
}
