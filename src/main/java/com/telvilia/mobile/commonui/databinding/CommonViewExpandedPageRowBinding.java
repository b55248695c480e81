/*
 * Binds the common_view_expanded_page_row layout: a ConstraintLayout root holding key and value
 * TextViews. inflate feeds a freshly inflated root into bind. bind looks up key, then value, and
 * throws with the resource name of the first one that is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewExpandedPageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private CommonViewExpandedPageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewExpandedPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives correct layout params; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_expanded_page_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewExpandedPageRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id set is the only route to the error path below.
    missingId: {
      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children were found.
      return new CommonViewExpandedPageRowBinding((ConstraintLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
