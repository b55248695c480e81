/*
 * Supplies the loading spinner row shown in the cart list. createViewHolder builds a full-width
 * LoadingFooterView in code and shows it immediately. Each bind then sends
 * ACTION_SHOW_LOADING_FOOTER, with the view and its data, through the inherited sendAction.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;

public class CartLoadingFooterVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    /**
     * Public so that code receiving actions from sendAction can match on this action name.
     */
    public static final String ACTION_SHOW_LOADING_FOOTER = "action_show_loading_footer";

    static class VH extends CommonViewHolder<CommonListEntity> {

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(@Nullable CommonListEntity data) {
            sendAction(ACTION_SHOW_LOADING_FOOTER, itemView, data);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder<CommonListEntity> createViewHolder(@NonNull ViewGroup parent) {
        final LoadingFooterView view = new LoadingFooterView(parent.getContext());
        // Takes the full parent width and wraps its height around the spinner. No layout resource
        // is inflated for this row.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.show();
        return new VH(view);
    }
}
