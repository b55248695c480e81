/*
 * Creates and binds a cart row with one message: the text is set or hidden, and the background
 * takes the section's color when one is given and is cleared otherwise.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;

public class CartSimpleMessageVHFactory implements CommonViewHolderFactory<MessageSection> {
    @NonNull
    @Override
    public CommonViewHolder<MessageSection> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_simple_message, parent, false);
        return new VH(view);
    }

    private static final class VH extends CommonViewHolder<MessageSection> {
        @NonNull
        private TextView messageView;
        @NonNull
        private FrameLayout rootLayout;

        /**
         * A null section returns early and keeps the previous text and background.
         */
        @Override
        protected void onBindEntity(@Nullable MessageSection section) {
            if (section == null) {
                return;
            }

            CartUtil.setTextOrHide(messageView, section.getMessage());
            // TextUtils.isEmpty is true for both null and "", so either one clears the background.
            // Clearing keeps a color from an earlier bind from staying on this view.
            if (!TextUtils.isEmpty(section.getBgColor())) {
                rootLayout.setBackgroundColor(WidgetUtil.parseColor(section.getBgColor()));
            } else {
                rootLayout.setBackground(null);
            }
        }

        /**
         * Looks up both views once. The root id must resolve to a FrameLayout.
         */
        private VH(@NonNull View itemView) {
            super(itemView);

            messageView = itemView.findViewById(R.id.cart_message);
            rootLayout = itemView.findViewById(R.id.root);
        }
    }
}
