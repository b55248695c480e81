/*
 * Declares an assisted factory that turns a possibly null ProductDetailSharedViewModel into an
 * AddCartUiHandler. The injection framework supplies the handler's remaining dependencies.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AssistedFactory
public interface AddCartUiInterfaceFactory {
    @NotNull AddCartUiHandler create(@Nullable final ProductDetailSharedViewModel productDetailSharedViewModel);
}
