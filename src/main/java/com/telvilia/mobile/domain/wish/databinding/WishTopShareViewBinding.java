/*
 * Binding whose getRoot returns its plain View rootView field to ViewBinding callers.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WishTopShareViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
