package com.telvilia.mobile.domain.sdp.redesign.utility

import androidx.lifecycle.LifecycleOwner

interface EventHelper {

    /**
     * context hash code 반환
     */
    val contextHash: Int

    /**
     * context 식별 정보 (Fragment 기반 태그, 없으면 null)
     */
    val contextInfo: String?

    /**
     * 생명주기 관리 Owner
     */
    val lifecycleOwner: LifecycleOwner?


    companion object {
        // Shared value for "no Activity". Callers cannot tell a missing context from an unresolved
        // one.
        const val INVALID_CONTEXT_HASH = 0
    }
}
