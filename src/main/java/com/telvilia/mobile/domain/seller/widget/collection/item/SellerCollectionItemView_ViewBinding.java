/*
 * Connects SellerCollectionItemView's annotated fields to the children of its inflated layout, and
 * later disconnects them. The constructor looks up each id in the given view and stores the result
 * in the target's package-visible fields. unbind clears those fields and drops the target
 * reference.
 */
package com.telvilia.mobile.domain.seller.widget.collection.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.HorizontalBadgeListLayout;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionListItemPriceView;

public class SellerCollectionItemView_ViewBinding implements Unbinder {
    private SellerCollectionItemView target;

    public SellerCollectionItemView_ViewBinding(SellerCollectionItemView target, View view) {
        this.target = target;

        // ButterKnife's findRequired helpers throw IllegalStateException naming the field when an
        // id is absent, and the AsType variants also check the view's class.
        target.layout = Utils.findRequiredView(view, R.id.layout, "field 'layout'");
        target.mainImage = Utils.findRequiredViewAsType(view, R.id.main_image, "field 'mainImage'", ImageView.class);
        target.horizontalBadgeListLayout = Utils.findRequiredViewAsType(view, R.id.horizontal_badge_list_layout, "field 'horizontalBadgeListLayout'", HorizontalBadgeListLayout.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'titleText'", TextView.class);
        target.keywordText = Utils.findRequiredViewAsType(view, R.id.keyword_text, "field 'keywordText'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(view, R.id.price_view, "field 'priceView'", SellerCollectionListItemPriceView.class);
    }

    @Override
    public void unbind() {
        SellerCollectionItemView target = this.target;
        // The target is read into a local and nulled first, so a second unbind finds it null and
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.mainImage = null;
        target.horizontalBadgeListLayout = null;
        target.titleText = null;
        target.keywordText = null;
        target.priceView = null;
    }
}
