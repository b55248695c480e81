/*
 * Exposes a FlowLayoutV2 root through the ViewBinding contract. getRoot returns the stored
 * rootView field with that type, so no cast is needed.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;

public final class CommonViewFlowlayoutHoriBinding implements ViewBinding {
  @NonNull
  private FlowLayoutV2 rootView;

  @Override
  @NonNull
  public FlowLayoutV2 getRoot() {
    return rootView;
  }
}
