/*
 * Satisfies ViewBinding through getRoot, which returns its one LinearLayout root field; no child
 * views are declared.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHorizontalKeywordBoxItemViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
