/*
 * Declares the remote calls that change a cart line's quantity or remove the line, each returning
 * one result DTO as an RxJava Single.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.dto.cart.updatecart.UpdateCartItemQuantityResultDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartUpdateQuantityRemoteDataSource {

   @NotNull
   Single<UpdateCartItemQuantityResultDTO> updateQuantity(
      @NotNull String intentModelJson,
      long quantity
   );

   @NotNull
   Single<UpdateCartItemQuantityResultDTO> removeFromCart(
      @NotNull String cartId,
      long cartItemId
   );
}
