/*
 * Exposes a FrameLayout as the binding's root through getRoot, with no typed child view fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterToggleCapsuleBinding implements ViewBinding {
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
