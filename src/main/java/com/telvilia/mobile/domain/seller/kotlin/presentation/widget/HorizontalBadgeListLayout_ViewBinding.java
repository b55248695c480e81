/*
 * Looks up three views under a source view, stores them in fields of a HorizontalBadgeListLayout,
 * and clears them again on unbind. The constructor must run first. Unbind may then be called once,
 * after which the binding holds no target.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class HorizontalBadgeListLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private HorizontalBadgeListLayout target;

  @UiThread
  public HorizontalBadgeListLayout_ViewBinding(HorizontalBadgeListLayout target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.badgeScrollView = Utils.findRequiredViewAsType(source, R.id.badge_scroll_view, "field 'badgeScrollView'", HorizontalScrollView.class);
    target.badgeListLayout = Utils.findRequiredViewAsType(source, R.id.badge_list_layout, "field 'badgeListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalBadgeListLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.badgeScrollView = null;
    target.badgeListLayout = null;
  }
}
