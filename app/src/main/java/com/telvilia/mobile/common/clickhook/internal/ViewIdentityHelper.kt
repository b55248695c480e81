package com.telvilia.mobile.common.clickhook.internal

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

/**
 * View 식별 해시 및 adapterPosition 산출 유틸리티.
 */
internal object ViewIdentityHelper {

    /**
     * View identity 해시.
     *
     * adapterPosition XOR 혼합으로 RecyclerView 재활용 시 identity 자동 분리.
     * 실패 시 identityHashCode(view).
     */
    @JvmStatic
    fun computeViewHash(view: View)
        : Int = runCatching {
            val base = System.identityHashCode(view)
            val pos = getAdapterPosition(view)
            // Mixes in the adapter position so a recycled view gets a different hash per position.
            // For example, at position 2 the hash is base xor 62. With no position the hash is the
            // plain identity hash.
            if (pos >= 0) base xor (pos * 31) else base
        }.getOrDefault(System.identityHashCode(view))

    /**
     * View + Listener 클래스명 복합 키.
     *
     * computeViewHash(view) XOR listenerClassName.hashCode(). 실패 시 0.
     */
    @JvmStatic
    fun computeViewKey(view: View, listenerClassName: String): Int =
        runCatching { computeViewHash(view) xor listenerClassName.hashCode() }.getOrDefault(0)

    /**
     * View의 현재 adapterPosition 즉시 산출.
     *
     * 조상 중 RecyclerView 또는 AdapterView를 최대 50단계까지 탐색한다.
     *
     * @return 위치, 부모 미발견/NO_POSITION/실패 시 -1
     */
    @JvmStatic
    fun getAdapterPosition(view: View): Int =
        runCatching { getAdapterPositionInternal(view) }.getOrDefault(-1)

    private fun getAdapterPositionInternal(view: View): Int {
        var node: View? = view
        var depth = 0
        // The 50-level cap bounds the walk up the parent chain.
        while (node != null && depth < 50) {
            val parent = node.parent
            val recycler = parent as? RecyclerView
            if (recycler != null) {
                // The position is asked for the ancestor that is the container's direct child, not
                // for the original view. The nearest RecyclerView or AdapterView wins.
                val pos = if (node != null) recycler.getChildAdapterPosition(node) else -1
                return if (pos != RecyclerView.NO_POSITION) pos else -1
            }
            // AdapterView(ListView/GridView/Spinner)
            val adapterParent = parent as? AdapterView<*>
            if (adapterParent != null) {
                val pos = if (node != null) adapterParent.getPositionForView(node) else AdapterView.INVALID_POSITION
                return if (pos != AdapterView.INVALID_POSITION) pos else -1
            }
            // A parent that is not a View ends the walk with -1.
            node = parent as? View
            depth++
        }
        return -1
    }
}
