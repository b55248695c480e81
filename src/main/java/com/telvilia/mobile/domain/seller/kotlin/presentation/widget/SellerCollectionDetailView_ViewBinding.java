/*
 * Finds the image, title, keyword, badge list and seller-store views of a
 * SellerCollectionDetailView inside a source view and assigns them to its fields, then nulls those
 * fields on unbind. Lookup happens in the constructor on the UI thread. Unbind is the single
 * teardown step and fails if repeated.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionDetailView_ViewBinding implements Unbinder {
  private SellerCollectionDetailView target;

  @UiThread
  public SellerCollectionDetailView_ViewBinding(SellerCollectionDetailView target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the quoted field if the ID is absent
    // under source, so a layout missing any of these IDs fails here rather than later.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    target.badgeAndTitleLayout = Utils.findRequiredViewAsType(source, R.id.badge_and_title_layout, "field 'badgeAndTitleLayout'", RelativeLayout.class);
    // The field name and the ID differ here. The view under horizontal_badge_list_layout must be a
    // HorizontalBadgeListLayout or the typed lookup throws. Only the reference is stored; this
    // class does not fill that view's inner fields.
    target.badgeListLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_badge_list_layout, "field 'badgeListLayout'", HorizontalBadgeListLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.keywordText = Utils.findRequiredViewAsType(source, R.id.keyword_text, "field 'keywordText'", TextView.class);
    target.sellerStoreDividerView = Utils.findRequiredView(source, R.id.seller_store_divider_view, "field 'sellerStoreDividerView'");
    target.sellerStoreLayout = Utils.findRequiredView(source, R.id.seller_store_layout, "field 'sellerStoreLayout'");
    target.sellerStoreIconImage = Utils.findRequiredViewAsType(source, R.id.seller_store_icon_image, "field 'sellerStoreIconImage'", ImageView.class);
    target.sellerNameText = Utils.findRequiredViewAsType(source, R.id.seller_name_text, "field 'sellerNameText'", TextView.class);
    target.sellerStoreButton = Utils.findRequiredViewAsType(source, R.id.seller_store_button, "field 'sellerStoreButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a second unbind call hits the null check
    // above.
    this.target = null;

    target.layout = null;
    target.mainImage = null;
    target.badgeAndTitleLayout = null;
    target.badgeListLayout = null;
    target.titleText = null;
    target.keywordText = null;
    target.sellerStoreDividerView = null;
    target.sellerStoreLayout = null;
    target.sellerStoreIconImage = null;
    target.sellerNameText = null;
    target.sellerStoreButton = null;
  }
}
