/*
 * Contract for storing tooltip content: invoke takes a SpannedToolTipVO that may be null and
 * returns a Completable for the update.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SetTooltipInfoUseCase extends UseCase {

    @NotNull
    Completable invoke(@Nullable SpannedToolTipVO spannedToolTipVO);
}
