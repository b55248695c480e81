/*
 * Derives the process-name String from the application Context through
 * CommonSingletonModule.Companion.provideProcessName.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ProcessName qualifier separates this String binding from the PackageName String in this
 * package.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.common.di.module.CommonSingletonModule.ProcessName",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideProcessNameFactory implements Factory<String> {
  private Provider<Context> contextProvider;

  @Override
  public String get() {
    return provideProcessName(contextProvider.get());
  }

  public static String provideProcessName(Context context) {
    // Unlike its siblings, this method returns the module's value as it is, with no
    // Preconditions.d step, so whatever the module returns reaches the caller.
    return CommonSingletonModule.Companion.provideProcessName(context);
  }
}
