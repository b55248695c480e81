/*
 * Exposes a DetailTabReviewView as the binding root; getRoot hands back the private rootView field
 * without any lookup or cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailTabReviewView;

public final class ViewstubCoupangDetailContentTabviewReviewViewBinding implements ViewBinding {
  private DetailTabReviewView rootView;

  @Override
  public DetailTabReviewView getRoot() {
    return this.rootView;
  }
}
