/*
 * Binds message box rows: each LiveMessageBoxEntity's data is rendered into a FlexboxLayout, and
 * its requestUri becomes the click target. Click wiring happens only when
 * LiveFeatureFlag.isCashBackSubscribe is on. In that case a null or blank URI clears the layout's
 * listener, while a present URI routes taps on the first child to the layout, and the layout's
 * listener opens the URI through the SchemeHandler module.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.dto.LiveMessageBoxEntity
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.google.android.flexbox.FlexboxLayout

/**
 * @contract 메시지함 가변 목록용 ViewHolder 팩토리
 */
class LiveMessageBoxVHFactory : CommonViewHolderFactory<LiveMessageBoxEntity> {

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(FlexboxLayout(parent.context))

    class VH(private val layout: FlexboxLayout) : CommonViewHolder<LiveMessageBoxEntity>(layout) {
        override fun bindItem(entity: LiveMessageBoxEntity?) {
            val scheme = entity?.requestUri
            // Binding comes first so that getChildAt(0) below reads the layout after this entity's
            // data has been applied.
            layout.bindDataModelWithOptions(entity?.data, width = -1)
            // With the flag off, any listeners set by an earlier bind of this recycled holder stay
            // in place.
            if (LiveFeatureFlag.isCashBackSubscribe) {
                if (scheme.isNullOrBlank()) {
                    ClickHookDispatcher.setOnClickListener(layout, null)
                } else {
                    // 첫 번째 자식 뷰의 클릭을 FlexboxLayout 클릭으로 위임
                    layout.getChildAt(0)?.let { child ->
                        ClickHookDispatcher.setOnClickListener(child) { layout.callOnClick() }
                    }
                    // The listener captures this bind's scheme, and the handler module is resolved
                    // again on every tap.
                    ClickHookDispatcher.setOnClickListener(layout) {
                        val handler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
                        handler.handleUrl(layout.context, scheme)
                    }
                }
            }
        }
    }
}
