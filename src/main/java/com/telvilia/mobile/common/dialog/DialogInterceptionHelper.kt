package com.telvilia.mobile.common.dialog

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Dialog / Window 拦截辅助工具。
 *
 * 对通过 WindowManager 添加的 view 判断是否为 Dialog / PopupWindow 窗口，
 * 并交给 [DialogContentInterceptor] 扫描弹窗内容。所有路径均吞掉异常，不影响原流程。
 */
object DialogInterceptionHelper {

    /**
     * 拦截 addView()：在 view.post 中对 view 做识别与扫描。
     *
     * @param view 被添加到 WindowManager 的 view（可为 Dialog/PopupWindow 的 decor 或 root）。
     */
    fun interceptView(view: View) {
        try {
            // Deferred until the view has been attached, so the scan runs on the UI thread after
            // addView has finished. A failure here only skips the scan.
            view.post { interceptLater(this, view) }
        } catch (_: Throwable) {
            // fail-safe，不阻断原流程
        }
    }

    private fun interceptLater(helper: DialogInterceptionHelper, view: View) {
        helper.interceptWindowView(view)
    }

    /**
     * 拦截 WindowManager 添加的 view 并扫描其中的弹窗文案。
     *
     * 处理逻辑：
     * 1. 通过 layoutParams.type 判断是否为 Dialog 类窗口
     * 2. 解析弹窗名称用于标记
     * 3. 调用 [DialogContentInterceptor.scanDialog] 执行扫描
     */
    private fun interceptWindowView(view: View) {
        try {
            val lp = view.layoutParams
            if (lp !is WindowManager.LayoutParams) return

            // 只处理 Dialog 类型的窗口
            if (isDialogWindowType(lp.type)) {
                val tag = resolveDialogName(view)
                val sourceName = DialogInterceptorInitializer.sourceName
                DialogContentInterceptor.interceptDialog(view, tag, sourceName)
                // Return so that a view already scanned as a dialog-type window is not scanned
                // again as a PopupWindow.
                return
            }

            // 其他类型的窗口若属于 PopupWindow 也进行扫描
            if (isPopupWindowView(view)) {
                val sourceName = DialogInterceptorInitializer.sourceName
                DialogContentInterceptor.interceptDialog(view, "PopupWindow", sourceName)
            }
        } catch (_: Throwable) {
            // fail-safe
        }
    }

    /**
     * 判断 WindowManager.LayoutParams.type 是否属于 Dialog 类窗口。
     *
     * TYPE_APPLICATION (2)
     * TYPE_APPLICATION_PANEL (1000)
     * TYPE_APPLICATION_SUB_PANEL (1002)
     * TYPE_APPLICATION_ATTACHED_DIALOG (1003)
     */
    private fun isDialogWindowType(type: Int): Boolean = when (type) {
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
        WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG -> true
        else -> false
    }

    /**
     * 判断 view 所属的窗口是否为 PopupWindow，异常时返回 false。
     */
    private fun isPopupWindowView(view: View): Boolean {
        return try {
            isInPopupWindow(view)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * 检测 view 的类或其父类是否为 PopupWindow 的内部类（最多向上 20 层）。
     */
    private fun isInPopupWindow(view: View): Boolean {
        var clazz: Class<*>? = view.javaClass
        var depth = 0
        // The cap counts the view's own class, so at most 20 classes are checked.
        while (clazz != null && depth < 20) {
            depth++
            try {
                val enclosing = clazz.enclosingClass
                // isAssignableFrom also matches inner classes of PopupWindow subclasses. Only the
                // enclosing class of each class in the chain is checked, not the outer classes of
                // that enclosing class.
                if (enclosing != null && PopupWindow::class.java.isAssignableFrom(enclosing)) {
                    return true
                }
                clazz = clazz.superclass
            } catch (_: Throwable) {
                // A reflection error ends the walk and gives false.
                break
            }
        }
        return false
    }

    /**
     * 解析对话框名称：优先使用窗口标题，其次使用外部 Dialog 类名，否则返回 "Dialog"。
     */
    private fun resolveDialogName(view: View): String {
        try {
            // 优先从 DecorView 窗口 title 获取
            val title = getDecorViewTitle(view)
            if (title != null) return title

            // 沿类继承链查找所属的 Dialog 外部类（最多 10 层）
            var clazz: Class<*>? = view.javaClass
            var depth = 0
            // Same walk as the PopupWindow check, but capped at 10 classes.
            while (clazz != null && depth < 10) {
                val outerClass = clazz.enclosingClass
                if (outerClass != null && Dialog::class.java.isAssignableFrom(outerClass)) {
                    return outerClass.name
                }
                clazz = clazz.superclass
                depth++
            }
        } catch (_: Throwable) {
        }
        // Used when no title or Dialog enclosing class is found, and also after any exception.
        return "Dialog"
    }

    /**
     * 尝试获取 DecorView 的窗口标题（WindowManager.LayoutParams.title）。
     */
    fun getDecorViewTitle(view: View): String? {
        val clazz = view.javaClass
        // The name-suffix test matches a DecorView class in any package without referring to that
        // class.
        if (!clazz.name.endsWith("DecorView")) return null

        val lp = view.layoutParams
        if (lp is WindowManager.LayoutParams) {
            val title = lp.title?.toString()
            // Rejects the literal text "null" as well as an empty title.
            if (title != null && title.isNotEmpty() && title != "null") {
                return title
            }
        }
        return null
    }
}
