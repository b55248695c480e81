/*
 * Binds the layout R.layout.sdp_atf_review_more_item: inflate creates the view and bind looks up
 * its single child see_more, throwing a NullPointerException with the id's resource name if it is
 * absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class SdpAtfReviewMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextButton seeMore;

  private SdpAtfReviewMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextButton seeMore) {
    this.rootView = rootView;
    this.container = container;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpAtfReviewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdpAtfReviewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_atf_review_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpAtfReviewMoreItemBinding bind(@NonNull View rootView) {
    // container is the root view itself cast to LinearLayout, so container and getRoot() return
    // the same object; a root of another class fails here before any lookup.
    LinearLayout container = (LinearLayout) rootView;

    // With a single lookup there is no labeled block; a miss is reported in place.
    int id = R.id.see_more;
    TextButton seeMore = (TextButton) rootView.findViewById(id);
    if (seeMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time for the root field.
    return new SdpAtfReviewMoreItemBinding((LinearLayout) rootView, container, seeMore);
  }
}
