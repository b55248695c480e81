/*
 * Supplies default event-helper values: context2 resolves a Context from the implementer, and hash
 * and lifecycle owner are recomputed from it on every read.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

interface ContextEventHelper : EventHelper {

    /**
     * 이벤트에 사용할 Context (기본값: 구현체 자신이 Context, Fragment, View 인 경우 그 Context)
     */
    val context2: Context?
        get() = when (this) {
            is Context -> this
            is Fragment -> this.context
            is View -> this.context
            else -> null
        }

    override val contextHash: Int
        get() {
            // Without a context this reports INVALID_CONTEXT_HASH, the same 0 getActivityHash
            // falls back to.
            val context = context2 ?: return EventHelper.INVALID_CONTEXT_HASH
            return context.getActivityHash()
        }

    /**
     * Tags the implementer itself rather than context2, so only Fragment or View implementers get
     * a tag.
     */
    override val contextInfo: String?
        get() = getContextTag(this)

    override val lifecycleOwner: LifecycleOwner?
        get() = when (val context = context2) {
            is LifecycleOwner -> context
            is ContextWrapper -> context.baseContext as? LifecycleOwner
            else -> null
        }
}
