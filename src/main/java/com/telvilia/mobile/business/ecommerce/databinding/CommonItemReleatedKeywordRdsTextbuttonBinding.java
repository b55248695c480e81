/*
 * Holds a TextButton from the rds parts package as a binding's root and returns it from
 * ViewBinding's getRoot.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.TextButton;

@SuppressWarnings("all")
public final class CommonItemReleatedKeywordRdsTextbuttonBinding implements ViewBinding {
  private TextButton rootView;

  @Override
  public TextButton getRoot() {
    return rootView;
  }
}
