/*
 * Drives a product-detail handlebar screen: it asks the use-case provider for landing data, reacts
 * to each outcome and publishes what the view needs through read-only LiveData getters. Landing
 * results go through landingObserver, which writes a ProductDetail into the shared model, caches
 * its logging object and asks the use cases to rebuild the item list. updateObserver then posts
 * that list to listLive. updateLanding and load repeat the same apply, cache and update steps for
 * later requests. Setting binder binds this model, and onCleared sets a flag that stops
 * postQueryData and unbinds the binder.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.defaultHandleBarItems
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.ViewModelBinder
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewstate.RetryData
import com.telvilia.mobile.domain.sdp.business.handlebar.util.applyProductDetail
import com.telvilia.mobile.domain.sdp.business.handlebar.util.errorDataHandler
import com.telvilia.mobile.domain.sdp.business.handlebar.util.findSharedModel
import com.telvilia.mobile.domain.sdp.business.handlebar.util.orDefault
import com.telvilia.mobile.domain.sdp.business.handlebar.util.toLoggableUrl
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.emit
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * statusProvider may be null; it is passed unchanged to every applyProductDetail call, and
 * schedulers only supplies the main thread used in observeLoginState.
 */
class HandleBarViewModel(
    private val useCases: HandlebarUseCaseProvider,
    private val productDetailUseCase: GetProductDetailUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    override val schedulers: SchedulerProvider = SchedulerProvider(),
    private val statusProvider: StatusProvider? = null
) : AutoDisposeViewModel() {
    private val headerLive = MutableLiveData<Any?>()
    private val subtitleLive = MutableLiveData<Any?>()
    private val priceLive = MutableLiveData<Any?>()
    private val urlLive = MutableLiveData<String?>()
    private val loginStateLive = MutableLiveData<Boolean>()
    private val userStateLive = MutableLiveData<Any?>()
    private val optionsLive = MutableLiveData<Any?>()
    private val listLive = MutableLiveData<Any?>()
    /**
     * Starts as false so observers see a defined loading state before showLoading is ever called.
     */
    private val loadingLive = MutableLiveData(false)
    private val indexLive = MutableLiveData<Int>()
    private val snackBarLive = MutableLiveData<SnackBarParamVO?>()
    private val actionLive = MutableLiveData<ActionInfo?>()
    /**
     * Retry requests are one-shot events, exposed only through the read-only retryLive alias.
     */
    private val retryEvent = SingleLiveEvent<RetryData>()
    private val retryLive: LiveData<RetryData> = retryEvent
    private val snackBarEvent = SingleLiveEvent<SnackbarVO>()
    private val snackBarEventLive: LiveData<SnackbarVO> = snackBarEvent
    private val voidEventLive = MutableLiveData<VoidEvent>()

    /** Items held by the shared model for the current query, or the default items. */
    @Suppress("UNCHECKED_CAST")
    private val listProvider: () -> List<CommonListEntity> = {
        findSharedModel()?.findLiveData(useCases.query().dataKey)?.value as List<CommonListEntity>?
            ?: defaultHandleBarItems()
    }

    /**
     * Its callbacks are called directly by loadLanding's subscriber rather than by subscribing it
     * to a Single, so onSubscribe does nothing. onSuccess branches on the runtime type of the
     * result. A ProductDetail is applied and then turned into a list. A Throwable delivered as a
     * value is handled like an error. A List is filtered down to its CommonListEntity elements,
     * and anything else falls back to listProvider's items.
     */
    private val landingObserver by lazy {
        object : SingleObserver<Any> {
            override fun onSuccess(it: Any) {
                when (it) {
                    is ProductDetail -> {
                        findSharedModel()?.applyProductDetail(it, useCases.query().dataKey, statusProvider)
                        storeLogging(it)
                        useCases.update(it).to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                            .subscribe(updateObserver)
                    }
                    is Throwable -> {
                        useCases.landing(it)
                        voidEventLive.postValue(VoidEvent())
                    }
                    is List<*> ->
                        useCases.update(
                            it.mapNotNull { entity -> entity as? CommonListEntity }.toList(),
                            true
                        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(updateObserver)
                    else ->
                        useCases.update(
                            listProvider.invoke(),
                            true
                        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(updateObserver)
                }
                // Logging is re-sent after every non-Throwable result, including the List and
                // fallback branches.
                when (it is Throwable) {
                    true -> Unit
                    else -> resendLogging()
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            /**
             * Does the same as the Throwable branch of onSuccess: it reports the error to the
             * landing use case and posts a VoidEvent.
             */
            override fun onError(e: Throwable) {
                useCases.landing(e)
                voidEventLive.postValue(VoidEvent())
            }
        }
    }

    /**
     * Shared by every update path; postValue lets results arrive from any thread, and errors are
     * handed back to the update use case.
     */
    private val updateObserver by lazy {
        object : SingleObserver<List<CommonListEntity>> {
            override fun onSuccess(it: List<CommonListEntity>) {
                listLive.postValue(it)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                useCases.update(e)
            }
        }
    }

    /**
     * Fallback for findLogging on non-PAC pages; storeLogging overwrites it, possibly with null.
     */
    private var cachedLogging: LoggingVO? = null
    private var cleared = false
    /**
     * Set only by loadLanding; it decides which logging object findLogging returns.
     */
    private var isPacPage = false

    /**
     * Binds the new binder on assignment; assigning null just clears the field, and onUnbind is
     * only called from onCleared.
     */
    var binder: ViewModelBinder? = null
        set(value) {
            field = value
            value?.also { it.onBindViewModel(this) }
        }

    var isEnabled = false

    /**
     * PAC pages read pacHandleBarLogging with no fallback. Other pages prefer the shared model's
     * handleBarLogging and then cachedLogging.
     */
    private fun findLogging(): LoggingVO? = when (isPacPage) {
        true -> findSharedModel()?.dataStore?.property?.itemDetail?.pacHandleBarLogging
        false -> findSharedModel()?.dataStore?.property?.itemDetail?.handleBarLogging ?: cachedLogging
    }

    /**
     * The sent flag is reset to false before sending so the same logging object is sent again.
     */
    private fun resendLogging() {
        findLogging()?.apply {
            setLogSent(false)
            ComponentLogFacade.sendLog(this)
        }
    }

    /**
     * Retries are offered only when the exception allows it, and an action goes to the config's
     * error handler only if one exists. The exception is always logged. For example, a null code
     * and a null message produce "ErrorCode : 0" and "Error Message : Null".
     */
    private fun handleFailure(it: ProductDetailFailException, param: HandleBarInitParam) {
        if (it.retry) {
            retryEvent.emit(RetryData(it.message, param))
        }
        it.action?.let { action -> param.config.errorDataHandler()?.handle(action) }
        crashlyticsWrapper.logException(
            Exception(
                "Request ProductDetail Failed : ErrorCode : " + it.code.orDefault("0") +
                    ", Url: " + it.url.toLoggableUrl() +
                    ", Error Message : " + it.message.orDefault("Null")
            )
        )
    }

    private fun storeLogging(it: ProductDetail) {
        cachedLogging = it.properties
            ?.itemDetail
            ?.handleBarLogging
    }

    /**
     * isPacPage needs an exact match of pageName. On failure, handleFailure runs before
     * landingObserver.onError, so retry and handler processing come ahead of the landing error
     * handling and the VoidEvent.
     */
    fun loadLanding(initParam: HandleBarInitParam) {
        isPacPage = "PAGE_PAC_HANDLEBAR" == initParam.config.pageName
        useCases.landing(initParam, listProvider)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { landingObserver.onSuccess(it) },
                {
                    (it as? ProductDetailFailException)?.also { failure -> handleFailure(failure, initParam) }
                    landingObserver.onError(it)
                }
            )
    }

    fun logImpression() {
        findLogging()?.apply { ComponentLogFacade.logImpression(this) }
    }

    fun postUrl(url: String?) { urlLive.postValue(url) }

    fun postAction(actionInfo: ActionInfo) { actionLive.postValue(actionInfo) }

    /**
     * Follows the ProductDetail branch of landingObserver but does not resend logging; a failed
     * refresh goes only to the update use case's error handler.
     */
    fun updateLanding(key: String?, path: String? = null) {
        useCases.refresh(key, path)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { detail: ProductDetail ->
                    findSharedModel()?.applyProductDetail(detail, useCasesProvider.query().dataKey, statusProvider)
                    storeLogging(detail)
                    useCasesProvider.update(detail).subscribe(updateObserver)
                },
                { useCasesProvider.update(it) }
            )
    }

    /**
     * Does nothing once the ViewModel is cleared. Header, subtitle and price are posted
     * asynchronously. Options are set synchronously, so this must run on the main thread, and
     * observers can see the options before the other three values.
     */
    fun postQueryData() {
        if (cleared) return
        useCases.query().also {
            headerLive.postValue(it.header)
            subtitleLive.postValue(it.subtitle)
            priceLive.postValue(it.price)
            optionsLive.setValue(it.options)
        }
    }

    fun init(param: HandleBarInitParam) { loadLanding(param) }

    fun postIndex(index: Int) { indexLive.postValue(index) }

    fun postSnackBar(snackBar: SnackBarParamVO?) { snackBarLive.postValue(snackBar) }

    fun postSnackBarEvent(snackBar: SnackbarVO) { snackBarEvent.postValue(snackBar) }

    /**
     * A null key is ignored. The request is a POST carrying the shared model's query and
     * bundleInfo; the query falls back to an empty one when the shared model or its store is
     * absent. A success is applied like in updateLanding.
     */
    fun load(key: String?) {
        if (key == null) return
        val query = findSharedModel()?.dataStore?.query ?: ""
        val bundleInfo = findSharedModel()?.dataStore?.property?.itemDetail?.bundleInfo
        productDetailUseCase(key, method = HttpMethod.POST, bundleInfo = bundleInfo, query = query)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    findSharedModel()?.applyProductDetail(result, useCasesProvider.query().dataKey, statusProvider)
                    storeLogging(result)
                    useCasesProvider.update(result).subscribe(updateObserver)
                },
                { throwable -> useCasesProvider.update(throwable) }
            )
    }

    /**
     * Setting cleared stops postQueryData from posting after this point.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
        binder?.also { it.onUnbind(this) }
    }

    /**
     * The result is switched to the main thread because both LiveData are written with setValue. A
     * logged-out result clears the user state before the subscriber runs. The login state is
     * written only when it changes, and errors are ignored.
     */
    fun observeLoginState() {
        useCases.login()
            .observeOn(schedulers.mainThread)
            .doOnSuccess { if (it.not()) userStateLiveData.setValue(null) }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { isLogin ->
                    if (loginStateLive.getValue() != isLogin) loginStateLive.setValue(isLogin)
                },
                { }
            )
    }

    /**
     * Clears the metadata in both the update use case and the shared data store so they stay in
     * step.
     */
    fun clearMetaData() {
        useCases.update.updateMetaData("")
        findSharedModel()?.dataStore?.updateMetaData("")
    }

    fun showLoading() { loadingLive.postValue(true) }

    val optionsLiveData: LiveData<Any?>
        get() = optionsLive

    val loadingLiveData: LiveData<Boolean>
        get() = loadingLive

    val listLiveData: LiveData<Any?>
        get() = listLive

    val headerLiveData: LiveData<Any?>
        get() = headerLive

    val actionLiveData: LiveData<ActionInfo?>
        get() = actionLive

    val snackBarLiveData: LiveData<SnackBarParamVO?>
        get() = snackBarLive

    val retryLiveData: LiveData<RetryData>
        get() = retryLive

    val voidEventLiveData: LiveData<VoidEvent>
        get() = voidEventLive

    val indexLiveData: LiveData<Int>
        get() = indexLive

    val loginStateLiveData: LiveData<Boolean>
        get() = loginStateLive

    /**
     * Exposed as mutable, and observeLoginState writes to it through this getter.
     */
    val userStateLiveData: MutableLiveData<Any?>
        get() = userStateLive

    val priceLiveData: LiveData<Any?>
        get() = priceLive

    val subtitleLiveData: LiveData<Any?>
        get() = subtitleLive

    val urlLiveData: LiveData<String?>
        get() = urlLive

    val snackBarEventLiveData: LiveData<SnackbarVO>
        get() = snackBarEventLive

    /**
     * Returns the same instance as useCases, which updateLanding and load reach through this
     * getter.
     */
    val useCasesProvider: HandlebarUseCaseProvider
        get() = useCases
}
