/*
 * Runs a dormant-account reactivation through the repository and wraps the result in a Response.
 * On success it stores the returned login object, syncs login status and fires an optional
 * callback. Nothing runs until the Single is subscribed.
 */
package com.telvilia.mobile.platform.member.biz.core.login.domain

import com.telvilia.mobile.platform.member.biz.core.login.data.LoginStatusSynchronizer
import com.telvilia.mobile.platform.member.biz.core.login.data.MemberInformationRepository
import com.telvilia.mobile.platform.member.biz.core.login.data.ReactivateDormantRepository
import io.reactivex.rxjava3.core.Single

class ReactivateDormantUseCaseImpl(
    private val reactivateDormantRepository: ReactivateDormantRepository,
    private val accountRepository: MemberInformationRepository,
    private val loginStatusSynchronizer: LoginStatusSynchronizer,
    private val onComplete: (() -> Unit)?,
) : ReactivateDormantUseCase {

    override fun invoke(params: ReactivateDormantUseCase.Request): Single<ReactivateDormantUseCase.Response> =
        reactivateDormantRepository.reactivate(params.param)
            .map { ReactivateDormantUseCase.Response(it) }
            .doOnSuccess {
                accountRepository.save(
                    it.data.getMemberLoginVO(),
                )
                loginStatusSynchronizer.sync()
                onComplete?.invoke()
            }
}
