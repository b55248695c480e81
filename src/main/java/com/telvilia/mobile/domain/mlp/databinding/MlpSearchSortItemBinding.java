/*
 * Binds the mlp_search_sort_item layout, a ConstraintLayout root holding a label and a radio
 * button. inflate creates the layout detached, attaches it to parent only when attachToParent is
 * true, and binds the new root. bind finds the label, then the radio button, throwing a
 * NullPointerException that names the first one absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class MlpSearchSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final RdsRadioButtonV2 radioIconV2;

  private MlpSearchSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemLabel,
      @NonNull RdsRadioButtonV2 radioIconV2) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.radioIconV2 = radioIconV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpSearchSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while leaving
    // the add to the check below.
    View root = inflater.inflate(R.layout.mlp_search_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpSearchSortItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.radio_icon_v2;
      RdsRadioButtonV2 radioIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (radioIconV2 == null) {
        break missingId;
      }

      // Casting after both lookups means a missing child is reported before a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new MlpSearchSortItemBinding((ConstraintLayout) rootView, itemLabel, radioIconV2);
    }
    // If item_label is found and radio_icon_v2 is not, id still holds R.id.radio_icon_v2, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
