/*
 * Supplies a static divider row for product sections: the holder inflates cart_item_divider once
 * and ignores all bind data. Both bind hooks are empty, so the row looks the same for every
 * section and item and never reads the data source or calls the listener.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;

public class CartDividerProductVHFactory implements CommonViewHolderFactory<ProductSection> {

    public static final class VH extends CartSectionViewHolder<ProductSection> {

        /**
         * The private constructor means holders are made only through createViewHolder.
         */
        private VH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource, @Nullable CartActionListener listener,
                                    boolean isErrorItemIncluded) {
            // do nothing.
        }

        @Override
        protected void bindSectionContent(@NonNull ProductSection section, int sectionIndex, int childIndex) {
            // do nothing.
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        // The parent supplies only the context and layout params; the view is not attached here,
        // so the list can attach it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_item_divider, parent, false);
        return new VH(itemView);
    }
}
