/*
 * Holds dialog-wide steps: binding the dialog to a lifecycle owner so it dismisses itself, filling
 * message text views, and prepareLayout. prepareLayout runs the registered callbacks and queued
 * actions, then sets content padding and button-container insets according to which areas are
 * visible. It reads the no-vertical-padding flag that addCustomView writes to extras, so that flag
 * must be set before it runs.
 */
package com.telvilia.mobile.design.dialog.v2.extension

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogButtonLayout
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogContentLayout
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogLayout
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogTitleLayout
import com.telvilia.mobile.design.util.extension.applyTextColors
import com.telvilia.mobile.design.util.extension.resolveText
import com.telvilia.mobile.design.util.extension.setGone
import com.telvilia.mobile.design.util.extension.setVisible
import com.telvilia.mobile.rds.parts.util.getActivity

// ---- buildInView & initialize ---- //

/** PopupDialog 弹窗内的扩展逻辑，一些特殊情况会用到 */

/** 设置布局标识位 */
internal fun PopupDialog.setLayoutFlags(flag0: Boolean, flag1: Boolean) {
    (viewDelegate.root() as? BaseDialogLayout)?.updateLayoutFlags(flag0, flag1)
}

/** 注册 LifecycleObserver，宿主生命周期结束时自动 dismiss */
fun PopupDialog.bindToLifecycle(lifecycleOwner: LifecycleOwner? = null) = apply {
    // If no owner is given and the context's activity is not a LifecycleOwner, the observer is
    // built but never registered, and the dialog is not dismissed automatically.
    DialogLifecycleObserver {
        dismiss()
    }.also {
        (lifecycleOwner ?: context.getActivity() as? LifecycleOwner)?.lifecycle?.addObserver(it)
    }
}

// ---- build ---- //

/** 设置文本内容（优先使用直接内容传递，其次使用资源文本） */
internal fun PopupDialog.bindMessageText(textView: TextView, textRes: Int? = null, text: CharSequence? = null, @StringRes resId: Int = 0, textColorRes: Int? = null) {
    // Direct text takes priority over resource lookup; for example, passing text "Hi" together
    // with a resId shows Hi.
    val t = text ?: context.resolveText(textRes, resId)
    // 文本不为空时才显示
    if (t?.isNotEmpty() == true) {
        (textView.parent as View).setVisible()
        // The parent is made visible as well and must be a non-null View. On null or empty text,
        // only the text view is hidden and the parent is left as it was.
        textView.setVisible()
        textView.text = t
        textView.applyTextColors(textColorRes)
    } else {
        textView.setGone()
    }
}

/**
 * 最终布局处理。集中处理
 * 1.内容区各项单体布局的内边距调整
 */
internal fun PopupDialog.prepareLayout() {
    // 自定义视图是否去掉上下内边距
    val customViewNoVerticalPadding = extras[CUSTOM_VIEW_NO_VERTICAL_PADDING] as? Boolean ?: false

    // Callbacks in dismissListeners run first. Then the queued actions run once and are cleared,
    // so a repeated call does not replay them.
    dismissListeners.invokeCallbacks(this)

    pendingActions.forEach { it.run() }
    pendingActions.clear()


    // 处理全局各单体布局的样式
    viewDelegate.apply {
        // Padding is only adjusted when the root is a BaseDialogLayout. The steps run in order, so
        // a visible button area sets the content's bottom padding to 0 after any value from
        // needsBottomPadding.
        if (root() is BaseDialogLayout) {
            // 标题不可见时，内容区使用无标题时的内边距
            (titleLayout() as? BaseDialogTitleLayout)?.let {
                // The no-title padding is skipped when the custom view asked for no vertical
                // padding.
                if (!it.shouldBeVisible() && !customViewNoVerticalPadding)
                    (contentLayout() as? BaseDialogContentLayout)?.setVerticalPadding(dimensionSetting.contentPaddingWithoutTitle, dimensionSetting.contentPaddingWithoutTitle)
            }
            // 内容区需要时，设置内容区底部内边距
            (contentLayout() as? BaseDialogContentLayout)?.let { if (it.needsBottomPadding()) (contentLayout() as BaseDialogContentLayout).updateVerticalPadding(bottom = dimensionSetting.contentBottomPadding) }
            // 按钮区有内容时，内容区底部无内边距
            (buttonLayout() as? BaseDialogButtonLayout)?.let { b ->
                if (b.shouldBeVisible())
                    (contentLayout() as BaseDialogContentLayout).updateVerticalPadding(bottom = 0)
                // Any style other than RECTANGLE uses the text-button container style. The
                // non-zero style resource bypasses the early return and overwrites the container's
                // padding, minimum size and layout size.
                if (buttonStyle == ButtonStyle.RECTANGLE)
                    b.applyInsetAttributes(null, 0, R.style.DC_DialogBase_ButtonContainer_RectangleButton)
                else
                    b.applyInsetAttributes( null, 0, R.style.DC_DialogBase_ButtonContainer_TextButton)
            }
        }
    }
}
