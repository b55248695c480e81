/*
 * Shows the product detail top banner. It inflates one of several layouts chosen by the banner's
 * view type, then fills it in one of two ways: a DCO template rendered through a DcoViewManager,
 * or title, subtitle, badge and image bound directly from the entity. The presenter receives
 * entities from setBannerEntity or showPlaceholder and drives initView and setTopBannerData
 * through TopBannerInterface. The dcoBound flag is shared state: once a template is bound, later
 * layout rebuilds and rebinds are skipped. DCO actions open app-scheme URLs and log through the
 * presenter, and a successful load posts onTopBannerShown to the LiveDataBus channel of this
 * product detail instance.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.contract.DcoActionEvent
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.Action
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.domain.advertising.dto.SponsoredVO
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager
import com.telvilia.mobile.domain.plp.common.PlpActivityModuleEntryPoint
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.monitoring.logger.TopBannerTrackingImpl
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.viewmodels.presenter.TopBannerPresenter
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Tag

import dagger.hilt.android.EntryPointAccessors

import java.util.HashMap

import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads provides the standard view constructors; the secondary constructor further down
 * also passes the source id and key to the presenter.
 */
class TopBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MvpFrameLayout<TopBannerInterface, TopBannerPresenter>(context, attrs, defStyleAttr), TopBannerInterface, ContextEventHelper {
    companion object {
        private const val TAG = "TopBannerView"
        /**
         * View type strings compared against SdpProductBannerEntity.viewType to choose the layout,
         * which fields get bound and which image placeholder is used.
         */
        private const val TOP_BPA_FULL_SIZE_IMAGE = "TOP_BPA_FULL_SIZE_IMAGE"
        private const val TOP_SSDA_IMAGE_BANNER = "TOP_SSDA_IMAGE_BANNER"
        /**
         * Key checked with isListedOrDefault on the display item; it switches the subtitle to
         * season text and enables the discount tag.
         */
        private const val DISCOUNT_BOTTOM_BADGE = "discountBottomBadge"
    }

    /**
     * Each view is looked up again on every access, so it refers to whatever layout initView last
     * inflated and is null when that layout lacks the id.
     */
    private val badge: TextView? get() = findViewById<TextView>(R.id.ad_badge)
    private val discountRate: Tag? get() = findViewById<Tag>(R.id.ad_discount_rate)
    private val bannerLayout: LinearLayout? get() = findViewById<LinearLayout>(R.id.banner_layout)
    private val image: ImageView? get() = findViewById<ImageView>(R.id.ad_img)
    private val title: TextView? get() = findViewById<TextView>(R.id.ad_title)
    private val subTitle: TextView? get() = findViewById<TextView>(R.id.ad_sub_title)
    private val more: TextView? get() = findViewById<TextView>(R.id.more)
    private val moreRds: ContainerButton? get() = findViewById<ContainerButton>(R.id.more_btn)

    /**
     * Read from the presenter on each access; this view keeps no copy.
     */
    val viewableImpressionLog: String? get() = presenter.getViewImpressionUrl()
    /**
     * Exists only in layouts that contain it; initView builds a DcoViewManager only when it is
     * present.
     */
    val bannerDcoContainer: DcoHorizontalScrollContainerView? get() = findViewById<DcoHorizontalScrollContainerView?>(R.id.banner_dco_container)

    var adUELogger: AdUELogger? = null
    private var dcoViewManager : DcoViewManager? = null
    /**
     * Becomes true when a DCO template is first bound. After that, initView returns without
     * rebuilding and setTopBannerData does not bind again.
     */
    private var dcoBound = false
    /**
     * Assigned in createPresenter; initView passes trackingLogger to the DCO manager, so
     * createPresenter must have run before initView.
     */
    private lateinit var logInteractor: TopBannerTrackingImpl
    private lateinit var trackingLogger: TrackingLogger
    private val schemeHandler: SchemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get()
    /**
     * Image loader handed to the DCO inflater for template images.
     */
    private val imageBinder: DcoImageBinder = object : DcoImageBinder {
        // The callback fires only when a drawable loads; failures produce no call and onStart is
        // ignored.
        override fun loadDrawable(url: String?, onSucceed: (Drawable) -> Unit) {
            ImageLoader.newRequester().load(url).start(object : ImageDrawableLoadListener {
                override fun onStart() {}

                override fun onDrawableLoaded(drawable: Drawable) {
                    onSucceed.invoke(drawable)
                }
            })
        }

        // With a key, the load listener is wrapped by LatencyManager so timing is recorded under
        // that key; without a key the image loads plainly.
        override fun bindImage(imageView: ImageView, url: String, key: String?, preScrollDco: Boolean) {
            if (key != null) {
                ImageLoader.requesterFromContext(imageView.context)
                    .load(url)
                    .into(imageView, LatencyManager.create().wrapListenerForImage(key, url, imageView))
            } else {
                ImageLoader.requesterFromContext(imageView.context).load(url).into(imageView)
            }
        }
    }

