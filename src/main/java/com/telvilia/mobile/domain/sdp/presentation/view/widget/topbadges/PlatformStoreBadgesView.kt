/*
 * Renders the store and platform badge block of a product detail page as a vertical LinearLayout
 * whose children come from an inflated binding: store header, star ratings, top badges with
 * tooltips, carrier and wholesale badges, social proof nudges and brand shop panels. setData is
 * the single entry point and calls one bind step per section in a fixed order, and each step
 * shows, hides or rebuilds its own part of the binding. Tooltips and their click-catching overlay
 * go through the ToolTipManagerV2 held by the scoped module store, so bindScopedModuleStore has to
 * run before setData or no tooltip or overlay is attached. Views that take part in floating
 * nudges, the top logging and the title-bar nudge are announced to the rest of the screen through
 * postBodyEvent, which writes to LiveDataBus channels keyed per product detail instance. The open
 * tooltip, the last auto-shown tooltip, the overlay and the social proof icon animator live in
 * fields shared by binding, click handlers and detach.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.util.copyLoggingItem
import com.telvilia.mobile.common.logger.util.copyLoggingVo
import com.telvilia.mobile.common.logger.util.withMandatoryValue
import com.telvilia.mobile.common.logger.util.withMandatoryValueForAll
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.collectSduiViewIds
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.sdp.R as SdpR
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTopPlatformBadgeBinding
import com.telvilia.mobile.domain.sdp.dto.BlackBrandShopInfo
import com.telvilia.mobile.domain.sdp.dto.FashionBrandShopInfo
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.dto.StoreProductPlatformBadgesEntity
import com.telvilia.mobile.domain.sdp.dto.StoreProductPlatformBadgesItemDTO
import com.telvilia.mobile.domain.sdp.dto.TopBadge
import com.telvilia.mobile.domain.sdp.dto.WholeSaleBadge
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TelcoInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.animation.createDelayedBounceAnimator
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.RdsComponentTransformer
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.ViewUtils
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.domain.sdp.presentation.viewstate.RegisterScrollWidgetEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.extension.dynamiclayout.applyLayoutParams
import com.telvilia.mobile.rds.extension.dynamiclayout.collectChildIds
import com.telvilia.mobile.rds.extension.richtext.SpannableStringBuilderUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.openplatform.adapter.RdsBadgeExtension
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import kotlin.reflect.KCallable

/**
 * Each bind step clears, resets or hides the views it owns, so calling setData again on the same
 * instance replaces or hides the previous content instead of stacking new views on top of it.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_STORE_PRODUCT_PLATFORM_BADGES")
class PlatformStoreBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<StoreProductPlatformBadgesEntity>,
    ProductDetailScopedModuleStoreBinder, ContextEventHelper {
    /**
     * Set by bindScopedModuleStore and used as the source of the tooltip manager and the RDS
     * extension provider. While it is null, tooltips and overlays are not attached and the detail
     * button falls back to the default RdsExtensionServiceProvider.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * View captured by captureSocialProofIcon while the social proof flexbox is filled; it is
     * assigned only there and is the target of the bounce animation.
     */
    private var socialProofIconView: View? = null
    /**
     * Running bounce animation on the social proof icon, kept so that a rebind can cancel it
     * before a new one is started.
     */
    private var socialProofAnimator: AnimatorSet? = null

    /**
     * Inflates the layout with this view as parent, so the binding's views become the children
     * that the dividers, the padding code and applyChildPadding work on.
     */
    private val binding: ProductDetailViewTopPlatformBadgeBinding = run {
        val inflater = LayoutInflater.from(context)
        ProductDetailViewTopPlatformBadgeBinding.inflate(inflater, this)
    }
    /**
     * Side padding set on this layout at construction; applyChildPadding later moves it onto each
     * child instead.
     */
    private val horizontalPadding: Int = 16.dpToPixels(context)

    /**
     * Tooltip currently attached through the manager, whether auto-shown after binding or opened
     * by a badge click. A badge click closes it when set and opens a new one otherwise; taps on
     * the tooltip or on the overlay reset it to null.
     */
    private var currentTooltip: TooltipWrapper? = null
    /**
     * Last value passed to setLoggingVisible; because it starts as true, only a change from false
     * to true resends the top exposure log.
     */
    private var loggingVisible = true

    /**
     * Tooltip model that was last auto-shown; an equal model on the next bind counts as a re-show,
     * which skips its exposure log and does not advance its shown counter.
     */
    private var lastTooltip: ToolTip? = null

    /**
     * Top logging from the latest setData, kept so setLoggingVisible can send its exposure again.
     */
    private var topLogging: LoggingVO? = null

    /**
     * Transparent full-size view placed in the tooltip layer for a best-award tooltip; tapping it
     * closes that tooltip. It is held so the next overlay or a detach can remove it.
     */
    private var overlayView: View? = null

    /**
     * Read once at construction, so a font scale change made later is not seen by this instance.
     */
    private val fontScaled = FontScaleInfoProvider.isFontScaled(context)

    /**
     * A vertical stack with the product_detail_divider_10dp drawable shown only between children;
     * top and side padding start at 16dp and the bottom padding at 0.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0)
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL
        dividerDrawable = context.getDrawableSafely(SdpR.drawable.product_detail_divider_10dp)
    }

    /**
     * Only the style padding is applied here; setData later changes the top padding and
     * bindSocialTextProofs may move the side padding onto the children, so the final padding
     * depends on both.
     */
    override fun adjustStyle(entity: StoreProductPlatformBadgesEntity?) {
        entity?.entity?.style?.let { styleVO ->
            applyStylePadding(styleVO)
        }
    }

    /**
     * Must be called before setData for tooltips, overlays and the detail button's extension
     * provider to use the scoped store.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setData(entity: StoreProductPlatformBadgesEntity?) {
        // A null entity or inner item leaves every view as it was. The steps below run in order,
        // and part of the result depends on that order: bindReviewOnBadge runs after
        // bindTopBadges, so its setVisible on the top badge container wins over a GONE set there,
        // and bindSocialTextProofs runs late, so its padding changes are the ones that stay.
        val model = entity?.entity ?: return
        //telco 정보 로깅
        logTelcoImpression(model.telcoInfo)
        // 브랜드 정보
        bindStoreHeader(model)
        // 별점
        bindReview(model.review, model.useSingleStarRating)
        // 상단 뱃지
        bindTopBadges(model.topBadges, model.topBadgesLayoutParams, model.floatingNudgeContentType, model.shouldTopBadgeToBottom ?: false)
        // 상단 로깅
        impressTopLogging(model.topLogging)
        // 통신 정보
        bindCarrierBadges(model.carrierBadges)
        // 대량구매 뱃지
        bindWholeSaleBadge(model.wholeSaleBadge, model.rdsWholeSaleBadge)
        // 소셜 프루프 넛지
        bindSocialTextProofs(model)
        // 블랙브랜드샵 안내문구
        bindBlackBrandShop(model.blackBrandShopInfo)
        // 뱃지 영역 별점
        bindReviewOnBadge(model.reviewOnBadge)
        // Both flags come from the same item. An empty store info lets the rating group wrap its
        // content, and a shown brand icon makes the review images start on a new flex line.
        bindReviewImages(model.reviewImages, isStoreInfoEmpty(model), shouldShowBrandIcon(model))
        // 쇼핑플러스 전용 아이콘
        bindShopPlusIcon(model.shopPlusIconBrandInfo)
    }

    /**
     * Needs a logo with text and some store info; the shop-plus brand logo is checked first and
     * the store logo only when that one is missing or blank. Example: a blank shop-plus logo and a
     * null store logo URL give false. A shop-plus logo with text gives true, because a non-null
     * shopPlusIconBrandInfo already makes isStoreInfoEmpty false.
     */
    private fun shouldShowBrandIcon(dto: StoreProductPlatformBadgesItemDTO): Boolean {
        val shopPlusLogo = dto.shopPlusIconBrandInfo?.brandLogo?.url
        if (shopPlusLogo == null || !hasText(shopPlusLogo)) {
            val storeLogo = dto.storeLogo?.image?.url ?: return false
            if (!hasText(storeLogo)) return false
        }
        return !isStoreInfoEmpty(dto)
    }

    /**
     * Store info counts as empty only when description, black brand shop info and shop-plus info
     * are all null; a non-null but empty description still counts as present.
     */
    private fun isStoreInfoEmpty(dto: StoreProductPlatformBadgesItemDTO): Boolean {
        return dto.storeDescription == null &&
                dto.blackBrandShopInfo == null &&
                dto.shopPlusIconBrandInfo == null
    }

    private fun bindStoreHeader(dto: StoreProductPlatformBadgesItemDTO?) {
        if (dto == null) return

        ProductDetailUtil.bindImageButtonSimple(binding.imageBrandIcon, dto.storeLogo)

        ProductDetailUtil.bindTextButton(binding.tvBrandName, dto.storeInfo, true, "storeInfo")

        // The description shows only when present and is hidden otherwise, so text from an earlier
        // bind does not stay visible.
        val descAttrs = dto.storeDescription
        if (descAttrs != null) {
            binding.brandDesc.visibility = VISIBLE
            SdpTextUtil.setPlainText(binding.brandDesc, descAttrs)
        } else {
            binding.brandDesc.visibility = GONE
        }

        // The click sits on the whole star rating layout, not on the name; it routes the store
        // info action rather than a rating action and logs an implicit STORE_BRAND_SHOP click.
        ClickHookDispatcher.setOnClickListener(binding.starRatingLayout) { view ->
            EventRouter.routeAction(view.context, dto.storeInfo?.action)
            ImplicitLoggingUtil.logImplicitClick(view, arrayOf(), "STORE_BRAND_SHOP")
        }
    }

    private fun bindShopPlusIcon(
        shopPlusInfoVO: FashionBrandShopInfo?
    ) {
        // Passes the shop-plus info straight through; what happens for null is left to the brand
        // shop view.
        binding.fashionBrandShopView.bindBrandShopInfo(shopPlusInfoVO, null, null)
    }

    private fun bindReviewImages(
        reviewImages: FlexBoxVO?,
        isStoreInfoEmpty: Boolean,
        shouldShowBrandIcon: Boolean
    ) {
        // Max width of the rating group: WRAP_CONTENT when there is no store info, otherwise 60%
        // of the screen width but never below the value returned by Dp.dpToPx for
        // REVIEW_RATING_MIN_WIDTH. Example: a 1080 px wide screen gives 648, which is kept unless
        // that minimum is larger.
        val reviewRatingWidth = if (isStoreInfoEmpty) {
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            val screenWidth = DeviceInfoUtil.getScreenWidth(context).toDouble()
            (screenWidth * REVIEW_RATING_GROUP_RATIO)
                .toInt()
                .coerceAtLeast(Dp.dpToPx(REVIEW_RATING_MIN_WIDTH, context))
        }
        (binding.rdsStarRatingGroup.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            matchConstraintMaxWidth = reviewRatingWidth
            // Reassigning the params object is what makes the view pick up the changed max width.
            binding.rdsStarRatingGroup.layoutParams = this
        }

        (binding.reviewImagesFlexbox.layoutParams as? FlexboxLayout.LayoutParams)?.run {
            // A shown brand icon forces the review images onto a new flex line, below the icon
            // row.
            setWrapBefore(shouldShowBrandIcon)
            binding.reviewImagesFlexbox.layoutParams = this
        }

        binding.reviewImagesFlexbox.applyDataModel(reviewImages)
    }

    /**
     * A null list and an empty list both hide the carrier row. Old images are removed only for a
     * non-null list, so a null list leaves previous images in place but hidden.
     */
    private fun bindCarrierBadges(carrierBadges: List<ImageVO?>?) {
        if (carrierBadges == null) {
            binding.carrierBadgeContainer.visibility = GONE
            binding.carrierBadgeLayout.visibility = GONE
            return
        }
        binding.carrierBadgeContainer.removeAllViews()
        if (carrierBadges.isNotEmpty()) {
            binding.carrierBadgeContainer.visibility = VISIBLE
            binding.carrierBadgeLayout.visibility = VISIBLE
            // Null entries are skipped; each image view is sized from the badge's width and height
            // converted from dp, and the image is requested by URL through ImageLoader.
            carrierBadges.filterNotNull().forEach { theBadge ->
                val imageView = ImageView(context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(
                        theBadge.width.dpToPixels(context),
                        theBadge.height.dpToPixels(context)
                    )
                }
                ImageLoader.requesterFromContext(imageView.context).load(theBadge.url).into(imageView)
                binding.carrierBadgeContainer.addView(imageView)
            }
        } else {
            binding.carrierBadgeContainer.visibility = GONE
            binding.carrierBadgeLayout.visibility = GONE
        }
    }

    /**
     * Builds the top badges into one of two flex layouts: the bottom one when isBottom, the top
     * one otherwise, hiding the other container. In both modes a null or empty list hides both
     * layouts and both containers. Otherwise the chosen layout is cleared, given the server layout
     * params if any and filled in list order, and the first badge whose tooltip passes
     * shouldShowTooltip gets an auto-shown tooltip.
     */
    private fun bindTopBadges(
        topBadges: List<TopBadge?>?,
        topBadgesLayoutParams: FlexBoxLayoutParamsVO?,
        floatingNudgeContentType: FloatingNudgeContentType?,
        isBottom: Boolean
    ) {
        if (isBottom) {
            binding.productTopBadgeLayoutContainer.setGone()
            binding.productTopBadgeLayoutContainerBottom.setVisible()
            val badgeViews = mutableListOf<Pair<TopBadge, View>>()
            if (topBadges == null) {
                binding.productTopBadgeLayout.visibility = GONE
                binding.productTopBadgeLayoutContainer.visibility = GONE
                binding.productTopBadgeLayoutBottom.visibility = GONE
                binding.productTopBadgeLayoutContainerBottom.visibility = GONE
            } else {
                // Cleared before adding so a rebind does not stack badges; createTopBadgeView adds
                // each view to this layout itself.
                binding.productTopBadgeLayoutBottom.removeAllViews()
                topBadgesLayoutParams?.let {
                    binding.productTopBadgeLayoutBottom.applyLayoutParams(
                        it,
                        defaultMargin = 0,
                        defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                if (topBadges.isNotEmpty()) {
                    binding.productTopBadgeLayoutBottom.visibility = VISIBLE
                    binding.productTopBadgeLayoutContainerBottom.visibility = VISIBLE

                    topBadges.filterNotNull().forEach { theBadge: TopBadge ->
                        val badge = createTopBadgeView(
                            badge = theBadge,
                            topBadgesLayoutParams = topBadgesLayoutParams,
                            floatingNudgeContentType = floatingNudgeContentType,
                            isBottom = isBottom
                        )
                        badgeViews.add(theBadge to badge)
                    }

                    // Posted so the anchor badge has been laid out before the tooltip is
                    // positioned against it. At most one tooltip is auto-shown per bind.
                    findTooltipToShow(badgeViews)?.let { tooltip ->
                        binding.productTopBadgeLayoutBottom.post {
                            showTopTooltip(tooltip)
                        }
                    }
                } else {
                    binding.productTopBadgeLayout.visibility = GONE
                    binding.productTopBadgeLayoutContainer.visibility = GONE
                    binding.productTopBadgeLayoutBottom.visibility = GONE
                    binding.productTopBadgeLayoutContainerBottom.visibility = GONE
                }
            }
        } else {
            binding.productTopBadgeLayoutContainer.setVisible()
            binding.productTopBadgeLayoutContainerBottom.setGone()
            val badgeViews = mutableListOf<Pair<TopBadge, View>>()
            if (topBadges == null) {
                binding.productTopBadgeLayout.visibility = GONE
                binding.productTopBadgeLayoutContainer.visibility = GONE
                binding.productTopBadgeLayoutBottom.visibility = GONE
                binding.productTopBadgeLayoutContainerBottom.visibility = GONE
            } else {
                binding.productTopBadgeLayout.removeAllViews()
                topBadgesLayoutParams?.let {
                    binding.productTopBadgeLayout.applyLayoutParams(
                        it,
                        defaultMargin = 0,
                        defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                if (topBadges.isNotEmpty()) {
                    binding.productTopBadgeLayout.visibility = VISIBLE
                    binding.productTopBadgeLayoutContainer.visibility = VISIBLE

                    topBadges.filterNotNull().forEach { theBadge: TopBadge ->
                        val badge = createTopBadgeView(
                            badge = theBadge,
                            topBadgesLayoutParams = topBadgesLayoutParams,
                            floatingNudgeContentType = floatingNudgeContentType,
                            isBottom = isBottom
                        )
                        badgeViews.add(theBadge to badge)
                    }

                    // Same first-match rule as in bottom mode, anchored on the matching badge once
                    // the top layout has been laid out.
                    findTooltipToShow(badgeViews)?.let { tooltip ->
                        binding.productTopBadgeLayout.post {
                            showBottomTooltip(tooltip)
                        }
                    }
                } else {
                    binding.productTopBadgeLayout.visibility = GONE
                    binding.productTopBadgeLayoutContainer.visibility = GONE
                    binding.productTopBadgeLayoutBottom.visibility = GONE
                    binding.productTopBadgeLayoutContainerBottom.visibility = GONE
                }
            }
        }
    }

    /**
     * Returns the first badge, in list order, whose tooltip exists and passes shouldShowTooltip,
     * paired with its view; returns null when none does, which includes an empty list.
     */
    private fun findTooltipToShow(badgeViews: List<Pair<TopBadge, View>>): Pair<ToolTip, View>? {
        badgeViews.forEach { (badge, view) ->
            val tooltip = badge.tooltip
            if (tooltip != null && tooltip.shouldShowTooltip()) {
                return tooltip to view
            }
        }
        return null
    }

    /**
     * Picks the badge kind from the first non-null field in the order rdsBadge, sduiFlexBox,
     * flexBox, tag, and otherwise falls back to a legacy text and image badge. It also sends the
     * exposure log, wires the tooltip click and adds the view to the top or bottom layout before
     * returning it, so callers must not add it again.
     */
    private fun createTopBadgeView(
        badge: TopBadge,
        topBadgesLayoutParams: FlexBoxLayoutParamsVO?,
        floatingNudgeContentType: FloatingNudgeContentType?,
        isBottom: Boolean
    ): View {
        val view = when {
            badge.rdsBadge != null -> {
                createRdsBadge(badge, floatingNudgeContentType)
            }

            badge.sduiFlexBox != null -> {
                createSduiFlexBoxBadge(badge.sduiFlexBox, floatingNudgeContentType)
            }
            badge.flexBox != null -> {
                createFlexBoxBadge(badge.flexBox, floatingNudgeContentType)
            }

            badge.tag != null -> {
                createTagBadge(badge)
            }

            else -> {
                createLegacyImageBadge(badge)
            }
        }

        // Exposure is sent for each created badge view, which means on every bind.
        ComponentLogFacade.sendExposureLogs(badge.logging)

        bindTopBadgeTooltip(badge, view)

        if (isBottom) {
            binding.productTopBadgeLayoutBottom.addView(view)
        } else {
            // 뱃지 레이아웃 파라미터가 없으면 기본 간격(gap=6, size=4) 적용
            if (topBadgesLayoutParams == null) {
                // Without server layout params the top layout gets divider gaps of 6 and 4; in
                // bottom mode no default gaps are applied.
                binding.productTopBadgeLayout.applyDividerGaps(6, 4)
            }
            binding.productTopBadgeLayout.addView(view)
        }

        return view
    }

    private fun bindTopBadgeTooltip(badge: TopBadge, view: View) {
        // Badges without a tooltip get no click listener here, so their clicks are neither toggled
        // nor logged by this view.
        val tooltip = badge.tooltip ?: return
        ClickHookDispatcher.setOnClickListener(view) { onTopBadgeClick(badge, tooltip, view, it) }
    }

    /**
     * Works as a toggle over the shared currentTooltip. If any tooltip is open, including an
     * auto-shown one on a different badge, the click only closes it; otherwise a tooltip opens on
     * this badge with canDismiss false, which logs exposure through sendExposureLogsWithOption.
     * Click logs are sent in both cases.
     */
    private fun onTopBadgeClick(badge: TopBadge, tooltip: ToolTip, anchorView: View, clickedView: View) {
        if (currentTooltip != null) {
            getTopToolTipManager()?.remove(currentTooltip)
            currentTooltip = null
        } else {
            currentTooltip = createTooltipWrapper(tooltip, anchorView, false)
        }
        ComponentLogFacade.sendClickLogs(badge.logging)
        ImplicitLoggingUtil.logImplicitClick(clickedView, arrayOf(), "TOP_BADGE")
    }

    /**
     * Stores the logging for later resends and sends its exposure now. Only when logging exists
     * does it tell the body, through the bindTopLogging channel, which view carries it.
     */
    private fun impressTopLogging(logging: LoggingVO?) {
        topLogging = logging
        ComponentLogFacade.sendExposureLogs(logging)
        if (logging != null) {
            postBodyEvent(BodyEvent::bindTopLogging, this)
        }
    }

    private fun logTelcoImpression(telcoInfoVO: TelcoInfoVO?) {
        ComponentLogFacade.sendExposureLogs(telcoInfoVO?.logging)
    }

    // BodyEvent 채널로 이벤트를 전달한다. 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집한다.
    @Suppress("UNCHECKED_CAST")
    private fun postBodyEvent(callable: KCallable<*>, value: Any?) {
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of 0 yields no channel, so the value is dropped, though the off-thread
        // report below is still made. Otherwise the key is BodyEvent's canonical name, the
        // callable's name and the instance id joined by "/", with the context info appended when
        // BodyEvent's annotation has scope SCOPE_FRAGMENT. Example: registerFloatingNudgeView for
        // instance 3 gives a key ending in "/registerFloatingNudgeView/3".
        val liveData = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.log(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
            )
            // A channel of another type makes the cast give null, and the value is then dropped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        if (isMainThread) {
            // On the main thread setValue delivers at once; from other threads postValue hands the
            // value over to be delivered later.
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Only an explicit true selects the single-star widget; null or false uses the regular rating.
     */
    private fun bindReview(srRatingVO: ReviewInfo?, useSingleStarRating: Boolean?) {
        if (useSingleStarRating == true) {
            bindSingleStarRating(srRatingVO)
        } else {
            bindStarRating(srRatingVO)
        }
    }

    /**
     * Both rating widgets share one slot: this path hides the regular one, and a null review hides
     * both.
     */
    private fun bindSingleStarRating(srRatingVO: ReviewInfo?) {
        if (srRatingVO == null) {
            binding.rdsStarRating.setGone()
            binding.rdsSingleStarRating.setGone()
            return
        }
        binding.rdsStarRating.setGone()
        binding.rdsSingleStarRating.setVisible()

        with(binding.rdsSingleStarRating) {
            visibility = VISIBLE
            srRatingVO.ratingAverage?.let {
                setRating(it.toDouble())
            }
            // Count text rules, the same in all three rating binds: a positive count is formatted
            // either bare or into the short review-count string, and it is underlined over its
            // full length only when ratingCountUnderLine is true and the action has an event. A
            // count of zero or less clears the end text, and a null count leaves the existing end
            // text untouched.
            srRatingVO.ratingCount?.let {
                val count = it.toInt()
                if (count > 0) {
                    val ratingCountText = SpannableStringBuilder().apply {
                        append(
                            if (srRatingVO.shouldRemoveBrace == true) {
                                NumberUtil.formatNumber(count)
                            } else {
                                String.format(
                                    this@PlatformStoreBadgesView.context.getString(SdpR.string.medusa_review_there_exist_nth_reviews_short),
                                    NumberUtil.formatNumber(count)
                                )
                            }
                        )
                        if (srRatingVO.ratingCountUnderLine == true) {
                            val clickEvent = srRatingVO.action?.event
                            if (clickEvent != null) {
                                SpannableStringBuilderUtil.setUnderline(this, 0, length)
                            }
                        }
                    }
                    // Unlike the other two rating binds, the count here goes through
                    // setEndTextWithBracket.
                    setEndTextWithBracket(ratingCountText)
                } else {
                    setEndText("")
                }
            }

            ClickHookDispatcher.setOnClickListener(this@with) { v ->
                EventRouter.routeAction(this@PlatformStoreBadgesView.context, srRatingVO.action)
                ImplicitLoggingUtil.logImplicitClick(v, arrayOf(), "STAR_RATING")
            }
            // On this path the style values are literals rather than fields of the review info,
            // and ratingCountColor and isHighLightReview are not applied.
            applyTheme(null)
            applyStyle("#212B36", 14f, true, "#212B36", 14f, false, 16)
            setSpacing(2)
            srRatingVO.action?.let { action ->
                ComponentLogFacade.sendExposureLogs(action.logging)
            }
        }
    }

    /**
     * Regular rating, shown in place of the single-star one; a null review hides both.
     */
    private fun bindStarRating(srRatingVO: ReviewInfo?) {
        if (srRatingVO == null) {
            binding.rdsStarRating.setGone()
            binding.rdsSingleStarRating.setGone()
            return
        }
        binding.rdsStarRating.setVisible()
        binding.rdsSingleStarRating.setGone()

        with(binding.rdsStarRating) {
            // When the font is scaled, the scalable style is applied before the rating and texts
            // are set.
            if(fontScaled) {
                StarRatingUtil.applyScalableStyle(this, this.style)
            }
            visibility = VISIBLE
            srRatingVO.ratingAverage?.let {
                setRating(it.toDouble())
            }
            srRatingVO.ratingCount?.let {
                val count = it.toInt()
                if (count > 0) {
                    val ratingCountText = SpannableStringBuilder().apply {
                        append(
                            if (srRatingVO.shouldRemoveBrace == true) {
                                NumberUtil.formatNumber(count)
                            } else {
                                String.format(
                                    this@PlatformStoreBadgesView.context.getString(SdpR.string.medusa_review_there_exist_nth_reviews_short),
                                    NumberUtil.formatNumber(count)
                                )
                            }
                        )
                        if (srRatingVO.ratingCountUnderLine == true) {
                            val clickEvent = srRatingVO.action?.event
                            if (clickEvent != null) {
                                SpannableStringBuilderUtil.setUnderline(this, 0, length)
                            }
                        }
                    }
                    setEndText(ratingCountText)
                } else {
                    setEndText("")
                }
            }

            ClickHookDispatcher.setOnClickListener(this@with) { v ->
                EventRouter.routeAction(this@PlatformStoreBadgesView.context, srRatingVO.action)
                ImplicitLoggingUtil.logImplicitClick(v, arrayOf(), "STAR_RATING")
            }
            // An optional server color overrides the count text color; the parsing is left to
            // WidgetUtil.
            srRatingVO.ratingCountColor?.let { setEndTextColor(WidgetUtil.parseColor(it)) }
            srRatingVO.action?.let { action ->
                ComponentLogFacade.sendExposureLogs(action.logging)
            }
            // Highlight star icons apply only for an explicit true.
            if(srRatingVO.isHighLightReview == true){
                StarRatingUtil.applyStarIcons(this)
            }
        }
    }

    /**
     * A null bitmap clears the background instead of keeping an older image.
     */
    private fun applyBadgeBackground(textView: TextView, bitmap: Bitmap?) {
        textView.background = if (bitmap != null) {
            textView.context.resources.let { BitmapDrawable(it, bitmap) }
        } else {
            null
        }
    }

    /**
     * Shows each optional social text proof slot when its data is present and hides it otherwise,
     * then handles the social proof block and the animated proof. Padding is set several times
     * along the way and the last call wins, so the order of these sections decides the final top
     * padding.
     */
    private fun bindSocialTextProofs(dto: StoreProductPlatformBadgesItemDTO) {
        dto.socialTextProofOnRating?.let { it ->
            TextViewUtil.bindClickableText(binding.socialTextProofNudgeOnStarRating, it)
            binding.socialTextProofNudgeOnStarRating.setVisible()
        } ?: run {
            binding.socialTextProofNudgeOnStarRating.setGone()
        }

        dto.socialTextProofOnTopBadge?.let { it ->
            TextViewUtil.bindClickableText(binding.socialTextProofNudgeOnBadge, it)
            binding.socialTextProofNudgeOnBadge.setVisible()
        } ?: run {
            binding.socialTextProofNudgeOnBadge.setGone()
        }

        dto.socialTextProofOnWholesSalesBadge?.let { it ->
            TextViewUtil.bindClickableText(binding.socialTextProofNudgeOnWholesaleBadge, it)
            binding.socialTextProofNudgeOnWholesaleBadge.setVisible()
        } ?: run {
            binding.socialTextProofNudgeOnWholesaleBadge.setGone()
        }

        dto.socialTextProofOnCarrierBadge?.let { it ->
            TextViewUtil.bindClickableText(binding.socialTextProofNudgeOnCarrierBadge, it)
            binding.socialTextProofNudgeOnCarrierBadge.setVisible()
        } ?: run {
            binding.socialTextProofNudgeOnCarrierBadge.setGone()
        }

        dto.socialTextProofOnTop?.let { it ->
            TextViewUtil.bindClickableText(binding.socialTextProofNudgeOnTop, it)
            binding.socialTextProofNudgeOnTop.setVisible()
            // With on-top text the top padding becomes 10; without it the padding is 16dp.
            setPadding(paddingStart, 10, paddingEnd, 0)
        } ?: run {
            setPadding(paddingStart, 16.dpToPixels(context), paddingEnd, 0)
            binding.socialTextProofNudgeOnTop.setGone()
            // The tag lets applyChildPadding recognise this text view and give it 16 extra on each
            // side; it is set only on this no-text path.
            binding.socialTextProofNudgeOnTop.setTag(SdpR.id.social_text_proof_on_top_tag, "SOCIAL_TEXT_PROOF_ON_TOP_TAG")
        }

        // Social proof data hides the on-top text even if it was just shown, tags the layout and
        // registers it as a floating nudge view together with the content type.
        dto.socialProofData?.let { socialProofData ->
            binding.socialTextProofNudgeOnTop.setGone()
            binding.socialProofLayout.setVisible()
            binding.socialProofLayout.setTag(SdpR.id.social_proof_layout_tag, "SOCIAL_PROOF_LAYOUT_TAG")
            applyBackgroundColor(binding.socialProofLayout, dto.socialProofBackground)
            postBodyEvent(BodyEvent::registerFloatingNudgeView, Pair(binding.socialProofLayout, dto.floatingNudgeContentType))
            // Optional title-bar content is handed to the body as a SocialProofOnTitleBar event
            // anchored on the same layout.
            socialProofData.flexboxContentOnTop?.let { flexboxContentOnTop ->
                postBodyEvent(
                    BodyEvent::showFlexBoxOnTitleBarNudge,
                    RegisterScrollWidgetEvent.SocialProofOnTitleBar(
                        binding.socialProofLayout,
                        flexboxContentOnTop
                    )
                )
            }
            // Without a bound scoped store or RDS config, the default extension provider is used
            // for the button.
            ButtonUtil.setButtonData(
                binding.detailButton,
                socialProofData.detailButton,
                rdsExtensionServiceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getDefault(),
                loggingTag = "PlatformStoreBadgesView"
            )
            // The text variant wins over the flexbox: when socialTextProof exists the flexbox is
            // hidden and the text is inset on both sides by the measured button width plus 8dp.
            // Example: a button measured at 120 px with 8dp equal to 24 px gives start and end
            // margins of 144 px.
            socialProofData.socialTextProof?.let {
                binding.socialProofFlexbox.setGone()
                TextViewUtil.bindClickableText(binding.socialProofText, it)
                val detailButtonMarginStart = measureWidthWithMargin(binding.detailButton)
                (binding.socialProofText.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    marginStart = detailButtonMarginStart
                    marginEnd = detailButtonMarginStart
                    binding.socialProofText.layoutParams = this
                }
                // Both variants drop the top padding to 0, overriding the 10 or 16dp set earlier.
                setPadding(paddingStart, 0, paddingEnd, 0)
            } ?: run {
                if (socialProofData.flexboxContent != null) {
                    binding.socialProofText.setGone()
                    setPadding(paddingStart, 0, paddingEnd, 0)
                    binding.socialProofFlexbox.setVisible()
                    // The feature check chooses between an animated fill, which uses cached ids
                    // and reports each dynamic item to captureSocialProofIcon, and a plain fill
                    // with the same content and gravity.
                    FeatureControl.runFeatureOrFallback(
                        "ECFS-94008",
                        {
                            binding.socialProofFlexbox.applyDataModel(
                                socialProofData.flexboxContent,
                                dynamicImageViewItemCallback = this@PlatformStoreBadgesView::captureSocialProofIcon,
                                gravity = 0,
                                withCachedIds = true,
                            )
                            // The bounce starts only when an icon view has been captured. The clip
                            // states are read before starting, so the end listener can put back
                            // the values that were there.
                            socialProofIconView?.let { iconView ->
                                // 기존 클리핑 상태 백업
                                val originalClipChildren = binding.socialProofFlexbox.clipChildren
                                val originalClipToPadding = binding.socialProofFlexbox.clipToPadding
                                val originalLayoutClipChildren = binding.socialProofLayout.clipChildren
                                val originalLayoutClipToPadding = binding.socialProofLayout.clipToPadding

                                // Any previous bounce held in the field is cancelled before the
                                // new one is created, so this field drives at most one running
                                // animation.
                                socialProofAnimator?.cancel()
                                val animatorSet = iconView.createDelayedBounceAnimator()
                                    .apply {
                                        doOnStart {
                                            // 애니메이션 중 아이콘이 잘리지 않도록 클리핑 해제
                                            binding.socialProofFlexbox.clipChildren = false
                                            binding.socialProofFlexbox.clipToPadding = false
                                            binding.socialProofLayout.clipChildren = false
                                            binding.socialProofLayout.clipToPadding = false
                                        }
                                        doOnEnd {
                                            // 애니메이션 완료 후 - 원래 상태로 복원
                                            binding.socialProofFlexbox.clipChildren = originalClipChildren
                                            binding.socialProofFlexbox.clipToPadding = originalClipToPadding
                                            binding.socialProofLayout.clipChildren = originalLayoutClipChildren
                                            binding.socialProofLayout.clipToPadding = originalLayoutClipToPadding
                                        }
                                    }
                                socialProofAnimator = animatorSet
                                animatorSet.start()
                            }
                        },
                        {
                            binding.socialProofFlexbox.applyDataModel(
                                socialProofData.flexboxContent,
                                gravity = 0,
                            )
                        },
                    )

                } else {
                    // With neither text nor flexbox, both content views hide while the layout and
                    // detail button stay as set above.
                    binding.socialProofFlexbox.setGone()
                    binding.socialProofText.setGone()
                }
            }
        } ?: run {
            // Without social proof data the whole block is hidden.
            binding.socialProofLayout.setGone()
        }

        // The auto-scrolling proof is bound only when there is no on-top text; the top padding
        // becomes 0 if that view ends up visible after binding and 16dp otherwise.
        val hasSocialProofFlexbox = dto.socialProofWithAnimation != null
        val isSocialTextProofExist = dto.socialTextProofOnTop != null

        if (!isSocialTextProofExist && hasSocialProofFlexbox) {
            binding.socialProofAutoScrollView.apply {
                bindAnimation(dto.socialProofWithAnimation, scopedModuleStore)
                applyBackgroundColor(this, dto.socialProofBackground)
            }

            val topPadding = if (binding.socialProofAutoScrollView.visibility == VISIBLE) {
                0
            } else {
                16.dpToPixels(context)
            }

            setPadding(paddingStart, topPadding, paddingEnd, 0)
        }
    }

    /**
     * Callback for each dynamic item created while the flexbox is filled; only an item with
     * parentBasedId socialProofIcon and a non-null view is kept.
     */
    private fun captureSocialProofIcon(
        parentBasedId: String?,
        dynamicViewItemVO: DynamicViewItemVO?,
        dynamicView: View?
    ) {
        if (parentBasedId == "socialProofIcon" && dynamicView != null) {
            // 아이콘 View 참조 저장
            socialProofIconView = dynamicView
        }
    }

    /**
     * Measures the view with AT_MOST specs on both axes and adds 8dp, so the result can be used
     * before layout has run. Example: a measured width of 120 px plus 24 px for 8dp returns 144.
     */
    private fun measureWidthWithMargin(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST)
        )
        return view.measuredWidth + 8.dpToPixels(context)
    }

    /**
     * Writes the font scale flag onto the tag VO before binding, so that VO object keeps the flag
     * afterwards.
     */
    private fun createTagBadge(badge: TopBadge): Tag {
        return Tag(context).apply {
            badge.tag?.fontScale = fontScaled
            TagUtil.bindTagVO(this, badge.tag)
        }
    }

    /**
     * An RDS badge joins the floating nudge only when it has a non-empty id, which is stored as a
     * view tag for the body to match.
     */
    private fun createRdsBadge(
        badge: TopBadge,
        floatingNudgeContentType: FloatingNudgeContentType?
    ) = BadgeComponentView(context).apply {
        RdsBadgeExtension.bindBadge(this, badge.rdsBadge)
        if (!badge.id.isNullOrEmpty()) {
            setTag(SdpR.id.floating_nudge_bound_view_id, badge.id)
            postBodyEvent(BodyEvent::registerFloatingNudgeView, Pair(this, floatingNudgeContentType))
        }
    }

    /**
     * SDUI flexbox badges, like plain flexbox badges, are always registered as floating nudge
     * views and tagged with the ids collected from their children.
     */
    private fun createSduiFlexBoxBadge(
        sduiFlexBox: UDynamicLayoutVO,
        floatingNudgeContentType: FloatingNudgeContentType?
    ): FlexboxLayout {
        val layout = FlexboxLayout(context)
        layout.bindFlexLayoutSized(sduiFlexBox, DependenciesProviderImpl.getInstance(layout.context))
        layout.setTag(SdpR.id.floating_nudge_bound_view_id, layout.collectSduiViewIds())
        postBodyEvent(BodyEvent::registerFloatingNudgeView, Pair(layout, floatingNudgeContentType))
        return layout
    }

    private fun createFlexBoxBadge(
        flexBox: FlexBoxVO,
        floatingNudgeContentType: FloatingNudgeContentType?
    ): FlexboxLayout {
        val layout = FlexboxLayout(context)
        layout.applyDataModel(flexBox, customFlexBoxTags = true)
        layout.setTag(SdpR.id.floating_nudge_bound_view_id, flexBox.collectChildIds())
        postBodyEvent(BodyEvent::registerFloatingNudgeView, Pair(layout, floatingNudgeContentType))
        return layout
    }

    /**
     * Legacy badge: a TextView whose optional image is loaded as its background. With an image,
     * text plus scaled font wraps content with the image height as minimum height, text without
     * scaling fixes the height to the image height, and no text uses the exact image width and
     * height. Without an image no layout params are set here.
     */
    private fun createLegacyImageBadge(badge: TopBadge): View {
        return TextView(context).apply {
            gravity = 20
            if (!VOUtil.isTextEmpty(badge.badgeText)) {
                SdpTextUtil.setPlainText(this, badge.badgeText)
            }
            // Padding is uneven, 6dp at the start and 14dp at the end.
            badge.badge?.let { badgeImage ->
                setPadding(6.dpToPixels(context),0, 14.dpToPixels(context), 0)
                if(badge.badgeText != null){
                    if(fontScaled){
                        layoutParams = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        minimumHeight = badgeImage.height.dpToPixels(context)
                    }else{
                        layoutParams = FlexboxLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            badgeImage.height.dpToPixels(context),
                        )
                    }
                }else{
                    layoutParams = FlexboxLayout.LayoutParams(
                        badgeImage.width.dpToPixels(context),
                        badgeImage.height.dpToPixels(context),
                    )
                }

                ImageLoader.requesterFromContext(context)
                    .load(badgeImage.url)
                    .into { applyBadgeBackground(this, it) }
            }
        }
    }

    /**
     * Thin wrapper; both defaults are false, which is what the badge click path uses.
     */
    private fun createTooltipWrapper(
        tooltip: ToolTip,
        anchorView: View,
        canDismiss: Boolean = false,
        isRegisterScroll: Boolean = false
    ): TooltipWrapper? {
        return createTooltip(tooltip, anchorView, canDismiss, isRegisterScroll)
    }

    /**
     * Null until a scoped store is bound, and also whenever its lazy manager holds no value.
     */
    private fun getTopToolTipManager(): ToolTipManagerV2? {
        return scopedModuleStore?.lazyToolTipManagerV2?.value
    }

    /**
     * Auto-show path: closes any open tooltip, then opens one with canDismiss true. scroll is true
     * when a model equal to the last one is shown again, and then both the exposure log and the
     * shown counter are skipped. Example: a TOP_BRAND tooltip at count 2 opens and the count
     * becomes 3; an equal model on the next bind opens again but the count stays 3.
     */
    private fun showTopTooltip(tooltip: Pair<ToolTip, View>) {
        val scroll = lastTooltip != null && lastTooltip == tooltip.first
        lastTooltip = tooltip.first
        currentTooltip?.let { wrapper ->
            getTopToolTipManager()?.remove(wrapper)
            currentTooltip = null
        }

        currentTooltip = createTooltipWrapper(tooltip.first, tooltip.second, true, scroll)

        if (!scroll) {
            tooltip.first.setTooltipOpenState()
        }
    }

    /**
     * Same steps as showTopTooltip; this one is used for badges in the top layout.
     */
    private fun showBottomTooltip(tooltip: Pair<ToolTip, View>) {
        val scroll = lastTooltip != null && lastTooltip == tooltip.first
        lastTooltip = tooltip.first
        currentTooltip?.let { wrapper ->
            getTopToolTipManager()?.remove(wrapper)
            currentTooltip = null
        }

        currentTooltip = createTooltipWrapper(tooltip.first, tooltip.second, true, scroll)

        if (!scroll) {
            tooltip.first.setTooltipOpenState()
        }
    }

    /**
     * A present badge rating forces the top badge container visible and hides the bottom rating,
     * whatever mode bindTopBadges used; a null rating hides both badge ratings.
     */
    private fun bindReviewOnBadge(srRatingVO: ReviewInfo?) {
        if (srRatingVO == null) {
            binding.rdsStarRatingOnBadge.setGone()
            binding.rdsStarRatingOnBadgeBottom.setGone()
            return
        }

        binding.productTopBadgeLayoutContainer.setVisible()
        binding.rdsStarRatingOnBadgeBottom.setGone()
        binding.rdsStarRatingOnBadge.setVisible()

        with(binding.rdsStarRatingOnBadge) {

            srRatingVO.ratingAverage?.let {
                setRating(it.toDouble())
            }
            srRatingVO.ratingCount?.let {
                val count = it.toInt()
                if (count > 0) {
                    val ratingCountText = SpannableStringBuilder().apply {
                        append(
                            if (srRatingVO.shouldRemoveBrace == true) {
                                NumberUtil.formatNumber(count)
                            } else {
                                String.format(
                                    this@PlatformStoreBadgesView.context.getString(SdpR.string.medusa_review_there_exist_nth_reviews_short),
                                    NumberUtil.formatNumber(count)
                                )
                            }
                        )
                        if (srRatingVO.ratingCountUnderLine == true) {
                            val clickEvent = srRatingVO.action?.event
                            if (clickEvent != null) {
                                SpannableStringBuilderUtil.setUnderline(this, 0, length)
                            }
                        }
                    }
                    setEndText(ratingCountText)
                } else {
                    setEndText("")
                }
            }

            ClickHookDispatcher.setOnClickListener(this@with) { v ->
                EventRouter.routeAction(v.context, srRatingVO.action)
                ImplicitLoggingUtil.logImplicitClick(v, arrayOf(), "STAR_RATING")
            }
            srRatingVO.ratingCountColor?.let {
                setEndTextColor(WidgetUtil.parseColor(it))
            }
            srRatingVO.action?.let { action ->
                ComponentLogFacade.sendExposureLogs(action.logging)
            }
            if(srRatingVO.isHighLightReview == true){
                StarRatingUtil.applyStarIcons(this)
            }
        }

        binding.productTopBadgeLayoutContainer.setVisible()
    }

    /**
     * Resets first so a rebind starts clean. The RDS badge takes precedence over the legacy one,
     * and with neither the row stays hidden.
     */
    private fun bindWholeSaleBadge(wholeSaleBadgeVO: WholeSaleBadge?, rdsWholeSaleBadge: BadgeVO?) {
        binding.wholesaleBadgeLayout.removeAllViews()
        binding.wholesaleBadgeLayout.visibility = GONE
        binding.wholesaleBadgeContainer.visibility = GONE

        if (rdsWholeSaleBadge != null) {
            binding.wholesaleBadgeLayout.visibility = VISIBLE
            binding.wholesaleBadgeContainer.visibility = VISIBLE
            binding.wholesaleBadgeLayout.addView(
                BadgeComponentView(context).apply { RdsBadgeExtension.bindBadge(this, rdsWholeSaleBadge) }
            )
        } else if (wholeSaleBadgeVO != null) {
            binding.wholesaleBadgeLayout.visibility = VISIBLE
            binding.wholesaleBadgeContainer.visibility = VISIBLE
            addRdsComponentBadge(wholeSaleBadgeVO)
        }
    }

    /**
     * A null or empty color does nothing, not even the padding move. Otherwise the side padding
     * moves onto the children, so a colored child spans the full width, and rds_bluegray_100 is
     * passed as the fallback color.
     */
    private fun applyBackgroundColor(view: View, colorHex: String?) {
        if (colorHex.isNullOrEmpty()) {
            return
        }
        applyChildPadding()
        view.setBackgroundColor(
            WidgetUtil.parseColorOrDefault(
                colorHex,
                context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_bluegray_100)
            )
        )
    }

    // 좌우 패딩을 자식 뷰로 옮긴다. 상단 소셜 텍스트 프루프 뷰는 16dp 를 더한다.
    private fun applyChildPadding() {
        // The parent's side padding goes to 0, and every child gets horizontalPadding on both
        // sides in place of its own side padding; the tagged on-top text gets 16dp more. Example
        // at density 3: 48 px for most children and 96 px for the tagged one.
        setPadding(0, paddingTop, 0, paddingBottom)
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child is TextView &&
                child.getTag(SdpR.id.social_text_proof_on_top_tag) == "SOCIAL_TEXT_PROOF_ON_TOP_TAG"
            ) {
                child.setPadding(
                    horizontalPadding + child.context.dpToPxRounded(16), child.paddingTop,
                    horizontalPadding + child.context.dpToPxRounded(16), child.paddingBottom
                )
            } else {
                child.setPadding(horizontalPadding, child.paddingTop, horizontalPadding, child.paddingBottom)
            }
        }
    }

    private fun bindBlackBrandShop(blackBrandShopInfo: BlackBrandShopInfo?) {
        binding.blackBrandShopView.setData(blackBrandShopInfo)
    }

    /**
     * Detach closes the open tooltip and the overlay, so neither stays on the tooltip layer after
     * this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentTooltip?.let { wrapper ->
            getTopToolTipManager()?.remove(wrapper)
        }
        removeOverlay()
    }

    /**
     * Adds nothing when rdsComponent is null; otherwise the transformed tag gets the badge text
     * and is added to the wholesale layout.
     */
    private fun addRdsComponentBadge(wholeSaleBadge: WholeSaleBadge) {
        val tag = wholeSaleBadge.rdsComponent?.let { RdsComponentTransformer.toTag(context, it, fontScaled) }
        tag?.let {
            SdpTextUtil.setPlainText(it, wholeSaleBadge.badgeText)
            binding.wholesaleBadgeLayout.addView(it)
        }
    }

    /**
     * Replaces any previous overlay with a transparent full-size view in the tooltip layer;
     * tapping it closes the given tooltip together with the overlay.
     */
    private fun showTooltipOverlay(wrapper: TooltipWrapper?) {
        removeOverlay()
        val overlay = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
        }
        ClickHookDispatcher.setOnClickListener(overlay) { dismissOverlayTooltip(wrapper, it) }
        attachToTooltipGroup(overlay)
    }

    /**
     * Removes the overlay only while it is still a child of the current tooltip layer, and always
     * drops the reference.
     */
    private fun removeOverlay() {
        overlayView?.let { view ->
            val tooltipLayerView = getTopToolTipManager()?.getTooltipLayerView()
            if (tooltipLayerView != null && tooltipLayerView.indexOfChild(view) != -1) {
                tooltipLayerView.removeView(view)
            }
        }
        overlayView = null
    }

    /**
     * The overlay is remembered only when a tooltip layer existed to add it to.
     */
    private fun attachToTooltipGroup(view: View) {
        val tooltipLayerView = getTopToolTipManager()?.getTooltipLayerView()
        tooltipLayerView?.run {
            addView(view)
            overlayView = view
        }
    }

    /**
     * Resends the top exposure, with logSent reset, only on a change from hidden to visible;
     * repeated true calls do not resend.
     */
    fun setLoggingVisible(isVisible: Boolean) {
        if (!loggingVisible && isVisible) {
            topLogging?.logSent = false
            ComponentLogFacade.sendExposureLogs(topLogging)
        }
        loggingVisible = isVisible
    }

    /**
     * Closes the tooltip and the overlay together and clears currentTooltip.
     */
    private fun dismissOverlayTooltip(wrapper: TooltipWrapper?, clickedView: View) {
        getTopToolTipManager()?.remove(wrapper)
        currentTooltip = null
        removeOverlay()
    }

    /**
     * Decides auto-show only. COU_PICK shows until its preference flag is set, and TOP_BRAND shows
     * while its shown count is below displayCount, or below 5 when that is null. Any other type,
     * BEST_AWARDS included, is never auto-shown and appears only after a badge click. Example:
     * count 4 with no displayCount shows; count 5 does not.
     */
    private fun ToolTip.shouldShowTooltip(): Boolean {
        return when (this.type) {
            "COU_PICK" -> !ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_COUPICK_TOOLTIP", false)
            "TOP_BRAND" -> {
                val count = ProductDetailSharedPref.getInt("PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT", 0)
                val maxCount = this.displayCount
                (count < (maxCount ?: LIMIT_TOP_BRAND_TOOLTIP_VISIBLE_COUNT))
            }

            else -> false
        }
    }

    /**
     * Records an auto-show by setting the COU_PICK flag or raising the TOP_BRAND count by one;
     * other and null types change nothing.
     */
    private fun ToolTip.setTooltipOpenState() {
        val type = this.type ?: ""
        if (type == "COU_PICK") {
            ProductDetailSharedPref.putBoolean("PRODUCT_DETAIL_COUPICK_TOOLTIP", true)
        } else if (type == "TOP_BRAND") {
            ProductDetailSharedPref.putInt(
                "PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT",
                ProductDetailSharedPref.getInt("PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT", 0) + 1
            )
        }
    }

    private fun createBestAwardTooltip(tooltip: ToolTip, anchorView: View, isRegisterScroll: Boolean): TooltipWrapper? {
        val tooltipView = BestAwardTooltipView(context).apply {
            applyDisplayParam(
                BestAwardTooltipView.DisplayParam(
                    SdpTextUtil.makeSpannableString(this.context, tooltip.title),
                    tooltip.backgroundColor,
                    tooltip.borderColor,
                    tooltip.borderWidth,
                    tooltip.cornerRadius,
                    tooltip.maxWidth
                )
            )
        }
        // A re-show of the same tooltip model skips the exposure log.
        if (!isRegisterScroll) {
            ComponentLogFacade.sendExposureLogs(tooltip.logging)
        }
        val anchorLocation = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorLocation)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Free space is measured from the anchor's screen position, and each side is reduced by
        // the value of Dp.viewDpToPx(this, 70). ABOVE is chosen only when the space above exceeds
        // both the measured tooltip height and the space below. Example: screen 2400, anchor top
        // 600, anchor height 60 and a value of 210 give 390 above and 1530 below, so BELOW.
        val spaceAbove = anchorLocation[1] - Dp.viewDpToPx(this, 70)
        val spaceBelow = screenHeight - anchorLocation[1] - anchorView.height - Dp.viewDpToPx(this, 70)

        // Width is capped by maxWidth, 280 by default and never negative, while height is
        // unconstrained, so the measured height reflects the wrapped text.
        val maxWidth = tooltip.maxWidth ?: 280
        tooltipView.measure(
            View.MeasureSpec.makeMeasureSpec(Dp.viewDpToPx(this, maxWidth.coerceAtLeast(0)), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val alignVertical = if (spaceAbove > tooltipView.measuredHeight && spaceAbove > spaceBelow) {
            Align.Vertical.ABOVE
        } else {
            Align.Vertical.BELOW
        }

        // The vertical offset moves 6 away from the anchor on the chosen side, and the horizontal
        // offset adds 16 to the server value.
        val offsetY = tooltip.offsetY + if (alignVertical == Align.Vertical.BELOW) 6.0f else if (alignVertical == Align.Vertical.ABOVE) -6.0f else 0.0f
        val offsetX = tooltip.offsetX + 16.0f

        // With no manager the wrapper is null, so the tooltip view is built but never attached and
        // the overlay is not added either.
        val tooltipWrapper: TooltipWrapper? = getTopToolTipManager()?.createFrom(context)?.apply {
            setContent(tooltipView)
            setAlignment(Align.Horizontal.BY_OFFSET, alignVertical)
            setOffsetYDp(offsetY)
            setOffsetXDp(offsetX)
            attachTo(anchorView)
        }
        ClickHookDispatcher.setOnClickListener(tooltipView) {
            getTopToolTipManager()?.remove(tooltipWrapper)
            currentTooltip = null
        }
        // Every best-award tooltip gets the overlay, so a tap on the overlay also closes it.
        showTooltipOverlay(tooltipWrapper)
        return tooltipWrapper
    }

    private fun createTooltip(tooltip: ToolTip, anchorView: View, canDismiss: Boolean, isRegisterScroll: Boolean): TooltipWrapper? {
        // BEST_AWARDS uses its own view and placement; every other type uses a TooltipV2 aligned
        // left above the anchor, with a close icon.
        if (tooltip.type == "BEST_AWARDS") {
            return createBestAwardTooltip(tooltip, anchorView, isRegisterScroll)
        } else {
            val tooltipView = TooltipV2(context).apply {
                text = SdpTextUtil.makeSpannableString(this.context, tooltip.title)
                style = TooltipV2.Style.LARGE_MULTI_LINE
                arrowPosition = TooltipV2.ArrowPosition.BOTTOM
                setEndIcon(TooltipV2.EndIconPosition.TOP, this.context.getDrawableSafely(R.drawable.dc_btn_close_black))
                show()
            }

            if (!isRegisterScroll) {
                // Logging rules: a re-show logs nothing. An auto-shown tooltip sends the logging
                // returned by copyLoggingVo with isAutoImpression set to true on its exposure
                // schema and schemas. A clicked one sends the tooltip's own logging through
                // sendExposureLogsWithOption with true.
                if (canDismiss) {
                    val copiedLoggingBypass = tooltip.logging?.loggingBypass?.copyLoggingItem()
                    val logging = tooltip.logging.copyLoggingVo(loggingBypass = copiedLoggingBypass)
                    if (logging != null) {
                        logging.loggingBypass?.exposureSchema?.withMandatoryValue("isAutoImpression", true)
                        logging.loggingBypass?.exposureSchemas?.withMandatoryValueForAll("isAutoImpression", true)
                        ComponentLogFacade.sendExposureLogs(logging)
                    }
                } else {
                    ComponentLogFacade.sendExposureLogsWithOption(tooltip.logging, true)
                }
            }

            // A view that has not been laid out has zero size, so arrow alignment waits for
            // layout; a view that already has a size is not realigned here.
            if (tooltipView.width == 0 && tooltipView.height == 0) {
                ViewUtils.onViewLayout(tooltipView) { tooltipView.alignArrowXWithAnchor(anchorView) }
            }

            val tooltipWrapper: TooltipWrapper? = getTopToolTipManager()?.createFrom(context)?.apply {
                setContent(tooltipView)
                setAlignment(Align.Horizontal.ALIGN_LEFT, Align.Vertical.ABOVE)
                attachTo(anchorView)
            }
            // Tapping the tooltip closes it and clears currentTooltip; this path has no overlay to
            // remove.
            ClickHookDispatcher.setOnClickListener(tooltipView) {
                getTopToolTipManager()?.remove(tooltipWrapper)
                currentTooltip = null
            }
            return tooltipWrapper
        }
    }

    /**
     * The first two constants bound the rating group width in bindReviewImages; the last is the
     * TOP_BRAND auto-show limit used when displayCount is null.
     */
    companion object {
        const val REVIEW_RATING_MIN_WIDTH: Int = 155
        const val REVIEW_RATING_GROUP_RATIO: Double = 0.6
        const val LIMIT_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = 5
    }
}
