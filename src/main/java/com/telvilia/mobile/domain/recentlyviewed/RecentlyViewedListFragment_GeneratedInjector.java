/*
 * Hilt entry point installed in the fragment component. Hilt_RecentlyViewedListFragment casts its
 * generated component to this type and calls injectRecentlyViewedListFragment once when the
 * fragment attaches.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

        topLevelClass = RecentlyViewedListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RecentlyViewedListFragment_GeneratedInjector {
   void injectRecentlyViewedListFragment(RecentlyViewedListFragment uncheckedFragment);
}
