/*
 * Fills the sellerName, share and sellerStoreSearch fields of a
 * SellerStoreDefaultCustomizationHeaderView with views found by id under a source view, and clears
 * them again in unbind. Construction must finish before the target reads those fields, and unbind
 * may run once per binding.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreDefaultCustomizationHeaderView_ViewBinding implements Unbinder {
  private SellerStoreDefaultCustomizationHeaderView target;

  @UiThread
  public SellerStoreDefaultCustomizationHeaderView_ViewBinding(
      SellerStoreDefaultCustomizationHeaderView target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong view class throws and leaves the
    // later fields unset.
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name_text, "field 'sellerName'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.seller_store_share_btn, "field 'share'", LinearLayout.class);
    target.sellerStoreSearch = Utils.findRequiredViewAsType(source, R.id.seller_store_search, "field 'sellerStoreSearch'", Button.class);
  }

  @Override
  public void unbind() {
    SellerStoreDefaultCustomizationHeaderView target = this.target;
    // Throws on a repeat call because this.target is nulled below, before the target's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerName = null;
    target.share = null;
    target.sellerStoreSearch = null;
  }
}
