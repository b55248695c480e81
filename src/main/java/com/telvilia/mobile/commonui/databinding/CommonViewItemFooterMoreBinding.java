/*
 * Keeps the RelativeLayout root of the common_view_item_footer_more layout as its only field, so
 * both inflate overloads and bind succeed whenever the root has that type.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewItemFooterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonViewItemFooterMoreBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after full inflation, and bind runs on it afterwards
    // either way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_view_item_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewItemFooterMoreBinding bind(@NonNull View rootView) {
    return new CommonViewItemFooterMoreBinding((RelativeLayout) rootView);
  }
}
