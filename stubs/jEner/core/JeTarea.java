// Sustituto de jEner.core.JeTarea (marco jEner, no disponible): tarea que corre fuera del hilo de Swing.
package jEner.core;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public abstract class JeTarea {

    private final ArrayList<BiConsumer<String, String>> oyentes = new ArrayList<BiConsumer<String, String>>();

    public abstract void ejecutar();

    public void addOyente(BiConsumer<String, String> oyente) {
        oyentes.add(oyente);
    }

    /** Avisa a los oyentes con un tipo ("mensaje", "fin") y un texto. */
    public void notificarOyentes(String tipo, String texto) {
        for (BiConsumer<String, String> o : oyentes) o.accept(tipo, texto);
    }

    public void arrancar() {
        new Thread(() -> {
            try {
                ejecutar();
            } finally {
                notificarOyentes("fin", "");
            }
        }).start();
    }
}
