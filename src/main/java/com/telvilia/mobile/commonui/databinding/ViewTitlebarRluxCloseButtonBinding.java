/*
 * Mirrors the back button binding: an ImageButton root field returned by the covariant getRoot
 * override.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

public final class ViewTitlebarRluxCloseButtonBinding implements ViewBinding {
  private ImageButton root;

  @Override
  public ImageButton getRoot() {
    return root;
  }
}
