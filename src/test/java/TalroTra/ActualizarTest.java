/*
 * Tests the program update task against a local HTTP server that serves a given version text, the
 * connection error when no server answers, and the about window. The task gets its update URL from
 * the talrotra.urlActualizaciones system property. Results are checked against the messages
 * recorded in order during the test.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class ActualizarTest extends Prueba {

    /** Sirve en esta máquina un actualizarPgm.txt con ese texto y pasa la tarea. */
    void actualizar(String actualizarPgm) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reports back for building the
        // URL.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/", intercambio -> {
            byte[] cuerpo = actualizarPgm.getBytes(StandardCharsets.UTF_8);
            intercambio.sendResponseHeaders(200, cuerpo.length);
            intercambio.getResponseBody().write(cuerpo);
            intercambio.close();
        });
        servidor.start();
        System.setProperty("talrotra.urlActualizaciones", "http://127.0.0.1:" + servidor.getAddress().getPort() + "/");
        try {
            new TareaActualizarPgm(app).ejecutar();
        } finally {
            // Stopping the server in finally frees the port even when the task throws.
            servidor.stop(0);
        }
    }

    @Test
    void actualizarSegunLasVersionesDelServidor() throws Exception {
        // With 0.95 as the running version, as the about test expects, this pair means already up
        // to date. 0.96/0.97 means the program cannot be updated, and the message names 0.97.
        // 0.90/0.94 means the installed program is newer.
        actualizar("0.90\n0.95\n");
        assertEquals(app.getRecurso("msgInfo_PgmYaActualizado"), mensajes.get(0));
        actualizar("0.96\n0.97\n");
        assertEquals(app.getRecurso("msgInfo_PgmNoActualizable") + "0.97", mensajes.get(1));
        actualizar("0.90\n0.94\n");
        assertEquals(app.getRecurso("msgInfo_PgmMasReciente"), mensajes.get(2));
        // Un archivo fuera de la carpeta del programa se rechaza tras confirmar
        responder(JOptionPane.YES_OPTION);
        actualizar("0.90\n0.97\n../fuera.txt\n");
        assertEquals(app.getRecurso("msgConf_DeseaActulizarPgm"), mensajes.get(3));
        assertEquals(app.getRecurso("msgError_conectandoInternet"), mensajes.get(4));
        // Neither the file outside the program folder nor the downloaded version list is left on
        // disk.
        assertFalse(new File("../fuera.txt").exists());
        assertFalse(new File("actualizarPgm.txt").exists());
    }

    @Test
    void sinServidorMuestraElErrorDeConexion() throws Exception {
        // The test expects no server on this local port, so the task fails to connect.
        System.setProperty("talrotra.urlActualizaciones", "http://127.0.0.1:9/");
        new TareaActualizarPgm(app).ejecutar();
        assertEquals(app.getRecurso("msgError_conectandoInternet"), mensajes.get(0));
    }

    @Test
    void acercaDeMuestraNombreYVersion() throws Exception {
        accion("mostrarAcercaDe");
        assertTrue(buscar(dialogos.get(0), JLabel.class).getText().contains("TalroTra"));
        assertTrue(buscar(dialogos.get(0), JLabel.class).getText().contains("0.95"));
    }
}
