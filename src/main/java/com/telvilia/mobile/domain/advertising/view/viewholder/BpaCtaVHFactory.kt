/*
 * Builds the call-to-action row for a brand product ad from a creative. The factory inflates the
 * layout, looks up its "more" label and gives both to VH. On bind, VH sets the label from the
 * first button text, or the see-more string when there is none. It also puts a throttled click on
 * the whole row. A click logs and navigates only when the landing URL is an app scheme URL.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator

/**
 * Brand Product Ad CTA의 ViewHolder Factory 입니다.
 */
class BpaCtaVHFactory : CommonViewHolderFactory<CreativeEntity> {
    /**
     * ViewHolder를 생성합니다.
     *
     * @param parent 뷰의 부모 뷰그룹
     * @return [CommonViewHolder] 생성된 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CreativeEntity> {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advertising_common_view_bpa_cta, parent, false)
        // The lookup can return null, so VH takes a nullable TextView and uses it through safe
        // calls.
        val moreButton = view.findViewById<TextView>(R.id.more)

        return VH(
            view,
            moreButton
        )
    }

    /**
     * BPA CTA 뷰를 표시하는 ViewHolder 입니다.
     */
    inner class VH(
       itemView: View,
       private val moreButton: TextView?
    ) : CommonViewHolder<CreativeEntity>(itemView) {
        private val trackingLogger by inject<TrackingLogger>()
        private val navigator by inject<CreativeNavigator>()

        /**
         * 전달받은 CreativeEntity 모델을 바인딩합니다.
         *
         * @param creativeEntity 바인딩할 아이템
         */
        override fun bindItem(creativeEntity: CreativeEntity?) {
            // A null creative leaves the label and click listener exactly as they were.
            if (creativeEntity == null) {
                return
            }

            // With no button attributes, or an empty list, getOrNull(0) gives null and the
            // see-more string is shown.
            moreButton?.text = (creativeEntity.buttonTextAttr?.getOrNull(0)?.text ?: itemView.context.getString(R.string.see_more))
            // The listener goes on the whole item, not only the label. It is set again on each
            // bind so the lambda captures the current creative.
            WidgetUtil.setThrottledClickListener(itemView) {
                // For a landing URL that is not an app scheme URL, the click neither logs nor
                // navigates.
                if (SchemeUtil.isAppSchemeUrl(creativeEntity.landingUrl)) {
                    ViewEventLogHelper.logClickWithOptionalParams(trackingLogger, itemView, creativeEntity.logging)
                    // The navigator is nullable; when it is null, the click is still logged but
                    // nothing opens.
                    navigator?.landing(creativeEntity, itemView)
                }
            }

        }
    }
}
