/*
 * Gives typed access to the five children of the search wizard sub-main layout: a LinearLayout
 * root holding three texts, an arrow image and a ripple touch area. inflate builds the view tree
 * and delegates to bind, which looks each child up by id and constructs the binding only when all
 * are found, so every public field is non-null once an instance exists.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class TravelListPageSearchWizardSubMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final RippleLinearLayout touchAreaLayout;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private TravelListPageSearchWizardSubMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView descriptionText,
      @NonNull TextView mainText, @NonNull TextView subText,
      @NonNull RippleLinearLayout touchAreaLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.mainText = mainText;
    this.subText = subText;
    this.touchAreaLayout = touchAreaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardSubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps parent only as a source of layout params; with
    // attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_sub_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardSubMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found.
      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.touch_area_layout;
      RippleLinearLayout touchAreaLayout = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchAreaLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; binding a view of
      // another type throws ClassCastException here rather than the missing-view error.
      return new TravelListPageSearchWizardSubMainBinding((LinearLayout) rootView, arrowImage,
          descriptionText, mainText, subText, touchAreaLayout);
    }
    // getResourceName yields the full name, e.g. package:id/main_text, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
