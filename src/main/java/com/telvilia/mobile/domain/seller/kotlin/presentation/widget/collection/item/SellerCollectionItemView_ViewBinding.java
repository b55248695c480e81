/*
 * Binds the layout, main image, badge list, title, keyword text and price view of a
 * SellerCollectionItemView from a source view, then nulls those six fields on unbind. Two of the
 * bound views are widgets from the parent package, HorizontalBadgeListLayout and
 * SellerCollectionListItemPriceView. This class only stores references to them and does not fill
 * their inner fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.HorizontalBadgeListLayout;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionListItemPriceView;

public final class SellerCollectionItemView_ViewBinding implements Unbinder {
  private SellerCollectionItemView target;

  @UiThread
  public SellerCollectionItemView_ViewBinding(SellerCollectionItemView target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    // The view under horizontal_badge_list_layout must be a HorizontalBadgeListLayout, or the
    // typed lookup throws IllegalStateException.
    target.horizontalBadgeListLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_badge_list_layout, "field 'horizontalBadgeListLayout'", HorizontalBadgeListLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.keywordText = Utils.findRequiredViewAsType(source, R.id.keyword_text, "field 'keywordText'", TextView.class);
    // The same type check applies here: price_view must hold a SellerCollectionListItemPriceView.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", SellerCollectionListItemPriceView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.layout = null;
    target.mainImage = null;
    target.horizontalBadgeListLayout = null;
    target.titleText = null;
    target.keywordText = null;
    target.priceView = null;
  }
}
