/*
 * Tracks RxJava subscriptions in a CompositeDisposable that can be disposed and later recreated. A
 * non-null composite means the disposer is active. Channel.listen checks isActive before
 * subscribing and then passes the subscription to add. forView ties disposal to window detach and
 * reactivation to attach, while forLifecycle disposes once on ON_DESTROY and never reactivates.
 */
package com.telvilia.mobile.common.event.channel;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class Disposer {
  /**
   * Null means disposed, so isActive and add both read this field to decide what to do.
   */
  private CompositeDisposable composite;
  
  static void ensureComposite(Disposer disposer) {
    disposer.createCompositeIfNeeded();
  }
  
  private void createCompositeIfNeeded() {
    if (this.composite == null)
      this.composite = new CompositeDisposable(); 
  }
  
  /**
   * While disposed, the disposable is not stored, so this Disposer will not dispose it later.
   */
  void add(Disposable disposable) {
    if (this.composite != null)
      this.composite.add(disposable); 
  }
  
  public void dispose() {
    if (this.composite != null) {
      this.composite.dispose();
      // Clearing the field makes isActive false until ensureComposite builds a fresh composite.
      this.composite = null;
    } 
  }
  
  boolean isActive() {
    return (this.composite != null);
  }
  
  {
    // Each disposer starts active, so it can be used straight after construction.
    this.composite = new CompositeDisposable();
  }
  
  // Disposes on detach and becomes usable again on the next attach
  public static Disposer forView(View view) {
    final Disposer disposer = new Disposer();
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            Disposer.ensureComposite(disposer);
          }
          
          @Override
          public void onViewDetachedFromWindow(View v) {
            disposer.dispose();
          }
        });
    return disposer;
  }
  
  public static Disposer forLifecycle(LifecycleOwner lifecycleOwner) {
    final Disposer disposer = new Disposer();
    lifecycleOwner.getLifecycle().addObserver((LifecycleObserver)new LifecycleObserver() {
          @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
          public void onDestroy() {
            disposer.dispose();
          }
        });
    return disposer;
  }
}
