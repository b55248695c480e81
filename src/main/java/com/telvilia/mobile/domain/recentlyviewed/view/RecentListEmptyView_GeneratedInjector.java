/*
 * Hilt entry point installed in the view component. Its single method injects fields into a
 * RecentListEmptyView; Hilt_RecentListEmptyView casts its component to this type to call it.
 */
package com.telvilia.mobile.domain.recentlyviewed.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentListEmptyView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RecentListEmptyView_GeneratedInjector {
  void injectRecentListEmptyView(RecentListEmptyView recentListEmptyView);
}
