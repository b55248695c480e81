/*
 * Base fragment for Guell travel screens that ties an MVP fragment to a travel event bus and to
 * its host activity. Between onAttach and onDestroy it holds a Disposer registered with the
 * subclass's event manager, so incoming events reach onFragmentEvent. sendToEvent posts a bundle
 * through the same manager. After the activity is created it checks isValidArguments and finishes
 * the activity on false.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentEventObservable;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class TravelMvpBasedCommonFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements TravelFragmentEventObservable {

    /**
     * Non-null only between startEventHandling and stopEventHandling; the null check makes a
     * repeated stop a no-op.
     */
    private Disposer eventDisposer;

    private void initialize() {
        if (!isValidArguments()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
    }

    /**
     * Called from onAttach, so subclasses must return a usable manager that early.
     */
    protected abstract TravelFragmentEventManager getEventManager();

    public EmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    protected void onFragmentEvent(TravelFragmentEvent event) {}

    public boolean isValidArguments() {
        return true;
    }

    public void onRetry() {}

    protected void postEventToActivity(MultiFragmentEvent event, Object data) {
        // The call is skipped silently when the host does not implement
        // MultiFragmentActivityEventSender.
        if (getActivity() instanceof MultiFragmentActivityEventSender) {
            ((MultiFragmentActivityEventSender)getActivity()).sendEventToActivity(event, data);
        }
    }

    /* Event Bus */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        startEventHandling();
    }

    @Override
    public void onDestroy() {
        stopEventHandling();
        super.onDestroy();
    }

    @Override
    public void sendToEvent(final TravelBundleWrapper bundleWrapper) {
        getEventManager().send(TravelFragmentEvent.create(getActivity(), bundleWrapper.getBundle()));
    }

    @Override
    public void startEventHandling() {
        eventDisposer = new Disposer();
        // The method reference is bound to this fragment, so subclass overrides of onFragmentEvent
        // receive the events.
        getEventManager().registerReceiver(eventDisposer, this::onFragmentEvent);
    }

    @Override
    public void stopEventHandling() {
        if (eventDisposer == null) {
            return;
        }
        eventDisposer.dispose();
        eventDisposer = null;
    }
}
