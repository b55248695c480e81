/*
 * Declares a use case that stores a new wish view state for an id; both arguments are non-null.
 */
package com.telvilia.mobile.domain.wish.common.domain;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateWishStateUseCase extends UseCase {
   void invoke(@NotNull String id, @NotNull WishDynamicViewVO wishState);
}
