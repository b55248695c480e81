/*
 * View binding for the common_view_image_text_search_keyword_carousel layout. Its LinearLayout
 * root is exposed twice, as getRoot() and as container, and it holds a RecyclerView with id
 * recycler_view. inflate() creates the layout detached and hands the root to bind(). bind() fails
 * with a NullPointerException naming recycler_view if that view is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewImageTextSearchKeywordCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonViewImageTextSearchKeywordCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewImageTextSearchKeywordCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind() gets the layout root; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.common_view_image_text_search_keyword_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewImageTextSearchKeywordCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root itself serves as the container, so it needs no lookup and cannot be missing. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CommonViewImageTextSearchKeywordCarouselBinding((LinearLayout) rootView, container,
          recyclerView);
    }
    // getResourceName gives the missing id in package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
