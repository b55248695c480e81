/*
 * Fans fragment lifecycle callbacks out to registered TravelFragmentLifeCycleObserver instances. A
 * fragment gets one manager through create(), registers observers with addObserver, and calls each
 * dispatch method from its matching lifecycle callback. Every dispatch walks the list in the order
 * the observers were added. It returns early when CollectionUtil.isEmpty reports no observers.
 */
package com.telvilia.mobile.domain.travel.legacy.base.fragment;

import android.os.Bundle;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelFragmentLifeCycleManager {
    /**
     * Raw list created on the first non-null addObserver call; only addObserver adds to it, so the
     * casts in the dispatch loops hold.
     */
    private List observers;

    public static TravelFragmentLifeCycleManager create() {
        return new TravelFragmentLifeCycleManager();
    }

    private TravelFragmentLifeCycleManager() {
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onCreate(savedInstanceState);
        }
    }

    public void dispatchLowMemory() {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onLowMemory();
        }
    }

    public void dispatchPause() {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onPause();
        }
    }

    public void dispatchResume() {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onResume();
        }
    }

    public void dispatchStart() {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onStart();
        }
    }

    public void dispatchStop() {
        if (CollectionUtil.isEmpty(observers)) return;

        for (Object observer : observers) {
            ((TravelFragmentLifeCycleObserver)observer).onStop();
        }
    }

    /**
     * Null is ignored and duplicates are not filtered, so an observer added twice receives every
     * callback twice.
     */
    public void addObserver(final TravelFragmentLifeCycleObserver observer) {
        if (observer == null) return;
        if (observers == null) observers = new ArrayList();
        observers.add(observer);
    }
}
