/*
 * Declares a ViewBinding with no view fields, whose getRoot always throws
 * UnsupportedOperationException instead of returning a view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGuideLiveProfileBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    throw new UnsupportedOperationException("viewBinding feature is required");
  }
}
