/*
 * Shows a dialog where the user picks a vehicle model from a dropdown list and detail bottom
 * sheets, then confirms. newInstance puts the URIs, model data, source and client type into the
 * fragment arguments and keeps the result callbacks in fields. onViewCreated wires the list
 * adapter and buttons, then passes the arguments to the presenter through bindInitialData. From
 * then on, every user action is forwarded to the presenter, which drives the view through the
 * overridden view methods. Result and retry popups are shown as child fragments, and their buttons
 * route back into the presenter or this fragment.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInfoInteractorImpl
import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInteractorImpl
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonDialogFindingVehicleFromModelBinding
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleByModelLogInteractorImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@AndroidEntryPoint
class FindingVehicleByModelDialogFragment : Hilt_FindingVehicleByModelDialogFragment<FindingVehicleByModelView, FindingVehicleByModelPresenter>(), FindingVehicleByModelView {

    /**
     * Assigned only in onViewCreated, and only when dropdownRecyclerView exists; setData before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FindingVehicleFromModelAdapter
    /**
     * Set only by newInstance and run when the result popup reports a selection.
     */
    private var onSuccessAction: ((FindingVehicleDetailVO) -> Unit)? = null
    private var onErrorAction: ((FindingVehicleDetailVO) -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * presenter calls after the view is destroyed do nothing.
     */
    private var binding: CommonDialogFindingVehicleFromModelBinding? = null

    /**
     * SOURCE retention keeps these annotations out of the compiled class, so they mark the
     * newInstance parameters without any runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Source

    @Retention(AnnotationRetention.SOURCE)
    annotation class ClientType

    companion object {
        const val CLIENT_TYPE_SDP = "SDP"
        const val CLIENT_TYPE_SRP = "SDP"

        const val SOURCE_SEARCH_PAGE = "Searchpage"
        const val SOURCE_ERROR_PAGE = "Errorpage"

        /**
         * Bundle keys written by newInstance and read back in onViewCreated.
         */
        private const val KEY_REQUEST_URI = "key_request_uri"
        private const val KEY_CONFIRM_URI = "key_confirm_uri"
        private const val KEY_FIND_BY_MODEL = "key_find_by_model"
        private const val KEY_CLIENT_TYPE = "key_client_type"
        private const val KEY_SOURCE = "key_source"
        /**
         * Both retry popup variants are shown under this same tag.
         */
        private const val FRAGMENT_RETRY_POPUP = "retryPopup"
        private const val FRAGMENT_RESULT_POPUP = "resultPopupV2"
        private const val LOG_TAG = "FindVehicleByModel"

        fun newInstance(
            requestUri: String, confirmUri: String,
            findByModel: FindingVehicleByModelVO,
            @Source source: String, @ClientType clientType: String,
            onSuccessAction: (FindingVehicleDetailVO) -> Unit,
            onErrorAction: (FindingVehicleDetailVO) -> Unit
        ): FindingVehicleByModelDialogFragment {
            val fragment = FindingVehicleByModelDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_REQUEST_URI, requestUri)
            bundle.putString(KEY_CONFIRM_URI, confirmUri)
            // Read back with a safe cast, so a value of another type arrives at the presenter as
            // null.
            bundle.putSerializable(KEY_FIND_BY_MODEL, findByModel)
            bundle.putString(KEY_CLIENT_TYPE, clientType)
            bundle.putString(KEY_SOURCE, source)
            fragment.arguments = bundle
            // The callbacks are lambdas, so they are kept in fields rather than in the argument
            // bundle.
            fragment.onSuccessAction = onSuccessAction
            fragment.onErrorAction = onErrorAction
            return fragment
        }
    }

    /**
     * Retry popup buttons: primary asks the presenter to show the dialog again, secondary to close
     * it, tertiary to retry the confirmation; the default popup's actions below map the same way.
     */
    private fun retryPopupPrimaryAction() {
        presenter.showDialog()
    }

    private fun retryPopupSecondaryAction() {
        presenter.closeDialog()
    }

    private fun retryPopupTertiaryAction() {
        presenter.retryConfirmation()
    }

    private fun retryDefaultPrimaryAction() {
        presenter.showDialog()
    }

    private fun retryDefaultSecondaryAction() {
        presenter.closeDialog()
    }

    private fun retryDefaultTertiaryAction() {
        presenter.retryConfirmation()
    }

    private fun onFindingVehicleDataSelected(data: FindingVehicleFromModelData) {
        presenter.showDetailListFor(data)
    }

    private fun onConfirmButtonClick(v: View) {
        presenter.onConfirmClicked()
    }

    private fun onCancelButtonClick(v: View) {
        presenter.onCloseClicked()
    }

    private fun onDetailItemSelected(key: String, data: FindingVehicleByModelDetailVO) {
        presenter.onItemClicked(key, data)
    }

    /**
     * Hands the chosen result to the caller before dismissing, so the callback still runs while
     * the fragment is attached.
     */
    private fun onResultPopupDetailSelected(data: FindingVehicleDetailVO) {
        onSuccessAction?.invoke(data)
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a dialog exists, it gets no title bar, and back presses or outside touches do not
        // dismiss it.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = CommonDialogFindingVehicleFromModelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // Width is the screen width minus 48 dp; if Dp.toPixels gives 144 px on a 1080 px
                // wide screen, the window is 936 px wide, with height following content.
                setLayout(DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(48, context), ViewGroup.LayoutParams.WRAP_CONTENT)
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Inside run, the bare adapter assignment sets RecyclerView.adapter, and also copies
            // the same instance into the fragment field used by setData.
            dropdownRecyclerView?.run {
                adapter = FindingVehicleFromModelAdapter {
                    onFindingVehicleDataSelected(it)
                }.also { this@FindingVehicleByModelDialogFragment.adapter = it }
            }

            confirmButton?.run {
                ClickHookDispatcher.setOnClickListener(this) {
                    onConfirmButtonClick(it)
                }
            }

            closeView?.run {
                ClickHookDispatcher.setOnClickListener(this) {
                    onCancelButtonClick(it)
                }
            }
        }

        // Missing arguments become nulls, which are passed to the presenter unchanged.
        val requestUri = arguments?.getString(KEY_REQUEST_URI)
        val confirmUri = arguments?.getString(KEY_CONFIRM_URI)
        val byModelVO = arguments?.getSerializable(KEY_FIND_BY_MODEL) as? FindingVehicleByModelVO
        val source = arguments?.getString(KEY_SOURCE)
        val clientType = arguments?.getString(KEY_CLIENT_TYPE)
        // Runs after the adapter and listeners are wired, so view calls the presenter makes in
        // response find them ready.
        presenter.bindInitialData(requestUri, confirmUri, byModelVO, source, clientType)
    }

    override fun close() {
        dismiss()
    }

    override fun setData(firstKeywordList: MutableList<FindingVehicleFromModelData>) {
        adapter.setItems(firstKeywordList)
    }

    override fun setVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the layout's space, so the dialog keeps its size while
        // hidden.
        binding?.root?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showDetailList(key: String, title: String?, selectedId: FindingVehicleByModelDetailVO?, list: MutableList<FindingVehicleByModelDetailVO>) {
        // Does nothing when the fragment has no context; the key goes back with the picked item so
        // the presenter knows which field it belongs to.
        context?.let {
            FindingVehicleDetailListBottomSheet.create(it, title, selectedId, list) { selectModel ->
                onDetailItemSelected(key, selectModel)
            }.show()
        }
    }

    override fun showDropdownResultPopup(resultPopupVO: FindingVehicleResultPopupVO, nearParkingVO: FindingVehicleDetailVO?) {
        // Showing a child fragment after the state is saved throws IllegalStateException; it is
        // logged and the popup is skipped.
        try {
            val dialogFragment = FindingVehicleResultDialogFragment
                    .newInstance(resultPopupVO, nearParkingVO) {
                        onResultPopupDetailSelected(it)
                    }
            dialogFragment.show(childFragmentManager, FRAGMENT_RESULT_POPUP)
        } catch (ex: IllegalStateException) {
            L.d(LOG_TAG, ex)
        }
    }

    override fun showRetryPopup() {
        try {
            // Fragment.resources throws IllegalStateException when detached, which the catch below
            // also covers.
            val title = resources.getString(R.string.finding_vehicle_retry_default_title)
            val subText1 = resources.getString(R.string.finding_vehicle_retry_default_subtitle)
            val cancelText = resources.getString(R.string.finding_vehicle_retry_default_subtitle_by_number_button)
            val confirmText = resources.getString(R.string.finding_vehicle_retry_default_subtitle_confirm)
            val dialogFragment = FindingVehicleRetryDialogFragment.createWithTexts(
                    title = title, subTitle = subText1,
                    cancelText = cancelText, confirmText = confirmText,
                    primaryAction = {
                        retryDefaultPrimaryAction()
                    }, secondaryAction = {
                retryDefaultSecondaryAction()
            }, tertiaryAction = {
                retryDefaultTertiaryAction()
            })
            dialogFragment.show(childFragmentManager, FRAGMENT_RETRY_POPUP)
        } catch (ex: IllegalStateException) {
            L.d(LOG_TAG, ex)
        }
    }

    override fun createPresenter(): FindingVehicleByModelPresenter {
        // requireContext throws if the fragment is not attached; both data interactors share this
        // one network instance.
        val network = EntryPointAccessors.fromApplication(requireContext(), CommonModuleEntryPoint::class.java).getNetwork()
        return FindingVehicleByModelPresenter(AppSchedulerProvider(), FindingVehicleByModelInfoInteractorImpl(network),
                FindingVehicleByModelInteractorImpl(network), FindingVehicleByModelLogInteractorImpl())
    }

    override fun updateButtonEnabled(isEnable: Boolean) {
        // Lets the presenter gate confirmation until enough has been selected; a no-op without a
        // view.
        binding?.confirmButton?.isEnabled = isEnable
    }

    override fun updateConfirmButtonText(text: String?) {
        binding?.confirmButton?.setText(text)
    }

    override fun updateTitle(text: String?) {
        binding?.titleView?.text = text
    }

    override fun showErrorPopup(errorPopup: FindingVehicleErrorPopupVO) {
        // 에러 팝업은 표시하지 않는다
    }

    /**
     * Builds the popup from presenter-supplied content, unlike the overload above that uses fixed
     * string resources.
     */
    override fun showRetryPopup(retryPopup: FindingVehicleRetryPopupVO) {
        try {
            val dialogFragment = FindingVehicleRetryDialogFragment.newInstance(retryPopup, {
                retryPopupPrimaryAction()
            }, {
                retryPopupSecondaryAction()
            }, {
                retryPopupTertiaryAction()
            })
            dialogFragment.show(childFragmentManager, FRAGMENT_RETRY_POPUP)
        } catch (ex: IllegalStateException) {
            L.d(LOG_TAG, ex)
        }
    }
}
