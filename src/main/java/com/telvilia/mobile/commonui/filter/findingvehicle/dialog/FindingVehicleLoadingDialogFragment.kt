/*
 * Shows a non-cancellable loading dialog while a vehicle is looked up by number and owner, and
 * serves as the view half of a presenter pair. newInstance stores the view data, number, owner and
 * domain type in the arguments and keeps the success and error callbacks in fields. onViewCreated
 * wires the three buttons and passes the arguments to presenter.startFinding. From then on the
 * presenter drives the screen through the FindingVehicleLoadingView methods, which update text,
 * visibility and progress on the binding or open child popups for a result, an error or a search
 * by model. Results and error messages reach the caller through the stored callbacks before the
 * dialog goes away.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringDef
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.legacy.FindingVehicleByKeywordInteractorImpl
import com.telvilia.mobile.common.data.legacy.FindingVehicleByNumberInteractorImpl
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.DescriptionButtonVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonDialogFindingVehicleLoadingBinding
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleLoadingLogInteractorImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.PopupFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Each view method below reads the binding through a safe call, so an update that arrives before
 * onCreateView or after onDestroyView is skipped.
 */
@AndroidEntryPoint
class FindingVehicleLoadingDialogFragment
    : MvpDialogFragment<FindingVehicleLoadingView, FindingVehicleLoadingPresenter>(),
    FindingVehicleLoadingView {

    // Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
    // exists.
    private var binding: CommonDialogFindingVehicleLoadingBinding? = null
    // Set only by newInstance and not kept in the arguments, so a fragment re-created from saved
    // state has null callbacks and every ?.invoke does nothing.
    private var onErrorAction: ((String?) -> Unit)? = null
    private var onSuccessAction: ((FindingVehicleDetailVO?) -> Unit)? = null

    // Lint restricts parameters annotated with it to the two constants. SOURCE retention keeps it
    // out of the compiled classes.
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(DOMAIN_TYPE_SDP, DOMAIN_TYPE_SRP)
    annotation class DomainType

    companion object {
        const val DOMAIN_TYPE_SDP = "SDP"
        const val DOMAIN_TYPE_SRP = "SRP"

        private const val KEY_VIEW_DATA = "key_view_data"
        private const val KEY_NUMBER = "key_number"
        private const val KEY_OWNER = "key_owner"
        private const val KEY_DOMAIN_TYPE = "key_domain_type"
        /**
         * Tags for the child and popup fragments this dialog shows: result, error and search by
         * model.
         */
        private const val RESULT_TAG = "resultPopupV2"
        private const val ERROR_TAG = "errorPopup"
        private const val BY_MODEL_TAG = "findFromModel"

        /**
         * The only place the callbacks are attached. The four data values go into arguments so
         * onViewCreated and onRetryClick can read them back.
         */
        fun newInstance(viewDataVO: FindingVehicleViewDataVO,
            number: String,
            owner: String,
            @DomainType domainType: String?,
            onErrorAction: (String?) -> Unit,
            onSuccessAction: (FindingVehicleDetailVO?) -> Unit) =
            FindingVehicleLoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_VIEW_DATA, viewDataVO)
                    putString(KEY_NUMBER, number)
                    putString(KEY_OWNER, owner)
                    // domainType may be null. getString then returns null and the presenter
                    // receives null.
                    putString(KEY_DOMAIN_TYPE, domainType)
                }
                this.onErrorAction = onErrorAction
                this.onSuccessAction = onSuccessAction
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This block runs only if a dialog already exists at this point. It turns off the title
        // bar and stops back presses and outside touches from cancelling the dialog.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog machinery adds the returned root view itself.
        binding = CommonDialogFindingVehicleLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Close, "another way" and retry each forward to the presenter through
            // ClickHookDispatcher. The retry listener is registered again in updateRetryButton.
            ClickHookDispatcher.setOnClickListener(findingVehicleClose) { onCancelClick(it) }
            ClickHookDispatcher.setOnClickListener(findingVehicleByAnotherWayButton) { onAnotherWayClick(it) }
            ClickHookDispatcher.setOnClickListener(findingVehicleRetryButton) { onRetryClick(it) }
        }

        // The safe cast gives null when the view data is missing or has another type, so the
        // presenter must accept nulls for all four values.
        presenter.startFinding(
            arguments?.getSerializable(KEY_VIEW_DATA) as? FindingVehicleViewDataVO,
            arguments?.getString(KEY_DOMAIN_TYPE),
            arguments?.getString(KEY_NUMBER),
            arguments?.getString(KEY_OWNER)
        )
    }

    // requireContext throws if the fragment is not attached. The network object comes from the
    // application-level Hilt entry point, and both lookup interactors share it.
    override fun createPresenter(): FindingVehicleLoadingPresenter {
        val network = EntryPointAccessors.fromApplication(
            requireContext(),
            CommonModuleEntryPoint::class.java
        ).network
        return FindingVehicleLoadingPresenter(
            AppSchedulerProvider(),
            FindingVehicleByNumberInteractorImpl(network),
            FindingVehicleByKeywordInteractorImpl(network),
            FindingVehicleLoadingLogInteractorImpl()
        )
    }

    private fun onCancelClick(view: View) {
        presenter.close()
    }


    private fun onAnotherWayClick(view: View) {
        presenter.onFindByModelClicked()
    }

    // Retry reads the same number and owner from the arguments, so each retry repeats the original
    // search inputs.
    private fun onRetryClick(view: View) {
        presenter.retry(
            arguments?.getString(KEY_NUMBER),
            arguments?.getString(KEY_OWNER)
        )
    }

    // Ends through close(), which is dismissAllowingStateLoss. The by-model variant below uses a
    // plain dismiss().
    private fun notifySuccessAndClose(detailVO: FindingVehicleDetailVO?) {
        onSuccessAction?.invoke(detailVO)
        close()
    }

    private fun notifySuccessAndDismiss(detailVO: FindingVehicleDetailVO?) {
        onSuccessAction?.invoke(detailVO)
        dismiss()
    }

    private fun notifyErrorAndDismiss(errorMessage: String?) {
        onErrorAction?.invoke(errorMessage)
        dismiss()
    }

    //region Implements FindingVehicleLoadingView
    override fun close() {
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where a
        // plain dismiss() would throw.
        dismissAllowingStateLoss()
    }

    override fun showDropdownResultPopup(resultPopupVO: FindingVehicleResultPopupVO, detailVO: FindingVehicleDetailVO?) {
        // show() on the child manager can throw IllegalStateException, for example after state is
        // saved. The exception is caught and logged, and the result popup is simply not shown.
        try {
            val resultDialogFragment = FindingVehicleResultDialogFragment.newInstance(
                resultPopupVO, detailVO
            ) { result ->
                notifySuccessAndClose(result)
            }
            resultDialogFragment.show(childFragmentManager, RESULT_TAG)
        } catch (e: IllegalStateException) {
            L.d("FindVehicleLoading", e)
        }
    }

    override fun showErrorPopup(errorPopup: FindingVehicleErrorPopupVO) {
        // If the fragment is detached, the method returns and no popup appears.
        val context = context ?: return
        // The close icon tells the presenter, passes the error message to the caller and dismisses
        // only the popup. This loading dialog is not dismissed here.
        val listener = object : PopupFragment.DialogButtonClickListener {
            override fun onClicked(view: View?, fragment: PopupFragment) {
                presenter.onCloseErrorClicked(errorPopup)
                onErrorAction?.invoke(errorPopup.errorMessage)
                fragment.dismiss()
            }
        }
        PopupFragment.Builder(
            closeIconType = PopupFragment.CloseIconType.BLACK,
            isCancelable = true,
            contentView = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL

                addView(ImageView(context).apply {
                    val iconSize = Dp.toPixels(32, context)
                    layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
                    setImageDrawable(WidgetUtil.getTintedDrawable(
                        context,
                        R.drawable.rds_ic_info_fill,
                        ContextCompat.getColor(context, R.color.rds_bluegray_400))
                    )
                })

                addView(TextView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = Dp.toPixels(26, context)
                        bottomMargin = Dp.toPixels(20, context)
                    }
                    gravity = Gravity.CENTER_HORIZONTAL
                    text = SpannedUtil.buildSpannableList(context, errorPopup.title)
                    textSize = 18f
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.rds_black))
                })
            },
            footerType = PopupFragment.FooterType.SINGLE_DEFAULT,
            rightButtonText = errorPopup.confirmButton?.text.orEmpty(),
            closeIconClickListener = listener,
            rightButtonClickListener = object : PopupFragment.DialogButtonClickListener {
                override fun onClicked(view: View?, fragment: PopupFragment) {
                    // Same as the close icon, except that the presenter hears
                    // onConfirmErrorClicked instead of onCloseErrorClicked.
                    presenter.onConfirmErrorClicked(errorPopup)
                    onErrorAction?.invoke(errorPopup.errorMessage)
                    fragment.dismiss()
                }
            }
        ).build().show(context, ERROR_TAG)
    }

    override fun showFindByModelPopup(requestUri: String, confirmUri: String, findByModel: FindingVehicleByModelVO) {
        try {
            // The success and error callbacks are references to this dialog's methods, so the
            // by-model popup's outcome also reaches the caller and dismisses this dialog.
            val findingVehicleByModelDialogFragment = FindingVehicleByModelDialogFragment
                .newInstance(
                    requestUri,
                    confirmUri,
                    findByModel,
                    "Errorpage",
                    "SDP",
                    this::notifySuccessAndDismiss,
                    this::notifyErrorAndDismiss
                )
            // An IllegalStateException from show() is handled as in showDropdownResultPopup.
            findingVehicleByModelDialogFragment.show(childFragmentManager, BY_MODEL_TAG)
        } catch (e: IllegalStateException) {
            L.d("FindVehicleLoading", e)
        }
    }

    // If descriptionButton is null, both texts become empty or null, and the views stay in place
    // until visibleFindFromModel hides them.
    override fun updateFindFromCarModel(descriptionButton: DescriptionButtonVO?) {
        binding?.apply {
            findingVehicleByAnotherWay.text =
                SpannedUtil.buildSpannableList(findingVehicleByAnotherWay.context, descriptionButton?.description)
            findingVehicleByAnotherWayButton.text = descriptionButton?.button?.text
        }

    }

    override fun updateFindFromModelTitle(descriptionButton: MutableList<*>?) {
        binding?.findingVehicleFromModelTitle?.let {
            it.text = SpannedUtil.buildSpannableList(it.context, descriptionButton)
        }
    }

    override fun updateProgress(progress: Int) {
        binding?.findingVehicleProgressBar?.progress = progress
    }

    override fun updateRetryButton(retryButtonTitle: String?) {
        binding?.findingVehicleRetryButton?.let {
            it.text = retryButtonTitle
            // The listener is registered again on every update. It still calls onRetryClick, so
            // repeated updates replace the handler rather than stacking new ones.
            ClickHookDispatcher.setOnClickListener(it) { view -> onRetryClick(view) }
        }
    }

    override fun updateSubtitle(subtitle: MutableList<*>?) {
        binding?.findingVehicleSubtitle?.let {
            it.text = SpannedUtil.buildSpannableList(it.context, subtitle)
        }
    }

    override fun updateTitle(title: MutableList<*>?) {
        binding?.findingVehicleTitle?.let {
            it.text = SpannedUtil.buildSpannableList(it.context, title)
        }
    }

    // The description text and its button are shown and hidden together.
    override fun visibleFindFromModel(visible: Boolean) {
        binding?.apply {
            findingVehicleByAnotherWay.setVisible(visible)
            findingVehicleByAnotherWayButton.setVisible(visible)
        }
    }

    override fun visibleFindFromModelTitle(visible: Boolean) {
        binding?.findingVehicleFromModelTitle?.setVisible(visible)
    }

    override fun visibleProgress(visible: Boolean) {
        binding?.findingVehicleProgressBar?.setVisible(visible)
    }

    override fun visibleRetryButton(visible: Boolean) {
        binding?.findingVehicleRetryButton?.setVisible(visible)
    }

    override fun visibleSubtitle(visible: Boolean) {
        binding?.findingVehicleSubtitle?.setVisible(visible)
    }

    override fun visibleTitle(visible: Boolean) {
        binding?.findingVehicleTitle?.setVisible(visible)
    }
    //endregion
}
