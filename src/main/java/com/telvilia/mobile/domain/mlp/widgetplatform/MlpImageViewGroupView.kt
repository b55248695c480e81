/*
 * Wraps a shared image group view in a frame layout and adds a promotion countdown, an optional
 * main-product thumbnail, click routing and size rules around it. bindData stores the product, its
 * creation time and the chronometer, then hands the product to either the wrapped view or the
 * thumbnail. It then normalizes the timer style and renders the timer, and each chronometer tick
 * re-renders from the stored promotion timer. The view stays subscribed to the chronometer only
 * while it and the last selected timer view are both visible. Wish, style, logging and
 * quick-add-to-cart calls are forwarded unchanged to the wrapped view.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.IProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleSetChangeable
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BaseQuickAddToCartView
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.ViewTagsRemover
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.WishStatusHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.WishStatusLayoutContainer
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.list.item.WishStatusLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.MlpImageGroupViewBinding
import com.telvilia.mobile.domain.mlp.databinding.MlpImageGroupViewV2Binding
import com.telvilia.mobile.domain.mlp.dto.MlpPromotionTimerStyleVO
import com.telvilia.mobile.domain.mlp.dto.MlpPromotionTimerVO
import com.telvilia.mobile.domain.mlp.dto.TimerType
import com.telvilia.mobile.domain.mlp.extension.getPageConfig
import com.telvilia.mobile.domain.mlp.extension.getPromotionTimer
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.main.model.CartStateManager
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpEnhancedFrameLayout
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpProductThumbnailView
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MlpImageViewGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val realImageGroupView: ImageViewGroupView = ImageViewGroupView(context, attrs, defStyleAttr)
) :
    FrameLayout(context, attrs, defStyleAttr),
    ChronometerSubscriber,
    ProductUnitGroup,
    ProductUnitStyleSetChangeable,
    ProductUnitStyleChangeable,
    LogSupportedGroup,
    QuickAddToCartAction,
    WishStatusLayoutContainer,
    WishStatusHolder,
    ViewTagsRemover {
    /**
     * Read once per instance and then cached, while other checks here call
     * MlpConfig.isNewTimerEnabled() each time they run; both read the same flag.
     */
    private val enableNewTimer: Boolean by lazy { isTimerEnabled() }
    /**
     * Inflating attaches the V2 layout to this view. It happens only when something first reads
     * this property, such as the binding initializer below when the new timer is on.
     */
    private val viewBindingV2: MlpImageGroupViewV2Binding by lazy { inflateViewBindingV2(context, this) }
    /**
     * Must stay declared after the two lazy delegates, because it runs during construction and
     * reads them. With the new timer, the V2 layout is inflated first and the legacy layout goes
     * into its legacyImageGroupContainer; otherwise the legacy layout goes straight into this
     * view.
     */
    private val binding: MlpImageGroupViewBinding =
        MlpImageGroupViewBinding.inflate(
            LayoutInflater.from(context),
            if (enableNewTimer) viewBindingV2.legacyImageGroupContainer else this
        )
    /**
     * Built on first access only; the init block and bindData touch it only when the main-product
     * thumbnail flag is on.
     */
    private val productThumbnailView: MlpProductThumbnailView by lazy {
        createProductThumbnailView(
            context = context
        )
    }
    /**
     * Under the new timer this starts null and is set by selectTimerView, so no chronometer
     * subscription can happen until a timer has been rendered.
     */
    private var timerView: TextView? = if (MlpConfig.isNewTimerEnabled()) null else binding.timer
    private var chronometer: Chronometer? = null
    private var productEntity: ProductVitaminEntity? = null
    private var promotionTimer: MlpPromotionTimerVO? = null
    /**
     * Start point on the SystemClock.elapsedRealtime clock; renderTimer subtracts the time elapsed
     * since it from countDownMillis.
     */
    private var createTime: Long = 0
    private val expiredText = context.getString(R.string.mlp_countdown_expired)
    /**
     * First read in init, after binding exists, because selectImageContainer reads binding.
     */
    private val imageGroupViewContainer: FrameLayout by lazy { selectImageContainer(this) }
    /**
     * Gray copy of a flat timer style, built at most once and cleared in bindData only under the
     * new timer.
     */
    private var cachedTimerStyle: MlpPromotionTimerStyleVO? = null
    /**
     * True only when the page config value is exactly true; null or any other value counts as
     * false.
     */
    private val staggeredFeed: Boolean = context.getPageConfig("VC_STAGGERED_FEED") == true
    /**
     * When true, bindData sizes the container through updateLayoutParams and setContainerSize does
     * nothing.
     */
    var enhanced: Boolean = false
    /**
     * Used for container clicks only when the custom click listener flag is also on; otherwise the
     * click goes to the parent view.
     */
    var customClickListener: OnClickListener? = null

    init {
        // The wrapped view and the optional thumbnail live in the same selected container, so
        // bindData can switch between them by visibility alone.
        imageGroupViewContainer.addView(realImageGroupView)
        if (MlpConfig.isMainProductThumbnailEnabled()) {
            imageGroupViewContainer.addView(productThumbnailView)
        }

        ClickHookDispatcher.setOnClickListener(imageGroupViewContainer) {
            handleContainerClick(this)
        }
        (realImageGroupView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
    }

    /**
     * A lazy keeps its first result, null included. If no scoped container is found on first
     * access, the manager stays null for the life of this view.
     */
    private val cartStateManager: CartStateManager? by lazy { resolveCartStateManager(this) }

    /**
     * Unsubscribes first so repeated calls never leave a double subscription. It then subscribes
     * again only when this view's own visibility and the last selected timer view are both
     * VISIBLE; ancestor visibility is not checked.
     */
    private fun updateChronometerSubscription() {
        chronometer?.unsubscribe(this)
        if (getVisibility() == View.VISIBLE && timerView?.visibility == View.VISIBLE) {
            chronometer?.subscribe(this)
        }
    }

    /**
     * Runs on bind and on every tick. Remaining time is recomputed from the clock on each call, so
     * a skipped tick does not make the display drift. Cases in order: no timer, fixed text, sale
     * text present, no countdown, expired under the old timer, gray flat style, and normal rich
     * text.
     */
    private fun renderTimer(promotionTimerVo: MlpPromotionTimerVO?) {
        // Only the new timer hides both views here; under the old flag the views keep whatever
        // state they already had.
        if (promotionTimerVo == null) {
            if (MlpConfig.isNewTimerEnabled()) {
                binding.timer.setGone()
                viewBindingV2.topTimer.setGone()
            }
            return
        }
        val targetTimerView = selectTimerView(promotionTimerVo)
        // normalizeTimerStyle has already turned the wrapped fixed-text type into FlatFixedText,
        // so both variants take this path. A null or empty timerText hides the view instead.
        if (MlpConfig.isFixedTextTimerEnabled() && (promotionTimerVo.timerStyle?.type == TimerType.FlatFixedText.value)) {
            promotionTimerVo.timerText?.takeIf { it.isNotEmpty() }
                ?.let {
                    WidgetUtil.setSpannableText(targetTimerView, it)
                    targetTimerView.setStyledBackground(
                        promotionTimerVo.timerStyle?.style,
                        receiverMaxViewSize = -1,
                        withPadding = true
                    )
                }
                ?: targetTimerView.setGone()
            return
        }

        // A non-empty timerText is shown in saleStateText by updateTimerVisibility, so the
        // countdown view is hidden.
        promotionTimerVo.timerText?.let { timerText ->
            if (timerText.isNotEmpty()) {
                targetTimerView.visibility = View.GONE
                return
            }
        }
        val countDownMillis = promotionTimerVo.countDownMillis ?: run {
            targetTimerView.visibility = View.GONE
            return
        }
        targetTimerView.visibility = View.VISIBLE
        // Example: countDownMillis 3_600_000 with 600_000 ms elapsed since createTime gives
        // leftTime 3_000_000.
        val costTime = SystemClock.elapsedRealtime() - createTime
        var leftTime = countDownMillis - costTime
        // Under the new timer a non-positive leftTime goes on, so the flat branch below can show
        // the expired style.
        if (leftTime <= 0 && !MlpConfig.isNewTimerEnabled()) {
            targetTimerView.visibility = View.GONE
            return
        }
        // Filled as prefix items, then the formatted time, then suffix items, in that order.
        val timerText = MutableList<Any>(0) { }
        val timerPrefixItemVoList = promotionTimerVo.prefixTitle
        if (!timerPrefixItemVoList.isNullOrEmpty()) {
            timerText.addAll(timerPrefixItemVoList)
        }
        //day count
        val dayUnit = context.getString(R.string.mlp_image_timer_day_unit)
        val formatted = formatCountdown(leftTime, dayUnit)
        val timeList = timerText.apply {
            add (
                if (MlpConfig.isNewTimerEnabled()){
                    // The time item is stored on the VO, and later ticks only replace its text. A
                    // new item takes the style's color, size and bold flag, falling back to
                    // TIMER_TEXT_COLOR, TIMER_FONT_SIZE and REGULAR.
                    promotionTimerVo.localTimeTextItem?.also {
                        it.data?.text = formatted
                    }?: RdsTextRichTextItemVO(
                        type = RichTextItemType.RDS_TEXT.typeString,
                        data = TextVO(
                            text = formatted,
                            color = promotionTimerVo.timerStyle?.textAttribute?.color ?: TIMER_TEXT_COLOR,
                            size = promotionTimerVo.timerStyle?.textAttribute?.size ?: TIMER_FONT_SIZE,
                            style = if (promotionTimerVo.timerStyle?.textAttribute?.isBold == true) "BOLD" else "REGULAR"
                        )
                    ).also {
                        promotionTimerVo.localTimeTextItem = it
                    }
                }else{
                    // Under the old flag, a fresh item with the fixed default color and size is
                    // built on every call.
                    RdsTextRichTextItemVO(
                        type = RichTextItemType.RDS_TEXT.typeString,
                        data = TextVO(
                            text = formatted,
                            color = TIMER_TEXT_COLOR,
                            size = TIMER_FONT_SIZE
                        )
                    )
                }
            )
        }
        val promotionTimerSuffixItemVoList = promotionTimerVo.suffixTitle
        if (!promotionTimerSuffixItemVoList.isNullOrEmpty()) {
            timeList.addAll(promotionTimerSuffixItemVoList)
        }

        // ONE_DAY_SECOND is 86,400,000 and is compared with leftTime in milliseconds. A flat timer
        // that has expired, or has more than that left, gets the gray style; one with 1 ms up to
        // that amount left takes the normal path.
        if(enableNewTimer && promotionTimerVo.timerStyle?.type == "flat" &&
            (leftTime <= 0 || leftTime > ONE_DAY_SECOND) ) {
            // The serialization round trip makes an independent copy, so the gray edits never
            // touch the VO's own style. writeObject throws unless the style and every object it
            // holds are Serializable, and a result of another type leaves the cache null.
            if (cachedTimerStyle == null) {
                // Deep copy of the timer style so the gray variant does not change the original
                val stream = ByteArrayOutputStream()
                val oos = ObjectOutputStream(stream)
                oos.writeObject(promotionTimerVo.timerStyle)
                oos.close()
                val ist = ByteArrayInputStream(stream.toByteArray())
                val ois = ObjectInputStream(ist)
                cachedTimerStyle = ois.readObject() as? MlpPromotionTimerStyleVO
                // Colors are fixed from leftTime at copy time: GRAY_COLOR when expired,
                // ONE_DAY_GRAY_COLOR when over a day. Later ticks reuse this copy until bindData
                // clears it.
                cachedTimerStyle?.let {
                    it.style?.border = it.style?.border?.copy(
                        color = if (leftTime <= 0) GRAY_COLOR else ONE_DAY_GRAY_COLOR
                    )
                    it.style?.background = BG_GRAY_COLOR
                    it.textAttribute?.color = if (leftTime <= 0) GRAY_COLOR else ONE_DAY_GRAY_COLOR
                }
            }

            // With more than a day left, the built rich text is flattened to plain text in the
            // gray style. Otherwise leftTime is non-positive here, and the expired resource string
            // is shown.
            cachedTimerStyle?.textAttribute?.text =
                if (leftTime > ONE_DAY_SECOND) {
                    timeList.buildRichText(context).toString()
                } else {
                    expiredText
                }

            targetTimerView.text = SpannedUtil.toSpannableFromAttribute(
                context, cachedTimerStyle?.textAttribute
            )
            targetTimerView.setStyledBackground(cachedTimerStyle?.style, receiverMaxViewSize = 0)
        } else {
            // Normal path: the rich-text items are rendered, and the VO's own background is added
            // when the new timer is on.
            targetTimerView.renderRichText(timeList)
            if (enableNewTimer) {
                promotionTimerVo.timerStyle?.let {
                    targetTimerView.setStyledBackground(it.style, receiverMaxViewSize = 0)
                }
            }
        }
    }

    /**
     * Chooses where the countdown goes and records it in timerView for the subscription check.
     * Under the new timer, flat and fixed-text styles use the top timer and hide the legacy one,
     * and other styles do the reverse. Under the old flag the legacy timer is returned without any
     * visibility change.
     */
    private fun selectTimerView(
        promotionTimerVo: MlpPromotionTimerVO?
    ): TextView {
        val resultView: TextView = if (enableNewTimer) {
            if (
                promotionTimerVo?.timerStyle?.type == "flat" ||
                promotionTimerVo?.timerStyle?.type == TimerType.FlatFixedText.value
            ) {
                binding.timer.setGone()
                viewBindingV2.topTimer.setVisible()
                // origType survives normalizeTimerStyle, so the wrapped variant keeps a
                // content-width top timer while plain fixed text fills the width.
                viewBindingV2.topTimer.layoutParams.width = if (promotionTimerVo?.timerStyle?.origType == TimerType.FlatWrappedFixedText.value) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                viewBindingV2.topTimer
            } else {
                binding.timer.setVisible()
                viewBindingV2.topTimer.setGone()
                binding.timer.apply {
                    // With a style, the legacy timer sizes to its content at full opacity. Without
                    // one, it gets a fixed height of TIMER_HEIGHT, 28 dp, and 0.8 alpha.
                    alpha = if (promotionTimerVo?.timerStyle != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        1f
                    } else {
                        layoutParams.height = Dp.toPixels(TIMER_HEIGHT, context)
                        .8f
                    }
                }
            }
        } else {
            binding.timer
        }
        timerView = resultView
        return resultView
    }

    /**
     * Milliseconds are truncated to whole seconds, so 1_999 becomes 1. A DateVO of 1 day, 2 h, 3
     * min and 4 s with dayUnit "d" gives "1d02:03:04"; with zero days the prefix is dropped, as in
     * "02:03:04".
     */
    private fun formatCountdown(millis: Long, dayUnit: String) = DateUtil.toDateVO(millis / 1000)
        .let { dateVo ->
            StringBuilder().apply {
                if (dateVo.days > 0) {
                    append(dateVo.days.toString() + dayUnit)
                }
                append(String.format("%02d:", dateVo.hours))
                append(String.format("%02d:", dateVo.minutes))
                append(String.format("%02d", dateVo.seconds))
            }.toString()
        }

    /**
     * Prefers the first visible fragment that implements HasScopedModuleContainer. If the activity
     * is not a FragmentActivity or no such fragment exists, it falls back to
     * findModuleContainer(). Any exception along the way yields null.
     */
    private fun getScopedModuleContainer(): HasScopedModuleContainer? {
        return kotlin.runCatching {
            findActivity()
        }.mapCatching { cxt ->
            (cxt as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.firstOrNull { it.isVisible && it is HasScopedModuleContainer }
                ?.let { it as? HasScopedModuleContainer } ?: findModuleContainer()
        }.getOrNull()
    }

    /**
     * Depth-first and pre-order: each child is tested before its own subtree is searched, and the
     * first match found is returned.
     */
    private fun findQuickAddToCartView(view: ViewGroup): BaseQuickAddToCartView? {
        view.children.forEach { child ->
            if (child is BaseQuickAddToCartView) {
                return child
            }
            if (child is ViewGroup) {
                findQuickAddToCartView(child)?.let { return it }
            }
        }
        return null
    }

    /**
     * Mutates the VO in place: the wrapped fixed-text type becomes FlatFixedText and origType
     * keeps the original, so later checks test a single value. A second run changes nothing more.
     */
    private fun normalizeTimerStyle(
        promotionTimerVo: MlpPromotionTimerVO?
    ) {
        if (promotionTimerVo == null) return
        promotionTimerVo.timerStyle?.let { targetTimerStyle ->
            if (
                targetTimerStyle.type == TimerType.FlatWrappedFixedText.value
            ) {
                targetTimerStyle.origType = TimerType.FlatWrappedFixedText.value
                targetTimerStyle.type = TimerType.FlatFixedText.value
            }
        }
    }

    /**
     * Container sizing happens only when the selected container is an MlpEnhancedFrameLayout; the
     * root width update at the end always runs.
     */
    private fun updateLayoutParams(productEntity: ProductVitaminEntity?) {
        val enhanced = imageGroupViewContainer as? MlpEnhancedFrameLayout
        if (enhanced != null) {
            val type = productEntity?.getViewTypeName()
            if (type == CommonViewType.MLP_MAIN_PRODUCT.value()) {
                enhanced.setFixedSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            } else {
                // Thumbnail sizes are in dp, 200 when missing, and are converted to pixels.
                val defaultWidth = productEntity?.displayItemVO?.thumbnailSquareInfo?.width ?: DEFAULT_IMAGE_SIZE
                val width = Dp.toPixels(defaultWidth, enhanced.context)
                val contentsHeight = productEntity?.displayItemVO?.thumbnailSquareInfo?.height ?: DEFAULT_IMAGE_SIZE
                // Example: 200 by 300 dp gives an aspect ratio of about 0.667 at any density,
                // since both sides are converted the same way.
                if (isVerticalLargeUnit(productEntity)) {
                    val aspectRatio = width.toFloat() / Dp.toPixels(contentsHeight, enhanced.context)
                    enhanced.setAspectRatio(aspectRatio)
                } else {
                    val height = Dp.toPixels(contentsHeight, enhanced.context)
                    // The third argument is true only for the vertical medium and vertical large
                    // types.
                    enhanced.setFixedSize(width, height, type == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_MEDIUM.value() || type == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value())
                    // Under this flag, double-grid products replace the size just set with a 300
                    // dp square.
                    if (MlpConfig.isDoubleGridLargeImageEnabled() && productEntity?.groupType == CommonViewType.MLP_DOUBLE_GRID.value()) {
                        val size = Dp.toPixels(MATCH_PARENT_IMAGE_SIZE, enhanced.context)
                        enhanced.setFixedSize(size, size, true)
                    }
                }
            }
        }
        // Horizontal product types pin the V2 root to this view's current width, which is 0 before
        // the first layout; all other types fill the parent.
        viewBindingV2.root.layoutParams?.let { rootLayoutParams ->
            rootLayoutParams.width = if (this.productEntity?.getViewTypeName()
                in setOf(
                    CommonViewType.MLP_HORIZONTAL_PRODUCT.value(),
                    CommonViewType.MLP_HORIZONTAL_COMPACT_PRODUCT.value()
                )
            ) {
                this.width
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Shows a non-empty timerText in saleStateText, and hides it when the text is empty or when
     * the fixed-text style shows that text in the timer view instead. Rendering must come before
     * the subscription update, because the update checks the timer view that renderTimer selects.
     */
    private fun updateTimerVisibility(promotionTimer: MlpPromotionTimerVO?) {
        val timerText = promotionTimer?.timerText
        if (timerText.isNullOrEmpty()) {
            binding.saleStateText.visibility = View.GONE
        } else {
            WidgetUtil.setSpannableText(binding.saleStateText, timerText)
        }

        if (MlpConfig.isFixedTextTimerEnabled() && (promotionTimer?.timerStyle?.type == TimerType.FlatFixedText.value)) {
            binding.saleStateText.setGone()
        }

        renderTimer(promotionTimer)
        updateChronometerSubscription()
    }

    /**
     * Both must hold: the page is a staggered feed and the product is the vertical large type.
     */
    private fun isVerticalLargeUnit(productEntity: ProductVitaminEntity?): Boolean =
        staggeredFeed && productEntity?.commonViewTypeKt?.value() == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value()

    /**
     * Nothing is bound when no CartStateManager was resolved. vendorItemId is read once here, and
     * the provider observes that item's cart state whenever the quick-add view asks for it.
     */
    private fun bindQuickAddToCart(view: BaseQuickAddToCartView, entity: ProductVitaminEntity) {
        cartStateManager?.let { manager ->
            val vendorItemId = DisplayItemData(entity).vendorItemId
            view.setFlowableProvider {
                fetchCartFlowable(manager, vendorItemId)
            }
        }
    }

    companion object {
        const val TIMER_FONT_SIZE = 15
        const val TIMER_HEIGHT = 28
        const val TIMER_TEXT_COLOR = "#FFFFFF"
        const val EXPIRED_TEXT = "타임세일 마감"
        const val ONE_DAY_SECOND = 24 * 60 * 60 * 1000L
        const val BG_GRAY_COLOR = "#F1F4F6"
        const val GRAY_COLOR = "#637381"
        const val ONE_DAY_GRAY_COLOR = "#212B36"
        const val DEFAULT_IMAGE_SIZE = 200
        const val MATCH_PARENT_IMAGE_SIZE = 300

        private fun inflateViewBindingV2(
            context: Context,
            mlpImageViewGroupView: MlpImageViewGroupView
        ): MlpImageGroupViewV2Binding {
            return MlpImageGroupViewV2Binding.inflate(
                LayoutInflater.from(context),
                mlpImageViewGroupView,
                true
            )
        }

        private fun isTimerEnabled(): Boolean =
            MlpConfig.isNewTimerEnabled()

        private fun provideContainer(container: HasScopedModuleContainer) = container

        private fun createProductThumbnailView(context: Context) =
            MlpProductThumbnailView(context = context)

        /**
         * Under the enhanced container flag, the new container is shown and the old one hidden;
         * otherwise the old one is used and visibilities are left alone.
         */
        private fun selectImageContainer(self: MlpImageViewGroupView): FrameLayout = when {
            MlpConfig.isEnhancedImageContainerEnabled() -> {
                self.binding.imageGroupViewContainer.setGone()
                self.binding.imageGroupViewContainerNew.setVisible()
                self.binding.imageGroupViewContainerNew
            }
            else -> self.binding.imageGroupViewContainer
        }

        /**
         * .value resolves the manager immediately from the found container; with no container
         * found, the result is null.
         */
        private fun resolveCartStateManager(self: MlpImageViewGroupView): CartStateManager? =
            self.getScopedModuleContainer()?.let { scopedModuleContainer ->
                createLazy(
                    self,
                    CartStateManager::class
                ) {
                    provideContainer(scopedModuleContainer)
                }
            }?.value

        /**
         * The custom listener is used only when both the flag is on and a listener is set;
         * otherwise the parent view receives performClick.
         */
        private fun handleContainerClick(self: MlpImageViewGroupView) {
            if (
                MlpConfig.isCustomClickListenerEnabled()
                && self.customClickListener != null
            ) {
                self.customClickListener?.onClick(self)
            } else {
                (self.parent as View).performClick()
            }
        }

        private fun fetchCartFlowable(manager: CartStateManager, vendorItemId: String) =
            manager.observeCartState(vendorItemId)
    }

    /**
     * Order matters. The cached style is cleared and the product, createTime and chronometer are
     * stored before anything renders. The style is normalized before updateTimerVisibility because
     * renderTimer and selectTimerView compare the normalized type. A product that is not a
     * ProductVitaminEntity leaves productEntity null, createTime 0 and no promotion timer.
     */
    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        if (MlpConfig.isNewTimerEnabled()) {
            cachedTimerStyle = null
        }
        this.productEntity = entity as? ProductVitaminEntity
        createTime = productEntity?.createTime ?: 0L
        this.chronometer = chronometer
        if (MlpConfig.isMainProductThumbnailEnabled()) {
            // Main products show the thumbnail with the wrapped view hidden; every other type
            // binds and shows the wrapped view.
            if (entity.getViewTypeName() == CommonViewType.MLP_MAIN_PRODUCT.value()) {
                realImageGroupView.setGone()
                productThumbnailView.setVisible()
                productThumbnailView.bindThumbnails(productEntity, null)
            } else {
                realImageGroupView.setVisible()
                productThumbnailView.setGone()
                realImageGroupView.bindData(entity, vo, store, position, chronometer)
            }
        } else {
            realImageGroupView.bindData(entity, vo, store, position, chronometer)
        }
        promotionTimer = productEntity?.getPromotionTimer()
        // Exposure logs are sent on every bind, including a rebind of the same product.
        ComponentLogFacade.sendExposureLogs(promotionTimer?.logging)

        normalizeTimerStyle(promotionTimer)

        updateTimerVisibility(promotionTimer)
        if (enhanced) {
            updateLayoutParams(productEntity)
        }
    }

    /**
     * Applies only when the current layout params are MarginLayoutParams.
     */
    fun setViewMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? MarginLayoutParams)?.setMargins(left, top, right, bottom)
    }

    /**
     * Ignored when enhanced, since updateLayoutParams does the sizing then. Otherwise it sizes the
     * wrapped view, and under the new timer it sets either the V2 root width by view type or this
     * view's own width.
     */
    fun setContainerSize(width: Int, height: Int) {
        if (enhanced) {
            return
        }
        (realImageGroupView.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
            layoutParams.width = width
            layoutParams.height = height
        }
        if(MlpConfig.isNewTimerEnabled()) {
            if (MlpConfig.isRootWidthByViewTypeEnabled()) {
                (viewBindingV2.root.layoutParams as? MarginLayoutParams)?.let {
                    it.width = if ((
                            productEntity?.commonViewTypeKt == CommonViewType.MLP_HORIZONTAL_PRODUCT ||
                                productEntity?.commonViewTypeKt == CommonViewType.MLP_HORIZONTAL_COMPACT_PRODUCT
                    )) {
                        width
                    } else {
                        MarginLayoutParams.MATCH_PARENT
                    }
                }
            } else {
                (layoutParams as? MarginLayoutParams)?.width = width
            }
        }
    }

    override fun onQuickAddToCartClicked(
        loggingView: View, productUnitScopedModuleHelper: ProductUnitScopedModuleHelper?
    ) {
       realImageGroupView.onQuickAddToCartClicked(loggingView, productUnitScopedModuleHelper)
    }

    /**
     * Each tick re-renders from the stored promotion timer, so the text follows the clock.
     */
    override fun onTick() {
        renderTimer(promotionTimer)
    }

    /**
     * Called when this view or an ancestor changes visibility; the subscription check itself looks
     * only at this view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateChronometerSubscription()
    }

    /**
     * Acts only when the list contains "goldbox_highlight" and the product is a
     * ProductVitaminEntity. In that case the first quick-add view found inside the wrapped view
     * gets a cart-state provider.
     */
    fun handleGoldboxHighlight(list: List<String>?, product: ProductBaseEntity?) {
        list?.let {
            if (it.contains("goldbox_highlight")) {
                val productEntity = product as? ProductVitaminEntity ?: return
                findQuickAddToCartView(realImageGroupView)?.let { quickView ->
                    bindQuickAddToCart(quickView, productEntity)
                }
            }
        }
    }

    override fun onQuickAddToCartClicked(
        productUnitScopedModuleHelper: ProductUnitScopedModuleHelper?,
        loggingVO: LoggingVO
    ) {
        realImageGroupView.onQuickAddToCartClicked(productUnitScopedModuleHelper, loggingVO)
    }

    /**
     * This and the style, wish and quick-add methods around it forward unchanged to the wrapped
     * view.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        realImageGroupView.applyProductUnitStyle(productUnitStyle)
    }

    override fun applyProductUnitStyleSet(styleSet: IProductUnitStyleSet?) {
        realImageGroupView.applyProductUnitStyleSet(styleSet)
    }

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? = realImageGroupView.scopedModuleHelper

    override fun getProductUnitStyle(): ProductUnitStyle = realImageGroupView.productUnitStyle

    override fun getWishStatusLayout(): WishStatusLayout = realImageGroupView.wishStatusLayout

    override fun setWishStatusClickListener(clickListener: OnClickListener) {
        realImageGroupView.setWishStatusClickListener(clickListener)
    }

    override fun setWishData(wished: Boolean, updateWishCount: Boolean) {
        realImageGroupView.setWishData(wished, updateWishCount)
    }

    /**
     * with(realImageGroupView) makes the wrapped view the dispatch receiver for this member
     * extension, so the call reaches its implementation instead of recursing into this override.
     */
    override fun DisplayItemVO.updateWishStatus(
        wishResult: Boolean,
        wishDataStore: WishDataStore,
        wishStatusContainer: WishStatusLayoutContainer,
        productUnitScopedModuleHelper: ProductUnitScopedModuleHelper?
    ) {
        val displayItemVO = this
        with(realImageGroupView) {
            displayItemVO.updateWishStatus(
                wishResult, wishDataStore, wishStatusContainer, productUnitScopedModuleHelper
            )
        }
    }

    override fun hideWishLayout() {
        realImageGroupView.hideWishLayout()
    }

    /**
     * Same receiver switch as in updateWishStatus, applied to the wrapped view's tag removal.
     */
    override fun View.removeLoggingTags() {
        val view = this
        with(realImageGroupView) {
            view.removeLoggingTags()
        }
    }

    /**
     * Forwarded alone: unlike bindData, this path changes no timer, thumbnail or layout state
     * here.
     */
    override fun onBindData(
        product: ProductBaseEntity?, store: ProductScopedModuleStore?, position: Int
    ) {
        realImageGroupView.onBindData(product, store, position)
    }
}
