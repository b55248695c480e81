/*
 * Renders the product detail top ad banner in a frame layout, either as a server-driven DCO view
 * or as one of several XML layouts chosen by a view type string. showViewType must run before
 * setTopBannerData, because binding looks up views by id in whatever layout is attached at that
 * moment. Each getter returns null when the current layout lacks that view, so every binder skips
 * missing views. Clicks on the banner, sub creatives, DCO actions and the ad mark go to the
 * presenter for landing and logging. The presenter drives the view through showAdSurvey,
 * showMessage and openScheme.
 */
package com.telvilia.mobile.domain.sdp.common.widget.topbanner

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.ads.dco.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.injector.DcoActionEvent
import com.telvilia.mobile.ads.dco.injector.DcoImageBinder
import com.telvilia.mobile.ads.dco.model.Action
import com.telvilia.mobile.ads.dco.model.DcoItem
import com.telvilia.mobile.ads.dco.model.DcoViewType
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView
import com.telvilia.mobile.domain.advertising.dco.RatingStarViewProvider
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.model.dto.CreativeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SponsoredVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.getColorCompat

/**
 * The plain constructors leave the presenter with the empty ids from createPresenter. The
 * three-argument constructor further down sets the real product and vendor item ids afterwards.
 */
class TopBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpFrameLayout<TopBannerInterface, TopBannerPresenter>(context, attrs, defStyleAttr), TopBannerInterface {

    /**
     * Resolved once from the common module registry and shared by openScheme and the DCO action
     * callback.
     */
    private val schemeHandler: SchemeHandler = ModuleLazy(CommonModule.SCHEME_HANDLER).get() as SchemeHandler


    init {
        // Full width, with height wrapping the inflated banner. It is set in init, so the view
        // already carries params before a parent adds it.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindSubTitle(productBannerVO: SdpProductBannerVO, displayItemData: DisplayItemData) {
        // When the display item sets discountBottomBadge, the subtitle shows the display item's
        // discount subtitle. A missing flag defaults to false, which uses subTitleAttr.
        if (displayItemData.getBoolean("discountBottomBadge", false)) {
            getSubTitle()?.text = displayItemData.getDiscountSubTitle()
        } else {
            SdpTextUtil.setTextAttributes(getSubTitle(), productBannerVO.subTitleAttr)
        }
    }

    /**
     * Like the other getters, this searches only the currently inflated layout and returns null if
     * that layout has no such id.
     */
    private fun getTitle(): TextView? {
        return findViewById(R.id.ad_title)
    }

    private fun getSubTitle(): TextView? {
        return findViewById(R.id.ad_sub_title)
    }

    private fun getBadge(): TextView? {
        return findViewById(R.id.ad_badge)
    }

    private fun getDiscountRate(): Tag? {
        return findViewById(R.id.ad_discount_rate)
    }

    private fun getImage(): ImageView? {
        return findViewById(R.id.ad_img)
    }

    private fun getMore(): TextView? {
        return findViewById(R.id.more)
    }

    private fun getMoreRds(): ContainerButton? {
        return findViewById(R.id.more_btn)
    }

    private fun getSubCreativeLayout(): ViewGroup? {
        return findViewById(R.id.sub_creative_layout)
    }


