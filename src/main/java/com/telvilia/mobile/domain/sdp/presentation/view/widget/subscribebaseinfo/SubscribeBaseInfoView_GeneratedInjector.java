/*
 * Hilt entry point installed in ViewComponent. Hilt_SubscribeBaseInfoView casts its component to
 * this interface to inject the view's fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribebaseinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = SubscribeBaseInfoView.class)
public interface SubscribeBaseInfoView_GeneratedInjector {
  void injectSubscribeBaseInfoView(SubscribeBaseInfoView view);
}
