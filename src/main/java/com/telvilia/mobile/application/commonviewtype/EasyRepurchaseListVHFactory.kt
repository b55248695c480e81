/*
 * Supplies view holders for a single-row product section that scrolls sideways. The factory wraps
 * a new CommonHorizontalSectionView in VH. VH gives the base CommonHorizontalSectionViewHolder a
 * horizontal LinearLayoutManager, fixed margin values and a header click listener, and adds no
 * item decoration of its own. Binding marks the group's logging object before the impression log
 * is sent. A click logs with the more link's logging object, resets the context's contribution to
 * the group's own logging object, and passes the more link URL to the scheme handler.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class EasyRepurchaseListVHFactory: CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * getLayoutInformation returns this instance as-is on every call.
         */
        private val sectionLayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 12, 16)

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {

            // A horizontal list, not reversed, showing items in a single row.
            return LinearLayoutManager(sectionView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }



        override fun bindItem(item: CommonListEntity?) {
            super.bindItem(item)
            // A logging object with a bypass value is flagged as sent before the impression call,
            // so logImpression sees logSent already true.
            if (item is MixedProductGroupEntity) {
                item.loggingVO?.let {
                    if (it.loggingBypass != null) {
                        it.logSent = true
                    }
                }
            }
            ViewEventLogHelper.logImpression(getViewEventSender(), itemView, item)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return sectionLayoutInformation
        }

        override fun getClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // The group's own loggingVO is required here. Without it, or without a header and a
            // more link URL, no listener is returned.
            if (item !is MixedProductGroupEntity) {
                return null
            }

            val header = item.header ?: return null
            val mainLoggingVO = item.loggingVO ?: return null
            val url = header.moreLink?.url ?: return null

            return View.OnClickListener { v ->
                val schemeHandler =
                    ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
                // Read at click time; it may be null and is passed to logClick as is, as is a null
                // event sender.
                val loggingVO = header.moreLink?.loggingVO
                ViewEventLogHelper.logClick(getViewEventSender(), v, loggingVO)
                // Diff logging 으로 클릭 시 referer 를 변경해준다.
                val contributionContext = sectionView.context as? ContributionContext
                // The contribution is replaced with the group's logging object, not the more
                // link's object used for the click log; contexts that are not a
                // ContributionContext skip this.
                contributionContext?.let {
                    it.clearContribution()
                    it.setContribution(mainLoggingVO)
                }

                // Every URL goes to the scheme handler, with no check for a scheme URL and no
                // fallback screen.
                schemeHandler.handle(sectionView.context, url)
            }
        }
    }
}
