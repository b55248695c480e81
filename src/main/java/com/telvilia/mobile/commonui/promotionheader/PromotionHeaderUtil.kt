/*
 * Finds the PromotionHeaderAttachableLayout in a context's Activity by a fixed id and caches it
 * per context. Keys are weak and values are weak references, so neither pins the view. Each public
 * function resolves the layout first and does nothing if it is absent. removeLayout forces the
 * next call to search the view tree again.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class PromotionHeaderUtil {
    companion object {
        private val layoutsByContext = WeakHashMap<Context, WeakReference<PromotionHeaderAttachableLayout?>>()

        private fun findAttachableLayout(context: Context): PromotionHeaderAttachableLayout? {
            // Contexts with no Activity return null without touching the cache.
            ActivityUtil.findActivity(context) ?: return null

            val cached = layoutsByContext[context]?.get()
            // A collected view, or a stored null result, reads back as null here, so the lookup
            // runs again.
            if (cached != null) return cached

            val view = ActivityUtil.findActivity(context)?.findViewById<PromotionHeaderAttachableLayout>(R.id.layout_promotion_header_attachable)
            // 조회 결과는 null 이라도 캐시에 저장한다.
            layoutsByContext[context] = WeakReference(view)
            return view
        }

        /**
         * 내부 Map 에서 context 에 해당하는 항목을 제거한다.
         */
        fun removeLayout(context: Context) {
            // Drops the entry so the next lookup searches the view tree again.
            layoutsByContext.remove(context)
        }

        fun refreshLayout(context: Context) {
            findAttachableLayout(context)?.clearListener()
        }

        fun bindRecyclerView(context: Context, recyclerView: RecyclerView) {
            findAttachableLayout(context)?.bindRecyclerView(
                analyticsRecyclerView = recyclerView,
            )
        }

        fun setListener(
            context: Context,
            listener: PromotionHeaderAttachableLayout.Listener,
        ) {
            findAttachableLayout(context)?.let {
                it.listener = listener
            }
        }
    }
}