    /**
     * Handles actions raised from DCO template views.
     */
    private val layoutInflater: DcoLayoutInflater = DcoLayoutInflater(imageBinder, object : DcoActionEvent {
        override fun onAction(view: View, dcoItem: DcoItem, action: Action) {

            // A MOVE_GW_MORE_LINK action carries its target in moreLink["url"]; every other action
            // type carries it in data as a string.
            val url = if ("MOVE_GW_MORE_LINK" == action.type) {
                action.moreLink?.get("url")
            } else {
                action.data?.getAsStringOrNull()
            }

            if (SchemeUtil.isAppSchemeUrl(url)) {
                // URLs that isAppSchemeUrl rejects are ignored, as is any context without an
                // activity; then nothing is opened or logged.
                ActivityUtil.findActivity(view.context)?.let {
                    schemeHandler.handleUrl(it, url)

                    // Logging attached to the DcoView itself wins; the item's logging is the
                    // fallback.
                    val log = (view as? DcoView)?.getLogging() ?: dcoItem.getLogging()

                    log?.let { logging ->
                        val loggingVo = createLogging(logging)
                        // The same LoggingVO is logged and then becomes the activity's
                        // contribution, replacing any earlier one, when the activity is a
                        // ContributionContext.
                        presenter.logLogging(loggingVo)
                        (it as? ContributionContext)?.let { contributionContext ->
                            contributionContext.clearContribution()
                            contributionContext.setContribution(loggingVo)
                        }
                    } ?: run {
                        // With no logging map at all, a generic banner log is sent instead.
                        presenter.logSdpBanner()
                    }
                }
            }
        }
    })

    /**
     * Registers the STAR_RATING provider so templates referencing that key can be inflated. This
     * is skipped when the context has no activity.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ActivityUtil.findActivity(context)?.let {
            layoutInflater.registerViewProvider(
                "STAR_RATING",
                EntryPointAccessors.fromActivity(it, AdvertisingActivityEntryPoint::class.java).getRatingStarViewProvider()
            )
        }
    }

    /**
     * Runs after the primary constructor, then overrides the empty source id and key that
     * createPresenter passed in.
     */
    constructor(context: Context, sourceId: String?, sourceKey: String?) : this(context, null) {
        presenter.setSourceId(sourceId)
        presenter.setSourceKey(sourceKey)
    }

    /**
     * Builds the tracking chain: referrer store, then TopBannerTrackingImpl, then
     * TrackingLoggerImpl. The same logInteractor is shared with the presenter.
     */
    override fun createPresenter(): TopBannerPresenter {
        val referrerStore: ReferrerStore = ModuleManager.get(CommonModule.REFERRER_STORE)
        logInteractor = TopBannerTrackingImpl(referrerStore)
        trackingLogger = TrackingLoggerImpl(logInteractor)
        val activity = ActivityUtil.findActivity(context)
        // Null when no activity is found, in which case the presenter gets no impression handler.
        val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler? = activity?.let {
            EntryPointAccessors.fromActivity(it, PlpActivityModuleEntryPoint::class.java).horizontalWidgetImpressionHandler
        }
        return TopBannerPresenter("", "", horizontalWidgetImpressionHandler, logInteractor)
    }

    /**
     * Wraps the raw map under the "logging" key so DisplayItemData can parse it into a LoggingVO.
     */
    private fun createLogging(logging: Map<String, Any?>) : LoggingVO {
        val map : HashMap<String, Any> = HashMap()
        map.put("logging", logging)
        return DisplayItemData(map).logging
    }

