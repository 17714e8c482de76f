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

    /** Where the server's address is kept: the listener and the tests' sandbox load this class apart. */
    private static final String URL_PROPERTY = "syranor.test.server";

    @Override public void testRunStarted(Description description) {
        start();
    }

    /** Records on the server, for the user signed in on this device, that they attended a game. */
    public static void addAttendance(int userId, String token, int gameId, String section, String row, String seat) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(start() + "/users/" + userId + "/attendances").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "Token token=" + token);
            connection.getOutputStream().write(("game_id=" + gameId + "&section=" + section + "&row=" + row
                    + "&seat=" + seat).getBytes("UTF-8"));
            if (connection.getResponseCode() != 201) {
                throw new IllegalStateException("attendance refused: " + connection.getResponseCode());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized String start() {
        String url = System.getProperty(URL_PROPERTY);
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
            System.setProperty(URL_PROPERTY, url);
            System.setProperty("syranor.api.url", url);
        }
        return url;
    }
}
