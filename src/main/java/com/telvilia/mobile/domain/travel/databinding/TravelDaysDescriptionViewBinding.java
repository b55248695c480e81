/*
 * Binds the travel_days_description_view layout to typed fields for its divider, its inner
 * description layout and two text views. inflate inflates the layout without attaching it, adds it
 * to parent if asked, then calls bind. bind requires all four children and throws, naming the
 * first absent one, if any lookup returns null.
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

import com.telvilia.mobile.domain.travel.R;

public final class TravelDaysDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView durationSelected;

  @NonNull
  public final TextView optionDescription;

  private TravelDaysDescriptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView durationSelected, @NonNull TextView optionDescription) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.descriptionLayout = descriptionLayout;
    this.durationSelected = durationSelected;
    this.optionDescription = optionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent true fails at addView; with false, the root comes back
   * unattached.
   */
  @NonNull
  public static TravelDaysDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_days_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDaysDescriptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is bottom_divider, description_layout, duration_selected, option_description,
    // so if the last two are both absent, duration_selected is the one reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.duration_selected;
      TextView durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
        break missingId;
      }

      id = R.id.option_description;
      TextView optionDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all four children were found.
      return new TravelDaysDescriptionViewBinding((LinearLayout) rootView, bottomDivider,
          descriptionLayout, durationSelected, optionDescription);
    }
    // Resolves the int id of the missing view to its name so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
