/*
 * Shows a retry popup that cannot be cancelled by back-press or outside touch. Its texts come
 * either from a serialized popup object or from four plain strings, which one of the two factory
 * methods puts into the fragment arguments. On view creation the arguments go to the presenter,
 * which sends each text back through the update methods. Button clicks go to the presenter for
 * logging and closing, and also to the lambdas the factory stored in fields.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.commonui.databinding.CommonDialogFindingVehicleRetryBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindingVehicleRetryDialogFragment : Hilt_FindingVehicleRetryDialogFragment<FindingVehicleRetryView, FindingVehicleRetryPresenter>(), FindingVehicleRetryView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every update method below does nothing
     * while no view exists.
     */
    private var binding: CommonDialogFindingVehicleRetryBinding? = null
    /**
     * The three callbacks are kept only in fields set by the factory methods, not in the arguments
     * bundle; on a fragment built any other way they stay null and the buttons only log or close.
     */
    private var onDismissAction: (() -> Unit)? = null
    private var onClickFindAnother: (() -> Unit)? = null
    private var onClickRetryAction: (() -> Unit)? = null

    companion object {
        private const val KEY_RETRY_POPUP_INFO = "key_retry_popup"

        private const val KEY_TITLE = "key_title"

        private const val KEY_SUBTITLE = "key_subtitle"

        private const val KEY_SUBTITLE_BUTTON = "key_subtitle_button"

        private const val KEY_CONFIRM_TEXT = "key_confirm_text"

        /**
         * Popup-object variant: the presenter keeps this object, so the click handlers can send
         * its logging data.
         */
        fun createWithRetryPopup(
            retryPopup: FindingVehicleRetryPopupVO,
            onDismissAction: () -> Unit,
            onClickFindAnother: () -> Unit,
            onClickRetryAction: () -> Unit,
        ): FindingVehicleRetryDialogFragment {
            return FindingVehicleRetryDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY_RETRY_POPUP_INFO, retryPopup)
                arguments = bundle

                this.onDismissAction = onDismissAction
                this.onClickFindAnother = onClickFindAnother
                this.onClickRetryAction = onClickRetryAction
            }
        }

        /**
         * Plain-text variant: no popup object is stored, so the presenter's click logging receives
         * null logging data; subtitle is shown as the find-another title and subtitleButton as
         * that button's label.
         */
        fun createWithTexts(
            title: String,
            subtitle: String,
            subtitleButton: String,
            confirmText: String,
            onDismissAction: () -> Unit,
            onClickFindAnother: () -> Unit,
            onClickRetryAction: () -> Unit,
        ): FindingVehicleRetryDialogFragment {

            return FindingVehicleRetryDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_TITLE, title)
                bundle.putString(KEY_SUBTITLE, subtitle)
                bundle.putString(KEY_SUBTITLE_BUTTON, subtitleButton)
                bundle.putString(KEY_CONFIRM_TEXT, confirmText)
                arguments = bundle

                this.onDismissAction = onDismissAction
                this.onClickFindAnother = onClickFindAnother
                this.onClickRetryAction = onClickRetryAction
            }
        }
    }

    override fun close() {
        dismiss()
    }

    override fun createPresenter(): FindingVehicleRetryPresenter {
        return FindingVehicleRetryPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off back-press and outside-touch cancelling so the popup is left only through its
        // buttons, and replaces the window background with a transparent one behind the layout.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommonDialogFindingVehicleRetryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs for every dismissal, including the close and retry clicks that go through the
     * presenter's close(), so onDismissAction fires on those paths as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retryPopup = arguments?.getSerializable(KEY_RETRY_POPUP_INFO) as? FindingVehicleRetryPopupVO

        // A stored popup object takes precedence; only without it are the four strings read, and
        // any missing one arrives as null and is skipped by the presenter.
        if (retryPopup != null) {
            presenter.showRetryPopup(retryPopup)
        } else {
            presenter.updateTexts(
                arguments?.getString(KEY_TITLE),
                arguments?.getString(KEY_SUBTITLE),
                arguments?.getString(KEY_SUBTITLE_BUTTON),
                arguments?.getString(KEY_CONFIRM_TEXT)
            )
        }

        // Logs the click but does not close the dialog; whether it closes is left to
        // onClickFindAnother.
        binding?.findingVehicleByAnotherWayButton?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                presenter?.logFindByAnotherClick()
                onClickFindAnother?.invoke()
            }
        }
        // No own callback here; the presenter logs and closes, and the dismissal still reaches
        // onDismissAction.
        binding?.findingVehicleClose?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                presenter.onCloseClicked()
            }
        }
        // The presenter logs and calls close() first, then the retry callback runs.
        binding?.findingVehicleRetryButton?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                presenter.onRetryClicked()
                onClickRetryAction?.invoke()
            }
        }
    }

    /**
     * The list overloads pass the list and the view's context to SpannedUtil.x, while the String
     * overloads set the text directly.
     */
    override fun updateFindByAnotherTitle(textLoggingVOList: List<TextLoggingVO?>?) {
        binding?.findingVehicleByAnotherWay?.run {
            text = SpannedUtil.x(context, textLoggingVOList)
        }
    }

    override fun updateFindByAnotherTitle(text: String) {
        binding?.findingVehicleByAnotherWay?.run {
            this.text = text
        }
    }

    override fun updateFindByAnotherButton(text: String?) {
        binding?.findingVehicleByAnotherWayButton?.run {
            this.text = text
        }
    }

    override fun updateTitle(textLoggingVOList: List<TextLoggingVO?>?) {
        binding?.findingVehicleTitle?.run {
            text = SpannedUtil.x(context, textLoggingVOList)
        }
    }

    override fun updateTitle(title: String?) {
        binding?.findingVehicleTitle?.run {
            text = title
        }
    }

    override fun updateConfirmButtonText(text: String?) {
        binding?.findingVehicleRetryButton?.run {
            this.text = text
        }
    }
}
