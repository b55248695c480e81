/*
 * Contract for fetching a quick-category tooltip: given a LinkGroupEntity and the group and link
 * indices, invoke emits a single pair of a SpannedToolTipVO and an Integer.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface RequestToolTipUseCase extends UseCase {
    @NotNull
    Single<Pair<SpannedToolTipVO, Integer>> invoke(
            @NotNull LinkGroupEntity widget, int linkGroupIndex, int linkIndex);
}
