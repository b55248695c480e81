/*
 * Binds a category group widget layout, rooted at a ConstraintLayout, to a header container and a
 * rows container. inflate creates the tree and passes the root to bind. bind also exposes the root
 * a second time as rootLayout. Lookups run in order, and the first missing id is reported in a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;

public final class CategoryGroupWidgetTemplateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * rootLayout and getRoot() return the same object, because bind assigns the root view itself to
   * this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout rowsContainer;

  private CategoryGroupWidgetTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout rowsContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.rootLayout = rootLayout;
    this.rowsContainer = rowsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGroupWidgetTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the new root. It is attached afterwards
    // only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.category_group_widget_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGroupWidgetTemplateViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException after header_container is found but before
      // rows_container is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rows_container;
      LinearLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      // Both the root and rootLayout are passed as the same view, cast twice.
      return new CategoryGroupWidgetTemplateViewBinding((ConstraintLayout) rootView, headerContainer,
          rootLayout, rowsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
