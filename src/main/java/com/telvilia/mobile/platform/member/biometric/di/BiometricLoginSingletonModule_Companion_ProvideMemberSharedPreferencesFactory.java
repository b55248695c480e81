/*
 * Builds the member shared preferences from an Android Context, which the qualifier metadata ties
 * to the application context. Singleton scope means a single instance serves the whole app once
 * the component caches it.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BiometricLoginSingletonModule_Companion_ProvideMemberSharedPreferencesFactory implements Factory<MemberSharedPreference> {
    /**
     * Read inside get rather than at construction, so the context is resolved only when
     * preferences are actually built.
     */
    private Provider contextProvider;

    @Override
    public MemberSharedPreference get() {
        return provideMemberSharedPreferences((Context) contextProvider.get());
    }

    public static MemberSharedPreference provideMemberSharedPreferences(Context context) {
        return Preconditions.d(BiometricLoginSingletonModule.Companion.provideMemberSharedPreferences(context));
    }
}
