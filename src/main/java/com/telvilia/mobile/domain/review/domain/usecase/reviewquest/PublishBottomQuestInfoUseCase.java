/*
 * Declares an invoke action that accepts a non-null ReviewProfileQuestVO and returns nothing.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO;

import org.jetbrains.annotations.NotNull;

public interface PublishBottomQuestInfoUseCase {

    void invoke(@NotNull ReviewProfileQuestVO param);
}
