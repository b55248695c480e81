/*
 * Shows a bottom-sheet dialog for a benefit offer: a gradient or image background, an optional
 * confetti Lottie layer, a list of radio-selectable benefits, a cash flexbox and an optional
 * footer checkbox whose state is stored through a use case. Builder creates the dialog with a
 * preset chosen from the response's sheet type, hands it the data through setData and wires the
 * negative button; initView then binds the footer, the close button and the content from
 * benefitInfo. Selecting a benefit rewrites the positive button's text, action and logging from
 * that benefit and moves the selected flag in both the data and the views. Tooltips anchored on
 * the positive button follow the sheet state, and dismiss stores the exposure strategy picked by
 * the checkbox and restores the benefits' selected flags.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.airbnb.lottie.LottieAnimationView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.cart.databinding.CartDialogBenefitContainerV3Binding
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.applyButtonsToBuilder
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexLayout
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.openplatform.adapter.toCharSequence
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors

/**
 * Takes its title layout and click-area switches from preset; all content comes from benefitInfo,
 * so setData has to run before initView, or the render steps return early and the footer views are
 * hidden.
 */
class CartWowBenefitDialogV3(
    context: Context,
    private val preset: BottomSheetPreset,
) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog), ICartWowBenefitDialog {

    // Data
    private var benefitInfo: CartWowBenefitVO? = null
    /**
     * Index of the last benefit flagged selected when the list was rendered; selectBenefit never
     * moves it, so syncSelectionState on dismiss puts the flags back to this rendered choice.
     */
    private var selectedIndex: Int? = null

    // View
    private val closeButton: ImageView by lazy { createCloseButton(context) }
    /**
     * Resolved lazily from the Hilt application entry point; supplies the memberSrl sent with
     * every exposure-time save.
     */
    private val deviceUser: DeviceUser by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).deviceUser
    }
    /**
     * Shared tooltip controller; the sheet-state listener in init shows tooltips on expand and
     * hides the last one while dragging.
     */
    private val tooltipManager: TooltipManager by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).tooltipManager
    }

    /**
     * Id of the tooltip most recently shown; showTooltip compares against it to decide whether to
     * rebuild, and clearTooltips resets it to null so the next call always rebuilds.
     */
    private var lastTooltipId: String? = null
    /**
     * Set only once a background Lottie view is created after the sheet is measured; the animator
     * listener uses it to show the view on start and hide it on end.
     */
    private var backgroundAnimation: LottieAnimationView? = null
    /**
     * Looked up from the footer container in bindFooter; its checked state picks the exposure
     * strategy on dismiss and fills the toggled flag in click logs. While it is null, dismiss uses
     * the unchecked strategy.
     */
    private var footerCheckBox: RdsCheckBoxV2? = null
    /**
     * Footer container that hosts either the server-driven layout or the plain flexbox, as chosen
     * in updateFooter.
     */
    private var footerFlexbox: FlexboxLayout? = null

    // UseCase
    private val saveExposeTimeUseCase: SaveWowCardIssuanceExposeTimeUseCase by lazy {
        // Lazy like the other entry-point lookups, so the use case is only fetched when setData,
        // dismiss or the checkbox listener first needs it.
        EntryPointAccessors.fromApplication(
            context,
            CartModuleEntryPoint::class.java
        ).saveWowCardIssuanceExposeTimeUseCase
    }

    // Logger
    private val cartLoggerHelper: CartLoggerHelper by lazy {
        // Adds the cart id to logging objects before they are sent or prepared.
        EntryPointAccessors.fromApplication(
            context,
            CartModuleEntryPoint::class.java
        ).cartLoggerHelper
    }

    // Lottie animation assets
    private val animationAssets = mapOf(
        "backgroundConfetti" to "lottie_animation/confetti_animation.json"
    )

    // region Event Interfaces
    private var onDialogClickListener: (() -> Unit)? = null
    /**
     * Invoked when the close button is tapped and when a footer button without an action is
     * clicked.
     */
    override fun setOnDialogClickListener(listener: (() -> Unit)?) {
        onDialogClickListener = listener
    }

    private var onInfoClickListener: ((CartWowBenefitVO.BenefitInfo) -> Unit)? = null
    override fun setOnInfoClickListener(listener: ((CartWowBenefitVO.BenefitInfo) -> Unit)?) {
        onInfoClickListener = listener
    }

    override fun getOnInfoClickListener(): ((CartWowBenefitVO.BenefitInfo) -> Unit)? = onInfoClickListener
    // endregion

    // region View Binding
    private val binding = CartDialogBenefitContainerV3Binding.inflate(LayoutInflater.from(context))

    // endregion

    init {
        // 전체 레이아웃을 binding.root로 교체
        setContentView(binding.root)

        // 타이틀 Top/Bottom Margin 초기화
        getTitleText()?.let { title ->
            title.disableFontPadding()
            // Both presets set Int.MAX_VALUE, so the title is never cut off by a line count.
            title.maxLines = preset.titleMaxLines
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Vertical margins are zeroed and horizontal ones set to 18dp, matching the 18dp
                // end margin given to the close button in configureCloseButton.
                topMargin = 0
                bottomMargin = 0
                marginStart = context.dpToPxRounded(18)
                marginEnd = context.dpToPxRounded(18)

                // Only the exact string "center" centers the title; any other value, including the
                // default "start", leaves its gravity as laid out.
                if (preset.titleHorizontalAlign == "center") {
                    title.gravity = Gravity.CENTER
                }
                // Reassigning the params makes the view request a new layout with the changed
                // margins.
                title.layoutParams = this
            }
        }

        // Expanding shows the tooltip manager's tooltips and dragging hides the one recorded in
        // lastTooltipId; every other state leaves tooltips as they are.
        addOnStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener {
            override fun onStateChanged(newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        tooltipManager.show()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        tooltipManager.hideTooltip(lastTooltipId)
                    }
                }
            }
        })
    }

    /**
     * Parent dismissal runs first; the exposure save and the selection reset follow.
     */
    override fun dismiss() {
        super.dismiss()

        // Saves only when a footer layout exists, the same condition under which setData stored
        // the unchecked strategy; a checked box sends the checked strategy instead, and
        // isDialogType is true here, unlike in setData.
        if (benefitInfo?.sduiFooterFlexBox != null || benefitInfo?.footerFlexBox != null) {
            // onErrorComplete turns a failed save into completion, and AutoDispose ties the
            // subscription to the root view's lifecycle owner so it is disposed with that owner.
            saveExposeTimeUseCase.invoke(
                SaveWowCardIssuanceExposeTimeUseCase.Param(
                    memberSrl = deviceUser.memberSrl,
                    exposureStrategy = if (footerCheckBox?.isChecked == true) {
                        benefitInfo?.checkedExposureStrategy
                    } else {
                        benefitInfo?.uncheckedExposureStrategy
                    },
                    isDialogType = true,
                )
            ).onErrorComplete()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(binding.root.getOrCreateLifecycleOwner())))
                .subscribe()
        }

        // Puts the selected flags back to the rendered choice, so benefitInfo is left as rendered
        // rather than as changed by taps.
        syncSelectionState()
    }

    /**
     * Order matters: bindFooter looks up footerCheckBox and footerFlexbox, which updateFooter
     * inside renderContent then binds and shows or hides.
     */
    override fun initView() {
        bindFooter()
        configureCloseButton()
        renderContent()
    }

    /**
     * Builder.build calls this before the buttons are wired; clearing tooltips also resets
     * lastTooltipId so a tooltip for the new data is built fresh.
     */
    override fun setData(wowBenefitInfo: CartWowBenefitVO) {
        benefitInfo = wowBenefitInfo
        clearTooltips()

        // With a footer present, the unchecked strategy is saved as soon as data arrives; the
        // checkbox listener and dismiss save again later from the box's state.
        if (wowBenefitInfo.sduiFooterFlexBox != null || wowBenefitInfo.footerFlexBox != null) {
            saveExposeTimeUseCase.invoke(
                SaveWowCardIssuanceExposeTimeUseCase.Param(
                    memberSrl = deviceUser.memberSrl,
                    exposureStrategy = benefitInfo?.uncheckedExposureStrategy,
                )
            ).onErrorComplete()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(binding.root.getOrCreateLifecycleOwner())))
                .subscribe()
        }
    }

    /**
     * Reports the close through onDialogClickListener and logs it; it does not call dismiss
     * itself.
     */
    private val closeButtonEvent: View.OnClickListener = View.OnClickListener {
        onDialogClickListener?.invoke()
        logCloseEvent()
    }

    private fun createCloseButton(context: Context): ImageView {
        return ImageView(context)
    }
    /**
     * Hides the base class's bar icon and places this close button as the first child of
     * containerCl; removing it first keeps a repeated call from failing because the view already
     * has a parent.
     */
    private fun configureCloseButton() {
        setShowBarIconFromBase(false)
        (findViewById<View?>(R.id.containerCl) as? ViewGroup)?.apply {
            removeView(closeButton)
            addView(closeButton, 0)
        }
        // Size and margins apply only when containerCl produced LinearLayout params; under any
        // other parent type the button keeps its default params.
        closeButton.apply {
            setImageResource(R.drawable.rds_ic_close_outline)
            (layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.gravity = Gravity.END
                params.width = context.dpToPxRounded(20)
                params.height = context.dpToPxRounded(20)
                params.marginEnd = context.dpToPxRounded(18)
                params.topMargin = context.dpToPxRounded(17)
                params.bottomMargin = context.dpToPxRounded(17)
                layoutParams = params
            }
        }
        // Routed through ClickHookDispatcher like the other clicks in this class.
        ClickHookDispatcher.setOnClickListener(closeButton, closeButtonEvent)
    }

    private fun bindFooter() {
        // Both lookups go through the footer container; if it lacks these ids, the fields stay
        // null and updateFooter has nothing to show or hide.
        footerCheckBox = getFooterContainer()?.findViewById(R.id.footer_checkbox)
        footerFlexbox = getFooterContainer()?.findViewById(R.id.footer_flexbox)

        // Binds the response's positive button; its click prepares the logging, dismisses and
        // returns false, and the same listener is reused for the whole-layout click below.
        benefitInfo?.bottomSheet?.positiveButton?.also { button ->
            getPositiveButton()?.let { _positiveButton ->
                val clickListener = com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                    logClick(button.logging)
                    // Dismissing here also triggers the exposure save and the selection reset in
                    // dismiss.
                    dismiss()
                    false
                }
                _positiveButton.bindContainerButton(
                    data = ContainerButtonVO(
                        text = button.text,
                        textExpression = button.textExpression,
                        action = button.action,
                        logging = button.logging,
                    ),
                    clickListener = clickListener,
                )

                // 버튼에 대한 Tooltip
                benefitInfo?.positiveButtonTooltip?.let { tooltipNudgeDataVO ->
                    showTooltip(tooltipNudgeDataVO)
                }

                // Positive 버튼을 전체 클릭 이벤트로 설정한다.
                if (preset.useButtonClickAreaAsTotalLayout) {
                    // With the image preset the whole root view acts as the positive button,
                    // sharing its action, logging and click listener.
                    binding.root.bindClickAction(
                        action = button.action,
                        logging = button.logging,
                        onClick = clickListener,
                        onActionHooker = RdsExtensionServiceProvider.getActionHooker()
                    )
                }
            }
        }

    }

    /**
     * Background layers go first, then benefits, image, animation and footer; the exposure log is
     * sent once per call, after the cash flexbox is bound.
     */
    private fun renderContent() {
        applyGradientBackground(benefitInfo?.gradientBackground)
        renderBenefits(benefitInfo)
        applyBackgroundImage(benefitInfo?.backgroundImage)
        showJsonAnimations(benefitInfo?.jsonAnimations, benefitInfo?.gradientBackground)
        updateFooter(benefitInfo?.footerFlexBox, benefitInfo?.sduiFooterFlexBox)

        binding.cashFlexbox.bindFlexLayout(data = benefitInfo?.cashFlexbox)

        // The cart id is added to the logging before sendExposureLogs reads it.
        with(cartLoggerHelper) {
            addCartId(benefitInfo?.logging)
        }
        ComponentLogFacade.sendExposureLogs(log = benefitInfo?.logging)
    }

    private fun applyBackgroundImage(imageVO: ImageVO?) {
        if (imageVO == null) {
            return
        }

        CartUtil.bindImage(binding.backgroundImage, imageVO)

        // Margins are only touched when imageMargin exists; each missing side then becomes 0, so a
        // margin with only top = 8 gives 8dp on top and zero on the other sides, replacing margins
        // from the layout.
        if (imageVO.imageMargin != null) {
            (binding.backgroundImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = imageVO.imageMargin?.left?.let { Dp.toPixels(it, context) } ?: 0
                topMargin = imageVO.imageMargin?.top?.let { Dp.toPixels(it, context) } ?: 0
                rightMargin = imageVO.imageMargin?.right?.let { Dp.toPixels(it, context) } ?: 0
                bottomMargin = imageVO.imageMargin?.bottom?.let { Dp.toPixels(it, context) } ?: 0

                binding.backgroundImage.layoutParams = this
            }
        }
    }

    /**
     * Paints the gradient on containerCl and clears the footer container's color so it draws no
     * background of its own.
     */
    private fun applyGradientBackground(gradientBackground: LinearGradientBackgroundVO?) {
        if (gradientBackground == null) {
            return
        }
        findViewById<View?>(R.id.containerCl)?.applyGradientStyle(data = gradientBackground)
        getFooterContainer()?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Builds one row per non-null benefit in benefitGroup, replacing earlier rows. Each row is a
     * vertical container holding a horizontal line with the radio button and optional flex title;
     * selectBenefit relies on that nesting to reach a radio button by row index. Row positions
     * match list indices only while no entry is null, because a null entry adds no view.
     */
    private fun renderBenefits(benefitInfo: CartWowBenefitVO?) {
        val _benefits = benefitInfo?.benefits ?: return

        benefitInfo?.also { _benefitInfo ->
            binding.benefitGroup.setVisible()
            binding.benefitGroup.removeAllViews()

            // If several benefits are flagged selected, selectedIndex and the footer button both
            // come from the last one; flags [true, false, true] leave selectedIndex 2 and bind the
            // third benefit's footer button.
            _benefits.forEachIndexed { index, benefit ->
                benefit ?: return@forEachIndexed

                if (benefit.selected == true) {
                    selectedIndex = index
                }

                val radioContainer = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { params ->
                        if (index > 0) {
                            // Rows after the first get a 10dp gap above; the first sits flush.
                            params.topMargin = 10.dpToPixels(context)
                        }
                    }
                    // The row background comes from a drawable; the row's selected state is set by
                    // bindRadioButton and later by selectBenefit.
                    WidgetUtil.applyBackground(
                        this,
                        ContextCompat.getDrawable(context, R.drawable.background_cart_benefit_radio_item)
                    )
                }

                LinearLayout(radioContainer.context).apply {
                    orientation = LinearLayout.HORIZONTAL

                    // Inside this apply, this is the radio button, so the click passes the row's
                    // own button to selectBenefit.
                    val radioButton = RdsRadioButtonV2(radioContainer.context).apply {
                        bindRadioButton(
                            data = benefit,
                            parent = radioContainer,
                            clickListener = {
                                selectBenefit(
                                    benefits = _benefitInfo.benefits,
                                    index = index,
                                    radioButton = this,
                                    item = benefit
                                )
                                ComponentLogFacade.sendClickLogs(log = benefit.logging)
                            }
                        )
                    }
                    addView(radioButton)

                    // Tapping the flex title selects the row just as its radio button does, and
                    // sends the same click log.
                    benefit.flexBoxTitle?.let { flexBoxTitle ->
                        FlexboxLayout(radioContainer.context).apply {
                            bindFlexLayout(
                                data = flexBoxTitle,
                                clickListener = { _, _ ->
                                    selectBenefit(
                                        benefits = _benefitInfo.benefits,
                                        index = index,
                                        radioButton = radioButton,
                                        item = benefit
                                    )
                                    ComponentLogFacade.sendClickLogs(log = benefit.logging)
                                }
                            )
                        }.also { addView(it) }
                    }
                }.also { radioContainer.addView(it) }

                binding.benefitGroup.addView(radioContainer)

                // Done at render time so the positive button starts with the preselected benefit's
                // footer button.
                if (benefit.selected == true) {
                    updateFooterButton(benefit.footerButton, benefit.footerButtonTooltip)
                }
            }
        }
    }

    /**
     * Moves the selection to item at index. Nothing changes when no benefit is currently flagged
     * selected or when the tapped row already is. Otherwise the positive button data in
     * benefitInfo is overwritten from the item's footer button, the visible button is rebound, and
     * the selected flag and row views move from the old index to the new one.
     */
    private fun selectBenefit(
        benefits: List<HandlebarBenefitItem?>,
        index: Int,
        radioButton: RdsRadioButtonV2,
        item: HandlebarBenefitItem?,
    ) {
        // 현재 선택된 아이템 확인
        val currentSelectedItem = benefits.findLast { it?.selected == true } ?: return

        // 현재 선택된 아이템과 다르다면 그때만 처리 실행
        val currentSelectedIndex = benefits.indexOf(currentSelectedItem)
        // Tapping the selected row again leaves button, flags and views untouched; the caller
        // still sends its click log.
        if (index == currentSelectedIndex) {
            return
        }

        // Footer Button 정보 업데이트
        benefitInfo?.bottomSheet?.positiveButton?.apply {
            // Copying into bottomSheet.positiveButton keeps that data in step with the button
            // shown; a null footerButton sets all four fields to null.
            textExpression = item?.footerButton?.textExpression
        }
        benefitInfo?.bottomSheet?.positiveButton?.apply {
            text = item?.footerButton?.text
        }
        benefitInfo?.bottomSheet?.positiveButton?.apply {
            action = item?.footerButton?.action
        }
        benefitInfo?.bottomSheet?.positiveButton?.apply {
            logging = item?.footerButton?.logging
        }
        // When the item has no footer button this returns early, leaving the visible button as it
        // was.
        updateFooterButton(item?.footerButton, item?.footerButtonTooltip)

        // 현재 선택된 아이템은 선택 상태를 해제하고, 클릭된 아이템을 선택한다.
        radioButton.isChecked = true
        // Data flags and the new radio state change before the view-level isSelected updates
        // below.
        item?.selected = true
        currentSelectedItem.selected = false

        // 선택된 아이템에 대한 상태를 View 레벨에서 조정한다.
        if (index >= 0 && index < binding.benefitGroup.childCount) {
            // The index checks keep these child lookups within the current child count.
            binding.benefitGroup[index].isSelected = true
        }
        // 해제된 아이템에 대한 상태를 View 레벨에서 조정한다.
        if (currentSelectedIndex >= 0 && currentSelectedIndex < binding.benefitGroup.childCount) {
            binding.benefitGroup[currentSelectedIndex].isSelected = false
        }
        // 해제된 아이템의 라디오 버튼 체크를 해제한다.
        (((binding.benefitGroup[currentSelectedIndex] as? LinearLayout)?.get(0) as? LinearLayout)?.get(0) as? RdsRadioButtonV2)?.isChecked = false
    }

    /**
     * Sets the positive label and rebinds its click. Without an action the click reports to
     * onDialogClickListener, logs either the button's logging or the close event, and returns true
     * without dismissing; with an action it prepares logging, dismisses and returns false. A
     * tooltip raises the list's bottom padding from 20dp to 44dp.
     */
    private fun updateFooterButton(
        positiveButton: ContainerButtonVO?,
        tooltipNudageData: TooltipNudgeDataVO?,
    ) {
        positiveButton ?: return
        // text is used when non-null; otherwise textExpression is converted to a CharSequence with
        // the context.
        setPositiveText(positiveButton.text ?: positiveButton.textExpression.toCharSequence(context))
        getPositiveButton()?.bindContainerButton(
            data = positiveButton,
            clickListener = { _, action ->
                if (action == null) {
                    onDialogClickListener?.invoke()
                    // 로깅 처리
                    if (positiveButton.logging != null) {
                        // logClick adds the cart id and the toggled flag, then sendClickLogging
                        // sends the prepared logging.
                        logClick(logging = positiveButton.logging)
                        ComponentLogFacade.sendClickLogging(positiveButton.logging)
                    } else {
                        logCloseEvent()
                    }
                    return@bindContainerButton true
                } else {
                    logClick(logging = positiveButton.logging)
                    dismiss()
                    return@bindContainerButton false
                }
            },
        )
        if (tooltipNudageData != null) {
            showTooltip(tooltipNudageData)
            binding.benefitGroup.setBottomPadding(44)
        } else {
            // Without a tooltip every tooltip is hidden and lastTooltipId reset.
            clearTooltips()
            binding.benefitGroup.setBottomPadding(20)
        }
    }

    /**
     * Keeps left, top and right padding and converts the dp value to rounded pixels for the bottom
     * only.
     */
    private fun View.setBottomPadding(dp: Int) {
        this.setPadding(paddingLeft, paddingTop, paddingRight, context.dpToPxRounded(dp))
    }

    /**
     * Hides both footer views when neither layout is given. Otherwise the server-driven layout is
     * preferred over the plain flexbox, a tap on the footer flips the checkbox, and the checkbox
     * listener saves the checked or unchecked exposure strategy on every change.
     */
    private fun updateFooter(
        footerFlexBox: FlexBoxVO?,
        sduiFooterFlexBox: UDynamicLayoutVO?,
    ) {
        if (footerFlexBox == null && sduiFooterFlexBox == null) {
            footerCheckBox?.setGone()
            footerFlexbox?.setGone()
        } else {
            if (sduiFooterFlexBox != null) {
                // The server-driven footer gets a plain click listener on the whole flexbox that
                // inverts the checkbox.
                val toggleCheck = View.OnClickListener {
                    footerCheckBox?.also { checkBox -> checkBox.isChecked = !checkBox.isChecked }
                }
                // The dependencies provider pulls the shared Gson from the common UI entry point
                // and uses the unified protocol.
                footerFlexbox?.bindFlexLayoutSized(
                    dynamicLayoutListVO = sduiFooterFlexBox,
                    dependenciesProvider = DependenciesProviderImpl(
                        gson = EntryPointAccessors
                            .fromApplication(context, CommonUiModuleEntryPoint::class.java)
                            .commonGsonProvider,
                        protocol = Protocol.UNIFIED_PROTOCOL
                    ),
                    width = -1,
                    isFooter = true,
                )
                footerFlexbox?.let { ClickHookDispatcher.setOnClickListener(it, toggleCheck) }
            } else {
                // The plain flexbox toggles the checkbox through its own click listener, which
                // returns true.
                footerFlexbox?.bindFlexLayout(
                    data = footerFlexBox,
                    clickListener = { _, _ ->
                        footerCheckBox?.also { it.isChecked = !it.isChecked }
                        true
                    },
                    isClickableContainer = true,
                )
            }

            // Assigning replaces any previous listener, so rerunning updateFooter leaves only one.
            // Each change saves the matching strategy with isDialogType true; dismiss later saves
            // once more from the final state.
            footerCheckBox?.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: RdsCompoundButton?,
                    isChecked: Boolean,
                ) {
                    if (isChecked) {
                        saveExposeTimeUseCase.invoke(
                            SaveWowCardIssuanceExposeTimeUseCase.Param(
                                memberSrl = deviceUser.memberSrl,
                                exposureStrategy = benefitInfo?.checkedExposureStrategy,
                                isDialogType = true,
                            )
                        ).onErrorComplete()
                            .to(
                                AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(
                                        binding.root.getOrCreateLifecycleOwner()
                                    )
                                )
                            )
                            .subscribe()
                    } else {
                        saveExposeTimeUseCase.invoke(
                            SaveWowCardIssuanceExposeTimeUseCase.Param(
                                memberSrl = deviceUser.memberSrl,
                                exposureStrategy = benefitInfo?.uncheckedExposureStrategy,
                                isDialogType = true,
                            )
                        ).onErrorComplete()
                            .to(
                                AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(
                                        binding.root.getOrCreateLifecycleOwner()
                                    )
                                )
                            )
                            .subscribe()
                    }
                }

            }

            // Both footer views are shown only after their content and listeners are set.
            footerCheckBox?.setVisible()
            footerFlexbox?.setVisible()
        }
    }

    // region Tooltip
    private fun showTooltip(tooltipNudgeData: TooltipNudgeDataVO) {
        // Tooltips are anchored to the positive button; without one nothing is shown and
        // lastTooltipId stays unchanged.
        val target = getPositiveButton() ?: return
        // A new id hides every open tooltip and builds a fresh one; the same id only shows the
        // existing one again.
        if (lastTooltipId != tooltipNudgeData.id) {
            tooltipManager.hideAllTooltips()
            tooltipManager.createTooltipDefaults(
                context = context,
                data = tooltipNudgeData,
                targetView = target,
            )

            // A tooltip with no content action is made untouchable; every tooltip built here
            // ignores outside touches.
            if (tooltipNudgeData.content?.action == null) {
                tooltipManager.setTooltipTouchable(tooltipNudgeData.id, false)
            }
            tooltipManager.setIsOutsideTouchable(tooltipNudgeData.id, false)
            tooltipManager.show()
        } else {
            tooltipManager.show()
        }
        lastTooltipId = tooltipNudgeData.id
    }

    /**
     * Called from setData and when a footer button comes without a tooltip.
     */
    private fun clearTooltips() {
        lastTooltipId = null
        tooltipManager.hideAllTooltips()
    }
    // endregion

    private fun syncSelectionState() {
        // When no benefit was flagged selected at render, the flags are left as they are.
        selectedIndex ?: return
        benefitInfo?.benefits?.forEachIndexed { index, benefit ->
            benefit ?: return@forEachIndexed
            // Every non-null benefit gets selected = (index == selectedIndex); with selectedIndex
            // 0 after the user tapped row 1, row 0 goes back to true and row 1 to false.
            benefit.selected = (selectedIndex?.let { it == index } ?: false)
        }
    }

    /**
     * Only keys that also appear in animationAssets are played and their values are ignored; with
     * keys backgroundConfetti and any other, only the confetti asset is shown.
     */
    private fun showJsonAnimations(animations: Map<String, *>?, backgroundStyle: LinearGradientBackgroundVO?) {
        if (animations == null) {
            return
        }
        animations.keys
            .toList()
            .filter { animationAssets.containsKey(it) }
            .forEach { animationAssets[it]?.let { v -> showBackgroundLottie(v, backgroundStyle) } }
    }

    private fun showBackgroundLottie(assetPath: String, backgroundStyle: LinearGradientBackgroundVO?) {
        // design_bottom_sheet is the material bottom sheet's container id; without that view no
        // animation is shown.
        val bottomSheet = findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as? ViewGroup ?: return
        // Posted so it runs later on the UI thread; it bails out if the sheet still has no
        // measured height.
        bottomSheet.post {
            if (bottomSheet.measuredHeight <= 0) return@post
            val targetContext = bottomSheet.context
            val sheetHeight = bottomSheet.measuredHeight

            // containerCl loses its color so the layers placed behind it can be seen.
            findViewById<View?>(R.id.containerCl)?.setBackgroundColor(Color.TRANSPARENT)
            // With a gradient, an extra empty layer of sheet height is inserted and the gradient
            // is painted on the sheet itself as well.
            if (backgroundStyle != null) {
                bottomSheet.addView(createBenefitLayer(targetContext, sheetHeight), 0)
                bottomSheet.applyGradientStyle(data = backgroundStyle)
            }

            // Added at index 0, so it is drawn behind every existing child, including the layer
            // added above; its height is fixed to the measured sheet height.
            val backgroundLayer = createBenefitLayer(targetContext, sheetHeight)
            bottomSheet.addView(backgroundLayer, 0)

            val animationView = LottieAnimationView(targetContext).apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            // Kept in the field so the animator listener can toggle this view.
            backgroundAnimation = animationView

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.TOP
            }

            backgroundLayer.addView(animationView, layoutParams)
            backgroundAnimation?.apply {
                setAnimation(assetPath)
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The view is visible while playing and gone once it ends; cancel and
                        // repeat change nothing.
                        backgroundAnimation?.setVisible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        backgroundAnimation?.setGone()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                playAnimation()
            }
        }
    }

    /**
     * Full-width layer of the given pixel height, aligned to the top, used as an empty backdrop
     * behind the sheet content.
     */
    private fun createBenefitLayer(context: Context, height: Int): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                gravity = Gravity.TOP
            }
        }
    }

    /**
     * Sends close logging only when benefitInfo and closeLogging exist. With a footer present, the
     * first click schema's mandatory map gets the checkbox state under the toggled key (null if
     * the checkbox view is missing); then the cart id is added and the click log sent.
     */
    private fun logCloseEvent() {
        benefitInfo?.also { info ->
            info.closeLogging?.also { closeLogging ->
                if (benefitInfo?.sduiFooterFlexBox != null || benefitInfo?.footerFlexBox != null) {
                    closeLogging.clickSchemas?.getOrNull(0)?.mandatory?.also { it["isDoNotViewFor7DaysToggled"] = footerCheckBox?.isChecked }
                }

                with(cartLoggerHelper) {
                    addCartId(closeLogging)
                }
                ComponentLogFacade.sendClickLogs(closeLogging)
            }
        }
    }

    /**
     * Prepares logging without sending it: adds the cart id and, when a footer exists, writes the
     * checkbox state into the first click schema as logCloseEvent does.
     */
    private fun logClick(logging: Any?) {
        cartLoggerHelper.addCartId(logging)
        if (benefitInfo?.sduiFooterFlexBox != null || benefitInfo?.footerFlexBox != null) {
            ComponentLogFacade.asLoggingVO(logging)
                ?.clickSchemas?.getOrNull(0)?.mandatory?.also { it["isDoNotViewFor7DaysToggled"] = footerCheckBox?.isChecked }
        }
    }

    /**
     * Styles a benefit row's radio button: 12, 14 and 12 dp margins, small style, enabled and
     * clickable. Its checked state and the row's selected state both start from the item's
     * selected flag, false when null.
     */
    private fun RdsRadioButtonV2.bindRadioButton(
        data: HandlebarBenefitItem?,
        parent: ViewGroup,
        clickListener: View.OnClickListener?,
    ) {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = 12.dpToPixels(this@bindRadioButton.context)
            topMargin = 14.dpToPixels(this@bindRadioButton.context)
            bottomMargin = 12.dpToPixels(this@bindRadioButton.context)
        }
        gravity = 18

        setStyle(RdsRadioButtonV2.Style.SMALL)
        isEnabled = true
        isClickable = true
        isChecked = data?.selected ?: false
        parent.isSelected = data?.selected ?: false
        // The dispatcher receives a wrapper, so a null clickListener yields a click that does
        // nothing.
        ClickHookDispatcher.setOnClickListener(this) { clickListener?.onClick(it) }
    }

    /**
     * Builds the dialog from a sheet type and optional benefit data, with FIXED as the default
     * style.
     */
    class Builder(
        private val context: Context,
        private val bottomSheetType: CartWowBenefitVO.CartWowBenefitBottomSheetType,
        style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED,
    ) : BaseBottomSheetDialog.Builder(context, style) {

        private var dialogListener: (() -> Unit)? = null
        private var benefitInfo: CartWowBenefitVO? = null

        /**
         * Called when the negative button is clicked without an action.
         */
        fun withDialogListener(onDialogListener: () -> Unit): Builder {
            this.dialogListener = onDialogListener
            return this
        }

        fun withBenefitInfo(wowBenefitInfo: CartWowBenefitVO): Builder {
            this.benefitInfo = wowBenefitInfo
            return this
        }

        /**
         * Creates the dialog with the matching preset, passes benefit data and sets the custom
         * footer layout only when data was given, then wires the buttons and applies the builder
         * to the dialog.
         */
        override fun build(): CartWowBenefitDialogV3 {
            val dialog = CartWowBenefitDialogV3(
                context,
                findPreset(bottomSheetType)
            )
            benefitInfo?.also {
                dialog.setData(wowBenefitInfo = it)
                setCustomFooterView(R.layout.wow_benefit_dialog_custom_footer_layout_v3)
            }

            // Negative button: without an action it reports to dialogListener and returns true;
            // with an action it returns false.
            applyButtonsToBuilder(
                context = context,
                bottomSheetResponse = benefitInfo?.bottomSheet,
                onNegativeButtonClicked = listener@{ _, _, action ->
                    if (action == null) {
                        dialogListener?.invoke()
                        return@listener true
                    } else {
                        return@listener false
                    }
                }
            )
            applyToDialog(dialog = dialog)
            return dialog
        }

        /**
         * A sheet type whose name equals a preset's responseName picks that preset; any other name
         * falls back to the image preset.
         */
        private fun findPreset(bottomSheetType: CartWowBenefitVO.CartWowBenefitBottomSheetType) : BottomSheetPreset {
            return BottomSheetPreset.entries
                .firstOrNull { it.responseName == bottomSheetType.name } ?: BottomSheetPreset.PROMOTION_COUPANG_CASH_IMAGE
        }
    }

    /**
     * Per-type layout switches: a title line cap, title alignment, and whether the whole root acts
     * as the positive button.
     */
    enum class BottomSheetPreset(
        val responseName: String,
        val titleMaxLines: Int = Int.MAX_VALUE,
        val titleHorizontalAlign: String = "start",
        val useButtonClickAreaAsTotalLayout: Boolean = false,
    ) {
        /**
         * Centered title, and the whole sheet responds to taps with the positive button's action.
         */
        PROMOTION_COUPANG_CASH_IMAGE(
            responseName = "promotionCoupangCashImage",
            titleMaxLines = Int.MAX_VALUE,
            titleHorizontalAlign = "center",
            useButtonClickAreaAsTotalLayout = true,
        ),
        /**
         * Start-aligned title; only the buttons, rows and footer respond to taps.
         */
        PROMOTION_COUPANG_CASH_RADIO(
            responseName = "promotionCoupangCashRadio",
            titleMaxLines = Int.MAX_VALUE,
            titleHorizontalAlign = "start",
            useButtonClickAreaAsTotalLayout = false,
        ),
    }

    companion object
}
