/*
 * Hilt base for the caption image pager activity. It overrides the superclass's inject hook and
 * calls it from a context-available listener registered in the constructor, so injection happens
 * once as the context attaches.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CaptionImagePagerActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_CaptionImagePagerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Guards against injecting twice. The cast below assumes the superclass chain implements
    // GeneratedComponentManagerHolder, since this class does not.
    if (injected) {
      return;
    }
    injected = true;
    ((CaptionImagePagerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCaptionImagePagerActivity(UnsafeCasts.unsafeCast(this));
  }
}
