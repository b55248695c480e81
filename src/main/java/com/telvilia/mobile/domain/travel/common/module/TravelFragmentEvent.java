/*
 * Immutable pairing of an Android Context and a Bundle, passed around as an event. matchesContext
 * accepts a given context only when both fields are set, and isForOtherContext is its exact
 * negation.
 */
package com.telvilia.mobile.domain.travel.common.module;

import android.content.Context;
import android.os.Bundle;

public class TravelFragmentEvent {
    private final Context context;
    private final Bundle bundle;

    public TravelFragmentEvent(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    public static TravelFragmentEvent create(Context context, Bundle bundle) {
        return new TravelFragmentEvent(context, bundle);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean isForOtherContext(Context otherContext) {
        return !matchesContext(otherContext);
    }

    /**
     * A null bundle or a null context makes the event match no context at all, so
     * isForOtherContext returns true for every context.
     */
    public boolean matchesContext(Context otherContext) {
        return bundle != null && context != null && context.equals(otherContext);
    }
}
