/*
 * Exposes a stored root view through ViewBinding's getRoot, and declares no child view fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerRightBarBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
