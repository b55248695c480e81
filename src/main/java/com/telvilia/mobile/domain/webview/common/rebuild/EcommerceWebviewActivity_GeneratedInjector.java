/*
 * Hilt entry point in the activity component. Hilt_EcommerceWebviewActivity casts its component to
 * this type and calls its one method to inject the activity.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EcommerceWebviewActivity.class
)
@GeneratedEntryPoint
public interface EcommerceWebviewActivity_GeneratedInjector {

  void injectEcommerceWebviewActivity(EcommerceWebviewActivity ecommerceWebviewActivity);
}
