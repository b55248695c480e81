/*
 * Wires the gateway search input fragment to its layout: the constructor fills the back button,
 * empty view, text field, recent and recommendation keyword pages and expandable list, and routes
 * back and close clicks to the fragment. The two clickable views are kept so unbind can detach
 * their listeners after nulling the fragment's fields. The constructor must come first, and unbind
 * may run only once.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;

public class TravelGatewaySearchInputFragment_ViewBinding implements Unbinder {
  private TravelGatewaySearchInputFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment also keeps this same view as
   * backButton.
   */
  private View backButtonView;

  /**
   * The close button has no fragment field, so this is the only reference to it.
   */
  private View closeButtonView;

  @UiThread
  public TravelGatewaySearchInputFragment_ViewBinding(final TravelGatewaySearchInputFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClickArrowBackButton'");
    // One lookup serves both the field and the click handler, and castView fails if the view is
    // not a Button.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", Button.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickArrowBackButton();
      }
    });
    target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.input_text_field, "field 'editText'", TravelCancelableEditTextView.class);
    target.recentKeywordView = Utils.findRequiredViewAsType(source, R.id.recent_keyword_page, "field 'recentKeywordView'", TravelGatewayRecentKeywordView.class);
    target.recommendationKeywordView = Utils.findRequiredViewAsType(source, R.id.recommendation_keyword_page, "field 'recommendationKeywordView'", TravelGatewayRecommendationKeywordView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickCloseButton'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloseButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGatewaySearchInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.travelEmptyView = null;
    target.editText = null;
    target.recentKeywordView = null;
    target.recommendationKeywordView = null;
    target.expandableListView = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment and would keep
    // it reachable from the views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
