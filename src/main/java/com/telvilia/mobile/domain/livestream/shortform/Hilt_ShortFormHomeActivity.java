/*
 * Base class that connects the short-form home activity to Hilt on top of BaseBlockUIActivity. The
 * constructor registers a context-available listener, so inject() runs when the activity first
 * gets a context. inject() asks the lazily built ActivityComponentManager for its component, casts
 * it to ShortFormHomeActivity_GeneratedInjector and injects the activity. After super.onCreate,
 * onCreate fetches the SavedStateHandleHolder from the same manager, and onDestroy clears it. The
 * default ViewModel factory is routed through Hilt's activity factory.
 */
package com.telvilia.mobile.domain.livestream.shortform;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShortFormHomeActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards inject() so the activity is injected at most once, even if the context-available
    * callback fires again.
    */
   private boolean injected = false;

   Hilt_ShortFormHomeActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      // Injection is tied to context availability rather than this class's onCreate body, so
      // fields are set during super.onCreate, before initSavedStateHandles and any subclass
      // onCreate code read them.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ShortFormHomeActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandles() {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Default ViewModel creation extras are attached only when the holder reports itself
      // invalid; otherwise the holder is left as it is.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         final Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The field is volatile, so the unlocked first read sees a fully built manager; this
            // second check inside the lock keeps two racing threads from each creating one.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable hook that componentManager() calls at most once per activity; the default wraps
    * this activity.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ShortFormHomeActivity_GeneratedInjector)this.generatedComponent())
            .injectShortFormHomeActivity(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, passing it to Hilt's activity factory as the delegate for
      // ViewModels that Hilt does not build itself.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Must follow super.onCreate, because by then injection has run and the default creation
      // extras are available.
      this.initSavedStateHandles();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The holder stays null if onCreate never reached initSavedStateHandles, so the null check
      // keeps onDestroy from failing in that case.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }
}
