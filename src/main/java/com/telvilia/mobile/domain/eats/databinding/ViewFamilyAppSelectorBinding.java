/*
 * View binding for the family-app selector view. inflate inflates view_family_app_selector and
 * hands the root to bind. bind requires a contentContainer LinearLayout and a title TextView,
 * looked up in that order, and wraps them with the ConstraintLayout root. If either child is
 * missing, bind throws with that child's resource name.
 */
package com.telvilia.mobile.domain.eats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.eats.R;

public final class ViewFamilyAppSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView title;

  private ViewFamilyAppSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyAppSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.view_family_app_selector, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyAppSelectorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // contentContainer is checked first, so if both views are missing, the error reports
      // contentContainer.
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element throws
      // ClassCastException here.
      return new ViewFamilyAppSelectorBinding((ConstraintLayout) rootView, contentContainer, title);
    }
    // Resolves the id of the first missing child to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
