package com.quarovo.standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Stand-in for a network printer (a device): listens on 127.0.0.1 at the given port (0 picks a
 * free one), accepts connections and keeps every byte it receives, as a printer on port 9100
 * would print them. Tests and the start run it; the app reaches it through a printer's IP and
 * port settings and uses nothing of this class.
 */
public class NetworkPrinter implements Closeable {

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "network-printer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> read(client), "network-printer-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void read(Socket client) {
        try (Socket s = client; InputStream in = s.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                synchronized (received) {
                    received.write(buf, 0, n);
                }
            }
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    /** Every byte received so far, from all connections in arrival order. */
    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** The bytes as the printer's GBK text (commands included). */
    public String text() {
        return new String(bytes(), Charset.forName("GBK"));
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
