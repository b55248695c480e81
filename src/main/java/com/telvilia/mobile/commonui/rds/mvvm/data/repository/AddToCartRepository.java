/*
 * Declares the add-to-cart contract: one SduiAddToCart request goes in, and a single
 * AddToCartResult comes back asynchronously through an RxJava Single.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AddToCartRepository extends Repository {

    @NotNull
    Single<AddToCartResult> addToCart(@NotNull final SduiAddToCart sduiAddToCart);

}
