/*
 * Satisfies ViewBinding through a private root view field that getRoot hands back unchanged.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductListRdsTabHeaderV2Binding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
