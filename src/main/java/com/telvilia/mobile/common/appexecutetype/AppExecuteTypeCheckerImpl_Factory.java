/*
 * Dagger factory for AppExecuteTypeCheckerImpl, which needs a version-info preference and an
 * analyzer; get pulls a value from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.common.appexecutetype;

import com.telvilia.mobile.common.data.sharedpref.AppVersionInfoSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppExecuteTypeCheckerImpl_Factory implements Factory<AppExecuteTypeCheckerImpl> {
  // Resolved on every get call rather than when the factory is built, so without a scope each
  // checker may receive a fresh preference object.
  private Provider<AppVersionInfoSharedPreference> preferenceProvider;

  private Provider<AppExecuteTypeAnalyzer> analyzerProvider;

  @Override
  public AppExecuteTypeCheckerImpl get() {
    return newInstance(preferenceProvider.get(), analyzerProvider.get());
  }

  public static AppExecuteTypeCheckerImpl newInstance(
      AppVersionInfoSharedPreference preference, AppExecuteTypeAnalyzer analyzer) {
    return new AppExecuteTypeCheckerImpl(preference, analyzer);
  }
}
