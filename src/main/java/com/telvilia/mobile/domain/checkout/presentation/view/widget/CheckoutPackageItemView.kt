/*
 * Renders one vendor item of a checkout delivery package inside a vertical LinearLayout built from
 * a view binding. bindItem is the single entry point. It first picks either the sub-arrow layout
 * or the main delivery-info layout, then binds the rocket install date selector, the click target,
 * the expanded-style padding and the exposure log, in that order. The delivery-info path fills
 * texts, delivery icons (server-driven widget, rich text or image), badges, thumbnail, gift
 * wrapping, authenticity and premium-fresh blocks, and finally sets a margin from the visibility
 * those steps left. Clicks become values posted on LiveDataBus event objects looked up by the
 * hosting activity's hash code, and exposure logs go through ComponentLogFacade.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemPddPackageItemBinding
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.DateSelector
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemListStyleVO
import com.telvilia.mobile.domain.checkout.dto.VenderItem
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutLogEvent
import com.telvilia.mobile.domain.checkout.presentation.view.util.AppearTrackable
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import dagger.hilt.android.EntryPointAccessors

/**
 * 체크아웃 PDD 패키지 아이템 View
 */
class CheckoutPackageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AppearTrackable {

    /**
     * Inflated with this view as the parent, once at construction, so every bind reuses the same
     * child views.
     */
    private val binding = ItemPddPackageItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposure log for the trade-in disclaimer. It is replaced on each delivery-info bind and sent
     * by onAppear each time the disclaimer is reported, without being cleared.
     */
    private var tradeInLogging: LoggingVO? = null
    /**
     * Exposure log for the whole item. It is set at the end of bindItem and consumed once by
     * onVisibilityChanged, which clears it after sending.
     */
    private var visibilityLogging: LoggingVO? = null

    /**
     * Created on first access, which happens only when a server-driven delivery icon is rendered.
     * The same provider is then reused by every later bind of this view.
     */
    private val dependenciesProviderLazy = lazy { createDependenciesProvider(context) }
    private val dependenciesProvider: DependenciesProviderImpl
        get() = dependenciesProviderLazy.value

