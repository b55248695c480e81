/*
 * Drives one server-driven view into a container. ActionCreateView builds the view; this request
 * then adds it to the container, attaches binding info, notifies the listener and applies the
 * queued actions. A State value gates start(): INITIALIZED begins creation, VIEW_REQUESTED waits,
 * VIEW_CREATED drains newly queued actions, and CANCELED ignores the call. A creation error clears
 * the container's request tag, is reported to the listener and cancels the request.
 */
package com.telvilia.mobile.medusa.internal.request;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;
import com.telvilia.mobile.medusa.internal.action.ActionCreateView;
import com.telvilia.mobile.medusa.internal.binder.el.ELBindInfo;
import com.telvilia.mobile.medusa.internal.layout.ViewGenerator;

import java.util.Queue;

public class ServerDrivenRequest extends AbsActionBasedRequest {

    enum State {
        INITIALIZED,
        VIEW_REQUESTED,
        VIEW_CREATED,
        CANCELED
    }
    private State state = State.INITIALIZED;

    private ActionCreateView viewCreator;

    private View view;
    private ViewGroup targetViewGroup;
    private final String url;
    private final Context context;
    private ViewGenerationListener listener;

    public ServerDrivenRequest(
            ViewGenerator viewGenerator,
            Queue<IAction> initialActions,
            String baseUrl,
            String userAgent,
            ViewGroup targetViewGroup,
            String payload,
            Context context,
            ViewGenerationListener listener)
    {
        super(baseUrl, userAgent, initialActions);

        this.url = payload;
        this.context = context;
        this.targetViewGroup = targetViewGroup;
        this.listener = listener;

        // Both callbacks check for CANCELED first, so a result that arrives after cancel does not
        // touch the container or listener, which cancel has already set to null.
        viewCreator = new ActionCreateView(viewGenerator, getBaseUrl(), getUserAgent(), payload, context, new ActionCreateView.CreateViewActionEndListener() {
            @Override
            public void onViewCreated(View view) {
                if (ServerDrivenRequest.this.state == State.CANCELED) {
                    return;
                }

                ServerDrivenRequest.this.setState(State.VIEW_CREATED);
                ServerDrivenRequest.this.view = view;
                ServerDrivenRequest.this.targetViewGroup.addView(view);

                bindView(view);

                if (ServerDrivenRequest.this.listener != null) {
                    ServerDrivenRequest.this.listener.success(targetViewGroup, view);
                }

                // Actions run only after the view has been stored and added, so getTargetView and
                // getTargetViewGroup return the new view and its container while they are applied.
                processActions();
            }

            @Override
            public void onError(Exception e) {
                if (ServerDrivenRequest.this.state == State.CANCELED) {
                    return;
                }

                // Removing the tag means a later builder for this container does not find this
                // failed request and creates a fresh one.
                targetViewGroup.setTag(R.id.serverdriven_request, null);

                if (ServerDrivenRequest.this.listener != null) {
                    ServerDrivenRequest.this.listener.failToGenerateView(targetViewGroup, e);
                }

                cancel();
            }
        });
    }

    private void bindView(View view)
    {
        ELBindInfo bindInfo = new ELBindInfo(view);
        view.setTag(R.id.binding_data, bindInfo);
    }

    public void start() {
        if (state == State.CANCELED) {
            return;
        }

        if (state == State.INITIALIZED) {
            setState(State.VIEW_REQUESTED);
            viewCreator.start();
        } else if (state == State.VIEW_REQUESTED) {
            // the view is still being created
        } else if (state == State.VIEW_CREATED) {
            processActions();
        }
    }

    @Override
    public void cancel() {
        // super.cancel runs first, marking the base request canceled and emptying its queue.
        // setState then records CANCELED, and the references to the container, view and listener
        // are dropped.
        super.cancel();

        setState(State.CANCELED);
        viewCreator.clear();
        targetViewGroup = null;
        view = null;
        listener = null;
    }

    @Override
    View getTargetView() {
        return this.view;
    }

    @Override
    ViewGroup getTargetViewGroup() {
        return targetViewGroup;
    }

    /**
     * Once the state is CANCELED every call is ignored, so a late callback cannot move a canceled
     * request back to VIEW_CREATED.
     */
    private void setState(State state) {
        if (this.state == State.CANCELED) {
            return;
        }

        this.state = state;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null after cancel, because cancel drops the listener.
     */
    public ViewGenerationListener getListener() {
        return listener;
    }
}
