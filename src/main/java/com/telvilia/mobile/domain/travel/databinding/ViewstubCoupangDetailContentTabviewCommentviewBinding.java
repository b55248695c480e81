/*
 * Exposes a DetailTabCommentView as the binding root; getRoot hands back the private rootView
 * field without any lookup or cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailTabCommentView;

public final class ViewstubCoupangDetailContentTabviewCommentviewBinding implements ViewBinding {
  private DetailTabCommentView rootView;

  @Override
  public DetailTabCommentView getRoot() {
    return this.rootView;
  }
}
