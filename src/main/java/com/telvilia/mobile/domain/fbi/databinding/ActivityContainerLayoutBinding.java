/*
 * View binding that exposes a FrameLayout container as its root through getRoot, with no child
 * views and no inflate or bind factory.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 컨테이너 레이아웃 (액티비티 용)
 */
public final class ActivityContainerLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
