/*
 * Binds the three annotated view fields of HorizontalBadgeListLayout. The constructor finds each
 * id in the source view and assigns the view to the target; unbind sets the fields back to null
 * and drops the target.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class HorizontalBadgeListLayout_ViewBinding implements Unbinder {
  private HorizontalBadgeListLayout target;

  public HorizontalBadgeListLayout_ViewBinding(HorizontalBadgeListLayout target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is missing, and the typed
    // lookups also check the view's class.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.badgeScrollView = Utils.findRequiredViewAsType(source, R.id.badge_scroll_view, "field 'badgeScrollView'", HorizontalScrollView.class);
    target.badgeListLayout = Utils.findRequiredViewAsType(source, R.id.badge_list_layout, "field 'badgeListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalBadgeListLayout target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.badgeScrollView = null;
    target.badgeListLayout = null;
  }
}
