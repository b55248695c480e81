/*
 * Gives callers the update and subscribe use cases for the bottom nudge through one
 * BottomNudgeUseCaseProvider; both are passed in at construction and handed back unchanged on
 * every access.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase

class BottomNudgeUseCaseProviderImpl(
    override val updateBottomNudgeUseCase: UpdateBottomNudgeUseCase,
    override val subscribeBottomNudgeUseCase: SubscribeBottomNudgeUseCase
) : BottomNudgeUseCaseProvider
