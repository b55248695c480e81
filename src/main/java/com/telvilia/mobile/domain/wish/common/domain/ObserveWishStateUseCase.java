/*
 * Declares a stream of wish view state for one id, with each value wrapped in a Result so failures
 * can arrive as items.
 */
package com.telvilia.mobile.domain.wish.common.domain;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public interface ObserveWishStateUseCase extends UseCase {
   @NotNull
   Flowable<Result<WishDynamicViewVO>> invoke(@NotNull String id);
}