    /**
     * Also created lazily on the first server-driven icon render and reused afterwards.
     */
    private val legoDOMConfigLazy = lazy { createLegoDOMConfig() }
    private val legoDOMConfig: LegoDOMConfig
        get() = legoDOMConfigLazy.value

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.getColor(R.color.rds_white))
        orientation = VERTICAL

        // Default 10dp bottom padding. applyExpandedPadding overwrites the bottom value when the
        // style has an expanded section.
        setPadding(0, 0, 0, Dp.viewToPixels(this, 10))
    }

    /**
     * Called for each tracked child that appears. Only the trade-in disclaimer id is handled;
     * other views are ignored.
     */
    override fun onAppear(view: View) {
        when (view.id) {
            binding.tvTradeInDisclaimer.id -> ComponentLogFacade.sendExposureLogs(tradeInLogging)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Sends the item log on becoming visible, then nulls it so later changes send nothing
        // until bindItem stores a new log. changedView can be this view or an ancestor, so an
        // ancestor becoming visible also triggers the send.
        if (visibility == View.VISIBLE) {
            ComponentLogFacade.sendExposureLogs(visibilityLogging)
            visibilityLogging = null
        }
    }

    /**
     * Combines the shared RDS extension service with the application-level Gson provider resolved
     * through the Hilt entry point. The second argument is passed as null, and the unified
     * protocol is selected.
     */
    private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
        val legacyDependencies = RdsExtensionServiceProvider.getInstance()
        val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
        return DependenciesProviderImpl(commonGsonProvider, null, legacyDependencies, protocol = Protocol.UNIFIED_PROTOCOL)
    }

    /**
     * Paired with the provider above when rendering the delivery widget; both select the unified
     * protocol.
     */
    private fun createLegoDOMConfig(): LegoDOMConfig {
        val config = LegoDOMConfig(ViewHolderTypeManagerImpl())
        config.setProtocol(Protocol.UNIFIED_PROTOCOL)
        return config
    }

    /**
     * Returns the disclaimer view; onAppear reacts only to this view's id.
     */
    fun getTradeInDisclaimerView(): View {
        return binding.tvTradeInDisclaimer
    }

    fun bindItem(
        item: VenderItem?,
        position: Int,
        lastPosition: Int,
        style: DeliveryVendorItemListStyleVO?,
        subArrowMarginLeft: Float
    ) {
        // A null item returns before anything is touched, leaving the views as the previous bind
        // left them.
        if (item == null) return
        // The two layouts are exclusive: a sub-arrow item shows only the sub layout, and any other
        // item shows the main layout. Each branch sets both visibilities.
        if (item.subArrow != null) {
            updateSubArrowLayout(item, subArrowMarginLeft)
        } else {
            bindDeliveryInfo(item, position)
        }

        // Must run before applyExpandedPadding, which reads the install-date layout visibility set
        // here to choose where the top spacing goes.
        updateRocketInstallDate(item)

        // The main layout gets a click listener only when the item carries click info; when that
        // info is null, no listener is set here.
        item.clickableInfo?.let { clickableInfo ->
            ClickHookDispatcher.setOnClickListener(binding.pddItemMainLayout) { onDeliveryInfoClick(this, clickableInfo, it) }
        }

        applyExpandedPadding(position, lastPosition, style)

        // Stored last, so the next transition to visible sends this item's log.
        visibilityLogging = item.logging
    }

    private fun updateSubArrowLayout(item: VenderItem, subArrowMarginLeft: Float) {
        // Sub-arrow mode hides the main layout and the divider line whatever the position.
        binding.pddItemMainLayout.visibility = GONE
        binding.pddSubLayout.visibility = VISIBLE

        setLineVisibility(false)
        item.subArrow?.let {
            CheckoutUIUtils.loadImage(binding.pddSubImage, it.url, it.width, it.height, null)
        }
        CheckoutUIUtils.setTextAttributes(binding.tvPddSubOfferCondition, item.offerCondition)
        CheckoutUIUtils.setTextAttributes(binding.tvPddSubDescription, item.description)

        // The tooltip is shown only when a message exists and hidden otherwise, so a tooltip from
        // an earlier bind does not stay visible.
        item.tooltipsMessage?.let {
            binding.pddSubTooltip.visibility = VISIBLE
            binding.pddSubTooltip.bindTooltip(it.backgroundColor, it.borderRadius, it.borderColor, it.message)
        } ?: run {
            binding.pddSubTooltip.visibility = GONE
        }

        // Both message boxes are bound even when their data is null; what a null does is left to
        // MessageBoxUtil.
        MessageBoxUtil.bindMessageBoxWithDefaults(messageBox = binding.pddSubTooltipMessageBox, data = item.tooltipsMessageBox)
        MessageBoxUtil.bindMessageBoxWithDefaults(messageBox = binding.pddSubMessageBox, data = item.messageBox)

        // Sub image margin apply
        if (subArrowMarginLeft > 0f) {
            // Applied only for a positive offset. Left margin = sub-arrow default + offset
            // converted from dp + thumbnail end margin. For example, defaults of 20px and 8px with
            // a 4dp offset at 3x density give 20 + 12 + 8 = 40px. A zero or negative offset leaves
            // the margin as last set.
            val context = context
            val subArrowMarginDefault = context.getDimensionPixelSizeSafely(R.dimen.checkout_view_item_pdd_package_item_sub_arrow_margin_left)
            val thumbnailMarginDefault = context.getDimensionPixelSizeSafely(R.dimen.checkout_view_item_pdd_package_item_thumbnail_margin_end)
            val subArrowMarginLeftSize = subArrowMarginDefault + Dp.viewToPixels(this, subArrowMarginLeft) + thumbnailMarginDefault
            (binding.pddSubImage.layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = subArrowMarginLeftSize
                binding.pddSubImage.layoutParams = this
            }
        }
    }

    private fun bindDeliveryInfo(item: VenderItem, position: Int) {
        // In main mode, the divider line is shown for every item except position 0.
        binding.pddItemMainLayout.visibility = VISIBLE
        binding.pddSubLayout.visibility = GONE
        setLineVisibility(position != 0)

        // set title
        TagUtil.bindBadge(binding.tvPddItemTitle, item.titleTagInfo)

        // set delegate
        item.deliveryDelegate?.let {
            // An empty delegate value is treated like a missing one and hides the view.
            if (it.isNotEmpty()) {
                binding.tvPddItemDeliveryDelegate.renderRichTextWithFlag(it)
                binding.tvPddItemDeliveryDelegate.visibility = View.VISIBLE
            } else {
                binding.tvPddItemDeliveryDelegate.visibility = GONE
            }
        } ?: run {
            binding.tvPddItemDeliveryDelegate.visibility = GONE
        }

        // set offer condition
        CheckoutUIUtils.setTextAttributes(binding.tvPddItemOfferCondition, item.offerCondition)

        // 배송 정보
        CheckoutUIUtils.setTextAttributes(binding.tvPddItemDescription, item.description)
        // The disclaimer text and its exposure log are replaced together, so onAppear sends the
        // log of the last delivery-info item bound.
        CheckoutUIUtils.setTextAttributes(binding.tvTradeInDisclaimer, item.tradeInDisclaimer)
        tradeInLogging = item.tradeInLogging
        CheckoutUIUtils.setTextAttributes(binding.tvPddItemPreOrder, item.preorderInfo)

        // 추가 배송 정보
        CheckoutUIUtils.setTextAttributes(binding.tvPddItemAdditional, item.additionalDeliveryInfo)
        (binding.tvPddItemAdditional.layoutParams as? MarginLayoutParams)?.apply {
            // Fixed 6dp top margin and zero on the other sides, reapplied on every bind.
            setMargins(0, Dp.viewToPixels(this@CheckoutPackageItemView, 6), 0, 0)
            binding.tvPddItemAdditional.layoutParams = this
        }
        CheckoutUIUtils.setTextAttributes(binding.tvPddItemDawnOnlyDelivery, item.dawnonlyDelivery)

        // tooltip
        val tooltipsText = SpannedUtil.makePlainText(item.toolTipsMsg)
        // The tooltip message is flattened to plain text first; null or empty text hides the view.
        if (TextUtils.isEmpty(tooltipsText)) {
            binding.tvPddItemTooltip.visibility = GONE
        } else {
            binding.tvPddItemTooltip.text = tooltipsText
            binding.tvPddItemTooltip.visibility = VISIBLE
        }

        // A message box, when present, is bound onto the same tooltip view after its text. This
        // uses the commonui MessageBoxUtil, not the rds extension one used in the sub layout.
        item.deliveryItemMsgBox?.let {
            com.telvilia.mobile.commonui.rds.MessageBoxUtil.bindMessageBoxWithDefaults(binding.tvPddItemTooltip, it)
        }

        // Tariff Quota Info
        item.tariffQuotaInfo?.let { tariffQuotaInfo ->
            CheckoutUIUtils.setTextWithImage(binding.tvPddItemTariffQuota, tariffQuotaInfo.title, tariffQuotaInfo.popupIcon, true)
            // A tap posts the business alert to showPopupDialog on the activity's extended event
            // object. The listener is set only when tariff quota info exists.
            ClickHookDispatcher.setOnClickListener(binding.tvPddItemTariffQuota) {
                (LiveDataBus.getInstance()
                    .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutExtBizEvent)
                    .showPopupDialog().postValue(tariffQuotaInfo.businessAlert)
            }
        }

        // 배송 아이콘
        val deliveryIcon = item.deliveryIcon
        val deliveryIconRichText = item.deliveryIconRichText
        val sduiDeliveryIcon = item.sduiDeliveryIcon
        val sduiDeliveryIconRichText = item.sduiDeliveryIconRichText

        // Icon sources are tried in a fixed priority: the server-driven widget (rich-text variant
        // before the plain one), then rich text, then image, else all are hidden.
        if (sduiDeliveryIcon != null || sduiDeliveryIconRichText != null) {
            // Hidden here, but the delivery service block further down decides this view's
            // visibility again.
            setGone(binding.tvPddItemDeliveryService)
            setGone(binding.pddItemDeliverRichText)
            setGone(binding.pddItemDeliverIcon)

            setVisible(binding.sduiPddItemDelivery)
            if (sduiDeliveryIconRichText != null) {
                binding.sduiPddItemDelivery.renderWidgetTracked(sduiDeliveryIconRichText, dependenciesProvider, legoDOMConfig)
            } else {
                binding.sduiPddItemDelivery.renderWidgetTracked(sduiDeliveryIcon, dependenciesProvider, legoDOMConfig)
            }

            // Measured with an AT_MOST spec of the max width and an unbounded height. The width is
            // then fixed to the measured width capped at that maximum. For example, a 60dp max at
            // 3x density is 180px, so a widget measuring 120px gets width 120px.
            val maxWidth = Dp.toPixels(item.sduiDeliveryIconMaxWidth, context)
            val widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            binding.sduiPddItemDelivery.measure(widthSpec, heightSpec)

            (binding.sduiPddItemDelivery.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = binding.sduiPddItemDelivery.measuredWidth.coerceAtMost(maxWidth)
                binding.sduiPddItemDelivery.layoutParams = this
            }

            // The first rendered child is pinned to the vertical centre and end edge through its
            // FrameLayout params.
            binding.sduiPddItemDelivery.children.firstOrNull()?.let { firstChild ->
                (firstChild.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    firstChild.layoutParams = this
                }
            }
        } else if (deliveryIconRichText != null) {
            setGone(binding.pddItemDeliverIcon)
            setVisible(binding.pddItemDeliverRichText)
            TextViewUtil.bindTextViewDefaults(textView = binding.pddItemDeliverRichText, richTextVO = deliveryIconRichText)

            // Widths of the image items inside the rich text, in order, skipping items without
            // data or width.
            val imageRichTexts = deliveryIconRichText.textExpression?.filterIsInstance<RdsImageRichTextItemVO>()?.let { textItems ->
                textItems.mapNotNull { textItem ->
                    textItem.data?.width
                }
            }
            // First and last image widths, truncated to Int; 0 when the rich text has no text
            // expression.
            val firstWeight = imageRichTexts?.first()?.toInt() ?: 0
            val lastWeight = imageRichTexts?.last()?.toInt() ?: 0

            // Applied only for a positive max width. If the first image is wider than the max, the
            // last image's width becomes the limit instead. For example, widths [50, 24] with max
            // 30 give a 24dp limit, while [20, 40] with max 30 give 30dp; both are converted with
            // dpToPxRounded.
            item.deliveryIconRichTextMaxWidth?.takeIf { it > 0 }?.let { maxWidth ->
                val richTextMaxWidth = if (firstWeight > maxWidth) {
                    dpToPxRounded(context, lastWeight)
                } else {
                    dpToPxRounded(context, maxWidth)
                }
                binding.pddItemDeliverRichText.maxWidth = richTextMaxWidth
            }

        } else if (deliveryIcon != null) {
            // Image branch: the icon's alpha is passed along with its size.
            setGone(binding.tvPddItemDeliveryService)
            setGone(binding.pddItemDeliverRichText)
            setVisible(binding.pddItemDeliverIcon)
            CheckoutUIUtils.loadImageWithOptionalAlpha(
                binding.pddItemDeliverIcon,
                deliveryIcon.url,
                deliveryIcon.width,
                deliveryIcon.height,
                deliveryIcon.alpha,
                null
            )
        } else {
            // With no icon data, all three icon views are hidden.
            setGone(binding.pddItemDeliverIcon)
            setGone(binding.pddItemDeliverRichText)
            setGone(binding.sduiPddItemDelivery)
        }

        // Margins go to both the image and rich-text icon views whichever branch ran. A missing
        // side counts as 0dp.
        val iconMargin = item.deliveryIconMargin
        if (iconMargin != null) {
            (binding.pddItemDeliverIcon.layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.left ?: 0)
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.top ?: 0)
                rightMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.right ?: 0)
                bottomMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.bottom ?: 0)
                binding.pddItemDeliverIcon.layoutParams = this
            }
            (binding.pddItemDeliverRichText.layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.left ?: 0)
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.top ?: 0)
                rightMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.right ?: 0)
                bottomMargin = Dp.viewToPixels(this@CheckoutPackageItemView, iconMargin.bottom ?: 0)
                binding.pddItemDeliverRichText.layoutParams = this
            }
        } else {
            (binding.pddItemDeliverIcon.layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = 0
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, 3)
                rightMargin = 0
                bottomMargin = 0
                binding.pddItemDeliverIcon.layoutParams = this
            }
            (binding.pddItemDeliverRichText.layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = 0
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, 3)
                rightMargin = 0
                bottomMargin = 0
                binding.pddItemDeliverRichText.layoutParams = this
            }
        }

        // BIZ TAG
        item.bizTag?.let {
            // The biz tag image is shown only when tag data exists.
            binding.pddItemBizTag.visibility = VISIBLE
            CheckoutUIUtils.loadImage(binding.pddItemBizTag, it.url, it.width, it.height, null)
        } ?: run {
            binding.pddItemBizTag.visibility = GONE
        }

        // delivery servie
        item.deliveryServie?.let {
            // Runs after the icon branches, so this block sets the final visibility of the
            // delivery service view; an empty value hides it.
            if (it.isNotEmpty()) {
                binding.tvPddItemDeliveryService.visibility = VISIBLE
                CheckoutUIUtils.setTextAttributes(binding.tvPddItemDeliveryService, item.deliveryServie)
            } else {
                binding.tvPddItemDeliveryService.visibility = GONE
            }
        } ?: run {
            binding.tvPddItemDeliveryService.visibility = GONE
        }

        // 상품 이미지
        item.thumbnailImage?.let {
            binding.thumbnail.visibility = VISIBLE
            // Width and height are converted with toInt and passed with the checkout placeholder
            // drawable.
            CheckoutUIUtils.loadImageWithPlaceholder(
                binding.thumbnail, it.url, it.width.toInt(),
                it.height.toInt(), false, null,
                R.drawable.checkout_thumbnail_placeholder, null
            )
        } ?: run {
            binding.thumbnail.visibility = GONE
        }
        // The mask follows the URL rather than the image object, so a thumbnail with an empty URL
        // is shown without its mask.
        binding.thumbnailMask.visibility = if (item.thumbnailImage?.url?.isNotEmpty() == true) VISIBLE else GONE

        // 선물 포장
        item.giftWrappingOption?.let {
            binding.giftWrappingOptionView.visibility = VISIBLE
            binding.giftWrappingOptionView.bind(it, item.vendorItemId)
            // pddSubLayout was set to GONE at the start of this method, so this path always takes
            // the 2dp top margin.
            updateGiftWrappingMargin()
        } ?: run {
            binding.giftWrappingOptionView.visibility = GONE
        }

        // These run last because setPddItemInfoLayoutMargin reads the visibility that all earlier
        // steps produced.
        updateAuthenticityInfo(item)
        // Runs after updateAuthenticityInfo, which may hide the flexbox; this step then decides
        // the flexbox visibility again from the authenticity models.
        updateAuthenticityFlexbox(item)
        // Runs after the icon margin block, so its 1dp top margin on the image icon replaces the
        // value set there.
        updatePremiumFresh(item)
        setPddItemInfoLayoutMargin(item)
    }

    private fun updatePremiumFresh(item: VenderItem) {
        // Server-driven premium-fresh data wins over the plain data model. Either one shows the
        // flexbox and sets the image icon's top margin to 1dp.
        val sduiPremiumFresh = item.sduiPremiumFresh
        if (sduiPremiumFresh != null) {
            binding.premiumFreshFlexbox.visibility = VISIBLE
            // A new common provider is created on each call here, unlike the lazily cached
            // provider used for the delivery icon.
            binding.premiumFreshFlexbox.bindFlexLayoutSized(sduiPremiumFresh, DependenciesProviderImpl.createCommonProvider(context))
            (binding.pddItemDeliverIcon.layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, 1)
                binding.pddItemDeliverIcon.layoutParams = this
            }
        } else {
            val premiumFresh = item.premiumFresh
            if (premiumFresh != null) {
                binding.premiumFreshFlexbox.visibility = VISIBLE
                binding.premiumFreshFlexbox.applyDataModel(premiumFresh)
                (binding.pddItemDeliverIcon.layoutParams as? MarginLayoutParams)?.apply {
                    topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, 1)
                    binding.pddItemDeliverIcon.layoutParams = this
                }
            } else {
                binding.premiumFreshFlexbox.visibility = GONE
            }
        }
    }

    private fun updateAuthenticityInfo(item: VenderItem) {
        // With authenticity info, the badges are shown. Without it, both the badge layout and the
        // authenticity flexbox are hidden.
        item.authenticityInfo?.let {
            binding.authenticityLayout.visibility = VISIBLE
            CheckoutUIUtils.setImage(binding.authenticityBadge, it.authenticityBadge)
            CheckoutUIUtils.setImage(binding.pddBadge, it.pddBadge)
        } ?: run {
            binding.authenticityLayout.visibility = GONE
            binding.authenticityFlexbox.visibility = GONE
        }
    }

    private fun updateAuthenticityFlexbox(item: VenderItem) {
        val sduiAuthenticity = item.sduiAuthenticity
        // Server-driven authenticity data is preferred over the data model, in the same way as
        // updatePremiumFresh.
        if (sduiAuthenticity != null) {
            binding.authenticityFlexbox.visibility = VISIBLE
            binding.authenticityFlexbox.bindFlexLayoutSized(sduiAuthenticity, DependenciesProviderImpl.createCommonProvider(context))
        } else {
            val authenticity = item.authenticity
            if (authenticity != null) {
                binding.authenticityFlexbox.visibility = VISIBLE
                binding.authenticityFlexbox.applyDataModel(authenticity)
            } else {
                binding.authenticityFlexbox.visibility = GONE
            }
        }
    }

    private fun updateRocketInstallDate(item: VenderItem) {
        val dateSelector = item.dateSelector
        val rocketInstallLayout = binding.pddRocketInstallLayout
        if (dateSelector != null) {
            rocketInstallLayout.pddRocketInstallLayout.visibility = VISIBLE
            // With a large font scale, contentContainer is used and the inline icon, date text and
            // button are hidden. Otherwise contentContainer is hidden and the inline views are
            // filled.
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                // 폰트 확대시 레이아웃
                setVisible(rocketInstallLayout.contentContainer)
                setGone(rocketInstallLayout.pddCalenderIcon)
                setGone(rocketInstallLayout.rocketInstallShowDateTv)
                setGone(rocketInstallLayout.rocketInstallSelectDateBtn)
                // Gaps of 16 horizontally and 0 vertically between the container's children.
                rocketInstallLayout.contentContainer.applyDividerGaps(horizontalGap = 16, verticalGap = 0)

                // The icon is loaded with zero size arguments. The button text is replaced only
                // when the server text is non-empty; otherwise the layout's text stays.
                CheckoutUIUtils.loadImageFromUrl(rocketInstallLayout.contentCalenderIcon, dateSelector.icon.url, 0, 0, true, null, null)
                CheckoutUIUtils.setTextAttributes(rocketInstallLayout.contentShowDateTv, dateSelector.selectedDateShow)
                rocketInstallLayout.contentSelectDateBtn.isClickable = true
                dateSelector.changeDateButtonText.takeUnless { TextUtils.isEmpty(it) }?.let {
                    rocketInstallLayout.contentSelectDateBtn.text = it
                }
                ClickHookDispatcher.setOnClickListener(rocketInstallLayout.contentSelectDateBtn) { onRocketDateClickWithFontScale(this, item, dateSelector, it) }
            } else {
                setGone(rocketInstallLayout.contentContainer)
                CheckoutUIUtils.loadImageFromUrl(rocketInstallLayout.pddCalenderIcon, dateSelector.icon.url, 0, 0, true, null, null)
                CheckoutUIUtils.setTextAttributes(rocketInstallLayout.rocketInstallShowDateTv, dateSelector.selectedDateShow)
                rocketInstallLayout.rocketInstallSelectDateBtn.isClickable = true
                dateSelector.changeDateButtonText.takeUnless { TextUtils.isEmpty(it) }?.let {
                    rocketInstallLayout.rocketInstallSelectDateBtn.text = it
                }
                // Both layouts' buttons post the same pair of events through their own handler.
                ClickHookDispatcher.setOnClickListener(rocketInstallLayout.rocketInstallSelectDateBtn) { onRocketDateClick(this, item, dateSelector, it) }
            }
        } else {
            rocketInstallLayout.pddRocketInstallLayout.visibility = GONE
        }
    }

    /**
     * Posts the vendor item id as a click log, then the calendar popup URL as the date-selection
     * request, each on the event object of the hosting activity.
     */
    private fun onRocketDateClickWithFontScale(view: CheckoutPackageItemView, item: VenderItem, dateSelector: DateSelector, it: View) {
        (LiveDataBus.getInstance()
            .getEvent(CheckoutLogEvent::class.java, ActivityUtil.getActivityHashCode(view.context))
                as CheckoutLogEvent)
            .rocketInstallToSelDateBtnClickLog().postValue(item.vendorItemId)
        (LiveDataBus.getInstance()
            .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutBizEvent)
            .selectPPDRocketInstallDate().postValue(dateSelector.calendarPopupUrl)
    }

    /**
     * Makes the same two posts as the large-font handler, in the same order.
     */
    private fun onRocketDateClick(view: CheckoutPackageItemView, item: VenderItem, dateSelector: DateSelector, it: View) {
        (LiveDataBus.getInstance()
            .getEvent(CheckoutLogEvent::class.java, ActivityUtil.getActivityHashCode(view.context))
                as CheckoutLogEvent)
            .rocketInstallToSelDateBtnClickLog().postValue(item.vendorItemId)
        (LiveDataBus.getInstance()
            .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutBizEvent)
            .selectPPDRocketInstallDate().postValue(dateSelector.calendarPopupUrl)
    }

    /**
     * Posts the link to the handleUrl channel of the activity's extended event object, then logs
     * the click model.
     */
    private fun onDeliveryInfoClick(view: CheckoutPackageItemView, clickableInfo: ClickableInfo, it: View) {
        (LiveDataBus.getInstance()
            .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutExtBizEvent)
            .handleUrl().postValue(clickableInfo.link)
        CheckoutUtils.logEventModel(clickableInfo.logging)
    }

    private fun setLineVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE, so the line keeps its space when hidden.
        binding.pddItemLine.visibility = if (visible) VISIBLE else INVISIBLE
    }

    private fun setPddItemInfoLayoutMargin(item: VenderItem) {
        // Reads the visibility that the earlier binding steps left on six views: image icon,
        // server-driven widget, rich text, delivery service, dawn-only and pre-order.
        val deliveryIconVisible = binding.pddItemDeliverIcon.visibility == VISIBLE
        val deliveryIconRichTextVisible = binding.sduiPddItemDelivery.visibility == VISIBLE
        val isPddDeliveryItemInfoLayoutTextView = binding.pddItemDeliverRichText.visibility == VISIBLE
        val pddItemDeliveryServiceVisible = binding.tvPddItemDeliveryService.visibility == VISIBLE
        val deliveryTimeVisible = binding.tvPddItemDawnOnlyDelivery.visibility == VISIBLE
        val deliveryInfoVisible = binding.tvPddItemPreOrder.visibility == VISIBLE
        val hasDeliveryInfo = deliveryIconVisible || deliveryIconRichTextVisible || isPddDeliveryItemInfoLayoutTextView || pddItemDeliveryServiceVisible || deliveryTimeVisible || deliveryInfoVisible
        val offerConditionMargin = item.offerConditionStyle?.margin
        // With any delivery info and an offer-condition margin, the end margin is its right value
        // in dp (8dp if that side is null). With delivery info but no margin it is 16dp, and with
        // none it is 0. For example, right = 4 gives 4dp.
        val marginEnd = if (hasDeliveryInfo && offerConditionMargin != null) {
            Dp.viewToPixels(this, offerConditionMargin.right ?: 8)
        } else if (hasDeliveryInfo) {
            Dp.viewToPixels(this, 16)
        } else {
            0
        }

        (binding.pddItemInfoLayout.layoutParams as? MarginLayoutParams)?.apply {
            this.marginEnd = marginEnd
            binding.pddItemInfoLayout.layoutParams = this
        }
    }

    private fun applyExpandedPadding(position: Int, lastPosition: Int, style: DeliveryVendorItemListStyleVO?) {
        // Does nothing without a style or an expanded section, so padding and margins stay as
        // earlier binds left them.
        style ?: return
        val expandedItem = style.expanded ?: return

        val expandedPaddingStartPx = Dp.viewToPixels(this, expandedItem.padding?.left ?: 0)
        // Top uses the style padding for the first item and the divider width for others; bottom
        // uses the style padding for the last item, otherwise the divider width. For example, with
        // top 12, bottom 20 and divider 8 over positions 0..2, item 0 gets 12/8, item 1 gets 8/8
        // and item 2 gets 8/20.
        val expandedPaddingTopPx = Dp.viewToPixels(
            this,
            if (position == 0) {
                expandedItem.padding?.top ?: 0
            } else {
                expandedItem.itemDividerWidth
            }
        )
        val expandedPaddingEndPx = Dp.viewToPixels(this, expandedItem.padding?.right ?: 0)
        val expandedPaddingBottomPx = Dp.viewToPixels(
            this,
            if (position == lastPosition) {
                expandedItem.padding?.bottom ?: 0
            } else {
                expandedItem.itemDividerWidth
            }
        )

        // The bottom value becomes this view's padding, replacing the 10dp default, while the
        // start, top and end values become margins of the main layout.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            expandedPaddingBottomPx
        )

        (binding.pddItemMainLayout.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = expandedPaddingStartPx
            topMargin = expandedPaddingTopPx
            rightMargin = expandedPaddingEndPx
            binding.pddItemMainLayout.layoutParams = this
        }

        // When the install-date layout is visible, the top value moves to this view's padding, and
        // the install layout takes the start and end values as padding. The main layout's top
        // margin is then reset to a fixed 14dp.
        binding.pddRocketInstallLayout.pddRocketInstallLayout.takeIf { it.isVisible }?.let { installDateLayout ->
            setPadding(
                paddingLeft,
                expandedPaddingTopPx,
                paddingRight,
                paddingBottom,
            )

            installDateLayout.setPadding(
                expandedPaddingStartPx,
                installDateLayout.paddingTop,
                expandedPaddingEndPx,
                installDateLayout.paddingBottom,
            )

            (binding.pddItemMainLayout.layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.viewToPixels(this@CheckoutPackageItemView, 14)
                binding.pddItemMainLayout.layoutParams = this
            }
        }
    }

    private fun updateGiftWrappingMargin() {
        // 12dp top margin when the sub layout is visible, 2dp otherwise; the left margin is always
        // 16dp.
        val margin = if (binding.pddSubLayout.isVisible) 12 else 2

        binding.giftWrappingOptionView.setMargin(
            leftMargin = Dp.viewToPixels(this, 16),
            topMargin = Dp.viewToPixels(this, margin)
        )
    }
}
