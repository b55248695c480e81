/*
 * Returns, without blocking, the stored restock-notify cart item, or null when none is held.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface ReadRestockNotifyItemUseCase extends UseCase {

    @Nullable
    CartProductItem invoke();
}
