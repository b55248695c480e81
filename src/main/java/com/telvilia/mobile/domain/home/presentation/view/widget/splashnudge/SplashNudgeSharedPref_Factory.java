/*
 * Dagger factory for SplashNudgeSharedPref, which takes no dependencies. get delegates to
 * newInstance, so each call returns a new object whose request time, exposure window and used flag
 * all start fresh.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashNudgeSharedPref_Factory implements Factory<SplashNudgeSharedPref> {

    private static final class InstanceHolder {
        /**
         * Holder-class idiom: INSTANCE is built only when InstanceHolder is first loaded.
         */
        static final SplashNudgeSharedPref_Factory INSTANCE = new SplashNudgeSharedPref_Factory();
    }

    public static SplashNudgeSharedPref newInstance() {
        return new SplashNudgeSharedPref();
    }

    @Override
    public SplashNudgeSharedPref get() {
        return newInstance();
    }
}
