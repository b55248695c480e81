/*
 * Entry point installed in the view component. The Hilt base class casts its component to this
 * type and calls injectPositionedTextBannerListView to set the view's injected fields.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PositionedTextBannerListView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PositionedTextBannerListView_GeneratedInjector {
  void injectPositionedTextBannerListView(PositionedTextBannerListView positionedTextBannerListView);
}
