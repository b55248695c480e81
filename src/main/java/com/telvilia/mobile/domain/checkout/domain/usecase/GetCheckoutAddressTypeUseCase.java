/*
 * Use case mapping an int argument, stringWowSelect, to an int result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface GetCheckoutAddressTypeUseCase extends UseCase {
    int invoke(int stringWowSelect);
}
