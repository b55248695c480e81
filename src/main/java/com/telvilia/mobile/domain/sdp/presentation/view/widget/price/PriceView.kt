/*
 * Binds a price entity into the price section of the product detail screen. The section covers
 * price texts, discount nudges, applied discounts, delivery info, message boxes, cashback, a
 * delivery flex box, and either a server-driven price flex box or the fixed price containers.
 * setData is the entry point. It clears the per-bind set of manually logged keys, posts a bound
 * event, then walks the entity's sections in a fixed order, because later steps read visibilities
 * that earlier steps set. When price policy info is present, taps on price parts open a dialog
 * built from the policy list. Flex item callbacks tag views, post events through a LiveData bus
 * keyed per screen instance, and send exposure logs either at once or when the view is first drawn
 * visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceBinding
import com.telvilia.mobile.domain.sdp.dto.FinalDeliveryInfoVO
import com.telvilia.mobile.domain.sdp.dto.FinalDiscountNudgeVO
import com.telvilia.mobile.domain.sdp.dto.PriceEntity
import com.telvilia.mobile.domain.sdp.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.dto.PricePolicy
import com.telvilia.mobile.domain.sdp.dto.PricePolicyInfo
import com.telvilia.mobile.domain.sdp.dto.RollingBadgeHeaderTriggerViewType
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpCouponGraphicImpression
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.discountitem.DiscountItemView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.parseColor
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindDynamicViewItem
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.hasChildOfType
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_INFO")
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), IViewHolder<PriceEntity>, ProductDetailScopedModuleStoreBinder, ContextEventHelper {

    /**
     * Inflated straight into this ConstraintLayout at construction, so every bound child exists
     * before any bind call and is reused across later setData calls.
     */
    private val binding: ProductDetailViewPriceBinding = ProductDetailViewPriceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction and used only to pick the dialog layout variant; a font scale
     * change after this point is not seen by this instance.
     */
    private val fontScaled = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Holds flex layout ids whose exposure logs are sent by sendManualExposureLog instead of
     * automatically. It is cleared at the start of every setData so keys never carry over between
     * binds, and being a set it ignores duplicate keys.
     */
    private val notAutoSendExposureLogs = linkedSetOf<String>()
    /**
     * Stays null when the context's activity cannot be found or is not a ViewModelStoreOwner;
     * coupon graphic impression logs are then skipped.
     */
    private var sharedViewModel: ProductDetailSharedViewModel? = null
    /**
     * Set only through bindScopedModuleStore; while it is null every flex bind creates a fresh
     * RdsExtensionServiceProvider instead of the store's configured one.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        // Resolved at construction because it needs the hosting activity from the context, not a
        // later attach.
        initSharedViewModel()
        // Default params so the view fills the parent width and wraps its height when added
        // without explicit params.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Tightens the spacing when a post-ccid price is shown: applied discounts get 2dp and the
     * final price description 4dp, otherwise 6dp and 0dp. Params are changed in place, and a view
     * whose params are not ConstraintLayout params keeps its margin unchanged.
     */
    private fun updatePriceMargins(priceInfo: PriceInfo) {
        if (priceInfo.getPostCcidPrice() != null) {
            (binding.appliedDiscount.layoutParams as? LayoutParams)?.topMargin = dpToPixels(2, context)
            (binding.finalPriceDescription.layoutParams as? LayoutParams)?.topMargin = dpToPixels(4, context)
        } else {
            (binding.appliedDiscount.layoutParams as? LayoutParams)?.topMargin = dpToPixels(6, context)
            (binding.finalPriceDescription.layoutParams as? LayoutParams)?.topMargin = dpToPixels(0, context)
        }
    }

    private fun bindMessageBox(messageBoxVO: MessageBoxVO, hideMessageBoxArrow: Boolean?) {
        // Cleared first so repeated binds of a recycled view do not stack arrows and boxes.
        binding.wowDiscountMessagebox.removeAllViews()

        // Only an explicit false shows the arrow; null is treated the same as true.
        if (hideMessageBoxArrow == false) {
            // Arrow drawable rotated 180 degrees to point up, inset 24dp from the left and tinted
            // with a fixed color; it is added before the box so it sits above it in the container.
            ImageView(context).apply {
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.leftMargin = dpToPixels(24, context)
                this.layoutParams = layoutParams
                setImageResource(com.telvilia.mobile.commonui.R.drawable.common_ic_spanned_tooltip_arrow)
                rotation = 180f
                imageTintList = ColorStateList.valueOf(parseColor("#eaf0ff"))
            }.run { binding.wowDiscountMessagebox.addView(this) }
        }

        // Styled from the VO's component, then fully bound; min width is forced to 0 so the box
        // can shrink to its content.
        MessageBox(context, RdsStyleUtil.toMessageBoxStyle(messageBoxVO.getRdsComponent()))
            .also { MessageBoxUtil.bindMessageBoxFull(it, messageBoxVO, true) }
            .also { it.setMinWidth(dpToPixels(0, it.context)) }
            .run { binding.wowDiscountMessagebox.addView(this) }
    }

    /**
     * Fills the badge image, description text and shipping fee tag of the final delivery row;
     * visibility of the row's container is decided later in setData from its children.
     */
    private fun bindFinalDeliveryInfo(finalDeliveryInfoVO: FinalDeliveryInfoVO) {
        ProductDetailUtil.loadImage(binding.finalDeliveryInfoBadge, finalDeliveryInfoVO.finalDeliveryBadge, null)
        SdpTextUtil.setPlainText(binding.finalDeliveryInfoDescription, finalDeliveryInfoVO.getFinalDeliveryDescription())
        binding.finalDeliveryInfoTag.bindTagVO(finalDeliveryInfoVO.shippingFeeTag)
    }

    private fun bindDiscountNudge(discountNudgeVO: FinalDiscountNudgeVO) {
        ProductDetailUtil.loadImage(binding.discountBadgeTagIcon, discountNudgeVO.discountImage, null)
        SdpTextUtil.setPlainText(binding.discountBadgeTagText, discountNudgeVO.discountText)
        SdpTextUtil.setPlainText(binding.discountInfoDescription, discountNudgeVO.getDiscountInfoDescription())

        // With a style, the badge gets a generated background and 6dp horizontal by 3dp vertical
        // padding. Without one, padding is reset to zero so a recycled view does not keep the
        // padding of a previously styled badge.
        discountNudgeVO.style?.let { style ->
            WidgetUtil.applyBackground(binding.discountBadgeTagLayout, WidgetUtil.createBackgroundDrawable(style, context))
            val dpX = dpToPixels(6, context)
            val dpY = dpToPixels(3, context)
            binding.discountBadgeTagLayout.setPadding(dpX, dpY, dpX, dpY)
        } ?: binding.discountBadgeTagLayout.setPadding(0, 0, 0, 0)
    }

    /**
     * Pushes every price string through setPlainText and binds the two info icons with log key
     * INFO. It then toggles the nudge, applied discounts, delivery tag and discount flex box
     * sections.
     */
    private fun bindPriceInfo(priceInfo: PriceInfo) {
        SdpTextUtil.setPlainText(binding.discountRate, priceInfo.discountRate)
        SdpTextUtil.setPlainText(binding.originalPrice, priceInfo.originalPrice)
        SdpTextUtil.setPlainText(binding.salePrice, priceInfo.salePrice)
        SdpTextUtil.setPlainText(binding.saleUnitPrice, priceInfo.saleUnitPrice)
        SdpTextUtil.setPlainText(binding.salePriceTitle, priceInfo.salePriceTitle)
        SdpTextUtil.setPlainText(binding.finalPrice, priceInfo.finalPrice)
        SdpTextUtil.setPlainText(binding.finalUnitPrice, priceInfo.finalUnitPrice)
        SdpTextUtil.setPlainText(binding.finalPriceTitle, priceInfo.finalPriceTitle)
        SdpTextUtil.setPlainText(binding.finalPriceDescription, priceInfo.finalPriceDescription)
        SdpTextUtil.setPlainText(binding.salePriceDeliveryDescription, priceInfo.saleDeliveryDescription)
        SdpTextUtil.setPlainText(binding.deliveryDescription, priceInfo.finalDeliveryDescription)
        SdpTextUtil.setPlainText(binding.postCcidPrice, priceInfo.postCcidPrice)
        ProductDetailUtil.loadImage(binding.deliveryBadge, priceInfo.finalDeliveryBadge, null)
        ProductDetailUtil.bindImageButtonSimple(binding.salePriceInfoIcon, priceInfo.salePriceInfoIcon, logKey = "INFO")
        ProductDetailUtil.bindImageButtonSimple(binding.finalPriceInfoIcon, priceInfo.finalPriceInfoIcon, logKey = "INFO")

        // The badge layout is shown only when a nudge exists; otherwise it is GONE.
        priceInfo.discountNudge?.let { discountNudge ->
            bindDiscountNudge(discountNudge)
            binding.discountBadgeLayout.visibility = View.VISIBLE
        } ?: run { binding.discountBadgeLayout.visibility = View.GONE }

        // Rebuilt from scratch with one DiscountItemView per entry. A non-null empty list still
        // leaves the container VISIBLE with no children, and only null hides it.
        priceInfo.appliedDiscounts?.let { appliedDiscount ->
            binding.appliedDiscount.removeAllViews()
            for (discount in appliedDiscount) {
                DiscountItemView(context).apply { setData(discount) }.run { binding.appliedDiscount.addView(this) }
            }
            binding.appliedDiscount.visibility = View.VISIBLE
        } ?: run { binding.appliedDiscount.visibility = View.GONE }

        // The tag is hidden when the getter returns null; otherwise it is bound with its own log
        // key.
        if (priceInfo.getFinalDeliveryTag() != null) {
            binding.deliveryTag.bindTagVO(priceInfo.getFinalDeliveryTag(), logKey = "deliveryTag")
        } else {
            binding.deliveryTag.setGone()
        }

        // Bound unconditionally; handling of a null discountTag is left to bindDynamicViewItem.
        binding.discountTag.bindDynamicViewItem(priceInfo.discountTag, "discountTag")

        // A null discountFlexBoxInfo and a null data inside it both end up hiding the flex layout.
        bindDiscountFlexBox(priceInfo.discountFlexBoxInfo?.discountFlexBoxData)
    }

    /**
     * Click listeners on the price views are installed only when an icon exists, so price taps
     * open the dialog only for policies that show an icon.
     */
    private fun bindPricePolicyIcon(pricePolicyInfo: PricePolicyInfo) {
        val pricePolicyIcon = pricePolicyInfo.getPricePolicyIcon()
        if (pricePolicyIcon != null) {
            ProductDetailUtil.bindImageButtonSimple(binding.pricePolicyIcon, pricePolicyIcon)
            setPriceClickListeners(pricePolicyInfo)
        } else {
            binding.pricePolicyIcon.visibility = View.GONE
        }
    }

    /**
     * Makes twelve price-related views, from discount rate to the policy icon, all open the same
     * policy dialog with the same policy info.
     */
    private fun setPriceClickListeners(pricePolicyInfo: PricePolicyInfo) {
        setPricePolicyClickListener(binding.discountRate, pricePolicyInfo)
        setPricePolicyClickListener(binding.originalPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.saleUnitPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePriceTitle, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePriceDeliveryDescription, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalUnitPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalPriceTitle, pricePolicyInfo)
        setPricePolicyClickListener(binding.deliveryDescription, pricePolicyInfo)
        setPricePolicyClickListener(binding.deliveryBadge, pricePolicyInfo)
        setPricePolicyClickListener(binding.pricePolicyIcon, pricePolicyInfo)
    }

    private fun bindDiscountFlexBox(discountFlexBoxData: FlexBoxVO?) {
        // Shown and filled from the model when data exists, otherwise GONE.
        discountFlexBoxData?.let {
            binding.discountFlexLayoutBelowFinalPrice.setVisible()
            binding.discountFlexLayoutBelowFinalPrice.applyDataModel(it, logKey = "discountFlexBoxInfo")
        } ?: run { binding.discountFlexLayoutBelowFinalPrice.setGone() }
    }

    private fun bindShippingFeeFlexBox(finalDeliveryInfo: FinalDeliveryInfoVO) {
        // The widget form takes precedence. The flex box form is used only when it has at least
        // one child, and with neither the container is hidden.
        if (finalDeliveryInfo.shippingFeeWidget != null) {
            binding.shippingFeeFlexbox.visibility = View.VISIBLE
            // The Gson provider comes from the application-level Hilt entry point. The service
            // extension provider comes from the scoped store when bound, else a new default.
            binding.shippingFeeFlexbox.bindWidgetToFlexLayout(
                widget = finalDeliveryInfo.shippingFeeWidget,
                dependenciesProvider = DependenciesProviderImpl(
                    EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider()
                )
            )
        } else if (finalDeliveryInfo.shippingFeeFlexBox?.children?.isNotEmpty() == true) {
            binding.shippingFeeFlexbox.visibility = View.VISIBLE
            // Each created item goes through onPriceFlexItemCreated, so the saving amount nudge
            // and manually logged ids get their events and exposure logs here too.
            binding.shippingFeeFlexbox.applyDataModel(
                dataModel = finalDeliveryInfo.shippingFeeFlexBox,
                onItemCreated = ::onPriceFlexItemCreated,
                serviceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider(),
                logKey = "shippingFeeFlexBox",
                onItemCreatedAlsoBindingViewExposure = true,
                enableAlsoExposure = true
            )
        } else {
            binding.shippingFeeFlexbox.visibility = View.GONE
        }
    }

    private fun showPricePolicyDialog(pricePolicyInfo: PricePolicyInfo) {
        // The large-font layout variant is chosen when the font scale was large at construction.
        val dialogResId = if (fontScaled) {
            R.layout.product_detail_view_popup_price_policy_new
        } else {
            R.layout.product_detail_view_popup_price_policy
        }
        context?.let {
            // Nothing is shown without an activity or while the activity is finishing, which
            // avoids showing a dialog on a window that is going away.
            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.findActivity(it)?.let { activity ->
                if (!activity.isFinishing) {
                    // Inflated without a parent; a root that is not a RelativeLayout stops the
                    // whole flow silently.
                    val rootView = activity.layoutInflater.inflate(dialogResId, null, false) as? RelativeLayout
                    rootView?.let { layout ->
                        val contents = layout.findViewById<LinearLayout>(R.id.contents)
                        contents.removeAllViews()
                        bindPolicyTitle(layout, pricePolicyInfo)
                        // A null policy list means no dialog and no click log.
                        pricePolicyInfo.pricePolicy?.let { items ->
                            if (pricePolicyInfo.style == "ROW_LAYOUT") {
                                for (index in items.indices) {
                                    val item = items[index]
                                    val lastItem = index == items.lastIndex
                                    val firstItem = index == items.indices.first
                                    // Null policies or policies without a type produce no view and
                                    // are skipped.
                                    createPricePolicyItemView(item, it, lastItem, firstItem)?.let { view -> contents.addView(view) }
                                }
                            } else {
                                for (item in items) {
                                    // Other styles use PricePolicyItemView, which gets the item
                                    // directly with no position flags.
                                    PricePolicyItemView(it).apply { setData(item) }.run { contents.addView(this) }
                                }
                            }
                            // The close button is wired only after showing the dialog, and only
                            // when a dialog was created.
                            CommonDialog.createViewDialog(activity, layout)?.let { viewDialog ->
                                viewDialog.show()
                                layout.findViewById<View>(R.id.close).setOnClickListener { viewDialog.dismiss() }
                            }
                            // Sent whenever the policy list is non-null, even if createViewDialog
                            // returned null; it uses the policy icon action's logging.
                            ComponentLogFacade.sendClickLogs(pricePolicyInfo.getPricePolicyIcon()?.getAction()?.getLogging())
                        }
                    }
                }
            }
        }
    }

    private fun bindPolicyTitle(rootView: RelativeLayout, pricePolicyInfo: PricePolicyInfo) {
        // With no policy title, the title view keeps whatever text the inflated layout holds.
        pricePolicyInfo.policyTitle?.let { title ->
            SdpTextUtil.setPlainText(rootView.findViewById(R.id.title), title)
        }
    }

    /**
     * Returns null for a null policy or a null type. COUPON_DISCOUNT builds a coupon row with a
     * bulleted list, and any other type builds a padded default row. With a null root, the attach
     * flag passed to inflate has no effect.
     */
    private fun createPricePolicyItemView(policy: PricePolicy?, context: Context, isLastItem: Boolean, isFirstItem: Boolean): View? {
        policy?.type?.let {
            return if (it == "COUPON_DISCOUNT") {
                LayoutInflater.from(context).inflate(R.layout.product_detail_view_price_popup_coupon_discount_item, null, true).apply {
                    SdpTextUtil.setPlainText(findViewById(R.id.price), policy.price)
                    SdpTextUtil.setPlainText(findViewById(R.id.description), policy.description)
                    SdpTextUtil.setPlainText(findViewById(R.id.discount_info_title), policy.discountInfoTitle)
                    // Each discountInfo entry becomes one spannable with a BulletSpan over its
                    // full length, using a 4dp gap and a gray bullet, appended in list order.
                    SpannableStringBuilder().run {
                        policy.discountInfo?.let { discountInfo ->
                            val bulletGapWidth = dpToPixels(4, context)
                            for (discountInfoItem in discountInfo) {
                                SpannedUtil.toSpannableFromAttribute(context, discountInfoItem)?.also { text ->
                                    text.setSpan(BulletSpan(bulletGapWidth, context.getColorSafely(R.color.rds_gray_800)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }.run { append(this) }
                            }
                            // The discount_info text is set only when discountInfo is non-null;
                            // otherwise the inflated text stays.
                            apply {
                                findViewById<TextView>(R.id.discount_info).text = this
                            }
                        }
                    }
                }
            } else {
                LayoutInflater.from(context).inflate(R.layout.product_detail_view_price_popup_default_item, null, true).apply {
                    // Horizontal padding is 20dp. Top padding is 16dp for the first row and 10dp
                    // otherwise, and bottom padding is 20dp for the last row and 10dp otherwise.
                    dpToPixels(20, context).also { defaultPadding ->
                        val paddingTop = if (isFirstItem) dpToPixels(16, context) else dpToPixels(10, context)
                        val paddingBottom = if (isLastItem) dpToPixels(20, context) else dpToPixels(10, context)
                        setPadding(defaultPadding, paddingTop, defaultPadding, paddingBottom)
                        SdpTextUtil.setPlainText(findViewById(R.id.price), policy.price)
                        SdpTextUtil.setPlainText(findViewById(R.id.description), policy.description)
                        (findViewById<TextView>(R.id.description).layoutParams as? MarginLayoutParams)?.also { layoutParams ->
                            layoutParams.topMargin = if (policy.price.isNullOrEmpty()) 0 else dpToPixels(8, context)
                        }
                    }
                }
            }
        } ?: return null
    }

    /**
     * Runs for each flex item created by applyDataModel, with the item's layout id, model and
     * bound view.
     */
    private fun onPriceFlexItemCreated(flexLayoutId: String?, dynamicViewItem: DynamicViewItemVO?, bindingView: View?) {
        // Every bound view is tagged, not just the saving amount nudge.
        bindingView?.setTag(R.id.saving_amount_flex_box_tag, PRICE_SAVING_AMOUNT_NUDGE_TAG)

        // The nudge's view is posted so other body components can react to it.
        if (flexLayoutId == SAVING_AMOUNT_NUDGE_TAG) {
            postBodyEvent(BodyEvent::onPriceFlexItemCreated, bindingView)
        }

        // Manual exposure applies to the nudge and to ids gathered by collectNotAutoSendLogs. Only
        // data that is a FlexBoxVO carries logging here; any other data type sends nothing.
        if (flexLayoutId == SAVING_AMOUNT_NUDGE_TAG || isNotAutoSendExposureLog(flexLayoutId)) {
            val dataModel = dynamicViewItem?.data
            sendManualExposureLog(dataModel as? FlexBoxVO, bindingView)
        }
    }

    // Posts the value to the BodyEvent bus channel named after the given event.
    private fun postBodyEvent(event: KCallable<*>, value: Any?) {
        // On the main thread setValue delivers synchronously. From other threads postValue still
        // delivers later, but the call is also reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findBodyEventLiveData(event)?.setValue(value)
        } else {
            findBodyEventLiveData(event)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Builds the bus key from BodyEvent's canonical name, the event name and this screen's
     * instance index. The context info is appended when BodyEvent is annotated with fragment
     * scope. Example: index 1 with onPriceViewBound gives the canonical name followed by
     * "/onPriceViewBound/1".
     */
    private fun findBodyEventLiveData(event: KCallable<*>): LiveDataBus.BusMutableLiveData<Any?>? {
        // A zero context hash returns null, which makes postBodyEvent a no-op.
        if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
        var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceIndex
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + getContextInfo()
        }
        L.info(
            "EventHelper",
            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
        )
        // Returns null if the bus entry for the key is not a BusMutableLiveData.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    /**
     * Sends the log once, the first time a pre-draw pass sees the view shown with a positive
     * height and a visible fraction at or above visibleRate. Example: at rate 0, a 200px tall view
     * with 50px on screen gives 0.25, which passes.
     */
    private fun manualExposurePreDrawListener(targetView: View, visibleRate: Float, logging: Any): ViewTreeObserver.OnPreDrawListener {
        return object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val visibleRect = Rect()
                if (targetView.isShown && targetView.height > 0 && targetView.getGlobalVisibleRect(visibleRect) &&
                    visibleRect.height().toFloat() / targetView.height >= visibleRate
                ) {
                    // Removed before sending so later frames cannot log again.
                    targetView.viewTreeObserver?.removeOnPreDrawListener(this)
                    ComponentLogFacade.sendExposureLogs(logging)
                }
                // Always returns true so drawing is never cancelled by this check.
                return true
            }
        }
    }

    /**
     * Pairs with the pre-draw listener so a view that leaves the window before becoming visible
     * drops both listeners and logs nothing.
     */
    private fun manualExposureWindowAttachListener(targetView: View, preDrawListener: ViewTreeObserver.OnPreDrawListener): ViewTreeObserver.OnWindowAttachListener {
        return object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowDetached() {
                targetView.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                targetView.viewTreeObserver?.removeOnWindowAttachListener(this)
            }

            override fun onWindowAttached() {
                // Do nothing
            }
        }
    }

    /**
     * True when any direct child of the final delivery layout is VISIBLE, so the container hides
     * itself when the bind calls left every child hidden or gone.
     */
    private fun hasVisibleFinalDeliveryChild(): Boolean {
        return binding.finalDeliveryInfoLayout.children.any { it.visibility == View.VISIBLE }
    }

    /**
     * Returns false for null, empty or all-blank lists. Otherwise it adds the first non-blank key,
     * returns true, and stops the loop at that key. Example: a list of " ", "a" and "b" adds only
     * "a".
     */
    private fun collectNotAutoSendLogs(logKeys: List<String>?): Boolean {
        logKeys?.takeIf { it.isNotEmpty() }?.let {
            for (key in it) {
                if (key.isBlank()) {
                    continue
                }
                notAutoSendExposureLogs.add(key)
                return true
            }
            return false
        }
        return false
    }

    private fun isNotAutoSendExposureLog(logKey: String?): Boolean {
        // Null or blank ids never match, even if the set is not empty.
        return logKey?.takeIf { it.isNotBlank() }?.let { notAutoSendExposureLogs.contains(it) } ?: false
    }

    /**
     * Does nothing without logging or a target view. With the visible-exposure flag, the log waits
     * for the view to be drawn; otherwise it is sent at once unless direct exposure logs are
     * disabled, and with both flags off nothing is sent.
     */
    private fun sendManualExposureLog(flexBoxVO: FlexBoxVO?, targetView: View?) {
        val logging = flexBoxVO?.logging ?: return
        targetView?.let {
            if (SdpABTestMap.isExposureOnVisibleEnabled()) {
                // With a rate of 0, any on-screen part of the view satisfies the fraction check.
                val exposureRate = 0.0f
                val preDrawListener = manualExposurePreDrawListener(targetView, exposureRate, logging)
                targetView.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                // Each call registers a new listener pair on the view's tree observer.
                targetView.viewTreeObserver?.addOnWindowAttachListener(manualExposureWindowAttachListener(targetView, preDrawListener))
            } else if (!CommonABTestMap.isDirectExposureLogDisabled()) {
                ComponentLogFacade.sendExposureLogs(logging)
            }
        }
    }

    private fun initSharedViewModel() {
        // Scoped to the activity, so every holder of the same activity shares one
        // ProductDetailSharedViewModel instance.
        ActivityUtil.getActivity(context)?.let {
            if (it is ViewModelStoreOwner) {
                sharedViewModel = ViewModelProvider(it)[ProductDetailSharedViewModel::class.java]
            }
        }
    }

    override fun adjustStyle(entity: PriceEntity?) {
        // A style delegates spacing and divider to WidgetUtil. Otherwise padding is 16dp on the
        // sides, 16dp on top unless a toggle sits on top (then 0), and 0 at the bottom; a null
        // entity gets the default padding.
        entity?.entity?.style?.let { style ->
            WidgetUtil.applySpacingWithDivider(this, style, null, true)
        } ?: run {
            val paddingDp = dpToPixels(16, context)
            val paddingTopDp = if (entity?.entity?.hasToggleOnTop == true) 0 else paddingDp
            setPadding(paddingDp, paddingTopDp, paddingDp, 0)
        }
    }

    override fun setData(data: PriceEntity?) {
        // Cleared before anything is bound so ids from the last entity cannot force manual logging
        // for this one.
        notAutoSendExposureLogs.clear()
        // Posted on every call, even when data is null and the view ends up GONE.
        postBodyEvent(BodyEvent::onPriceViewBound, this)

        data?.entity?.also { item ->
            visibility = View.VISIBLE

            // Without price info only the lower discount flex layout is hidden; the other price
            // texts keep their previous values.
            item.priceInfo?.let { bindPriceInfo(it) } ?: binding.discountFlexLayoutBelowFinalPrice.setGone()

            item.deliveryInfo?.let {
                bindFinalDeliveryInfo(it)
                bindShippingFeeFlexBox(it)
                // Checked after both delivery binds, because it reads the child visibilities they
                // set.
                if (hasVisibleFinalDeliveryChild()) {
                    binding.finalDeliveryInfoLayout.visibility = View.VISIBLE
                } else {
                    binding.finalDeliveryInfoLayout.visibility = View.GONE
                }
            } ?: run {
                binding.shippingFeeFlexbox.visibility = View.GONE
                binding.finalDeliveryInfoLayout.visibility = View.GONE
            }

            // Runs after the price bind, which fills the post-ccid price text that this margin
            // choice depends on.
            item.priceInfo?.let { updatePriceMargins(it) }
            item.pricePolicyInfo?.let { bindPricePolicyIcon(it) } ?: run { binding.pricePolicyIcon.visibility = View.GONE }

            // The plain and timed message boxes are independent, so both can be visible at once.
            item.messageBox?.let {
                bindMessageBox(it, item.hideMessageBoxArrow)
                binding.wowDiscountMessagebox.visibility = View.VISIBLE
            } ?: run {
                binding.wowDiscountMessagebox.visibility = View.GONE
            }

            item.messageBoxWithTimer?.let {
                binding.wowDiscountMessageboxV2.setData(it)
                binding.wowDiscountMessageboxV2.visibility = View.VISIBLE
            } ?: run {
                binding.wowDiscountMessageboxV2.visibility = View.GONE
            }

            // The container hides when title and price list are both null. The impression log is
            // still sent whenever the info object exists, even when hidden.
            item.priceCashBackInfo?.let { info ->
                if (info.title == null && info.priceList == null) {
                    binding.priceCashbackContainer.visibility = View.GONE
                } else {
                    binding.priceCashbackContainer.setCashBackInfo(info)
                    binding.priceCashbackContainer.visibility = View.VISIBLE
                }
                ComponentLogFacade.sendImpressionLogs(info.logging)
            } ?: run {
                binding.priceCashbackContainer.visibility = View.GONE
            }

            // Depends on the cashback step having run. A visible cashback puts the delivery box
            // above the price table; otherwise it goes above the message box, and the unused slot
            // is hidden.
            item.deliveryFlexBoxInfo?.let {
                val containerView =
                    if (binding.priceCashbackContainer.visibility == View.VISIBLE) {
                        binding.deliveryContainerAboveWowDiscountMessagebox.visibility = View.GONE
                        binding.deliveryContainerAbovePriceTable
                    } else {
                        binding.deliveryContainerAbovePriceTable.visibility = View.GONE
                        binding.deliveryContainerAboveWowDiscountMessagebox
                    }
                containerView.visibility = View.VISIBLE
                containerView.setData(it)
            } ?: run {
                binding.deliveryContainerAbovePriceTable.visibility = View.GONE
                binding.deliveryContainerAboveWowDiscountMessagebox.visibility = View.GONE
            }

            // The server-driven flex box takes precedence over priceFlexBoxInfo. Without policy
            // info it binds plainly; with policy info, clicks on the policy icon, final price or
            // final unit price open the policy dialog.
            item.sduiPriceFlexBoxInfo?.let {
                if (item.pricePolicyInfo == null) {
                    binding.priceFlexBox.bindFlexLayoutSized(
                        dataModel = it,
                        dependenciesProvider = DependenciesProviderImpl(
                            EntryPointAccessors
                                .fromApplication(context, CommonUiModuleEntryPoint::class.java)
                                .commonGsonProvider,
                            protocol = Protocol.UNIFIED_PROTOCOL,
                            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider()
                        )
                    )
                } else {
                    binding.priceFlexBox.bindFlexLayoutSized(
                        dataModel = it,
                        dependenciesProvider = DependenciesProviderImpl(
                            EntryPointAccessors
                                .fromApplication(context, CommonUiModuleEntryPoint::class.java)
                                .commonGsonProvider,
                            protocol = Protocol.UNIFIED_PROTOCOL,
                            onClickCallback = object : UClickCallback {
                                override fun onClicked(view: View, rdsClickId: String?) {
                                    when (rdsClickId) {
                                        PRICE_POLICY_ICON, FINAL_PRICE, FINAL_UNIT_PRICE -> showPricePolicyDialog(item.pricePolicyInfo)
                                    }
                                }
                            },
                            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider()
                        )
                    )
                }

                // One impression log per bind when any data entry is of coupon type and the shared
                // view model holds page properties.
                it.data?.entries?.firstOrNull { entry -> entry.value?.type == "RDS_BUSINESS_COUPON" }?.let { _ ->
                    sharedViewModel?.dataStore?.property?.let { property ->
                        FluentLogger.createEventBuilder()
                            .withSchema(SdpCouponGraphicImpression.Builder()
                                .withItemId(property.itemDetail?.itemId)
                                .withProductId(property.itemDetail?.productId)
                                .withVendorItemId(property.itemDetail?.vendorItemId)
                                .withSdpVisitKey(property.pageSession?.sdpVisitKey)
                                .build()
                            )
                            .send()
                    }
                }

                // The flex box replaces all three fixed price containers.
                binding.priceFlexBox.visibility = View.VISIBLE
                binding.finalPriceContainer.visibility = View.GONE
                binding.salePriceContainer.visibility = View.GONE
                binding.originPriceContainer.visibility = View.GONE

            } ?: item.priceFlexBoxInfo?.let { flexBoxInfo ->
                if (item.pricePolicyInfo == null) {
                    // When ids were collected, automatic exposure is turned off for this bind, and
                    // onPriceFlexItemCreated sends manual logs for the matching ids.
                    if (collectNotAutoSendLogs(item.notAutoSendExposureLoggingList)) {
                        binding.priceFlexBox.applyDataModel(
                            dataModel = flexBoxInfo,
                            onItemCreated = ::onPriceFlexItemCreated,
                            serviceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                                ?: RdsExtensionServiceProvider(),
                            logKey = "priceFlexBoxInfo",
                            onItemCreatedAlsoBindingViewExposure = true,
                            autoSendExposureLog = false
                        )
                    } else {
                        binding.priceFlexBox.applyDataModel(
                            dataModel = flexBoxInfo,
                            onItemCreated = ::onPriceFlexItemCreated,
                            serviceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                                ?: RdsExtensionServiceProvider(),
                            logKey = "priceFlexBoxInfo",
                            onItemCreatedAlsoBindingViewExposure = true
                        )
                    }
                } else {
                    // One listener shared by the three click ids; it opens the dialog for this
                    // item's policy info.
                    val onPricePolicyItemClick =
                        com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                            showPricePolicyDialog(item.pricePolicyInfo)
                            true
                        }

                    if (collectNotAutoSendLogs(item.notAutoSendExposureLoggingList)) {
                        binding.priceFlexBox.applyDataModel(
                            dataModel = flexBoxInfo,
                            onClickListenerForIds = mapOf(
                                PRICE_POLICY_ICON to onPricePolicyItemClick,
                                FINAL_PRICE to onPricePolicyItemClick,
                                FINAL_UNIT_PRICE to onPricePolicyItemClick
                            ),
                            onItemCreated = ::onPriceFlexItemCreated,
                            logKey = "priceFlexBoxInfo",
                            onItemCreatedAlsoBindingViewExposure = true,
                            autoSendExposureLog = false
                        )
                    } else {
                        binding.priceFlexBox.applyDataModel(
                            dataModel = flexBoxInfo,
                            onClickListenerForIds = mapOf(
                                PRICE_POLICY_ICON to onPricePolicyItemClick,
                                FINAL_PRICE to onPricePolicyItemClick,
                                FINAL_UNIT_PRICE to onPricePolicyItemClick
                            ),
                            onItemCreated = ::onPriceFlexItemCreated,
                            logKey = "priceFlexBoxInfo",
                            onItemCreatedAlsoBindingViewExposure = true
                        )
                    }
                }

                // Same coupon impression as the server-driven path, detected here through the flex
                // box's children.
                if (flexBoxInfo.hasChildOfType("RDS_BUSINESS_COUPON")) {
                    sharedViewModel?.dataStore?.property?.let { property ->
                        FluentLogger.createEventBuilder()
                            .withSchema(SdpCouponGraphicImpression.Builder()
                                .withItemId(property.itemDetail?.itemId)
                                .withProductId(property.itemDetail?.productId)
                                .withVendorItemId(property.itemDetail?.vendorItemId)
                                .withSdpVisitKey(property.pageSession?.sdpVisitKey)
                                .build()
                            )
                            .send()
                    }
                }

                binding.priceFlexBox.visibility = View.VISIBLE
                binding.finalPriceContainer.visibility = View.GONE
                binding.salePriceContainer.visibility = View.GONE
                binding.originPriceContainer.visibility = View.GONE
            } ?: run {
                // Without any flex box info the fixed containers show and the flex box is hidden.
                binding.priceFlexBox.visibility = View.GONE
                binding.finalPriceContainer.visibility = View.VISIBLE
                binding.salePriceContainer.visibility = View.VISIBLE
                binding.originPriceContainer.visibility = View.VISIBLE
            }

            // Runs after the flex box choice, so with the flag on and no price info it overrides
            // the VISIBLE set just above.
            if (item.priceInfo == null && CommonABTestMap.isPriceContainerHiddenWithoutPriceInfo()) {
                binding.originPriceContainer.setGone()
                binding.salePriceContainer.setGone()
                binding.finalPriceContainer.setGone()
            }

            item.rollingBadgeHeaderTriggerViewType()?.let { triggerViewType ->
                when (triggerViewType) {
                    // PRICE posts three events, one per price container paired with true. ROOT
                    // posts this whole view once paired with false.
                    RollingBadgeHeaderTriggerViewType.PRICE -> {
                        listOf(binding.salePriceContainer, binding.finalPriceContainer, binding.priceFlexBox).forEach {
                            postBodyEvent(BodyEvent::onRollingFromPriceSectionTriggered, it to true)
                        }
                    }
                    RollingBadgeHeaderTriggerViewType.ROOT -> {
                        postBodyEvent(BodyEvent::onRollingFromPriceSectionTriggered, this to false)
                    }
                }
            }
        } ?: run { visibility = View.GONE }
    }

    /**
     * Replaces any earlier listener on the view; the implicit click log is sent after the dialog
     * call.
     */
    private fun setPricePolicyClickListener(targetView: View, priceInfo: PricePolicyInfo) {
        targetView.setOnClickListener { view ->
            showPricePolicyDialog(priceInfo)
            view.logImplicitClick(logKey = "PRICE_POLICY")
        }
    }

    /**
     * Read when each flex bind runs, so binding the store after setData affects only later binds.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    companion object {
        /**
         * Tag value put on every flex item view under the saving amount tag id.
         */
        private const val PRICE_SAVING_AMOUNT_NUDGE_TAG = "PRICE_SAVING_AMOUNT_NUDGE_TAG"
        /**
         * Flex layout id of the saving amount nudge, matched in onPriceFlexItemCreated.
         */
        private const val SAVING_AMOUNT_NUDGE_TAG = "savedAmountNudge"
        /**
         * Click ids shared by the server-driven callback and the flex box listener map to open the
         * policy dialog.
         */
        private const val PRICE_POLICY_ICON = "pricePolicyIcon"
        private const val FINAL_PRICE = "finalPrice"
        private const val FINAL_UNIT_PRICE = "finalUnitPrice"
    }
}
