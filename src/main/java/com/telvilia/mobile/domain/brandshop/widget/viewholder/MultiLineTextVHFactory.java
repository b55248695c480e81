/*
 * Builds list rows for banner entities, each a new MultiLineTextView. The holder keeps a reference
 * to that view from its constructor and passes every bound banner to its setData.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.MultiLineTextView;

public class MultiLineTextVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new MutliLineTextViewHolder(new MultiLineTextView(parent.getContext()));
    }

    /**
     * The holder casts the view once in the constructor, so bindItem needs no cast on each bind.
     */
    private static final class MutliLineTextViewHolder extends CommonViewHolder<BannerEntity> {
        private final MultiLineTextView multiLineTextView;

        private MutliLineTextViewHolder(View itemView) {
            super(itemView);
            multiLineTextView = (MultiLineTextView) itemView;
        }

        @Override
        protected void bindItem(BannerEntity item) {
            // Unlike the other banner holders, this one has no null check, so a null banner is
            // passed straight to setData.
            multiLineTextView.setData(item);
        }
    }
}
