/*
 * Binds common_circular_image_list, which has a LinearLayout root holding a header FrameLayout and
 * a RecyclerView for the image list. inflate creates the tree detached and attaches it if asked,
 * then bind finds both children by ID. bind throws NullPointerException with the resource name of
 * the first child it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class CommonCircularImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerViewContainer;

  /**
   * Same object as the root view; bind takes it from rootView, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvImageList;

  private CommonCircularImageListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerViewContainer, @NonNull LinearLayout container,
      @NonNull RecyclerView rvImageList) {
    this.rootView = rootView;
    this.headerViewContainer = headerViewContainer;
    this.container = container;
    this.rvImageList = rvImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCircularImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; it is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.common_circular_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCircularImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both children are missing the error names
      // fl_headerViewContainer.
      id = R.id.fl_headerViewContainer;
      FrameLayout headerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerViewContainer == null) {
        break missingId;
      }

      // The root itself serves as container, so no ID lookup is done; a root that is not a
      // LinearLayout throws ClassCastException here, before rv_imageList is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_imageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      return new CommonCircularImageListBinding((LinearLayout) rootView, headerViewContainer,
          container, rvImageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
