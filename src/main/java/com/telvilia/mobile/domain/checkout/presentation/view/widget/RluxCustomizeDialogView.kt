/*
 * A dialog view variant that builds a right-aligned row of up to three buttons. createRightButtons
 * inflates a layout with right, middle and left slots, applies optional dp margins from the list
 * to the button container, and hands the first three buttons to bindButtonText in that slot order.
 * bindButtonText hides unused slots and sets text, margins, height and a pressed-state background
 * built from hex colours with resource fallbacks. A click posts the button's link to the
 * activity-scoped CheckoutBizEvent navigation stream, passes the link to the inherited interactor
 * and sends the button's logging model when one exists.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.DialogButton
import com.telvilia.mobile.domain.checkout.dto.DialogButtonList
import com.telvilia.mobile.domain.checkout.dto.DialogClickItem
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp

class RluxCustomizeDialogView(context: Context) : CustomizeDialogView(context) {

    private val dialogContext: Context = context

    /**
     * This returns null when the list or its buttonList is null or empty, so no button row is
     * produced.
     */
    override fun createRightButtons(buttonList: DialogButtonList?): View? {
        var btnRootView: View? = null
        if (buttonList?.buttonList != null && buttonList.buttonList.size > 0) {
            btnRootView = LayoutInflater.from(dialogContext)
                .inflate(R.layout.dialog_rlux_btn_horizontal_right, null, true)
            btnRootView?.let {
                val layout: LinearLayout = it.findViewById(R.id.dialog_buttons_layout)
                val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
                val linearLayoutParams =
                    if (layoutParams is LinearLayout.LayoutParams) layoutParams else null
                // Margins are changed only when the container has LinearLayout params, and only
                // for values above 0. Zero or negative keeps the layout's own margin; for example,
                // bottomPadding 12 becomes Dp.convertToPixels(context, 12).
                linearLayoutParams?.let { lp ->
                    if (buttonList.bottomPadding > 0) lp.bottomMargin =
                        Dp.convertToPixels(
                            dialogContext,
                            buttonList.bottomPadding
                        )
                    if (buttonList.leftPadding > 0) lp.leftMargin =
                        Dp.convertToPixels(
                            dialogContext,
                            buttonList.leftPadding
                        )
                    if (buttonList.rightPadding > 0) lp.rightMargin =
                        Dp.convertToPixels(
                            dialogContext,
                            buttonList.rightPadding
                        )
                    if (buttonList.topPadding > 0) lp.topMargin = Dp.convertToPixels(
                        dialogContext, buttonList.topPadding
                    )
                    layout.layoutParams = lp
                }
                val btnList: MutableList<DialogButton> = buttonList.buttonList
                // Entries past the third are ignored, and missing positions become null, which
                // hides that slot. With two buttons, the first fills the right slot, the second
                // the middle slot, and the left slot is hidden.
                val firstButton: DialogButton? = if (btnList.size > 0) btnList[0] else null
                val secondButton: DialogButton? = if (btnList.size > 1) btnList[1] else null
                val thirdButton: DialogButton? = if (btnList.size > 2) btnList[2] else null
                bindButtonText(firstButton, it.findViewById<TextView>(R.id.dialog_right_button))
                bindButtonText(secondButton, it.findViewById<TextView>(R.id.dialog_middle_button))
                bindButtonText(thirdButton, it.findViewById<TextView>(R.id.dialog_left_button))
                // A layout pass is requested so the new container margins take effect.
                layout.requestLayout()
            }
        }
        return btnRootView
    }

    private fun bindButtonText(btn: DialogButton?, tv: TextView) {
        if (btn == null) {
            tv.visibility = View.GONE
            return
        }
        val btnText: Collection<*> = btn.text;
        // The button text is a collection of text parts. An empty collection hides the slot, but
        // the margin, height and background steps below still run.
        if (btnText.isNotEmpty()) {
            CheckoutUIUtils.setTextAttributesWithOptions(tv, btn.text, false, false, false)
            tv.visibility = View.VISIBLE
            ClickHookDispatcher.setOnClickListener(tv) { onButtonClick(btn, this, it) }
        } else {
            tv.visibility = View.GONE
        }
        val tvParams: ViewGroup.LayoutParams = tv.layoutParams
        val params: LinearLayout.LayoutParams? = if (tvParams is LinearLayout.LayoutParams) tvParams else null
        // As with the container, each margin is set only when its dp value is above 0.
        params?.apply {
            // set margins
            if (btn.topPadding > 0) {
                topMargin = Dp.convertToPixels(
                    dialogContext,
                    btn.topPadding
                )
            }
            if (btn.bottomPadding > 0) {
                bottomMargin = Dp.convertToPixels(
                    dialogContext,
                    btn.bottomPadding
                )
            }
            if (btn.leftPadding > 0) {
                leftMargin = Dp.convertToPixels(dialogContext, btn.leftPadding)
            }
            if (btn.rightPadding > 0) {
                rightMargin = Dp.convertToPixels(dialogContext, btn.rightPadding)
            }
        }
        // set height
        if (btn.height > 0) {
            tv.height = Dp.convertToPixels(dialogContext, btn.height)
        }
        // set border color
        var borderColor: String = dialogContext.getString(R.color.rds_blue_600)
        var backgroundColor: String = dialogContext.getString(R.color.rds_white)
        var pressedBackgroundColor = "#19000000"
        if (CheckoutUtils.isHexColor(btn.borderColor)) {
            borderColor = btn.borderColor
        }
        if (CheckoutUtils.isHexColor(btn.backgroundColor)) {
            backgroundColor = btn.backgroundColor
        }
        // set pressed state background color
        if (CheckoutUtils.isHexColor(btn.pressedBackgroundColor)) {
            pressedBackgroundColor = btn.pressedBackgroundColor
        }
        // A corner radius of 0 or less becomes 1f, while a value such as 8 becomes 8f.
        val cornerRadius: Float = if (btn.cornerRadius > 0) btn.cornerRadius.toFloat() else 1f;
        // A null borderColor passes the background colour as both border and fill. A non-null but
        // invalid borderColor keeps the default border resource colour.
        val stateDrawable: Drawable =
            if (btn.borderColor != null) CheckoutUIUtils.createButtonStateDrawable(
                borderColor, backgroundColor, pressedBackgroundColor, cornerRadius
            ) else CheckoutUIUtils.createButtonStateDrawable(
                backgroundColor, backgroundColor, pressedBackgroundColor, cornerRadius
            )
        // The drawable is applied only when backgroundColor is non-empty; otherwise the slot keeps
        // the background from its layout.
        if (!TextUtils.isEmpty(btn.backgroundColor)) {
            tv.setBackgroundDrawable(stateDrawable)
        }
    }

    companion object {
        private fun onButtonClick(
            btn: DialogButton,
            rluxCustomizeDialogView: RluxCustomizeDialogView,
            v: View
        ) {
            // A button without clickableInfo does nothing on click.
            val clickableInfo: DialogClickItem? = btn.clickableInfo
            clickableInfo?.let {
                // The event is keyed by the activity hash code of the dialog's context, so only
                // observers registered for the same activity receive the link.
                val bizEvent: CheckoutBizEvent = LiveDataBus
                    .getInstance()
                    .getEvent(
                        CheckoutBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(rluxCustomizeDialogView.dialogContext)
                    ) as CheckoutBizEvent
                // postValue delivers to observers later on the main thread, so the interactor call
                // below runs before LiveData observers see the link.
                bizEvent.handleNavigate().postValue(it.link)
                rluxCustomizeDialogView.interactor?.onClick(it.link)
                if (it.logging != null) {
                    FluentLogger.createEventBuilder().withModel(it.logging).send()
                }
            }
        }
    }
}
