/*
 * Creates full-width loading footer rows whose visibility follows a flag held on the factory: show
 * and hide only flip the flag, and each holder applies it to its footer view when bound.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;

public class LoadingFooterVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    /**
     * Read at bind time, so changing it affects a footer only after that footer is bound again.
     */
    private boolean shown;

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        final LoadingFooterView footerView = new LoadingFooterView(parent.getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        return new LoadingFooterViewHolder(footerView);
    }

    /**
     * Kept non-static so bindEntity can read the enclosing factory's shown flag; the bound item
     * itself is ignored.
     */
    private final class LoadingFooterViewHolder extends CommonViewHolder<CommonListEntity> {
        private LoadingFooterView footerView;

        @Override
        protected void bindEntity(CommonListEntity item) {
            if (shown) {
                footerView.show();
            } else {
                footerView.hide();
            }
        }

        private LoadingFooterViewHolder(LoadingFooterView itemView) {
            super(itemView);
            this.footerView = itemView;
        }
    }
}
