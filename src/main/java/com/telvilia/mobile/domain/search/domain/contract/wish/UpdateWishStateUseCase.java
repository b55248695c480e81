/*
 * Write contract pairing a non-null string key with a non-null WishDynamicViewVO, matching the
 * key-based lookup in GetWishStateUseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateWishStateUseCase extends UseCase {
    void invoke(@NotNull String key, @NotNull WishDynamicViewVO wishState);
}
