/*
 * Keeps the most recent ghost-log data bound to a view and shows that view only while the data
 * carries logging information.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubTemplateGhostLog

/**
 * 로그용 유령 뷰 홀더.
 *
 * 로깅 정보가 있을 때만 itemView 를 보여줍니다.
 */
internal class SubTemplateGhostLogViewHolder(private val itemView: View) {
    /**
     * Null until the first bind; getGhostLog returns this value to callers.
     */
    private var ghostLog: CheckoutSubTemplateGhostLog? = null

    private fun hasLogging(log: CheckoutSubTemplateGhostLog): Boolean = log.logging != null

    fun bind(data: CheckoutSubTemplateGhostLog) {
        ghostLog = data
        itemView.visibility = if (hasLogging(data)) View.VISIBLE else View.GONE
    }

    fun getGhostLog() = ghostLog
}
