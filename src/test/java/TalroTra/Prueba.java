/*
 * Each test gets a temporary folder, a fresh application built on the Swing thread, and a watcher
 * thread. Every 30 ms the watcher answers any showing JDialog from the respuestas queue. Tests
 * queue answers with responder before the action that opens a dialog, and run actions through
 * accion, which blocks on the event thread. They then read what was shown from mensajes and
 * dialogos; parar stops the watcher and disposes every window.
 */
package TalroTra;

import jEner.core.gui.JeTabla;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base de las pruebas: arranca la aplicación como lo hace main y contesta los diálogos modales que abre
 * (mensajes, preguntas, elección de archivo y el diálogo de calificación), para que ninguno espere.
 */
abstract class Prueba {

    @TempDir
    Path carpeta;
    AplicacionTalroTra app;
    /** Textos de los mensajes mostrados. */
    final List<String> mensajes = Collections.synchronizedList(new ArrayList<String>());
    /** Diálogos que no son mensajes ni de archivo (se cierran tras anotarlos). */
    final List<JDialog> dialogos = Collections.synchronizedList(new ArrayList<JDialog>());
    /** Respuestas en orden: un entero para JOptionPane, un File para JFileChooser, null para cancelar. */
    final ArrayDeque<Object> respuestas = new ArrayDeque<Object>();
    /**
     * volatile, so the watcher sees the stop flag that parar sets on the test thread.
     */
    private volatile boolean activo = true;
    private Thread hilo;

    @BeforeEach
    void arrancar() throws Exception {
        // The watcher starts before the application so dialogs opened during startup are also
        // answered; otherwise enEdt would block on a modal dialog forever. Dialogs already in
        // dialogos are skipped on later passes.
        hilo = new Thread(() -> {
            while (activo) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && !dialogos.contains(w)) contestar((JDialog) w);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so a watcher left running cannot keep the JVM alive.
        hilo.setDaemon(true);
        hilo.start();
        enEdt(() -> {
            app = new AplicacionTalroTra();
            app.arrancarInterfaz();
            app.getAccion("seleccionarComponente").ejecutar();
        });
    }

    @AfterEach
    void parar() throws Exception {
        activo = false;
        // Joining before disposing ensures the watcher cannot be answering a dialog while it is
        // disposed.
        hilo.join();
        enEdt(() -> {
            // Disposing every window leaves no frame or dialog for the next test's watcher to
            // find.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    private void contestar(JDialog dialogo) {
        JOptionPane opcion = buscar(dialogo, JOptionPane.class);
        JFileChooser archivos = buscar(dialogo, JFileChooser.class);
        Object respuesta;
        synchronized (respuestas) {
            // && binds tighter than ||, so a dialog that is neither a message nor a file chooser
            // never takes an answer, and an empty queue gives null. The lock matches the one in
            // responder because ArrayDeque is not thread-safe.
            respuesta = opcion == null && archivos == null || respuestas.isEmpty() ? null : respuestas.poll();
        }
        // String.valueOf also records a non-String or null message as text.
        if (opcion != null) mensajes.add(String.valueOf(opcion.getMessage()));
        else if (archivos == null) dialogos.add(dialogo);
        try {
            // Components are changed on the event thread, and invokeAndWait returns only after the
            // answer is applied, before the next poll.
            SwingUtilities.invokeAndWait(() -> {
                // A null answer closes the pane as CLOSED_OPTION; any other answer is passed to
                // setValue as queued.
                if (opcion != null) opcion.setValue(respuesta == null ? JOptionPane.CLOSED_OPTION : respuesta);
                else if (archivos != null && respuesta != null) {
                    archivos.setSelectedFile((File) respuesta);
                    archivos.approveSelection();
                } else if (archivos != null) archivos.cancelSelection();
                else dialogo.setVisible(false);
            });
        } catch (Exception ex) {
            // An exception here ends the watcher thread, so later dialogs go unanswered.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Depth-first search of the children, not of c itself; it returns the first match in component
     * order, or null.
     */
    static <T> T buscar(Container c, Class<T> clase) {
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) return clase.cast(h);
            if (h instanceof Container) {
                T t = buscar((Container) h, clase);
                if (t != null) return t;
            }
        }
        return null;
    }

    void responder(Object... r) {
        synchronized (respuestas) {
            Collections.addAll(respuestas, r);
        }
    }

    /** La tabla que se ve en el panel central. */
    JeTabla tablaVisible() {
        return buscarVisible(app.getFrame().getPanelCentral());
    }

    /**
     * Only a table that isShowing counts, so tables in hidden panels are passed over; it returns
     * null when none is showing.
     */
    private static JeTabla buscarVisible(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JeTabla && h.isShowing()) return (JeTabla) h;
            if (h instanceof Container) {
                JeTabla t = buscarVisible((Container) h);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * invokeAndWait must not be called from the event thread itself; exceptions thrown in r come
     * back wrapped in InvocationTargetException.
     */
    static void enEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Ejecuta la acción como lo hace el menú, en el hilo de Swing. */
    void accion(String nombre, Object... argumentos) throws Exception {
        // With no arguments the action receives null, not an empty array.
        enEdt(() -> app.getAccion(nombre).ejecutar(argumentos.length == 0 ? null : argumentos));
    }

    /** Elige el componente como lo hace el usuario en el árbol o en una tabla. */
    void elegir(Object componente) throws Exception {
        accion("seleccionarComponente", componente);
    }

    /**
     * Writes UTF-8 here, unlike Muestras.escribir, which writes ISO-8859-1.
     */
    File escribir(String nombre, String texto) throws Exception {
        Path p = carpeta.resolve(nombre);
        Files.write(p, texto.getBytes(StandardCharsets.UTF_8));
        return p.toFile();
    }

    String leer(File f) throws Exception {
        // Decodes as UTF-8, matching escribir; an accented ISO-8859-1 file from Muestras would not
        // read back the same.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
