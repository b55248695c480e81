/*
 * Binds the six child views of the collapsible search bar container layout, which is inflated
 * straight into a caller's parent rather than as a separate root. inflate adds the layout's
 * children to that parent and hands the parent to bind, so getRoot returns the parent itself. bind
 * looks up each child by id in a fixed order. It either returns a binding with all six references
 * set or throws, naming the first id it could not find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar.RluxHomeSearchBar;

public final class RluxViewCoallpsibleSearchbarContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout extensionRightLogoContainer;

  @NonNull
  public final ImageView rightLogoBadge;

  @NonNull
  public final RluxHomeSearchBar searchBar;

  @NonNull
  public final ImageButton subBackButton;

  @NonNull
  public final ImageView familyAppDropDown;

  @NonNull
  public final ImageView subImageLogo;

  /**
   * Private, so bind is the only way to build one, which is what keeps every field non-null.
   */
  private RluxViewCoallpsibleSearchbarContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout extensionRightLogoContainer, @NonNull ImageView rightLogoBadge,
      @NonNull RluxHomeSearchBar searchBar, @NonNull ImageButton subBackButton,
      @NonNull ImageView familyAppDropDown, @NonNull ImageView subImageLogo) {
    this.rootView = rootView;
    this.extensionRightLogoContainer = extensionRightLogoContainer;
    this.rightLogoBadge = rightLogoBadge;
    this.searchBar = searchBar;
    this.subBackButton = subBackButton;
    this.familyAppDropDown = familyAppDropDown;
    this.subImageLogo = subImageLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxViewCoallpsibleSearchbarContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's views go straight into parent with no root of their own, so without a parent
    // there is nothing to attach to or bind. The explicit check fails early even when the
    // annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_view_coallpsible_searchbar_container, parent);
    // Binds the parent rather than a new view, since the inflated children now live inside it. If
    // the parent already holds an earlier child with one of these ids, that child is the one
    // found.
    return RluxViewCoallpsibleSearchbarContainerBinding.bind(parent);
  }

  @NonNull
  public static RluxViewCoallpsibleSearchbarContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.extension_right_logo_container;
      // Each result is cast to its declared class at the assignment, so a view of another class
      // under one of these ids throws ClassCastException instead of reaching the missing-id path.
      FrameLayout extensionRightLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extensionRightLogoContainer == null) {
        break missingId;
      }

      id = R.id.image_right_logo_badge;
      ImageView rightLogoBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightLogoBadge == null) {
        break missingId;
      }

      id = R.id.rds_searchbar;
      RluxHomeSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sub_back_button;
      ImageButton subBackButton = ViewBindings.findChildViewById(rootView, id);
      if (subBackButton == null) {
        break missingId;
      }

      id = R.id.sub_image_family_app_drop_down;
      ImageView familyAppDropDown = ViewBindings.findChildViewById(rootView, id);
      if (familyAppDropDown == null) {
        break missingId;
      }

      id = R.id.sub_image_logo;
      ImageView subImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (subImageLogo == null) {
        break missingId;
      }

      return new RluxViewCoallpsibleSearchbarContainerBinding(rootView, extensionRightLogoContainer,
          rightLogoBadge, searchBar, subBackButton, familyAppDropDown, subImageLogo);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, if only the badge is absent, id is image_right_logo_badge and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
