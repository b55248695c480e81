/*
 * Turns the application Context into the package-name String. get() asks contextProvider for a
 * Context on each call and hands it to CommonSingletonModule.Companion.providePackageName.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PackageName qualifier separates this String from the ProcessName String that is also bound
 * in this package. ApplicationContext marks the Context input.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.common.di.module.PackageName",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvidePackageNameFactory implements Factory<String> {
  private Provider<Context> contextProvider;

  @Override
  public String get() {
    return providePackageName(contextProvider.get());
  }

  public static String providePackageName(Context context) {
    return Preconditions.d(CommonSingletonModule.Companion.providePackageName(context));
  }
}
