/*
 * Produces a View for each DownloadRequest and hands it to the request's listener. generate tries,
 * in order, fallback-only mode, a dynamic refresh factory, a server-driven factory, the layout
 * cache, and finally a Volley download. Downloads are deduplicated per key: requests that arrive
 * while a key is in flight wait in a queue and are replayed against the cache once the first
 * finishes. A downloaded layout is inflated, cached and delivered. A failed download falls back to
 * a layout resource registered for the page, or else reports an error.
 */
package com.telvilia.mobile.medusa.internal.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.telvilia.mobile.medusa.error.InflationError;
import com.telvilia.mobile.medusa.error.NetworkError;
import com.telvilia.mobile.medusa.internal.layout.cache.CacheManager;
import com.telvilia.mobile.medusa.log.ServerDrivenLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class ViewGenerator {

    private ServerDrivenViewFactory serverDrivenViewFactory;
    private boolean fallbackOnly;
    private DynamicRefreshViewFactory dynamicRefreshViewFactory;
    /**
     * Receives LayoutFileRequest results; every path ends with flushPending so that requests
     * queued for the same key are served.
     */
    private NetworkResponseListener networkListener = new NetworkResponseListener() {

        @Override
        public void onError(DownloadRequest downloadRequest, VolleyError volleyError) {
            String errMessage = "[Key:" + downloadRequest.getKey() + "][Message: " + volleyError.toString() + "]";
            ServerDrivenLogger.debug(
                    "/layout_download_fail",
                    downloadRequest.getPageName(),
                    downloadRequest.getScreenName(),
                    errMessage);
            // The fallback view is delivered but never cached, so a later request for this key
            // tries the network again.
            View view = createFallbackView(downloadRequest.getContext(), downloadRequest.getPageName());
            if (view != null) {
                deliverView(downloadRequest, view);
            } else {
                deliverError(downloadRequest, new NetworkError(errMessage));
            }
            flushPending(downloadRequest.getKey());
        }

        @Override
        public void onResponse(HttpLayoutResponse response) {
            handleResponse(response);
        }

        public void handleResponse(HttpLayoutResponse response) {
            DownloadRequest downloadRequest = response.getRequest();

            ServerDrivenLogger.debug(
                    "/layout_download_success",
                    downloadRequest.getPageName(),
                    downloadRequest.getScreenName(),
                    null);
            try {
                // If parsing produced no xml or no resolvedData, this throws and is reported as an
                // InflationError, like any other inflation failure.
                View view = LayoutFileInflater.inflate3(
                        downloadRequest.getContext(),
                        null,
                        response.getXml().resolvedData);
                // Saved only after inflation has succeeded, so a layout that cannot inflate never
                // enters the cache.
                cacheManager.saveLayout(downloadRequest.getKey(), response.getXml());
                deliverView(downloadRequest, view);
            } catch (Exception e) {
                String errMessage = "[Key: " + downloadRequest.getKey() + "][Message: " + e.toString() + "]";
                ServerDrivenLogger.info(
                        "/inflation",
                        downloadRequest.getPageName(),
                        downloadRequest.getScreenName(),
                        errMessage);
                deliverError(downloadRequest, new InflationError(errMessage));
            }
            // Runs last so waiting requests can hit the layout just cached; after a failure they
            // miss the cache and download again.
            flushPending(downloadRequest.getKey());
        }
    };
    private Context context;
    private CacheManager cacheManager;
    /**
     * Maps page names to layout resource ids used for fallback views; may be null, which disables
     * fallbacks.
     */
    private Map<String, Integer> layoutIds;
    private RequestQueue requestQueue;
    /**
     * A key present in the map means a download is in flight. Its value stays null until a second
     * request for that key arrives and a queue is created.
     */
    private Map<String, Queue<DownloadRequest>> pendingRequests;

    public ViewGenerator(Context context, Map<String, Integer> layoutIds) {
        this(context, layoutIds, null);
    }

    public ViewGenerator(Context context, Map<String, Integer> layoutIds, HttpStack stack) {
        this.context = context;
        this.cacheManager = new CacheManager(context);
        this.layoutIds = layoutIds;
        // A null stack lets Volley pick its default HTTP stack.
        this.requestQueue = Volley.newRequestQueue(context, stack);
        this.pendingRequests = new HashMap<>();
    }

    public void generate(DownloadRequest downloadRequest) {
        // Skips every other source and throws InflationError when no fallback layout is registered
        // for the page.
        if (fallbackOnly) {
            useFallbackView(downloadRequest);
            return;
        }

        View view = null;

        if (dynamicRefreshViewFactory != null) {
            view = dynamicRefreshViewFactory.createView(downloadRequest.getContext(), downloadRequest.getPageName());
        }

        if (view == null && serverDrivenViewFactory != null) {
            view = serverDrivenViewFactory.createView(downloadRequest.getKey());
        }

        if (view == null) {
            // The cache is consulted before the network; a cached entry that fails to inflate is
            // removed there and yields null.
            view = loadFromCache(downloadRequest);
        }
        if (view != null) {
            deliverView(downloadRequest, view);
        } else {
            fetchFromNetwork(downloadRequest);
        }
    }

    public View loadFromCache(DownloadRequest downloadRequest) {
        View view;
        byte[] data = cacheManager.loadLayout(downloadRequest.getKey());
        if (data == null) {
            return null;
        } else {
            try {
                view = LayoutFileInflater.inflate3(downloadRequest.getContext(), null, data);
            } catch (Exception ex) {
                String errMessage = "[Key: " + downloadRequest.getKey() + "][Message: " + ex.toString() + "]";
                ServerDrivenLogger.info(
                        "/inflation",
                        downloadRequest.getPageName(),
                        downloadRequest.getScreenName(),
                        errMessage);
                view = null;
            }
            // Dropping the broken entry makes the next request for this key download it again
            // instead of failing on the same bytes.
            if (view == null) {
                cacheManager.removeLayout(downloadRequest.getKey());
            }
        }
        return view;
    }

    private void fetchFromNetwork(DownloadRequest downloadRequest) {
        // The check and the insert share one lock, so two threads asking for the same key start
        // only one download.
        synchronized (pendingRequests) {
            if (pendingRequests.containsKey(downloadRequest.getKey())) {
                Queue<DownloadRequest> pendingQueue = pendingRequests.get(downloadRequest.getKey());
                // A null value means this request is the first waiter, so the queue is created
                // here and stored back.
                if (pendingQueue == null) {
                    pendingQueue = new LinkedList<>();
                }
                pendingQueue.add(downloadRequest);
                pendingRequests.put(downloadRequest.getKey(), pendingQueue);
                return;
            }
            // Marks the key as in flight with no waiters yet; the waiters are served later by
            // flushPending.
            pendingRequests.put(downloadRequest.getKey(), null);
        }

        LayoutFileRequest request = new LayoutFileRequest(Request.Method.GET, downloadRequest, networkListener);
        // Sets a 5000 ms initial timeout and one retry. With backoff multiplier 1, Volley doubles
        // the timeout, so the retry gets 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        requestQueue.add(request);
        ServerDrivenLogger.debug(
                "/layout_download_attempt",
                downloadRequest.getPageName(),
                downloadRequest.getScreenName(),
                null);
    }

    private void useFallbackView(DownloadRequest downloadRequest) {
        View view = createFallbackView(downloadRequest.getContext(), downloadRequest.getPageName());
        if (view == null) {
            throw new InflationError("Fallback view is not registered");
        } else {
            deliverView(downloadRequest, view);
            // Serves any requests that were queued behind an in-flight download for this key.
            flushPending(downloadRequest.getKey());
        }
    }

    private View createFallbackView(Context context, String pageName) {
        if (layoutIds == null)
            return null;

        Integer layoutId = layoutIds.get(pageName);
        // Ids of zero or below are treated as having no fallback.
        if (layoutId != null && layoutId > 0) {
            return LayoutInflater.from(context).inflate(layoutId, null);
        }

        return null;
    }

    private void flushPending(String key) {
        Queue<DownloadRequest> pendingQueue;
        synchronized (pendingRequests) {
            // Removing the entry ends the in-flight state before replaying. A waiter that misses
            // the cache therefore starts a fresh download instead of queueing behind one that has
            // already finished.
            pendingQueue = pendingRequests.remove(key);
        }
        if (pendingQueue != null) {
            while (!pendingQueue.isEmpty()) {
                DownloadRequest request = pendingQueue.poll();
                // Each waiter checks the cache again. On a miss it calls fetchFromNetwork, where
                // the first waiter starts a new download and the rest queue behind it.
                View view = loadFromCache(request);
                if (view != null) {
                    deliverView(request, view);
                } else {
                    fetchFromNetwork(request);
                }
            }
        }
    }

    private void deliverView(DownloadRequest request, View view) {
        ViewGenerationListener listener = request.getListener();
        // A request without a listener is served silently, with no view or error reported.
        if (listener != null) {
            listener.onViewReady(view);
        }
    }

    private void deliverError(DownloadRequest request, Exception e) {
        ViewGenerationListener listener = request.getListener();
        if (listener != null) {
            listener.onFailure(e);
        }
    }

    public void setDynamicRefreshViewFactory(DynamicRefreshViewFactory refreshViewFactory) {
        this.dynamicRefreshViewFactory = refreshViewFactory;
    }

    public void setFallbackOnly(boolean fallbackOnly) {
        this.fallbackOnly = fallbackOnly;
    }

    public interface ServerDrivenViewFactory {
        View createView(String layoutKey);
    }

    public interface DynamicRefreshViewFactory {
        View createView(Context context, String pageName);
    }

    public interface ViewGenerationListener {
        void onViewReady(View view);

        void onFailure(Exception e);
    }

}
