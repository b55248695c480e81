/*
 * Implements ViewBinding without any bound views, and its getRoot returns null.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonItemCustomFilterRdsBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
