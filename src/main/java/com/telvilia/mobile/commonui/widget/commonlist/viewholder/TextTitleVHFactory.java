/*
 * Wraps a TextTitleView in a holder that passes each non-null BannerEntity to the view's setData;
 * no style or dependencies are applied.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.list.item.TextTitleView;

public class TextTitleVHFactory implements CommonViewHolderFactory<BannerEntity> {

    @Override
    public TextTitleViewHolder createViewHolder(ViewGroup parent) {
        TextTitleView textTitleView = new TextTitleView(parent.getContext());
        return new TextTitleViewHolder(textTitleView);
    }

    private static final class TextTitleViewHolder extends CommonViewHolder<BannerEntity> {
        private TextTitleView textTitleView;

        @Override
        protected void bindEntity(BannerEntity entity) {
            // A null entity is skipped, leaving the view with the data from its previous bind.
            if (entity != null) {
                textTitleView.setData(entity);
            }
        }

        private TextTitleViewHolder(TextTitleView itemView) {
            super(itemView);
            this.textTitleView = itemView;
        }
    }
}