    /**
     * Sends onTopBannerShown with an empty string payload.
     */
    private fun postTopBannerShownEvent() {
        L.debug(TAG, "post event onTopBannerShown")
        val eventName = ActivityEvent::onTopBannerShown.name
        // On the main thread the value is set synchronously. Otherwise postValue delivers it later
        // on the main thread, and an exception is reported to the crash collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(eventName)?.value = ""
        } else {
            findEventLiveData(eventName)?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // Looks up the bus channel of the given ActivityEvent for this view's product detail instance
    private fun findEventLiveData(eventName: String): LiveDataBus.BusMutableLiveData<String>? {
        // A zero context hash yields no channel, so nothing is posted.
        if (getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        // For example "<ActivityEvent canonical name>/onTopBannerShown/<instanceId>", which
        // becomes "<…>/<contextInfo>" when the ProductDetailEvent scope is SCOPE_FRAGMENT.
        var key = "${ActivityEvent::class.java.canonicalName}/$eventName/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/${getContextInfo()}"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::$eventName [$key]"
        )
        // The safe cast returns null if the channel is not a BusMutableLiveData.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
    }

    private fun bindSubTitle(data: SdpProductBannerEntity, item: DisplayItemData) {
        // When discountBottomBadge is listed, seasonText replaces subTitleAttr.
        if (item.isListedOrDefault(DISCOUNT_BOTTOM_BADGE, false)) {
            subTitle?.text = item.seasonText
        } else {
            SdpTextUtil.setPlainText(subTitle, data.subTitleAttr)
        }
    }

    private fun setDiscountRateBadge(item: DisplayItemData) {
        val hasDiscountBadge = item.isListedOrDefault(DISCOUNT_BOTTOM_BADGE, false)
        val badge = item.badge
        // The tag is bound only when the flag is listed and both the tag view and the badge exist;
        // otherwise it stays as inflated.
        if (hasDiscountBadge && discountRate != null && badge != null) {
            TagUtil.bindBadge(discountRate, badge)
        }
    }

    override fun initView(viewType: String?) {
        // Keeps a bound DCO template from being torn down when the presenter re-initialises the
        // view.
        if (dcoBound) {
            return
        }
        removeAllViews()

        when(viewType) {
            "TOP_BANNER_PLACEHOLDER" -> {
                inflate(context,R.layout.product_detail_view_top_banner_placeholder,this)
            }
            // SSDA image banners share the BPA full-size layout. Unknown or null view types fall
            // to the default layout.
            TOP_SSDA_IMAGE_BANNER -> {
                inflate(context,R.layout.product_detail_view_top_banner_bpa_full_image,this)
            }
            TOP_BPA_FULL_SIZE_IMAGE -> {
                inflate(context,R.layout.product_detail_view_top_banner_bpa_full_image,this)
            }
            "TOP_BPA_MAIN_AD_RIGHT" -> {
                inflate(context,R.layout.product_detail_view_top_banner_bpa_new_cta,this)
            }
            else -> {
                inflate(context,R.layout.product_detail_view_top_banner,this)
            }
        }

        // The activity is looked up only when the layout has a DCO container. The manager stays
        // null without both, which makes setTopBannerData skip the DCO bind.
        val dcoContainer = bannerDcoContainer
        val activity = if(dcoContainer != null) {
            ActivityUtil.findActivity(context)
        } else {
            null
        }
        val dcoViewManager = if(dcoContainer != null && activity != null) {
            EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java)
                .getDcoViewManager().also {
                it.initData2(dcoContainer, false, false)
            }
        } else {
            null
        }
        // Overwrites any manager from an earlier inflate, including with null.
        this.dcoViewManager = dcoViewManager
        this.dcoViewManager?.initTrackingLogger(lazyOf(trackingLogger))
    }

