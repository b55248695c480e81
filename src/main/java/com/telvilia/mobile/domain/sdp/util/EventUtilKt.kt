@file:JvmName("EventUtilKt")

package com.telvilia.mobile.domain.sdp.util

import androidx.fragment.app.Fragment
import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.view.util.findFragment

/**
 * Fragment 의 hashCode 기반의 키를 만들어 준다.
 */
fun Fragment.fragmentKey(): String {
    // The same Fragment instance gives the same key across calls.
    return "fragment:${hashCode()}"
}

/**
 * Fragment 또는 View 가 속한 Fragment 의 키를 만들어 준다.
 */
fun eventKeyOf(obj: Any): String? {
    // A View with no owning fragment, or any other type, yields null.
    return when (obj) {
        is Fragment -> obj.fragmentKey()
        is View -> obj.findFragment()?.let { it.fragmentKey() }
        else -> null
    }
}
