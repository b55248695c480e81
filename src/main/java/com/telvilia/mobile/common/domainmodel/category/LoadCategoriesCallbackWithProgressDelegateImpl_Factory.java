/*
 * Dagger factory for LoadCategoriesCallbackWithProgressDelegateImpl, building it from a Context
 * and a DialogWrapper. The qualifier metadata names Hilt's ApplicationContext, so the injected
 * Context is the application context rather than an activity.
 */
package com.telvilia.mobile.common.domainmodel.category;

import android.content.Context;

import com.telvilia.mobile.common.wrapper.DialogWrapper;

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
public final class LoadCategoriesCallbackWithProgressDelegateImpl_Factory implements Factory<LoadCategoriesCallbackWithProgressDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DialogWrapper> dialogWrapperProvider;

  public LoadCategoriesCallbackWithProgressDelegateImpl_Factory(Provider<Context> contextProvider,
      Provider<DialogWrapper> dialogWrapperProvider) {
    this.contextProvider = contextProvider;
    this.dialogWrapperProvider = dialogWrapperProvider;
  }

  @Override
  public LoadCategoriesCallbackWithProgressDelegateImpl get() {
    // Every call pulls fresh values from both providers and builds a new delegate; no instance is
    // kept here.
    return newInstance(contextProvider.get(), dialogWrapperProvider.get());
  }

  // Direct construction path taking ready values instead of providers.
  public static LoadCategoriesCallbackWithProgressDelegateImpl newInstance(Context context,
      DialogWrapper dialogWrapper) {
    return new LoadCategoriesCallbackWithProgressDelegateImpl(context, dialogWrapper);
  }
}
