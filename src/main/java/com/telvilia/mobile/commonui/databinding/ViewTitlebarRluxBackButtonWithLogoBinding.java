/*
 * A ViewBinding whose root is typed as LinearLayout; getRoot narrows the interface's View return
 * to that type.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTitlebarRluxBackButtonWithLogoBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
