/*
 * Base fragment that stays registered on the travel fragment event channel from attach to destroy
 * and offers save and restore hooks. Registration happens in onAttach and is disposed in onDestroy
 * through a Disposer. Events go to onTravelFragmentEvent, and sendToEvent broadcasts a bundle
 * tagged with the host activity. onCreate calls restoreState only when saved state exists, and
 * onSaveInstanceState calls saveState before the superclass, so subclasses pair the two hooks over
 * the same Bundle keys.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelBaseFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * Travel Base Common Fragment
 *
 * @param <V>
 * @param <P>
 */
public abstract class TravelMvpContentsFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements TravelBaseFragment {
    /**
     * Non-null between registration and stop; it is cleared after stop, so a second stop does
     * nothing.
     */
    private Disposer disposer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registers on attach, before onCreate, so events can arrive before the view exists.
        startEventHandling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Skipped on first creation, when no saved state is passed in.
            restoreState(savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        stopEventHandling();
        super.onDestroy();
    }

    protected void onViewReady(View rootView) {
        // no-op
    }

    /**
     * OnSaveInstanceState
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Subclass state is written before the superclass saves its own.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 저장된 값 등록
     *
     * @param savedInstanceState- savedInstanceState
     */
    protected void restoreState(Bundle savedInstanceState) {
        // 저장된 값이 있어 복원된 경우를 위한다.
        // 사용하는 곳에서 오버라이드하여 구현한다.
    }

    /**
     * 상태 저장
     *
     * @param outState outState
     */
    protected void saveState(Bundle outState) {
        // 사용하는 곳에서 오버라이드하여 구현한다.
    }

    @Override
    public void sendToEvent(TravelBundleWrapper wrapper) {
        // The event source is getActivity(), which is null while the fragment is detached.
        getEventManager().send(TravelFragmentEvent.create(getActivity(), wrapper.getBundle()));
    }

    @Override
    public void startEventHandling() {
        disposer = new Disposer();
        getEventManager().registerReceiver(disposer, this::onTravelFragmentEvent);
    }

    @Override
    public void stopEventHandling() {
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    /**
     * The subclass supplies the manager used both to send events and to register the receiver.
     */
    protected abstract TravelFragmentEventManager getEventManager();

    protected void onTravelFragmentEvent(TravelFragmentEvent event) {
        // 사용하는 곳에서 오버라이드하여 구현한다.
    }
}
