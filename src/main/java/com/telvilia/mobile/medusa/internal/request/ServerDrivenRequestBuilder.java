/*
 * Collects the settings for a server-driven request and, on execute, ties a request to the
 * container through the container's R.id.serverdriven_request tag. If the container already
 * carries a request with the same view type and version, the new actions go to that request and it
 * is restarted. Otherwise the old request is canceled and the container emptied, and a new
 * ServerDrivenRequest is created, tagged on the container and started. With a tracker, history
 * recording is turned on and the container is tracked under the request's base URL.
 */
package com.telvilia.mobile.medusa.internal.request;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.ServerDrivenRequestTracker;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.api.request.IServerDrivenRequest;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.LinkedList;
import java.util.Queue;

public class ServerDrivenRequestBuilder implements IServerDrivenRequest {

    private ServerDriven driven;
    private ServerDrivenRequestTracker tracker;

    private String viewType;
    private String viewVersion;
    private String url;
    private Context context;
    private ViewGroup targetView;
    private ViewGenerationListener listener;

    private Queue<IAction> actionQueue = new LinkedList<>();

    public ServerDrivenRequestBuilder(ServerDriven driven, ServerDrivenRequestTracker tracker) {
        this.driven = driven;
        this.tracker = tracker;
    }

    /**
     * The old request's recorded history goes first in this builder's queue, so those actions are
     * replayed on the new view. Because the tag is cleared here, the next execute finds no request
     * on the container and builds a new one. History is filled only when the old request ran with
     * a tracker; without one, nothing is replayed.
     */
    public ServerDrivenRequestBuilder(ServerDriven driven, ServerDrivenRequestTracker tracker, ViewGroup targetView) {
        this(driven, tracker);

        /**
         * 현재 targetView에 적용된 request 객체를 찾아
         * 그 설정과 history를 복사하고 기존 뷰를 삭제합니다.
         */
        Object tag = targetView.getTag(R.id.serverdriven_request);
        if(tag instanceof ServerDrivenRequest){

            ServerDrivenRequest request = (ServerDrivenRequest)tag;
            // viewType takes the old request's base URL and viewVersion its user agent, which is
            // where createRequest passes them in.
            this.viewType = request.getBaseUrl();
            this.viewVersion = request.getUserAgent();
            this.targetView = targetView;
            this.context = request.getContext();
            this.url = request.getUrl();
            this.listener = request.getListener();

            actionQueue.addAll(request.getHistory());

            targetView.removeAllViews();
            targetView.setTag(R.id.serverdriven_request, null);
        }
    }

    @Override
    public IServerDrivenRequest withUrl(String url) {
        // The argument is stored as viewType, which createRequest passes as the request's base
        // URL. In the same way, withQueryString feeds viewVersion into the user agent slot, and
        // withPayload feeds url into the payload.
        this.viewType = url;
        return this;
    }

    @Override
    public IServerDrivenRequest withQueryString(String queryString) {
        this.viewVersion = queryString;
        return this;
    }

    @Override
    public IServerDrivenRequest withPayload(String payload) {
        this.url = payload;
        return this;
    }

    @Override
    public IServerDrivenRequest withContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public IServerDrivenRequest withViewGenerationListener(ViewGenerationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public IServerDrivenRequest withContainer(ViewGroup container) {
        this.targetView = container;
        return this;
    }

    @Override
    public IServerDrivenRequest withAction(IAction action) {
        this.actionQueue.add(action);

        return this;
    }

    @Override
    public void execute() {
        // Validation runs first because reuseExistingRequest reads the container tag and would
        // fail on a null targetView.
        validateFields();

        if (reuseExistingRequest()) {
            return;
        }

        ServerDrivenRequest request = createRequest();

        // The tag is set before start, so an error callback that clears it runs after it has been
        // set, and a later builder on the same container can find this request.
        targetView.setTag(R.id.serverdriven_request, request);

        if (tracker != null) {
            // History is recorded only for tracked requests, and it is that history the
            // container-based constructor replays.
            request.setHistoryEnabled(true);
            tracker.track(request.getBaseUrl(), targetView);
        }

        request.start();
    }

    private void validateFields() {
        // Checks stop at the first null field, in this order: container, view type, version,
        // context, url.
        if (targetView == null) {
            throw new IllegalArgumentException("targetView should not be null.");
        }
        if (viewType == null) {
            throw new IllegalArgumentException("viewType should not be null.");
        }
        if (viewVersion == null) {
            throw new IllegalArgumentException("viewVersion should not be null.");
        }
        if (context == null) {
            throw new IllegalArgumentException("context should not be null.");
        }
        if (url == null) {
            throw new IllegalArgumentException("url should not be null.");
        }
    }

    private boolean reuseExistingRequest() {
        ServerDrivenRequest request = getExistingRequest();
        if (request == null) {
            return false;
        }

        // 새로운 빌더에서 설정된 뷰타입과 버전이 기존의 것과 같다면 true를 반환합니다.
        // for문에서의 동작은 기존의 request에 빌더에서 설정된 action을 추가하고
        // 처리되지못했던 기존의 action들을 다시 실행합니다.
        if (TextUtils.equals(viewType, request.getBaseUrl())
                && TextUtils.equals(viewVersion, request.getUserAgent())) {
            // Builder actions are appended after whatever the existing request still has queued.
            // start then begins creation, waits for a pending view, or applies the actions at
            // once, depending on that request's state. If that request was canceled, addAction
            // drops the actions and start does nothing.
            for (IAction action : actionQueue) {
                request.addAction(action);
            }

            request.start();
            return true;
        }

        //뷰타입이나 버전이 기존뷰와 다를경우에는 기존뷰를 삭제하고 새로운 뷰를 생성합니다.
        request.cancel();
        // The old request is canceled first, so its pending creation callback is ignored. The
        // container is then emptied and untagged, so the new request starts from an empty
        // container.
        targetView.removeAllViews();
        targetView.setTag(R.id.serverdriven_request, null);

        return false;
    }

    private ServerDrivenRequest getExistingRequest() {
        Object tag = targetView.getTag(R.id.serverdriven_request);
        if (tag instanceof ServerDrivenRequest) {
            return (ServerDrivenRequest) tag;
        }

        return null;
    }

    private ServerDrivenRequest createRequest() {
        // The builder's own queue is handed over, and the request copies it into a queue of its
        // own.
        return new ServerDrivenRequest(driven.getViewGenerator(), actionQueue, viewType, viewVersion, targetView, url, context, listener);
    }
}
