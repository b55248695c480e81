/*
 * Shows a delivery notice row in a MessageBox widget. The section's image-description notice takes
 * priority, and its message box data is used only when that notice is absent. The row is hidden
 * when the section is null or both sources are missing. The holder binds through the
 * single-argument bindSection and uses no repository or listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.ImageDescriptionVO;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.units.MessageBox;

public class CartDeliveryNoticeVHFactory implements CommonViewHolderFactory<DeliveryNoticeSection> {

    private static final class RdsVH extends CommonViewHolder<DeliveryNoticeSection> {

        private RdsVH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bindSection(@Nullable DeliveryNoticeSection deliveryNotify) {
            // A null section hides the whole row.
            if (deliveryNotify == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            ImageDescriptionVO imageDescriptionVO = deliveryNotify.getDeliveryNotice();
            MessageBoxVO messageBoxVO = null;
            // The message box is consulted only when there is no image description; with neither,
            // the row is hidden.
            if (imageDescriptionVO == null) {
                messageBoxVO = deliveryNotify.getMessageBox();
                if (messageBoxVO == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                }
            }

            MessageBox body = itemView.findViewById(R.id.delivery_notify_rds_layout);
            if (messageBoxVO != null) {
                MessageBoxUtil.bind(body, messageBoxVO);
            } else {
                // Only the description text is shown; a present image just switches on the fixed
                // attention icon, and the text colour is always set to black on this path.
                CartUtil.setTextAttributes(body.getContentView(), imageDescriptionVO.getDescription());
                if (imageDescriptionVO.getImage() != null) {
                    body.setStartIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_ic_attention_filled);
                } else {
                    body.setStartIcon(null);
                }
                body.setTextColorResource(com.telvilia.mobile.rds.elements.R.color.rds_black);
            }

            // Visibility is set back on every successful bind because an earlier bind may have
            // hidden this reused row.
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new RdsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_layout_rds_delivery_notice, parent, false));
    }
}
