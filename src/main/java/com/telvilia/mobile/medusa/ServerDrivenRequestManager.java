/*
 * Creates request builders for ServerDriven, finds the request attached to a view, and owns the
 * tracker used by dynamic refresh. A request is found through the view tag stored under
 * R.id.serverdriven_request. The tracker exists only between resetTracker and clearTracker; while
 * it is null, new builders receive null and flushRequests does nothing.
 */
package com.telvilia.mobile.medusa;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.api.request.IRequestBaseInfo;
import com.telvilia.mobile.medusa.api.request.IServerDrivenRequest;
import com.telvilia.mobile.medusa.internal.request.ServerDrivenRequest;
import com.telvilia.mobile.medusa.internal.request.ServerDrivenRequestBuilder;

class ServerDrivenRequestManager {
    private ServerDriven serverDriven;
    private ServerDrivenRequestTracker tracker;

    ServerDrivenRequestManager(ServerDriven serverDriven) {
        this.serverDriven = serverDriven;
    }

    IServerDrivenRequest createRequest() {
        return new ServerDrivenRequestBuilder(serverDriven, tracker);
    }

    /**
     * Used by the tracker to build a fresh request for a view group it queued during a refresh.
     */
    IServerDrivenRequest createRequest(ViewGroup viewGroup) {
        return new ServerDrivenRequestBuilder(serverDriven, tracker, viewGroup);
    }

    IRequestBaseInfo getRequestInfo(View view) {
        if (view == null) {
            return null;
        }

        Object requestInfo = view.getTag(R.id.serverdriven_request);
        if (requestInfo instanceof IRequestBaseInfo) {
            return (IRequestBaseInfo)requestInfo;
        }
        return null;
    }

    void applyAction(View view, IAction action) {
        if (view == null) {
            return;
        }

        Object requestInfo = view.getTag(R.id.serverdriven_request);
        // Only a full ServerDrivenRequest can take actions; any other tag value, including other
        // IRequestBaseInfo types, is ignored without error. The action is added before start, so
        // the started request includes it.
        if (requestInfo instanceof ServerDrivenRequest == false) {
            return;
        }
        ServerDrivenRequest request = (ServerDrivenRequest)requestInfo;
        request.addAction(action);
        request.start();
    }

    /**
     * Clearing the old tracker first drops its pending queues and its link back to this manager,
     * so an earlier tracker can no longer start requests.
     */
    public void resetTracker() {
        if (tracker != null) {
            tracker.clear();
            tracker = null;
        }
        tracker = new ServerDrivenRequestTracker(this);
    }

    public void clearTracker() {
        if (tracker!=null) {
            tracker.clear();
            tracker = null;
        }
    }

    public void flushRequests(String requestKey) {
        if (tracker != null) {
            tracker.flush(requestKey);
        }

    }
}
