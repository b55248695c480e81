package com.telvilia.mobile.design.dialog.v2.extension

import android.view.View

import androidx.annotation.LayoutRes

import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.util.extension.asyncWidth

// ---- 自定义视图（addCustomView）---- //

/** 自定义视图无上下内边距时的 extras 键 */
const val CUSTOM_VIEW_NO_VERTICAL_PADDING = "CUSTOM_VIEW_NO_VERTICAL_PADDING"

/**
 * 添加自定义视图到内容区
 * @param resId 布局 ID
 * @param view 视图对象
 * @param matchParent 是否使内容区高度适配满高度
 * @param noVerticalPadding 是否去掉标题和按钮区域的上下内边距
 * @param fillWidth 是否填满宽度
 * @param measureWidth 是否以自定义视图的测量宽度作为弹窗宽度
 */
fun PopupDialog.addCustomView(
    @LayoutRes resId: Int? = null,
    view: View? = null,
    matchParent: Boolean = false,
    noVerticalPadding: Boolean = false,
    fillWidth: Boolean = false,
    measureWidth: Boolean = false
) = apply {
    // 记录自定义视图是否需要去掉上下内边距
    extras[CUSTOM_VIEW_NO_VERTICAL_PADDING] = noVerticalPadding
    // 若需要测量宽度，则重置当前宽度，重新进行测量计算
    if (measureWidth) {
        // The width is reset to 0 before the view is added. The final width is set later, once the
        // measured width is known.
        setDialogSize(width = 0)
    }
    // 获取实际展示的自定义视图
    viewDelegate.contentLayout()?.addCustomView(resId, view, matchParent, noVerticalPadding, fillWidth)?.let { v ->
        // 需要测量宽度时，将该视图的测量宽度作为 PopupDialog 的宽度
        if (measureWidth) {
            // Runs only when a content layout exists and returns the view. Otherwise the width
            // stays 0.
            v.asyncWidth { applyMeasuredWidth(this) }
        }
    }
}

/** 使用测量宽度设置弹窗宽度 */
private fun PopupDialog.applyMeasuredWidth(view: View) {
    // measuredWidth is in pixels and is applied as the dialog width.
    setDialogSize(width = view.measuredWidth)
}
