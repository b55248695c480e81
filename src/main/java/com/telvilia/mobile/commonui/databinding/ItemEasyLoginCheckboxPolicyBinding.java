/*
 * Wraps a LinearLayout row holding a CheckBox and its message TextView, giving typed access to
 * both. inflate builds the views from item_easy_login_checkbox_policy and hands the root to bind,
 * which looks up each child by id in a fixed order and either returns a complete binding or throws
 * an exception naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.CheckBox;

public final class ItemEasyLoginCheckboxPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  private ItemEasyLoginCheckboxPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ItemEasyLoginCheckboxPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEasyLoginCheckboxPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params; the
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_easy_login_checkbox_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasyLoginCheckboxPolicyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_message;
      TextView checkBoxMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ItemEasyLoginCheckboxPolicyBinding((LinearLayout) rootView, checkBox,
          checkBoxMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
