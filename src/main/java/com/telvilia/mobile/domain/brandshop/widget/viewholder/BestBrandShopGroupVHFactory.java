/*
 * Builds list rows for link-group entities. createViewHolder wraps a new
 * BestBrandShopHorizontalItemView in a private holder, and each bind hands the entity straight to
 * that view's setData.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.BestBrandShopHorizontalItemView;

public class BestBrandShopGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new BestBrandShopGroupViewHolder(new BestBrandShopHorizontalItemView(parent.getContext()));
    }

    /**
     * The private constructor is called only from createViewHolder, so itemView is always the
     * BestBrandShopHorizontalItemView that the cast in bindItem expects.
     */
    private static final class BestBrandShopGroupViewHolder extends CommonViewHolder<LinkGroupEntity> {

        private BestBrandShopGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * There is no null check here, so a null item is passed to setData unchanged.
         */
        @Override
        protected void bindItem(LinkGroupEntity item) {
            ((BestBrandShopHorizontalItemView) itemView).setData(item);
        }
    }
}
