/*
 * Binds the top disclaimer layout, whose LinearLayout root serves both as rootView and as the
 * content field. inflate creates the layout and passes the root to bind, which only checks for
 * null and casts.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutOneTouchPurchaseDisclaimerTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private CheckoutOneTouchPurchaseDisclaimerTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseDisclaimerTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only shapes the layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_disclaimer_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseDisclaimerTopViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    LinearLayout content = (LinearLayout) rootView;

    return new CheckoutOneTouchPurchaseDisclaimerTopViewBinding((LinearLayout) rootView, content);
  }
}
