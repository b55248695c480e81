/*
 * Binds the travel_detail_main_image_overlay layout to fields for its place name, description,
 * grade text, grade layout and rating star. inflate creates the views and delegates to bind. bind
 * casts the root to RelativeLayout, stores it also as overlayLayout, and finds the other five
 * views by ID in a fixed order. The first absent ID ends bind with a NullPointerException that
 * names it.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelGradeRatingStar;

public final class TravelDetailMainImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView gradeDesc;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TravelGradeRatingStar gradeStar;

  @NonNull
  public final TextView placeName;

  private TravelDetailMainImageOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView descText,
      @NonNull TextView gradeDesc, @NonNull LinearLayout gradeLayout,
      @NonNull TravelGradeRatingStar gradeStar, @NonNull TextView placeName) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.descText = descText;
    this.gradeDesc = gradeDesc;
    this.gradeLayout = gradeLayout;
    this.gradeStar = gradeStar;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailMainImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so it gets the parent's layout parameters. It is added to
    // parent only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.travel_detail_main_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailMainImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The overlay layout is the root view, so it needs no lookup and is set before id is first
      // assigned. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      // From here each lookup writes its ID first. For example, if grade_star is missing, id holds
      // R.id.grade_star when the block is left and the message names it.
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.grade_desc;
      TextView gradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (gradeDesc == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.grade_star;
      TravelGradeRatingStar gradeStar = ViewBindings.findChildViewById(rootView, id);
      if (gradeStar == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      return new TravelDetailMainImageOverlayBinding((RelativeLayout) rootView, overlayLayout,
          descText, gradeDesc, gradeLayout, gradeStar, placeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
