/*
 * Contract taking a ChangeUWidgetStatesVO and replying through a Maybe, so an implementation may
 * emit one Integer, complete with none, or fail.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.business.aichat.ChangeUWidgetStatesVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

public interface ChangeUWidgetStatesUseCase extends UseCase {
    @NotNull
    Maybe<Integer> invoke(@NotNull ChangeUWidgetStatesVO vo);
}
