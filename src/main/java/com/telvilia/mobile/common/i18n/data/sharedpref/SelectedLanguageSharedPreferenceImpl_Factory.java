/*
 * Dagger factory that builds a SelectedLanguageSharedPreferenceImpl from a Context. get resolves
 * the Context and passes it to newInstance, which constructs a new instance per call.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectedLanguageSharedPreferenceImpl_Factory implements Factory<SelectedLanguageSharedPreferenceImpl> {
  // Bound under Hilt's application-context qualifier, as the metadata on the class records, so the
  // Context received is the application one.
  private Provider<Context> contextProvider;

  @Override
  public SelectedLanguageSharedPreferenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SelectedLanguageSharedPreferenceImpl newInstance(Context context) {
    return new SelectedLanguageSharedPreferenceImpl(context);
  }
}
