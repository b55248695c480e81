package com.telvilia.mobile.domain.home.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MultiM1BannerSectionViewBinding implements ViewBinding {
  private RecyclerView rootView;

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
