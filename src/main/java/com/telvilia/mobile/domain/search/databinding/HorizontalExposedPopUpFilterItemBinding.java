/*
 * Binds an exposed pop-up filter item whose ConstraintLayout root also serves as the container
 * field, and whose only looked-up child is the chip text. inflate creates the layout without
 * attaching it, optionally adds it to parent, and then calls bind.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class HorizontalExposedPopUpFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView chipText;

  private HorizontalExposedPopUpFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView chipText) {
    this.rootView = rootView;
    this.container = container;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalExposedPopUpFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_exposed_pop_up_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalExposedPopUpFilterItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when the text view is present. container and getRoot end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.horizontal_filter_chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      return new HorizontalExposedPopUpFilterItemBinding((ConstraintLayout) rootView, container,
          chipText);
    }
    // Only horizontal_filter_chip_text can be named here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
