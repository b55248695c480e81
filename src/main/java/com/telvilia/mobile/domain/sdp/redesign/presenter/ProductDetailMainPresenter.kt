/*
 * Runs the product detail screen. On attach it requests the landing response and fills the shared
 * store with placeholder entities built from the landing parameters. Each successful response is
 * written to the shared view model, whose observer merges widgets into every page's entity list.
 * Screen events travel over a LiveDataBus whose channel keys combine the event class, the method
 * name and this screen's instance key, so the presenter posts to and observes channels that belong
 * to its own screen. A cached model holds the loading, visibility, expansion, page title and web
 * event id state that gates logging, reloads and error handling.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.action.dto.ActionVO
import com.telvilia.mobile.common.action.dto.ToastActionDataVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.action.CustomActionHandler
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpOneClickPurchaseLogUtil
import com.telvilia.mobile.domain.sdp.redesign.action.SdpActionType
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.PageSession
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductBadgesEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductBadgesItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SelectedBundleListItemWrapper
import com.telvilia.mobile.domain.sdp.redesign.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailMainModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.view.ProductDetailMainView
import com.telvilia.mobile.domain.sdp.schema.TalkBackUserCheck
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.tti.TtiLogger
import kotlin.reflect.KCallable

/**
 * Serves as the interactor callback for the landing response, async body responses and restock
 * results. The instanceId goes to the base presenter and is used again in onDestroy to release the
 * instance key and the bus channels.
 */
