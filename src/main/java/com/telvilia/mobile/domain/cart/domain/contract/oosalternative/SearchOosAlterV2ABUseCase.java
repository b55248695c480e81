/*
 * Returns a boolean flag synchronously and takes no arguments.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SearchOosAlterV2ABUseCase extends UseCase {

    boolean invoke();
}
