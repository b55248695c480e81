/*
 * Binds the sdp_view_bundle_set_handlebar_header layout, whose root is a RelativeLayout, to a
 * title EllipsizeTextView, a title badge image and an option TextButton. inflate creates the tree,
 * adds it to parent only on request, and passes the new root to bind. bind resolves the three
 * children by ID and throws a NullPointerException with the resource name of the first one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class SdpViewBundleSetHandlebarHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextButton optionText;

  @NonNull
  public final EllipsizeTextView title;

  @NonNull
  public final ImageView titleBadge;

  /**
   * Private so instances come only from bind, which has already found all three views before
   * calling it.
   */
  private SdpViewBundleSetHandlebarHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextButton optionText, @NonNull EllipsizeTextView title,
      @NonNull ImageView titleBadge) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.title = title;
    this.titleBadge = titleBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewBundleSetHandlebarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root for bind; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_handlebar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetHandlebarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs carry a handlebar_ prefix that the field names drop; handlebar_option_text fills
      // optionText.
      id = R.id.handlebar_option_text;
      TextButton optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.handlebar_title;
      EllipsizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.handlebar_title_badge;
      ImageView titleBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleBadge == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new SdpViewBundleSetHandlebarHeaderBinding((RelativeLayout) rootView, optionText,
          title, titleBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
