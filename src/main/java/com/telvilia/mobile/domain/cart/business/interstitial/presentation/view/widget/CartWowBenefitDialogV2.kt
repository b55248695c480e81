/*
 * Shows a bottom-sheet dialog about a cart benefit, built from a CartWowBenefitVO. The Builder
 * creates the dialog, stores the data through setData and configures the bottom-sheet buttons
 * before applying itself to the dialog. initView binds only when data was stored: it applies the
 * gradient, top-right text, title, content flex box and footer, then sends exposure logs. When the
 * VO has a footer layout, a checkbox tracks a "do not show" choice by writing per-member opt-out
 * start times to CartSharedPref, and dismiss adds that choice to the click log before sending it.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.BottomSheetUtil.applyButtonsToBuilder
import com.telvilia.mobile.rds.extension.ContainerButtonUtil.bindContainerButton
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TextViewUtil.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.TextViewUtil.disableFontPadding
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class CartWowBenefitDialogV2(context: Context) :
    BaseBottomSheetDialog(context, R.style.BaseBottomDialog), ICartWowBenefitDialog {

    /**
     * Set as the content view in init; bindTitleAndBenefit later fills it from the VO's
     * contentFlexBox.
     */
    private val contentFlexBox: FlexboxLayout = FlexboxLayout(context)
    /**
     * Created unattached; initTopRightLayout inserts it as the first child of containerCl and
     * keeps it gone until bindTopRightText finds a VO.
     */
    private val topRightText: TextView = TextView(context)

    /**
     * The footer views are looked up by bindFooter, so they stay null until it runs, and every use
     * is null-safe.
     */
    private var container: View? = null
    private var checkBox: RdsCheckBoxV2? = null
    private var footerFlexBox: FlexboxLayout? = null

    /**
     * Resolved in init; its memberSrl keys every opt-out time written to CartSharedPref.
     */
    private var deviceUser: DeviceUser? = null
    private var wowBenefitInfo: CartWowBenefitVO? = null
    /**
     * Receives the VO's wowDiscountBottomSheet when the "benefitInfoIconView" tooltip view is
     * tapped, and is not called if that value is null.
     */
    override var onInfoClickListener: ((parameter: Any?) -> Unit)? = null
    private var onDialogClickListener: (() -> Unit)? = null

    init {
        // Resolved first in init so that setData, which the Builder calls right after
        // construction, can already read memberSrl.
        deviceUser = EntryPointAccessors.fromApplication(
            this.context,
            CommonModuleEntryPoint::class.java
        ).deviceUser
        setContentView(contentFlexBox)
        initTopRightLayout()
    }

    private fun initTopRightLayout() {
        val body = findViewById<View?>(R.id.containerCl) as? ViewGroup
        body?.apply {
            // addView throws if the child already has a parent, so removing it first makes the
            // insert at index 0 safe to repeat.
            removeView(topRightText)
            addView(topRightText, 0)
        }

        topRightText.apply {
            setGone()
            val space8 = Dp.toPixels(8, context)
            setPadding(space8, space8, space8, space8)
            (layoutParams as? LinearLayout.LayoutParams)?.let {
                it.width = LinearLayout.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.END
                it.marginEnd = Dp.toPixels(8, context)
                it.topMargin = Dp.toPixels(12, context)
                layoutParams = it
            }
        }

        // Center the title and reset its margins and those of its parent
        titleText?.let { title ->
            title.disableFontPadding()
            // Lifts any line limit so a long title wraps fully instead of being cut off.
            title.maxLines = Int.MAX_VALUE
            (title.layoutParams as? RelativeLayout.LayoutParams)?.let {
                it.marginStart = 0
                it.marginEnd = 0
                it.topMargin = 0
                it.bottomMargin = 0
                title.gravity = Gravity.CENTER
                title.layoutParams = it
            }

            // The title's parent keeps no side margins, and gets 12dp above and 16dp below,
            // regardless of its earlier values.
            title.parent?.let { parent ->
                if (parent is ViewGroup) {
                    (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = 0
                        it.marginEnd = 0
                        it.topMargin = Dp.toPixels(12, title.context)
                        it.bottomMargin = Dp.toPixels(16, title.context)
                        parent.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the VO has no gradient or containerCl is not found.
     */
    private fun applyGradientBackground(gradientBackground: LinearGradientBackgroundVO?) {
        val dialogContainer = findViewById<View>(R.id.containerCl)
        if (gradientBackground != null && dialogContainer != null) {
            applyGradientStyle(dialogContainer, gradientBackground)
        }
    }

    private fun bindTitleAndBenefit(wowBenefitInfo: CartWowBenefitVO) {
        with(titleText) {
            // The plain title is set first; renderRichTextWithFlag then applies titleExpression to
            // the same view.
            this?.text = wowBenefitInfo.bottomSheet?.title
        }
        titleText.renderRichTextWithFlag(rdsText = wowBenefitInfo.bottomSheet?.titleExpression)

        // Reads the field rather than the parameter; from initView both hold the same object.
        contentFlexBox.applyDataModel(
            rootFlexBoxVO = this.wowBenefitInfo?.contentFlexBox,
            addBottomPadding = true,
            toolTipClickViewKeys = mapOf(
                "benefitInfoIconView" to OnClickListener { _, _ ->
                    wowBenefitInfo.wowDiscountBottomSheet?.let { info ->
                        onInfoClickListener?.invoke(info)
                    }
                    return@OnClickListener false
                }
            )
        )
    }

    private fun bindFooter(wowBenefitInfo: CartWowBenefitVO) {
        // The footer layout has to be set before the findViewById calls below, because they search
        // inside it.
        setFooterLayout(R.layout.wow_benefit_dialog_custom_footer_layout)
        footerContainer?.setBackgroundColor(Color.TRANSPARENT)

        container = footerContainer?.findViewById(R.id.footer_button_container)
        checkBox = footerContainer?.findViewById(R.id.footer_checkbox)
        footerFlexBox = footerContainer?.findViewById(R.id.footer_flexbox)

        // With keepFooterButton false, the whole button container is hidden.
        if (wowBenefitInfo.keepFooterButton.not()) {
            container?.setGone()
        }

        // Hide negative and positive button of the default bottom sheet
        positiveButton?.setGone()
        negativeButton?.setGone()

        // The default button stays hidden but is still bound with the text, expression, action and
        // logging of the bottom sheet's positive button.
        wowBenefitInfo.bottomSheet?.positiveButton?.let { buttonPopup ->
            positiveButton.bindContainerButton(
                vo = ContainerButtonVO(
                    text = buttonPopup.text,
                    textExpression = buttonPopup.textExpression,
                    action = buttonPopup.action,
                    logging = buttonPopup.logging
                )
            )
        }

        bindFooterFlexBox(
            dataModel = wowBenefitInfo.footerFlexBox,
            sduiDataModel = wowBenefitInfo.sduiFooterFlexBox
        )
    }

    /**
     * The SDUI layout wins when both are present; the legacy applyDataModel path runs only when
     * sduiDataModel is null. With neither, the checkbox and footer flex box are hidden and no
     * listener is set.
     */
    private fun bindFooterFlexBox(dataModel: FlexBoxVO?, sduiDataModel: UDynamicLayoutVO?) {
        if (dataModel != null || sduiDataModel != null) {
            sduiDataModel?.let {
                footerFlexBox?.bindFlexLayoutSized(
                    dynamicLayout = it,
                    dependenciesProvider = DependenciesProviderImpl(
                        commonGsonProvider = EntryPointAccessors.fromApplication(
                            context,
                            CommonUiModuleEntryPoint::class.java
                        ).commonGsonProvider,
                        protocol = Protocol.UNIFIED_PROTOCOL
                    ),
                    width = -1,
                    isRoot = true
                )
                // On the SDUI path a tap anywhere on the flex box toggles the checkbox; the legacy
                // path does the same through externalClickListener and returns true.
                footerFlexBox?.setOnClickListener {
                    bindCheckBox()
                }
            } ?: footerFlexBox?.applyDataModel(
                rootFlexBoxVO = dataModel,
                addBottomPadding = true,
                externalClickListener = OnClickListener { _, _ ->
                    bindCheckBox()
                    return@OnClickListener true
                }
            )
            checkBox?.apply {
                // Checking stores the current time as the 7-day opt-out start; unchecking stores
                // -1L, the same value setData resets it to.
                this.setMOnCheckedChangeListener(object :
                    RdsCompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(mOcbView: RdsCompoundButton?, isChecked: Boolean) {
                        if (isChecked) {
                            CartSharedPref.setEasyOptOut7DayStartTime(
                                deviceUser?.memberSrl,
                                System.currentTimeMillis()
                            )
                        } else {
                            CartSharedPref.setEasyOptOut7DayStartTime(deviceUser?.memberSrl, -1L)
                        }
                    }
                })
                setVisible()
            }
            footerFlexBox?.setVisible()
        } else {
            checkBox?.setGone()
            footerFlexBox?.setGone()
        }
    }

    /**
     * Flips the checkbox, which fires the listener above and so writes or clears the 7-day time.
     */
    private fun bindCheckBox() {
        checkBox?.apply {
            isChecked = !isChecked
        }
    }

    private fun bindTopRightText(topRightTextVo: RdsTextViewVO?) {
        // The bar icon is hidden whether or not a top-right text VO exists.
        setShowBarIcon(isShow = false)
        topRightTextVo?.let {
            topRightText.setVisible()
            topRightText.bindTextViewDefaults(
                vo = it,
                allCaps = true
            )
            // Invokes whatever was passed to setOnDialogClickListener, and does nothing if that
            // was null.
            topRightText.setOnClickListener { onDialogClickListener?.invoke() }
        } ?: apply { topRightText::setGone }
    }

    override fun dismiss() {
        // The parent dismiss runs before logging, so the checkbox state read next is the state at
        // close.
        super.dismiss()
        if (wowBenefitInfo?.footerFlexBox != null || wowBenefitInfo?.sduiFooterFlexBox != null) {
            // Adds the checkbox state to the first click schema only, and only when a footer
            // layout exists; with no click schemas nothing is added, and the logs are still sent.
            wowBenefitInfo?.logging?.clickSchemas?.getOrNull(0)?.mandatory?.set("isCheckedDoNotShow", checkBox?.isChecked)
        }
        ComponentLogFacade.sendClickLogs(wowBenefitInfo?.logging)
    }

    override fun initView() {
        // With no data from setData, nothing is bound and no exposure log is sent.
        wowBenefitInfo?.let { wowBenefitInfo ->
            applyGradientBackground(gradientBackground = wowBenefitInfo.gradientBackground)
            bindTopRightText(topRightTextVo = wowBenefitInfo.topRightText)
            bindTitleAndBenefit(wowBenefitInfo = wowBenefitInfo)
            bindFooter(wowBenefitInfo = wowBenefitInfo)
            ComponentLogFacade.sendExposureLogs(logging = wowBenefitInfo.logging)
        }
    }

    override fun setData(wowBenefitInfo: CartWowBenefitVO) {
        this.wowBenefitInfo = wowBenefitInfo
        // Each call with a footer restarts the windows: the 1-day start becomes now and the 7-day
        // start -1L. The 7-day time stays cleared until the user checks the box.
        if (wowBenefitInfo.footerFlexBox != null || wowBenefitInfo.sduiFooterFlexBox != null) {
            // set 1day opt out flag start time
            CartSharedPref.setEasyOptOut1DayStartTime(deviceUser?.memberSrl, System.currentTimeMillis())
            // reset 7days opt out flag start time
            CartSharedPref.setEasyOptOut7DayStartTime(deviceUser?.memberSrl, -1L)
        }
    }

    override fun setOnDialogClickListener(listener: (() -> Unit)?) {
        onDialogClickListener = listener
    }

    /**
     * Uses the FIXED bottom-sheet style unless another is given.
     */
    class Builder(
        context: Context,
        style: BottomSheetStyle = BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, style) {

        private val context: Context = context
        private var onDialogListener: (() -> Unit)? = null
        private var wowBenefitInfo: CartWowBenefitVO? = null

        fun setWowBenefitInfo(wowBenefitInfo: CartWowBenefitVO) =
            apply { this.wowBenefitInfo = wowBenefitInfo }

        fun setOnDialogListener(listener: () -> Unit) =
            apply { onDialogListener = listener }

        override fun build(): CartWowBenefitDialogV2 {
            // setData runs only if setWowBenefitInfo was called; otherwise the dialog holds no
            // data and initView binds nothing.
            val cutomDialog = CartWowBenefitDialogV2(context = context).apply {
                wowBenefitInfo?.let { wowBenefitInfo ->
                    setData(wowBenefitInfo = wowBenefitInfo)
                }
            }

            // The click handler invokes onDialogListener and returns true only for buttons without
            // an action. For example, a button with an action gets false here, and it is left to
            // other handling.
            applyButtonsToBuilder(
                context = context,
                bottomSheet = wowBenefitInfo?.bottomSheet,
                clickHandler = { _, _, action ->
                    // Only clicks without an action are handled here
                    if (action == null) {
                        onDialogListener?.invoke()
                        true
                    } else {
                        false
                    }
                }
            )

            // The dialog is applied after the buttons are configured, so it receives that setup.
            applyToDialog(cutomDialog)
            return cutomDialog
        }
    }

    companion object
}
