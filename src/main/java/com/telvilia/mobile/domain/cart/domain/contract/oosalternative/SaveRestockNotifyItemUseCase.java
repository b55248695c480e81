/*
 * Saves a cart item for restock notification and returns nothing. Null is an accepted argument,
 * unlike most item parameters in these contracts.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface SaveRestockNotifyItemUseCase extends UseCase {

    void invoke(@Nullable CartProductItem cartProductItem);
}
