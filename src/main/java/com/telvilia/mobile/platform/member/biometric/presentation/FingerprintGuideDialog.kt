/*
 * Shows the fingerprint guide as a fixed full-screen bottom sheet that cannot be dragged down,
 * with a message and icon that turn from neutral guide colors to red on failure. The Builder
 * creates the dialog, connects dismissal and a delayed shown callback to
 * FingerprintGuideUiCallback, and returns it. On first show, onCreate reshapes the base sheet's
 * views and applies the guide style. show and dismiss do nothing unless the hosting activity is
 * found and is not finishing.
 */
package com.telvilia.mobile.platform.member.biometric.presentation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.databinding.FingerprintAuthenticationGuideViewBinding
import com.telvilia.mobile.platform.webview.ActivityUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.search.InternalRectDrawable

class FingerprintGuideDialog(context: Context) : BaseBottomSheetDialog(context, R.style.FingerprintDialogTheme) {
    class Builder(
        private val context: Context,
        private val callback: FingerprintGuideUiCallback
    ) : BaseBottomSheetDialog.Builder(
        context,
        BottomSheetStyle.FIXED_FULLSCREEN
    ) {
        override fun build(): FingerprintGuideDialog {
            val dialog = FingerprintGuideDialog(context)
            // The base builder's settings are applied first, and the setters below run after them.
            applyToDialog(dialog)
            dialog.apply {
                setFullScreen(true)
                setShowBarIcon(false)
                setShowDivider(false)
                setShowTitle(true)
                setOnDismissListener {
                    callback.onDismiss()
                }
                setOnShowListener { //200ms이후에 동작하도록 일정함수를 넣어놔야함
                    // Runs on the main thread 200 ms after each time the dialog is shown.
                    handler.postDelayed({
                        callback.onShownAfterDelay()
                    }, 200)
                }
            }

            return dialog
        }
    }

    /**
     * Declared above init, so it is inflated before init's setContentView uses it; Kotlin runs
     * properties and init blocks in source order.
     */
    private val binding = FingerprintAuthenticationGuideViewBinding.inflate(layoutInflater)
    private val handler = Handler(Looper.getMainLooper())

    init {
        window?.setWindowAnimations(R.style.NoAnimationDialog)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        applyGuideStyle()
    }

    private fun applyGuideStyle() {
        binding.message.text = context.getString(R.string.biometric_authentication_guide_message)
        binding.message.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
        binding.fingerprintIcon.setColorFilter(getColorSafely(context, R.color.rds_bluegray_200))
    }

    private fun initView() {
        //바텀시트 배경을 각진 모서리의 drawable로 설정
        ViewCompat.setBackground(bottomSheetLayout, InternalRectDrawable().apply {
            radius = 0f
        })

        // Each lookup is null-safe, so a view id missing from the layout is just skipped. The
        // container, the content and the sheet are all stretched to MATCH_PARENT so the sheet
        // fills the screen.
        findViewById<View>(R.id.containerCl)?.let {
            val lp = it.layoutParams as ViewGroup.LayoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp
        }

        findViewById<View>(R.id.contentFl)?.let {
            val lp = it.layoutParams as ViewGroup.LayoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp
        }

        //바텀시트의 컨테이너의 높이를 MATCH_PARENT로 설정
        findViewById<View>(R.id.design_bottom_sheet)?.let {
            val lp = it.layoutParams as ViewGroup.LayoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp

            // The callback below snaps every drag back to expanded, so the user cannot swipe the
            // sheet down to close it.
            val behavior = RDSBottomSheetBehavior.from(it)
            behavior.addBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //ignore
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    //드래그 상태(1)가 되면 펼친 상태(3)로 되돌린다.
                    if (newState == 1) {
                        behavior.state = 3
                    }
                }
            })
        }

        //모양 변경
        findViewById<View>(R.id.titleRl)?.let {
            it.setBackgroundColor(getColorSafely(context, R.color.rds_white))
        }
        (findViewById<View>(R.id.iv_close_in_header) as? ImageView)?.let {
            val lp = it.layoutParams as ViewGroup.LayoutParams
            // The close icon is fixed at 24 dp square and scaled with FIT_XY to fill exactly that
            // size.
            lp.width = 24.dpToPixels(it.context)
            lp.height = 24.dpToPixels(it.context)
            it.layoutParams = lp
            it.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * Call this only after the dialog has first been shown, because onCreate runs applyGuideStyle,
     * which would reset the text and colors set here. A null message falls back to the default
     * failure text.
     */
    fun setErrorMessage(message: CharSequence? = null) {
        binding.message.text = message ?: context.getString(R.string.biometric_authentication_fail_message)
        binding.message.setTextColor(getColorSafely(context, R.color.rds_red_600))
        binding.fingerprintIcon.setColorFilter(getColorSafely(context, R.color.rds_red_600))
    }

    override fun show() {
        val activity = ActivityUtil.findActivity(context)
        // If no activity is found or it is finishing, the call returns without showing the dialog
        // and without any signal to the caller.
        if (activity != null && !activity.isFinishing) {
            super.show()
        }
    }

    override fun dismiss() {
        // Dismisses only a dialog that is visible and whose activity is still alive; otherwise
        // super.dismiss is not called, so the dismiss listener and callback.onDismiss do not run.
        if (isShowing) {
            val activity = ActivityUtil.findActivity(context)
            if (activity != null && !activity.isFinishing) {
                super.dismiss()
            }
        }
    }
}
