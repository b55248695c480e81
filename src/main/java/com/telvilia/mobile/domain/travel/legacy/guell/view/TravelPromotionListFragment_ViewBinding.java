/*
 * Binds the fragment's layout container, list view and top button view from a source view, and
 * hooks the top button to onClickTopButton through a debouncing click listener. unbind clears
 * those fields and the click listener, and may be called only once.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.TopButtonView;
import com.telvilia.mobile.domain.travel.R;

public class TravelPromotionListFragment_ViewBinding implements Unbinder {
  private TravelPromotionListFragment target;

  private View topButtonClickView;

  public TravelPromotionListFragment_ViewBinding(final TravelPromotionListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all three ids.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'listView'", ListView.class);
    target.topButtonView = Utils.findRequiredViewAsType(source, R.id.top_button_view, "field 'topButtonView'", TopButtonView.class);
    view = Utils.findRequiredView(source, R.id.top_button, "method 'onClickTopButton'");
    topButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_Source) {
        target.onClickTopButton();
      }
    });
  }

  @Override
  public void unbind() {
    TravelPromotionListFragment target = this.target;
    // A second unbind fails fast because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.listView = null;
    target.topButtonView = null;

    topButtonClickView.setOnClickListener(null);
    topButtonClickView = null;
  }
}
