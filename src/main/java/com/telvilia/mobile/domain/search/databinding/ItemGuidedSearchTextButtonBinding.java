/*
 * Supplies the TextButton held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.TextButton;

public final class ItemGuidedSearchTextButtonBinding implements ViewBinding {
  private TextButton rootView;

  @Override
  public TextButton getRoot() {
    return rootView;
  }
}
