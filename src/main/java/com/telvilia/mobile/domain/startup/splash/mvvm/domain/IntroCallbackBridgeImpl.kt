/*
 * Turns intro callbacks into IntroResponse events on an emitter supplied through
 * setIntroCallBackEventEmitter. Before an emitter is set, or after it is set to null, every event
 * is silently dropped. On success it first updates the messaging token, ad info, install or update
 * info, time deviation and theme, then maps the server's update flag to a response.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.domain.intro.common.dto.IntroVO
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.AppStartInfoRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository
import io.reactivex.rxjava3.core.ObservableEmitter

class IntroCallbackBridgeImpl(
    private val appExecuteType: AppExecuteType,
    private val introInteractor: IntroInteractor,
    private val messagingTokenUpdater: MessagingTokenUpdater,
    private val appStartInfoRepository: AppStartInfoRepository,
    private val splashThemeRepository: SplashThemeRepository
) : IntroCallbackBridge {

    /**
     * Nullable and replaceable at any time; each callback sends to whichever emitter is current.
     */
    private var introEmitter: ObservableEmitter<LoadIntroUseCase.IntroResponse>? = null

    override fun setIntroCallBackEventEmitter(emitter: ObservableEmitter<LoadIntroUseCase.IntroResponse>?) {
        introEmitter = emitter
    }

    override fun onErrorShowAppInitRetryDialog() {
        introEmitter?.onNext(LoadIntroUseCase.IntroResponse.ShowRetryDialog)
    }

    override fun onErrorShowMsgAndTerminateApp(message: String) {
        introEmitter?.onNext(LoadIntroUseCase.IntroResponse.ShowMsgAndTerminateApp(message))
    }

    override fun onErrorLogging(errorUrl: String?, errMsg: String?) {
        // Null values become empty strings, so Unknown always carries two non-null strings.
        introEmitter?.onNext(LoadIntroUseCase.IntroResponse.Unknown(errorUrl ?: "", errMsg ?: ""))
    }

    override fun onIntroSuccess(introVO: IntroVO) {
        val themeInfo = introVO.themeInfo
        val serviceInfo = introVO.serviceInfo
        val currentDate = serviceInfo.getCurrentDate()
        val updateFlag = serviceInfo.getUpdateFlag()

        // These updates all run before any response is emitted, so a subscriber sees Success only
        // after they have been applied.
        messagingTokenUpdater.update()

        introInteractor.updateAdInfo()
        appStartInfoRepository.setInstallOrUpdateInfo(appExecuteType)
        appStartInfoRepository.setTimeDeviation(currentDate)

        // themeInfo must be non-null here; if it is null, a NullPointerException is thrown before
        // any response is emitted.
        splashThemeRepository.updateTheme(themeInfo!!)

        // Flags are matched case-insensitively: null, empty or "none" gives Success, "Optional"
        // gives the optional update dialog, "FORCED" gives the forced one, and anything else gives
        // Unknown with "Invalid updateFlag".
        val response = if (updateFlag.isNullOrEmpty()) {
            LoadIntroUseCase.IntroResponse.Success
        } else when {
            updateFlag.equals("NONE", ignoreCase = true) -> {
                LoadIntroUseCase.IntroResponse.Success
            }

            updateFlag.equals("OPTIONAL", ignoreCase = true) -> {
                LoadIntroUseCase.IntroResponse.ShowOptionalUpdateDialog
            }

            updateFlag.equals("FORCED", ignoreCase = true) -> {
                LoadIntroUseCase.IntroResponse.ShowForcedUpdateDialog
            }

            else -> LoadIntroUseCase.IntroResponse.Unknown("", "Invalid updateFlag")
        }

        introEmitter?.onNext(response)
    }
}
