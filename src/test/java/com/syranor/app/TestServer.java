package com.syranor.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement backend (stubs/server) once for the test JVM on a free port of this
 * machine, and points the app's API endpoint setting at it. Surefire runs it as a listener, so
 * the server is up before any test builds the app's API client, which reads the setting once.
 */
public final class TestServer extends RunListener {

    private static String url;

    @Override public void testRunStarted(Description description) {
        start();
    }

    public static synchronized String start() {
        if (url == null) {
            try {
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                Process process = new ProcessBuilder("python3", new File("stubs/server/server.py").getAbsolutePath(),
                        "--port", String.valueOf(port), "--deprecated-versions", "0.9.0")
                        .redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
                if (line == null || !line.startsWith("listening")) {
                    throw new IllegalStateException("The replacement server did not start: " + line);
                }
                url = "http://127.0.0.1:" + port;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty("syranor.api.url", url);
        }
        return url;
    }
}
