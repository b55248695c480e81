/*
 * Shows a full-screen dialog for a vehicle search result that cannot be cancelled, and acts as the
 * passive view for FindingVehicleResultDialogPresenter. newInstance puts the popup and any
 * preselected detail into serializable arguments and keeps a result callback in a field.
 * onViewCreated wires the clicks to the presenter and passes it those arguments through
 * bindResult, after which the presenter calls the update methods. Dismissal goes through
 * onDismiss, which asks the presenter for the current selection; the selection comes back through
 * onResult to the callback. The binding is nullable, so most updates do nothing when there is no
 * view.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultOptionVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonDialogFindingVehicleResultBinding
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleResultDialogLogInteractorImpl
import com.telvilia.mobile.commonui.widget.dialog.SimpleSingleSelectBottomSheetDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import android.view.Window

@AndroidEntryPoint
class FindingVehicleResultDialogFragment :
    Hilt_FindingVehicleResultDialogFragment<FindingVehicleResultDialogView, FindingVehicleResultDialogPresenter>(),
    FindingVehicleResultDialogView {

    /**
     * Set in onCreateView and read through safe calls everywhere, because presenter calls may
     * arrive when no view is inflated.
     */
    private var binding: CommonDialogFindingVehicleResultBinding? = null
    /**
     * Assigned only in newInstance, not stored in the arguments; it receives the model's selection
     * on dismiss, which is null after the close button.
     */
    private var resultListener: ((FindingVehicleDetailVO?) -> Unit)? = null

    /**
     * Each call builds a new presenter with its own log interactor.
     */
    override fun createPresenter(): FindingVehicleResultDialogPresenter {
        val logInteractor = FindingVehicleResultDialogLogInteractorImpl()
        return FindingVehicleResultDialogPresenter(logInteractor)
    }

    /**
     * With no title and both back press and outside touches blocked, the dialog ends only when the
     * presenter calls close().
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CommonDialogFindingVehicleResultBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Done in onStart because the window is available by then; it stretches to the whole screen
     * with a transparent background, so the layout draws its own frame.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * notifyResult runs before super on every dismissal path, so both confirm and close report
     * through the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.notifyResult()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.header.setOnActionClickListener { onCloseClick(it) }
            ClickHookDispatcher.setOnClickListener(b.vehicleDropdown) { onDropdownClick(it) }
            ClickHookDispatcher.setOnClickListener(b.vehicleMessageButton) { onGuideClick(it) }
            ClickHookDispatcher.setOnClickListener(b.confirmButton) { onConfirmClick(it) }
        }
        // Missing or wrongly typed arguments cast to null, and a null popup makes the presenter
        // close the dialog at once.
        presenter.bindResult(
            arguments?.getSerializable(KEY_RESULT_POPUP_VO) as? FindingVehicleResultPopupVO,
            arguments?.getSerializable(KEY_VEHICLE_DETAIL_VO) as? FindingVehicleDetailVO
        )
    }

    override fun close() {
        dismiss()
    }

    /**
     * The picked option comes back through onTrimOptionSelected to the presenter; the sheet is
     * skipped if the fragment has no context.
     */
    override fun showTrimBottomSheet(title: String?, list: List<Any>) {
        context?.let { context ->
            val simpleSingleSelectBottomSheetDialog = SimpleSingleSelectBottomSheetDialog.create(context, title, list) {
                onTrimOptionSelected(it)
            }
            TouchHookDispatcher.showDialog(simpleSingleSelectBottomSheetDialog)
        }
    }

    /**
     * Visibility is flipped from the image's current state, the arrow points up while the guide is
     * shown, and the scroll is posted so fullScroll sees the newly laid-out height.
     */
    override fun toggleGuideArea() {
        binding?.let { binding ->
            val visible = binding.vehicleMessageImageView.isVisible.not()
            binding.vehicleMessageImageView.setVisible(visible)

            binding.vehicleMessageButton.setEndIcon(
                ContextCompat.getDrawable(
                    binding.vehicleMessageButton.context,
                    if (visible) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
                )
            )

            binding.scrollView.post { scrollToBottom(binding) }
        }
    }

    override fun onResult(selectedDetail: FindingVehicleDetailVO?) {
        resultListener?.invoke(selectedDetail)
    }

    private fun scrollToBottom(binding: CommonDialogFindingVehicleResultBinding) {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }

    override fun updateConfirmButtonEnabled(enabled: Boolean) {
        binding?.confirmButton?.isEnabled = enabled
    }

    override fun updateConfirmButtonText(text: String?) {
        binding?.confirmButton?.text = text
    }

    override fun updateDropdown(text: String?) {
        binding?.vehicleDropdown?.text = text
    }

    override fun updateGuideText(list: List<Any>?) {
        binding?.vehicleMessageTextView?.let { textView ->
            textView.text = SpannedUtil.buildSpannableList(textView.context, list)
        }
    }

    /**
     * A null label hides the guide toggle button; otherwise the label is set and the button shown.
     */
    override fun updateGuideButtonText(text: String?) {
        if (text != null) {
            binding?.vehicleMessageButton?.text = text
            binding?.vehicleMessageButton?.setVisible(true)
        } else {
            binding?.vehicleMessageButton?.setVisible(false)
        }
    }

    /**
     * A URL loads the image but leaves its visibility as it is, so toggleGuideArea decides when it
     * appears; a null URL hides it.
     */
    override fun updateGuideImage(url: String?) {
        if (url != null) {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .into(binding?.vehicleMessageImageView)
        } else {
            binding?.vehicleMessageImageView?.setVisible(false)
        }
    }

    override fun updateHeader(header: String?) {
        binding?.header?.setTitle(header)
    }

    /**
     * The change is posted so scrollView.height is measured first; fixedHeight pins the current
     * height (e.g. 600 px stays 600 px when the guide expands, and content scrolls inside),
     * otherwise the view wraps its content. With no layout params it returns early.
     */
    override fun updateScrollViewHeight(fixedHeight: Boolean) {
        binding?.scrollView?.let { scrollView ->
            val params = scrollView.layoutParams ?: return
            scrollView.post {
                params.height = if (fixedHeight) scrollView.height else ViewGroup.LayoutParams.WRAP_CONTENT
                scrollView.layoutParams = params
            }
        }
    }

    override fun updateSubtitle(list: List<Any>?) {
        binding?.vehicleTireTextView?.let { textView ->
            textView.text = SpannedUtil.buildSpannableList(textView.context, list)
        }
    }

    override fun updateTitle(list: List<Any>?) {
        binding?.vehicleModelTextView?.let { textView ->
            textView.text = SpannedUtil.buildSpannableList(textView.context, list)
        }
    }

    /**
     * Unlike the guide image, the vehicle image is shown explicitly whenever a URL exists.
     */
    override fun updateVehicleImage(url: String?) {
        if (url != null) {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .into(binding?.vehicleImageView)
            binding?.vehicleImageView?.setVisible(true)
        } else {
            binding?.vehicleImageView?.setVisible(false)
        }
    }

    override fun visibleDropdown(visible: Boolean) {
        binding?.vehicleDropdown?.setVisible(visible)
    }

    private fun onCloseClick(view: View) {
        presenter.onCloseClick()
    }

    private fun onDropdownClick(view: View) {
        presenter.onDropdownClick()
    }

    private fun onConfirmClick(view: View) {
        presenter.onConfirmClick()
    }

    private fun onGuideClick(view: View) {
        presenter.onGuideToggle()
    }

    private fun onTrimOptionSelected(selectData: FindingVehicleResultOptionVO) {
        presenter.selectTrimOption(selectData)
    }

    companion object {
        private const val KEY_RESULT_POPUP_VO = "key_result_popup_vo"
        private const val KEY_VEHICLE_DETAIL_VO = "key_vehicle_detail_vo"

        /**
         * The listener travels in a field rather than the Bundle, and selectedDetail may be null,
         * which stores a null entry under its key.
         */
        fun newInstance(
            resultPopupVO: FindingVehicleResultPopupVO,
            selectedDetail: FindingVehicleDetailVO?,
            onDismissAction: ((FindingVehicleDetailVO?) -> Unit)
        ): FindingVehicleResultDialogFragment {
            return FindingVehicleResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RESULT_POPUP_VO, resultPopupVO)
                    putSerializable(KEY_VEHICLE_DETAIL_VO, selectedDetail)
                }
                resultListener = onDismissAction
            }
        }
    }

}
