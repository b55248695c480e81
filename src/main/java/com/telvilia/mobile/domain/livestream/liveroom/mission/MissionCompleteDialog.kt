/*
 * A non-cancelable dialog that reports a finished coupon mission. show builds it from a
 * CouponMissionFinishDto and an optional confirm callback, then adds it synchronously. onCreate
 * and onCreateView remove the title bar, make the window transparent and block cancel and back
 * before inflating the mission layout. onViewCreated fills both info texts from the dto, sets the
 * completion icon only when the status is SUCCESS, and wires two buttons that both dismiss the
 * dialog; the positive button also runs the callback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.mission

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
class MissionCompleteDialog constructor(
    private val missionFinish: CouponMissionFinishDto,
    private val onConfirm: (() -> Unit)?,
) : Hilt_MissionCompleteDialog() {

    /**
     * The binding is built from the fragment's root view through requireRootView, and it is read
     * only in onViewCreated, after onCreateView has returned the layout.
     */
    private val binding: DialogCouponMissionCompleteBinding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogCouponMissionCompleteBinding.bind(fragment.requireRootView())
    }

    companion object {

        /**
         * A null fragmentManager makes this a no-op. showNow commits immediately under an empty
         * tag, so the dialog is attached before show returns.
         */
        fun show(
            fragmentManager: FragmentManager?,
            missionFinishDto: CouponMissionFinishDto,
            onConfirm: (() -> Unit)?
        ) {
            if (fragmentManager != null) {
                // Failures while showing are ignored
                try {
                    MissionCompleteDialog(missionFinishDto, onConfirm)
                        .showNow(fragmentManager, "")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs only if a dialog already exists at this point. It removes the title bar and
        // sets a transparent window background, so only the inflated layout is drawn.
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
        // The cancel and back-key rules are applied to the dialog here, before the layout is
        // inflated.
        dialog?.apply { configureDialog(this) }
        return inflater.inflate(R.layout.dialog_coupon_mission_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            missionFinishBaseInfo.text = missionFinish.missionBaseInfoText
            missionFinishResultInfo.text = missionFinish.missionResultInfoText

            // The match is exact and case-sensitive: any other status, including null, hides the
            // icon instead of setting it.
            if (missionFinish.status == "SUCCESS") {
                missionFinishImage.setImageResource(R.drawable.icon_mission_complete)
            } else {
                missionFinishImage?.setVisible(false)
            }

            ClickHookDispatcher.setOnClickListener(cancelButton) {
                dismiss()
            }

            // The dialog is dismissed first and the callback runs afterwards. With a null
            // onConfirm, this button behaves like cancel.
            ClickHookDispatcher.setOnClickListener(positiveButton) {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }

    /**
     * Neither back nor a touch outside closes the dialog. The key listener returns true for
     * KEYCODE_BACK, which consumes it, and false for every other key, so those keys are handled
     * normally.
     */
    private fun configureDialog(dialog: Dialog) {
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // 백키 처리
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }
}