    /**
     * Builds one rounded, bordered thumbnail whose width equals rootView's height and whose height
     * matches the parent, so it is square. It must run after layout, because before measuring
     * rootView.height is 0. The image URL falls back to the display item's image when the creative
     * has none. Each click opens the creative's landing URL and logs it.
     */
    private fun addSubCreativeView(subCreative: CreativeVO?, rightMargin: Int, radius: Float, borWidth: Float, rootView: ViewGroup) {
        val imageUrl = subCreative?.image?.url ?: DisplayItemData(subCreative?.displayItem).getImageUrl()
        val layoutParams = LinearLayout.LayoutParams(rootView.height, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.rightMargin = rightMargin
        RoundedImageView(context)
            .apply {
                this.layoutParams = layoutParams
                setBackgroundResource(R.drawable.product_detail_bg_creative)
                setCornerRadius(radius)
                setBorderColor(this.context.getColorCompat(R.color.product_detail_ad_border_color))
                setBorderWidth(borWidth)
                setOnClickListener {
                    presenter.openCreativeLandingUrl(subCreative)
                    presenter.logCreativeLogging(subCreative)
                }
            }.let {
                ImageLoader.with(it.context).load(imageUrl).centerCrop().skipAnimation().into(it)
                rootView.addView(it)
            }

    }

    /**
     * Sponsored properties select the newer AdMarkView with a survey click. Without them the plain
     * text badge is used.
     */
    private fun setAdMark(productBannerVO: SdpProductBannerVO) {
        val sponsoredPropertiesVO = productBannerVO.sponsoredPropertiesVO

        if (sponsoredPropertiesVO != null) {
            setNewAdMarkView(productBannerVO)
        } else {
            setDefaultAdMarkView(productBannerVO)
        }
    }

    private fun setDefaultAdMarkView(productBannerVO: SdpProductBannerVO) {
        var sponsored: SponsoredVO? = null

        // Non-TOP_BANNER types take the sponsor from the main creative; TOP_BANNER takes it from
        // the banner itself.
        if ("TOP_BANNER" != productBannerVO.viewType) {
            productBannerVO.mainCreative?.sponsored.let { sponsored = it }
        } else {
            productBannerVO.sponsored?.let { sponsored = it }
        }

        getBadge()?.run {
            sponsored?.run {
                text = SpannedUtil.toSpanned(nameAttr)
            }
            // The badge is made visible even when no sponsor was found, keeping whatever text the
            // layout already had.
            visibility = View.VISIBLE
        }

        getAdMarkView()?.visibility = View.GONE
    }

    private fun setDiscountRateBadge(displayItemData: DisplayItemData) {
        val isShowDiscount = displayItemData.getBoolean("discountBottomBadge", false)
        val badge = displayItemData.getDiscountRateBadge()

        // The tag is changed only when the flag is true, the tag view exists and a badge is
        // present; otherwise it stays as inflated.
        if (isShowDiscount && getDiscountRate() != null && badge != null) {
            TagUtil.applyBadge(getDiscountRate()!!, badge)
        }
    }

    private fun setNewAdMarkView(productBannerVO: SdpProductBannerVO) {
        val sponsoredPropertiesVO = productBannerVO.sponsoredPropertiesVO
        if (sponsoredPropertiesVO == null) {
            getBadge()?.visibility = View.VISIBLE
            getAdMarkView()?.visibility = View.GONE
            return
        }
        // Clicking the ad mark asks the presenter for an ad survey, which can end in showAdSurvey.
        // The badge is hidden so only one ad marker shows.
        getAdMarkView()?.run {
            setAdTitle(sponsoredPropertiesVO.titleText)
            setAdIcon(sponsoredPropertiesVO.icon)
            setOnClickListener {
                presenter.requestAdSurvey(productBannerVO)
            }
            visibility = View.VISIBLE
        }
        getBadge()?.visibility = View.GONE
    }

    private fun getAdMarkView(): AdMarkView? {
        return findViewById(R.id.ad_mark)
    }

    /**
     * Fits as many square thumbnails as the layout width allows, then spreads the leftover width
     * evenly as gaps. Posting defers the work until the layout has a measured width and height.
     */
    private fun setSubCreativeVOs(subCreatives: List<CreativeVO>?) {
        if (subCreatives == null) return

        val subCreativeLayout = getSubCreativeLayout()
        if (subCreativeLayout == null) return
        subCreativeLayout.post {
            subCreativeLayout.removeAllViews()
            // 아이템 최대한 채우기
            //  아이템의 너비(정사각형), 아이템 별 간격, 레이아웃 너비, 최대 아이템 개수를 이용하여 최적의 아이템개수로 채움
            val width = subCreativeLayout.height
            val margin = dpToPx(8, subCreativeLayout.context)
            val stroWidth = dpToPx(1, subCreativeLayout.context).toFloat()

            val radius = dpToPx(6, subCreativeLayout.context).toFloat()

            // Example: width 360 and height 100 with an 8dp margin of 16px give maxVisibleCount 3.
            // Since 300 + 32 = 332 is not above 360, three fit. With width 330, 332 exceeds it, so
            // only two fit.
            val maxVisibleCount = subCreativeLayout.width / width
            var visibleCount = if (((maxVisibleCount * width) + ((maxVisibleCount - 1) * margin)) > subCreativeLayout.width)
                maxVisibleCount - 1
            else
                maxVisibleCount

            // With five sub creatives and three fitting, three are shown.
            visibleCount = Math.min(visibleCount, subCreatives.size)
            // This guards the division by visibleCount - 1 below. When zero or one item fits,
            // nothing is added.
            if (visibleCount <= 1) return@post
            val availableWidth = subCreativeLayout.width - (width * visibleCount)
            // Continuing the 360 example, 360 - 300 = 60 is left, which gives a gap of 30 between
            // the three items.
            val newMargin = availableWidth / (visibleCount - 1)

            for (idx in 0 until visibleCount) {
                // The last item gets no right margin, so the row ends flush with the layout edge:
                // 300 + 30 + 30 = 360.
                addSubCreativeView(subCreatives[idx], if (idx < visibleCount - 1) newMargin else 0, radius, stroWidth, subCreativeLayout)
            }
        }
    }

    private fun setTopBannerImage(mainImageUrl: String?) {
        // A null URL hides the image view; otherwise it loads centre-cropped over a placeholder.
        if (mainImageUrl == null) {
            getImage()?.visibility = View.GONE
            return
        }
        getImage()?.visibility = View.VISIBLE
        ImageLoader.with(context).load(mainImageUrl).placeholder(R.drawable.dc_display_placeholderimage_120).centerCrop().skipAnimation().into(getImage())
    }

    override fun showViewType(viewType: String?) {
        // Clearing first stops views from the previous layout from lingering and being found by
        // id. A null or unknown type falls back to the default top banner layout.
        removeAllViews()
        when (viewType) {
            "TOP_BPA_MAIN_ONLY" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_main, this)
            }
            "TOP_BPA_IMAGE_ONLY" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_simple, this)
            }
            "TOP_BPA_MAIN_SUB" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_main_sub, this)
            }
            "TOP_BPA_MAIN_SUB_DESCRIPTION" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_main_sub_desc, this)
            }
            "TOP_BPA_MAIN_AD_BELOW" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_admark_in_desc, this)
            }
            "TOP_BPA_MAIN_AD_RIGHT" -> {
                inflate(context, R.layout.product_detail_view_top_banner_bpa_new_cta, this)
            }
            else -> inflate(context, R.layout.product_detail_view_top_banner, this)
        }
    }

    override fun showAdSurvey(sponsoredPropertiesVO: SponsoredPropertiesVO, surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?) {
        // Passes the survey data and the four ids as extras and starts AdFeedbackDialogActivity
        // from this view's context.
        val intent = Intent(context, AdFeedbackDialogActivity::class.java).apply {
            putExtra("sponsoredProperties", sponsoredPropertiesVO)
            putExtra("surveyInfoModuleEntity", surveyInfoModuleEntityVO)
            putExtra("productId", productId)
            putExtra("vendorItemId", vendorItemId)
            putExtra("adProductId", adProductId)
            putExtra("adVendorItemId", adVendorItemId)
        }
        context.startActivity(intent)

    }

    override fun showMessage(resourceId: Int) {
        ToastUtil.show(context, resourceId, false)
    }

    override fun openScheme(scheme: String) {
        schemeHandler.handleScheme(context, scheme)
    }

    private val dcoImageBinder = object : DcoImageBinder {
        // With a ttiKey, the load reports through a LatencyManager listener keyed by ttiKey and
        // URL; without one it is a plain load.
        override fun loadImage(imageView: ImageView, url: String, ttiKey: String?) {
            if (ttiKey != null) {
                ImageLoader.with(imageView.context).load(url).intoWithListener(imageView, LatencyManager.getInstance().createImageLoadListener(ttiKey, url, imageView))
            } else {
                ImageLoader.with(imageView.context).load(url).into(imageView)
            }
        }
    }

    private val dcoLayoutInflater = DcoLayoutInflater(dcoImageBinder, object : DcoActionEvent {
        override fun onAction(view: View, dcoItem: DcoItem, action: Action) {
            // Only actions whose data passes isValidScheme are opened and logged; any other action
            // is ignored.
            if (SchemeUtil.isValidScheme(action.data)) {
                schemeHandler.handleScheme(view.context, action.data)
                presenter.logBannerLogging()
            }
        }
    })

    constructor(context: Context, productId: String?, vendorItemId: String?) : this(context, null, 0) {
        // This runs after the primary constructor, so the presenter already exists and only its
        // ids change.
        presenter.setProductId(productId)
        presenter.setVendorItemId(vendorItemId)
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so
        // dcoLayoutInflater is already built here. Registering the star rating provider lets DCO
        // items of that view type render.
        dcoLayoutInflater.registerProvider(DcoViewType.STAR_RATING, RatingStarViewProvider())
    }

    fun setDcoTopBannerData(dcoItem: DcoItem?) {
        // A null item leaves the current content untouched. If the inflater returns null, the
        // banner ends up empty because the views were already removed.
        if (dcoItem == null) return
        removeAllViews()
        val view = dcoLayoutInflater.inflate(context, dcoItem)
        if (view != null) {
            addView(view)
        }
    }

    override fun setTopBannerData(productBannerVO: SdpProductBannerVO?) {
        if (productBannerVO == null) return

        // The DCO path skips text and sub creative binding. The image, ad mark and click steps
        // below still run for it.
        if (productBannerVO.isDcoBanner) {
            productBannerVO.dcoItem?.run {
                setDcoTopBannerData(this)
            }
        } else {
            if ("TOP_BANNER" != productBannerVO.viewType) {
                val mainCreative = productBannerVO.mainCreative
                mainCreative?.run {
                    SdpTextUtil.setTextAttributes(getTitle(), titleAttr)
                    SdpTextUtil.setTextAttributes(getSubTitle(), subTitleAttr)
                    SdpTextUtil.setTextAttributes(getMore(), buttonTextAttr)

                    getMoreRds()?.setText(SpannedUtil.toText(buttonTextAttr))
                }

                val subCreatives = productBannerVO.subCreatives
                if (subCreatives != null) {
                    // A copy, so inserting the main creative does not change the VO's own list.
                    // For TOP_BPA_IMAGE_ONLY, the main creative becomes the first thumbnail in the
                    // row.
                    val creatives = ArrayList(subCreatives)
                    if ("TOP_BPA_IMAGE_ONLY" == productBannerVO.viewType && mainCreative != null) {
                        creatives.add(0, mainCreative)
                    }
                    setSubCreativeVOs(creatives)
                }
            } else {
                // TOP_BANNER binds banner-level title attributes and reads the subtitle and
                // discount badge from the display item.
                val displayItem = DisplayItemData(productBannerVO.displayItem)
                SdpTextUtil.setTextAttributes(getTitle(), productBannerVO.titleAttr)
                bindSubTitle(productBannerVO, displayItem)
                setDiscountRateBadge(displayItem)
            }
        }

        setTopBannerImage(productBannerVO.mainImageUrl)
        setAdMark(productBannerVO)
        // A click on the whole banner opens the landing URL and logs it. Sub creative thumbnails
        // set their own listeners.
        setOnClickListener {
            presenter.openLandingUrl()
            presenter.logBannerLogging()
        }
    }

    override fun createPresenter(): TopBannerPresenter {
        // Starts with empty ids; the three-argument constructor replaces them.
        return TopBannerPresenter("", "")
    }

    fun runAfterLoad(url: String?, runnable: () -> Unit) {
        // Hands the URL and callback to the presenter, which decides when the runnable runs.
        presenter.loadBanner(url, runnable)
    }
}
