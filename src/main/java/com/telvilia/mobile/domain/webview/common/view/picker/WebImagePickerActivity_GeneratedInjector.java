/*
 * Entry point in the activity component. Hilt_WebImagePickerActivity casts its component to this
 * interface and calls its one method to inject a WebImagePickerActivity.
 */
package com.telvilia.mobile.domain.webview.common.view.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebImagePickerActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface WebImagePickerActivity_GeneratedInjector {
  void injectWebImagePickerActivity(WebImagePickerActivity webImagePickerActivity);
}
