/*
 * Binds the eleven annotated view fields of SellerCollectionDetailView. The constructor looks up
 * each id in the source view and stores the view on the target; unbind clears every field and
 * forgets the target.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionDetailView_ViewBinding implements Unbinder {
  private SellerCollectionDetailView target;

  public SellerCollectionDetailView_ViewBinding(SellerCollectionDetailView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id fails with an error naming the field, and the typed
    // lookups also check the view class. The layout must therefore hold a
    // HorizontalBadgeListLayout under horizontal_badge_list_layout.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    target.badgeAndTitleLayout = Utils.findRequiredViewAsType(source, R.id.badge_and_title_layout, "field 'badgeAndTitleLayout'", RelativeLayout.class);
    target.badgeListLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_badge_list_layout, "field 'badgeListLayout'", HorizontalBadgeListLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.keywordText = Utils.findRequiredViewAsType(source, R.id.keyword_text, "field 'keywordText'", TextView.class);
    // The divider and store layout are bound as plain View, since only their visibility and click
    // handling are used.
    target.sellerStoreDividerView = Utils.findRequiredView(source, R.id.seller_store_divider_view, "field 'sellerStoreDividerView'");
    target.sellerStoreLayout = Utils.findRequiredView(source, R.id.seller_store_layout, "field 'sellerStoreLayout'");
    target.sellerStoreIconImage = Utils.findRequiredViewAsType(source, R.id.seller_store_icon_image, "field 'sellerStoreIconImage'", ImageView.class);
    target.sellerNameText = Utils.findRequiredViewAsType(source, R.id.seller_name_text, "field 'sellerNameText'", TextView.class);
    target.sellerStoreButton = Utils.findRequiredViewAsType(source, R.id.seller_store_button, "field 'sellerStoreButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionDetailView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so any later use of them on the target would
    // fail.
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
