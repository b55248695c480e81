/*
 * Exposes a MessageBox as the root, narrowing the getRoot return type, with no child views bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.units.MessageBox;

public final class ViewEventWonRewardInfoItemBinding implements ViewBinding {
  private MessageBox rootView;

  @Override
  public MessageBox getRoot() {
    return rootView;
  }
}
