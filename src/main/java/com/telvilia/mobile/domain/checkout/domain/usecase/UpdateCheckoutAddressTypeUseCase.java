/*
 * Use case that takes an int stringWowSelect and returns nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateCheckoutAddressTypeUseCase extends UseCase {
    void invoke(int stringWowSelect);
}
