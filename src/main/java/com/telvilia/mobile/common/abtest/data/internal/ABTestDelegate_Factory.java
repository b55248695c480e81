/*
 * Implements Dagger's Factory for ABTestDelegate. Each get() call pulls an interactor, a raw Set,
 * the Application and ABTestSharedPref from four providers, casts them, and constructs a new
 * delegate through newInstance.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import android.app.Application;

import com.telvilia.mobile.common.abtest.data.ABTestInteractor;
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestDelegate_Factory implements Factory<ABTestDelegate> {
  private Provider interactorProvider;

  private Provider setProvider;

  private Provider applicationProvider;

  private Provider prefProvider;

  // Lets callers build the delegate directly from ready values, with no providers involved. The
  // Set is raw, so its element type is not checked here.
  public static ABTestDelegate newInstance(ABTestInteractor interactor, Set beforeABTestChanged,
      Application application, ABTestSharedPref pref) {
    return new ABTestDelegate(interactor, beforeABTestChanged, application, pref);
  }

  @Override
  public ABTestDelegate get() {
    return newInstance((ABTestInteractor) interactorProvider.get(), (Set) setProvider.get(), (Application) applicationProvider.get(), (ABTestSharedPref) prefProvider.get());
  }
}
