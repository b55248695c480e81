/*
 * Dagger factory for ProfileImageUploadRepositoryImpl, which needs an Android Context and a
 * ReviewImageUploadInteractor. get reads both providers, Context first, and passes the two values
 * to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile;

import android.content.Context;

import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is bound with the Hilt
 * ApplicationContext qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProfileImageUploadRepositoryImpl_Factory implements Factory<ProfileImageUploadRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<ReviewImageUploadInteractor> interactorProvider;

  @Override
  public ProfileImageUploadRepositoryImpl get() {
    // Builds a new repository per call from the values the two providers return at that moment.
    return newInstance(contextProvider.get(), interactorProvider.get());
  }

  /**
   * Argument order matches the constructor: context first, then interactor.
   */
  public static ProfileImageUploadRepositoryImpl newInstance(Context context,
      ReviewImageUploadInteractor interactor) {
    return new ProfileImageUploadRepositoryImpl(context, interactor);
  }
}
