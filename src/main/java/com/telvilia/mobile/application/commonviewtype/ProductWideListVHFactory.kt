/*
 * Binds a product group as a horizontally scrolling row inside a CommonHorizontalSectionView and
 * wires up its more links. Each bind applies the item's style spacing, runs the base section bind,
 * installs or clears a list footer, updates the logging flag and sends a view log. Footer and
 * header clicks both go through buildMoreLinkListener. That listener opens a scheme URL through
 * the scheme handler, or else starts a recommendation screen. One layoutInformation instance
 * serves every bind of a holder, so spacing set for one item can carry over to the next.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.domainmodel.category.CategoryType
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder

class ProductWideListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    private class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        private val layoutInformation = LayoutInformation(16, 0, 16, 16, 12)

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            val linearLayoutManager =
                LinearLayoutManager(horizontalSectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        /**
         * Spacing is applied before the base bind, so anything that reads getLayoutInformation
         * during that bind sees this item's values. The footer is set after the base bind.
         */
        override fun onBindData(item: CommonListEntity?) {
            applyStyleSpacing(item)
            super.onBindData(item)
            renderListFooter(item)
            if (item is MixedProductGroupEntity) {
                val loggingVO = item.loggingVO
                // isLogSent becomes true only when loggingBypass is non-null; otherwise the flag
                // is left as it was.
                if (loggingVO != null && loggingVO.loggingBypass != null) {
                    loggingVO.isLogSent = true
                }
            }

            (horizontalSectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Just above, change animations are turned off when the animator is a
            // SimpleItemAnimator, so notifyItemChanged redraws cells without a cross-fade. The
            // view log is sent on every bind.
            ViewEventLogHelper.sendViewLog(getViewEventSender(), horizontalSectionView, item)
        }

        /**
         * Items that are not MixedProductGroupEntity leave whatever footer the recycled view
         * already had.
         */
        private fun renderListFooter(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                val listFooter = item.listFooter
                // A dedicated listFooter takes priority over the header: its moreLink drives both
                // the click and the footer content. Without a usable URL the footer is removed.
                if (listFooter != null) {
                    val listener = buildMoreLinkListener(listFooter)
                    if (listener != null) horizontalSectionView.setListFooterVHFactory(
                        CommonHorizontalFooterVHFactory(listener, headerVO = listFooter)
                    )
                    else horizontalSectionView.clearListFooter()
                } else {
                    // Without a listFooter, the footer reuses the header's more link, so a header
                    // with a URL still produces a footer.
                    val listener = createClickListener(item, false)
                    if (listener != null) horizontalSectionView.setListFooterVHFactory(
                        CommonHorizontalFooterVHFactory(listener)
                    )
                    else horizontalSectionView.clearListFooter()
                }
            }
        }

        /**
         * Returns null unless the item is a MixedProductGroupEntity whose header has a moreLink
         * URL. isHeaderClick does not change the result.
         */
        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            if (item !is MixedProductGroupEntity) return null
            return buildMoreLinkListener(item.header ?: return null)
        }

        override fun onBindItemList(
            itemList: List<CommonListEntity?>,
            itemPosition: Int,
            categoryType: String?,
            parentEntity: CommonListEntity?
        ) {
            // Category styling is off only for the DEFAULT and ROCKET_FRESH names. For example,
            // "DEFAULT" gives false, while null or any other name gives true.
            val enable =
                !(categoryType == CategoryType.DEFAULT.name || categoryType == CategoryType.ROCKET_FRESH.name)
            horizontalSectionView.setCategoryStyleEnabled(enable)
        }

        private fun applyStyleSpacing(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                val style = item.style
                if (style != null) {
                    // Only positive values are written. A style with leftSpace 0 keeps the left
                    // space from the constructor, or from an earlier item bound to this holder.
                    if (style.leftSpace > 0) getLayoutInformation().setLeftSpace(style.leftSpace)
                    if (style.rightSpace > 0) getLayoutInformation().setRightSpace(style.rightSpace)
                    if (style.topSpace > 0) getLayoutInformation().setTopSpace(style.topSpace)
                    if (style.bottomSpace > 0) getLayoutInformation().setBottomSpace(style.bottomSpace)
                    if (style.dividerWidth > 0) getLayoutInformation().setDividerWidth(style.dividerWidth)
                }
            }
        }

        private fun buildMoreLinkListener(header: HeaderVO): View.OnClickListener? {
            val vo = header.moreLink?.loggingVO
            // No URL means no listener, and renderListFooter then clears the footer.
            val url = header.moreLink?.url ?: return null
            // vo is captured when the listener is built, but moreLink is read again from header at
            // click time for feedId and the titles. The click log and the contribution reset both
            // happen before navigation.
            return View.OnClickListener { view ->
                val handler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)
                ViewEventLogHelper.sendClickLog(getViewEventSender(), view, vo)
                (horizontalSectionView.context as? ContributionContext)?.let {
                    it.clearContribution()
                    it.setContribution(vo)
                }

                if (SchemeUtil.isSchemeUrl(url)) {
                    handler.handleScheme(horizontalSectionView.context, url)
                } else {
                    RecommendationRemoteIntentBuilder.create().setUrl(url)
                        .setFeedId(header.moreLink?.feedId)
                        .apply {
                            val textList = header.moreLink?.attributedTitle
                            // A non-empty attributed title is converted to a Spanned and used
                            // instead of the plain title.
                            if (textList.isNullOrEmpty()) {
                                setTitle(header.moreLink?.title)
                            } else {
                                setAttributedTitle(SpannedUtil.toSpanned(textList))
                            }
                        }
                        .start(horizontalSectionView.context)
                }
            }
        }
    }
}
