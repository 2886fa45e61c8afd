/*
 * Validates X509 certificate chains for ApiClient by delegating every check to the platform's
 * default trust manager. Each call rebuilds that manager from a fresh TrustManagerFactory, so
 * nothing is cached between calls. Factory errors surface as CertificateException.
 */
package the.mod.hub.enki;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ApiClient 使用的 X509 信任管理器，证书校验交给系统默认的信任管理器
 */
class CertTrustManager implements X509TrustManager {
    final ApiClient client;

    CertTrustManager(ApiClient client) {
        this.client = client;
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509TrustManager, so the check fails instead of
        // passing.
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String type) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, type);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String type) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, type);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // getAcceptedIssuers cannot throw checked exceptions, so a failed lookup yields an
            // empty issuer array instead.
            return new X509Certificate[0];
        }
    }
}