class ProductDetailMainPresenter(
    private val landingParam: ProductDetailLandingParam,
    private val interactor: ProductDetailInteractor,
    private val sharedViewModel: ProductDetailSharedViewModel,
    private val latencyInteractor: ProductDetailLatencyTracker,
    private val instanceId: Int
) : ProductDetailMvpBasePresenterModel<ProductDetailMainView, ProductDetailMainModel>(instanceId),
    ProductDetailInteractor.Callback,
    ProductDetailInteractor.RestockCallback,
    SdpRequest.ExtraInfoCallback {

    /**
     * Seeds the visibility flag with the current login state before observeLiveData subscribes, so
     * the first emission reflects it. onResume later corrects the flag if the login state changed
     * while the screen was in the background.
     */
    init {
        val deviceUser = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)
            .get() as DeviceUser
        sharedViewModel.visibilityFlag.setValue(deviceUser.isLoggedIn())
        sharedViewModel.getDataStore().setLandingParam(landingParam)
    }

    /**
     * Looks up the bus channel of an event method; the key is built from the event class,
     * the method name and the screen instance (plus the fragment for fragment-scoped events).
     */
    private fun findEventLiveData(
        eventClass: Class<*>,
        callable: KCallable<*>,
        action: String
    ): LiveDataBus.BusMutableLiveData<Any>? {
        // A zero hash means no context is bound. Returning null makes every caller's safe call
        // skip the post or observe silently.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        // Example: for BodyEvent::bodyLoaded with instance key K the key is the canonical name of
        // BodyEvent followed by "/bodyLoaded/K". The poster and the observer must derive the same
        // key, so both go through this method.
        val instanceKey = ProductDetailInstanceManager.getInstanceKey(contextHash)
        var key = eventClass.canonicalName + "/" + callable.name + "/" + instanceKey
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        // Fragment-scoped events also append contextInfo. Two fragments of the same screen
        // therefore get separate channels, while screen-scoped events share one channel.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.verbose(
            "EventHelper",
            javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" + callable.name +
                " [" + key + "]"
        )
        // The safe cast yields null when the channel is not a BusMutableLiveData, and the event is
        // then dropped.
        return LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
    }

    private fun observeEvent(eventClass: Class<*>, callable: KCallable<*>, observer: (Any?) -> Unit) {
        // Without a lifecycle owner the binding is skipped. Once bound, delivery follows the
        // owner's lifecycle.
        val owner = lifecycleOwner ?: return
        findEventLiveData(eventClass, callable, "observe")?.observe(owner) { observer(it) }
    }

    private fun handleOpenUrl(eventInfo: EventInfo?) {
        // A null event or a blank URL does nothing. Otherwise the URL opens with the event params
        // and the content refreshes.
        if (eventInfo == null || eventInfo.url.isNullOrBlank()) return
        val actionUrl = StringUtil.checkEmpty(eventInfo.url)
        view.openUrlWithParams(actionUrl, eventInfo.params)
        view.refreshContent()
    }

    private fun handleDirectCheckoutFailure(eventInfo: EventInfo?) {
        // Checkout is launched with whatever URL arrives, null included. A blank URL also files a
        // malfunction report that carries the stored metadata and the landing URL.
        view.launchCheckout(eventInfo?.url, eventInfo?.params)
        view.refreshContent()
        if (eventInfo?.url.isNullOrBlank()) {
            MalfunctionManager.report(
                "PRODUCT_DETAIL", "directCheckoutFail",
                MalfunctionReasonType.Native.toReasonWithExtra("emptyCheckoutUrl"),
                sharedViewModel.getDataStore().getMetaData(), landingParam.buildLandingUrl()
            )
        }
        logTalkBack()
    }

    private fun handleSchemeAction(source: String?) {
        // Only a "scheme" source replays the action stored through the pendingAction channel. The
        // stored action is cleared right after it is handled, so it runs at most once.
        if (source == "scheme") {
            val actionInfo = sharedViewModel.actionInfo.getValue()
            actionInfo?.let {
                view.handleAction(it)
                sharedViewModel.actionInfo.setValue(null)
            }
        }
    }

    private fun reloadOnLoyaltyRefresh() {
        // Nothing happens until onCreate has stored a web event id. The break means one body
        // reload at most per call, even if several loyalty refresh events are queued.
        cachedModel.webEventId?.let { webEventId ->
            val events = WebEventManager.getWebEventStore().getWebEventList(webEventId)
            for (event in events) {
                if (LoyaltyWebEventType.LOYALTY_REFRESH.eventName == event.eventName ||
                    LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.eventName == event.eventName
                ) {
                    reloadBody(null)
                    break
                }
            }
        }
    }

    private fun handleOneClickPurchase(eventInfo: EventInfo?) {
        // Launches one-click purchase, logs the button click and refreshes, in that order, even
        // for a blank URL. The blank case is then reported as a malfunction.
        view.launchOneClickPurchase(eventInfo?.url, eventInfo?.params)
        SdpOneClickPurchaseLogUtil.logCheckoutBtnClick("checkout_btn_click_v2")
        view.refreshContent()
        if (eventInfo?.url.isNullOrBlank()) {
            MalfunctionManager.report(
                "PRODUCT_DETAIL", "oneClickPurchaseFail",
                MalfunctionReasonType.Native.toReasonWithExtra("Native:emptyOneClickPurchaseUrl"),
                StringUtil.checkEmpty(sharedViewModel.getDataStore().getMetaData()),
                landingParam.buildLandingUrl()
            )
        }
        logTalkBack()
    }

    private fun handleCheckoutEvent(eventInfo: EventInfo?) {
        eventInfo ?: return
        // The request URL is the "url" query parameter of the event URL. The fallback URL is the
        // "url" parameter inside the "checkoutUrl" scheme taken from params. Values of the wrong
        // type in params become null through the safe casts.
        val checkoutUrl = SchemeUtil.getQueryParameter(eventInfo.url, "url")
        val checkoutPayload = eventInfo.params?.get("payload")
        val checkoutScheme = eventInfo.params?.get("checkoutUrl") as? String
        val checkoutUrlFallback = SchemeUtil.getQueryParameter(checkoutScheme, "url")
        val checkoutBodyFallback = eventInfo.params?.get("checkoutBody") as? MutableMap<String, Any>
        // When the helper is enabled, the scheme and body are posted as a directCheckout event,
        // which this presenter's own directCheckout binding receives. Otherwise a cart
        // interstitial request is sent, carrying the fallbacks for its processor.
        if (InterstitialLandingHelper.isEnabled()) {
            fallbackToDirectPurchase(checkoutScheme, checkoutBodyFallback)
        } else {
            requestCartInterstitialLanding(
                checkoutUrl, checkoutPayload,
                checkoutUrlFallback, checkoutScheme, checkoutBodyFallback
            )
        }
    }

    private fun handleLogging(loggingVO: LoggingVO?) {
        loggingVO ?: return
        // sourceType is overwritten only in click schemas whose mandatory map already has that
        // key, and the value comes from the current landing params. Other schemas are left
        // untouched. Click and ad tracking logs are then sent.
        loggingVO.getClickSchemas()?.forEach { eventModel ->
            if (eventModel.getMandatory().containsKey("sourceType")) {
                eventModel.getMandatory()["sourceType"] = landingParam.params.get("sourceType")
            }
        }
        ComponentLogFacade.logClick(loggingVO)
        AdzerkTrackingLogFacade.track(loggingVO.adLog)
    }

    private fun handleDescription(scheme: String?) {
        // Reads and URL-decodes the "description" query parameter of the scheme. When the result
        // is empty, nothing is shown.
        val descriptionUrl = UrlUtil.decode(SchemeUtil.getQueryParameter(scheme, "description"))
        if (StringUtil.isNotEmpty(descriptionUrl)) {
            view.showDescription(descriptionUrl)
        }
    }

    private fun buildInitialEntities() {
        // Skips the placeholders only when webSchema is "true" and no preload image was supplied.
        // In every other case, four placeholders (thumbnail, badges, product info, price) are
        // built from the landing data, each tagged with its own section and the SCROLLING group.
        if (landingParam.params.get("webSchema") == "true" && landingParam.preloadImage == null) return
        val entityList = ArrayList<CommonListEntity>()
        entityList.add(ProductThumbnailEntity().apply {
            setType(BaseEntity.EntityType.TYPE_ITEM_THUMBNAILS)
            setEntity(ProductThumbnailItemDTO().apply {
                preloadImageInfo = landingParam.preloadImage
                viewType = CommonViewType.PRODUCT_DETAIL_ITEM_THUMBNAILS.value()
                section = "SECTION_ATF_THUMBNAIL"
                sectionGroup = "SCROLLING"
            })
        })
        entityList.add(ProductBadgesEntity().apply {
            setType(BaseEntity.EntityType.TYPE_PRODUCT_BADGES)
            setEntity(ProductBadgesItemDTO().apply {
                review = ReviewInfo().apply {
                    ratingAverage = NumberUtil.parseDouble(
                        StringUtil.checkEmpty(landingParam.params.get("ratingAverage"))
                    )
                    // The rating count is parsed as an Int from the landing string and then
                    // widened to Long.
                    ratingCount = NumberUtil.toLong(
                        NumberUtil.parseInt(
                            StringUtil.checkEmpty(landingParam.params.get("ratingCount"))
                        )
                    )
                }
                viewType = CommonViewType.PRODUCT_DETAIL_PRODUCT_BADGES.value()
                section = "SECTION_ATF_PRODUCT_BADGES"
                sectionGroup = "SCROLLING"
            })
        })
        entityList.add(ProductInfoEntity().apply {
            setType(BaseEntity.EntityType.TYPE_PRODUCT_INFO)
            setEntity(ProductInfoItemDTO().apply {
                title = createTextAttributes(
                    "#111111", 18, false,
                    StringUtil.checkEmpty(landingParam.title)
                )
                viewType = CommonViewType.PRODUCT_DETAIL_PRODUCT_INFO.value()
                section = "SECTION_ATF_PRODUCT_INFO"
                sectionGroup = "SCROLLING"
            })
        })
        entityList.add(PriceEntity().apply {
            setType(BaseEntity.EntityType.TYPE_PRICE_INFO)
            setEntity(PriceItemDTO().apply {
                priceInfo = PriceInfo().apply {
                    originalPrice = createTextAttributes(
                        "#888888", 14, false,
                        StringUtil.checkEmpty(landingParam.params.get("originalPrice"))
                    )
                    finalPrice = createTextAttributes(
                        "#ae0000", 20, true,
                        StringUtil.checkEmpty(landingParam.params.get("salePrice"))
                    )
                    discountRate = createTextAttributes(
                        "#111111", 14, false,
                        StringUtil.checkEmpty(landingParam.params.get("discountRate"))
                    )
                }
                viewType = CommonViewType.PRODUCT_DETAIL_PRICE_INFO.value()
                section = "SECTION_ATF_PRICE_INFO"
                sectionGroup = "SCROLLING"
            })
        })
        // Replaces the stored entity list as a whole with these four placeholders.
        sharedViewModel.getDataStore().setEntities(entityList)
    }

    /**
     * Replaces the first entity whose section equals the source's section, keeping its position,
     * or appends the source otherwise. Example: [A(s1), B(s2)] with C(s2) becomes [A, C], and with
     * D(s3) becomes [A, B, D]. Items that are not BaseEntity yield a null section, so a source
     * with a null section replaces the first such item or the first entity without a section.
     */
    private fun mergeEntity(source: BaseEntity<*>, entityList: MutableList<CommonListEntity>) {
        if (entityList.isEmpty()) {
            entityList.add(source)
            return
        }
        val existEntityIndex = entityList.indexOfFirst { item ->
            (item as? BaseEntity<*>)?.getEntity()?.section == source.section
        }
        if (existEntityIndex >= 0) {
            entityList[existEntityIndex] = source
        } else {
            entityList.add(source)
        }
    }

    private fun processLandingSuccess(productDetail: ProductDetail) {
        // Fills the TTI session and finishes the logger before anything else. It then posts
        // bodyLoaded on this screen's BodyEvent channel.
        latencyInteractor.getTtiLogger()?.let { ttiLogger ->
            fillTtiSession(ttiLogger, productDetail.getProperties()?.getPageSession())
            ttiLogger.finish()
        }
        findEventLiveData(BodyEvent::class.java, BodyEvent::bodyLoaded, "post")?.postValue("")
        // Each non-blank async path is requested with the landing response's metadata, and this
        // presenter is the callback, so those responses come back through onSuccess.
        productDetail.getAsyncList()?.forEach { asyncPath ->
            if (!asyncPath.isNullOrBlank()) {
                val currentMetaData = StringUtil.checkEmpty(productDetail.getMetaData())
                interactor.requestProductDetail(
                    asyncPath, currentMetaData, emptyList(), this
                )
            }
        }
        view.reloadData()
        view.showLoading()
        // Loading must be cleared before sendPageViewLog, which logs only when loading is false.
        // Clearing it also stops any later onSuccess call from re-running this landing path.
        cachedModel.setLoading(false)
        sendPageViewLog(true)
    }

    private fun applyProductDetail(productDetail: ProductDetail) {
        // Publishing with fromPage "PRODUCT_DETAIL" makes the sharedResponse observer merge
        // widgets into all seven pages, because that value matches none of the page names.
        sharedViewModel.sharedResponse.setValue(ProductDetailSharedResponse().apply {
            fromPage = "PRODUCT_DETAIL"
            responseData = productDetail
        })
        // Properties and metadata are stored only when present. A response without them keeps the
        // earlier values in the store.
        productDetail.getProperties()?.let { properties ->
            sharedViewModel.getDataStore().setProperties(properties)
            sharedViewModel.blockInfo.setValue(properties.getBlockInfo())
            properties.getItemDetail()?.getLogging()?.let { logging ->
                sharedViewModel.loggingInfo.setValue(logging)
            }
        }
        productDetail.getMetaData()?.let { metaData ->
            sharedViewModel.getDataStore().setMetaData(metaData)
        }
    }

    private fun applyPageWidgets(
        productDetail: ProductDetail,
        pageName: String,
        sharedWidgetList: MutableLiveData<List<CommonListEntity>?>?
    ) {
        // Does nothing when the named page is missing, its widget list is empty, or the page
        // entities LiveData is null. Otherwise the merged list is set on the LiveData.
        val page = productDetail.getPageList()?.find { it?.getPage() == pageName } ?: return
        val widgetList = page.getWidgetList()
        if (widgetList.isNullOrEmpty() || sharedWidgetList == null) return
        sharedWidgetList.value =
            mergeWidgetList(sharedWidgetList.getValue(), widgetList)
    }

    private fun refreshPageWidgets(
        response: ProductDetailSharedResponse, productDetail: ProductDetail
    ) {
        // The page that produced the response is skipped so that its own update is not merged back
        // into it. Every other page in the list is refreshed.
        if (response.fromPage != "PAGE_ATF") {
            applyPageWidgets(
                productDetail, "PAGE_ATF",
                sharedViewModel.getPageEntities("PAGE_ATF")
            )
        }
        if (response.fromPage != "PAGE_OPTION_PICKER") {
            applyPageWidgets(
                productDetail, "PAGE_OPTION_PICKER",
                sharedViewModel.getPageEntities("PAGE_OPTION_PICKER")
            )
        }
        if (response.fromPage != "PAGE_HANDLEBAR") {
            applyPageWidgets(
                productDetail, "PAGE_HANDLEBAR",
                sharedViewModel.getPageEntities("PAGE_HANDLEBAR")
            )
        }
        if (response.fromPage != "PAGE_FASHION_HANDLEBAR") {
            applyPageWidgets(
                productDetail, "PAGE_FASHION_HANDLEBAR",
                sharedViewModel.getPageEntities("PAGE_FASHION_HANDLEBAR")
            )
        }
        if (response.fromPage != "PAGE_SUBSCRIBE_HANDLEBAR") {
            applyPageWidgets(
                productDetail, "PAGE_SUBSCRIBE_HANDLEBAR",
                sharedViewModel.getPageEntities("PAGE_SUBSCRIBE_HANDLEBAR")
            )
        }
        if (response.fromPage != "PAGE_FASHION_OPTION_PICKER") {
            applyPageWidgets(
                productDetail, "PAGE_FASHION_OPTION_PICKER",
                sharedViewModel.getPageEntities("PAGE_FASHION_OPTION_PICKER")
            )
        }
        if (response.fromPage != "PAGE_CE_OPTION_PICKER") {
            applyPageWidgets(
                productDetail, "PAGE_CE_OPTION_PICKER",
                sharedViewModel.getPageEntities("PAGE_CE_OPTION_PICKER")
            )
        }
    }

    /**
     * Missing page session fields are passed through checkEmpty. The productId goes in as a
     * key/value pair under the "key" and "value" params.
     */
    private fun fillTtiSession(ttiLogger: TtiLogger, pageSession: PageSession?) {
        ttiLogger.putParam("key", "productId")
        ttiLogger.putParam("value", landingParam.productId)
        ttiLogger.putParam("type", StringUtil.checkEmpty(pageSession?.getLayout()))
        ttiLogger.putParam("sdpVisitKey", StringUtil.checkEmpty(pageSession?.getSdpVisitKey()))
        ttiLogger.putParam("optionCount", StringUtil.checkEmpty(pageSession?.getOptionCount()))
        ttiLogger.putParam("previousActivity", landingParam.previousActivity)
        ttiLogger.putParam("sdpType", "sdpRebuild")
        ttiLogger.putParam("webSchema", StringUtil.checkEmpty(landingParam.params.get("webSchema")))
        ttiLogger.putParam("previousViewType", StringUtil.checkEmpty(landingParam.params.get("previousViewType")))
    }

    private fun mergeWidgetList(
        srcList: List<CommonListEntity>?,
        appendList: List<CommonListEntity>?
    ): List<CommonListEntity>? {
        // Returns srcList itself when there is nothing to append. Otherwise it builds a new list,
        // so the LiveData receives a new instance. Example: src [A(s1)] with append [B(s1), C(s2)]
        // gives [B, C]. Items in appendList that are not BaseEntity are dropped.
        if (appendList.isNullOrEmpty()) return srcList
        val combineList = ArrayList<CommonListEntity>()
        if (!srcList.isNullOrEmpty()) combineList.addAll(srcList)
        appendList.filterIsInstance<BaseEntity<*>>().forEach { entity ->
            mergeEntity(entity, combineList)
        }
        return combineList
    }

    private fun reloadBody(source: String? = null) {
        // The source and the visible flag are stored first, so the success callback can post them.
        // When there is no reload URL, no request is made and both values stay set.
        cachedModel.setPageTitle(source)
        cachedModel.setVisible(true)
        val reloadPath = StringUtil.checkEmpty(
            sharedViewModel.getDataStore().getSharedData().getItemUpdate()?.getReloadUrl()
        )
        if (StringUtil.isNotEmpty(reloadPath)) {
            val metaData = StringUtil.checkEmpty(sharedViewModel.getDataStore().getMetaData())
            interactor.requestProductDetail(
                reloadPath, metaData, emptyList(),
                object : ProductDetailInteractor.Callback {
                    // This callback skips processLandingSuccess. It applies the response and
                    // chains an option detail reload. Then, only while the visible flag is set, it
                    // posts bodyReloaded with the stored source and resets the flag and title, so
                    // one request posts once.
                    override fun onSuccess(productDetail: ProductDetail) {
                        applyProductDetail(productDetail)
                        reloadOptionDetail()
                        if (cachedModel.isVisible()) {
                            val reloadSource = cachedModel.getPageTitle()
                            findEventLiveData(BodyEvent::class.java, BodyEvent::bodyReloaded, "post")
                                ?.postValue(reloadSource)
                            cachedModel.setVisible(false)
                            cachedModel.setPageTitle(null)
                        }
                    }

                    // A failed body reload is ignored. The visible flag and the title stay as they
                    // were set in reloadBody.
                    override fun onError(code: String?, message: String?, url: String?) {
                        // Do nothing
                    }
                }
            )
        }
    }

    private fun reloadOptionDetail() {
        val reloadPath = StringUtil.checkEmpty(
            sharedViewModel.getDataStore().getSharedData().getOptionDetail()?.getReloadUrl()
        )
        if (StringUtil.isNotEmpty(reloadPath)) {
            val metaData = StringUtil.checkEmpty(sharedViewModel.getDataStore().getMetaData())
            // Unlike reloadBody, this passes the presenter itself as the callback, so the result
            // goes through onSuccess and onError.
            interactor.requestProductDetail(
                reloadPath, metaData, emptyList(), this
            )
        }
    }

    private fun sendCartInterstitialRequest(
        url: String?, params: Any?,
        processor: ProductDetailInteractor.CartInterstitialResponseProcessor
    ) {
        interactor.requestCartInterstitial(url, params, processor)
    }

    private fun requestCartInterstitialLanding(
        requestUrl: String?, payload: Any?,
        checkoutFallbackUrl: String?, checkoutFallbackScheme: String?,
        checkoutParams: Map<String, Any>?
    ) {
        // The processor receives the fallback URL, the scheme, the checkout params and this
        // presenter, and handles the interstitial response.
        sendCartInterstitialRequest(
            requestUrl, payload,
            CartInterstitialLandingProcessor(
                checkoutFallbackUrl, this,
                checkoutFallbackScheme, checkoutParams
            )
        )
    }

    private fun sendPageViewLog(isLanding: Boolean) {
        // Nothing is logged while loading, so a resume during the landing request sends no page
        // view. The exposure schema's mandatory map is changed in place to add isLanding and
        // sourceType before the exposure log is sent.
        if (!cachedModel.isLoading()) {
            val loggingVO = sharedViewModel.getDataStore().getSharedData()
                .getPageSession()?.getLogging()?.apply {
                    getExposureSchema()?.getMandatory()?.apply {
                        put("isLanding", isLanding)
                        put("sourceType", landingParam.params.get("sourceType"))
                    }
                    ComponentLogFacade.logExposure(this)
                }
            // A missing page session logging object is recorded as a non-fatal exception instead
            // of a page view.
            if (loggingVO == null) {
                ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(Exception("Product Detail PageView Log Missed"))
            }
        }
    }

    private fun logTalkBack() {
        // Sends the current TalkBack state; both checkout handlers call this after launching.
        val talkBackUserCheck = TalkBackUserCheck.builder()
            .talkBackEnabled(SdpUtil.isTalkBackEnabled())
            .build()
        FluentLogger.eventBuilder()
            .from(talkBackUserCheck)
            .send()
    }

    private fun createWebEventId() {
        val webEventStore = WebEventManager.getWebEventStore()
        // A new id is registered for both loyalty refresh event names. It is kept in the model for
        // the check in onResume and the removal in onDestroy.
        val webEventId = webEventStore.newId().also {
            webEventStore.register(
                it,
                LoyaltyWebEventType.LOYALTY_REFRESH.eventName,
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.eventName
            )
        }
        cachedModel.setWebEventId(webEventId)
    }

    private fun createTextAttributes(color: String, size: Int, bold: Boolean, text: String?) =
        ArrayList<TextAttributeVO>().apply {
            add(
                TextAttributeVO().apply {
                    this.text = text
                    this.color = color
                    this.size = size
                    setBold(bold)
                }
            )
        }

    override fun attachView(view: ProductDetailMainView) {
        // super.attachView runs first so that view and the model exist before the landing request
        // starts and the placeholders are stored.
        super.attachView(view)
        loadProductDetail()
        buildInitialEntities()
    }

    override fun createModel() = ProductDetailMainModel()

    override fun onError(code: String?, message: String?, url: String?) {
        // A null code is dropped entirely, with no report. While loading, the four listed codes
        // each trigger their own view reaction and return without a report, and RET21001 also
        // clears loading. Any other code, or any code once loading has ended, is reported as
        // landingFail with the message and URL.
        if (code == null) return
        if (cachedModel.isLoading()) {
            when (code) {
                "RET4003" -> {
                    view.resetState()
                    return
                }
                "RET4004" -> {
                    view.hideLoading()
                    return
                }
                "RET4005" -> {
                    view.execute()
                    return
                }
                "RET21001" -> {
                    cachedModel.setLoading(false)
                    view.scrollToTop()
                    return
                }
            }
        }
        MalfunctionManager.report(
            "PRODUCT_DETAIL", "landingFail",
            MalfunctionReasonType.Native.toReasonWithExtra(StringUtil.checkEmpty(code)),
            StringUtil.checkEmpty(message), StringUtil.checkEmpty(url)
        )
    }

    fun fallbackToDirectPurchase(url: String?, params: Map<String, Any>?) {
        // Posts on this screen's directCheckout channel, which is observed by the directCheckout
        // binding in observeLiveDataRegistrations.
        val eventInfo = EventInfo(url, params)
        findEventLiveData(CheckoutEvent::class.java, CheckoutEvent::directCheckout, "post")?.postValue(eventInfo)
    }

    fun onBundleOptionChanged(bundleListItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long) {
        // Pairs the new bundle item with the id of the item it replaces before posting
        // bundleOptionChanged.
        val wrapper = SelectedBundleListItemWrapper(bundleListItem, beforeItemId)
        findEventLiveData(ActivityEvent::class.java, ActivityEvent::bundleOptionChanged, "post")?.postValue(wrapper)
    }

    fun onOptionDismiss() {
        val reloadPath = StringUtil.checkEmpty(
            sharedViewModel.getDataStore().getSharedData().getItemUpdate()?.optionDismissedRefreshUrl
        )

        // optionDismissRefreshed is posted right after the request is issued, not when its
        // response arrives. When there is no refresh URL, neither happens.
        if (StringUtil.isNotEmpty(reloadPath)) {
            interactor.requestProductDetail(
                reloadPath,
                StringUtil.checkEmpty(sharedViewModel.getDataStore().getMetaData()),
                emptyList(), this@ProductDetailMainPresenter
            )

            findEventLiveData(BodyEvent::class.java, BodyEvent::optionDismissRefreshed, "post")?.postValue("")
        }
    }

    override fun onRestockConfirmed(restockConfirmInfo: RestockConfirmInfo) {
        // Only REGISTER_SUCCESS reloads the body and stores the info in the shared view model. Any
        // unknown style clears the cache.
        when (restockConfirmInfo.style) {
            "ENABLE_NOTIFICATION" ->
                view.showRestockDialog(restockConfirmInfo)
            "REGISTER_SUCCESS" -> {
                view.showRestockConfirm(restockConfirmInfo)
                reloadBody(null)
                sharedViewModel.restockConfirmInfo.setValue(restockConfirmInfo)
            }
            else -> view.clearCache()
        }
    }

    /**
     * Shared by the landing, async, option detail and option dismiss requests. Each response is
     * applied, and the landing-only work runs only while the loading flag set in loadProductDetail
     * is still on.
     */
    override fun onSuccess(productDetail: ProductDetail) {
        applyProductDetail(productDetail)
        if (cachedModel.isLoading()) processLandingSuccess(productDetail)
    }

    fun requestRestockFromUrl(url: String?) {
        val restockPath = SchemeUtil.getQueryParameter(url, "url")
        // The method is POST only when the "method" query parameter is exactly "POST". A missing
        // or empty value defaults to GET, and any other value also gives GET. No request is made
        // when the "url" parameter is missing.
        val method = if (StringUtil.emptyToDefault(
                SchemeUtil.getQueryParameter(url, "method"), "GET"
            ) == "POST"
        ) {
            HttpMethod.POST
        } else {
            HttpMethod.GET
        }

        if (restockPath.isNullOrEmpty()) return
        interactor.requestRestock(restockPath, method, this)
    }

    override fun onProgress(compressedSize: Int, originalSize: Int) {
        // Records the uncompressed body size on the TTI logger; the compressed size is not used.
        latencyInteractor.getTtiLogger().putParam("bodySize", originalSize.toString())
    }

    override fun observeLiveData() {
        // Each sharedResponse that carries data refreshes the widgets of every page except the one
        // that sent it.
        observe(sharedViewModel.sharedResponse) { response ->
            response?.responseData?.let { responseData ->
                refreshPageWidgets(response, responseData)
            }
        }
        // True posts loginSuccess with the page URL stored by the loginRequested binding, and
        // false drops any pending action. When the model is already expanded, the body reloads.
        // Example: logging in with pageUrl "favorite" reloads with "favoriteLogin", and every
        // other change uses "loginStatusChanged". The expanded flag is set on every emission.
        observe(sharedViewModel.visibilityFlag) { visibility ->
            if (visibility == true) {
                val source = cachedModel.pageUrl
                findEventLiveData(LoginEvent::class.java, LoginEvent::loginSuccess, "post")?.postValue(source)
            } else if (visibility == false) {
                sharedViewModel.actionInfo.setValue(null)
            }
            if (cachedModel.isExpanded()) {
                reloadBody(
                    if (visibility == true && cachedModel.pageUrl == "favorite") "favoriteLogin"
                    else "loginStatusChanged"
                )
            }
            cachedModel.setExpanded(true)
        }
        observe(sharedViewModel.blockInfo) { blockInfo ->
            view.showBlockInfo(blockInfo)
        }
    }

    override fun onRestockError(code: String?, message: String?) {
        // Clears the cache and records a non-fatal exception, with "0" as the default code and
        // "Null" as the default message.
        view.clearCache()
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(
            Exception(
                "Request Restock Failed : ErrorCode : ${StringUtil.emptyToDefault(
                    code, "0"
                )}, Error Message : ${StringUtil.emptyToDefault(message, "Null")}"
            )
        )
    }

    fun loadProductDetail() {
        // Loading is set before the request, so onSuccess, onError and the action handler treat
        // the responses as the landing. The first request sends empty metadata.
        cachedModel.setLoading(true)
        interactor.requestProductDetailLanding(
            path = landingParam.buildLandingUrl(),
            metaData = "",
            addRequestParams = landingParam.nonBlankRequestParams,
            callback = this,
            extraInfoCallback = latencyInteractor.createInterceptor("productDetail"),
            restockCallback = this,
            isFromProductDetailPage = true,
            enableSsrTti = true,
            useNewApiConvention = landingParam.isUseNewApiConvention,
            actionHandler = object : CustomActionHandler {
                override fun onAction(actionVO: ActionVO<*>) {
                    // Actions are handled only while loading; unlisted action types are ignored.
                    // SDP_FALLBACK is the only one that also clears loading.
                    if (model.isLoading()) {
                        actionVO.type.let { actionType ->
                            when {
                                actionType == SdpActionType.SDP_FALLBACK.name -> {
                                    model.setLoading(false)
                                    view.scrollToTop()
                                }
                                actionType == SdpActionType.SDP_GO_TO_ADULT_LOGIN.name -> {
                                    view.resetState()
                                }
                                actionType == SdpActionType.SDP_GO_TO_ADULT_AUTH.name -> {
                                    view.hideLoading()
                                }
                                actionType == SdpActionType.SDP_ADULT_ACCESS_ERROR.name -> {
                                    view.showToast(actionVO.data as? ToastActionDataVO)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun observeLiveDataRegistrations() {
        // Each binding casts its payload with as, so posters must send the matching type or null,
        // or the cast throws.
        observeEvent(ActivityEvent::class.java, ActivityEvent::eventTriggered) {
            view.handleEventInfo(it as EventInfo?)
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::messageReceived) {
            view.handleMessage(it as String?)
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::sourceTypeChanged) {
            // A null sourceType is ignored. A non-null value is written into the landing params,
            // which later feed handleLogging and sendPageViewLog.
            val sourceType = it as String?
            if (sourceType != null) {
                landingParam.params.put("sourceType", sourceType)
            }
        }
        observeEvent(CartEvent::class.java, CartEvent::addToCart) {
            handleOpenUrl(it as EventInfo?)
        }
        observeEvent(CartEvent::class.java, CartEvent::cartCheckout) {
            handleCheckoutEvent(it as EventInfo?)
        }
        observeEvent(CheckoutEvent::class.java, CheckoutEvent::directCheckout) {
            handleDirectCheckoutFailure(it as EventInfo?)
        }
        observeEvent(CheckoutEvent::class.java, CheckoutEvent::oneClickPurchase) {
            handleOneClickPurchase(it as EventInfo?)
        }
        observeEvent(BodyEvent::class.java, BodyEvent::reloadRequested) {
            reloadBody(null)
        }
        observeEvent(LoginEvent::class.java, LoginEvent::loginRequested) {
            // The source is stored as the page URL before the login request. The visibility
            // observer reads it after login to choose the loginSuccess payload and the reload
            // source.
            val source = it as String?
            cachedModel.pageUrl = source
            view.requestLogin(source)
        }
        observeEvent(VideoEvent::class.java, VideoEvent::videoConfig) {
            view.showVideo(it as VideoConfigKtVO?)
        }
        observeEvent(ShareEvent::class.java, ShareEvent::share) {
            (it as ShareVO?)?.let { shareVO -> view.showShare(shareVO) }
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::restockRequested) {
            requestRestockFromUrl(it as String?)
        }
        observeEvent(LoginEvent::class.java, LoginEvent::loginClosed) {
            handleSchemeAction(it as String?)
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::pendingAction) {
            sharedViewModel.actionInfo.setValue(it as ActionInfo?)
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::closeAll) {
            // closeAll refreshes the content and then closes the option picker, the handlebar and
            // any dialogs.
            view.refreshContent()
            view.closeOptionPicker()
            view.closeHandlebar()
            view.closeDialogs()
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::showMessage) {
            (it as String?)?.let { message -> view.showMessage(message) }
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::showDescription) {
            handleDescription(it as String?)
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::openUrl) {
            (it as String?)?.let { url -> view.openUrl(url) }
        }
        observeEvent(BodyEvent::class.java, BodyEvent::optionDismissed) {
            onOptionDismiss()
        }
        observeEvent(ActivityEvent::class.java, ActivityEvent::clickLog) {
            handleLogging(it as LoggingVO?)
        }
    }

    fun onCreate() {
        // Must run before onResume so that reloadOnLoyaltyRefresh has an id to check.
        createWebEventId()
    }

    fun onDestroy() {
        // Removes the web event id, then releases the instance key and this instance's bus
        // channels.
        cachedModel.webEventId?.let { WebEventManager.getWebEventStore().remove(it) }
        ProductDetailInstanceManager.release(instanceId)
        LiveDataBus.get().release(instanceId)
    }

    fun onResume() {
        // Loyalty refresh events are checked first. The flag is then written only when it
        // disagrees with the current login state, so the visibility observer fires only on a real
        // change. A page view log with isLanding false follows.
        reloadOnLoyaltyRefresh()
        when {
            sharedViewModel.visibilityFlag.getValue() == false &&
                (ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER).get() as DeviceUser).isLoggedIn() -> {
                sharedViewModel.visibilityFlag.setValue(true)
            }
            sharedViewModel.visibilityFlag.getValue() == true &&
                !(ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER).get() as DeviceUser).isLoggedIn() -> {
                sharedViewModel.visibilityFlag.setValue(false)
            }
        }
        sendPageViewLog(false)
    }

    fun onStop() {
        // Records the landing latency with the landing parameters each time the screen stops.
        latencyInteractor.recordLanding(landingParam)
    }
}
