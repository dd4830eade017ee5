package com.caldenex.westernmedicine;

import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the platform's servers in tests: one TLS server on 127.0.0.1:443 that answers for
 * boss.example and patient.example (src/test/resources/hosts maps both names to 127.0.0.1).
 */
public final class ServerStandIn {
    private static final char[] PASSWORD = "changeit".toCharArray();

    public static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        // Offers only HTTP/1.1, so the client does not negotiate HTTP/2 over TLS.
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslSocketFactory(), false);
        // Bound to the default HTTPS port on loopback, so URLs for both host names without a port
        // reach this server.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return server;
    }

    /** A platform answer in the shape BaseResult reads. */
    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The next request; the main looper runs meanwhile, since a request may follow an earlier answer's callback. */
    public static RecordedRequest take(MockWebServer server) throws InterruptedException {
        // Gives up after 10 seconds, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        RecordedRequest request = null;
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** Runs the main looper until the condition holds; Rx work runs on its own threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check so callbacks can post what the condition looks
            // for. A condition that throws ends the wait with that exception.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /**
     * One certificate for the whole JVM: the default SSLContext reads the trust store once, while each
     * Robolectric sandbox loads this class anew. The key store file doubles as the trust store.
     */
    private static HeldCertificate certificate() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        String path = System.getProperty("javax.net.ssl.trustStore");
        // A later call in the same JVM finds the property set and reuses the stored pair, so the
        // trust store that was read once still matches.
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                store.load(in, PASSWORD);
            }
            // The aliases "server" and "key" must match the ones written below.
            X509Certificate certificate = (X509Certificate) store.getCertificate("server");
            PrivateKey key = (PrivateKey) store.getKey("key", PASSWORD);
            return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
        }
        HeldCertificate held = new HeldCertificate.Builder()
                .addSubjectAlternativeName("boss.example")
                .addSubjectAlternativeName("patient.example")
                .build();
        store.load(null, null);
        store.setCertificateEntry("server", held.certificate());
        store.setKeyEntry("key", held.keyPair().getPrivate(), PASSWORD, new Certificate[]{held.certificate()});
        File file = File.createTempFile("server-stand-in", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        // Set only after the file is written, so anyone reading the property finds a complete
        // store.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return held;
    }
}
