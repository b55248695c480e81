/*
 * Creates HeaderDropdownToolTipRepositoryImpl objects that combine a HomeSharedPreference with a
 * HeaderDropdownToolTipLocalDataSource. get() reads both providers, and newInstance passes the
 * values to the constructor, preference first.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.HeaderDropdownToolTipLocalDataSource;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HeaderDropdownToolTipRepositoryImpl_Factory implements Factory<HeaderDropdownToolTipRepositoryImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  private Provider<HeaderDropdownToolTipLocalDataSource> sourceProvider;

  @Override
  public HeaderDropdownToolTipRepositoryImpl get() {
    // Arguments must follow the constructor's order, preference and then local source. Swapping
    // them would not compile, because the two types differ.
    return newInstance(preferenceProvider.get(), sourceProvider.get());
  }

  public static HeaderDropdownToolTipRepositoryImpl newInstance(HomeSharedPreference preference,
      HeaderDropdownToolTipLocalDataSource source) {
    return new HeaderDropdownToolTipRepositoryImpl(preference, source);
  }
}
