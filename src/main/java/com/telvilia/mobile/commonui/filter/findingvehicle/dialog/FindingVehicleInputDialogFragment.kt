/*
 * Shows a vehicle-lookup input dialog and acts as the view half of an MVP pair with
 * FindingVehicleInputDialogPresenter, which it builds in createPresenter. The input widget's
 * text-change, find, find-by-model and close events go to the presenter. The presenter then drives
 * every error message, input background and visibility change back through the update and visible
 * methods. Searching opens a child loading or by-model dialog while this one is hidden. Whatever
 * detail the presenter holds is handed to resultCallback when the dialog is dismissed.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.telvilia.mobile.common.data.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.domain.findingvechicle.GetTireNumberInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireOwnerInputValidationUseCase
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.databinding.CommonDialogFindingVehicleInputBinding
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleInputLogInteractorImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint

/**
 * 자동차 찾기 입력 팝업
 * @Intent Bundle keyValues
 *    key_client_type client type (SDP, SRP)
 *    key_find_vehicle_view_data
 * @return FindingVehicleDetailVO
 */
@AndroidEntryPoint
class FindingVehicleInputDialogFragment(
    private val resultCallback: ((FindingVehicleDetailVO?) -> Unit)? = null
): Hilt_FindingVehicleInputDialogFragment<FindingVehicleInputDialogView, FindingVehicleInputDialogPresenter>(), FindingVehicleInputDialogView {

    /**
     * Non-null only between onCreateView and onDestroyView. Every view method reaches the widget
     * through a null-checked call, so presenter calls that arrive outside that window do nothing.
     */
    private var binding: CommonDialogFindingVehicleInputBinding? = null

    /**
     * Client type values. Both child dialogs opened from here pass CLIENT_TYPE_SDP, whatever
     * key_client_type held.
     */
    companion object {
        const val CLIENT_TYPE_SDP = "SDP"
        const val CLIENT_TYPE_SRP = "SRP"
    }

    override fun close() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Returning false leaves the back key unconsumed, so the dialog still handles it as usual.
        // On key release the input only drops its focus first.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                binding?.findingVehicleInput?.clearFocus()
            }
            false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        UnusedChecking.logCheckingUnused("MPA-9820", "FindingVehicleInputDialogFragment")
        binding = CommonDialogFindingVehicleInputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Cleared before super so the binding does not outlive the view hierarchy it inflated.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Every dismissal, whether from close(), the back key or a touch outside, reports the
     * presenter's selected detail through onResult. The keyboard is hidden first, while the
     * binding may still be set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding?.findingVehicleInput?.hideSoftKeyboard()
        presenter.notifyResult()
        super.onDismiss(dialog)
    }

    /**
     * With a null resultCallback the result is dropped.
     */
    override fun onResult(vo: FindingVehicleDetailVO?) {
        resultCallback?.invoke(vo)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Width is the screen width less 48 dp. For example, if Dp.toPixels turns 48 into 144
            // on a 1080-pixel-wide screen, the dialog is 936 pixels wide. The transparent drawable
            // replaces the default window background.
            val width = DeviceInfoUtil.getScreenWidth(window.context) - Dp.toPixels(48, window.context)
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each user action on the input widget is forwarded to the matching presenter method, and
        // the close icon goes through onCloseRequested.
        binding?.findingVehicleInput?.apply {
            setNumberChangedAction { presenter.validateNumber(it) }
            setOwnerChangedAction { presenter.validateOwner(it) }
            setFindAction { number, owner -> presenter.findVehicle(number, owner) }
            setFindByModelAction { presenter.findByModel() }
            setOnActionIconClickListener { presenter.onCloseRequested() }
        }

        // The as? cast turns a missing or differently typed view data argument into null, which
        // makes the presenter close the dialog straight away.
        presenter.initialize(arguments?.getString("key_client_type"), arguments?.getSerializable("key_find_vehicle_view_data") as? FindingVehicleViewDataVO)
    }

    /**
     * The presenter's dependencies are constructed fresh here for each presenter.
     */
    override fun createPresenter(): FindingVehicleInputDialogPresenter {
        return FindingVehicleInputDialogPresenter(
            FindingVehicleLocalDataSource(),
            GetTireNumberInputValidationUseCase(),
            GetTireOwnerInputValidationUseCase(),
            FindingVehicleInputLogInteractorImpl()
        )
    }

    /**
     * INVISIBLE keeps the dialog's layout size while a child dialog sits on top. The presenter
     * makes it visible again after a child reports an error.
     */
    override fun setVisible(visible: Boolean) {
        binding?.root?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showFindByModel(requestUri: String, confirmUri: String, findByModel: FindingVehicleByModelVO) {
        // The input drops focus before the child dialog opens. show() throws IllegalStateException
        // once the fragment's state has been saved; that is only logged, so the tap then does
        // nothing.
        try {
            binding?.findingVehicleInput?.clearFocus()
            FindingVehicleByModelDialogFragment.newInstance(
                requestUri, confirmUri, findByModel,
                pageType = "Searchpage", vehicleClient = CLIENT_TYPE_SDP,
                foundCallback = { presenter.onVehicleSelected(it) },
                errorCallback = { presenter.onLoadError(it) }
            ).show(childFragmentManager, "findByModel")
        } catch (e: IllegalStateException) {
            L.d("FindVehicleInput", e)
        }
    }

    /**
     * Same pattern as showFindByModel. Here the loading dialog reports errors to onModelError and
     * selections to onLoadingVehicleSelected.
     */
    override fun showFindByNumberLoading(vo: FindingVehicleViewDataVO, number: String, owner: String) {
        try {
            binding?.findingVehicleInput?.clearFocus()
            FindingVehicleLoadingDialogFragment.newInstance(
                vo, number, owner, vehicleClient = CLIENT_TYPE_SDP,
                errorCallback = { presenter.onModelError(it) },
                foundCallback = { presenter.onLoadingVehicleSelected(it) }
            ).show(childFragmentManager, "findLoading")
        } catch (e: IllegalStateException) {
            L.d("FindVehicleInput", e)
        }
    }

    /**
     * The update and visible methods below only forward to the input widget. The presenter chooses
     * the order, for example setting the message text before making it visible.
     */
    override fun updateCommonErrorMessage(message: String) {
        binding?.findingVehicleInput?.updateCommonErrorMessage(message)
    }

    override fun updateNumberErrorMessage(message: String) {
        binding?.findingVehicleInput?.updateNumberErrorMessage(message)
    }

    override fun updateNumberInputBackground(visible: Boolean) {
        binding?.findingVehicleInput?.updateNumberInputBackground(visible)
    }

    override fun updateOwnerErrorMessage(message: String) {
        binding?.findingVehicleInput?.updateOwnerErrorMessage(message)
    }

    override fun updateOwnerInputBackground(visible: Boolean) {
        binding?.findingVehicleInput?.updateOwnerInputBackground(visible)
    }

    override fun updateViewData(vo: FindingVehicleViewDataVO) {
        binding?.findingVehicleInput?.setData(vo)
    }

    override fun visibleCommonErrorMessage(visible: Boolean) {
        binding?.findingVehicleInput?.visibleCommonErrorMessage(visible)
    }

    override fun visibleNumberErrorMessage(visible: Boolean) {
        binding?.findingVehicleInput?.visibleNumberErrorMessage(visible)
    }

    override fun visibleOwnerErrorMessage(visible: Boolean) {
        binding?.findingVehicleInput?.visibleOwnerErrorMessage(visible)
    }
}
