/*
 * Looks up six required children of a layout and holds them in public final fields. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the parent
 * itself becomes the binding's root. bind can also be called alone on any view tree that already
 * holds these IDs. Instances come only from bind, which either finds every child or throws
 * NullPointerException, so each field is non-null for the binding's lifetime.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;

public final class HomeStickyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final LinearLayout foldShortcutLayout;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final LinearLayout subShortcutLayout;

  @NonNull
  public final View optionDelimiterLine;

  @NonNull
  public final ImageView stickyGradationLineView;

  private HomeStickyLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull LinearLayout foldShortcutLayout,
      @NonNull LinearLayout shortcutLayout, @NonNull LinearLayout subShortcutLayout,
      @NonNull View optionDelimiterLine, @NonNull ImageView stickyGradationLineView) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.foldShortcutLayout = foldShortcutLayout;
    this.shortcutLayout = shortcutLayout;
    this.subShortcutLayout = subShortcutLayout;
    this.optionDelimiterLine = optionDelimiterLine;
    this.stickyGradationLineView = stickyGradationLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked @NonNull, but the annotation is not enforced at run time. The
    // two-argument inflate below needs a parent to attach into, so a null is rejected here with a
    // plain message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to that parent
    // and returns the parent. That is why bind receives parent rather than a separate root.
    inflater.inflate(R.layout.home_sticky_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeStickyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // A break leaves id at the ID just tried. For example, if layout_shortcut is absent, the first
    // two lookups succeed, id holds R.id.layout_shortcut, the error names that resource, and the
    // last three children are never checked.
    missingId: {
      id = R.id.filter_container;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.layout_fold_shortcut;
      LinearLayout foldShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldShortcutLayout == null) {
        break missingId;
      }

      id = R.id.layout_shortcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.layout_sub_shortcut;
      LinearLayout subShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (subShortcutLayout == null) {
        break missingId;
      }

      id = R.id.option_delimiter_line;
      View optionDelimiterLine = ViewBindings.findChildViewById(rootView, id);
      if (optionDelimiterLine == null) {
        break missingId;
      }

      id = R.id.sticky_gradation_line_view;
      ImageView stickyGradationLineView = ViewBindings.findChildViewById(rootView, id);
      if (stickyGradationLineView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. rootView is stored as a plain View,
      // so no cast is made and any root type is accepted.
      return new HomeStickyLayoutBinding(rootView, filterContainer, foldShortcutLayout,
          shortcutLayout, subShortcutLayout, optionDelimiterLine, stickyGradationLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
