/*
 * Base RelativeLayout for CategoryListItemView whose two constructors request Hilt field injection
 * right after super, except in the layout editor preview (isInEditMode). The view component
 * manager is created on first access and reused. Injection casts the component to
 * CategoryListItemView_GeneratedInjector and passes this view. Values written here survive only
 * because the subclass declares those fields without initializers, which run after this
 * constructor returns.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CategoryListItemView extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;
  
  private boolean injected;
  
  Hilt_CategoryListItemView(Context context) {
    super(context);
    if (!isInEditMode())
      injectView(); 
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  public final ViewComponentManager componentManager() {
    if (this.componentManager == null)
      this.componentManager = createComponentManager(); 
    return this.componentManager;
  }
  
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
  
  /**
   * The injected flag turns any second call into a no-op, so the fields are written once per view.
   */
  protected void injectView() {
    if (this.injected)
      return; 
    this.injected = true;
    ((CategoryListItemView_GeneratedInjector)generatedComponent()).injectCategoryListItemView(UnsafeCasts.unsafeCast(this));
  }
  
  Hilt_CategoryListItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode())
      injectView(); 
  }
}
