/*
 * Gives CategoryMenuRemoteIntentBuilderImpl its Context as a Lazy: injectMembers passes the
 * context provider through DoubleCheck.b and hands the result to injectContext.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryMenuRemoteIntentBuilderImpl_MembersInjector implements MembersInjector<CategoryMenuRemoteIntentBuilderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public void injectMembers(CategoryMenuRemoteIntentBuilderImpl instance) {
    injectContext(instance, DoubleCheck.b(contextProvider));
  }

  // Assigns the field directly rather than through a setter, so the context field on the target
  // class must not be private, and the static form lets other generated code inject without an
  // instance of this class.
  public static void injectContext(CategoryMenuRemoteIntentBuilderImpl instance, Lazy<Context> context) {
    instance.context = context;
  }
}
