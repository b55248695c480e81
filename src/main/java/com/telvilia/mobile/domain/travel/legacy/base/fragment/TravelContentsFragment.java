/*
 * Base fragment that subscribes to travel fragment events from attach until destroy and offers
 * saveState and restoreState hooks for subclasses. restoreState runs from both onCreateView and
 * onActivityCreated, so an override sees the same bundle twice and should give the same result
 * each time; on a fresh creation that bundle is null.
 */
package com.telvilia.mobile.domain.travel.legacy.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;

public abstract class TravelContentsFragment extends Fragment implements TravelBaseFragment {
    private Disposer disposer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Subscribing on attach means events can arrive before any view exists, so onFragmentEvent
        // overrides must not assume one.
        subscribeEvents();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unsubscribeEvents();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The subclass writes its state before the base class saves its own.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public void subscribeEvents() {
        disposer = new Disposer();

        ModuleManager.get(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER).subscribe(disposer, this::onFragmentEvent);
    }

    public void unsubscribeEvents() {
        // Guarded so a call with no active subscription, or a repeated call, does nothing.
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        // 오버라이드하여 사용
    }

    protected void onFragmentEvent(TravelFragmentEvent event) {
    }

    protected void saveState(Bundle outState) {
        // 오버라이드하여 사용
    }
}
