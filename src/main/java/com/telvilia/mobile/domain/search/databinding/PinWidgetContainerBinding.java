/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. That root holds a Divider, a FrameLayout content area and a
 * RecyclerView. inflate adds the views, then bind finds the three children inside the parent by
 * ID.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class PinWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView pinList;

  private PinWidgetContainerBinding(@NonNull View rootView, @NonNull Divider bottomDivider,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView pinList) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentContainer = contentContainer;
    this.pinList = pinList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before any inflation, despite the NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
    // which is why bind is given parent rather than a separate inflated root.
    inflater.inflate(R.layout.pin_widget_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PinWidgetContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.pin_list;
      RecyclerView pinList = ViewBindings.findChildViewById(rootView, id);
      if (pinList == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast is needed and any view type can serve as
      // the root.
      return new PinWidgetContainerBinding(rootView, bottomDivider, contentContainer, pinList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
