package com.telvilia.mobile.domain.sdp.redesign.utility

import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.sdp.R

/**
 * 현재 view 부터 parent를 타고 올라가며 fragment_view_tag 로 저장된 tag를 확인하고,
 * 그 값이 Fragment 타입이면 리턴한다.
 */
fun View.findFragment(): Fragment? {
    var currentView: View? = this

    while (currentView != null) {
        when (val tag = currentView.getTag(R.id.fragment_view_tag)) {
            is Fragment -> return tag
            else -> {}
        }
        // The walk ends at the first parent that is not a View, or when the parent lookup throws
        // IllegalStateException. The result is then null.
        currentView = try {
            currentView.parent as? View
        } catch (e: IllegalStateException) {
            null
        }
    }
    return null
}
