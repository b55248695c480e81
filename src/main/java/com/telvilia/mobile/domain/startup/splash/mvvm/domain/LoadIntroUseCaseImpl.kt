/*
 * Turns the intro interactor's callback flow into an Observable of intro responses. The interactor
 * is set up once, at construction, with the latency logger's tti logger. Each subscription hands
 * its emitter to the callback bridge and then starts a request, so the emitter is in place before
 * any callback can fire. When the stream ends or is disposed, the interactor is stopped and the
 * bridge's emitter is cleared.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.module.CachedABTestSharedPref
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger

import io.reactivex.rxjava3.core.Observable

class LoadIntroUseCaseImpl constructor(
    private val interactor: IntroInteractor,
    private val latencyLogger: LatencyLogger,
    private val callbackBridge: IntroCallbackBridge,
    private val repository: LoadIntroRepository,
    private val abTestPref: CachedABTestSharedPref
) :
    LoadIntroUseCase {
    init {
        interactor.initIntroInteractor(latencyLogger.ttiLogger)
    }

    override fun invoke(params: LoadIntroUseCase.IntroRequest): Observable<LoadIntroUseCase.IntroResponse> {
        return Observable.create<LoadIntroUseCase.IntroResponse> { eventEmitter ->
            callbackBridge.setIntroCallBackEventEmitter(eventEmitter)
            // includeGAID picks the request that also passes repository.introApiData and the tti
            // logger; otherwise only the bridge is given.
            if (params.includeGAID) {
                interactor.requestIntroInfo(repository.introApiData, callbackBridge, latencyLogger.ttiLogger)
            } else {
                interactor.requestIntroInfoWithoutGAId(callbackBridge)
            }
        }.doFinally {
            // doFinally runs on completion, error or disposal, so the interactor is stopped and
            // the emitter detached on every exit path.
            interactor.stopIntroInteractor()
            callbackBridge.setIntroCallBackEventEmitter(null)
        }
    }
}
