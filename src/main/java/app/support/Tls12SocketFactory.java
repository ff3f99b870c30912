/*
 * Wraps another SSLSocketFactory so that each socket it creates goes through enableTls12 before
 * being returned, whichever createSocket overload is used. Each overload forwards its arguments to
 * delegate unchanged, and the cipher suite queries pass straight through. delegate must be
 * assigned before any call, or each method throws NullPointerException.
 */
package app.support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    // limits SSL sockets to TLS 1.1 and 1.2
    public static void enableTls12(Socket socket) {
        String[] protocols;
        // Non-SSL sockets are returned unchanged. setEnabledProtocols throws
        // IllegalArgumentException if the provider does not support a listed protocol, and that
        // exception escapes from createSocket.
        if (socket instanceof SSLSocket) {
            protocols = new String[]{"TLSv1.1", "TLSv1.2"};
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port, localAddress, localPort);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layering over an existing connected socket still yields an SSLSocket, so the same
        // protocol limit applies.
        Socket createSocket = this.delegate.createSocket(socket, host, port, autoClose);
        enableTls12(createSocket);
        return createSocket;
    }
}
