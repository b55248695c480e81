/*
 * Creates and binds the header row of a product section: a styled description and a text button
 * that opens a help link. onBindSource stores the action listener. For a CartHeaderProductItem,
 * bindItem sets both texts, wires the button only when a help link URL exists, and logs an
 * exposure event. A click goes through onHelpLinkClick, which notifies the listener and then sends
 * the link's logging payload if it has one.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.TextButton;

public class CartHeaderProductVHFactory implements CommonViewHolderFactory<ProductSection> {

    public static final class VH extends CartSectionViewHolder<ProductSection> {

        @NonNull
        private TextView descriptionText;

        @NonNull
        private TextButton actionButton;

        /**
         * Set by onBindSource and read at click time. While it is null, button clicks do nothing
         * and no click log is sent.
         */
        private CartActionListener listener;

        /**
         * The click log is sent only after the listener is notified, so with no listener neither
         * happens. productItem.helpLink must be non-null here; bindItem checks this before wiring
         * the handler.
         */
        private void onHelpLinkClick(CartHeaderProductItem productItem, View v) {
            if (listener != null) {
                listener.onHeaderHelpLinkClick(productItem.helpLink.link, productItem.groupId);
                if (null != productItem.helpLink.logging) {
                    FluentLogger.getInstance()
                            .log(productItem.helpLink.logging)
                            .send();
                }
            }
        }

        private VH(@NonNull View itemView) {
            super(itemView);
            descriptionText = (TextView) itemView.findViewById(R.id.description);
            actionButton = (TextButton) itemView.findViewById(R.id.action_button);
        }

        @Override
        protected void bindItem(@NonNull ProductSection sectionRef, int sectionPosition, int visiblePosition) {
            CartProductItem item = sectionRef.getProductItem(visiblePosition);
            // An item of any other type leaves the row exactly as the previous bind left it.
            if (item instanceof CartHeaderProductItem) {
                CartHeaderProductItem now = (CartHeaderProductItem) item;
                CartUtil.setStyledText(descriptionText, now.title, false, false, false);
                CartUtil.setButtonText(actionButton, now.helpLinkText);

                // The button is made clickable only when the help link has a non-empty URL;
                // otherwise setClickable(false) turns clicks off.
                if (now.helpLink != null && StringUtil.isNotEmpty(now.helpLink.link)) {
                    actionButton.setClickable(true);
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onHelpLinkClick(now, v);
                        }
                    });
                } else {
                    actionButton.setClickable(false);
                }
                // Exposure is logged on every bind of a header item, including rebinds after
                // scrolling, because this row keeps no sent flag.
                ComponentLogFacade.logExposure(now.getLoggingVO());
            }
        }

        /**
         * Only the listener is kept; this row does not use the data source or the loading flag.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource source, @Nullable CartActionListener listener, boolean loading) {
            this.listener = listener;
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_header_item, parent, false);
        return new VH(view);
    }
}
