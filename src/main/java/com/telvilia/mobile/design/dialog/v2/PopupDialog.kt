/*
 * A Dialog that hands its view, theme, window sizing, background, focus and dismissal to a
 * DialogBehavior, which defaults to the companion's shared defaultBehavior. The button setters do
 * not touch views. Each one queues a Runnable in pendingActions and replaces any earlier one for
 * the same slot. Only when that Runnable runs does it register the click callback and create and
 * title the button. show applies the window constraints, runs prepareLayout, and places super.show
 * between the behavior's pre-show and post-show hooks. onButtonClicked fires the slot's callbacks
 * and then dismisses, unless dismissOnButtonClick is off.
 */
package com.telvilia.mobile.design.dialog.v2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.extension.bindMessageText
import com.telvilia.mobile.design.dialog.v2.extension.getOrCreateButton
import com.telvilia.mobile.design.dialog.v2.extension.getListAdapter
import com.telvilia.mobile.design.dialog.v2.extension.invokeCallbacks
import com.telvilia.mobile.design.dialog.v2.extension.prepareLayout
import com.telvilia.mobile.design.dialog.v2.setting.DimensionSetting
import com.telvilia.mobile.design.dialog.v2.view.DialogViewDelegate
import com.telvilia.mobile.design.dialog.v2.view.adapter.DialogCheckableAdapter
import com.telvilia.mobile.design.util.extension.dpToPx
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible
import com.telvilia.mobile.design.util.extension.resolveColor
import com.telvilia.mobile.design.util.extension.resolveDimension

/**
 * 뷰 생성 및 윈도우 설정을 DialogBehavior에 위임하는 dialog
  */
