/*
 * Holds the LinearLayout root of the common_view_item_circular_image_with_text layout, with no
 * child fields, so bind reduces to a cast.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewItemCircularImageWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonViewItemCircularImageWithTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemCircularImageWithTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewItemCircularImageWithTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call; attachment happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_item_circular_image_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewItemCircularImageWithTextBinding bind(@NonNull View rootView) {
    return new CommonViewItemCircularImageWithTextBinding((LinearLayout) rootView);
  }
}
