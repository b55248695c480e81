/*
 * Vertical, non-reversed linear layout manager that forces every chat row to span the list's full
 * width, both for params it generates and for params it checks.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ChatListLayoutManager(context: Context) : LinearLayoutManager(
    context,
    VERTICAL,
    false
) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // The params are changed before validation, so a row inflated with another width still
        // fills the list.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        return super.checkLayoutParams(lp)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
