/*
 * Factory contract for the intro screen: an interactor built from a Context and a lifecycle
 * observer for an Activity.
 */
package com.telvilia.mobile.domain.intro.common.module;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;

public interface IntroModelFactory {
    IIntroInteractor createInteractor(final Context context);
    LifecycleObserver createLifecycleObserver(Activity activity);
}
