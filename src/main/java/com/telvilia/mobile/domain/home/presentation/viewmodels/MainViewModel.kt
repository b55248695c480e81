/*
 * Connects the main screen to the home use cases, turning launch flags, intents and language
 * choices into observable screen state. Calls from the screen go through the injected use cases,
 * and the Rx streams they return are bound to scopeProvider so they end with the view model.
 * Results come back through two LiveData fields: fragmentState tells which screen to show, and
 * intentEvents carries one-shot intent data. homeDataStore holds shared landing and scheme values
 * that other home code reads. Home list loads cancel the one before them, so only the latest
 * request reports success or failure.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.domain.PreBuildGsonTypeAdapterUseCase
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.ImagePreloadTask
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreloadSduiJsonUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestIntentUseCase
import com.telvilia.mobile.domain.home.domain.usecase.SubscribeIntentUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateHomeListStateUseCase
import com.telvilia.mobile.domain.home.dto.IntentData
import com.telvilia.mobile.domain.home.dto.homelist.Request
import com.telvilia.mobile.domain.home.presentation.viewstate.FragmentState
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

/**
 * Hilt supplies every dependency, and AutoDisposeViewModel supplies scopeProvider and schedulers,
 * which each Rx chain in this class relies on.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val manageMainStateUseCase: ManageMainStateUseCase,
    private val requestIntentUseCase: RequestIntentUseCase,
    private val subscribeIntentUseCase: SubscribeIntentUseCase,
    private val requestHomeListUseCase: RequestHomeListUseCase,
    private val updateHomeListStateUseCase: UpdateHomeListStateUseCase,
    private val updateLanguageUseCase: UpdateSelectedLanguageUseCase,
    private val preBuildGsonTypeAdapterUseCase: PreBuildGsonTypeAdapterUseCase,
    private val ttiLoggerProvider: TTILoggerProvider,
    private val homeDataStore: HomeDataStore,
    private val pushBehavior: PushBehavior,
    private val notificationAppStateHandler: NotificationAppStateHandler,
    private val imagePreloadTask: ImagePreloadTask,
    private val crashlytics: CrashlyticsWrapper,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val applicationCodeDataSource:ApplicationCodeDataSource,
    private val loadIntroRepository: LoadIntroRepository,
    private val appLaunchLogger: AppLaunchLogger,
    private val preloadSduiJsonUseCase: PreloadSduiJsonUseCase,
) : AutoDisposeViewModel() {

    /**
     * Keeps the home list subscription in flight so that a newer requestHomeList call can dispose
     * it before starting its own.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Set only from handleMainState, with postValue, so observers see one of the FragmentState
     * cases chosen there.
     */
    private val _fragmentState = MutableLiveData<FragmentState>()
    val fragmentState: LiveData<FragmentState> get() = _fragmentState

    /**
     * Each value is wrapped in Event, so an observer can tell a fresh intent from one it has
     * already handled after it subscribes again.
     */
    private val _intentEvents = MutableLiveData<Event<IntentData>>()
    val intentEvents: LiveData<Event<IntentData>> get() = _intentEvents

    /**
     * The intent stream is subscribed once, at construction, and stays open until the scope ends.
     * The value is assigned directly rather than posted, so emissions must arrive on the main
     * thread.
     */
    init {
        subscribeIntentUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                { _intentEvents.value = Event(it) },
                { crashlytics.logException(it) }
            )
    }

    /**
     * The two startup points bracket the C1 image preload in the launch log. On failure only the
     * exception is logged, and no end point is written.
     */
    private fun preloadHomeC1Image() {
        appLaunchLogger.appendStartupPoint("preloadHomeC1ImageStart")

        // The preload runs on the computation scheduler, so it does not block the thread that
        // called handleMainState.
        imagePreloadTask
            .preload("C1")
            .subscribeOn(schedulers.computation())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                {
                    appLaunchLogger.appendStartupPoint("preloadHomeC1ImageEnd")
                },
                {
                    crashlytics.logException(it)
                }
            )
    }

    /**
     * Errors from the intent use case are sent to Crashlytics and never reach the screen.
     */
    fun handleIntent(intent: IntentData) {
        requestIntentUseCase(intent)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                { onIntentHandled() },
                { crashlytics.logException(it) }
            )
    }

    private fun onIntentHandled() {
    }

    /**
     * Both values are written as given, nulls included, so a null clears any earlier landing
     * source or query.
     */
    fun setAppLanding(landingSrc: String?, landingQuery: String?) {
        homeDataStore.appLandingSrc = landingSrc
        homeDataStore.appLandingQuery = landingQuery
    }

    fun updateSchemeChannel(schemeChannel: String?) {
        homeDataStore.appSchemeChannel = schemeChannel
    }

    /**
     * The app language is applied at once, before the use case stores the choice. If storing
     * fails, the error is only logged through L.d, so the applied language stays in place.
     */
    fun changeLanguage(selectedLang: String) {
        localeBehaviorProvider.getLocaleBehavior().applyAppLanguage(selectedLang)
        updateLanguageUseCase(selectedLang)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                onLanguageUpdated()
            },{
                L.d(it::class.java.simpleName,it)
            })
    }

    private fun onLanguageUpdated() {
    }

    /**
     * Push setting uploads are stopped before super.onCleared(), which lets AutoDisposeViewModel
     * end its scope.
     */
    override fun onCleared() {
        pushBehavior.stopSendingAllPushSettingsToServer()
        super.onCleared()
    }

    fun onCreate() {
        startNotifications()
    }

    private fun startNotifications() {
        notificationAppStateHandler.start()
    }

    /**
     * prepare runs before the old subscription is disposed and the new one starts, so state is
     * reset even when a load is replaced.
     */
    fun requestHomeList(request: Request) {
        updateHomeListStateUseCase.prepare(request)

        // Disposing the earlier load keeps a late result from an older request from overwriting
        // the newer one.
        requestDisposable?.dispose()
        // forceReload is true when either flag is set. For example, isFirstLoad = true and isForce
        // = false give true. A latency interactor is built only when request.latency is not null.
        requestDisposable = requestHomeListUseCase(
            RequestHomeListUseCase.Params(
                forceReload = request.isFirstLoad or request.isForce,
                isNext = request.isNextLoad,
                latencyInteractor = request.latency?.run { createLatencyInteractor(this) },
                listener = { vo -> deliverHomeListResponse(request, vo) }
            )
        )
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                {
                    updateHomeListStateUseCase.deliverSuccess(it.data)
                },
                {
                    updateHomeListStateUseCase.deliverError(it)
                }
            )
    }

    /**
     * Called by the use case through the listener, before the subscription's success callback. The
     * raw response is passed on together with the request that produced it.
     */
    private fun deliverHomeListResponse(param: Request, response: DealListVO) {
        updateHomeListStateUseCase.deliverRawResponse(param, response)
    }

    /**
     * A null or empty latencyKey selects the constructor without a key, set up with
     * initTTILogger(). Any other key is passed to the constructor, and the logger is set up with
     * initTTILogger(true).
     */
    private fun createLatencyInteractor(latency: Request.LatencyInfo): LatencyInteractor {
        val latencyInteractor: LatencyTrackerInteractor = if (latency.latencyKey.isNullOrEmpty()) {
            LatencyTrackerInteractor(latency.pageName, ttiLoggerProvider).apply { initTTILogger() }
        } else {
            LatencyTrackerInteractor(latency.pageName, latency.latencyKey, ttiLoggerProvider).apply {
                initTTILogger(true)
            }
        }
        return latencyInteractor
    }

    /**
     * invokeByRx can return null, and then the safe-call chain never subscribes. Errors are
     * dropped in the empty handler.
     */
    fun preBuildGsonTypeAdapter() {
        preBuildGsonTypeAdapterUseCase.invokeByRx(JsonDealList::class.java)
            ?.subscribeOn(schedulers.computation())
            ?.to(AutoDispose.autoDisposable(scopeProvider))
            ?.subscribe({
                onPreBuildGsonTypeAdapterDone()
            }, {

            })
    }

    private fun onPreBuildGsonTypeAdapterDone() {
    }

    /**
     * Follows the same pattern as preBuildGsonTypeAdapter: nothing runs on a null result, work
     * runs on the computation scheduler, and errors are ignored.
     */
    fun preLoadSduiJson() {
        preloadSduiJsonUseCase.invoke(JsonDealList::class.java)
            ?.subscribeOn(schedulers.computation())
            ?.to(AutoDispose.autoDisposable(scopeProvider))
            ?.subscribe({
                onPreLoadSduiJsonDone()
            }, {

            })
    }

    private fun onPreLoadSduiJsonDone() {
    }

    /**
     * isFromAppInit is not part of the use case request. It is only passed into the HomeFragment
     * state.
     */
    fun handleMainState(
        isSkipUpdate: Boolean,
        isSkipIntro: Boolean,
        isReload2: Boolean,
        isFromAppInit: Boolean,
        isFromOriginActivity: Boolean
    ) {
        val request = ManageMainStateUseCase.Request(
            isSkipUpdate,
            isSkipIntro,
            isReload2,
            isFromOriginActivity
        )
        manageMainStateUseCase(request)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                {
                    // Each response posts exactly one FragmentState. postValue lets the result
                    // arrive on any thread, but if several are posted quickly, observers may see
                    // only the last.
                    when (it) {
                        is ManageMainStateUseCase.Response.StartSplash -> {
                            _fragmentState.postValue(FragmentState.SplashFragment)
                        }
                        is ManageMainStateUseCase.Response.ChangeLanguage -> {
                            // The new language is applied before AppRestart is posted, so the
                            // restarted screens read the updated locale.
                            changeLanguage(it.language.languageTag)
                            _fragmentState.postValue(FragmentState.AppRestart)
                        }
                        is ManageMainStateUseCase.Response.StartHome -> {
                            // The image preload starts before the home state is posted, which
                            // gives it a head start on the home screen.
                            preloadHomeC1Image()
                            _fragmentState.postValue(FragmentState.HomeFragment(it.section, it.isReload2, isFromAppInit))
                        }
                        is ManageMainStateUseCase.Response.StartLocaleSelection -> {
                            _fragmentState.postValue(FragmentState.LocaleSelectionFragment)
                        }
                    }
                    // The tag is built from the response class's simple name. For example,
                    // StartHome gives "goto_StartHome". It is submitted only on success.
                    appLaunchLogger.submitWithSourceTag("goto_${it::class.java.simpleName}")
                },
                {
                    crashlytics.logException(it)
                }
            )
    }

    /**
     * The when has no else branch, so a user in none of these test variants triggers no prefetch.
     */
    fun prefetchIntroApis(referrer: String) {
        when {
            CommonABTestMap.isIntroPrefetchAlwaysVariantA() || CommonABTestMap.isIntroPrefetchAlwaysVariantB() ->
                loadIntroRepository.prefetchIntroApis(referrer)
            // These variants prefetch only when no previous app version is recorded
            CommonABTestMap.isIntroPrefetchFirstRunVariantA() || CommonABTestMap.isIntroPrefetchFirstRunVariantB() ->
                if (StringUtil.isEmpty(AppInfoSharedPref.getAppOldVersion()) ||
                    "0.0.0" == AppInfoSharedPref.getAppOldVersion()) {
                    // An old version of "0.0.0" counts the same as an empty one, so either value
                    // triggers the prefetch.
                    loadIntroRepository.prefetchIntroApis(referrer)
                }
        }
    }

}
