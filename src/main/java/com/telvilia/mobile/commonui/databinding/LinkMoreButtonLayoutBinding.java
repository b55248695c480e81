/*
 * Wraps the link_more_button_layout layout, whose root is itself a TextView, so getRoot returns
 * that single text view and no children are bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class LinkMoreButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LinkMoreButtonLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkMoreButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkMoreButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent gives layout parameters only; addView attaches the TextView afterwards
    // when attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.link_more_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkMoreButtonLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a TextView.
    return new LinkMoreButtonLayoutBinding((TextView) rootView);
  }
}
