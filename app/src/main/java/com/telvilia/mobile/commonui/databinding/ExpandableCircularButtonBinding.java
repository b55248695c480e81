/*
 * Gives typed access to the four views of the expandable circular button layout: a guide view, a
 * container, an icon and a title. bind checks each id in turn under a view that already holds the
 * layout, and throws on the first one that is absent. inflate first adds the layout into a
 * required parent and then binds against that parent, so the parent becomes the binding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ExpandableCircularButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View collapsedGuide;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ExpandableCircularButtonBinding(@NonNull View rootView, @NonNull View collapsedGuide,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedGuide = collapsedGuide;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCircularButtonBinding bind(@NonNull View rootView) {
    // The lookup order is guide, container, icon, then title. id keeps whichever id was tried
    // last, and after a break that is the missing one.
    int id;
    missingId: {
      id = R.id.collapsed_guide;
      View collapsedGuide = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGuide == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ExpandableCircularButtonBinding(rootView, collapsedGuide, container, icon, title);
    }
    // Example: if only title is absent, the three earlier lookups pass, id ends at R.id.title, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpandableCircularButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches only when a parent is given, and
    // bind below needs that parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.expandable_circular_button, parent);
    return bind(parent);
  }
}
