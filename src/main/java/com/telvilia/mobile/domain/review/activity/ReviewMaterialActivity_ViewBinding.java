/*
 * Wires ReviewMaterialActivity's tabMenu field to the tab_menu view under a given root and clears
 * it again on unbind. The lookup fails if the view is missing, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.telvilia.mobile.domain.review.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;

public class ReviewMaterialActivity_ViewBinding implements Unbinder {
  private ReviewMaterialActivity target;

  @UiThread
  public ReviewMaterialActivity_ViewBinding(ReviewMaterialActivity target, View source) {
    this.target = target;

    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMenu = null;
  }
}
