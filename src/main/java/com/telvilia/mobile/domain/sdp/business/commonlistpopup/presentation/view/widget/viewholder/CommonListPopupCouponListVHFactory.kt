/*
 * Shows a group of coupons as a horizontally scrolling section. createViewHolder builds a
 * CommonHorizontalSectionView and obtains the scroll-position controller through a lazy injection
 * from the parent, then hands both to VH. On each bind, VH first rewrites its shared spacing
 * values from the entity's style and stretches a lone entry to the screen width minus 32. Only
 * then does it let the base holder bind, and afterwards it turns off change animations. If the
 * header's more link has a URL, clicking it sends click logs, resets the activity's contribution,
 * opens app-scheme URLs through the scheme handler and records an implicit click.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CouponProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.presentation.view.util.DisplayUtil
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

open class CommonListPopupCouponListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val scrollPositionHelper: Lazy<HorizontalSectionViewScrollPositionUIController> =
            parent.inject<HorizontalSectionViewScrollPositionUIController>()

        return VH(CommonHorizontalSectionView(parent.context), scrollPositionHelper)
    }

    open class VH(
        horizontalSectionView: BaseHorizontalSectionView,
        private val scrollPositionHelper:  Lazy<HorizontalSectionViewScrollPositionUIController>,
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val sectionView: BaseHorizontalSectionView = horizontalSectionView
        /**
         * A single instance per holder is returned by getLayoutInfo and mutated in place by
         * applySpacing on every bind, so the previous entity's values are overwritten before the
         * base class binds.
         */
        private val layoutInformation: LayoutInformation = LayoutInformation(16, 0, 16, 0, 0)

        init {
            sectionView.recyclerView.isFocusableInTouchMode = false
        }

        /**
         * 스타일에서 오는 여백 세팅
         */
        private fun applySpacing(entity: CommonListEntity?) {
            // Null, a non-group entity or a group without a style takes the run fallback, so each
            // bind sets all five values.
            val groupEntity = (entity as? CouponProductGroupEntity)
            // Each value comes from the style only when it is positive; otherwise it falls back to
            // 16 for left and right and to 0 for the rest. For example, leftSpace 0 gives 16, and
            // topSpace -4 gives 0.
            groupEntity?.style?.let {
                when {
                    it.leftSpace > 0 -> getLayoutInfo().setPaddingLeft(it.leftSpace)
                    else -> getLayoutInfo().setPaddingLeft(16)
                }
                when {
                    it.rightSpace > 0 -> getLayoutInfo().setPaddingRight(it.rightSpace)
                    else -> getLayoutInfo().setPaddingRight(16)
                }
                when {
                    it.topSpace > 0 -> getLayoutInfo().setPaddingTop(it.topSpace)
                    else -> getLayoutInfo().setPaddingTop(0)
                }
                when {
                    it.bottomSpace > 0 -> getLayoutInfo().setPaddingBottom(it.bottomSpace)
                    else -> getLayoutInfo().setPaddingBottom(0)
                }
                when {
                    it.dividerWidth > 0 -> getLayoutInfo().setInnerSpace(it.dividerWidth)
                    else -> getLayoutInfo().setInnerSpace(0)
                }
            } ?: kotlin.run {
                getLayoutInfo().setPaddingLeft(16)
                getLayoutInfo().setPaddingTop(0)
                getLayoutInfo().setPaddingRight(16)
                getLayoutInfo().setPaddingBottom(0)
                getLayoutInfo().setInnerSpace(0)
            }
        }

        /**
         * item이 1개 일때 너비를 지정해준다.
         */
        private fun applyItemWidth(entity: CommonListEntity?) {
            // Only a coupon group with exactly one entry is changed; groups of other sizes,
            // including empty ones, keep their entries' widths.
            val virtualEntity = (entity as? CouponProductGroupEntity) ?: return

            val list = virtualEntity.entityList
            val entityListSize = list.size

            if (entityListSize == 1) {
                val widthEntity = list.first()
                // The width is written onto the entity itself, and this runs before
                // super.bindItem, so it is already set when the list is bound. For example, a
                // 360dp display gives 360 - 32 = 328, which leaves room for the default padding of
                // 16 on each side.
                with(sectionView) {
                    // With a null context the width stays unchanged.
                    context?.run {
                        widthEntity.width = DisplayUtil.getDisplayWidth(this).pxToDp(this) - 32
                    }
                }
            }
        }

        override fun getLayoutInfo(): LayoutInformation {
            return layoutInformation
        }

        override fun useCustomLayout(): Boolean {
            return true
        }

        /**
         * A listener is returned only for a CouponProductGroupEntity whose header has a moreLink
         * with a URL; in every other case the result is null.
         */
        override fun createHeaderClickListener(entity: CommonListEntity?, isNeedHorizontalPadding: Boolean): View.OnClickListener? {
            (entity as? CouponProductGroupEntity)?.header?.run {
                return createMoreLinkListener(this)
            }

            return null
        }

        /**
         * Each call builds a new horizontal LinearLayoutManager on the section view's context.
         */
        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            /**
             * 스타일에서 오는 여백 세팅
             */
            applySpacing(entity)

            applyItemWidth(entity)
            super.bindItem(entity)

            (sectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
                supportsChangeAnimations = false
            }
        }

        private fun createMoreLinkListener(vo: HeaderVO): View.OnClickListener? {
            // The logging value and the URL are captured when the listener is created, not read
            // again on each click.
            val loggingVO = vo.moreLink?.loggingVO
            return vo.moreLink?.url?.run {
                View.OnClickListener {
                    onMoreLinkClick(this@VH, loggingVO, this,it)
                }
            }
        }

        private fun onMoreLinkClick(
            vh: VH,
            loggingVO: LoggingVO?,
            url: String,
            view: View,
        ) {
            // If no activity can be found from the context, no click log is sent, the contribution
            // is untouched and nothing opens, but the implicit click below is still logged.
            ActivityUtil.findActivity(vh.sectionView.context)?.run {
                val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)
                ComponentLogFacade.sendClickLogs(loggingVO)

                (this as? ContributionContext)?.run {
                    clearContribution()
                    setContribution(loggingVO)
                }

                // URLs that are not app-scheme URLs open nothing and only produce the logs.
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(this, url)
                }
            }

            ImplicitLoggingUtil.logImplicitClick(view, arrayOf(), "MORE_LINK")
        }
    }
}
