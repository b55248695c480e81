/*
 * Shows a bottom sheet where the user picks one benefit from a list, with an optional footer
 * checkbox for opting out of seeing it again. The Builder creates the dialog, passes the data to
 * setData, configures the base bottom sheet from the VO's bottomSheet and applies it. When the
 * view is set up, initView sets up the custom footer first, then renders each benefit row, binds
 * the footer and sends exposure logs. A tap on a row changes the items' selected flags and rebinds
 * the positive button from that item's footerButton. On dismiss, the selection saved at render
 * time is restored, the checkbox state is added to the click log, and click logs are sent.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.render
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.renderFlexBox
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.cart.databinding.CartDialogBenefitContainerBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.toColor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener as RdsOnClickListener
import com.telvilia.mobile.rds.extension.bindBottomSheet
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindMessageBoxWithDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.domain.cart.R
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class CartWowBenefitDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog), ICartWowBenefitDialog {

    /**
     * Inflated and set as the content view during construction, so the benefit list views exist
     * before the init block and before any setData call.
     */
    private val binding = CartDialogBenefitContainerBinding.inflate(LayoutInflater.from(context)).also {
        setContentView(it.root)
    }
    /**
     * Null until setData runs; while it is null, initView still sets up the footer views but
     * renders no benefits and sends no exposure logs.
     */
    private var benefitInfo: CartWowBenefitVO? = null
    /**
     * Called for footer-button and flexbox clicks that carry no action, and for the SDUI root-view
     * click action.
     */
    private var onDialogClickListener: ((() -> Unit))? = null
    /**
     * Supplies memberSrl, the per-member key for the opt-out timestamps in CartSharedPref.
     */
    private var deviceUser: DeviceUser? = null
    /**
     * Looked up from the custom footer layout in initFooterViews, so it stays null until initView
     * runs.
     */
    private var footerCheckbox: RdsCheckBoxV2? = null
    private var footerFlexbox: FlexboxLayout? = null

    private var footerButtonContainer: View? = null
    private var footerCheckboxContainer: View? = null
    /**
     * Start indent applied to each benefit's message box.
     */
    private val messageBoxLeftMargin = 40.dpToPixels(context)
    /**
     * Index of the last benefit whose selected flag was true during the most recent
     * renderBenefits. selectBenefit never updates it, so it keeps the selection as it was at
     * render time. It stays null when no item was selected.
     */
    private var selectedIndex: Int? = null
    private val smallMargin = 8.dpToPixels(context)
    private val mediumMargin = 12.dpToPixels(context)

    init {
        skipCollapsed = true
        setFullScreen(false)
        setShowBarIcon(true)
        setShowTitle(false)
        setShowDivider(false)
        // The device user comes from the application-level Hilt entry point, because this dialog
        // is built from a plain Context and not injected.
        deviceUser = EntryPointAccessors.fromApplication(this.context, CommonModuleEntryPoint::class.java).deviceUser
    }

    /**
     * Runs the base dismiss first, then adjusts logging and selection state, so this work happens
     * even though the sheet is already closing.
     */
    override fun dismiss() {
        super.dismiss()
        // With a footer present, the first click schema's mandatory map gets the checkbox state
        // under isCheckedDoNotShow. The value is null when the checkbox view was not found. Both
        // branches then restore the render-time selection.
        if (benefitInfo?.sduiFooterFlexBox != null || benefitInfo?.footerFlexBox != null){
            val checked = footerCheckbox?.isChecked
            val clickSchema = benefitInfo?.logging?.clickSchemas?.getOrNull(0)
            if (clickSchema != null) {
                clickSchema.mandatory?.put("isCheckedDoNotShow",checked)
            }
            saveSelectedBenefit()
        }else{
            saveSelectedBenefit()
        }
        // Sent on every dismiss, with or without a footer, using the dialog-level logging VO.
        ComponentLogFacade.sendClickLogs(benefitInfo?.logging)
    }
    override fun initView() {
        // Must run before bindFooter, because it sets footerCheckbox and footerFlexbox. Without
        // it, bindFooter would see null views and do nothing.
        initFooterViews()
        benefitInfo?.apply {
            // A null or empty subtitle hides the view, so no gap is left for it.
            if (subTitle.isNullOrEmpty().not()) {
                binding.subTitle.setVisible()
                binding.subTitle.text = SpannedUtil.buildSpannableList(context, subTitle)
            } else {
                binding.subTitle.setGone()
            }
            renderBenefits(this)
            bindFooter(footerFlexBox, sduiFooterFlexBox)
            // Footer spacing depends on keepFooterButton. When it is false, the button container
            // is hidden and the checkbox container gets a 4dp top margin. When it is true, the
            // button container gets 16dp, replacing the 6dp set in initFooterViews. The params are
            // assigned back so the new margin takes effect.
            if (footerFlexBox != null || sduiFooterFlexBox != null) {
                if (!keepFooterButton) {
                    footerButtonContainer?.setGone()
                    footerCheckboxContainer?.let { view ->
                        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.topMargin = Dp.toPx(4, context)
                            view.layoutParams = params
                        }
                    }
                } else {
                    footerButtonContainer?.let { view ->
                        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.topMargin = Dp.toPx(16, context)
                            view.layoutParams = params
                        }
                    }
                }
            }
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    /**
     * Receives wowDiscountBottomSheet. Each of the three info-click paths calls it only when that
     * sheet is non-null, but still sends the info click log either way.
     */
    override var onInfoClickListener: ((Any?) -> Unit)? = null

    override fun setData(wowBenefitInfo: CartWowBenefitVO) {
        // Stored here and read later by initView and dismiss, so setData has to be called before
        // the dialog is shown.
        benefitInfo = wowBenefitInfo
        //보여줬다는 사실 저장
        if (wowBenefitInfo.footerFlexBox != null || wowBenefitInfo.sduiFooterFlexBox != null){
            // Showing a footer starts the 1-day window now and clears the 7-day window with -1.
            // The 7-day window is set again only when the footer checkbox gets checked.
            CartSharedPref.setEasyOptOut1DayStartTime(deviceUser?.memberSrl, System.currentTimeMillis())
            CartSharedPref.setEasyOptOut7DayStartTime(deviceUser?.memberSrl, -1L)
        }
    }

    /**
     * Passing null removes the listener; every caller uses a safe call, so clicks then do nothing
     * beyond their logging.
     */
    override fun setOnDialogClickListener(listener: (() -> Unit)?) {
        onDialogClickListener = listener
    }

    private fun selectBenefit(
        benefits: List<HandlebarBenefitItem?>?,
        currentIndex: Int,
        radioButton: RdsRadioButtonV2,
        item: HandlebarBenefitItem?
    ) {
        // The selected flags are the source of truth. If no item is flagged, or the list is null,
        // a tap changes nothing. With several flagged items, the last one counts as current.
        val lastSelected = benefits?.lastOrNull { it?.selected == true } ?: return
        val selectedIndexSafe = benefits.indexOf(lastSelected)
        // Tapping the item that is already selected is ignored. Otherwise, the shared bottomSheet
        // positive button VO is overwritten with the tapped item's footer button fields, and the
        // visible button is rebound to match.
        if (currentIndex != selectedIndexSafe) {
            benefitInfo?.bottomSheet?.positiveButton?.textExpression = item?.footerButton?.textExpression
            benefitInfo?.bottomSheet?.positiveButton?.text = item?.footerButton?.text
            benefitInfo?.bottomSheet?.positiveButton?.action = item?.footerButton?.action
            benefitInfo?.bottomSheet?.positiveButton?.logging = item?.footerButton?.logging
            bindFooterButton(item?.footerButton)
            radioButton.isChecked = true
            // Flags are swapped in the data model first. For example, with benefits [A selected,
            // B], tapping B gives B.selected=true and A.selected=false. dismiss later reverts this
            // through selectedIndex.
            item?.selected = true
            lastSelected.selected = false
            // The view's selected state follows the flags. Children of benefitGroup are added one
            // per benefit in list order, so a benefit's index is also its view index.
            if (currentIndex >= 0 && currentIndex < binding.benefitGroup.childCount) {
                binding.benefitGroup[currentIndex].isSelected = true
            }
            // Next, the old radio button is unchecked through the path container, then its row,
            // then the row's first child. That child is a radio button only when the old item did
            // not hide its radio.
            if (selectedIndexSafe >= 0 && selectedIndexSafe < binding.benefitGroup.childCount) {
                binding.benefitGroup[selectedIndexSafe].isSelected = false
            }
            ((binding.benefitGroup[selectedIndexSafe] as? LinearLayout)?.get(0) as? LinearLayout)?.get(0)
                ?.let { lastContainer ->
                    (lastContainer as? RdsRadioButtonV2)
                }?.isChecked = false
        }
    }

    private fun renderBenefits(wowBenefitInfo: CartWowBenefitVO) {
        // Clears earlier rows so that calling initView again does not duplicate benefits.
        binding.benefitGroup.removeAllViews()
        wowBenefitInfo.benefits?.forEachIndexed { index, benefitItem ->
            val flexBoxExist = benefitItem?.flexBoxTitle != null || benefitItem?.sduiFlexBoxTitle != null
            benefitItem?.apply {
                if (selected == true) {
                    selectedIndex = index
                }
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Cards after the first are spaced 10dp apart. Plain rows have no extra
                    // spacing.
                    if((flexBoxExist) && (index >0)){
                        params.topMargin = 10.dpToPixels(context)
                    }
                    layoutParams = params
                }
                if (flexBoxExist) {
                    WidgetUtil.applyBackground(
                        container,
                        ContextCompat.getDrawable(
                            container.context,
                            R.drawable.background_cart_benefit_radio_item
                        )
                    )
                    // A hidden radio also removes the card background. The group background is
                    // cleared once any card-style row exists.
                    if (benefitItem.hideRadioButton) {
                        container.background = null
                    }
                    binding.benefitGroup.background = null
                }
                (binding.benefitGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    val anotherThing = container.context.dpToPxRounded(if (flexBoxExist) 0 else 10)
                    params.topMargin = anotherThing
                    binding.benefitGroup.layoutParams = params
                }
                val rootContainer = LinearLayout(container.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                // Always created, even when hideRadioButton is true, because the flexbox click
                // handler below needs it to pass to selectBenefit.
                val radioButton = RdsRadioButtonV2(rootContainer.context).apply {
                    val benefitClickListener = View.OnClickListener {
                        // Tapping the radio selects this benefit and sends its click log, even
                        // when it is already selected.
                        selectBenefit(wowBenefitInfo.benefits, index, this, benefitItem)
                        ComponentLogFacade.sendClickLogs(benefitItem.logging)
                    }
                    if (flexBoxExist) {
                        bindSelectedRadioButton(this, benefitItem, container, benefitClickListener)
                    } else {
                        bindRadioButton(this, benefitItem, benefitClickListener)
                    }
                }
                if(benefitItem.hideRadioButton.not()){
                    rootContainer.addView(radioButton)
                }
                // The SDUI title renders with its own action handler. Root-view clicks go to the
                // dialog listener, and info-icon clicks open the discount sheet and log. Any other
                // action type goes to the app-wide action handler service.
                benefitItem.sduiFlexBoxTitle?.let { vo ->
                    rootContainer.addView(
                        LegoContainerView(rootContainer.context).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            render(
                                vo,
                                DependenciesProviderImpl.createWithService(context,
                                    RdsCustomExtensionServiceProvider().apply {
                                        putService(
                                            RDS_SERVICE_ACTION_HANDLE,
                                            object : ActionHandleService {
                                                override fun handleAction(context: Context?, actionVO: ActionVO) {
                                                    when (actionVO.type) {
                                                        "CART_BENEFIT_ROOT_VIEW_CLICKED" -> {
                                                            onDialogClickListener?.invoke()
                                                        }
                                                        "CART_BENEFIT_INFO_ICON_CLICKED" -> {
                                                            wowBenefitInfo.wowDiscountBottomSheet?.let {
                                                                onInfoClickListener?.invoke(wowBenefitInfo.wowDiscountBottomSheet)
                                                            }
                                                            ComponentLogFacade.sendClickLogs(benefitItem.infoLogging)
                                                        }

                                                        else -> {
                                                            (RdsExtensionServiceProvider.get().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(context, actionVO)
                                                        }
                                                    }
                                                }
                                            }
                                        )
                                    }
                                )
                            )
                        }
                    )
                }
                // For the legacy flexbox title, the click behaviour depends on hideRadioButton.
                // With the radio hidden, a click without an action calls the dialog listener and
                // returns true. A click with an action returns false. With the radio shown, any
                // click selects this benefit as if its radio were tapped.
                benefitItem.flexBoxTitle?.let { flexBox ->
                    rootContainer.addView(
                        FlexboxLayout(rootContainer.context).apply {
                            applyDataModel(
                                flexBox = flexBox,
                                onClickListener = if (benefitItem.hideRadioButton) RdsOnClickListener { _, action ->
                                    if (action == null) {
                                        onDialogClickListener?.invoke()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                else RdsOnClickListener { _, _ ->
                                    selectBenefit(wowBenefitInfo.benefits,index,radioButton,benefitItem)
                                    ComponentLogFacade.sendClickLogs(benefitItem.logging)
                                },
                                dataBindingEventHandler = mapOf(
                                    "benefitInfoIconView" to RdsOnClickListener { _, _ ->
                                        wowBenefitInfo.wowDiscountBottomSheet?.let {
                                            onInfoClickListener?.invoke(wowBenefitInfo.wowDiscountBottomSheet)
                                        }
                                        ComponentLogFacade.sendClickLogs(benefitItem.infoLogging)
                                    }
                                )
                            )
                        }
                    )
                }
                // The optional standalone info icon is placed after the title with a 4dp start
                // margin and an 8dp top margin. The icon's tint colour is applied only when given.
                infoIcon?.let { icon ->
                    val infoIconView = ImageView(rootContainer.context).apply {
                        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.apply {
                            marginStart = 4.dpToPixels(context)
                            topMargin = 8.dpToPixels(context)
                        }
                        layoutParams = params
                        ClickHookDispatcher.setOnClickListener(this) {
                            wowBenefitInfo.wowDiscountBottomSheet?.let {
                                onInfoClickListener?.invoke(wowBenefitInfo.wowDiscountBottomSheet)
                            }
                            ComponentLogFacade.sendClickLogs(benefitItem.infoLogging)
                        }
                    }
                    rootContainer.addView(infoIconView)
                    CartUtil.bindImage(infoIconView, icon)
                    icon.tintColor?.let { tintColor ->
                        infoIconView.imageTintList = ColorStateList.valueOf(tintColor.toColor())
                    }
                }
                // The row is added before the message box, so it stays the container's first
                // child. selectBenefit relies on that view path.
                container.addView(rootContainer)

                messageBox?.let { messageBoxVO ->
                    val messageBoxView = MessageBox.create(container.context, MessageBox.Style.TINT_BLUE_SMALL).also {
                        it.bindMessageBoxWithDefaults(messageBoxVO)
                        it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            leftMargin = messageBoxLeftMargin
                        }
                    }
                    container.addView(messageBoxView)
                }
                // Views are added in list order, so benefit index equals child index in
                // benefitGroup.
                binding.benefitGroup.addView(container)
                // The footer button shows the pre-selected item's button. If several items are
                // flagged selected, the last one bound wins.
                if (benefitItem.selected == true) {
                    bindFooterButton(benefitItem.footerButton)
                }
            }
            // hasMessageBox looks at all benefits, not just the current one.
            val nullAbleMessageBufBox = wowBenefitInfo.benefits?.firstOrNull { it?.messageBox != null }
            val hasMessageBox = if (nullAbleMessageBufBox != null) true else false
            // Runs once per benefit, so the last benefit's flexBoxExist decides the padding. Card
            // style uses 0 and 20dp for the last two values. Plain style uses smallMargin, then
            // mediumMargin when any benefit has a message box, otherwise smallMargin.
            WidgetUtil.setViewPadding(binding.benefitGroup, 0, smallMargin, if(flexBoxExist) 0 else smallMargin, if(flexBoxExist) context.dpToPxRounded(20) else if(hasMessageBox) mediumMargin else smallMargin)
        }
    }

    private fun bindFooter(footerFlexBox: FlexBoxVO?, sduiFlexBox: UDynamicLayoutVO?) {
        if (sduiFlexBox != null || footerFlexBox != null) {
            // Shared by both footer variants: each click on the footer text flips the checkbox.
            val toggleCheckbox = {
                footerCheckbox?.let { it.isChecked = !it.isChecked }
            }
            // When both footer models are present, the SDUI one wins and the legacy footerFlexBox
            // is ignored. removeOldViews keeps repeated calls from stacking content.
            if (sduiFlexBox != null) {
                footerFlexbox?.let {
                    val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
                    it.renderFlexBox(
                        sduiFlexBox,
                        DependenciesProviderImpl(commonGsonProvider, protocol = Protocol.UNIFIED_PROTOCOL),
                        -1,
                        removeOldViews = true
                    )
                    ClickHookDispatcher.setOnClickListener(it) {
                        toggleCheckbox()
                    }
                }
            } else  {
                footerFlexbox?.apply {
                    // The legacy footer returns true from its click handler, so every click on it
                    // is consumed after toggling.
                    applyDataModel(flexBox = footerFlexBox, onClickListener = RdsOnClickListener { _, _ ->
                        toggleCheckbox()
                        true
                    }, clickable = true)
                }
            }
            // Checking starts the 7-day opt-out window at the current time. Unchecking resets it
            // to -1, the same value setData writes.
            footerCheckbox?.setMOnCheckedChangeListener(object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: RdsCompoundButton?, checked: Boolean) {
                    if (checked){
                        CartSharedPref.setEasyOptOut7DayStartTime(deviceUser?.memberSrl, System.currentTimeMillis())
                    }else{
                        CartSharedPref.setEasyOptOut7DayStartTime(deviceUser?.memberSrl, -1L)
                    }
                }
            })
            footerCheckbox?.setVisible()
            footerFlexbox?.setVisible()
        } else {
            // With no footer model, both footer views are hidden, and neither the checkbox
            // listener nor a click handler is attached.
            footerCheckbox?.setGone()
            footerFlexbox?.setGone()
        }
    }

    private fun bindFooterButton(footerButton: ContainerButtonVO?) {
        // A null button keeps whatever the positive button was last bound to.
        footerButton ?: return
        // Actionless clicks go to the dialog listener and are consumed. Clicks with an action
        // return false and are left to the button's own handling.
        this.positiveButton?.let { button ->
            button.bindContainerButton(
                footerButton,
                onClickListener = RdsOnClickListener { _, action ->
                    if (action == null) {
                        onDialogClickListener?.invoke()
                        true
                    } else {
                        false
                    }
                }
            )
        }
    }

    /**
     * Plain-row radio: smaller margins, with the benefit title set as the radio's own text. The
     * checked state comes from the item's selected flag, and null counts as unchecked.
     */
    private fun bindRadioButton(radioButton: RdsRadioButtonV2, item: HandlebarBenefitItem?, listener: View.OnClickListener?) {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = 8.dpToPixels(radioButton.context)
        params.topMargin = 4.dpToPixels(radioButton.context)
        params.bottomMargin = 8.dpToPixels(radioButton.context)
        radioButton.compoundDrawablePadding = 8.dpToPixels(radioButton.context)
        radioButton.layoutParams = params
        radioButton.gravity = 18
        radioButton.setStyle(RdsRadioButtonV2.Style.SMALL)
        radioButton.isEnabled = true
        radioButton.isClickable = true
        radioButton.isChecked = item?.selected ?: false
        radioButton.text = SpannedUtil.buildSpannableList(radioButton.context, item?.title)
        ClickHookDispatcher.setOnClickListener(radioButton) { view ->
            listener?.onClick(view)
        }
    }

    /**
     * Card-row radio: no text, since the flexbox title beside it carries the label. The
     * container's selected state is also set from the item flag, which selectBenefit toggles
     * later.
     */
    private fun bindSelectedRadioButton(
        radioButton: RdsRadioButtonV2,
        item: HandlebarBenefitItem?,
        container: ViewGroup,
        listener: View.OnClickListener?
    ) {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = 12.dpToPixels(radioButton.context)
        params.topMargin = 14.dpToPixels(radioButton.context)
        params.bottomMargin = 12.dpToPixels(radioButton.context)
        radioButton.layoutParams = params
        radioButton.gravity = 18
        radioButton.setStyle(RdsRadioButtonV2.Style.SMALL)
        radioButton.isEnabled = true
        radioButton.isClickable = true
        radioButton.isChecked = item?.selected ?: false
        container.isSelected = item?.selected ?: false
        ClickHookDispatcher.setOnClickListener(radioButton) { view ->
            listener?.onClick(view)
        }
    }

    private fun initFooterViews() {
        // Replaces the base footer with the custom layout. The containers and views below are
        // looked up in it, so a missing id simply leaves that field null.
        setFooterLayout(R.layout.wow_benefit_dialog_custom_footer_layout)
        footerButtonContainer = footerContainer?.findViewById<View>(R.id.footer_button_container)
        footerCheckboxContainer = footerContainer?.findViewById<View>(R.id.footer_checkbox_container)
        // The checkbox container inside the content binding is always hidden; only the footer
        // layout's checkbox is used.
        binding.footerCheckboxContainer.setGone()
        footerButtonContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = Dp.toPx(6, context)
                view.layoutParams = params
            }
        }
        // The base footer buttons are hidden here. bindFooterButton still binds positiveButton
        // later.
        positiveButton?.setGone()
        negativeButton?.setGone()

        footerCheckbox = footerContainer?.findViewById(R.id.footer_checkbox)
        footerFlexbox = footerContainer?.findViewById<FlexboxLayout?>(R.id.footer_flexbox)
    }

    // Restores the selection that was marked when the benefits were rendered.
    private fun saveSelectedBenefit() {
        // A null index means nothing was selected at render time, so the flags are left as the
        // user's taps changed them.
        if (selectedIndex == null) {
            return
        }
        // Example: rendered with index 0 selected, then the user picked 1. Here item 0 becomes
        // true and every other item false.
        benefitInfo?.benefits?.forEachIndexed { index, item ->
            item?.selected = selectedIndex == index
        }
    }

    /**
     * Collects the benefit VO and dialog listener; build then turns them into a configured
     * CartWowBenefitDialog.
     */
    class Builder(context: Context, style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED) :
        BaseBottomSheetDialog.Builder(context, style) {
        private var benefitInfo: CartWowBenefitVO? = null
        private var dialogListener: (() -> Unit)? = null
        private val dialogContext: Context = context

        override fun build(): CartWowBenefitDialog {
            val dialog =  CartWowBenefitDialog(dialogContext)
            // Without setBenefitInfo, the dialog gets no data and bindBottomSheet receives a null
            // bottomSheet.
            benefitInfo?.let {
                dialog.setData(it)
            }
            // Configures the base bottom sheet from the VO's bottomSheet. Footer events without an
            // action call the builder's listener and return true; events with an action return
            // false.
            bindBottomSheet(
                dialogContext,
                benefitInfo?.bottomSheet,
                onFooterActionEvent = { _, _, action ->
                    if (action == null) {
                        dialogListener?.invoke()
                        true // 이벤트 먹음
                    } else {
                        false
                    }
                }
            )
            // Must run after bindBottomSheet, so the configuration just bound on the builder
            // reaches the dialog.
            applyToDialog(dialog)
            return dialog
        }

        /**
         * Stored for the footer action handler in build; returns the builder for chaining.
         */
        fun setOnDialogListener(onDialogListener: () -> Unit): Builder {
            dialogListener = onDialogListener
            return this
        }

        /**
         * Also decides, in build, whether setData runs at all.
         */
        fun setBenefitInfo(wowBenefitInfo: CartWowBenefitVO): Builder {
            this.benefitInfo = wowBenefitInfo
            return this
        }
    }

    companion object
}
