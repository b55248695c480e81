/*
 * Inflates a fixed empty-state section for the cart product list and chooses the layout from the
 * application theme when each holder is created. Under the RLUX theme it inflates the same
 * rlux_cart_empty_view_section layout as CartEmptyProductVHFactory, and otherwise it uses
 * cart_empty_view_section. The returned holder binds no data and keeps nothing from
 * onAttachRepository.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

public class CartEmptyViewSectionVHFactory implements CommonViewHolderFactory<ProductSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup viewParent) {
        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(viewParent.getContext(), CommonModuleEntryPoint.class);
        // The provider is fetched once per created holder, so rows already on screen keep the
        // layout chosen when they were inflated.
        final ApplicationThemeProvider applicationThemeProvider = commonModuleEntryPoint.getApplicationThemeProvider();
        int layoutRes = R.layout.cart_empty_view_section;
        if (applicationThemeProvider.getTheme() == Theme.RLUX) {
            layoutRes = R.layout.rlux_cart_empty_view_section;
        }
        // Inflating with attachToRoot false leaves attaching the view to the list, while the
        // parent still supplies the layout params.
        return new VH(LayoutInflater.from(viewParent.getContext()).inflate(layoutRes, viewParent, false));
    }

    public static final class VH extends CartSectionViewHolder<ProductSection> {
        private VH(View view) {
            super(view);
        }

        /**
         * Empty because the layout carries all of its content.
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
