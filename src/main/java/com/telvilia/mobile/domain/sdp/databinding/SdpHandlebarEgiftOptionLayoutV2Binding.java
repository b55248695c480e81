/*
 * A root-only binding: a ConstraintLayout set once in the private constructor and returned by
 * getRoot, with no child view fields or lookups.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpHandlebarEgiftOptionLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SdpHandlebarEgiftOptionLayoutV2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
