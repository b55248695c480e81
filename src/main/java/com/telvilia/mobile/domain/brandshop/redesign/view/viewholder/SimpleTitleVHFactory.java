/*
 * Turns banner entities into rows of a common list. The factory creates a new title view in the
 * parent's context for each holder. The private holder passes every non-null bound entity to that
 * view, first for content and then for styling.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.SimpleTitleTextView;

public class SimpleTitleVHFactory implements CommonViewHolderFactory<BannerEntity> {

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        return new VH(new SimpleTitleTextView(parent.getContext()));
    }

    private static final class VH extends CommonViewHolder<BannerEntity> {

        /**
         * The same view handed to super, kept with its own type so that binding can call the title
         * view's methods directly.
         */
        private final SimpleTitleTextView titleView;

        private VH(final SimpleTitleTextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }

        @Override
        protected void bindItem(final BannerEntity bannerEntity) {
            // A null entity skips both calls, so the view keeps whatever it last showed.
            if (bannerEntity != null) {
                titleView.setData(bannerEntity);
                titleView.adjustStyle(bannerEntity);
            }
        }
    }
}
