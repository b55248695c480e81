/*
 * Builds a header row showing the total search-result count. The count is formatted by
 * BrandShopSpannedUtils with the shared "total" and "result count" strings. The count is fixed at
 * construction, so showing a different total needs a new factory.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopSpannedUtils;

public class BrandShopSearchResultTotalCountHeaderVHFactory implements CommonViewHolderFactory {
    private int totalCount;

    public BrandShopSearchResultTotalCountHeaderVHFactory(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // The layout is inflated with a null root, so no parent layout params are applied here.
        View view = View.inflate(parent.getContext(), R.layout.item_brand_shop_search_result_total_count_header, null);
        TextView totalTextView = (TextView)view.findViewById(R.id.count_text_view);
        // The text is set once, at creation; no bind step updates it later.
        totalTextView.setText(BrandShopSpannedUtils.createTotalCountText(parent.getContext(), totalCount, parent.getResources().getString(com.telvilia.mobile.commonui.R.string.total_text), parent.getResources().getString(com.telvilia.mobile.commonui.R.string.result_count_of)));
        return DefaultCommonViewHolder.create(view);
    }
}
