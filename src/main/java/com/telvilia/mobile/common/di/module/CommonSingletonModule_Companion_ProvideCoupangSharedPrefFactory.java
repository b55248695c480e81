/*
 * Builds this factory's binding from the application Context. The Context is handed to the
 * module's companion method, and the result then passes through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each request calls the module method anew. The ApplicationContext qualifier keeps
 * an activity Context from being passed in.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideCoupangSharedPrefFactory implements Factory<CoupangSharedPref> {
  private Provider<Context> contextProvider;

  @Override
  public CoupangSharedPref get() {
    return provideCoupangSharedPref(contextProvider.get());
  }

  public static CoupangSharedPref provideCoupangSharedPref(Context context) {
    return Preconditions.d(CommonSingletonModule.Companion.provideCoupangSharedPref(context));
  }
}
