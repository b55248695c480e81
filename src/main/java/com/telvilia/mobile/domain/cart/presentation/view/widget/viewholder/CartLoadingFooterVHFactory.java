/*
 * Provides the list footer that shows a loading indicator and, each time it is bound, asks a
 * scoped proxy to run the show-loading-footer action. The footer view is built in code rather than
 * inflated, and the proxy is resolved lazily for the holder.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowLoadingFooterProxy;

import kotlin.Lazy;

public class CartLoadingFooterVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    public static final String ACTION_SHOW_LOADING_FOOTER = "action_show_loading_footer";

    static class VH extends CommonViewHolder<CommonListEntity> {
        /**
         * A kotlin Lazy, so the proxy is resolved on the first getValue call rather than when the
         * holder is constructed.
         */
        private final Lazy<ShowLoadingFooterProxy> showLoadingFooterProxy = ViewHolderGetModuleExtKt.injectLazy(this, ShowLoadingFooterProxy.class);

        public VH(final View itemView) {
            super(itemView);
        }

        @Override
        protected void bindItem(CommonListEntity commonListEntity) {
            // If the proxy resolves to null, binding does nothing; the bound entity itself is not
            // read.
            if(showLoadingFooterProxy.getValue() != null) {
                showLoadingFooterProxy.getValue().actionShowLoadingFooter();
            }
        }
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup viewGroup) {
        // Full width and wrap height, and show() is called here so the indicator is already
        // visible before any bind.
        LoadingFooterView footerView = new LoadingFooterView(viewGroup.getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.show();

        return new VH(footerView);
    }
    
}
