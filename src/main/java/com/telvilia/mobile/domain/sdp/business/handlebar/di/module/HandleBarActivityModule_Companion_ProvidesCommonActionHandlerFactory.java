/*
 * Dagger factory for the ActionHandler bound under the CommonAction qualifier. get takes the
 * current Activity from its provider and hands it to the module companion's
 * providesCommonActionHandler. The ActivityScoped metadata records the binding's scope, and this
 * factory holds no cached handler of its own.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.network.response.ActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.domain.sdp.business.handlebar.di.module.CommonAction")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HandleBarActivityModule_Companion_ProvidesCommonActionHandlerFactory implements Factory<ActionHandler> {
  private final Provider<Activity> activityProvider;

  public HandleBarActivityModule_Companion_ProvidesCommonActionHandlerFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActionHandler get() {
    return providesCommonActionHandler(activityProvider.get());
  }

  // get delegates to this static entry, and a caller can also use it with an Activity directly.
  // The handler returned by the companion passes through Preconditions.d.
  public static ActionHandler providesCommonActionHandler(Activity activity) {
    return Preconditions.d(HandleBarActivityModule.Companion.providesCommonActionHandler(activity));
  }
}
