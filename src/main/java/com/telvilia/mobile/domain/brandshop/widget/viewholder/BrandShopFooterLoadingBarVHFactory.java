/*
 * Provides a footer row whose loading layout is shown or hidden from a flag on the factory.
 * setLoadingVisible only stores the flag, and the holder reads it at bind time, so a change
 * appears only once the footer row is bound again.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.R;

public class BrandShopFooterLoadingBarVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    private boolean loadingVisible;

    public void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // The view is inflated with no parent, so full-width, wrap-content layout params are set
        // explicitly on the next line.
        View view = View.inflate(parent.getContext(), R.layout.brandshop_view_item_footer_loading, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new VH(view);
    }

    /**
     * The class is non-static so bindItem can read the enclosing factory's loadingVisible field,
     * which all holders from this factory share.
     */
    private final class VH extends CommonViewHolder<CommonListEntity> {
        private View footerLoadingLayout;

        private VH(View itemView) {
            super(itemView);
            footerLoadingLayout = itemView.findViewById(R.id.footer_loading_layout);
        }

        @Override
        protected void bindItem(CommonListEntity item) {
            // The item is ignored; visibility depends only on the factory's flag as it stands at
            // this bind.
            footerLoadingLayout.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        }
    }
}
