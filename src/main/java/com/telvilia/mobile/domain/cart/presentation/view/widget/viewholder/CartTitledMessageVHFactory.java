/*
 * Builds a cart row with a subject line and a message. It is inflated from cart_info_message, both
 * text views are found once in the constructor, and each bind fills them from a CartTitledMessage
 * through CartUtil.setTextAttributes.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartTitledMessage;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;

public class CartTitledMessageVHFactory implements CommonViewHolderFactory<CartTitledMessage> {

    private static final class VH extends CommonViewHolder<CartTitledMessage> {
        private TextView titleView;
        private TextView messageView;

        private VH(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cart_info_subject);
            messageView = itemView.findViewById(R.id.cart_message);
        }

        @Override
        protected void bindItem(final CartTitledMessage cartInfoMessage) {
            // A null message leaves both views showing whatever the last bind set.
            if (cartInfoMessage != null) {
                CartUtil.setTextAttributes(titleView, cartInfoMessage.getTitle());
                CartUtil.setTextAttributes(messageView, cartInfoMessage.getMessage());
            }
        }
    }

    /**
     * Inflated without attaching to the parent, as RecyclerView requires for item views.
     */
    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_info_message, parent, false);
        return new VH(view);
    }
}
