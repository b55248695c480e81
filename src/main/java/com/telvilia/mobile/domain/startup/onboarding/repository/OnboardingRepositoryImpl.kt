/*
 * Loads onboarding content from the data source, rejects it when no pages are present, and keeps
 * it in memory for later calls. It also saves the received onboarding type through the
 * availability checker. Display state is passed straight to the checker.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository

import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker
import com.telvilia.mobile.domain.startup.onboarding.datasource.ApiError
import com.telvilia.mobile.domain.startup.onboarding.model.OnboardingDataVO

import io.reactivex.rxjava3.core.Single

class OnboardingRepositoryImpl(
    private val availabilityChecker: OnboardingAvailabilityChecker,
    private val dataSource: OnboardingDataSource
) : OnboardingRepository {

    private fun saveOnboardingType(onboardingType: String) {
        availabilityChecker.setOnboardingType(onboardingType)
    }

    /**
     * Set only after a validated load, so a failed load leaves it null and the next call fetches
     * again.
     */
    private var cachedOnboardingData: OnboardingDataVO? = null
    private fun checkDataAvailable(onboardingData: OnboardingDataVO): OnboardingDataVO {
        // Fails when the group list is null or empty, or when the first group has null or empty
        // pages.
        if (onboardingData.pageGroups?.getOrNull(0)?.pages.isNullOrEmpty()) {
            throw ApiError.DataNotAvailable("No data received")
        }
        return onboardingData
    }

    /**
     * Returns the cached value at once when present; otherwise each subscription fetches again
     * until one load succeeds.
     */
    override fun getOnboardingData(): Single<OnboardingDataVO> {
        val cached = cachedOnboardingData
        if (cached != null) {
            return Single.just(cached)
        }
        return dataSource.getOnboardingData().map { onboardingData ->
            val checked = checkDataAvailable(onboardingData)
            cachedOnboardingData = checked
            // A null type leaves the previously saved type unchanged.
            checked.onboardingType?.let { onboardingType -> saveOnboardingType(onboardingType) }
            checked
        }
    }

    override fun needToDisplayOnboarding(): Boolean {
        return availabilityChecker.needToDisplayOnboarding()
    }

    override fun setOnboardingDisplayed() {
        availabilityChecker.setOnboardingDisplayed()
    }

}
