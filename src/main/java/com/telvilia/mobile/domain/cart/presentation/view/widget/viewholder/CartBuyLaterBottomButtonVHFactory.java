/*
 * Supplies view holders for the bottom button of the buy-later section in the cart list.
 * createViewHolder inflates cart_item_button, and the holder keeps the action listener handed to
 * onAttachRepository. When the bound entity is a CartBuyLaterBottomButtonItem, the holder sets the
 * button title and, if the item has a manage-all URL, a click that opens it through onOpenSeeMore
 * with the section's bundle type as a string and then logs the click.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterBottomButtonItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class CartBuyLaterBottomButtonVHFactory implements CommonViewHolderFactory<ProductSection> {
    public static final class VH extends CartSectionViewHolder<ProductSection> {
        private TextView button;
        private CartActionListener actionListener;

        private VH(final View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.button);
        }

        @Override
        protected void onAttachRepository(final ICartListAdapterRepository repository, final CartActionListener actionListener, final boolean isBundle) {
            // The listener is stored rather than used right away, because the click handler reads
            // it only when the button is tapped.
            this.actionListener = actionListener;
        }

        @Override
        protected void bindEntity(final ProductSection section, final int sectionIndex, final int entityIndex) {
            final CartProductItem productItem = section.getProductItem(entityIndex);
            // Entities of any other type leave the button as it was.
            if (productItem instanceof CartBuyLaterBottomButtonItem) {
                final CartBuyLaterBottomButtonItem buyLaterItem = (CartBuyLaterBottomButtonItem) productItem;

                CartUtil.setText(button, buyLaterItem.title, false, false, false);
                // Without a manage-all URL, no click handler is set in this bind.
                if (StringUtil.isNotEmpty(buyLaterItem.manageAllUrl)) {
                    CartUtil.setOnClick(button, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // When no listener has been attached, a tap neither opens the page nor
                            // logs a click.
                            if (actionListener != null) {
                                actionListener.onOpenSeeMore(buyLaterItem.manageAllUrl, section.getBundleType().toString());

                                ComponentLogFacade.logClick(buyLaterItem.getLoggingVO());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public CartSectionViewHolder createViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_button, parent, false);
        return new VH(view);
    }
}
