/*
 * Renders one selectable price-and-delivery option row of a product detail screen, holding a
 * selected and an unselected variant of the same option and switching between them. setData or
 * setStatus picks selectedItem or unselectedItem from the stored PriceAndPddInfoDTO, passes it to
 * bindItemContent, records it as currentItem, then adjusts visibility with updateSelectionState.
 * bindItemContent compares the new item with the previous currentItem before that field is
 * overwritten, so rich text that has not changed is not rendered again. Click callbacks registered
 * through setOnSelectCallback read currentItem when the tap happens, so they report whichever
 * variant is bound at that moment. A bound scoped module store supplies the extension provider for
 * the shipping fee flexbox.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddItemBinding
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddInfoDTO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.dto.PricePolicy
import com.telvilia.mobile.domain.sdp.dto.PricePolicyInfo
import com.telvilia.mobile.domain.sdp.dto.ProgressBarInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PricePolicyItemView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleForView
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick
import com.telvilia.mobile.rds.extension.TextButtonUtil.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class PriceAndPddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, ProductDetailScopedModuleStoreBinder {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewPriceAndPddItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * setStatus reads this field, so setData must run first; before that setStatus binds a null
     * item, which hides the optional sections.
     */
    private var priceAndPddInfo: PriceAndPddInfoDTO? = null
    /**
     * bindItemContent treats this as the previous item, because both callers assign it only after
     * binding; callbacks also pass it to the listener.
     */
    private var currentItem: PriceAndPddListDTO? = null
    private var selected: Boolean = false
    /**
     * Written by bindItemContent and read by updateSelectionState, so the two must run in that
     * order, as setData and setStatus do.
     */
    private var hasPricePolicy: Boolean = false

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * When true, bindItemContent uses the V2 description and the title container layout as if a
     * countdown were present.
     */
    private var countDownHidden: Boolean = false

    /**
     * Taken from the bound item in bindItemContent, with 2 when the item gives none, and applied
     * only while the row is unselected.
     */
    private var deliveryInfoMaxLines = 2
    /**
     * Read once at construction and used to choose the price policy popup layout; a font scale
     * change later does not switch layouts.
     */
    private val fontScaleApplied = FontScaleInfoProvider.isLargeFontScale(context)

    private fun updateSelectionState(isSelected: Boolean, priceTwoButton: Boolean) {
        binding.apply {
            radioSelected.isChecked = isSelected
            radioUnselected.isChecked = isSelected

            layoutOptionTitleSelected.setVisibleForView(isSelected)

            // Policy icons show only for a selected row whose item has pricePolicyInfo and is not
            // in two-button mode, where the description texts open the popup instead.
            imageSelectedPricePolicyIcon.setVisibleForView(isSelected && hasPricePolicy && !priceTwoButton)
            imageSelectedPricePolicyIconV2.setVisibleForView(isSelected && hasPricePolicy && !priceTwoButton)

            layoutUnselectedPriceDescription.setVisibleForView(!isSelected)
            // In setData, updateRadioButtons runs after this and can change radio visibility
            // again; setStatus does not call it.
            radioUnselected.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE

            (layoutOptionBody.layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                if (isSelected) {
                    marginLayoutParams.topMargin = dpToPixels(12, context)
                } else {
                    marginLayoutParams.topMargin = dpToPixels(12, context)
                }
            }

            // Selected rows pass -1 to updateMaxLineLimit, while unselected rows use the limit
            // stored from the current item.
            if (isSelected) {
                deliveryInfo.updateMaxLineLimit(-1)
            } else {
                deliveryInfo.updateMaxLineLimitOrDefault(deliveryInfoMaxLines)
            }
        }

    }

    /**
     * A null limit falls back to two lines.
     */
    private fun MaxLineFlexBoxLayout.updateMaxLineLimitOrDefault(maxLines: Int?) {
        if (maxLines != null) {
            updateMaxLineLimit(maxLines)
        } else {
            updateMaxLineLimit(2)
        }
    }

    /**
     * Both spacer views are hidden first, then exactly one case applies: hidden radios are
     * replaced by both spacers so the layout keeps its alignment, or one radio is made visible.
     * The other radio's hiding comes from updateSelectionState.
     */
    private fun updateRadioButtons(shouldHideRadio: Boolean, isSelected: Boolean) {
        binding.radioSelectedSpace.gone()
        binding.radioUnselectedSpace.gone()

        when {
            shouldHideRadio -> {
                binding.radioSelected.gone()
                binding.radioUnselected.gone()
                binding.radioSelectedSpace.visible()
                binding.radioUnselectedSpace.visible()
            }

            !isSelected -> {
                binding.radioUnselected.visible()
            }

            else -> {
                binding.radioSelected.visible()
            }
        }
    }

    /**
     * Only the stored reference changes; a store bound after setData takes effect on the next
     * bind.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    fun setData(priceAndPddInfo: PriceAndPddInfoDTO?) {
        this.priceAndPddInfo = priceAndPddInfo
        // A null info object or a selected flag that is not true both give an unselected row.
        selected = priceAndPddInfo?.selected == true
        val priceAndPddListItem =
            if (selected) this.priceAndPddInfo?.selectedItem else this.priceAndPddInfo?.unselectedItem
        bindItemContent(priceAndPddListItem, countDownHidden)
        currentItem = priceAndPddListItem
        updateSelectionState(selected, priceAndPddListItem?.isTwoPriceInformationButton ?: false)
        updateRadioButtons(priceAndPddInfo?.goneRadioButton ?: false, selected)

        // Each call sends the exposure logs of the chosen variant, so binding the same data again
        // logs again.
        ComponentLogFacade.sendExposureLogs(priceAndPddListItem?.logging)
    }

    /**
     * Installs four click listeners that all call back with currentItem. A null callback keeps the
     * listeners but they do nothing. For sold-out items bindItemContent sets the root listener to
     * null, and calling this method again afterward installs it anew.
     */
    fun setOnSelectCallback(callback: ((View, PriceAndPddListDTO?) -> Unit)?) {
        ClickHookDispatcher.setOnClickListener(binding.root) {
            callback?.invoke(it, currentItem)
        }

        // The overlay only forwards clicks while the item is disabled
        ClickHookDispatcher.setOnClickListener(binding.radioClickableOverlay) { view ->
            if (currentItem?.disable == true) {
                callback?.invoke(view, currentItem)
            }
        }

        // View.isSelected is the view's selected state, separate from the isChecked value that
        // updateSelectionState sets.
        ClickHookDispatcher.setOnClickListener(binding.radioSelected) {
            if (!it.isSelected) {
                callback?.invoke(it, currentItem)
            }
        }

        ClickHookDispatcher.setOnClickListener(binding.radioUnselected) {
            if (!it.isSelected) {
                callback?.invoke(it, currentItem)
            }
        }
    }

    /**
     * Performs the same rebinding as setData but sends no exposure logs and does not run
     * updateRadioButtons.
     */
    fun setStatus(isSelected: Boolean) {
        selected = isSelected
        val priceAndPddListItem = if (isSelected) priceAndPddInfo?.selectedItem else priceAndPddInfo?.unselectedItem
        bindItemContent(priceAndPddListItem, countDownHidden)
        currentItem = priceAndPddListItem
        updateSelectionState(isSelected, priceAndPddListItem?.isTwoPriceInformationButton ?: false)
    }

    /**
     * The countDownHidden parameter shadows the field of the same name. When the previous and new
     * descriptions differ, or either is null, the selected text is rendered into the V1 view, or
     * into the V2 view when a countdown is present or hidden, and the unselected text is rendered
     * too. When they match, only the selected view is rendered again and the unselected view is
     * just shown. For example, switching from the unselected to the selected variant with
     * identical description lists leaves textUnselectedPriceDescription untouched.
     */
    private fun bindItemContent(data: PriceAndPddListDTO?, countDownHidden: Boolean) {
        if (!isSameDescription(currentItem?.priceDescription, data?.priceDescription)) {
            if (data?.countDown == null && !countDownHidden) {
                binding.textSelectedPriceDescription.bindDescription(data?.priceDescription)
            } else {
                binding.textSelectedPriceDescriptionV2.bindDescription(data?.priceDescription)
            }
            binding.textUnselectedPriceDescription.bindDescription(data?.priceDescription)
        } else {
            data?.priceDescription?.let {
                if (data.countDown == null && !countDownHidden) {
                    binding.textSelectedPriceDescription.bindDescription(it)
                } else {
                    binding.textSelectedPriceDescriptionV2.bindDescription(it)
                }
                binding.textUnselectedPriceDescription.visible()
            }
        }

        binding.discountRateAndAnchorPrice.bindDescription(
            data?.discountRateAndAnchorPrice,
        )

        // Both icons are bound on every call, whichever state is active, so switching state needs
        // no further binding.
        ProductDetailUtil.bindImageButtonSimple(binding.imageSelectedPricePolicyIcon, data?.pricePolicyInfo?.pricePolicyIcon)
        ProductDetailUtil.bindImageButtonSimple(binding.imageUnselectedPricePolicyIcon, data?.pricePolicyInfo?.pricePolicyIcon)

        bindPricePolicyClick(binding.imageSelectedPricePolicyIcon, data)
        bindPricePolicyClick(binding.imageUnselectedPricePolicyIcon, data)

        // In two-button mode the description texts also open the price policy popup; otherwise
        // they are made non-clickable.
        if (data?.isTwoPriceInformationButton == true) {
            bindPricePolicyClick(binding.textSelectedPriceDescription, data)
            bindPricePolicyClick(binding.textSelectedPriceDescriptionV2, data)
            bindPricePolicyClick(binding.textUnselectedPriceDescription, data)
        } else {
            binding.textSelectedPriceDescription.isClickable = false
            binding.textSelectedPriceDescriptionV2.isClickable = false
            binding.textUnselectedPriceDescription.isClickable = false
        }
        // A null pricePolicyInfo gives false here, which hides the selected policy icons in
        // updateSelectionState.
        hasPricePolicy = data?.pricePolicyInfo != null

        // Same change check as the description: an unchanged price is only made visible, not
        // rendered again.
        if (!isSameDescription(currentItem?.price, data?.price)) {
            binding.price.bindDescription(data?.price)
        } else {
            data?.price?.let { binding.price.visible() }
        }

        binding.discountBenefitUnderPrice.bindDescription(data?.discountBenefitUnderPrice?.description)
        binding.discountBenefit.bindDescription(data?.discountBenefit?.description)

        // When no store is bound or its config holds no value, the default extension service
        // provider is used.
        if (data?.shippingFeeFlexBox != null) {
            binding.shippingFeeFlexbox.visibility = View.VISIBLE
            binding.shippingFeeFlexbox.bindDataModelWithOptions(
                data.shippingFeeFlexBox,
                rdsExtensionServiceProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.shippingFeeFlexbox.visibility = View.GONE
        }

        // The same seeMore model feeds two buttons: this one sits in the title container, the next
        // one in the container for the unselected layout.
        if (data?.seeMore != null) {
            binding.seeMoreButton.visibility = View.VISIBLE
            binding.seeMoreButton.bindTextButtonWithOptions(
                data.seeMore,
                onClick = { _, _ ->
                    onSeeMoreClicked(data)
                    true
                },
            )
        } else {
            binding.seeMoreButton.visibility = View.GONE
        }

        if (data?.seeMore != null) {
            binding.unselectedSeeMoreContainer.visibility = View.VISIBLE
            binding.unselectedSeeMoreButton.bindTextButtonWithOptions(
                data.seeMore,
                onClick = { _, _ ->
                    onSeeMoreLinkClicked(data)
                    true
                },
            )
        } else {
            binding.unselectedSeeMoreContainer.visibility = View.GONE
        }

        data?.couponMetaphor?.let {
            binding.couponMetaphorFlexbox.visibility = View.VISIBLE
            binding.couponMetaphorFlexbox.bindDataModelWithOptions(it)
        } ?: run {
            binding.couponMetaphorFlexbox.visibility = View.GONE
        }

        // Must be set before updateSelectionState reads it, which holds because both callers bind
        // content first.
        deliveryInfoMaxLines = data?.deliveryInfoMaxLines ?: 2
        binding.deliveryInfo.setData(data?.deliveryInfoFlexBox)
        binding.deliveryInfo.setVisibleForView(data?.deliveryInfoFlexBox != null)
        // The top margin is written only when the item provides one; otherwise the margin from an
        // earlier bind stays in place.
        data?.deliveryInfoFlexBoxTopMargin?.let {
            (binding.deliveryInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                marginLayoutParams.topMargin = dpToPxRounded(binding.deliveryInfo.context, it)
            }
        }

        // Cashback is bound through FeatureControl.createFeature with the SDP_CASH_BACK feature
        // id; whether and when the block runs is decided there.
        FeatureControl.createFeature(CommonFeatureControl.SDP_CASH_BACK.featureId) {
            bindCashback(data)
        }

        // A sold-out item unchecks and disables both radios, sets the root listener to null and
        // disables the root. A disabled item disables only the radios and shows the clickable
        // overlay, whose listener forwards taps only while disable is true, so the row can still
        // report a tap.
        data.let {
            if (it?.soldOut == true) {
                binding.radioSelected.isChecked = false
                binding.radioUnselected.isChecked = false

                ClickHookDispatcher.setOnClickListener(binding.root, null)
                binding.radioSelected.isEnabled = false
                binding.radioUnselected.isEnabled = false
                binding.root.isEnabled = false
            } else {
                if (it?.disable == true) {
                    binding.radioSelected.isEnabled = false
                    binding.radioUnselected.isEnabled = false
                    binding.radioClickableOverlay.visible()
                } else {
                    binding.radioSelected.isEnabled = true
                    binding.radioUnselected.isEnabled = true
                    binding.radioClickableOverlay.gone()
                }

                binding.root.isEnabled = true
            }
        }

        // Each color helper returns early on a null color, so the colors applied by an earlier
        // bind stay on the drawables.
        setSelectedBackgroundColor(binding.layoutOptionTitleSelected, data?.selectedBackgroundColor)
        setBorderColor(binding.layoutRoot, data?.selectedBorderColor)
        setSelectedBorderColor(binding.layoutOptionTitleSelected, data?.selectedBorderColor)

        // With a countdown, the V1 description and icon are hidden and the V2 icon inside the
        // title container takes their place with its own popup click; without one, the container
        // is shown only when there is a seeMore button.
        if (data?.countDown != null || countDownHidden) {
            binding.textSelectedPriceDescription.gone()
            binding.imageSelectedPricePolicyIcon.gone()
            binding.priceTitleContainer.visible()
            ProductDetailUtil.bindImageButtonSimple(
                binding.imageSelectedPricePolicyIconV2,
                data?.pricePolicyInfo?.pricePolicyIcon
            )
            bindPricePolicyClick(binding.imageSelectedPricePolicyIconV2, data)
        } else {
            if (data?.seeMore != null) {
                binding.priceTitleContainer.visible()
            } else {
                binding.priceTitleContainer.gone()
            }
        }

        // A countdown drives two timers, one for each selection layout, and both are hidden
        // together when it is absent.
        data?.countDown?.let {
            binding.timerView.visible()
            binding.timerView.setData(it)

            binding.layoutTimerUnselectedView.visible()
            binding.timerUnselectedView.setData(it)
        } ?: run {
            binding.timerView.gone()
            binding.layoutTimerUnselectedView.gone()
        }

        // Runs on every bind so that a missing progress bar hides the section left by a previous
        // item.
        setProgressBar(data?.progressBar)

        binding.multiMonthCoupon.bindDataModelWithOptions(data?.multiMonthCoupon)
    }

    /**
     * The server-driven branch returns without changing the layout's visibility; the model branch
     * shows the layout only when cashbackFlexbox is present.
     */
    private fun PriceAndPddItemView.bindCashback(data: PriceAndPddListDTO?) {
        val flexLayout = binding.cashbackInfo
        val sduiCashbackFlexbox = data?.sduiCashbackFlexbox
        // The server-driven layout takes precedence over the plain flexbox model
        if (sduiCashbackFlexbox != null) {
            flexLayout.bindFlexLayout(
                data = sduiCashbackFlexbox,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(flexLayout.context),
                isSized = true
            )
            return
        }
        flexLayout.bindDataModelWithOptions(data?.cashbackFlexbox)
        flexLayout.setVisibleForView(data?.cashbackFlexbox != null)
    }

    /**
     * Does nothing when the item has no pricePolicyInfo, so a listener installed by an earlier
     * bind stays on the view. On click it finds the hosting activity, stops if there is none or it
     * is finishing, inflates the popup, fills its contents and shows it as a dialog whose close
     * button dismisses it.
     */
    private fun bindPricePolicyClick(view: View, data: PriceAndPddListDTO?) {
        data?.pricePolicyInfo?.let {
            val idRes = if (fontScaleApplied) R.layout.product_detail_view_popup_price_policy_new else R.layout.product_detail_view_popup_price_policy
            WidgetUtil.setThrottledClickListener(view) { _ ->
                if (context == null) {
                    return@setThrottledClickListener
                }

                val activity: Activity? = ActivityUtil.findActivity(context)
                if (activity == null || activity.isFinishing) {
                    return@setThrottledClickListener
                }

                val container = activity.layoutInflater.inflate(idRes, null, false) as? RelativeLayout
                if (container == null) {
                    return@setThrottledClickListener
                }

                val contents = container.findViewById<LinearLayout>(R.id.contents)
                // Clearing the contents drops any views the inflated layout already holds before
                // the policy rows are added.
                contents.removeAllViews()

                bindPolicyTitle(container, it)

                // With no policy list the click ends here: no dialog is shown and no click logs
                // are sent.
                val pricePolicy = it.pricePolicy ?: return@setThrottledClickListener

                if (it.style == "ROW_LAYOUT") {
                    for (idx in pricePolicy.indices) {
                        val policy = pricePolicy[idx]
                        // With three policies, index 0 is first and index 2 is last; a single
                        // policy is both, which gives it 16dp top and 20dp bottom padding in
                        // createPricePolicyView.
                        val isFirstIndex = idx == pricePolicy.indices.first
                        val isLastIndex = idx == pricePolicy.indices.last

                        val previewView = createPricePolicyView(policy, context, isFirstIndex, isLastIndex)
                        // Rows that createPricePolicyView returns as null are skipped.
                        previewView?.let(contents::addView)
                    }
                } else {
                    for (policy in pricePolicy) {
                        val policyItemView = PricePolicyItemView(context)
                        policyItemView.setData(policy)
                        contents.addView(policyItemView)
                    }
                }

                val dialog = CommonDialog.createViewDialog(activity, container)
                if (dialog != null) {
                    TouchHookDispatcher.showDialog(dialog)

                    ClickHookDispatcher.setOnClickListener(container.findViewById(R.id.close)) {
                        dialog.dismiss()
                    }
                }

                // Click logs are sent even when createViewDialog returned null and no dialog was
                // shown.
                ComponentLogFacade.sendClickLogs(it.pricePolicyIcon?.action?.logging)

                view.logImplicitClick(
                    objectDescriptions = emptyArray(),
                    metaData = "PRICE_POLICY",
                    valueToLog = data.priceType
                )
            }
        }
    }

    /**
     * When policyTitle is null the title view keeps whatever the inflated layout holds.
     */
    private fun PriceAndPddItemView.bindPolicyTitle(
        container: ViewGroup,
        it: PricePolicyInfo
    ) {
        it.policyTitle?.let { policyTitle ->
            SdpTextUtil.setPlainText(container.findViewById<TextView>(R.id.title), policyTitle)
        }
    }

    /**
     * A null policy or a null type gives null, which the caller skips. COUPON_DISCOUNT builds the
     * coupon row with a bulleted discount list; any other type builds the default row, padded by
     * its position in the list.
     */
    private fun createPricePolicyView(policy: PricePolicy?, context: Context, isFirstIndex: Boolean, isLastIndex: Boolean): View? {
        policy ?: return null

        val inflater = LayoutInflater.from(context)

        return policy.type?.let {
            when (it) {
                "COUPON_DISCOUNT" -> {
                    val itemView = inflater.inflate(R.layout.product_detail_view_price_popup_coupon_discount_item, null, true)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.price), policy.price)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.description), policy.description)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.discount_info_title), policy.discountInfoTitle)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.disclaimer), policy.disclaimer)

                    // Each discount entry becomes its own span with a BulletSpan covering the
                    // whole entry, a 4dp gap and the gray 800 color.
                    val discountInfo = SpannableStringBuilder()
                    policy.discountInfo?.let { list ->
                        val margin = dpToPixels(4, context)
                        list.indices.forEach { index ->
                            val spannable = SpannedUtil.toSpannableFromAttribute(
                                context,
                                list[index],
                            )?.apply {
                                setSpan(
                                    BulletSpan(
                                        margin,
                                        getColorSafely(
                                            context,
                                            R.color.rds_gray_800,
                                        ),
                                    ),
                                    0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }
                            discountInfo.append(spannable)
                        }

                        // The discount info text is set only when the policy has a discountInfo
                        // list.
                        itemView.findViewById<TextView>(R.id.discount_info).text = discountInfo
                    }

                    itemView
                }

                else -> {
                    val itemView = inflater.inflate(R.layout.product_detail_view_price_popup_default_item, null, true)
                    // A middle row gets 20dp horizontal padding and 10dp on top and bottom; the
                    // first row gets 16dp on top and the last row 20dp at the bottom.
                    val horizontalMargin = dpToPixels(20, context)
                    val verticalMarginTop = if (isFirstIndex) dpToPixels(16, context) else dpToPixels(10, context)
                    val verticalMarginBottom = if (isLastIndex) dpToPixels(20, context) else dpToPixels(10, context)
                    itemView.setPadding(horizontalMargin, verticalMarginTop, horizontalMargin, verticalMarginBottom)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.price), policy.price)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.description), policy.description)
                    SdpTextUtil.setPlainText(itemView.findViewById<TextView>(R.id.disclaimer), policy.disclaimer)

                    (itemView.findViewById<TextView>(R.id.description).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        if (policy.price.isNullOrEmpty()) {
                            0
                        } else {
                            dpToPixels(8, context)
                        }

                    itemView
                }
            }
        }
    }

    /**
     * Renders the list and shows the view for any non-null list, even an empty one; a null list
     * hides it.
     */
    private fun TextView.bindDescription(description: List<RichTextItemVO>?) {
        renderRichTextWithFlag(description)
        description?.let { visible() } ?: gone()
    }

    // Used to skip re-rendering when the rich text content has not changed
    private fun isSameDescription(description1: List<RichTextItemVO>?, description2: List<RichTextItemVO>?): Boolean {
        // Either list being null counts as changed, so a null-to-null switch still goes through
        // bindDescription and hides the view.
        if (description1 == null || description2 == null || description1.size != description2.size) return false

        description1.indices.forEach {
            if (!isRichTextItemEqual(description1[it], description2[it])) {
                return false
            }
        }

        return true
    }

    /**
     * Two items match when id and type are equal and the payload fields checked for their kind
     * match: text and color for TextVO, url and tint for ImageVO, size for SpacingVO, inner text
     * for RdsTextRichTextItemVO, and equals for any other kind. Two TextVO items differing only in
     * other fields therefore count as equal and are not rendered again.
     */
    private fun isRichTextItemEqual(a: RichTextItemVO, b: RichTextItemVO): Boolean {
        return a.id == b.id && a.type == b.type && when (val data = a.data) {
            is TextVO -> {
                data.text == (b.data as? TextVO)?.text && data.textColor == (b.data as? TextVO)?.textColor
            }

            is ImageVO -> {
                data.url == (b.data as? ImageVO)?.url && data.tintColor == (b.data as? ImageVO)?.tintColor
            }

            is SpacingVO -> (b.data as? SpacingVO)?.let {
                data.size == it.size
            } ?: false

            is RdsTextRichTextItemVO -> data.data?.text == (b.data as? RdsTextRichTextItemVO)?.data?.text

            else -> data == b.data
        }
    }

    /**
     * Expects the background's constant state to be a DrawableContainer whose child at index 2 is
     * a LayerDrawable with a GradientDrawable first; any other shape makes it return without
     * change. Sets a 1dp stroke in the parsed color.
     */
    private fun setBorderColor(container: View, color: String?) {
        color ?: return
        val background = container.background.constantState as? DrawableContainer.DrawableContainerState ?: return
        val layerDrawable = background.children.getOrNull(2) as? LayerDrawable ?: return

        ((layerDrawable.getDrawable(0) as? GradientDrawable)?.let {
            it.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(color))
        })
    }

    /**
     * Strokes layer 0 of child 0, then layers 0 and 1 of child 2, all at 1dp. A missing child 0
     * structure returns before child 2 is touched.
     */
    private fun setSelectedBorderColor(container: View, color: String?) {
        color ?: return

        val background = container.background.constantState as? DrawableContainer.DrawableContainerState ?: return
        val titleLayer = background.children.getOrNull(0) as? LayerDrawable ?: return
        val selectedStroke = titleLayer.getDrawable(0) as? GradientDrawable ?: return
        selectedStroke.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(color))

        val selectedLayer = background.children.getOrNull(2) as? LayerDrawable ?: return
        val radio = selectedLayer.getDrawable(0) as? GradientDrawable ?: return
        radio.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(color))

        (selectedLayer.getDrawable(1) as? GradientDrawable)?.let { radioStroke ->
            radioStroke.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(color))
        }
    }

    /**
     * Fills layer 0 of children 0 and 2 with the color and gives layer 1 of child 2 a stroke, here
     * sized with dpToPxRounded rather than dpToPixels.
     */
    private fun setSelectedBackgroundColor(container: View, color: String?) {
        color ?: return

        val background = container.background.constantState as? DrawableContainer.DrawableContainerState ?: return
        val titleLayer = background.children.getOrNull(0) as? LayerDrawable ?: return
        val gradiant = titleLayer.getDrawable(0) as? GradientDrawable ?: return
        gradiant.setColor(WidgetUtil.parseColor(color))

        val selectedLayer = background.children.getOrNull(2) as? LayerDrawable ?: return
        val radio = selectedLayer.getDrawable(0) as? GradientDrawable ?: return
        radio.setColor(WidgetUtil.parseColor(color))

        (selectedLayer.getDrawable(1) as? GradientDrawable)?.let { radioStroke ->
            radioStroke.setStroke(
                dpToPxRounded(context, 1),
                WidgetUtil.parseColor(color))
        }
    }

    private fun setProgressBar(vo: ProgressBarInfo?) {
        // Hiding all three first means a null model leaves the whole section hidden, and the
        // container becomes visible if either the title or the progress is present.
        binding.progressBarContainer.visibility = View.GONE
        binding.percentage.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        vo ?: return

        vo.percentageTitle?.let {
            binding.percentage.renderRichTextWithFlag(it)
            binding.percentage.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE
        }

        vo.progress?.let {
            // A value of 90 or more selects the complete style and 89 the normal one.
            val progress = it.toInt()
            // A separate drawable marks progress that is nearly complete
            if (progress >= 90) {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_complete_style, null)
            } else {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_style, null)
            }

            binding.progressBar.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE

            binding.progressBar.animateProgress(progress)
        }
    }

    /**
     * Sets the maximum to 100, so values act as percentages, and animates from the bar's current
     * progress to the target over 500ms. The start value is read before the animation, so
     * rebinding from 40 to 95 animates upward from 40.
     */
    private fun ProgressBar.animateProgress(progress: Int) {
        val progressArray = intArrayOf(this.progress, progress)
        this.max = 100

        ObjectAnimator.ofInt(this@animateProgress, "progress", *progressArray).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500
            start()
        }
    }

    /**
     * Sends the action's scheme through EventRouter only when the seeMore action is the scheme
     * action type; other action types are ignored and the method still returns true.
     */
    private fun onSeeMoreClicked(data: PriceAndPddListDTO?): Boolean {
        (data?.seeMore?.action as? CoupangSchemeActionVO)?.let {
            EventRouter.sendEvent(context, it.data?.scheme)
        }

        return true
    }

    /**
     * Does the same as onSeeMoreClicked for the button in the unselected container.
     */
    private fun onSeeMoreLinkClicked(data: PriceAndPddListDTO?): Boolean {
        (data?.seeMore?.action as? CoupangSchemeActionVO)?.let {
            EventRouter.sendEvent(context, it.data?.scheme)
        }

        return true
    }
}
