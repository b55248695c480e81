/*
 * Dagger factory for AutoTranslateReviewDataSourceImpl: get resolves the shared-preference wrapper
 * from its provider at call time and passes it to newInstance, which builds a new data source each
 * time get is called.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.AutoTranslateReviewSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoTranslateReviewDataSourceImpl_Factory implements Factory<AutoTranslateReviewDataSourceImpl> {
  private Provider<AutoTranslateReviewSharedPref> prefProvider;

  @Override
  public AutoTranslateReviewDataSourceImpl get() {
    return newInstance(prefProvider.get());
  }

  public static AutoTranslateReviewDataSourceImpl newInstance(
      AutoTranslateReviewSharedPref pref) {
    return new AutoTranslateReviewDataSourceImpl(pref);
  }
}
