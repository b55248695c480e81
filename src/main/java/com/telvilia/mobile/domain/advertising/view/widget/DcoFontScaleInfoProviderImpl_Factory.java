/*
 * Dagger factory that builds DcoFontScaleInfoProviderImpl from a Context bound under the
 * application-context qualifier. newInstance constructs the object directly, and get() fetches the
 * context from the provider on each call, returning a new instance every time.
 */
package com.telvilia.mobile.domain.advertising.view.widget;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DcoFontScaleInfoProviderImpl_Factory implements Factory<DcoFontScaleInfoProviderImpl> {
  private Provider contextProvider;

  public static DcoFontScaleInfoProviderImpl newInstance(Context context) {
    return new DcoFontScaleInfoProviderImpl(context);
  }

  @Override
  public DcoFontScaleInfoProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }
}
