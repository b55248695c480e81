/*
 * Adds a once-only injection step for the short video activity on top of SimpleVideoActivity. The
 * constructor registers a context-available listener that calls inject(), which casts this
 * activity to GeneratedComponentManagerHolder, treats its component as
 * ShortVideoActivity_GeneratedInjector and injects the activity.
 */
package com.telvilia.mobile.domain.livestream.shortvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.livestream.simplevideo.SimpleVideoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShortVideoActivity extends SimpleVideoActivity {
   /**
    * Guards this class's inject() so repeated context callbacks inject the activity only once.
    */
   private boolean injected4;

   Hilt_ShortVideoActivity() {
      this.injected4 = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ShortVideoActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected4) {
         this.injected4 = true;
         ((ShortVideoActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
            .injectShortVideoActivity(UnsafeCasts.unsafeCast(this));
      }
   }
}
