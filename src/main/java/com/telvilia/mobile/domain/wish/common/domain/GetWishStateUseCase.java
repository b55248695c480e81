/*
 * Declares a synchronous lookup of wish view state by id; the result is nullable, so callers must
 * handle an absent state.
 */
package com.telvilia.mobile.domain.wish.common.domain;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetWishStateUseCase extends UseCase {
   @Nullable
   WishDynamicViewVO invoke(@NotNull String id);
}
