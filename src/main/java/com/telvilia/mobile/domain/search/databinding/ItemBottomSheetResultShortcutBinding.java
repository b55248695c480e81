/*
 * Creates or wraps a ConstraintLayout-rooted row with three required children: an info ImageView,
 * a label TextView and a radio button. inflate inflates detached, adds the root to parent when
 * attachToParent is true, and delegates to bind. bind resolves the three children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class ItemBottomSheetResultShortcutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView infoIcon;

  public final TextView labelText;

  public final RdsRadioButtonV2 radioButton;

  private ItemBottomSheetResultShortcutBinding(ConstraintLayout rootView,
      ImageView infoIcon, TextView labelText,
      RdsRadioButtonV2 radioButton) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.labelText = labelText;
    this.radioButton = radioButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetResultShortcutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment is left to addView so the view is
    // added once.
    View root = inflater.inflate(R.layout.item_bottom_sheet_result_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetResultShortcutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order item_info_icon, item_label, radio_icon_v2, and the first null
      // skips the rest. So if both the label and the radio button are missing, only item_label is
      // reported.
      id = R.id.item_info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.radio_icon_v2;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new ItemBottomSheetResultShortcutBinding((ConstraintLayout) rootView, infoIcon,
          labelText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
