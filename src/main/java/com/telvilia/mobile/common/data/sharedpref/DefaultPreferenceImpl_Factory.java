/*
 * Dagger factory for DefaultPreferenceImpl: get takes the application Context from its provider
 * and passes it to newInstance, which calls the constructor. The scope metadata is empty and
 * nothing is cached, so each get returns a fresh instance.
 */
package com.telvilia.mobile.common.data.sharedpref;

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
public final class DefaultPreferenceImpl_Factory implements Factory<DefaultPreferenceImpl> {
  private Provider<Context> contextProvider;

  public static DefaultPreferenceImpl newInstance(Context context) {
    return new DefaultPreferenceImpl(context);
  }

  @Override
  public DefaultPreferenceImpl get() {
    return newInstance(contextProvider.get());
  }
}
