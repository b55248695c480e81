/*
 * Helpers for the ad feedback UI. They build the choice adapter from a string-array resource,
 * decide from a video context whether the feedback entry is shown, and open the feedback bottom
 * sheet. The constraint helper moves the entry between the top of its ConstraintLayout parent and
 * the bottom of an anchor.
 */
package com.telvilia.mobile.domain.livestream.widget.dialog

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.foundation.util.view.setVisible

object AdsFeedback {

    const val MAX_TEXT_LENGTH = 50

    fun createAdapter(context: Context): AdsFeedbackAdapter {
        // A missing resource yields a null list instead of an exception. Items are numbered from
        // 1, so the first choice gets type 1.
        val items = runCatching {
            context.resources.getStringArray(R.array.ads_feedback_choices)
        }.getOrNull()
            ?.mapIndexed { index, text ->
                FeedbackItem(text = text, type = index + 1)
            }
            ?.toList()

        return AdsFeedbackAdapter().apply {
            setItems(items)
        }
    }

    fun isVideoGenByAi(entity: BpvaWidgetEntity?): Boolean {
        // A null entity or a missing key reads as "false". The value goes through toString and
        // toBoolean, so only "true", in any letter case, gives true.
        return entity?.mainCreative?.assetMap.orEmpty()
            .getOrElse("videoGenByAi") { "false" }
            .toString()
            .toBoolean()
    }

    fun show(context: Context, videoContext: VideoContext?) {
        // This entry point never raises the keyboard.
        showBottomSheet(context = context, videoContext = videoContext, showKeyboard = false)
    }

    fun showBottomSheet(context: Context, videoContext: VideoContext?, showKeyboard: Boolean) {
        AdsFeedbackBottomSheetDialog(context).show(videoContext, showKeyboard)
    }

    fun applyFeedbackConstraint(view: View?, alignToAnchorBottom: Boolean, anchorId: Int = ConstraintSet.PARENT_ID) {
        // Does nothing unless the view's parent is a ConstraintLayout.
        val layout = view?.parent as? ConstraintLayout ?: return
        val viewId = view.id
        ConstraintSet().apply {
            clone(layout)
            if (alignToAnchorBottom) {
                clear(viewId, ConstraintSet.TOP)
                connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM)
            } else {
                // This branch ignores anchorId and always pins the view to the parent's top.
                clear(viewId, ConstraintSet.BOTTOM)
                connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
        }.applyTo(layout)
    }

    fun updateFeedbackVisibility(videoContext: VideoContext?, view: View?): Boolean {
        val context = videoContext as? BpvaVideoContext
        val newVisibility = context?.let {
            // Shown only for a BpvaVideoContext whose businessType2 is VideoAds and whose title
            // lacks the isNotFeedBack=1 marker. Any other context, or null, hides it.
            it.businessType2 == "VideoAds" && !it.title.contains("isNotFeedBack=1")
        } ?: false

        // Without a view, report whether the feedback should be shown
        val changed = if (view == null) newVisibility else (view.visibility == View.VISIBLE) != newVisibility
        view?.setVisible(newVisibility)
        // For example, a visible view with newVisibility false returns true, and a hidden view
        // with newVisibility false returns false.
        return changed
    }
}
