/*
 * Looks up the activity's main layout, drawer and filter views by id after the base binding has
 * run and assigns them to the activity's fields; unbind clears them again.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity_ViewBinding;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;

public final class ReviewListMvpActivity_ViewBinding extends ReviewCommonMvpActivity_ViewBinding {
  private ReviewListMvpActivity target;

  @UiThread
  public ReviewListMvpActivity_ViewBinding(ReviewListMvpActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // activity_review_drawerlayout must contain all three views.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.reviewDrawerFilter = Utils.findRequiredViewAsType(source, R.id.review_drawer_filter, "field 'reviewDrawerFilter'", ReviewDrawerSmartFilterView.class);
  }

  @Override
  public void unbind() {
    ReviewListMvpActivity target = this.target;
    // A second unbind fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.drawerLayout = null;
    target.reviewDrawerFilter = null;

    // These fields are cleared before the base bindings are released.
    super.unbind();
  }
}