    override fun setTopBannerData(data: SdpProductBannerEntity?) {
        // A null entity and the placeholder type both return early, so placeholder layouts receive
        // no binding or click listener.
        if (null == data) {
            return
        }
        if("TOP_BANNER_PLACEHOLDER" == data.viewType) {
            return
        }

        // Each call registers with the UE logger, but the template is bound only once. The static
        // bannerLayout is then hidden so only the DCO content shows.
        if (data.isDcoBanner) {
            adUELogger?.registerView(this, data)
            dcoViewManager?.let { dcoViewManager ->
                if (!dcoBound) {
                    dcoBound = true
                    dcoViewManager.bindData(
                        DynamicTemplateEntity(
                            data.viewType,
                            data.template
                        )
                    )

                    bannerLayout?.visibility = View.GONE
                }
            }
        } else if ("TOP_BANNER" != data.viewType && TOP_BPA_FULL_SIZE_IMAGE != data.viewType && TOP_SSDA_IMAGE_BANNER != data.viewType) {
            data.mainCreative?.let { mainCreative ->
                SdpTextUtil.setPlainText(title, mainCreative.titleAttr)
                SdpTextUtil.setPlainText(subTitle, mainCreative.subTitleAttr)
                SdpTextUtil.setPlainText(more, mainCreative.buttonTextAttr)
                moreRds?.text = SpannedUtil.joinText(mainCreative.buttonTextAttr)
            }
        } else if (!(TOP_BPA_FULL_SIZE_IMAGE == data.viewType || TOP_SSDA_IMAGE_BANNER == data.viewType)) {
            DisplayItemData(data.getDisplayItem()).let { item ->
                SdpTextUtil.setPlainText(title, data.titleAttr)
                bindSubTitle(data, item)
                setDiscountRateBadge(item)
            }
        }

        // Runs for every entity that got past the early returns, DCO banners included.
        loadMainImage(data.mainImageUrl, data.viewType)
        setDefaultAdMarkView(data)

        // Replaces any earlier listener. A click forwards to the presenter and then sends the
        // banner log.
        ClickHookDispatcher.setOnClickListener(this) {
            presenter.onBannerClick()
            presenter.logSdpBanner()
        }
    }

    private fun loadMainImage(mainImageUrl: String?, viewType: String?) {
        // Full-image types use the frame placeholder; every other type uses the 120 placeholder.
        val placeHolderDrawableRes =
            if (TOP_BPA_FULL_SIZE_IMAGE == viewType || TOP_SSDA_IMAGE_BANNER == viewType) R.drawable.plan_list_imgframe else R.drawable.dc_display_placeholderimage_120

        if (mainImageUrl != null) {
            image?.visibility = View.VISIBLE
            ImageLoader.requesterFromContext(context)
                .load(mainImageUrl)
                .placeholder(placeHolderDrawableRes)
                .centerCrop()
                .dontAnimate()
                .into(image)
        } else {
            // A null URL hides the image view instead of showing the placeholder.
            image?.visibility = View.GONE
        }
    }

    private fun setDefaultAdMarkView(data: SdpProductBannerEntity) {
        // TOP_BANNER keeps sponsorship on the entity itself; other types keep it on mainCreative.
        val sponsoredVO: SponsoredVO? = if ("TOP_BANNER" == data.viewType) {
            data.sponsored
        } else {
            data.mainCreative?.sponsored
        }

        badge?.let {
            // A null sponsorship leaves the badge text as inflated.
            if (sponsoredVO != null) {
                it.text = SpannedUtil.buildSpannableList(it.context, sponsoredVO.nameAttr)
            }
        }
    }

   override fun redirectByScheme(scheme: String) {
        // Uses the view's own context rather than a resolved activity.
        schemeHandler.handleUrl(context, scheme)
    }

    override fun getLogging(): HashMap<String, Any?>? {
        // Null when the layout has no DCO container or its top view is not a DcoView.
        return (bannerDcoContainer?.topDcoView as? DcoView)?.getLogging()
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so hiding a parent reaches
     * this too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // trackImpression is called whenever visibility becomes anything other than VISIBLE.
        if (visibility != VISIBLE) {
            presenter.trackImpression()
        }
    }

    fun setBannerEntity(sdpProductBannerEntity: SdpProductBannerEntity) {
        // The callback is registered before the update so a completed load posts the shown event.
        setLoadCallback { postTopBannerShownEvent() }
        presenter.updateBanner(sdpProductBannerEntity)
    }

    fun showPlaceholder() {
        // A no-op callback replaces any earlier one, so a placeholder never posts the shown event.
        presenter.setLoadCallback { }
        presenter.updateBanner(SdpProductBannerEntity().apply {
            this.viewType = "TOP_BANNER_PLACEHOLDER"
        })
    }

    fun setLoadCallback(loadCallback: () -> Unit) {
        presenter.setLoadCallback(loadCallback)
    }
}
