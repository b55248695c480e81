/*
 * A ViewBinding whose root is a TextView, returned from getRoot as that type rather than View.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WhiteTitleBarTitleOnlyTransparentBinding implements ViewBinding {
  private TextView root;

  @Override
  public TextView getRoot() {
    return root;
  }
}
