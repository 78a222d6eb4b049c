/*
 * Exercises CallbackDispatcher. Each time it is built from one receiver and an int, then called
 * once through execute, apply, handle, then or onSuccess, and the test checks the effect on that
 * receiver. The receivers are transport scheduling and upload objects, a cursor-reading event
 * store, a deferred Crashlytics proxy, Play Services task sources and Remote Config activation.
 * Every test sets up its own receivers and afterwards asserts on state they expose: lists,
 * counters, fields, task results and files. The upload cases share two helpers: upload makes the
 * call and respond writes the loopback server's reply.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;

import callbacks.CallbackDispatcher;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallbacksTest {

    @Test
    public void theTransportSchedulesEachActiveContextAndHandsOnItsSteps() {
        // Two active contexts are registered. The scheduler lambda records backend name plus
        // attempt number, so "first1" and "second1" show that each context was scheduled once, in
        // insertion order, with attempt 1.
        SQLiteEventStore store = new SQLiteEventStore();
        TransportContext first = new TransportContext("first");
        TransportContext second = new TransportContext("second");
        store.activeContexts.add(first);
        store.activeContexts.add(second);
        List<String> scheduled = new ArrayList<>();
        WorkInitializer initializer = new WorkInitializer(store, (context, attempt) -> scheduled.add(context.backendName + attempt));
        // For this case execute returns null, so the scheduling is visible only through the
        // lambda's side effect.
        assertNull(new CallbackDispatcher(initializer, 0).execute());
        assertEquals(List.of("first1", "second1"), scheduled);

        // A one-element array is used because a local captured by the anonymous class must be
        // effectively final and so cannot itself be incremented.
        int[] resets = {0};
        ClientHealthMetricsStore metrics = new ClientHealthMetricsStore() {
            public Object loadClientMetrics() {
                return "uploaded";
            }

            public void resetClientMetrics() {
                resets[0]++;
            }
        };
        // With the metrics store itself as receiver, execute is expected to return whatever
        // loadClientMetrics gives.
        assertEquals("uploaded", new CallbackDispatcher(metrics, 5).execute());
        // Through an Uploader wrapping the same store, execute returns null and resets the
        // metrics. The final count of exactly 1 also proves that the earlier load did not reset.
        assertNull(new CallbackDispatcher(new Uploader(metrics), 6).execute());
        assertEquals(1, resets[0]);
    }

    @Test
    public void anUploadPostsGzippedJsonAndReadsTheAnswer() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back after start to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler answers by path: /moved gives 307 with a Location header, /busy gives 503,
        // and anything else gives 200 with JSON. Its nextRequestWaitMillis is 42 for /gzip, whose
        // reply is sent gzip-encoded, and 7 otherwise.
        server.createContext("/", exchange -> {
            // The body is always read through GZIPInputStream, so every request that reaches the
            // handler must be gzipped or the read throws.
            String body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            // getFirst gives null when the header is absent, so a request made without a key logs
            // "null", as the second case checks.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + body);
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/new");
                respond(exchange, 307, null, false);
            } else if (path.equals("/busy")) {
                respond(exchange, 503, null, false);
            } else {
                respond(exchange, 200, "{\"nextRequestWaitMillis\":" + (path.equals("/gzip") ? 42 : 7) + "}", path.equals("/gzip"));
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // For 42 to be read, the backend must inflate the gzip-encoded reply.
            CctTransportBackend.HttpResponse gzip = upload(base + "/gzip", Map.of("events", 2), "key");
            assertEquals(200, gzip.code);
            assertEquals(42, gzip.nextRequestMillis);
            assertEquals("POST key {\"events\":2}", seen.get(0));
            // An empty map body is expected to be sent as {} with no API key header.
            assertEquals(7, upload(base + "/plain", Map.of(), null).nextRequestMillis);
            assertEquals("POST null {}", seen.get(1));
            CctTransportBackend.HttpResponse moved = upload(base + "/moved", Map.of(), null);
            assertEquals(307, moved.code);
            // The redirect is reported, not followed: the code stays 307 and the Location value
            // comes back as a URL.
            assertEquals(new URL("http://127.0.0.1/new"), moved.redirectUrl);
            assertEquals(503, upload(base + "/busy", Map.of(), null).code);
            // A TransportContext body instead of a map is expected to come back as 400.
            assertEquals(400, upload(base + "/plain", new TransportContext("not json"), null).code);
        } finally {
            server.stop(0);
        }
        // Binding port 0 and closing the socket at once yields a port that is very likely unused,
        // so the connection is refused. The backend is expected to report that as 500 instead of
        // throwing.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, upload("http://127.0.0.1:" + closedPort + "/", Map.of(), null).code);
    }

    private static CctTransportBackend.HttpResponse upload(String url, Object body, String apiKey) throws Exception {
        // apply returns Object, so the cast relies on the backend always answering with an
        // HttpResponse.
        return (CctTransportBackend.HttpResponse) new CallbackDispatcher(new CctTransportBackend(5000), 4)
                .apply(new CctTransportBackend.HttpRequest(new URL(url), body, apiKey));
    }

    private static void respond(HttpExchange exchange, int code, String body, boolean gzip) throws java.io.IOException {
        if (gzip) {
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
        }
        // In HttpServer, -1 declares no body and 0 declares chunked encoding of unknown length.
        // The latter suits a gzip stream, whose compressed size is not known beforehand.
        exchange.sendResponseHeaders(code, body == null ? -1 : 0);
        if (body != null) {
            // Closing the GZIPOutputStream writes the gzip trailer before closing the response
            // body; without the trailer the client could not inflate the reply.
            try (OutputStream out = gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // This is also reached for bodiless replies, where no stream was opened.
        exchange.close();
    }

    @Test
    public void oldEventsAreRecordedAsDroppedPerSourceAndTheCursorStaysOpen() {
        SQLiteEventStore store = new SQLiteEventStore();
        MatrixCursor cursor = new MatrixCursor(new String[]{"count", "log_source"});
        // Rows with the same log_source are summed: game gives 3 + 4 = 7 and menu gives 2. Each is
        // keyed as the source followed by /MESSAGE_TOO_OLD and stored as a Long.
        cursor.addRow(new Object[]{3, "game"});
        cursor.addRow(new Object[]{2, "menu"});
        cursor.addRow(new Object[]{4, "game"});
        new CallbackDispatcher(store, 0).apply(cursor);
        assertEquals(Map.of("game/MESSAGE_TOO_OLD", 7L, "menu/MESSAGE_TOO_OLD", 2L), store.droppedCounts);
        // The dispatcher must only read the cursor; closing it stays with the caller.
        assertFalse(cursor.isClosed());
    }

    @Test
    public void deferredComponentsTasksAndActivationsReachTheirReceivers() {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        CrashlyticsNativeComponent component = new CrashlyticsNativeComponent() { };
        // handle receives a provider lambda. Afterwards the proxy's availableNativeComponent must
        // hold the very instance that the provider returns.
        new CallbackDispatcher(proxy, 0).handle(() -> component);
        assertSame(component, proxy.availableNativeComponent.get());

        TaskCompletionSource succeeded = new TaskCompletionSource();
        // With int 12, then copies a finished task's result into the completion source's own task.
        new CallbackDispatcher(succeeded, 12).then(Tasks.forResult("done"));
        assertEquals("done", succeeded.getTask().getResult());
        TaskCompletionSource failed = new TaskCompletionSource();
        IllegalStateException error = new IllegalStateException("no network");
        TaskCompletionSource failing = new TaskCompletionSource();
        failing.setException(error);
        // A failed task's exception reaches the completion source as the same instance, not
        // wrapped.
        new CallbackDispatcher(failed, 12).then(failing.getTask());
        assertSame(error, failed.getTask().getException());

        List<Boolean> activations = new ArrayList<>();
        // activations::add records each Boolean the manager passes on, so exactly one true shows
        // that onSuccess forwarded its value once.
        new CallbackDispatcher(new RemoteConfigManager(activations::add), 0).onSuccess(Boolean.TRUE);
        assertEquals(List.of(true), activations);
    }

    @Test
    public void activatedRemoteConfigEmptiesTheFetchedCacheAndUpdatesExperiments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseABTesting abt = new FirebaseABTesting();
        // There are three shapes of experiment array: a complete entry, a non-object element, and
        // an entry without experimentId. The list must equal the board entry after every round, so
        // the two later arrays must leave it unchanged.
        String[] experiments = {"[{\"experimentId\":\"board\",\"variantId\":\"2\"}]", "[1]", "[{\"variantId\":\"3\"}]"};
        for (String json : experiments) {
            // The file is recreated each round because activation is expected to delete it.
            File file = new File(context.getFilesDir(), "fetched.json");
            file.createNewFile();
            ConfigCacheClient cache = new ConfigCacheClient(new ConfigStorageClient(context, "fetched.json"));
            // The cache is pre-filled so that its null result afterwards shows activation cleared
            // the fetched cache.
            cache.cachedContainerTask = Tasks.forResult("fetched");
            FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig(cache, abt);
            // then on a finished container task returns the activation outcome as a Boolean.
            Object activated = new CallbackDispatcher(remoteConfig, 0).then(Tasks.forResult(new ConfigContainer(new JSONArray(json))));
            assertEquals(true, activated);
            assertNull(cache.cachedContainerTask.getResult());
            assertFalse(file.exists());
            assertEquals(List.of(Map.of("experimentId", "board", "variantId", "2")), abt.experiments);
        }
        // A null container and a null ABTesting instance still activate to true.
        assertEquals(true, new CallbackDispatcher(new FirebaseRemoteConfig(new ConfigCacheClient(
                new ConfigStorageClient(context, "none.json")), null), 0).then(Tasks.forResult(null)));

        ConfigCacheClient kept = new ConfigCacheClient(new ConfigStorageClient(context, "kept.json"));
        kept.cachedContainerTask = Tasks.forResult("fetched");
        // When the task handed to then has failed, activation gives false and the fetched cache is
        // kept.
        TaskCompletionSource failing = new TaskCompletionSource();
        failing.setException(new Exception("write failed"));
        assertEquals(false, new CallbackDispatcher(new FirebaseRemoteConfig(kept, abt), 0).then(failing.getTask()));
        assertEquals("fetched", kept.cachedContainerTask.getResult());
    }
}
