/*
 * Gives typed access to the mlp_bottom_floating layout. inflate creates the tree unattached and
 * may add it to a parent. bind then checks the two required children, content_list and then
 * tooltip_space, before building the binding. The root itself must be a LinearLayout, and it also
 * serves as the container field.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class MlpBottomFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object that getRoot returns; it is not looked up, so it can never be
   * the missing view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Space tooltipSpace;

  private MlpBottomFloatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView contentList,
      @NonNull Space tooltipSpace) {
    this.rootView = rootView;
    this.container = container;
    this.contentList = contentList;
    this.tooltipSpace = tooltipSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpBottomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mlp_bottom_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpBottomFloatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than a missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tooltip_space;
      Space tooltipSpace = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSpace == null) {
        break missingId;
      }

      return new MlpBottomFloatingBinding((LinearLayout) rootView, container, contentList,
          tooltipSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
