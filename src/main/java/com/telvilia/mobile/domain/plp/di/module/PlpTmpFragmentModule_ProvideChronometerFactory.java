/*
 * Produces a Chronometer for a fragment by calling provideChronometer on a PlpTmpFragmentModule
 * instance rather than a companion, so the module object must be supplied at construction. Each
 * get first resolves the current Fragment from its Provider, then passes both to the static
 * method.
 */
package com.telvilia.mobile.domain.plp.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.time.Chronometer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpTmpFragmentModule_ProvideChronometerFactory implements Factory<Chronometer> {
  /**
   * provideChronometer is an instance method, so this stored module is what get calls it on.
   */
  private final PlpTmpFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public PlpTmpFragmentModule_ProvideChronometerFactory(PlpTmpFragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Chronometer get() {
    return provideChronometer(module, fragmentProvider.get());
  }

  /**
   * The module is passed explicitly as instance, so callers may use a module object other than the
   * one a factory holds.
   */
  public static Chronometer provideChronometer(PlpTmpFragmentModule instance,
      Fragment fragment) {
    return Preconditions.d(instance.provideChronometer(fragment));
  }
}
