/*
 * Binds the travel list search input screen, rooted in a LinearLayout, to typed fields for its
 * back, close and dummy back buttons, hint text, expandable list, text input field and empty-state
 * view. inflate creates the tree and may attach it to a parent before calling bind. bind looks up
 * seven children by id in a fixed order and builds the instance, or throws a NullPointerException
 * naming the first missing id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;

public final class FragmentTravelListSearchInputBinding implements ViewBinding {
  /**
   * The root LinearLayout, cast from the view given to bind only after all seven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView bottomHintText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button dummyBackButton;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TravelCancelableEditTextView inputTextField;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private FragmentTravelListSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull TextView bottomHintText, @NonNull Button closeButton,
      @NonNull Button dummyBackButton, @NonNull ExpandableListView expandableListView,
      @NonNull TravelCancelableEditTextView inputTextField,
      @NonNull TravelEmptyView layoutTravelEmpty) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomHintText = bottomHintText;
    this.closeButton = closeButton;
    this.dummyBackButton = dummyBackButton;
    this.expandableListView = expandableListView;
    this.inputTextField = inputTextField;
    this.layoutTravelEmpty = layoutTravelEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelListSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout parameters; the
    // explicit addView attaches it, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_travel_list_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelListSearchInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups start with back_button and end with layout_travel_empty. If only bottom_hint_text
    // and close_button are absent, the exception names bottom_hint_text, because it is checked
    // first.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_hint_text;
      TextView bottomHintText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // dummy_back_button is required like the others, so a layout without it fails binding even
      // though back_button exists.
      id = R.id.dummy_back_button;
      Button dummyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyBackButton == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.input_text_field;
      TravelCancelableEditTextView inputTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputTextField == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root of the wrong type throws
      // ClassCastException only when all seven children are present.
      return new FragmentTravelListSearchInputBinding((LinearLayout) rootView, backButton,
          bottomHintText, closeButton, dummyBackButton, expandableListView, inputTextField,
          layoutTravelEmpty);
    }
    // Reports the full resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
