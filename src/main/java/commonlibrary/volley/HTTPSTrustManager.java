/*
 * Sets up TLS for HTTPS connections, made of three parts. A hostname verifier passes every check
 * to Apache's browser-compatible verifier. A trust manager passes server checks to the platform's
 * default trust manager. Two static setup methods each load a BKS keystore named key.bks, build
 * key managers and trust managers from it, and initialise a TLS SSLContext. One method reads the
 * keystore from the classpath and installs the socket factory and verifier as HttpsURLConnection
 * defaults; the other reads it from a Context's assets, installs only the verifier and returns the
 * factory.
 */
package commonlibrary.volley;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * 实现X509TrustManager接口.
 * 重写checkClientTrusted方法，什么也不做；checkServerTrusted交由系统默认的受信管理器校验
 * 重写getAcceptedIssuers方法，返回空数组
 * 
 */
public class HTTPSTrustManager implements X509TrustManager {

	private static final String CLIENT_TRUST_PASSWORD = "<trust-password>";
	private static final String CLIENT_TRUST_KEYSTORE = "BKS";
	private static final String CLIENT_TRUST_MANAGER = "X509";
	/**
	 * One zero-length array serves every getAcceptedIssuers call; it can be shared because an
	 * empty array has no elements to change.
	 */
	private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[0];
	private static final String CLIENT_KET_PASSWORD = "<keystore-password>";
	private static final String CLIENT_KEY_KEYSTORE = "BKS";
	private static final String CLIENT_KEY_MANAGER = "X509";
	private static final String CLIENT_AGREEMENT = "TLS";
	/**
	 * Whichever static setup method runs first fills this with a one-element array holding a new
	 * HTTPSTrustManager; later calls see it non-null and keep that instance.
	 */
	private static TrustManager[] trustManagers;

	// https 域名校验
	private static class MyHostnameVerifier implements
			org.apache.http.conn.ssl.X509HostnameVerifier {

		private String WSHOSTNAME = "service.example";

		/**
		 * Each verify overload below passes its arguments to this delegate unchanged, so host
		 * matching and failures follow the delegate's rules.
		 */
		private final X509HostnameVerifier delegate = new org.apache.http.conn.ssl.BrowserCompatHostnameVerifier();

		@Override
		public void verify(String host, SSLSocket ssl) throws IOException {
			delegate.verify(host, ssl);
		}

		@Override
		public void verify(String host, X509Certificate cert)
				throws SSLException {
			delegate.verify(host, cert);
		}

		@Override
		public void verify(String host, String[] cns, String[] subjectAlts)
				throws SSLException {
			delegate.verify(host, cns, subjectAlts);
		}

		@Override
		public boolean verify(String host, SSLSession sslSession) {
			return delegate.verify(host, sslSession);
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {

	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// A new default trust manager is built on every check, and any CertificateException it
		// throws rejects the chain.
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	private static X509TrustManager defaultTrustManager()
			throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// With a null KeyStore, the factory uses the platform's default set of trusted CA
			// certificates.
			tmf.init((KeyStore) null);
			// The first X509TrustManager found is used; if the factory returns none, the loop ends
			// and the exception below is thrown.
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			// Factory errors are wrapped so that callers see only CertificateException, the type
			// that checkServerTrusted declares.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}

	public boolean isClientTrusted(X509Certificate[] chain) {
		return true;
	}

	public boolean isServerTrusted(X509Certificate[] chain) {

		return true;
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return _AcceptedIssuers;
	}

	public static void allowWiselinkSSL() {
		// The default verifier applies to every HttpsURLConnection opened later in the process,
		// not only those linked to this class.
		HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new HTTPSTrustManager() };
		}

		// 安全套字节协议
		SSLContext sc = null;
		InputStream ksIn = null;
		try {
			// The keystore is looked up at the classpath root; the stream is null if the resource
			// is not found.
			ksIn = Thread.currentThread().getClass()
					.getResourceAsStream("/key.bks");
			sc = SSLContext.getInstance(CLIENT_AGREEMENT);
			// 密钥库
			KeyStore keyStore = KeyStore.getInstance(CLIENT_KEY_KEYSTORE);
			// 加载证书 和 密码
			keyStore.load(ksIn, CLIENT_KET_PASSWORD.toCharArray());
			// 受信管理器工厂
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// 密钥库 初始化受信管理器工厂
			tmf.init(keyStore);
			// 返回受信管理器列表
			TrustManager[] trustManagers = tmf.getTrustManagers();
			KeyManagerFactory kmf = KeyManagerFactory
					.getInstance(CLIENT_KEY_MANAGER);
			kmf.init(keyStore, CLIENT_KET_PASSWORD.toCharArray());

			// Key managers and trust managers both come from the same key.bks store and password;
			// the null third argument leaves the random source to the provider's default.
			sc.init(kmf.getKeyManagers(), trustManagers, null);
		} catch (Exception e) {
			// A loading failure is only printed, and the method goes on to the socket-factory step
			// below.
			e.printStackTrace();
		} finally {
			// The stream is closed in finally whether the keystore loaded or not.
			if (ksIn != null) {
				try {
					ksIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 用上面得到的SSLContext对象来创建工厂,完成原本的HttpsURLConnection的的初始化
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}
	
	public static SSLSocketFactory getWiselinkSSL(Context context) {
		HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new HTTPSTrustManager() };
		}

		// 安全套字节协议
		SSLContext sc = null;
		InputStream ksIn = null;
		try {
			// The keystore is read from the app's assets instead of the classpath; the remaining
			// steps match the method above.
			ksIn = context.getResources().getAssets().open("key.bks");
			sc = SSLContext.getInstance(CLIENT_AGREEMENT);
			// 密钥库
			KeyStore keyStore = KeyStore.getInstance(CLIENT_KEY_KEYSTORE);
			// 加载证书 和 密码
			keyStore.load(ksIn, CLIENT_KET_PASSWORD.toCharArray());
			// 受信管理器工厂
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// 密钥库 初始化受信管理器工厂
			tmf.init(keyStore);
			// 返回受信管理器列表
			TrustManager[] trustManagers = tmf.getTrustManagers();
			KeyManagerFactory kmf = KeyManagerFactory
					.getInstance(CLIENT_KEY_MANAGER);
			kmf.init(keyStore, CLIENT_KET_PASSWORD.toCharArray());

			sc.init(kmf.getKeyManagers(), trustManagers, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ksIn != null) {
				try {
					ksIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 用上面得到的SSLContext对象来创建工厂
		return sc.getSocketFactory();
	}
}
