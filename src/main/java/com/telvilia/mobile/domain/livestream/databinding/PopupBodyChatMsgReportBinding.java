/*
 * Exposes a popup body's root ConstraintLayout as a view binding; getRoot returns the private root
 * field exactly as it is held.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupBodyChatMsgReportBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
