/*
 * Contract emitting, in a Single, the list of cart product items for a vendorItemId; a list allows
 * several matches or none.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetItemByVendorItemIdUseCase extends UseCase {

    @NotNull
    Single<List<CartProductItem>> invoke(long vendorItemId);
}
