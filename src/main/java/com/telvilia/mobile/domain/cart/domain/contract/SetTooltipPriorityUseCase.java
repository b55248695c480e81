/*
 * Synchronous contract returning a mutable HashSet of CartToolTipType values; as a set, each type
 * appears at most once.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public interface SetTooltipPriorityUseCase extends UseCase {
    @NotNull
    HashSet<CartToolTipVO.CartToolTipType> invoke();
}
