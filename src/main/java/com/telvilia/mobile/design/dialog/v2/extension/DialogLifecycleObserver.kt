/*
 * Adapts a host lifecycle to a plain callback: when the observed owner reaches ON_DESTROY, the
 * supplied action runs, and bindToLifecycle uses this to dismiss its dialog.
 */
package com.telvilia.mobile.design.dialog.v2.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** 介于宿主生命周期和 PopupDialog 的适配关注中转：生命周期发生变化时进行操作 */
internal class DialogLifecycleObserver(
    private val onDismiss: () -> Unit
) : LifecycleObserver {

    // 宿主销毁时关闭弹窗
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        onDismiss.invoke()
    }
}
