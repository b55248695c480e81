package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for the Dagger-Hilt injectable {@code class com.telvilia.mobile.domain.search.presentation.view.search.SearchFragment}.
 *
 * <p>This acts as the entry point for injecting Hilt injectable classes
 * and is installed in the {@link FragmentComponent}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFragment.class
)
@GeneratedEntryPoint
public interface SearchFragment_GeneratedInjector {
  /**
   * Injects the dependencies for an instance of the Dagger-Hilt injectable type
   * {@code class com.telvilia.mobile.domain.search.presentation.view.search.SearchFragment} that's installed in the
   * {@link FragmentComponent}.
   */
  void injectSearchFragment(SearchFragment fragment);
}
