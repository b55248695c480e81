/*
 * Dagger factory that builds FingerprintManagerAuthenticator from the Context bound to Hilt's
 * ActivityContext qualifier. get reads that Context from its provider and calls newInstance, which
 * invokes the constructor.
 */
package com.telvilia.mobile.platform.member.biometric;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata
public final class FingerprintManagerAuthenticator_Factory implements Factory<FingerprintManagerAuthenticator> {
    private Provider<Context> contextProvider;

    @Override
    public FingerprintManagerAuthenticator get() {
        return newInstance(this.contextProvider.get());
    }

    public static FingerprintManagerAuthenticator newInstance(Context context) {
        return new FingerprintManagerAuthenticator(context);
    }
}
