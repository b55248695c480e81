/*
 * Builds AddCartAnimationHelper instances: get pulls a Context from its provider and hands it to
 * newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class AddCartAnimationHelper_Factory implements Factory<AddCartAnimationHelper> {
  private Provider<Context> contextProvider;

  @Override
  public AddCartAnimationHelper get() {
    // The provider is queried again on every call, and each call constructs a new helper.
    return newInstance(contextProvider.get());
  }

  public static AddCartAnimationHelper newInstance(Context context) {
    return new AddCartAnimationHelper(context);
  }
}
