/*
 * Wraps the repository call that turns automatic easy login on or off in a Completable. The update
 * runs only on subscription, and any exception it throws is delivered as an error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import io.reactivex.rxjava3.core.Completable

internal class UpdateAutoEasyLoginUseCaseImpl(
    private val easyAuthRepository: EasyAuthRepository,
) : UpdateAutoEasyLoginUseCase {
    override fun invoke(isEnabled: Boolean): Completable =
        Completable.fromAction { easyAuthRepository.updateAutoLoginEnabled(isEnabled) }
}
