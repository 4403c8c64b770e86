/*
 * Supplies the Apache HTTP client with TLS sockets whose trust decisions come only from
 * BelviVioTrustManager. The constructor builds a TLS SSLContext around that trust manager once.
 * Plain and layered sockets both come from the resulting factory, and the strict hostname verifier
 * checks every connected socket. The verifier cannot be replaced.
 */
package com.belvivio.android.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Apache socket factory whose sockets all come from a TLS context that trusts only
 * BelviVioTrustManager, with strict hostname checks that cannot be replaced.
 */
public class BelviVioSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Built once in the constructor and used for every socket this class hands out.
	 */
	private final javax.net.ssl.SSLSocketFactory pinningSocketFactory;

	public BelviVioSSLSocketFactory() throws UnrecoverableKeyException, KeyManagementException,
			NoSuchAlgorithmException, KeyStoreException {
		// The parent's own trust store is unused, because every socket comes from
		// pinningSocketFactory.
		super((KeyStore) null);

		SSLContext sslContext = SSLContext.getInstance("TLS");

		TrustManager[] trustManagers = initializePinningTrustManagers();
		// Null key managers mean no client certificate is offered, and a null SecureRandom lets
		// the platform choose one.
		sslContext.init(null, trustManagers, null);

		this.pinningSocketFactory = sslContext.getSocketFactory();
	}

	@Override
	public Socket createSocket() throws IOException {
		return pinningSocketFactory.createSocket();
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress,
			int localPort, HttpParams params) throws IOException {
		// Reuses the socket passed in, or else creates a fresh one from the pinning factory.
		SSLSocket sslSocket = (SSLSocket) ((sock != null) ? sock : createSocket());
		// Binds only when a local address or a positive port is given, and a negative port becomes
		// 0 so the system picks one.
		if ((localAddress != null) || (localPort > 0)) {
			if (localPort < 0) {
				localPort = 0;
			}
			sslSocket.bind(new InetSocketAddress(localAddress, localPort));
		}

		// Both timeouts come from the caller's HttpParams: the first limits connect, the second
		// limits each read.
		int connectionTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		sslSocket.connect(new InetSocketAddress(host, port), connectionTimeout);
		sslSocket.setSoTimeout(soTimeout);
		try {
			// Checks the server certificate against the requested host; on failure the socket is
			// closed before the IOException is rethrown.
			STRICT_HOSTNAME_VERIFIER.verify(host, sslSocket);
		} catch (IOException e) {
			try {
				sslSocket.close();
			} catch (Exception e2) {
				// nop
			}
			throw e;
		}

		return sslSocket;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {
		// -1 means no port was given, so the TLS default 443 is used.
		if (port == -1) {
			port = 443;
		}

		SSLSocket sslSocket = (SSLSocket) pinningSocketFactory.createSocket(socket, host, port,
				autoClose);
		STRICT_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public void setHostnameVerifier(X509HostnameVerifier hostnameVerifier) {
		// Always throws, so the verifier returned by getHostnameVerifier stays strict.
		throw new IllegalArgumentException("Only strict hostname verification (default)  is supported!");
	}

	@Override
	public X509HostnameVerifier getHostnameVerifier() {
		return STRICT_HOSTNAME_VERIFIER;
	}

	private TrustManager[] initializePinningTrustManagers() {
		return new TrustManager[] { new BelviVioTrustManager() };
	}
}
