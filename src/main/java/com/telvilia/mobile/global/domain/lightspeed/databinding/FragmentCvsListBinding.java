/*
 * Wraps an inflated store-list screen layout in an object with one typed field per view, so
 * callers never look views up by ID. inflate() builds the view tree from the layout resource, and
 * bind() checks and collects the views. bind() looks up each required view under the root in a
 * fixed order and stops at the first one that is missing. It then throws an exception naming that
 * view's resource, so a layout that lacks any expected ID fails at bind time. The map, list,
 * progress, empty and error views all sit under a single ConstraintLayout root.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.global.domain.lightspeed.R;
import com.google.android.gms.maps.MapView;

/**
 * Holds references only: the views stay owned by the hierarchy they were inflated into, and the
 * fields are final, so each binding describes one inflated tree.
 */
public final class FragmentCvsListBinding implements ViewBinding {
  /**
   * Points to the same object as contentLayout, because bind() passes the root view in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressEdit;

  @NonNull
  public final TextView applyButton;

  /**
   * Not looked up by ID: bind() casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView currentLocationImage;

  @NonNull
  public final TextView cvsLocationAddress;

  @NonNull
  public final TextView cvsLocationTitle;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final TextView emptyTitle;

  /**
   * A ConstraintLayout Group is a helper, not a container, so changing its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final View listHeaderView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView middleStub;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton searchHereButton;

  @NonNull
  public final View titleBgView;

  /**
   * Private, so bind() is the only way to build an instance. Its argument order must match the
   * call in bind(), because several parameters share a type and a swap would still compile.
   */
  private FragmentCvsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressEdit, @NonNull TextView applyButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView currentLocationImage,
      @NonNull TextView cvsLocationAddress, @NonNull TextView cvsLocationTitle,
      @NonNull TextView emptyDescription, @NonNull TextView emptyTitle, @NonNull Group emptyView,
      @NonNull CommonErrorView errorView, @NonNull RelativeLayout infoLayout,
      @NonNull View listHeaderView, @NonNull MapView mapView, @NonNull ImageView middleStub,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton searchHereButton,
      @NonNull View titleBgView) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.currentLocationImage = currentLocationImage;
    this.cvsLocationAddress = cvsLocationAddress;
    this.cvsLocationTitle = cvsLocationTitle;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.infoLayout = infoLayout;
    this.listHeaderView = listHeaderView;
    this.mapView = mapView;
    this.middleStub = middleStub;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.searchHereButton = searchHereButton;
    this.titleBgView = titleBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is then added explicitly when requested. If attachToParent
    // is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_cvs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root runs the same ID checks as binding an existing view.
    return bind(root);
  }

  @NonNull
  public static FragmentCvsListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a fully
    // successful pass reaches the return inside.
    missingId: {
      id = R.id.addressEditText;
      // Searches the views under rootView and returns null when none has this ID.
      TextView addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationImage == null) {
        break missingId;
      }

      id = R.id.cvsLocationAddress;
      TextView cvsLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvsLocationAddress == null) {
        break missingId;
      }

      id = R.id.cvsLocationTitle;
      TextView cvsLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvsLocationTitle == null) {
        break missingId;
      }

      id = R.id.emptyDescription;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      Group emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.listHeaderView;
      View listHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.middle_stub;
      ImageView middleStub = ViewBindings.findChildViewById(rootView, id);
      if (middleStub == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchHereButton;
      AppCompatButton searchHereButton = ViewBindings.findChildViewById(rootView, id);
      if (searchHereButton == null) {
        break missingId;
      }

      id = R.id.titleBgView;
      View titleBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleBgView == null) {
        break missingId;
      }

      // The same root object is passed both as the root and as contentLayout.
      return new FragmentCvsListBinding((ConstraintLayout) rootView, addressEdit, applyButton,
          contentLayout, currentLocationImage, cvsLocationAddress, cvsLocationTitle, emptyDescription,
          emptyTitle, emptyView, errorView, infoLayout, listHeaderView, mapView, middleStub,
          progress, progressContainer, recyclerView, searchHereButton, titleBgView);
    }
    // getResourceName gives the full "package:type/name" form. For example, a missing recyclerView
    // produces a message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
