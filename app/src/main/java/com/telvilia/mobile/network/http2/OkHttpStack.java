/*
 * Serves as a Volley BaseHttpStack backed by one OkHttpClient, which the constructor builds.
 * executeRequest turns each Volley request into an OkHttp request with its headers, user agent,
 * method and body. It runs the call synchronously through Firebase Performance's wrapper and
 * converts the result into Volley's HttpResponse. Per-request timeouts pass through a single
 * TimeoutInterceptor instance: executeRequest writes its timeoutMs field just before the call, and
 * the client reads it while the call runs.
 */
package com.telvilia.mobile.network.http2;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.telvilia.mobile.network.core.EventListenerFactoryDelegate;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpStack extends BaseHttpStack {

  /**
   * Replaces the client's connect, read and write timeouts on each chain with timeoutMs. For
   * example, 2500 makes all three 2500 ms. OkHttp treats 0 as no timeout.
   */
  static class TimeoutInterceptor implements Interceptor {

    int timeoutMs;

    @Override
    public Response intercept(Chain chain) throws IOException {
      return chain
          .withConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
          .withReadTimeout(timeoutMs, TimeUnit.MILLISECONDS)
          .withWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS)
          .proceed(chain.request());
    }
  }

  /**
   * This is the same instance that buildClient registers and that executeRequest updates.
   */
  private TimeoutInterceptor timeoutInterceptor = new TimeoutInterceptor();
  private final OkHttpClient client;

  public OkHttpStack(Interceptor interceptor, Interceptor gzipInterceptor,
                     List<Interceptor> httpNetInterceptor, EventListener.Factory eventListenerFactory) {
    client = buildClient(interceptor, gzipInterceptor, httpNetInterceptor, eventListenerFactory);
  }

  private OkHttpClient buildClient(Interceptor cacheInterceptor, Interceptor gzipInterceptor, List<Interceptor> httpNetInterceptor,
      EventListener.Factory eventListenerFactory) {
    final OkHttpWarmer okHttpWarmer = OkHttpWarmer.INSTANCE;
    // Uses the builder pre-created by OkHttpWarmer when one exists, so settings already on it are
    // kept; otherwise a fresh builder is used.
    OkHttpClient.Builder warmedBuilder = okHttpWarmer.getClientBuilder();
    final OkHttpClient.Builder builder =
      warmedBuilder == null ? new OkHttpClient.Builder()
          : warmedBuilder;
    // These 5-second defaults apply to the client as a whole. Calls that pass through
    // timeoutInterceptor get the per-request values from the chain instead.
    builder
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .addInterceptor(timeoutInterceptor)
    // default
        .connectTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS);

	// The warmer's connection pool is used only once it reports ready; otherwise OkHttp's own pool
	// is used.
	if(okHttpWarmer.isConnectionPoolReady()){
      builder.connectionPool(okHttpWarmer.getConnectionPool());
    }

    // + custom OkHttp Interceptor.
    if (null != cacheInterceptor) {
      builder.addInterceptor(cacheInterceptor);
    }

    // httpNetInterceptor must not be null. The gzip interceptor is added only when the list is
    // empty; a non-empty list replaces it entirely.
    if (httpNetInterceptor.isEmpty()) {
      if (null != gzipInterceptor) {
        builder.addNetworkInterceptor(gzipInterceptor);
      }
    } else {
      for (Interceptor interceptor : httpNetInterceptor) {
        builder.addNetworkInterceptor(interceptor);
      }
    }

    final ConnectionReuseTracker connectionReuseTracker = ConnectionReuseTracker.INSTANCE;
    // When tracking is on, its network interceptor goes after the others. Its event listener
    // factory is combined with the caller's through a delegate, or used alone if the caller passed
    // null.
    if (connectionReuseTracker.isEnabled()) {
      builder.addNetworkInterceptor(connectionReuseTracker.interceptor());
      final EventListener.Factory tracker = connectionReuseTracker.eventListenerFactory();
      if (eventListenerFactory != null) {
        final EventListenerFactoryDelegate delegate = new EventListenerFactoryDelegate();
        delegate.addFactory(tracker);
        delegate.addFactory(eventListenerFactory);
        builder.eventListenerFactory(delegate);
      } else {
        builder.eventListenerFactory(tracker);
      }
    } else if (eventListenerFactory != null) {
      builder.eventListenerFactory(eventListenerFactory);
    }

    return builder.build();
  }

  /**
   * A null body becomes an empty array, so POST, PUT and PATCH always carry a body, possibly of
   * zero length.
   */
  private static RequestBody toRequestBody(Request<?> request) throws AuthFailureError {
    byte[] body = request.getBody();
    if (body == null) {
      body = new byte[0];
    }
    return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
  }

  private static void applyMethod(okhttp3.Request.Builder okBuilder, Request<?> request)
      throws AuthFailureError {
    switch (request.getMethod()) {
      case Method.GET:
        okBuilder.get();
        break;
      case Method.POST:
        okBuilder.post(toRequestBody(request));
        break;
      case Method.PUT:
        okBuilder.put(toRequestBody(request));
        break;
      case Method.PATCH:
        okBuilder.patch(toRequestBody(request));
        break;
      case Method.DELETE:
        okBuilder.delete();
        break;
      case Method.OPTIONS:
        okBuilder.method("OPTIONS", null);
        break;
      case Method.TRACE:
        okBuilder.method("TRACE", null);
        break;
      case Method.HEAD:
        okBuilder.head();
        break;
      // Sends a POST only when getPostBody is non-null. Otherwise the builder keeps OkHttp's
      // default GET.
      case Method.DEPRECATED_GET_OR_POST: {
        byte[] postBody = request.getPostBody();
        if (postBody != null) {
          okBuilder.post(RequestBody
              .create(MediaType.parse(request.getBodyContentType()), postBody));
        }
        break;
      }
      default:
        throw new IllegalStateException("Unknown method type.");
    }
  }

  /**
   * Flattens the multimap into one Header per value. For example, Set-Cookie with two values
   * yields two Header entries with the same name.
   */
  private static List<Header> convertHeaders(Map<String, List<String>> responseHeaders) {
    final List<Header> headerList = new ArrayList<>(responseHeaders.size());
    for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
      // Ignore headers with null names.
      if (entry.getKey() != null) {
        for (String value : entry.getValue()) {
          headerList.add(new Header(entry.getKey(), value));
        }
      }
    }
    return headerList;
  }

  private static void addUserAgent(okhttp3.Request.Builder builder) {
    // Sends an empty User-Agent value when the http.agent system property is unset.
    String userAgent = System.getProperty("http.agent");
    builder.addHeader("User-Agent", userAgent != null ? userAgent : "");
  }

  @Override
  public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
      throws AuthFailureError, IOException {
    // This must happen before the call runs, because the interceptor reads this field during the
    // call.
    timeoutInterceptor.timeoutMs = request.getTimeoutMs();
    okhttp3.Request.Builder okRequestBuilder = new okhttp3.Request.Builder();
    okRequestBuilder.url(request.getUrl()).tag(request.getTag());

    // addHeader appends rather than replaces, so a name present in both maps is sent twice.
    for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
      okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
      okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
    }

    addUserAgent(okRequestBuilder);

    applyMethod(okRequestBuilder, request);
    final okhttp3.Request okRequest = okRequestBuilder.build();

    Response okResponse = FirebasePerfOkHttpClient.execute(client.newCall(okRequest));

    // Bodiless responses return only the status and headers, with no stream.
    if (!hasResponseBody(request.getMethod(), okResponse.code())) {
      return new HttpResponse(okResponse.code(), convertHeaders(okResponse.headers().toMultimap()));
    }

    // contentLength is -1 when unknown. A length above Integer.MAX_VALUE is also reported as -1.
    // The body stream is left open for Volley to read.
    long contentLength = okResponse.body().contentLength();
    return new HttpResponse(
        okResponse.code(),
        convertHeaders(okResponse.headers().toMultimap()),
        contentLength > Integer.MAX_VALUE ? -1 : (int) contentLength,
        okResponse.body().byteStream());
  }

  /**
   * For example, a GET answered with 200 gives true, while HEAD, any 1xx, 204 and 304 give false.
   */
  private static boolean hasResponseBody(int requestMethod, int responseCode) {
    return requestMethod != Method.HEAD
        && !(100 <= responseCode && responseCode < 200) && responseCode != 204
        && responseCode != 304;
  }
}
