/*
 * Draws a product-section row as one text button for a buy-later item. When the item has a
 * manage-all URL, a tap goes to the cart action listener with that URL and the section's bundle
 * type, and then the item's logging data is sent. The listener comes in through onBindSource and
 * is kept in a field, so onBindSource must have run before a tap for it to do anything. With no
 * listener stored, a tap does nothing.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterBottomButtonItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.functions.Consumer;

public class CartBuyLaterBottomButtonVHFactory implements CommonViewHolderFactory<ProductSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        // The layout is inflated without being attached, because the list attaches the returned
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_button, parent, false);

        return new VH(view);
    }

    public static final class VH extends CartSectionViewHolder<ProductSection> {
        @NonNull
        private TextView button;
        @Nullable
        private CartActionListener listener;

        private VH(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource, @Nullable CartActionListener listener, boolean bindDefaultComponent) {
            this.listener = listener;
        }

        @Override
        protected void bindSectionContent(@NonNull ProductSection section, int sectionPosition, int itemPosition) {
            CartProductItem cartItem = section.getProductItem(itemPosition);
            // Items of any other type return without binding, so the button keeps its earlier
            // text.
            if (!(cartItem instanceof CartBuyLaterBottomButtonItem)) {
                return;
            }
            final CartBuyLaterBottomButtonItem item = (CartBuyLaterBottomButtonItem) cartItem;
            CartUtil.bindText(button, item.title, false, false, false);

            // The button only reacts to clicks when a "manage all" link is present
            if (StringUtil.isNotEmpty(item.manageAllUrl)) {
                CartUtil.setOnClick(button, new Consumer<Object>() {
                    @Override
                    public void accept(@Nullable Object o) {
                        // The listener is read from the field when the tap happens, not when the
                        // row was bound, so a later onBindSource changes who gets the click. The
                        // log goes out only when a listener took the click.
                        if (listener != null) {
                            listener.onVendorClick(item.manageAllUrl, section.getBundleType().toString());
                            ComponentLogFacade.sendLog(item.getLoggingVO());
                        }
                    }
                });
            }
        }
    }
}
