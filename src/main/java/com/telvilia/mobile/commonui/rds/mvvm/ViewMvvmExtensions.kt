/*
 * Adds lifecycle and ViewModel support to a plain View. The lifecycle owner and the ViewModelStore
 * are cached in view tags, so each view keeps a single instance of each across calls.
 */
package com.telvilia.mobile.commonui.rds.mvvm

import android.content.ContextWrapper
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.platform.rds.openplatform.internal.util.unwrapLifecycleOwner

/**
 * 이 View 의 Context 에서 lifecycleOwner 를 조회합니다.
 */
fun findLifecycleOwner(view: View): LifecycleOwner? {
    return findLifecycleOwnerInContext(view)
}

private fun findLifecycleOwnerInContext(view: View): LifecycleOwner? {
    // Returns null when the context is neither a LifecycleOwner nor a ContextWrapper.
    return when (val context = view.context) {
        is LifecycleOwner -> context
        is ContextWrapper -> context.unwrapLifecycleOwner()
        else -> null
    }
}

/**
 * 이 view 의 lifecycleOwner 가 없는 경우 ViewLifecycleOwner 를 생성합니다.
 */
fun View.getOrCreateLifecycleOwner(): LifecycleOwner {
    val key = R.id.view_lifecycle_owner
    // Any LifecycleOwner already in the tag is reused, so repeated calls return the same instance.
    return when (val tagValue = getTag(key)) {
        is LifecycleOwner -> tagValue
        else -> ViewLifecycleOwner(this@getOrCreateLifecycleOwner).also { setTag(key, it) }
    }
}

fun View.getOrCreateViewModelStore(): ViewModelStore {
    val key = R.id.view_model_store
    return when (val tagValue = getTag(key)) {
        is ViewModelStore -> tagValue
        else -> ViewModelStore().also {
            // Creating the lifecycle owner alongside the store ensures a host observer exists to
            // clear this store once the host is destroyed.
            getOrCreateLifecycleOwner()
            setTag(key, it)
        }
    }
}

fun View.asViewModelStoreOwner(): ViewModelStoreOwner {
    // The store is looked up on every access, so this owner always yields whatever store the
    // view's tag currently holds.
    return ViewModelStoreOwner { getOrCreateViewModelStore() }
}
