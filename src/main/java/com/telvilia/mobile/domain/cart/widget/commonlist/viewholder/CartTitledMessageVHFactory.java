/*
 * Creates and binds a cart row with a title and a message, each set or hidden through
 * CartUtil.setTextOrHide.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartTitledMessage;
import com.telvilia.mobile.domain.cart.util.CartUtil;

/**
 * Each createViewHolder call inflates cart_info_message with attachToRoot false.
 */
public class CartTitledMessageVHFactory implements CommonViewHolderFactory<CartTitledMessage> {
    @NonNull
    @Override
    public CommonViewHolder<CartTitledMessage> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_info_message, parent, false);
        return new VH(view);
    }

    private static final class VH extends CommonViewHolder<CartTitledMessage> {
        @NonNull
        private TextView subjectView;
        @NonNull
        private TextView messageView;

        /**
         * A null message returns early, so both views keep their text and visibility from the
         * previous bind. The title and message are handled separately, so a row can show one
         * without the other.
         */
        @Override
        protected void onBindEntity(@Nullable CartTitledMessage message) {
            if (message == null) {
                return;
            }

            CartUtil.setTextOrHide(subjectView, message.getTitle());
            CartUtil.setTextOrHide(messageView, message.getMessage());
        }

        /**
         * Both ids must exist in cart_info_message; findViewById returns null for a missing id.
         */
        private VH(@NonNull View itemView) {
            super(itemView);
            subjectView = itemView.findViewById(R.id.cart_info_subject);
            messageView = itemView.findViewById(R.id.cart_message);
        }
    }
}
