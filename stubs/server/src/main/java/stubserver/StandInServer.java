/*
 * Stand-in for the app's servers (api.app.example, vipserver.example, api.vip-service.example, api.weixin.qq.com,
 * api.videoservice.example, api.host.example, ws.socket-host.example, ws.quizapp.example): one MockWebServer on
 * 127.0.0.1:80 (http, ws) and one on 127.0.0.1:443 (https, wss, with the self-signed key in stubs/server/stand-in.p12).
 * The JVM finds these hosts through -Djdk.net.hosts.file=stubs/server/hosts and trusts the key through
 * -Djavax.net.ssl.trustStore=stubs/server/stand-in.p12 (password "stand-in").
 *
 * Tests call start() (one server per JVM) and the test-only calls below; a person runs main().
 */
package stubserver;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {
    private static StandInServer instance;
    /** MockWebServer logs every request; the server's log keeps to its own lines (the SMS codes). */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    volatile Store store;
    final Sockets matchSocket = new Sockets(this, false);
    final Sockets inviteSocket = new Sockets(this, true);
    private final Routes routes;
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    private StandInServer(boolean serve) throws Exception {
        routes = serve ? new Routes(this) : null;
        if (!serve) return;
        QUIET.setLevel(java.util.logging.Level.WARNING);
        store = new Store();
        String keystore = System.getProperty("javax.net.ssl.trustStore", "");
        if (!keystore.endsWith("stand-in.p12")) keystore = "stubs/server/stand-in.p12";
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "stand-in".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        for (MockWebServer server : new MockWebServer[]{http, https}) {
            server.setDispatcher(routes);
            server.setProtocolNegotiationEnabled(false);
            server.setProtocols(java.util.Collections.singletonList(Protocol.HTTP_1_1));
        }
        https.useHttps(tls.getSocketFactory(), false);
        InetAddress local = InetAddress.getByAddress("localhost", new byte[]{127, 0, 0, 1});
        http.start(local, 80);
        try {
            https.start(local, 443);
        } catch (Exception e) {
            http.shutdown();
            throw e;
        }
    }

    /** Starts the server on first call (one per JVM) and returns it. */
    public static synchronized StandInServer start() {
        if (home() != null) {
            call("start", new Class<?>[0]);
            if (instance == null) {
                try {
                    instance = new StandInServer(false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return instance;
        }
        if (instance == null) {
            try {
                instance = new StandInServer(true);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:80/443", e);
            }
            System.out.println("[stand-in] serving on 127.0.0.1:80 (http, ws) and 127.0.0.1:443 (https, wss)");
        }
        return instance;
    }

    /** Stops the server; a later start() starts a new one. */
    public void stop() {
        shutdown();
    }

    static synchronized void shutdown() {
        if (home() != null) {
            call("shutdown", new Class<?>[0]);
            instance = null;
            return;
        }
        if (instance == null) return;
        try {
            instance.http.shutdown();
            instance.https.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // ----------------------------------------------------------------- test-only calls (never used by the app)

    /** The last SMS code sent to phone (also written to the server's log), or null. */
    public static String lastSmsCode(String phone) {
        if (home() != null) return (String) call("lastSmsCode", new Class<?>[]{String.class}, phone);
        synchronized (server().store) {
            return server().store.lastSms.get(phone);
        }
    }

    /** Makes the user of phone (created if new) VIP for every grade and subject until untilMillis; 0 clears it. */
    public static void setVip(String phone, long untilMillis) {
        if (home() != null) {
            call("setVip", new Class<?>[]{String.class, long.class}, phone, untilMillis);
            return;
        }
        synchronized (server().store) {
            Store.User u = server().store.user(phone);
            u.bought.clear();
            if (untilMillis != 0) u.bought.put("*", untilMillis);
        }
    }

    /** Lets the user of phone (created if new) take the free trial once (v1/free_buy). */
    public static void grantTrial(String phone) {
        if (home() != null) {
            call("grantTrial", new Class<?>[]{String.class}, phone);
            return;
        }
        synchronized (server().store) {
            Store.User u = server().store.user(phone);
            u.trialAllowed = true;
            u.trialUsed = false;
        }
    }

    /** Registers a face picture (the bytes the app sends, Base64-decoded) for the user of phone (created if new). */
    public static void registerFace(String phone, byte[] image) {
        if (home() != null) {
            call("registerFace", new Class<?>[]{String.class, byte[].class}, phone, image);
            return;
        }
        synchronized (server().store) {
            server().store.user(phone).face = Store.sha256(image);
        }
    }

    /** The same with the picture as Base64 text. */
    public static void registerFace(String phone, String imageBase64) {
        registerFace(phone, Base64.getMimeDecoder().decode(imageBase64));
    }

    /** Adds a valid activation code (v1/code_buy), usable once. */
    public static void addActivationCode(String number, String password) {
        if (home() != null) {
            call("addActivationCode", new Class<?>[]{String.class, String.class}, number, password);
            return;
        }
        synchronized (server().store) {
            server().store.activationCodes.put(number, password);
        }
    }

    /** Marks an order as paid, as the payment provider would report it, and grants what it bought. */
    public static void payOrder(String ordersn) {
        if (home() != null) {
            call("payOrder", new Class<?>[]{String.class}, ordersn);
            return;
        }
        synchronized (server().store) {
            Store.Order o = server().store.orders.get(ordersn);
            if (o == null) throw new IllegalArgumentException("no order " + ordersn);
            server().routes.pay(o, 365 * Store.DAY);
        }
    }

    /** Answers the next times STS token requests with status 500 and an empty body. */
    public static void refuseSts(int times) {
        if (home() != null) {
            call("refuseSts", new Class<?>[]{int.class}, times);
            return;
        }
        synchronized (server().store) {
            server().store.stsRefusals = times;
        }
    }

    /** Clears every stored user, token, code, answer, order and PK group; the data set stays. */
    public static void reset() {
        if (home() != null) {
            call("reset", new Class<?>[0]);
            return;
        }
        StandInServer s = server();
        s.store = new Store();
        s.matchSocket.clear();
        s.inviteSocket.clear();
    }

    private static StandInServer server() {
        return start();
    }

    // ----------------------------------------------------------------- one server per JVM

    /**
     * The copy of this class in the system class loader when this one was loaded by another (a Robolectric
     * sandbox loads its own copy of every class); every static call then goes to that copy, so there is one server.
     */
    private static Class<?> home() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandInServer.class.getClassLoader() == system) return null;
        try {
            return Class.forName(StandInServer.class.getName(), true, system);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = home().getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
