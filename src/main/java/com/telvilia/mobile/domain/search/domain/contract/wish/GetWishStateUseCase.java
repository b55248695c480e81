/*
 * Lookup contract returning the WishDynamicViewVO for a non-null string key; the result is
 * nullable, so a missing entry must be handled.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetWishStateUseCase extends UseCase {
    @Nullable
    WishDynamicViewVO invoke(@NotNull String key);
}
