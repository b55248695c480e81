/*
 * Looks up the five header views of a SellerStoreHeaderView (name, description, favorite button,
 * share layout, search button) by id under a source view and assigns them to the target. unbind
 * nulls the same five fields. No click listeners are attached here, so unbind has only fields to
 * clear.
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

public final class SellerStoreHeaderView_ViewBinding implements Unbinder {
  private SellerStoreHeaderView target;

  @UiThread
  public SellerStoreHeaderView_ViewBinding(SellerStoreHeaderView target, View source) {
    this.target = target;

    // The requested class is checked against the found view. For example, a
    // seller_store_favorite_icon that is not a Button throws at binding time rather than at first
    // use.
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name_text, "field 'sellerName'", TextView.class);
    target.sellerDesc = Utils.findRequiredViewAsType(source, R.id.seller_store_desc, "field 'sellerDesc'", TextView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.seller_store_favorite_icon, "field 'favoriteButton'", Button.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.seller_store_share_btn, "field 'share'", LinearLayout.class);
    target.sellerStoreSearch = Utils.findRequiredViewAsType(source, R.id.seller_store_search, "field 'sellerStoreSearch'", Button.class);
  }

  @Override
  public void unbind() {
    SellerStoreHeaderView target = this.target;
    // Rejects a repeat unbind, since this.target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerName = null;
    target.sellerDesc = null;
    target.favoriteButton = null;
    target.share = null;
    target.sellerStoreSearch = null;
  }
}
