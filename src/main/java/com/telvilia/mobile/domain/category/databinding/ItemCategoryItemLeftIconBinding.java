/*
 * Binds item_category_item_left_icon, a RelativeLayout row with a thumbnail, a badge image, a text
 * column holding title and subname, and a divider. inflate builds the row detached, attaches it on
 * request and always hands it to bind. bind finds six children by ID, exposes the root as
 * container, and throws naming the first missing ID. getRoot() and container return the same
 * RelativeLayout.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryItemLeftIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryBadge;

  /**
   * Typed as a plain View, so this ID may sit on any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView subname;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemCategoryItemLeftIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryBadge, @NonNull View divider, @NonNull RelativeLayout container,
      @NonNull LinearLayout layoutText, @NonNull TextView subname, @NonNull ImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryBadge = categoryBadge;
    this.divider = divider;
    this.container = container;
    this.layoutText = layoutText;
    this.subname = subname;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemLeftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the row layout params derived from parent without
    // adding it; adding is left to the flag.
    View root = inflater.inflate(R.layout.item_category_item_left_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemLeftIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.category_badge;
      ImageView categoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (categoryBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The container is the root cast to RelativeLayout, placed between the divider and
      // layout_text lookups. A root of another class throws ClassCastException here, before
      // layout_text and the later IDs are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      // Typed lookups such as this ImageView assignment throw ClassCastException if the view with
      // that ID is of another class.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCategoryItemLeftIconBinding((RelativeLayout) rootView, categoryBadge, divider,
          container, layoutText, subname, thumbnail, title);
    }
    // If category_badge and divider exist but subname does not, id holds R.id.subname at the break
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
