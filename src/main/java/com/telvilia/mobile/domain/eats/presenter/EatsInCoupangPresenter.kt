/*
 * Presenter for the eats activity view that passes page and button events to EatsInCoupangLogger
 * and uses a lite-configuration request to decide how the install popup is shown. The logging
 * methods each make one logger call. checkInstallPopup adds its subscription to the disposables
 * container. unbindView calls that container's a() only after the base class has unbound the view.
 */
package com.telvilia.mobile.domain.eats.presenter

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.eats.domain.usecase.RequestLiteConfigurationUseCase
import com.telvilia.mobile.domain.eats.logger.EatsInCoupangLogger
import com.telvilia.mobile.domain.eats.view.EatsInCoupangActivityView
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EatsInCoupangPresenter(
    private val eatsInCoupangLogger: EatsInCoupangLogger,
    private val memberInfoCache: MemberInfoCache,
    private val schedulersProvider: SchedulersProvider,
    private val requestLiteConfigurationUseCase: RequestLiteConfigurationUseCase
) : MvpBasePresenter<EatsInCoupangActivityView>() {

    /**
     * Holds each subscription started by checkInstallPopup, so repeated calls add more entries to
     * this one container.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each logging method below makes exactly one EatsInCoupangLogger call, passes its arguments
     * unchanged and never touches the view.
     */
    fun logButtonClick(button: String) {
        eatsInCoupangLogger.logContinuePopupClick(button)
    }

    fun logPageWithReferrer(pageName: String, referrer: String?) {
        eatsInCoupangLogger.logBackInHeaderClick(pageName, referrer)
    }

    fun logPageStart(pageName: String) {
        eatsInCoupangLogger.logCancelExitPopupClick(pageName)
    }

    fun logPageEnd(pageName: String) {
        eatsInCoupangLogger.logCloseHeaderClick(pageName)
    }

    fun logPageAction(pageName: String) {
        eatsInCoupangLogger.logConfirmExitPopupClick(pageName)
    }

    fun logPageScroll(pageName: String) {
        eatsInCoupangLogger.logTitleHeaderClick(pageName)
    }

    fun logPageError(pageName: String) {
        eatsInCoupangLogger.logExitPopupImpression(pageName)
    }

    fun logPageClose() {
        eatsInCoupangLogger.logLoyaltyRegisterComplete()
    }

    fun logPhonePrefix() {
        // Only the first five characters of the phone number are logged
        val phonePrefix = memberInfoCache.phoneNumber?.take(5)
        // A missing phone number yields null, and a number shorter than five characters passes
        // through whole, so "0101" is logged as "0101".
        eatsInCoupangLogger.logContinuePopupImpression(phonePrefix)
    }

    /**
     * The popup is shown whichever callback fires, with hasDeepLink forwarded unchanged each time.
     * The first callback passes internationalUser, reading null as false. The other two callbacks
     * both pass false.
     */
    fun checkInstallPopup(hasDeepLink: Boolean) {
        disposables.add(requestLiteConfigurationUseCase.execute()
            .v(schedulersProvider.io())
            .o(schedulersProvider.ui())
            .subscribe(
                { liteConfiguration: LiteConfigurationVO ->
                    getView().showInstallPopup(liteConfiguration.internationalUser ?: false, hasDeepLink)
                },
                { getView().showInstallPopup(false, hasDeepLink) },
                { getView().showInstallPopup(false, hasDeepLink) }
            )
        )
    }

    override fun unbindView() {
        super.unbindView()
        disposables.a()
    }
}
