/*
 * Sends GET, POST, DELETE and PUT requests to paths joined onto one stored host, adding shared
 * headers, and returns the body as a string in a success response, or an error response on a
 * non-200 status or an exception. One of the init methods must run first so that host is set. The
 * six-argument init also builds an SSL socket factory from a trust store and a client key store,
 * which applySslFactory attaches to every HTTPS connection. Each request method opens, reads and
 * disconnects its own connection, so only host and sslFactory persist between calls.
 */
package com.zenrelia.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpClient {
    /**
     * Sent as the user-login-source header on every request.
     */
    private static final String USER_LOGIN_SOURCE = "APP";
    /**
     * Accept-Language value used when the caller passes a null language.
     */
    private static final String LANGUAGE = "en-US";
    /**
     * 180000 ms, which is 180 seconds, used as both the connect and the read timeout.
     */
    private static final int TIMEOUT = 180000;

    private String host;
    /**
     * Built by buildSslFactory; while null, connections keep the platform default socket factory.
     */
    private SSLSocketFactory sslFactory;

    /**
     * Host is stored before the factory is built, so it stays set even when the build fails and
     * returns InternalError; requests then go out with the default factory.
     */
    public Status init(Context context, String host, String trustStore, String trustStorePasswd, String keyStore, String keyStorePasswd) {
        this.host = host;
        return buildSslFactory(context, trustStore, trustStorePasswd, keyStore, keyStorePasswd);
    }

    /**
     * Sets only the host and leaves any factory built by an earlier call in place.
     */
    public void init(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    /**
     * Returns a GenericResponse whose data holds the body on status 200, a RespInvalid response
     * carrying the status code on any other status, and HttpFailed on any exception.
     */
    @SuppressWarnings({"unchecked"})
    public Response get(String url, String query, String token, String timeZone, String account, String language) {
        HttpURLConnection conn = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;

        try {
            URL sUrl;
            if (null == query) {
                sUrl = new URL(String.format("%s%s", host, url));
            } else {
                // A query containing '&', such as "a=1&b=2", gets a '?' before it; any other query
                // is appended unchanged, so "?a=1" yields host+url+"?a=1".
                if (query.contains("&")) {
                    sUrl = new URL(String.format("%s%s?%s", host, url, query));
                } else {
                    sUrl = new URL(String.format("%s%s%s", host, url, query));
                }
            }
            conn = (HttpURLConnection) sUrl.openConnection();
            // Must run before getResponseCode connects, because a socket factory set after
            // connecting has no effect.
            applySslFactory(conn);
            conn.setRequestMethod("GET");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            if (null != token) {
                conn.setRequestProperty("Authorization", token);
            }
            if (null != timeZone) {
                conn.setRequestProperty("time_zone", timeZone);
            }
            if (null != account) {
                // The account is URL-encoded, so a space becomes '+' and non-ASCII characters
                // become percent escapes.
                conn.setRequestProperty("account", URLEncoder.encode(account, "UTF-8"));
            }
            conn.setRequestProperty("Accept-Language", (null != language) ? language : LANGUAGE);
            conn.setRequestProperty("user-login-source", USER_LOGIN_SOURCE);
            // This call performs the actual connect and send, and it throws on network failure,
            // which leads to HttpFailed.
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK != responseCode) {
                // Any status except 200, including other 2xx codes such as 201 or 204, is treated
                // as invalid, and the body is not read.
                return new Response(ErrorCode.RespInvalid, String.format("HTTP status: %d", responseCode));
            }
            // 下面对获取到的输入流进行读取
            is = conn.getInputStream();
            baos = new ByteArrayOutputStream();
            int len;
            byte[] buffer = new byte[1024];
            // Reads up to 1024 bytes at a time until read returns -1 at end of stream.
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // The body bytes are decoded below with the platform default charset, which is UTF-8
            // on Android.
            GenericResponse<String> response = new GenericResponse<>(ErrorCode.Success);
            // 把读取到的数据输出转换为字符串
            response.data = new String(baos.toByteArray());
            return response;
        } catch (Exception e) {
            // Malformed URLs, timeouts and I/O errors all end here; only the log keeps the
            // message, and the caller gets a bare HttpFailed status.
            Logger.e(e.getMessage());
            return new Response(new Status(ErrorCode.HttpFailed));
        } finally {
            //最后在finally块把流关闭掉，释放资源
            try {
                if (null != is)
                    is.close();
                if (null != baos)
                    baos.close();
                if (null != conn)
                    conn.disconnect();
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * Sends jsonData as a JSON body and otherwise gives the same headers and results as get.
     */
    public Response post(String url, String jsonData, String token, String timeZone, String account, String language) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL sUrl = new URL(String.format("%s%s", host, url));
            conn = (HttpURLConnection) sUrl.openConnection();
            applySslFactory(conn);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("accept", "application/json");
            if (null != token) {
                conn.setRequestProperty("Authorization", token);
            }
            if (null != timeZone) {
                conn.setRequestProperty("time_zone", timeZone);
            }
            if (null != account) {
                conn.setRequestProperty("account", URLEncoder.encode(account, "UTF-8"));
            }
            conn.setRequestProperty("Accept-Language", (null != language) ? language : LANGUAGE);
            conn.setRequestProperty("user-login-source", USER_LOGIN_SOURCE);
            // With null jsonData, no body, no Content-Length and no output stream are used.
            if (null != jsonData) {
                // The length counts encoded bytes, not characters, so "é" counts as 2 under UTF-8.
                conn.setRequestProperty("Content-Length", String.valueOf(jsonData.getBytes().length));
                conn.setDoOutput(true);
                os = conn.getOutputStream();
                os.write(jsonData.getBytes());
                os.flush();
                os.close();
            }

            // Only status 200 counts as success here.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                int len;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }

                GenericResponse<String> response = new GenericResponse<>(ErrorCode.Success);
                response.data = new String(baos.toByteArray());
                return response;
            }

            // On a non-200 status, the status code and reason phrase, for example 404 and "Not
            // Found", are passed with a "%d-%s" pattern.
            return new Response(ErrorCode.RespInvalid, "%d-%s", conn.getResponseCode(), conn.getResponseMessage());
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return new Response(new Status(ErrorCode.HttpFailed));
        } finally {
            try {
                if (os != null) os.close();
                if (is != null) is.close();
                if (baos != null) baos.close();
                if (conn != null) conn.disconnect();
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * Unlike get, this always puts '?' before a non-null query, so "a=1" yields host+url+"?a=1".
     */
    public Response delete(String url, String query, String token, String timeZone, String account, String language) {
        HttpURLConnection conn = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;

        try {
            URL sUrl;
            if (null == query) {
                sUrl = new URL(String.format("%s%s", host, url));
            } else {
                sUrl = new URL(String.format("%s%s?%s", host, url, query));
            }

            conn = (HttpURLConnection) sUrl.openConnection();
            applySslFactory(conn);
            conn.setRequestMethod("DELETE");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            if (null != token) {
                conn.setRequestProperty("Authorization", token);
            }
            if (null != timeZone) {
                conn.setRequestProperty("time_zone", timeZone);
            }
            if (null != account) {
                conn.setRequestProperty("account", URLEncoder.encode(account, "UTF-8"));
            }
            conn.setRequestProperty("Accept-Language", (null != language) ? language : LANGUAGE);
            conn.setRequestProperty("user-login-source", USER_LOGIN_SOURCE);
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK != responseCode) {
                return new Response(ErrorCode.RespInvalid, String.format("HTTP status: %d", responseCode));
            }
            // 下面对获取到的输入流进行读取
            is = conn.getInputStream();
            baos = new ByteArrayOutputStream();
            int len;
            byte[] buffer = new byte[1024];
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            GenericResponse<String> response = new GenericResponse<>(ErrorCode.Success);
            // 把读取到的数据输出转换为字符串
            response.data = new String(baos.toByteArray());
            return response;
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return new Response(new Status(ErrorCode.HttpFailed));
        } finally {
            //最后在finally块把流关闭掉，释放资源
            try {
                if (null != is)
                    is.close();
                if (null != baos)
                    baos.close();
                if (null != conn)
                    conn.disconnect();
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
    }


    /**
     * Same flow as post, but with the PUT method.
     */
    public Response put(String url, String jsonData, String token, String timeZone, String account, String language) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL sUrl = new URL(String.format("%s%s", host, url));
            conn = (HttpURLConnection) sUrl.openConnection();
            applySslFactory(conn);
            conn.setRequestMethod("PUT");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("accept", "application/json");
            if (null != token) {
                conn.setRequestProperty("Authorization", token);
            }
            if (null != timeZone) {
                conn.setRequestProperty("time_zone", timeZone);
            }
            if (null != account) {
                conn.setRequestProperty("account", URLEncoder.encode(account, "UTF-8"));
            }
            conn.setRequestProperty("Accept-Language", (null != language) ? language : LANGUAGE);
            conn.setRequestProperty("user-login-source", USER_LOGIN_SOURCE);
            if (null != jsonData) {
                conn.setRequestProperty("Content-Length", String.valueOf(jsonData.getBytes().length));
                conn.setDoOutput(true);
                os = conn.getOutputStream();
                os.write(jsonData.getBytes());
                os.flush();
                os.close();
            }

            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                int len;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }

                GenericResponse<String> response = new GenericResponse<>(ErrorCode.Success);
                response.data = new String(baos.toByteArray());
                return response;
            }

            return new Response(ErrorCode.RespInvalid, "%d-%s", conn.getResponseCode(), conn.getResponseMessage());
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return new Response(new Status(ErrorCode.HttpFailed));
        } finally {
            try {
                if (os != null) os.close();
                if (is != null) is.close();
                if (baos != null) baos.close();
                if (conn != null) conn.disconnect();
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * The custom factory applies only to https URLs, and only after a successful build; plain http
     * connections are left as they are.
     */
    private void applySslFactory(HttpURLConnection conn) {
        if (conn instanceof HttpsURLConnection && null != sslFactory) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslFactory);
        }
    }

    /**
     * Loads a BKS trust store and a PKCS12 client key store from the app's certs directory and
     * builds a TLSv1.2 factory with both, so the client can authenticate itself to the server.
     */
    private Status buildSslFactory(Context context, String trustStore, String trustStorePasswd, String keyStore, String keyStorePasswd) {
        // Dropping the old factory first means a failed rebuild leaves null rather than a previous
        // configuration.
        if (null != sslFactory) {
            sslFactory = null;
        }

        try {

            // The certs directory under the app data path is created on first use.
            String certPath = FileHelper.getAppDataPath(context) + "certs/";
            if (!FileHelper.isExists(certPath)) {
                new File(certPath).mkdirs();
            }
            // The trust store is copied from the assets only when it is missing, so an existing
            // file is never overwritten; the key store is not copied and must already exist at
            // certPath.
            if (!FileHelper.isExists(certPath + trustStore)) {
                FileHelper.copyAssetFile(context, trustStore, certPath + trustStore);
            }

            // Holds the client's private key and certificate chain used for client authentication.
            KeyStore ks = KeyStore.getInstance("PKCS12");// 客户端私钥与证书存储库
            // Holds the certificates used to verify the server.
            KeyStore tks = KeyStore.getInstance("BKS");// 信任证书存储库

            // A missing key store file throws here, before the trust store is opened, and leads to
            // InternalError.
            InputStream ksIn = new FileInputStream(certPath + keyStore);
            InputStream tksIn = null;

            // The inner finally closes both streams even when loading fails with a bad password or
            // a corrupt file; the exception still reaches the outer catch.
            try {
                tksIn = new FileInputStream(certPath + trustStore);
                tks.load(tksIn, trustStorePasswd.toCharArray());
                ks.load(ksIn, keyStorePasswd.toCharArray());
            } finally {
                if (null != tksIn)
                    tksIn.close();
                ksIn.close();
            }

            // Server certificates are checked only against the certificates in the loaded trust
            // store.
            TrustManagerFactory m_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            m_tmf.init(tks);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            // The key store password is also used as the password for the private key entry.
            kmf.init(ks, keyStorePasswd.toCharArray());
            SSLContext sslContext =
                    SSLContext.getInstance("TLSv1.2");
            // A null SecureRandom makes the context use the default random source.
            sslContext.init(kmf.getKeyManagers(), m_tmf.getTrustManagers(), null);
            sslFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            sslFactory = null;
            return new Status(ErrorCode.InternalError);
        }

        return new Status(ErrorCode.Success);
    }
}
