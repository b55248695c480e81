/*
 * Exposes a Button as this binding's root through getRoot, the one member ViewBinding requires,
 * with no child view fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomFilterBinding implements ViewBinding {
  private Button root;

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }
}
