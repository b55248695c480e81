/*
 * A non-cancelable error dialog for a coupon mission that reuses the mission-complete layout and
 * binding. show builds it from a CouponMissionFinishDto and adds it synchronously. Setup matches
 * the complete dialog: no title bar, a transparent window, and cancel and back blocked.
 * onViewCreated then hides the image and the positive button and restyles the result text as a
 * red, bold error line.
 */
package com.telvilia.mobile.domain.livestream.liveroom.mission

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogCouponMissionCompleteBinding
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionFinishDto
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionErrorDialog(
    private val missionFinish: CouponMissionFinishDto
) : Hilt_MissionErrorDialog() {

    /**
     * This dialog has no layout of its own; it binds the dialog_coupon_mission_complete views
     * through the fragment's root view.
     */
    private val binding: DialogCouponMissionCompleteBinding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogCouponMissionCompleteBinding.bind(fragment.requireRootView())
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager?,
            missionFinishDto: CouponMissionFinishDto,
        ) {
            if (fragmentManager != null) {
                // Failures while showing are ignored
                try {
                    MissionErrorDialog(missionFinishDto)
                        .showNow(fragmentManager, "")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply { configureDialog(this) }
        return inflater.inflate(R.layout.dialog_coupon_mission_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The icon is hidden whatever the status, unlike in the complete dialog.
            missionFinishImage.setVisible(false)
            missionFinishBaseInfo.text = missionFinish.missionBaseInfoText
            missionFinishResultInfo.text = missionFinish.missionResultInfoText
            // These lines override the layout's styling for the result line. The single-argument
            // setTextSize reads 16 as sp, the typeface becomes bold default, and the red color is
            // set only while the fragment still has a context.
            missionFinishResultInfo.setTextSize(16f)
            missionFinishResultInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            context?.also { missionFinishResultInfo.setTextColor(ContextCompat.getColorStateList(it, R.color.rds_red_600)) }

            // Passing null for all four sides removes any start, top, end or bottom drawable the
            // layout attaches to this text.
            missionFinishResultInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            ClickHookDispatcher.setOnClickListener(cancelButton) {
                dismiss()
            }

            // With the positive button hidden and cancel, back and outside touches all blocked,
            // the cancel button is the only way to dismiss the dialog.
            positiveButton.setVisible(false)
        }
    }

    private fun configureDialog(dialog: Dialog) {
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // 백키 처리
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }
}
