/*
 * Each test starts an HTTP server on a free local port. Its handler records a one-line summary of
 * every request and answers by path. The shared RequestManager singleton is set up with a
 * configurator that points relative urls at that server. Requests run with a Recorder callback,
 * and the test blocks in await until onFinish sets a flag, pumping the main looper meanwhile. The
 * assertions then read the Recorder's response or error and the recorded summaries. tearDown stops
 * the manager and the server so that the next setUp can init both again.
 */
package com.telvilia.mobile.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvilia.mobile.network.core.NetworkConfigurator;
import com.telvilia.mobile.network.core.RequestManager;
import com.telvilia.mobile.network.core.UrlRewriter;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;
import com.telvilia.mobile.network.core.error.ParseError;
import com.telvilia.mobile.network.core.error.TimeoutError;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.EventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests built by Network go through RequestManager's Volley queue and OkHttp stack to a local
 * server on 127.0.0.1, and come back through the callback, the rx wrapper or an error type.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Written on server threads and read on the test thread, hence a copy-on-write list.
     */
    private final List<String> seenRequests = new CopyOnWriteArrayList<>();
    /**
     * Filled by the url rewriter from whatever thread the request manager calls it on.
     */
    private final List<String> urlsGivenToRewriter = new CopyOnWriteArrayList<>();
    private RequestManager manager;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each exchange its own thread, so the sleeping /slow handler blocks
        // no other request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        manager = RequestManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), new TestConfigurator(), true);
    }

    @After
    public void tearDown() {
        manager.stop();
        server.stop(0);
    }

    @Test
    public void singleEmitsTheParsedBody() {
        // A one-element array lets the lambda store the outcome, since locals captured by a lambda
        // must be effectively final.
        Object[] result = new Object[1];
        // The subscriber gets either a value or an error, and whichever is non-null is kept.
        Network.get(manager, "/ok", String.class).single()
                .subscribe((value, error) -> result[0] = error != null ? error : value);

        await(() -> result[0] != null);

        // The /ok handler answers hello, and the configurator's parser returns it as text for
        // String.class.
        assertEquals("hello", result[0]);
    }

    @Test
    public void failuresReachTheCallbackAsTypedErrors() {
        // The server answers 503 with the body down, and that status is carried on the error.
        HttpNetworkError status = errorOf(Network.get(manager, "/status/503", String.class));
        assertTrue(status instanceof HttpStatusError);
        assertEquals(503, status.getStatusCode());

        // "hello" is no Integer: the parser's failure becomes a ParseError.
        HttpNetworkError parse = errorOf(Network.get(manager, "/ok", Integer.class));
        assertTrue(parse instanceof ParseError);

        // A 300 ms timeout is well under the handler's 2 s sleep, and with zero retries the single
        // attempt fails quickly.
        HttpNetworkError timeout = errorOf(Network.get(manager, "/slow", String.class).setTimeout(300).setMaxRetries(0));
        assertTrue(timeout instanceof TimeoutError);
        // No response status came back, so the error carries -1.
        assertEquals(-1, timeout.getStatusCode());
    }

    @Test
    public void getUrlIsRewrittenThenFilledWithPathAndQueryParams() {
        Recorder recorder = execute(Network.get(manager, "/v1/items/{id}", String.class)
                .urlParam("id", "7")
                .param("q", "a b")
                .param("empty", null));

        assertNull(recorder.error);
        // The rewriter sees the url before its placeholders are filled.
        assertEquals(Collections.singletonList("/v1/items/{id}"), urlsGivenToRewriter);
        // The summary is method, URI, Content-Type and body. A GET sends no Content-Type, so
        // "null" appears and the empty body leaves a trailing space. The space in q is sent as
        // %20, and the null param becomes an empty value.
        assertEquals("GET /v1/items/7?q=a%20b&empty= null ", seenRequests.get(0));
    }

    @Test
    public void postSendsTheBodyAsJsonAndKeepsParamsOutOfTheUrl() {
        Recorder recorder = execute(Network.post(manager, "/v1/items", String.class)
                .setBody(Collections.singletonMap("name", "kim"))
                .param("q", "x"));

        assertEquals("echo", recorder.response);
        // The POST body is the map as Gson JSON with a JSON content type. The URI has no query, so
        // q did not go into the url.
        assertEquals("POST /v1/items application/json; charset=utf-8 {\"name\":\"kim\"}", seenRequests.get(0));
    }

    /**
     * Reads the whole body as UTF-8 lines joined with newlines and records the summary. It then
     * answers by path: /ok gives hello, /status/503 gives 503 with down, /slow sleeps 2 s before
     * echo, and any other path gives 200 with echo.
     */
    private void serve(HttpExchange exchange) throws IOException {
        String body;
        try (BufferedReader in = new BufferedReader(new java.io.InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))) {
            body = in.lines().collect(Collectors.joining("\n"));
        }
        seenRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer = "echo";
        if (path.equals("/ok")) {
            answer = "hello";
        } else if (path.equals("/status/503")) {
            status = 503;
            answer = "down";
        } else if (path.equals("/slow")) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        try {
            // The length sent is the exact UTF-8 byte count of the answer, so the client reads a
            // fixed-length body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException ignored) {
            // The client gave up first (the timeout case).
        }
    }

    /**
     * Runs the request, requires that no response arrived, and returns the error for type and
     * status checks.
     */
    private HttpNetworkError errorOf(Network network) {
        Recorder recorder = execute(network);
        assertNull(recorder.response);
        return recorder.error;
    }

    private Recorder execute(Network network) {
        Recorder recorder = new Recorder();
        // execute returns before the callback runs, so the recorder is only read after await sees
        // onFinish.
        network.build().execute(recorder);
        await(() -> recorder.finished);
        return recorder;
    }

    /**
     * Volley delivers on the main looper, which Robolectric runs only when told to.
     */
    private static void await(BooleanSupplier done) {
        // Ten seconds is far beyond the slowest case, the 2 s sleep, so reaching the deadline
        // means a callback never came.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no callback within 10 s");
            }
            // idle runs every task queued on the main looper, which is where the callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause lets the network and server threads make progress between looper
                // pumps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The fields are volatile, so the polling loop in await sees each write whatever thread makes
     * it.
     */
    private static class Recorder extends HttpResponseCallback<Object> {
        volatile Object response;
        volatile HttpNetworkError error;
        volatile boolean finished;

        @Override
        public void onResponse(Object response) {
            this.response = response;
        }

        @Override
        public void onError(HttpNetworkError error) {
            this.error = error;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /**
     * Relative urls are made absolute against the local server; text bodies become a String or
     * an Integer, and request bodies are written with Gson.
     */
    private class TestConfigurator implements NetworkConfigurator {
        @Override
        public ResponseParser provideResponseParser() {
            return new ResponseParser<Object>() {
                @Override
                public Object onParse(Reader in, Class response, String charsetName) throws IOException {
                    String text = new BufferedReader(in).lines().collect(Collectors.joining("\n"));
                    // Integer.valueOf throws NumberFormatException on text such as hello, and that
                    // is how the Integer request fails to parse.
                    return response == Integer.class ? Integer.valueOf(text) : text;
                }
            };
        }

        @Override
        public okhttp3.Interceptor provideOkHttpInterceptor() {
            return null;
        }

        @Override
        public okhttp3.Interceptor provideOkHttpNetworkInterceptor() {
            return null;
        }

        @Override
        public List<okhttp3.Interceptor> provideOkHttpNetworkInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public EventListener.Factory provideEventListenerFactory() {
            return null;
        }

        @Override
        public JsonSerializer provideJsonSerializer() {
            Gson gson = new Gson();
            // Gson's toJson as a method reference, so the body map is written as {"name":"kim"}.
            return gson::toJson;
        }

        @Override
        public UrlRewriter provideUrlRewriter() {
            // Records each url before its placeholders are filled, then prefixes the server's base
            // url. The async flag is not used.
            return (url, async) -> {
                urlsGivenToRewriter.add(url);
                return baseUrl + url;
            };
        }

        @Override
        public List<Interceptor<?>> provideGlobalInterceptors() {
            return null;
        }

        @Override
        public boolean isVerbose() {
            return false;
        }
    }
}
