/*
 * Presents a dialog of recommended live items that back presses and outside touches cannot cancel,
 * sized to most of the screen width. show puts the name, items and callbacks into a new instance
 * before showing it, and onViewCreated then binds them into the title and a NudgeLiveList. The
 * refresh button passes the dialog to onItemClick so the caller can push new items through
 * bindRecommendations. The close text dismisses the dialog and then calls onDismiss.
 */
package com.telvilia.mobile.domain.livestream.liveroom.nudge

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogNudgeRecommendationBinding
import com.telvilia.mobile.domain.livestream.player.model.NudgeLiveDTO
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.requireRootView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NudgeRecommendationDialog : Hilt_NudgeRecommendationDialog() {

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            customerName: String?,
            recommendations: List<NudgeLiveDTO>?,
            onItemClick: ((NudgeRecommendationDialog) -> Unit)?,
            onDismiss: (() -> Unit)?
        ): NudgeRecommendationDialog {
            // Fields are set before showNow so they are in place when onViewCreated runs. With a
            // null fragmentManager, or if showNow throws, the instance is returned without being
            // shown.
            return NudgeRecommendationDialog().apply {
                this.customerName = customerName
                this.recommendations = recommendations
                this.onItemClick = onItemClick
                this.onDismiss = onDismiss
                fragmentManager?.let {
                    try {
                        showNow(it, "")
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogNudgeRecommendationBinding.bind(requireRootView(fragment))
    }
    private var customerName: String? = null
    private var recommendations: List<NudgeLiveDTO>? = null
    private var onItemClick: ((NudgeRecommendationDialog) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            // Returning true for the back key code consumes it, so only the dialog's own controls,
            // or onStop, close it.
            it.setOnKeyListener { di, i, keyEvent -> i == KeyEvent.KEYCODE_BACK }
        }
        return inflater.inflate(R.layout.dialog_nudge_recommendation, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Width is 96% of the display width, truncated: 1080px gives 1036.8, which is set as
            // 1036.
            it.window?.setLayout((displayMetrics.widthPixels * 0.96).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStop() {
        // The dialog is dismissed whenever it stops, so it is gone when the screen comes back.
        dismissAllowingStateLoss()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userTitleText.text = getLocalizedString(
            R.string.nudge_recommendation_title,
            customerName?.takeIf { it.isNotBlank() } ?: getLocalizedString(R.string.customer)
        )
        bindRecommendations(recommendations)
        ClickHookDispatcher.setOnClickListener(binding.closeTodayText) {
            dismiss()
            onDismiss?.invoke()
        }
        ClickHookDispatcher.setOnClickListener(binding.refreshButton) {
            onItemClick?.invoke(this)
        }
    }

    fun bindRecommendations(recommendations: List<NudgeLiveDTO>?) {
        // Clicks close the dialog and route the URL through schemeHandler only when SchemeUtil's
        // check accepts it; other URLs do nothing.
        binding.liveList.setItems(recommendations) {
            if (SchemeUtil.isCoupangSchemeUrl(it)) {
                dismiss()
                schemeHandler.handleUrl(context, it)
            }
        }
    }

    /**
     * Hilt fills this through the generated base class when the fragment attaches, before any list
     * click can reach the handler above.
     */
    @Inject
    lateinit var schemeHandler: SchemeHandler
}
