/*
 * Exposes a TextView as the root through getRoot; the class declares no constructor, inflate or
 * bind method.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChameleonSectionTabLabelBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
