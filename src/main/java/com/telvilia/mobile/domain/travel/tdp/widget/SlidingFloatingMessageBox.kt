/*
 * A FrameLayout that shows a message-box nudge inside a shadowed container and slides it in and
 * out at the bottom of a CoordinatorLayout. bind builds the MessageBox view from the nudging data,
 * sends its main and sub actions to CommonActionHandler, wraps it in a shadow layout and attaches
 * a hide-on-scroll behavior. show and hide move the view through that behavior, while animateIn
 * runs its own ObjectAnimator from the view's height up to zero. Swiping the box away dismisses
 * it, records the dismissal through ExposurePresenter and tells the OnCloseListener. The behavior
 * only takes effect while the view's layout params are CoordinatorLayout.LayoutParams.
 */
package com.telvilia.mobile.domain.travel.tdp.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewOnScrollBehaviorWithSetter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import dagger.hilt.android.EntryPointAccessors

class SlidingFloatingMessageBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var messageBox: MessageBoxVO? = null
    private var container: FrameLayout? = null

    var onClickListener: OnClickListener? = null

    /**
     * Resolved from the application's Hilt entry point on first access, which in this class
     * happens when the box is swiped away.
     */
    val exposurePresenter: ExposurePresenter by lazy {
        EntryPointAccessors
            .fromApplication(context, CommonModuleEntryPoint::class.java)
            .exposurePresenter
    }

    var onCloseListener: OnCloseListener? = null


    /**
     * One behavior instance is shared by show, hide and bind, which attach and detach it from the
     * layout params as needed.
     */
    private val behavior =
        HideBottomViewOnScrollBehaviorWithSetter<SlidingFloatingMessageBox> {}

    /**
     * Starts true, becomes false once bind has added content, and goes back to true in dismiss.
     */
    private var dismissed: Boolean = true
    private var animator: ObjectAnimator? = null

    fun show() {
        // Stops any running slide-in first so its translationY change does not run against the
        // behavior's slide.
        cancelAnimation()
        setVisible(this)
        // The behavior is attached again here because hide and dismiss remove it.
        setBehavior(behavior)
        behavior.slideUp(this)
    }

    fun hide() {
        cancelAnimation()
        behavior.slideDown(this)
        // Detaching the behavior after sliding down keeps later scroll events from sliding the box
        // back into view.
        setBehavior(null)
    }

    private fun slideInView(view: View) {
        view.translationY = 0f
        setVisible(this)
        // Posted so the animation starts after layout and reads a measured height; if the height
        // is 120px, translationY runs from 120 to 0.
        view.post { startSlideAnimation(view, this) }
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    private fun setBehavior(behavior: CoordinatorLayout.Behavior<SlidingFloatingMessageBox>?) {
        // When the parent is not a CoordinatorLayout the cast gives null and nothing changes.
        // Assigning layoutParams back requests a layout, so the parent picks up the new behavior.
        val params = layoutParams as? CoordinatorLayout.LayoutParams
        params?.apply {
            setBehavior(behavior)
            layoutParams = this
        }
    }

    fun animateIn() {
        cancelAnimation()
        slideInView(this)
    }

    private fun dismiss() {
        hide()
        dismissed = true
        setBehavior(null)
        onCloseListener?.onDismiss()
    }

    fun bind(nudgingVO: MessageBoxNudgingVO) {
        messageBox = nudgingVO.messageBoxVO
        // Both listeners dispatch the action stored on the bound MessageBoxVO and return true,
        // whichever action the view reports.
        val messageBoxView = MessageBox.create(context, MessageBox.Style.TINT_LIGHTBLUE_MEDIUM)
        MessageBoxUtil.bindMessageBox(
            view = messageBoxView,
            vo = messageBox,
            mainActionListener = { view, actionVO ->
                messageBox?.let {
                    it.action?.let { action -> CommonActionHandler.dispatchAction(messageBoxView.context, action) }
                }
                true
            },
            subActionListener = { view, actionVO ->
                messageBox?.let {
                    it.action?.let { action -> CommonActionHandler.dispatchAction(messageBoxView.context, action) }
                }
                true
            }
        )
        MessageBoxUtil.getTitleView(messageBoxView)?.let { title ->
            title.includeFontPadding = false
        }
        messageBoxView.setSwipeListener(object : MessageBox.SwipeListener {
            override fun interceptDismissEvent(): Boolean {
                return super.interceptDismissEvent()
            }

            override fun swipeToDismiss() {
                dismiss()
                exposurePresenter.recordDismissal(nudgingVO)

            }
        })
        messageBoxView.setEndIconPosition(nudgingVO.endIconPosition ?: MessageBox.EndIconPosition.CENTER)
        nudgingVO.style?.let {
            // The margins are only applied if the new view already has MarginLayoutParams;
            // otherwise the safe cast skips them.
            val param = messageBoxView.layoutParams as? MarginLayoutParams
            param?.apply {
                leftMargin = dpToPixels(it.leftSpace, messageBoxView.context)
                rightMargin = dpToPixels(it.rightSpace, messageBoxView.context)
                topMargin = dpToPixels(it.topSpace, messageBoxView.context)
                bottomMargin = dpToPixels(it.bottomSpace, messageBoxView.context)
            }
            it.background?.let { background ->
                messageBoxView.setSolidColor(
                    ColorStateList.valueOf(WidgetUtil.parseColor(background))
                )
            }
        }
        // Clears the previous container so binding again replaces the content instead of stacking
        // it.
        removeAllViews()

        val shadowLayout = createShadowLayout()
        container = shadowLayout
        shadowLayout.addView(messageBoxView)
        val shadowLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The outer padding compensates for the shadow layout's own padding.
        setPadding(
            nudgingVO.style?.let { dpToPxRounded(context, it.leftSpace) - shadowLayout.paddingLeft } ?: shadowLayout.paddingLeft,
            nudgingVO.style?.let { dpToPxRounded(context, it.topSpace) - shadowLayout.paddingTop } ?: shadowLayout.paddingTop,
            nudgingVO.style?.let { dpToPxRounded(context, it.rightSpace) - shadowLayout.paddingRight } ?: shadowLayout.paddingRight,
            nudgingVO.style?.let { dpToPxRounded(context, it.bottomSpace) - shadowLayout.paddingBottom } ?: shadowLayout.paddingBottom
        )
        addView(shadowLayout, shadowLayoutParams)
        setBehavior(behavior)
        dismissed = false
    }

    /**
     * Builds a plain FrameLayout and hands ShadowDrawable.attachShadow three ShadowLayerData
     * entries, in list order, along with a 4dp value.
     */
    private fun createShadowLayout(): FrameLayout {
        return FrameLayout(context).apply {
            val shadowLayerDataList = mutableListOf<ShadowLayerData>()
            val rect = ShadowLayerData(
                WidgetUtil.parseColor(
                    "#33212b36"
                ), 0f, dpToPxFloat(context,2), dpToPxFloat(context, 4), dpToPxFloat(context, -2) )
            shadowLayerDataList.add(rect)
            val star = ShadowLayerData(
                WidgetUtil.parseColor(
                    "#19212b36"
                ), 0f, dpToPxFloat(context,1), dpToPxFloat(context, 9), 0f )
            shadowLayerDataList.add(star)

            val pie = ShadowLayerData(
                WidgetUtil.parseColor(
                    "#1e212b36"
                ), 0f, dpToPxFloat(context,4), dpToPxFloat(context, 5), dpToPxFloat(context, -2) )
            shadowLayerDataList.add(pie)
            ShadowDrawable.attachShadow(
                this,
                dpToPxRounded(context,4),
                shadowLayerDataList
            )

        }
    }

    companion object {
        /**
         * Takes the box so the animator can be stored on it, which lets cancelAnimation stop it
         * later.
         */
        private fun startSlideAnimation(view: View, box: SlidingFloatingMessageBox) {

            box.animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.height.toFloat(),
                0f
            ).apply {
                // The second control point's y of 1.3 makes the motion overshoot past zero briefly
                // before it settles over the 260 ms duration.
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1.0f)
                duration = 260
                start()
            }
        }
    }

    interface OnCloseListener {
        fun onDismiss()
    }

    interface OnClickListener {
        fun onClick(actionVO: ActionVO<*>)
    }
}
