/*
 * Declares the use case that updates a promotion nudge by id with a duration and a flag for
 * user-intended suppression, completing without a value.
 */
package com.telvilia.mobile.domain.home.common.splash.usecase

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

interface UpdatePromotionNudgeUseCase : CompletableUseCase<UpdatePromotionNudgeUseCase.Param> {

    operator fun invoke(param: Param): Completable

    data class Param(val nudgeId: String, val duration: Int, val userIntendedSuppress: Boolean)
}
