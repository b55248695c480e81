/*
 * Holds typed references to the eight views of the option list layout: title bar, back button,
 * header and title texts, the recycler view, a floating container and a toggle with its label.
 * inflate adds the layout into the caller's container and binds that container, so the container
 * becomes the root. bind looks the eight views up one at a time in a fixed order. It returns a
 * binding only when all of them are present; otherwise it throws naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Toggle;

/**
 * Because the only constructor is private and called only by bind after every lookup succeeds, no
 * field can be null on an instance a caller holds.
 */
public final class ProductDetailViewOptionListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout floatingContainer;

  @NonNull
  public final TextView optionHeader;

  @NonNull
  public final RecyclerView optionRecyclerView;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final Toggle toggleButton;

  @NonNull
  public final TextView toggleText;

  private ProductDetailViewOptionListBinding(@NonNull View rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout floatingContainer,
      @NonNull TextView optionHeader, @NonNull RecyclerView optionRecyclerView,
      @NonNull TextView optionTitle, @NonNull LinearLayout titleBarLayout,
      @NonNull Toggle toggleButton, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.floatingContainer = floatingContainer;
    this.optionHeader = optionHeader;
    this.optionRecyclerView = optionRecyclerView;
    this.optionTitle = optionTitle;
    this.titleBarLayout = titleBarLayout;
    this.toggleButton = toggleButton;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated NonNull, but that is not checked at runtime, so this guard fails
    // early with a NullPointerException whose message names parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so calling this adds them to whatever parent already
    // holds, and parent becomes the root that getRoot returns.
    inflater.inflate(R.layout.product_detail_view_option_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break skips the
    // return, and the code below uses the stored id. If toggle_button is absent, for example, the
    // six views before it are found, the seventh lookup fails, and toggle_text is never searched
    // for.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.floating_container;
      LinearLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.option_header;
      TextView optionHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionHeader == null) {
        break missingId;
      }

      id = R.id.option_recycler_view;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      // Toggle is a project widget type. findChildViewById is generic, so a view with this id of
      // another class fails with ClassCastException at this assignment instead of being reported
      // as missing.
      Toggle toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      // Arguments are passed by position, and several share the type TextView or LinearLayout, so
      // the order here must match the constructor's parameter order or fields would silently hold
      // the wrong views.
      return new ProductDetailViewOptionListBinding(rootView, backButton, floatingContainer,
          optionHeader, optionRecyclerView, optionTitle, titleBarLayout, toggleButton, toggleText);
    }
    // Only reached through a break, so id is the first required view not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
