/*
 * Checks HTTPS hostnames for ApiClient by handing each host name and TLS session straight to the
 * default HttpsURLConnection hostname verifier, so its verdict is returned unchanged.
 */
package the.mod.hub.enki;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * ApiClient 使用的主机名校验，交给系统默认的校验器判断
 */
class AllowAllHostnames implements HostnameVerifier {
    final ApiClient client;

    AllowAllHostnames(ApiClient client) {
        this.client = client;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
