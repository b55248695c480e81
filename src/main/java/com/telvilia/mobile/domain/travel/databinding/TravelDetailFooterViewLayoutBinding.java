/*
 * Binds the travel_detail_footer_view_layout layout, exposing its single required child, a notice
 * view, next to the LinearLayout root. inflate inflates without attaching, attaches to parent if
 * asked and calls bind; bind looks the notice up by id and throws, naming detail_notice, if it is
 * absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelNoticeView;

public final class TravelDetailFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelNoticeView detailNotice;

  private TravelDetailFooterViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TravelNoticeView detailNotice) {
    this.rootView = rootView;
    this.detailNotice = detailNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static TravelDetailFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_detail_footer_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailFooterViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detail_notice;
      TravelNoticeView detailNotice = ViewBindings.findChildViewById(rootView, id);
      if (detailNotice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after the lookup, so a root of another type throws
      // ClassCastException here.
      return new TravelDetailFooterViewLayoutBinding((LinearLayout) rootView, detailNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing notice view fail at bind time rather than at a later access of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
