package com.telvilia.mobile.ads.dco.core.engine.processor

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.isTrimChild
import com.telvilia.mobile.ads.dco.ui.DcoView

/**
 * 트림 자식 프로세서
 *
 * isTrimChild=true인 자식 뷰의 너비 트리밍 처리
 */
internal class ViewTrimProcessor {
    /**
     * isTrimChild=true인 노드 리스트 처리
     */
    fun trimChildNodes(nodes: Collection<DcoNode>) {
        nodes.forEach { node ->
            if (node.dcoItem.isTrimChild() == true) {
                val view = node.view
                if (view != null) {
                    trimChild(view)
                }
            }
        }
    }

    /**
     * 자식들을 숨긴 뒤 레이아웃 완료 시 너비 측정 및 트리밍
     */
    private fun trimChild(view: View) {
        // 자식들을 임시로 숨김 (측정 후 다시 표시)
        if (view is ViewGroup) {
            // INVISIBLE children still take part in layout, so their widths can be measured
            // without showing an overflowing row.
            view.children.forEach { child ->
                child.visibility = View.INVISIBLE
            }
        }
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so trimming runs once per call.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Posting lets the current layout finish so widths are final.
                    view.post {
                        measureTrimmedWidth(view, 0, 0)
                    }
                }
            },
        )
    }

    /**
     * 자식 너비를 재귀적으로 측정하며 가로 LinearLayout에서 넘치는 자식을 숨기고,
     * 마진을 포함한 너비를 반환
     */
    private fun measureTrimmedWidth(view: View, depth: Int, index: Int): Int {
        if (view is ViewGroup) {
            val actualList = mutableListOf<Int>()

            // ViewGroup이 GONE이 아닐 때만 자식 너비 측정
            view.children.forEachIndexed { childIndex, child ->
                if (view.visibility != View.GONE) {
                    actualList.add(measureTrimmedWidth(child, depth + 1, childIndex))
                }
            }

            // 가로 LinearLayout만 trimming 수행
            return if (view is LinearLayout && view.orientation == LinearLayout.HORIZONTAL) {
                val childWidth =
                    view.width - (view.paddingStart + view.paddingEnd)
                val actualWidth = actualList.maxOrNull() ?: 0
                if (childWidth < actualWidth) {
                    // This shrinks actualList, so the restore below reaches only the kept children
                    // and trimmed ones stay GONE.
                    trimOverflowingChildren(view, actualList)
                }
                // visibility 원복 (trimming 여부와 관계없이)
                view.children.take(actualList.size).forEach { child ->
                    child.visibility = View.VISIBLE
                }
                // A group returns this width without its margins. Only leaf views add their
                // margins below.
                maxOf(view.width, actualList.maxOrNull() ?: 0)
            } else {
                view.width
            }
        }

        val marginParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        return ((view as? DcoView)?.actualWidth ?: view.width) +
            (marginParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
            (marginParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
    }

    /**
     * 최대 너비 초과 시 마지막 child부터 제거하며 숨김
     */
    private fun trimOverflowingChildren(
        parent: ViewGroup,
        actualList: MutableList<Int>,
    ) {
        val childWidth =
            parent.width - parent.paddingStart - parent.paddingEnd

        // Removes the last child while any remaining child is wider than the content width. A
        // child that fits is hidden anyway if a wider one comes before it. The list index matches
        // the child index because every child was measured in order.
        while (actualList.isNotEmpty() && actualList.max() > childWidth) {
            actualList.removeAt(actualList.size - 1)
            parent.getChildAt(actualList.size).visibility = View.GONE
        }
    }
}
