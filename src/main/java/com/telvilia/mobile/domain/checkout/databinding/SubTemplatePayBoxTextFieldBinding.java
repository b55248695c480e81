/*
 * Binds the views of the pay-box text field layout. inflate builds the view tree from
 * R.layout.sub_template_pay_box_text_field and passes its root to bind, which looks up the one
 * required child and wraps it together with the root. The root view is stored both as rootView and
 * as the public layout field, so the two point at the same ConstraintLayout. If the text_field
 * child is missing, bind throws a NullPointerException that names the resource.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class SubTemplatePayBoxTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textField;

  private SubTemplatePayBoxTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView textField) {
    this.rootView = rootView;
    this.layout = layout;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplatePayBoxTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added only when attachToParent asks for it, and bind then receives the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.sub_template_pay_box_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplatePayBoxTextFieldBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any child search.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_field;
      TextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new SubTemplatePayBoxTextFieldBinding((ConstraintLayout) rootView, layout, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
