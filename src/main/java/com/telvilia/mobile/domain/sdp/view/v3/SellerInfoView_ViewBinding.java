/*
 * Assigns SellerInfoView's divider, icon, name and link fields by id from the source view and
 * sends link clicks to onViewClicked through a debouncing listener. unbind clears them all and
 * throws on a second call.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SellerInfoView_ViewBinding implements Unbinder {
  private SellerInfoView target;

  private View sellerLinkView;

  public SellerInfoView_ViewBinding(final SellerInfoView target, View source) {
    this.target = target;

    View view;
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.sellerIcon = Utils.findRequiredViewAsType(source, R.id.seller_icon, "field 'sellerIcon'", ImageView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_link, "field 'sellerLink' and method 'onViewClicked'");
    target.sellerLink = Utils.castView(view, R.id.seller_link, "field 'sellerLink'", TextView.class);
    // Saved so unbind can detach the listener after target.sellerLink is cleared.
    sellerLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellerInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDivider = null;
    target.sellerIcon = null;
    target.sellerName = null;
    target.sellerLink = null;

    sellerLinkView.setOnClickListener(null);
    sellerLinkView = null;
  }
}
