/*
 * Inflates a static empty-state row for the cart product list and picks its layout from the
 * application theme when the holder is created. The view holder it returns binds no data and
 * ignores the repository, listener and loading flag handed to it, so the row looks the same
 * wherever it appears.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

public class CartEmptyProductVHFactory implements CommonViewHolderFactory<ProductSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup viewParent) {
        // The theme is read through the Hilt entry point on each call, so a theme change only
        // affects rows created afterwards.
        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(viewParent.getContext(), CommonModuleEntryPoint.class);
        int layoutRes = R.layout.cart_empty_item;
        // Any theme other than RLUX keeps the default cart_empty_item layout.
        if (commonModuleEntryPoint.getApplicationThemeProvider().getTheme() == Theme.RLUX) {
            layoutRes = R.layout.rlux_cart_empty_view_section;
        }
        return new VH(LayoutInflater.from(viewParent.getContext()).inflate(layoutRes, viewParent, false));
    }

    public static final class VH extends CartSectionViewHolder<ProductSection> {
        private VH(View view) {
            super(view);
        }

        /**
         * Nothing to bind, because all of the content comes from the inflated layout.
         */
        @Override
        protected void bindEntity(@NonNull ProductSection cartSection, int position, int sectionPosition) {

        }

        @Override
        protected void onAttachRepository(@NonNull ICartListAdapterRepository repository,
                                          CartActionListener actionListener, boolean loading) {

        }
    }
}
