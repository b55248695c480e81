/*
 * Binds the price-info layout: a LinearLayout root holding an expression container, a progress
 * bar, the search-condition text and the starting sales price with its header. inflate builds the
 * layout detached from the parent, attaches it only when asked and then calls bind, which fetches
 * the five children by id and throws naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;

public final class TravelDetailPriceInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expressionLayout;

  @NonNull
  public final CoupangProgressBar loadingProgress;

  @NonNull
  public final TextView searchCondition;

  @NonNull
  public final TextView startSalesPrice;

  @NonNull
  public final TextView startSalesPriceHeader;

  /**
   * Private; only bind constructs this, after confirming all five views exist.
   */
  private TravelDetailPriceInfoViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expressionLayout, @NonNull CoupangProgressBar loadingProgress,
      @NonNull TextView searchCondition, @NonNull TextView startSalesPrice,
      @NonNull TextView startSalesPriceHeader) {
    this.rootView = rootView;
    this.expressionLayout = expressionLayout;
    this.loadingProgress = loadingProgress;
    this.searchCondition = searchCondition;
    this.startSalesPrice = startSalesPrice;
    this.startSalesPriceHeader = startSalesPriceHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailPriceInfoViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, not the parent, so the cast in bind
    // targets the right view.
    View root = inflater.inflate(R.layout.travel_detail_price_info_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is added to directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailPriceInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // id is reassigned ahead of each lookup; a null result breaks out with id holding that view's
    // id, and nothing after the failure is looked up.
    missingId: {
      id = R.id.expression_layout;
      LinearLayout expressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressionLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CoupangProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.search_condition;
      TextView searchCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchCondition == null) {
        break missingId;
      }

      id = R.id.start_sales_price;
      TextView startSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (startSalesPrice == null) {
        break missingId;
      }

      id = R.id.start_sales_price_header;
      TextView startSalesPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (startSalesPriceHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new TravelDetailPriceInfoViewLayoutBinding((LinearLayout) rootView, expressionLayout,
          loadingProgress, searchCondition, startSalesPrice, startSalesPriceHeader);
    }
    // If, say, search_condition is absent, expression_layout and loading_progress have already
    // been found, and the message names search_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
