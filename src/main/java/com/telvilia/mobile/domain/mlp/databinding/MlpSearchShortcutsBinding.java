/*
 * Binds the mlp_search_shortcuts layout, a ConstraintLayout root holding a checkbox with its
 * label, a layout toggle image and a sort label. inflate builds the layout without attaching it,
 * attaches it only when attachToParent is true, and always returns the binding of the new root.
 * bind finds the four children in a fixed order and either returns them all or throws a
 * NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class MlpSearchShortcutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final ImageView layoutToggleButton;

  @NonNull
  public final TextView sortText;

  private MlpSearchShortcutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull TextView checkboxText,
      @NonNull ImageView layoutToggleButton, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.layoutToggleButton = layoutToggleButton;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpSearchShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root gets parent-appropriate layout params
    // without being added until the check below.
    View root = inflater.inflate(R.layout.mlp_search_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpSearchShortcutsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic lookup casts to RdsCheckBoxV2, so a view of another type under this id throws
      // ClassCastException before the null check.
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.layout_toggle_btn;
      ImageView layoutToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleButton == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root cast follows all four lookups, so missing children are reported before a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new MlpSearchShortcutsBinding((ConstraintLayout) rootView, checkbox, checkboxText,
          layoutToggleButton, sortText);
    }
    // If checkbox and checkbox_text are found but layout_toggle_btn is not, id holds that id when
    // the block is left and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
