/*
 * Contract for a no-argument, no-result action exposed as a UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.vehicle;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ClearVehicleDataUseCase extends UseCase {
    void invoke();
}
