/*
 * Binds the activity_address_edit layout to typed fields: inflate builds the view tree, and bind
 * looks up nine required children of the LinearLayout root and keeps them in final fields. Both
 * inflate overloads end in bind, so a layout missing any of these ids fails the same way whether
 * it was inflated here or elsewhere. bind tries the ids in a fixed order and stops at the first
 * missing one, reporting its resource name in a NullPointerException.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.address.presentation.view.widget.ClearableEditText;
import com.telvilia.mobile.domain.address.presentation.view.widget.TopActionBar;
import com.telvilia.mobile.global.domain.lightspeed.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout findMyLocation;

  @NonNull
  public final ImageView findMyLocationIcon;

  @NonNull
  public final TextView findMyLocationText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Divider searchDivider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final TopActionBar topActionBar;

  /**
   * Private so only bind creates instances, after every view has been found.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout findMyLocation, @NonNull ImageView findMyLocationIcon,
      @NonNull TextView findMyLocationText, @NonNull RecyclerView recyclerView,
      @NonNull Divider searchDivider, @NonNull ImageView searchIcon,
      @NonNull ProgressBar searchProgress, @NonNull ClearableEditText searchView,
      @NonNull TopActionBar topActionBar) {
    this.rootView = rootView;
    this.findMyLocation = findMyLocation;
    this.findMyLocationIcon = findMyLocationIcon;
    this.findMyLocationText = findMyLocationText;
    this.recyclerView = recyclerView;
    this.searchDivider = searchDivider;
    this.searchIcon = searchIcon;
    this.searchProgress = searchProgress;
    this.searchView = searchView;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root only when asked leaves parent untouched
    // otherwise; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.findMyLocation;
      ConstraintLayout findMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (findMyLocation == null) {
        break missingId;
      }

      id = R.id.find_my_location_icon;
      ImageView findMyLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (findMyLocationIcon == null) {
        break missingId;
      }

      id = R.id.find_my_location_text;
      TextView findMyLocationText = ViewBindings.findChildViewById(rootView, id);
      if (findMyLocationText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      Divider searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The lookup's generic result takes the variable's type, so a view of another class under
      // this id throws ClassCastException.
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topActionBar;
      TopActionBar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAddressEditBinding((LinearLayout) rootView, findMyLocation,
          findMyLocationIcon, findMyLocationText, recyclerView, searchDivider, searchIcon,
          searchProgress, searchView, topActionBar);
    }
    // Example: if searchIcon is absent, the five views before it are found, id still holds
    // R.id.searchIcon, and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
