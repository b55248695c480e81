/*
 * Renders the seller block of a product detail list from a SellerInfoEntity: the top divider,
 * seller name and link, brand verification, seller review with quality-seller scores, and seller
 * region. setData calls one bind method per section, and each bind shows or hides its own
 * containers. The trade name guide's fold state lives in unfolded and detailPending; every rebind
 * resets it, and the guide's rows are filled in on the first unfold after that reset. Info icon
 * clicks read the eventType query parameter of the action URL to choose between opening a popup (a
 * dialog built here, or an event sent through LiveDataBus) and routing the action generically.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.sellerinfo.SellerInfoDetailItemView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSellerInfoBinding
import com.telvilia.mobile.domain.sdp.dto.BrandValidationPopupDto
import com.telvilia.mobile.domain.sdp.dto.DividerStyle
import com.telvilia.mobile.domain.sdp.dto.DividerWidth
import com.telvilia.mobile.domain.sdp.dto.QualitySellerScoreContainer
import com.telvilia.mobile.domain.sdp.dto.SellerDetailInfo
import com.telvilia.mobile.domain.sdp.dto.SellerInfoEntity
import com.telvilia.mobile.domain.sdp.dto.SellerInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.SellerRegionInfo
import com.telvilia.mobile.domain.sdp.dto.SellerReviewInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpSellerDetailVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SELLER_INFO")
class SellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerInfoEntity>, ContextEventHelper {
    /**
     * The two-argument inflate adds the layout's children straight into this LinearLayout, so the
     * binding's views are direct children of this view.
     */
    private val binding = ProductDetailViewSellerInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Whether the trade name guide is currently shown. Taps on the seller name and on the
     * indicator both flip it, and resetTradeNameGuideFold sets it back to false on every bind.
     */
    private var unfolded = false
    /**
     * True until the guide rows for the current data have been bound, so bindTradeNameGuide runs
     * at most once per setData.
     */
    private var detailPending = true

    /**
     * A vertical stack with full width and wrapping height, because the sections are laid out top
     * to bottom.
     */
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null model or null entity returns at once and leaves the previous binding on screen.
     * setDivider runs first because it sets this view's padding, which
     * adjustQualitySellerScoreWidths later reads.
     */
    override fun setData(modelDTO: SellerInfoEntity?) {
        modelDTO?.entity?.let { dto ->
            setDivider(dto.dividerStyle)
            setSellerInfo(dto)
            bindSellerReview(dto.sellerReviewInfo)
            bindBrandVerification(dto)
            bindSellerRegion(dto.sellerRegionInfo)

            // The root container is indented only when a seller badge exists. With no badge the
            // margin is 0; with a badge it is 28dp converted to pixels, for example 84px at
            // density 3.
            val leftMargin = if (dto.sellerBadge == null) 0 else dpToPixels(28, context)
            WidgetUtil.setLeftMargin(binding.sellerRootContainer, leftMargin)
            // Any style that is not explicitly hidden, including a null style, counts as showing
            // the divider and uses BOTTOM_MARGIN_WITH_DIVIDER (4dp). A hidden divider uses
            // BOTTOM_MARGIN_NO_DIVIDER (6dp). Either value is applied as the container's top
            // margin.
            val topMargin = if (dto.dividerStyle?.isHidden != true) BOTTOM_MARGIN_WITH_DIVIDER else BOTTOM_MARGIN_NO_DIVIDER
            WidgetUtil.setTopMargin(binding.sellerRootContainer, dpToPixels(topMargin, context))
        }
    }

    /**
     * A hidden divider gets only 16dp of side padding and no top padding, then the method returns
     * early. Otherwise the main container gets 16dp of top padding, and FeatureControl picks
     * between the two blocks below under the key "SPE-9427".
     */
    private fun setDivider(dividerStyle: DividerStyle?) {
        val sidePadding = dpToPixels(16, context)
        if (dividerStyle?.isHidden == true) {
            binding.topDivider.setGone()
            WidgetUtil.setTopPadding(binding.sellerMainContainer, 0)
            setPadding(sidePadding, 0, sidePadding, 0)
            return
        }
        WidgetUtil.setTopPadding(binding.sellerMainContainer, sidePadding)

        // The first block styles the Divider view from the DTO. The second draws a drawable
        // divider through LinearLayout's showDividers and hides the Divider view.
        FeatureControl.runFeatureOrFallback("SPE-9427", {
            dividerStyle?.let {
                it.style?.let { styleRawValue ->
                    binding.topDivider.applyStyle(Divider.Style.valueOf(styleRawValue))
                }
                // For a FULL width divider this view drops its side padding so the divider spans
                // edge to edge. The 16dp side inset moves to layoutBelowDivider so the content
                // stays indented.
                if (it.width == DividerWidth.FULL) {
                    setPadding(0, sidePadding, 0, 0)
                    binding.layoutBelowDivider.setPadding(sidePadding, 0, sidePadding, 0)
                } else {
                    setPadding(sidePadding, sidePadding, sidePadding, 0)
                }
            } ?: run {
                setPadding(sidePadding, sidePadding, sidePadding, 0)
            }
            binding.topDivider.visibility = View.VISIBLE
        }, {
            setPadding(sidePadding, sidePadding, sidePadding, 0)
            // The fallback divider is drawn by LinearLayout at its beginning edge.
            dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)
            showDividers = SHOW_DIVIDER_BEGINNING
            binding.topDivider.visibility = View.GONE
        })
    }

    /**
     * A null DTO leaves every seller view untouched. A store text button takes precedence over the
     * plain seller link, and when both are absent the link view is hidden.
     */
    private fun setSellerInfo(sellerInfoItemDTO: SellerInfoItemDTO?) {
        sellerInfoItemDTO?.let {
            ProductDetailUtil.loadImage(binding.sellerIcon, it.sellerBadge, null)
            SdpTextUtil.setPlainText(binding.sellerNameLabel, it.sellerNameLabel)

            val isIncreaseTapArea = true
            ProductDetailUtil.bindTextButton(binding.sellerName, it.sellerName, isIncreaseTapArea, "sellerName")
            // Tapping the name toggles the same fold state as tapping the indicator below, so
            // either control opens or closes the guide.
            ClickHookDispatcher.setOnClickListener(binding.sellerName) { _ ->
                toggleTradeNameGuide(it.sellerDetailInfo)
            }
            it.sellerStore?.let { textButtonInfo ->
                ProductDetailUtil.bindTextButton(binding.sellerLink, textButtonInfo, isIncreaseTapArea, "sellerStore")
            } ?: run {
                val sellerLinkRdsText = it.sellerLink
                if (sellerLinkRdsText == null) {
                    binding.sellerLink.setGone()
                } else {
                    binding.sellerLink.setVisible()

                    // The listener returns true only when an action was dispatched. A null action
                    // logs the click and returns false.
                    binding.sellerLink.bindClickableText(
                        sellerLinkRdsText,
                        onActionListener = { view, actionVO ->
                            ImplicitLoggingUtil.logImplicitClick(view, "sellerLink")
                            if (actionVO == null) {
                                false
                            } else {
                                CommonActionHandler.dispatchAction(view.context, actionVO)
                                true
                            }
                        },
                    )
                }
            }

            // Resetting here means a view reused for new data starts folded and rebinds the guide
            // rows on its next unfold.
            resetTradeNameGuideFold()
            // The indicator starts with the fold icon to match the reset state.
            ProductDetailUtil.loadImage(binding.sellerInfoIndicator, it.sellerDetailInfo?.tradeNameGuideFoldIcon, null)

            ClickHookDispatcher.setOnClickListener(binding.sellerInfoIndicator) { _ ->
                toggleTradeNameGuide(it.sellerDetailInfo)
            }
        }
    }

    /**
     * A null detail info ignores the tap entirely, with no state change and no log. Trace after a
     * reset: the first tap sets unfolded to true, binds the rows and clears detailPending; the
     * second tap folds; the third unfolds without binding again.
     */
    private fun toggleTradeNameGuide(sellerDetailInfo: SellerDetailInfo?) {
        sellerDetailInfo?.let {
            unfolded = !unfolded
            if (unfolded) {
                // The guide contents are bound only on the first unfold after a reset
                if (detailPending) {
                    bindTradeNameGuide(it)
                    detailPending = false
                }
                // Click logs for the trade name are sent only when the guide opens.
                ComponentLogFacade.sendClickLogs(it.tradeNameLogging)
                ProductDetailUtil.loadImage(binding.sellerInfoIndicator, it.tradeNameGuideUnfoldIcon, null)
                binding.sellerInfoDetailContainer.visibility = View.VISIBLE
            } else {
                ProductDetailUtil.loadImage(binding.sellerInfoIndicator, it.tradeNameGuideFoldIcon, null)
                binding.sellerInfoDetailContainer.visibility = View.GONE
            }

            // The "checked" parameter carries the new fold state, so true means the tap opened the
            // guide.
            ImplicitLoggingUtil.logImplicitClick(
                this,
                "foldButton",
                FROM_TO_PARAMETER to unfolded,
            )
        }
    }

    /**
     * Brings the guide back to folded and marks its rows for rebinding. It does not change the
     * indicator icon; setSellerInfo loads that right after calling this.
     */
    private fun resetTradeNameGuideFold() {
        unfolded = false
        detailPending = true
        binding.sellerInfoDetailContainer.visibility = View.GONE
    }

    /**
     * With detail info, the container is shown and its rows are bound. With null, the container is
     * hidden.
     */
    private fun bindTradeNameGuide(sellerDetailInfo: SellerDetailInfo?) {
        sellerDetailInfo?.let {
            binding.sellerInfoDetailContainer.visibility = View.VISIBLE
            bindTradeNameGuideContents(it.tradeNameGuideMessageBox)
        } ?: let {
            binding.sellerInfoDetailContainer.visibility = View.GONE
        }
    }

    /**
     * Children already in the container are reused by index, and new rows are appended. For
     * example, 2 existing rows and 3 contents reuse rows 0 and 1 and add row 2. A child of another
     * type is replaced at the same index so the order of positions holds. Null contents change
     * nothing.
     */
    private fun bindTradeNameGuideContents(data: SdpSellerDetailVO?) {
        data?.contents?.let {
            val currentChildCount = binding.sellerInfoDetailContainer.childCount
            for (i in 0 until CollectionUtil.size(it)) {
                val itemView = if (i < currentChildCount) {
                    val view = binding.sellerInfoDetailContainer.getChildAt(i)
                    if (view is SellerInfoDetailItemView) {
                        view
                    } else {
                        binding.sellerInfoDetailContainer.removeView(view)
                        SellerInfoDetailItemView(context).also { v ->
                            binding.sellerInfoDetailContainer.addView(v, i)
                        }
                    }
                } else {
                    SellerInfoDetailItemView(context).also { v ->
                        binding.sellerInfoDetailContainer.addView(v)
                    }
                }
                itemView.bind(it[i])
            }
        }
    }

    /**
     * Binds the brand label and icon. The brand divider is hidden when either the review info or
     * the brand label is missing, since it separates those two items.
     */
    private fun bindBrandVerification(sellerInfoItemDTO: SellerInfoItemDTO?) {
        sellerInfoItemDTO?.let {
            ProductDetailUtil.bindTextButton(binding.brandVerifiedLabel, it.brandLabel)
            ProductDetailUtil.loadImage(binding.brandVerifiedIcon, it.brandInfoIcon?.image, null)
            if (it.sellerReviewInfo == null || it.brandLabel == null) {
                binding.brandVerifiedDivider.setGone()
            }

            // A click whose action URL has eventType=openBrandValidationPopup opens the dialog
            // built in this class, and does nothing if the popup DTO is null. Any other action
            // goes to EventRouter. The click is logged in every case.
            ClickHookDispatcher.setOnClickListener(binding.brandVerifiedContainer) { view ->
                it.brandInfoIcon?.let { iconInfo ->
                    iconInfo.action?.let { action ->
                        if (EVENT_TYPE_OPEN_BRAND_VALIDATION_POPUP == SchemeUtil.getQueryParameter(action.event?.url, EVENT_TYPE_KEY)) {
                            it.brandValidationPopup?.let { brandValidationPopupDto ->
                                showBrandValidationPopup(context, brandValidationPopupDto)
                            }
                        } else {
                            EventRouter.routeAction(context, action)
                        }
                    }
                }
                ImplicitLoggingUtil.logImplicitClick(view, "sellerBrandValidationInfoIcon")
            }
        }
    }

    /**
     * Needs an Activity for both the inflater and the dialog. Without one, the method returns
     * without showing anything.
     */
    private fun showBrandValidationPopup(context: Context, brandValidationPopupDto: BrandValidationPopupDto) {
        val activity: Activity? = ActivityUtil.findActivity(context)
        if (activity == null) {
            return
        }

        // Inflating with a null root means the layout's own root layout params are not applied.
        // The dialog gets its width from the window attributes below.
        val layout = activity.layoutInflater.inflate(R.layout.product_detail_dialog_brand_validation_info, null, false)
        val brandVerifiedLabel = layout.findViewById<TextView>(R.id.brand_verified_label)
        val brandVerifiedLink = layout.findViewById<TextView>(R.id.brand_verified_link)

        val brandLogo: ImageView = layout.findViewById(R.id.brand_logo)
        val brandImage: ImageView = layout.findViewById(R.id.brand_image)
        val marginView = layout.findViewById<View>(R.id.brand_margin_view)
        brandVerifiedLabel.bindTextView(brandValidationPopupDto.brandNameTitle)
        brandVerifiedLink.bindClickableText(
            brandValidationPopupDto.brandLink,
            onActionListener = { view, actionVO ->
                ImplicitLoggingUtil.logImplicitClick(view, "sellerLink")
                if (actionVO == null) {
                    false
                } else {
                    CommonActionHandler.dispatchAction(view.context, actionVO)
                    true
                }
            },
        )
        ProductDetailUtil.loadImage(brandLogo, brandValidationPopupDto.brandLogo, null)
        ProductDetailUtil.loadImage(brandImage, brandValidationPopupDto.brandImage, null)
        // The margin view is shown only when neither a logo nor an image is present, which keeps
        // spacing in the image-less dialog.
        if (brandValidationPopupDto.brandLogo == null && brandValidationPopupDto.brandImage == null) {
            marginView.setVisible()
        }

        // If createViewDialog returns null, nothing is shown and the close button gets no
        // listener.
        val dialog = CommonDialog.createViewDialog(activity, layout)
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog)
            val window: Window? = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                // The dialog window is set to a width of 344dp converted to pixels, for example
                // 1032px at density 3. Its height is left as it is.
                layoutParams.width = dpToPixels(344, context)
                window.attributes = layoutParams
            }
            ClickHookDispatcher.setOnClickListener(layout.findViewById<View>(R.id.close)) {
                dialog.dismiss()
            }
        }
    }

    /**
     * A null review hides the review container along with the quality score container and its
     * divider, since the quality section depends on review data.
     */
    private fun bindSellerReview(sellerReviewInfo: SellerReviewInfo?) {
        if (sellerReviewInfo != null) {
            binding.sellerReviewContainer.visibility = View.VISIBLE

            // The satisfaction label is shown only for non-empty text. Both null and "" hide it.
            if (sellerReviewInfo.sellerSatisfactionLabel?.isNotEmpty() == true) {
                binding.sellerSatisfactionLabel.visibility = View.VISIBLE
                SdpTextUtil.setPlainText(binding.sellerSatisfactionLabel, sellerReviewInfo.sellerSatisfactionLabel)
            } else {
                binding.sellerSatisfactionLabel.visibility = View.GONE
            }

            bindQualitySellerInfo(sellerReviewInfo)

            ProductDetailUtil.loadImage(binding.thumbUpIcon, sellerReviewInfo.thumbUpIcon, null)
            SdpTextUtil.setPlainText(binding.sellerReviewRatingPercent, sellerReviewInfo.sellerReviewRatingPercent)
            SdpTextUtil.setPlainText(binding.sellerReviewRatingCount, sellerReviewInfo.sellerReviewRatingCount)
            ProductDetailUtil.loadImage(binding.sellerReviewInfoIcon, sellerReviewInfo.infoIcon?.image, null)

            // Unlike the brand popup, the review popup is not built here. It is requested by
            // posting the popup data to the ActivityEvent channel for openSellerReviewPopup.
            ClickHookDispatcher.setOnClickListener(binding.sellerReviewContainer) { view ->
                sellerReviewInfo.infoIcon?.let { iconInfo ->
                    iconInfo.action?.let { action ->
                        if (EVENT_TYPE_OPEN_SELLER_REVIEW_POPUP == SchemeUtil.getQueryParameter(action.event?.url, EVENT_TYPE_KEY)) {
                            postActivityEvent(ActivityEvent::openSellerReviewPopup, sellerReviewInfo.sellerReviewPopup)
                        } else {
                            EventRouter.routeAction(context, action)
                        }
                    }
                }
                ImplicitLoggingUtil.logImplicitClick(view, "sellerReviewInfoIcon")
            }

            // Exposure logs are sent on every bind of a non-null review, including rebinds of the
            // same data.
            ComponentLogFacade.sendExposureLogs(sellerReviewInfo.logging)
        } else {
            binding.sellerReviewContainer.setGone()
            binding.qualitySellerScoreContainer.setGone()
            binding.qualitySellerScoreDivider.setGone()
        }
    }

    /**
     * Binds the quality-seller badge, scores and info icon. A click on the badge container follows
     * the same eventType rule as the other icons, posting openQualitySellerPopup or routing the
     * action.
     */
    private fun bindQualitySellerInfo(sellerReviewInfo: SellerReviewInfo?) {
        bindQualitySellerBadge(sellerReviewInfo?.qualitySellerBadge)
        bindQualitySellerScores(sellerReviewInfo?.qualitySellerScoreContainer)
        ProductDetailUtil.loadImage(binding.qualitySellerBadgeInfoIcon, sellerReviewInfo?.qualitySellerInfoIcon?.image, null)

        ClickHookDispatcher.setOnClickListener(binding.qualitySellerBadgeContainer) { view ->
            sellerReviewInfo?.qualitySellerInfoIcon?.let { iconInfo ->
                iconInfo.action?.let { action ->
                    if (EVENT_TYPE_OPEN_QUALITY_SELLER_POPUP == SchemeUtil.getQueryParameter(action.event?.url, EVENT_TYPE_KEY)) {
                        postActivityEvent(ActivityEvent::openQualitySellerPopup, sellerReviewInfo.qualitySellerPopup)
                    } else {
                        EventRouter.routeAction(context, action)
                    }
                }
            }
            ImplicitLoggingUtil.logImplicitClick(view, "qualitySellerInfoIcon")
        }
    }

    private fun bindQualitySellerBadge(qualitySellerBadge: TextBadgeVO?) {
        if (qualitySellerBadge != null) {
            binding.qualitySellerBadgeContainer.visibility = View.VISIBLE
            binding.qualitySellerTextBadge.bindTextBadge(qualitySellerBadge)
        } else {
            binding.qualitySellerBadgeContainer.visibility = View.GONE
        }
    }

    /**
     * The score row is rebuilt from scratch on each bind. A weight-1 spacer of zero size sits
     * between consecutive scores, so 3 scores become 5 children: score, spacer, score, spacer,
     * score. The spacers share the leftover width equally.
     */
    private fun bindQualitySellerScores(qualitySellerScoreContainer: QualitySellerScoreContainer?) {
        if (qualitySellerScoreContainer != null) {
            binding.qualitySellerScoreContainer.visibility = View.VISIBLE
            binding.qualitySellerScoreDivider.visibility = View.VISIBLE
            // Any background and padding left on the container are cleared before the scores are
            // added.
            binding.qualitySellerScoreContainer.background = null
            binding.qualitySellerScoreContainer.setPadding(0, 0, 0, 0)

            binding.qualitySellerScoreContainer.removeAllViews()
            qualitySellerScoreContainer.scores?.let { scores ->
                scores.forEachIndexed { index, score ->
                    val qualitySellerScoreView = QualitySellerScoreView(context)
                    qualitySellerScoreView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    qualitySellerScoreView.bindScore(score)
                    binding.qualitySellerScoreContainer.addView(qualitySellerScoreView)

                    // A spacer is added after every score except the last, so no gap trails the
                    // row.
                    if (scores.lastIndex != index) {
                        View(context).also { v ->
                            v.layoutParams = LayoutParams(0, 0).apply {
                                weight = 1f
                            }
                            binding.qualitySellerScoreContainer.addView(v)
                        }
                    }
                }
            }

            // Posting defers the width cap until after layout, when each child's measured width is
            // available.
            binding.qualitySellerScoreContainer.post {
                adjustQualitySellerScoreWidths(qualitySellerScoreContainer)
            }
        } else {
            binding.qualitySellerScoreContainer.setGone()
            binding.qualitySellerScoreDivider.setGone()
        }
    }

    /**
     * Each child gets at most an equal share of the screen width minus this view's horizontal
     * padding. Example: a 1080px screen, 48px padding on each side and 3 scores give maxWidth =
     * (1080 - 96) / 3 = 328px. Any child wider than that is clamped, and every child is stretched
     * to the row's height.
     */
    private fun adjustQualitySellerScoreWidths(qualitySellerScoreContainer: QualitySellerScoreContainer) {
        qualitySellerScoreContainer.scores?.let { scores ->
            if (scores.isNotEmpty()) {
                val paddingHorizontal = paddingStart + paddingEnd
                val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
                val maxWidth = (screenWidth - paddingHorizontal) / scores.size

                binding.qualitySellerScoreContainer.children.forEach { childView ->
                    val lp = childView.layoutParams ?: return@forEach
                    lp.height = LayoutParams.MATCH_PARENT
                    // Spacers have width 0, so only score views wider than the share are ever
                    // clamped.
                    if (childView.width > maxWidth) {
                        lp.width = maxWidth
                    }
                    childView.layoutParams = lp
                }
            }
        }
    }

    /**
     * Applies padding from the entity's style when one is present. A null model, entity or style
     * leaves the padding as setDivider set it.
     */
    override fun adjustStyle(modelDTO: SellerInfoEntity?) {
        modelDTO?.entity?.style?.let {
            applyStylePadding(it)
        }
    }

    /**
     * A non-null region shows the container with its flag, text and styled background, and sends
     * exposure logs. A null region hides the container.
     */
    private fun bindSellerRegion(sellerRegionInfo: SellerRegionInfo?) {
        sellerRegionInfo?.let { sellerRegion ->
            binding.sellerRegionContainer.visibility = View.VISIBLE
            ProductDetailUtil.loadImage(binding.sellerRegionIcon, sellerRegion.regionFlagImage, null)
            SdpTextUtil.setPlainText(binding.sellerRegionDescription, sellerRegion.descriptions)

            sellerRegion.style?.let { style ->
                if (style.border == null) {
                    style.border = BorderVO(0f, 4)
                }
                binding.sellerRegionContainer.background = WidgetUtil.createBackgroundDrawable(sellerRegion.style, context)
            }
            ComponentLogFacade.sendExposureLogs(sellerRegion.logging)
        } ?: let {
            binding.sellerRegionContainer.visibility = View.GONE
        }
    }

    /**
     * Delivers [value] to the [ActivityEvent] channel of [event] for this view's product detail instance.
     * Off the main thread the value is posted and the call is reported.
     */
    @Suppress("UNCHECKED_CAST")
    private fun postActivityEvent(event: KCallable<*>, value: Any?) {
        val onMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of 0 yields no channel, so the value is dropped after a debug log.
        val liveData: MutableLiveData<Any?>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The channel key is ActivityEvent's canonical name, the event name and the instance
            // id joined by "/". For an instance id of 7 and openSellerReviewPopup the key ends in
            // "/openSellerReviewPopup/7".
            var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Only when ActivityEvent's ProductDetailEvent annotation declares SCOPE_FRAGMENT is
            // the context info appended, which gives each fragment its own channel.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast yields null and the value
            // is dropped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        // On the main thread the value is set right away. Off it, postValue delivers it on a later
        // main-thread pass, and the call is reported as an error.
        if (onMainThread) {
            liveData?.value = value
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    companion object {
        private const val BOTTOM_MARGIN_WITH_DIVIDER = 4
        private const val BOTTOM_MARGIN_NO_DIVIDER = 6
        /**
         * The query parameter read from action URLs, and the values it is compared with to decide
         * whether a click opens a popup.
         */
        private const val EVENT_TYPE_KEY = "eventType"
        private const val EVENT_TYPE_OPEN_SELLER_REVIEW_POPUP = "openSellerReviewPopup"
        /**
         * The log parameter key that carries the fold state after a guide toggle.
         */
        private const val FROM_TO_PARAMETER = "checked"
        private const val EVENT_TYPE_OPEN_QUALITY_SELLER_POPUP = "openQualitySellerPopup"
        private const val EVENT_TYPE_OPEN_BRAND_VALIDATION_POPUP = "openBrandValidationPopup"
    }
}
