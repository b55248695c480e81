/*
 * Wraps a layout whose only view is a TextButton root, exposed both through getRoot and as the
 * button field.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class LayoutAddAccountViewBinding implements ViewBinding {
  @NonNull
  private final TextButton rootView;

  @NonNull
  public final TextButton button;

  private LayoutAddAccountViewBinding(@NonNull TextButton rootView, @NonNull TextButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public TextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true then adds
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAccountViewBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null view is rejected here with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup runs because the button is the root; a root of another type fails this cast
    // with ClassCastException.
    TextButton button = (TextButton) rootView;

    return new LayoutAddAccountViewBinding((TextButton) rootView, button);
  }
}
