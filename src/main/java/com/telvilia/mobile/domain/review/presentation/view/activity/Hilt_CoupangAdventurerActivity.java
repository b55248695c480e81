/*
 * Hilt base for the explorer-page activity. It overrides the inherited inject hook and calls it
 * from a context-available listener registered in the constructor, so fields are filled once
 * before onCreate code runs.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CoupangAdventurerActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_CoupangAdventurerActivity() {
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
    // Returns on later calls so injection happens once. The generated component is obtained by
    // casting this activity to GeneratedComponentManagerHolder, which the superclass chain must
    // implement.
    if (injected) {
      return;
    }
    injected = true;
    ((CoupangAdventurerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCoupangAdventurerActivity(UnsafeCasts.unsafeCast(this));
  }
}
