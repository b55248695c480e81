/*
 * Emits true at once when the device user's login flag is set. Otherwise it resets the
 * subscription count badge to zero and emits false.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository

import io.reactivex.rxjava3.core.Single

class CheckIfSubscribeNotificationUseCaseImpl(
        private val homeSectionRepository: HomeSectionRepository,
        private val deviceUser: DeviceUser
) : CheckIfSubscribeNotificationUseCase {

    override fun invoke(): Single<Boolean> {
        return when {
            deviceUser.isCoupangLogin -> {
                Single.just(true)
            }
            else -> {
                // This reset runs when invoke is called, not when the Single is subscribed,
                // because Single.just wraps a value that is already computed.
                homeSectionRepository.handleSubscriptionCountBadge(0)
                Single.just(false)
            }
        }
    }
}
