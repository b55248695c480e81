/*
 * Creates footer rows holding a loading indicator whose visibility follows a flag on the factory.
 * setShowLoading only stores the flag. Holders read it when they bind, so a change shows on the
 * footer's next bind.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.R;

public class BrandShopFooterLoadingBarVHFactory implements CommonViewHolderFactory {
    private boolean showLoading;

    /**
     * This is a non-static inner class so that bind can read the enclosing factory's showLoading.
     */
    private final class LoadingViewHolder extends CommonViewHolder {

        private View loadingView;

        private LoadingViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.footer_loading_layout);
        }

        @Override
        protected void bind(CommonListEntity commonListEntity) {
            // The bound entity is ignored. Visibility depends only on the factory flag: VISIBLE
            // when it is true and GONE otherwise.
            loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.footer_loading_layout, null);
        return new LoadingViewHolder(view);
    }
}
