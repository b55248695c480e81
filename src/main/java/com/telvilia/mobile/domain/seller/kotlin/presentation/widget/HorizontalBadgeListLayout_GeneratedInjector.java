/*
 * Entry point installed in Hilt's ViewComponent, which provides injectHorizontalBadgeListLayout;
 * Hilt_HorizontalBadgeListLayout casts its component to this interface.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = HorizontalBadgeListLayout.class
)
@GeneratedEntryPoint
public interface HorizontalBadgeListLayout_GeneratedInjector {
  void injectHorizontalBadgeListLayout(HorizontalBadgeListLayout horizontalBadgeListLayout);
}
