/*
 * Builds list rows for SpecialNoticeWidgetEntity items, each backed by a SpecialNoticeWidgetView
 * that serves as the row's own item view. On every bind the holder first passes the entity's
 * children and view type to LiveWidgetEntityParser. It then gives the view a lazily created
 * LiveStreamProxy, and only after that binds the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.SpecialNoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.SpecialNoticeWidgetView

class SpecialNoticeWidgetVHFactory : CommonViewHolderFactory<SpecialNoticeWidgetEntity> {

    /**
     * 전용 ViewHolder. DefaultCommonViewHolder 를 쓰지 않고 SpecialNoticeWidgetView 를 실제
     * ItemView 로 사용한다.
     */
    class VH(
        private val specialNoticeView: SpecialNoticeWidgetView
    ) : CommonViewHolder<SpecialNoticeWidgetEntity>(specialNoticeView) {

        /**
         * The outer lazy delays the createLazy call until the first bind of this holder. After
         * that, every rebind gives the view the same Lazy, not a proxy instance.
         */
        private val lazyLiveStreamProxy: Lazy<LiveStreamProxy> by lazy {
            createLazy(
                LiveStreamProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: SpecialNoticeWidgetEntity?) {
            // Both arguments are null when entity is null. This step comes before bind, so the
            // view binds children that have already passed through the parser.
            LiveWidgetEntityParser.setParentViewTypeIfAbsent(entity?.entities, entity?.commonViewType)
            specialNoticeView.lazyLiveStreamProxy = lazyLiveStreamProxy
            specialNoticeView.bind(entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SpecialNoticeWidgetEntity> {
        val specialNoticeView = SpecialNoticeWidgetView(parent.context)
        return VH(specialNoticeView)
    }
}