class PopupDialog(
        context: Context,
        private val dialogBehavior : DialogBehavior = defaultBehavior
) :  Dialog(
        context,
        resolveDialogThemeRes(
                context,
                dialogBehavior
        )
) {

    /**
     * Null means no explicit width, so the behavior uses its default width. A value of 0 makes the
     * behavior skip window sizing.
     */
    internal var widthPx: Int? = null

    /**
     * These hold the Runnable each setter queued last, so a later call for the same slot can
     * remove it from pendingActions instead of queuing a second one.
     */
    private var pendingPositiveAction: Runnable? = null
    private var pendingNegativeAction: Runnable? = null
    private var pendingNeutralAction: Runnable? = null

    /**
     * The list keeps insertion order, so a replaced slot moves to the end.
     */
    internal val pendingActions = mutableListOf<Runnable>()

    internal val extras = mutableMapOf<Any, Any?>()

    private var dismissOnButtonClick : Boolean = true
    private var canceledOnTouchOutsideFlag : Boolean = true
    private var cancelableFlag : Boolean = true

    /**
     * It is built from this.context, the themed Dialog context, at construction, and setDialogSize
     * later changes its width.
     */
    internal var dimensionSetting: DimensionSetting = DimensionSetting(this.context)

    internal val dismissListeners = mutableListOf<(PopupDialog)->Unit>()
    private val showListeners = mutableListOf<(PopupDialog)->Unit>()
    private val cancelListeners = mutableListOf<(PopupDialog)->Unit>()
    internal val extraListeners = mutableListOf<(PopupDialog)->Unit>()

    /**
     * These lists fill only when the queued button Runnables run. Each run with a non-null
     * bindBlock appends, so running the same Runnable twice registers its callback twice.
     */
    private val positiveCallbacks = mutableListOf<((PopupDialog)->Unit)>()
    private val negativeCallbacks = mutableListOf<((PopupDialog)->Unit)>()
    private val neutralCallbacks = mutableListOf<((PopupDialog)-> Unit)>()

    /**
     * It is assigned in the init block, the last initializer, so every method that reads it relies
     * on construction having finished.
     */
    internal val viewDelegate : DialogViewDelegate

    private fun updateWindowConstraints() {
        dialogBehavior.setWindowConstraints(
                context,
                window,
                viewDelegate.root(),
                widthPx
        )
    }

    /**
     * The window background is made transparent so that only the behavior's drawable shows,
     * rounded with the configured corner radius. The color comes from dialog_background_color, and
     * a lambda resolving colorBackgroundFloating is passed to resolveColor.
     */
    private fun applyBackground() {
        val bgColor = context.resolveColor(
                attr = R.attr.dialog_background_color
        ) { resolveBackgroundColor(this) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBehavior.setBackgroundColor(
                viewDelegate.root(),
                bgColor,
                dimensionSetting.getCornerRadius()
        )
    }

    /**
     * @param bindBlock 버튼 클릭 시 호출될 콜백
     */
    fun setPositiveButton(
            titleRes: Int? = null,
            title: CharSequence? = null,
            style: ButtonStyle = ButtonStyle.DEFAULT,
            bindBlock: ((PopupDialog)->Unit)? = null
    ) : PopupDialog {

        // Example: calling setPositiveButton twice removes the first Runnable and queues the
        // second, so only the second title, style and callback take effect.
        pendingPositiveAction?.also {
            pendingActions.remove(it)
        }
        val rn = Runnable { runPositiveButton(bindBlock, this, style, titleRes, title) }

        pendingActions.add(rn)

        pendingPositiveAction = rn

        return this
    }

    fun setNegativeButton(
            titleRes: Int? = null,
            title: CharSequence? = null,
            style: ButtonStyle = ButtonStyle.DEFAULT,
            bindBlock: ((PopupDialog)->Unit)? = null
    ) : PopupDialog {

        pendingNegativeAction?.also {
            pendingActions.remove(it)
        }
        val rn = Runnable { runNegativeButton(bindBlock, this, style,titleRes, title) }

        pendingActions.add(rn)

        pendingNegativeAction = rn

        return this
    }

    fun setNeutralButton(
            titleRes: Int? = null,
            title: CharSequence? = null,
            style: ButtonStyle = ButtonStyle.DEFAULT,
            bindBlock: ((PopupDialog)->Unit)? = null
    ) : PopupDialog {

        pendingNeutralAction?.also {
            pendingActions.remove(it)
        }
        val runnable = Runnable { runNeutralButton(bindBlock, this, style,titleRes, title) }

        pendingActions.add(runnable)

        pendingNeutralAction = runnable

        return this
    }

    /**
     * For the positive slot, a checkable list adapter, if there is one, is notified after the
     * positive callbacks have run.
     */
    internal fun onButtonClicked(which: Button) {
        when(which) {
            Button.POSITIVE -> {
                positiveCallbacks.invokeCallbacks(this)
                (this.getListAdapter() as? DialogCheckableAdapter)?.positiveButtonClicked()
            }
            Button.NEGATIVE -> negativeCallbacks.invokeCallbacks(this)
            Button.NEUTRAL -> neutralCallbacks.invokeCallbacks(this)
        }

        if (dismissOnButtonClick) {
            dismiss()
        }
    }


    /**
     * 사이즈 조절 방안
     * @param width 가로 길이 (dp)
     * @param minHeightRes 가로 길이에 사용할 dimen 리소스
     */
    fun setDialogSize(width: Float? = null, @DimenRes minHeightRes: Int? = null): PopupDialog {
        // minHeightRes is resolved with a default value: the dp width converted to px, or 0f when
        // width is null. Example: width 280f passes dpToPx(280). The result becomes the dimension
        // width, and the background is reapplied.
        dimensionSetting.setWidth(context.resolveDimension(minHeightRes, defaultValue = width?.let { context.dpToPx(it.toInt()) } ?: 0f))
        applyBackground()
        return this
    }

    fun setDialogWidth(@DimenRes widthRes: Int? = null, widthPx: Int? = null) : PopupDialog {
        // Constraints are reapplied at once only when the previous width was exactly 0, the case
        // in which setWindowConstraints had skipped sizing. Otherwise the new width applies at the
        // next show.
        val wasZero = this.widthPx?.let { it == 0 } ?: false
        this.widthPx = context.resolveDimension(widthRes, defaultValue = widthPx?.toFloat() ?: 0f)
                .toInt()
        if (wasZero)
            updateWindowConstraints()
        return this
    }

    fun setTitleText(@StringRes resId: Int? = null, text: CharSequence? = null): PopupDialog {
        val titleLayout = viewDelegate.titleLayout()
        titleLayout?.titleView()?.run {
            this@PopupDialog.bindMessageText(this, resId, text, dialogThemeAtttrId = R.attr.dialog_title_textColor)
        }
        return this
    }

    override fun dismiss() {
        // A behavior that returns true from onDismiss keeps the dialog open.
        if (dialogBehavior.onDismiss()) return

        super.dismiss()
    }

    /**
     * The flags record what was passed to the framework, and the overrides below keep them in step
     * as well.
     */
    fun setCanceledOnOutside(canceledOnTouchOutside: Boolean): PopupDialog {
        canceledOnTouchOutsideFlag = canceledOnTouchOutside
        super.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }


    fun setCancelableOption(cancelable : Boolean) : PopupDialog {
        cancelableFlag = cancelable
        super.setCancelable(cancelable)
        return this
    }

    /**
     * 외부 영역 터치 여부 ( defualt true )
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutsideFlag = cancel
        super.setCanceledOnTouchOutside(cancel)
    }
    /**
     * 취소 가능 여부
     */
    override fun setCancelable(flag: Boolean) {
        cancelableFlag = flag

        super.setCancelable(flag)
    }

    override fun show() {
        // Constraints are applied before super.show so the window is sized when it appears, and
        // onPostShow runs after it so its focus request targets a shown dialog.
        updateWindowConstraints()

        prepareLayout()

        dialogBehavior.onPreShow(this)
        super.show()
        dialogBehavior.onPostShow(this)
    }

    /**
     * message 및 custom 컨텐츠 설정
     * @param bindBlock content section에 전달되는 block
     */
    fun setMessage(
            messageRes : Int? = null,
            message: CharSequence? = null,
            bindBlock: ((PopupDialog)->Unit)? = null
    ): PopupDialog {
        viewDelegate.contentLayout()?.setMessage(this, messageRes, message, bindBlock)
        return this
    }
    fun isDismissOnButtonClick() = dismissOnButtonClick

    companion object {
        var defaultBehavior: DialogBehavior = DefaultDialogBehavior

        /**
         * @param bindBlock 버튼 클릭 시 호출될 콜백
         */
        private fun runPositiveButton(
                bindBlock: ((PopupDialog) -> Unit)?,
                dialog: PopupDialog,
                buttonStyle: ButtonStyle,
                @StringRes titleRes: Int?,
                text: CharSequence?
        ) {
            // The callback is registered even when the title step below returns early.
            bindBlock?.apply {
                dialog.positiveCallbacks.add(this)
            }

            val button = dialog.getOrCreateButton(Button.POSITIVE, buttonStyle)
            val isEmpty = titleRes == null && text == null
            val isButtonVisible = button != null && button.isEffectivelyVisible()

            // An effectively visible button with no new title keeps its current text. Otherwise
            // the text is bound, with android.R.string.ok as the last argument.
            if (isEmpty && isButtonVisible)
                return

            if (button is TextView)
                dialog.bindMessageText(button, titleRes, text, android.R.string.ok)
        }

        private fun runNegativeButton(
                bindBlock: ((PopupDialog) -> Unit)?,
                dialog: PopupDialog,
                buttonStyle: ButtonStyle,
                @StringRes titleRes: Int?,
                text: CharSequence?
        ) {
            bindBlock?.apply {
                dialog.negativeCallbacks.add(this)
            }

            val button = dialog.getOrCreateButton(Button.NEGATIVE, buttonStyle)

            val isEmpty = titleRes == null && text == null
            val isButtonVisible = button != null && button.isEffectivelyVisible()

            if (isEmpty && isButtonVisible)
                return

            if (button is TextView)
                dialog.bindMessageText(
                        button,
                        titleRes,
                        text,
                        android.R.string.cancel
                )
        }

        /**
         * The neutral slot works like the positive and negative ones, except that bindMessageText
         * gets no default string argument.
         */
        private fun runNeutralButton(
                bindBlock: ((PopupDialog) -> Unit)?,
                dialog: PopupDialog,
                buttonStyle: ButtonStyle,
                @StringRes titleRes: Int?,
                text: CharSequence?
        ) {
            bindBlock?.apply {
                dialog.neutralCallbacks.add(this)
            }

            val button = dialog.getOrCreateButton(Button.NEUTRAL, buttonStyle)

            val isEmpty = titleRes == null && text == null
            val isButtonVisible = button != null && button.isEffectivelyVisible()

            if (isEmpty && isButtonVisible)
                return

            if (button is TextView)
                dialog.bindMessageText(button, titleRes, text)
        }

        private fun resolveBackgroundColor(
                dialog: PopupDialog
        ) = dialog.context.resolveColor(
                attr = R.attr.colorBackgroundFloating
        )
    }

    /**
     * The order matters: the behavior inflates the view, the view becomes the content, and the
     * delegate is built over it. Only then can applyBackground read viewDelegate.root().
     */
    init {
        val li = LayoutInflater.from(context)

        val view = dialogBehavior.createView(context, li, this)

        setContentView(view)

        viewDelegate = dialogBehavior.getViewDelegate(this, view)
        applyBackground()
    }
}
