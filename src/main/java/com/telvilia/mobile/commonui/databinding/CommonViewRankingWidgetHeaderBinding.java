/*
 * Binds the ranking widget header layout: a "more info" text, a title icon and a title text, plus
 * the root ConstraintLayout, which is exposed twice, as the root and as similarModelsLayout.
 * inflate creates the layout, adds it to the parent only when asked, and passes the new root to
 * bind. bind throws, naming the first required child it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewRankingWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ConstraintLayout similarModelsLayout;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private CommonViewRankingWidgetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreInfo, @NonNull ConstraintLayout similarModelsLayout,
      @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
    this.similarModelsLayout = similarModelsLayout;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewRankingWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout parameters without
    // attaching; attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.common_view_ranking_widget_header, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewRankingWidgetHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // No lookup here: similarModelsLayout is the root itself, so rootView must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout similarModelsLayout = (ConstraintLayout) rootView;

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new CommonViewRankingWidgetHeaderBinding((ConstraintLayout) rootView, moreInfo,
          similarModelsLayout, titleIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
