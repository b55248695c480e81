/*
 * Bottom-sheet dialog that shows the travel handle bar and forwards user actions to
 * TravelHandleBarPresenter, which calls back through the TravelHandleBarView methods to update the
 * bindings. Data comes in through the outside setters or the Builder, which applies its base
 * settings and then passes any stored VO to the presenter. The checkout button dismisses the sheet
 * before asking the presenter to open a help link or run the fallback, and the quantity picker
 * asks the presenter before each increase.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.databinding.TravelViewHandlebarBinding
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO
import com.telvilia.mobile.domain.travel.tdp.handlebar.presenter.TravelHandleBarPresenter
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSdpHandlebarDeliveryVO
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

class TravelHandleBar(
    context: Context,
    theme: Int
) : MvpRDSBottomSheetDialog<TravelHandleBarView, TravelHandleBarPresenter>(context, theme),
    TravelHandleBarView, DialogInterface.OnDismissListener {

    private val binding = TravelViewHandlebarBinding.inflate(LayoutInflater.from(context))
    /**
     * The default selection callback does nothing; onHandleBarSelected calls it after updating the
     * presenter.
     */
    private var onItemSelected: (Int) -> Unit = { ignoreIndex(it) }
    /**
     * Lazy, so the Hilt entry point is looked up only when a link is first opened.
     */
    private val schemeHandler: SchemeHandler by lazy { createSchemeHandler(context) }

    init {
        setContentView(binding.root)

        binding.checkOutButton.setFontSize(16.0f)
        // Throttled so that rapid taps do not repeat the action; dismiss is called first, so the
        // link or fallback starts while the sheet is closing.
        WidgetUtil.setThrottledClickListener(binding.checkOutButton) {
            dismiss()
            presenter.onRightButtonClick()
        }
        setupQuantityPicker()
    }

    override fun createPresenter(): TravelHandleBarPresenter = TravelHandleBarPresenter()

    private fun ignoreIndex(index: Int) {
        // no-op
    }

    private fun getSchemeHandler(): SchemeHandler = schemeHandler

    private fun createSchemeHandler(context: Context): SchemeHandler {
        val commonModuleEntryPoint = EntryPointAccessors.fromApplication(
            context, CommonModuleEntryPoint::class.java
        )
        return commonModuleEntryPoint.getSchemeHandler()
    }

    /**
     * Sets the container's parent to transparent; the safe cast skips this when the parent is
     * missing or is not a View.
     */
    private fun clearParentBackground() {
        (binding.container.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupQuantityPicker() {
        binding.quantityPicker.setListener(object : QuantityPicker.QuantityPickerListener {
            override fun onInterceptPlusButtonClick(
                quantityPicker: QuantityPicker,
                oldValue: Int,
                newValue: Int
            ): Boolean {
                // Returning true blocks the plus step; the presenter returns true only when
                // newValue exceeds buyableQuantity.
                return presenter.validateQuantity(newValue)
            }

            override fun onQuantityValueChange(quantityPicker: QuantityPicker, value: Int) {
                presenter.notifyQuantityChanged(value)
            }
        })
    }

    /**
     * The presenter is updated before the callback, so the button label already matches the chosen
     * item.
     */
    private fun onHandleBarSelected(index: Int) {
        presenter.selectItem(index)
        onItemSelected(index)
    }

    // Outside ------------------------------------------------------------------------------------
    fun setFallbackListener(listener: () -> Unit) {
        presenter.setFallbackAction(listener)
    }

    fun setHandleBarData(travelHandleBarVO: TravelHandleBarVO) {
        presenter.setHandleBarVo(travelHandleBarVO)
    }

    fun setQuantityChangeListener(listener: (Int) -> Unit) {
        presenter.setQuantityChangeListener(listener)
    }

    // Mvp ----------------------------------------------------------------------------------------
    override fun hideQuantityLayout() {
        setGone(binding.quantityLayout)
    }

    override fun initView() {
        // Registers this dialog as its own dismiss listener; onDismiss below has an empty body.
        setOnDismissListener(this)
        clearParentBackground()
    }

    override fun moveToSchemeHandler(url: String) {
        getSchemeHandler().handleUrl(context, url)
    }

    override fun showPurchaseWarningMessage(buyableQuantity: Int) {
        val message = context.getString(R.string.travel_remaining_quantity_warning_text)
        ToastUtil.showMessage(
            context,
            String.format(Locale.KOREA, message, buyableQuantity),
            false
        )
    }

    override fun showQuantityLayout() {
        setVisible(binding.quantityLayout)
    }

    override fun updateCTAButtonText(text: String?) {
        // A null or empty label leaves the current button text in place.
        if (text.isNullOrEmpty()) return
        binding.checkOutButton.text = text
    }

    override fun updateHandleBarList(handleBarList: List<TravelSdpHandlebarDeliveryVO>?) {
        // The tap position from benefitView is routed through onHandleBarSelected.
        binding.benefitView.setItems(handleBarList) { posiion ->
            onHandleBarSelected(posiion)
        }
    }

    override fun updateHandleBarNudge(handleBarNudge: SdpHandleBarNudgeVO?) {
        binding.benefitView.setNudge(handleBarNudge)
    }

    override fun updateQuantity(quantity: Int) {
        binding.quantityPicker.value = quantity
    }

    override fun updateQuantityDescription(quantityDescription: List<*>?) {
        // Title and description take untyped lists, which SpannedUtil turns into styled text.
        binding.quantityDescription.text = SpannedUtil.buildSpannableList(context, quantityDescription)
    }

    override fun updateTitle(title: List<*>?) {
        binding.title.text = SpannedUtil.buildSpannableList(context, title)
    }

    //Interface -----------------------------------------------------------------------------------
    override fun onDismiss(dialog: DialogInterface?) {}

    //Builder -------------------------------------------------------------------------------------
    class Builder(private val context: Context) :
        BaseBottomSheetDialog.Builder(context) {

        private var handleBarVo: TravelHandleBarVO? = null

        init {
            // A fixed full-screen sheet with no close icon, divider, mask colour or footer view.
            setFixed(true)
                .setShowCloseIcon(false)
                .setShowDivider(false)
                .setMaskColorEnable(false)
                .setFullScreen(true)
                .setCustomFooterView(0)
        }

        override fun create(): TravelHandleBar {
            val handleBar =
                TravelHandleBar(context, com.telvilia.mobile.domain.sdp.interfaces.R.style.SdpOptionPickerTheme)
            // Builder settings are applied first; the stored VO, when non-null, is then handed to
            // the presenter.
            applyToDialog(handleBar)
            handleBarVo?.let { handleBar.setHandleBarData(it) }

            return handleBar
        }
    }
}
