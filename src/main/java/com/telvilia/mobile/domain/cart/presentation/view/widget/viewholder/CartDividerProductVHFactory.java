/*
 * Supplies a fixed divider row between cart products: the factory inflates the divider layout, and
 * the holder binds nothing and ignores the repository and listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;

public class CartDividerProductVHFactory  implements CommonViewHolderFactory<ProductSection> {

    @NonNull
    @Override
    public CartSectionViewHolder createViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_divider, parent, false);
        return new VH(view);
    }

    /**
     * Public, but its constructor is private, so only createViewHolder creates instances.
     */
    public static final class VH extends CartSectionViewHolder<ProductSection> {
        private VH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The layout is static, so no section data is applied and a null section is harmless.
         */
        @Override
        protected void bindSection(@Nullable ProductSection productItems, int sectionIndex, int position) {
            //Do
            //Nothing
        }

        @Override
        protected void onAttachRepository(ICartListAdapterRepository repository, @Nullable CartActionListener actionListener, boolean isFirstPage) {
            //Do Nothing
        }
    }
}
