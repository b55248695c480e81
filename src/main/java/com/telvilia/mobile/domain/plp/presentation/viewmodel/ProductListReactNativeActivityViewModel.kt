/*
 * Backs a product list screen whose landing data, add-to-cart results, filter bar and share
 * dialogs are driven from here. Landing data comes from a lazily built use case, and results or
 * failures are posted into a LiveData for the screen to observe. Add-to-cart results are relayed
 * from a result channel into view state. A share request parses JSON, asks the marketing share use
 * case what to do, and then opens a dialog or a popup web view. The popup's answer returns through
 * onPopupWebViewShareWithOptionResult, which reuses the shareInfo and affiliateMarketing stored by
 * openShareDialog.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.isValidUrl
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.usecase.RNLandingResponse
import com.telvilia.mobile.domain.plp.presentation.usecase.RNLandingUseCase
import com.telvilia.mobile.domain.plp.presentation.usecase.RNLandingUseCaseImpl
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Every Rx subscription here is bound to scopeProvider() through AutoDispose, so it is disposed
 * when the ViewModel's scope ends rather than by hand.
 */
class ProductListReactNativeActivityViewModel(
    private val addToCartUseCase: AddToCartUseCase,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    private val viewStateMapper: ProductListViewStateMapper,
    private val initializeData: InitializeData,
    private val cartDataStore: CartDataStore,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val logger: ProductListLogger,
    private val requestMarketingShare: RequestMarketingShareUseCase,
    private val router: ProductListRouter,
    private val plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val filterViewController: FilterContract.ViewController
) : AutoDisposeViewModel() {

    /**
     * Both lateinit fields must be assigned before the first loadLandingPage call, because that
     * call first reads landingUseCase, whose lazy initializer reads them; unassigned, it throws
     * UninitializedPropertyAccessException, and reassigning them afterwards does not change the
     * already built use case.
     */
    lateinit var repository: ProductRepository
    lateinit var productListUrlProvider: IProductListUrlProvider

    /**
     * Exposed only as read-only LiveData through getAddToCartLiveData, so only
     * subscribeAddToCartResult writes it.
     */
    private val addToCartLiveData = MutableLiveData<ProductListViewState>()
    private val gson by lazy { Gson() }
    private val landingUseCase: RNLandingUseCase by lazy {
        RNLandingUseCaseImpl(
            repository,
            logger,
            productListUrlProvider
        )
    }
    /**
     * Written with postValue, so loadLandingPage's callbacks can run on any thread; the getter
     * hands out the mutable type.
     */
    private val landingResponseLiveData = MutableLiveData<RNLandingResponse>()
    private val section = initializeData.sectionVO
    private val category = initializeData.categoryVO
    /**
     * Empty when there is no section or its title is null; it feeds the share text, the share
     * request and the page view log.
     */
    private val title = section?.title.orEmpty()
    /**
     * Assigned once in init with page 0 and isReload false, so every loadLandingPage call sends
     * the same request parameters.
     */
    private val urlParam: ProductListUrlProvider.Param

    /**
     * Set by openShareDialog and read back by onPopupWebViewShareWithOptionResult, which returns
     * early while it is null.
     */
    private var shareInfo: ShareInfoVO? = null
    private var affiliateMarketing: AffiliateMarketingVO? = null
    /**
     * Holds the current marketing share request so a newer openShareDialog call can dispose the
     * older one before it reaches a dialog.
     */
    private var shareDisposable: Disposable? = null

    init {
        var filter: String =
            FilterUtil.makeFilterParam(
                initializeData.categoryVO?.id.orEmpty(),
                initializeData.filters,
                initializeData.l3CategoryFilter
            )
        // With the flag on, an empty filter falls back to the retained one
        if (PlpFeatureFlag.isRetainedFilterEnabled() && filter.isEmpty()) {
            filter = getRetainedFilterParamUseCase.getRetainedFilterParam(withDefault = true)
        }
        // Built after the retained-filter fallback, so the request carries the final filter; the
        // sid is read from cartDataStore only once here, unlike getSid.
        urlParam = ProductListUrlProvider.Param(
            initializeData.sectionVO,
            null,
            cartDataStore.sid,
            null,
            filter,
            0,
            initializeData.categoryVO,
            productListPagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE,
            isReload = false
        )
    }

    /**
     * Starts from the share page URL built from the section ids, then replaces url, webUrl and
     * marketingLink with one landing URL. withOption false picks landingUrlForUnaccepted, true
     * picks landingUrl and also attaches options. If the chosen URL fails isValidUrl, the builder
     * URL stays and marketingLink stays empty.
     */
    private fun showOptionShareDialog(
        shareInfo: ShareInfoVO,
        landingUrl: String?,
        landingUrlForUnaccepted: String?,
        options: List<ShareVO.Options>?,
        withOption: Boolean,
        landingType: String?,
        shareSource: String?
    ) {
        val shareVO = ShareVO()
        shareVO.text = buildShareText(shareInfo)
        shareVO.title = title
        shareVO.description = ""
        shareVO.marketingLink = ""
        shareVO.noticeMessage = null

        plpSharePageUrlParamsBuilder.setCampaignId(
            section?.campaignId.orEmpty()
        )
        plpSharePageUrlParamsBuilder.setPromotionId(section?.promotionId)
        plpSharePageUrlParamsBuilder.setComponentId(section?.id)
        // From here on, the dialog title is the built share text rather than the section title set
        // above.
        shareVO.title = shareVO.text
        shareVO.url = plpSharePageUrlParamsBuilder.url

        if (!withOption) {
            if (landingUrlForUnaccepted.isValidUrl()) {
                shareVO.url = landingUrlForUnaccepted
                shareVO.webUrl = landingUrlForUnaccepted
                shareVO.marketingLink = landingUrlForUnaccepted
            }
        } else {
            if (landingUrl.isValidUrl()) {
                shareVO.url = landingUrl
                shareVO.webUrl = landingUrl
                shareVO.marketingLink = landingUrl
            }

            shareVO.options = options
        }
        // Keeps ShareVO's own logging value when the share info carries none.
        shareVO.logging = shareInfo.logging ?: shareVO.logging
        shareVO.landingType = landingType
        shareVO.shareSource = shareSource
        router.showShareDialog(shareVO)
    }

    /**
     * Joins prefix, section title and postfix with no separator, skipping each part that is null
     * or empty. Example: prefix "[Sale] ", title "Shoes", no postfix gives "[Sale] Shoes"; with
     * all three empty the result is "".
     */
    private fun buildShareText(shareInfo: ShareInfoVO): String {
        val requestIngredients = shareInfo.requestIngredients
        val titlePrefix = requestIngredients?.titlePrefix
        val titlePostfix = requestIngredients?.titlePostfix
        val sb = StringBuilder()
        if (!titlePrefix.isNullOrEmpty()) {
            sb.append(titlePrefix)
        }
        if (title.isNotEmpty()) {
            sb.append(title)
        }
        if (!titlePostfix.isNullOrEmpty()) {
            sb.append(titlePostfix)
        }
        return sb.toString()
    }

    /**
     * Uses the given URL only when it passes isValidUrl. Otherwise it builds the share page URL
     * from the section's campaign, promotion and component ids, with the share text as its title,
     * so null or invalid URLs still yield a shareable link.
     */
    private fun buildShareVo(
        shareInfo: ShareInfoVO,
        url: String?,
        noticeMessage: MessageDescriptionVO?
    ): ShareVO {
        val shareVO = ShareVO()
        shareVO.text = buildShareText(shareInfo)
        shareVO.title = title
        shareVO.description = ""
        shareVO.noticeMessage = noticeMessage
        if (url.isValidUrl()) {
            shareVO.url = url
        } else {
            plpSharePageUrlParamsBuilder.setCampaignId(
                section?.campaignId.orEmpty()
            )
            plpSharePageUrlParamsBuilder.setPromotionId(section?.promotionId)
            plpSharePageUrlParamsBuilder.setComponentId(section?.id)
            plpSharePageUrlParamsBuilder.setTitle(shareVO.text)
            shareVO.url = plpSharePageUrlParamsBuilder.url
        }
        return shareVO
    }

    /**
     * Sends the share info's log before the dialog opens; the option path only copies that logging
     * into the ShareVO.
     */
    private fun showShareDialogWithNotice(
        shareInfo: ShareInfoVO,
        url: String?,
        noticeMessage: MessageDescriptionVO?,
        landingType: String?,
        shareSource: String?
    ) {
        shareInfo.logging?.let {
            ComponentLogFacade.sendLog(it)
        }
        val shareVO = buildShareVo(shareInfo, url, noticeMessage).apply {
            this.landingType = landingType
            this.shareSource = shareSource
        }
        router.showShareDialog(shareVO)
    }

    /**
     * For each emission, the cart state is updated first and then the result is mapped to view
     * state. doOnEach also sees error and completion notifications, whose value is null, so the
     * let skips them. An error only prints its stack trace and ends the subscription. Each call
     * adds another subscription.
     */
    fun subscribeAddToCartResult() {
        addToCartUseCase.getResultChannel()
            .doOnEach(Consumer { r -> r.value?.let { updateItemCartStateUseCase.updateItemCartState(it) } })
            .map(Function { addToCartResult -> viewStateMapper.mapAddToCartResult(addToCartResult) })
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                Consumer {
                    // This is LiveData setValue, so emissions must arrive on the main thread.
                    addToCartLiveData.value = it
                },
                Consumer {
                    it.printStackTrace()
                }
            )
    }

    /**
     * Feeds the category, section and plp type to the logger, then gives its TTI logger a new
     * analyzer and tells the latency tracker whether this launch was organic.
     */
    fun initLogger() {
        logger.initialize(
            initializeData.categoryVO,
            initializeData.sectionVO,
            initializeData.plpType
        )
        logger.ttiLogger.setAnalyzer(ProductListAnalyzer())
        logger.latencyTracker.setOrganicLaunch(initializeData.isOrganicLaunch)
    }

    /**
     * Read live from cartDataStore on every call, so it can differ from the sid captured in
     * urlParam.
     */
    fun getSid(): String {
        return cartDataStore.sid
    }

    fun getAddToCartLiveData(): LiveData<ProductListViewState> {
        return addToCartLiveData
    }

    fun getLandingResponseLiveData(): MutableLiveData<RNLandingResponse> {
        return landingResponseLiveData
    }

    /**
     * Sends the page view with the same category, section and title that this ViewModel captured
     * at construction, plus the launch's pvId.
     */
    fun logPageView() {
        logger.sendPageViewLog(
            category,
            section,
            null,
            initializeData.plpType,
            null,
            title,
            null,
            initializeData.pvId
        )
    }

    /**
     * Drives the filter controller in three steps: it refreshes with the category name, reports
     * page info as loaded, and then delivers the filter bar data, the filter data and the shortcut
     * bars.
     */
    fun updateFilterData(
        brands: List<Any?>?,
        shortcutBars: List<Any?>,
        filterData: FilterData,
        displayAdType: Int
    ) {
        filterViewController.updateFilterWithProductListData(category?.name.orEmpty(), true)

        val filterPageInfo = FilterPageInfo.builder()
            .setCategoryId(category?.id)
            .setCampaignId(section?.campaignId)
            .setCategoryType(category?.type)
            .setPageType("PLP")
            .setCampaignId("85")
            .setCategoryName(category?.name)
            .build()
        filterViewController.onFilterPageDataLoadCompleted(filterPageInfo)

        // The bar data is built from brands with displayAdType, its original list set from its own
        // list and its title emptied.
        val filterBarData = ProductListData(brands, null, displayAdType).apply {
            setOriginalList(getList())
            setTitle("")
        }
        filterViewController.onFilterDataLoadCompleted(
            filterBarData,
            filterData,
            shortcutBars,
            "plp"
        )
    }

    /**
     * A null or empty JSON does nothing. Otherwise Gson parses it into ShareInfoVO, and malformed
     * JSON throws from here, since no catch wraps the parse. The request goes out with the title
     * and an empty list, after disposing any earlier request.
     */
    fun openShareDialog(json: String?) {
        L.log("ProductListReactNativeActivityViewModel", "openShareDialog, $json")
        if (!json.isNullOrEmpty()) {
            val shareInfo = gson.fromJson(json, ShareInfoVO::class.java)
            this.shareInfo = shareInfo
            shareDisposable?.dispose()
            shareDisposable = requestMarketingShare.invoke(
                RequestMarketingShareUseCase.Param(
                    shareInfo,
                    title,
                    listOf()
                )
            )
                .to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe({
                    // Each result also sets or clears affiliateMarketing, which a later popup
                    // result depends on.
                    when (it) {
                        is RequestMarketingShareUseCase.Result.ShowDialog -> {
                            affiliateMarketing = it.affiliateMarketing
                            showShareDialogWithNotice(
                                shareInfo,
                                it.url,
                                it.noticeMessage,
                                affiliateMarketing?.landingType,
                                affiliateMarketing?.shareSource
                            )
                        }
                        is RequestMarketingShareUseCase.Result.ShowDialogWithOption -> {
                            affiliateMarketing = it.affiliateMarketing
                            showOptionShareDialog(
                                shareInfo,
                                it.landingUrl,
                                it.landingUrlForUnaccepted,
                                it.options,
                                true,
                                affiliateMarketing?.landingType,
                                affiliateMarketing?.shareSource
                            )
                        }
                        is RequestMarketingShareUseCase.Result.UnAccepted -> {
                            affiliateMarketing = it.affiliateMarketing
                            // The stored affiliate data waits here for
                            // onPopupWebViewShareWithOptionResult once the popup reports back.
                            router.startPopupWebViewWithRequestCode(it.url)
                        }
                        // With a null URL, buildShareVo falls back to the share page URL built
                        // from the section, so the user still gets a plain share dialog.
                        RequestMarketingShareUseCase.Result.UrlIsEmpty,
                        RequestMarketingShareUseCase.Result.RequestFailed -> {
                            affiliateMarketing = null
                            showShareDialogWithNotice(
                                shareInfo,
                                null,
                                null,
                                landingType = null,
                                shareSource = null
                            )
                        }
                        // Clears the affiliate data and opens no dialog.
                        RequestMarketingShareUseCase.Result.Nothing -> {
                            affiliateMarketing = null
                        }
                    }
                }, {
                    // A failed request only prints its stack trace; no dialog opens.
                    it.printStackTrace()
                })
        }
    }

    /**
     * The type is the category's own type when present. With no category type, a PROMOTION plp
     * sends "PROMOTION" and any other plp sends null. Example: no category and plpType PROMOTION
     * gives "PROMOTION"; a category with a null type on a CATEGORY plp gives null. A missing
     * campaign id is sent as "".
     */
    fun loadLandingPage() {
        val type: String? = initializeData.categoryVO?.type
            ?: if (initializeData.plpType == PlpType.PROMOTION) {
                "PROMOTION"
            } else {
                null
            }
        val campaignId = initializeData.categoryVO?.campaignId.orEmpty()

        landingUseCase
            .invoke(
                urlParam,
                type,
                campaignId
            )
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({
                landingResponseLiveData.postValue(it)
            }, {
                // Failures are turned into RNLandingResponse.Fail carrying the stack trace text,
                // so observers receive a value on either path.
                landingResponseLiveData.postValue(RNLandingResponse.Fail(Log.getStackTraceString(it)))
            })
    }

    /**
     * Returns without action until openShareDialog has stored share info. With affiliate data,
     * isBlacklist true opens the notice dialog with the blacklist notice, while false or null
     * opens the option dialog with withOption choosing the landing URL. Without affiliate data,
     * the option dialog gets only nulls, so it keeps the share page URL.
     */
    fun onPopupWebViewShareWithOptionResult(withOption: Boolean) {
        val shareInfo = shareInfo ?: return
        val affiliateMarketing = affiliateMarketing
        if (affiliateMarketing != null) {
            if (affiliateMarketing.isBlacklist == true) {
                showShareDialogWithNotice(
                    shareInfo,
                    affiliateMarketing.landingUrl,
                    affiliateMarketing.blacklistNoticeInfo,
                    affiliateMarketing.landingType,
                    affiliateMarketing.shareSource
                )
            } else {
                showOptionShareDialog(
                    shareInfo,
                    affiliateMarketing.landingUrl,
                    affiliateMarketing.landingUrlForUnaccepted,
                    affiliateMarketing.options,
                    withOption,
                    affiliateMarketing.landingType,
                    affiliateMarketing.shareSource
                )
            }
        } else {
            showOptionShareDialog(
                shareInfo,
                null,
                null,
                null,
                withOption,
                null,
                null
            )
        }
    }

    companion object

    /**
     * Inputs for one screen launch, read when the ViewModel is constructed; pvId and webEventId
     * have no default, and plpType defaults to CATEGORY with isOrganicLaunch true.
     */
    data class InitializeData(
        val sectionVO: SectionVO? = null,
        val categoryVO: CategoryVO? = null,
        val plpType: PlpType = PlpType.CATEGORY,
        val l3CategoryFilter: String? = null,
        val filters: String? = null,
        val pvId: String,
        val webEventId: IWebEventId,
        val isOrganicLaunch: Boolean = true,
        val backKeyEvent: BackKeyEvent? = null
    ) : VO
}
