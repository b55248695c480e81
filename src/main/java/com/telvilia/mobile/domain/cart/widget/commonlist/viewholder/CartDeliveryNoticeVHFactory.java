/*
 * Shows the cart's delivery notice as a message box row, or hides the row when the section or its
 * notice is missing. RdsVH reads everything from the section passed to bindView and keeps no state
 * of its own.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ImageDescriptionVO;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.rds.units.MessageBox;

public class CartDeliveryNoticeVHFactory implements CommonViewHolderFactory<DeliveryNoticeSection> {

    private static final class RdsVH extends CommonViewHolder<DeliveryNoticeSection> {

        @Override
        protected void bindView(@Nullable DeliveryNoticeSection section) {
            // A null section is handled the same way as a section without a notice.
            ImageDescriptionVO deliveryNotify = section == null ? null : section.getDeliveryNotice();
            if (deliveryNotify == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // The message box is looked up on every bind rather than kept in a field.
            MessageBox deliveryNotifyLayout = itemView.findViewById(R.id.delivery_notify_rds_layout);
            CartUtil.setDescriptionText(deliveryNotifyLayout.getContentView(), deliveryNotify.getDescription());

            // An image on the notice only decides whether a fixed attention icon is shown; the
            // image itself is never displayed.
            if (deliveryNotify.getImage() != null) {
                deliveryNotifyLayout.setStartIconResource(
                        com.telvilia.mobile.rds.elements.R.drawable.rds_ic_attention_filled
                );
            } else {
                deliveryNotifyLayout.setStartIcon(null);
            }
            deliveryNotifyLayout.setTextColorResource(com.telvilia.mobile.rds.elements.R.color.rds_black);
            // Set visible at the end because a recycled holder may have been hidden by an earlier
            // bind that had no notice.
            itemView.setVisibility(View.VISIBLE);
        }

        private RdsVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder<DeliveryNoticeSection> createViewHolder(@NonNull ViewGroup parent) {
        // Inflates cart_layout_rds_delivery_notice using the parent only for context and layout
        // params, without attaching it.
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.cart_layout_rds_delivery_notice, parent, false);
        return new RdsVH(itemView);
    }
}
