/*
 * Binds the product_detail_view_time_count_down_container layout, which holds four count-down
 * widgets: a block view, a text view, and a Wow form of each. inflate attaches the layout to a
 * given parent and binds that parent, while bind requires all four ids to resolve. Once an
 * instance exists, every field is non-null, and a missing view is reported by its resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownBlockView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownTextView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownWowBlockView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownWowTextView;

public final class ProductDetailViewTimeCountDownContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeCountDownBlockView blockView;

  @NonNull
  public final TimeCountDownTextView textView;

  @NonNull
  public final TimeCountDownWowBlockView wowBlockView;

  @NonNull
  public final TimeCountDownWowTextView wowTextView;

  /**
   * Private so that only bind, after its null checks, can construct an instance; it stores the
   * arguments as given.
   */
  private ProductDetailViewTimeCountDownContainerBinding(@NonNull View rootView,
      @NonNull TimeCountDownBlockView blockView, @NonNull TimeCountDownTextView textView,
      @NonNull TimeCountDownWowBlockView wowBlockView,
      @NonNull TimeCountDownWowTextView wowTextView) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.textView = textView;
    this.wowBlockView = wowBlockView;
    this.wowTextView = wowTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTimeCountDownContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not checked at run time; fails before inflating, with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not used because bind searches
    // parent itself.
    inflater.inflate(R.layout.product_detail_view_time_count_down_container, parent);
    return ProductDetailViewTimeCountDownContainerBinding.bind(parent);
  }

  @NonNull
  public static ProductDetailViewTimeCountDownContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view's id. For example, if
    // wow_block_view is absent, the first two lookups succeed and the exception names
    // R.id.wow_block_view.
    missingId: {
      id = R.id.block_view;
      TimeCountDownBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TimeCountDownTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.wow_block_view;
      TimeCountDownWowBlockView wowBlockView = ViewBindings.findChildViewById(rootView, id);
      if (wowBlockView == null) {
        break missingId;
      }

      id = R.id.wow_text_view;
      TimeCountDownWowTextView wowTextView = ViewBindings.findChildViewById(rootView, id);
      if (wowTextView == null) {
        break missingId;
      }

      // Reached only when all four widgets were found.
      return new ProductDetailViewTimeCountDownContainerBinding(rootView, blockView, textView,
          wowBlockView, wowTextView);
    }
    // Builds the message from the failing id's full resource name before throwing
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
