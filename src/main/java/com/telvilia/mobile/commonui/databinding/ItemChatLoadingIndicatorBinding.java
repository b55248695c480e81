/*
 * Provides only getRoot, returning a LinearLayout field; no child-view fields, inflate or bind are
 * declared.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
