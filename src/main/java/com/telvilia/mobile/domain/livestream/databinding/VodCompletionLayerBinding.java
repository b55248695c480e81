/*
 * Satisfies the ViewBinding contract by returning its rootView field from getRoot, with no child
 * view fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VodCompletionLayerBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
