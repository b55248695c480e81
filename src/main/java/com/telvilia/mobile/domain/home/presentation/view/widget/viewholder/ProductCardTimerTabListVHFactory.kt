/*
 * Builds view holders that show a MixedProductGroupEntity as a horizontal tab list inside a
 * HorizontalSectionTabView. Each bind runs in a fixed order. First it may swap the list's layout
 * manager, as decided by a CarouselLayoutManagerRetainer that compares the previous entity with
 * the new one. Then it records the entity, snapshots the master product list, runs the base
 * section bind, binds the tab label and products, and logs an impression. The header "more" click
 * either hands an app-scheme URL to the activity's scheme handler or opens the recommendation
 * screen through an intent builder.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.HorizontalSectionTabView
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

/**
 * [MixedProductGroupEntity] 를 탭 형태의 가로 리스트로 표시하는 ViewHolder Factory
 */
class ProductCardTimerTabListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each holder gets its own new tab view, built from the parent's context; the parent is only
     * used for that context.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val tabView = HorizontalSectionTabView(parent.context)
        return VH(tabView)
    }

    /**
     * ViewHolder 클래스
     */
    inner class VH(
        private val tabView: HorizontalSectionTabView
    ) : CommonHorizontalSectionViewHolder(tabView) {
        /**
         * Holds the entity from the previous bind so the retainer can compare it with the next
         * one; it is null until the first MixedProductGroupEntity is bound.
         */
        private var lastEntity: CommonListEntity? = null
        /**
         * Resolved on first use through createLazy, with findModuleContainer supplying the lookup;
         * it backs layoutRetainer below, which may be null.
         */
        private val retainerLazy = createLazy(CarouselLayoutManagerRetainer::class, null, null, { findModuleContainer() }, null)

        /**
         * Fills the master list only while it is null, as an ArrayList copy of productEntities.
         * Later binds of the same entity never overwrite it, and later changes to productEntities
         * do not reach it.
         */
        private fun ensureMasterList(entity: MixedProductGroupEntity) {
            if (entity.productEntitiesMasterList == null) {
                entity.productEntitiesMasterList = ArrayList(entity.productEntities)
            }
        }

        /**
         * Returns no listener when the entity is not a MixedProductGroupEntity or has no header.
         */
        override fun createHeaderClickListener(entity: CommonListEntity, logSent: Boolean): View.OnClickListener? {
            if (entity !is MixedProductGroupEntity) {
                return null
            }

            val headerVo = entity.header ?: return null

            return createMoreClickListener(headerVo)
        }

        /**
         * Returns null when moreLink or its url is missing, so the header then gets no "more"
         * action.
         */
        private fun createMoreClickListener(headerVo: HeaderVO): View.OnClickListener? {
            val loggingForClick = headerVo.moreLink?.loggingVO
            val linkUrlVO = headerVo.moreLink ?: return null
            val url = linkUrlVO.url ?: return null

            return View.OnClickListener { v ->
                val activity = ActivityUtil.findActivity(tabView.context) ?: return@OnClickListener
                val schemeHandler = EntryPointAccessors.fromActivity(activity, CommonModuleEntryPoint::class.java).schemeHandler

                // The click is logged before the contribution is updated and before navigation
                // starts.
                ViewEventLogHelper.logClickActionWithParams(getTrackingLoggerLazy().value as TrackingLogger, v, loggingForClick)
                (activity as? ContributionContext)?.apply {
                    clearContribution()
                    setContribution(loggingForClick)
                }

                // URLs that SchemeUtil treats as app-scheme are routed internally; any other URL
                // opens the recommendation screen with this URL and the link's feedId.
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(activity, url)
                } else {
                    EntryPointAccessors.fromActivity(activity, PlpSingletonModuleEntryPoint::class.java)
                            .recommendationRemoteIntentBuilder
                            .setRequestUrl(url)
                            .setFeedId(headerVo.moreLink?.feedId)
                            .apply {
                                // A non-empty attributed title is turned into spannables and used
                                // as the title; a null or empty one falls back to the plain title,
                                // which may itself be null.
                                headerVo.moreLink?.attributedTitle?.takeIf { it.isNotEmpty() }?.let {
                                    setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, it))
                                } ?: run {
                                    setTitle(headerVo.moreLink?.title)
                                }
                            }
                            .start(activity)
                }
            }
        }

        /**
         * Carousel behaviour stays off whenever no retainer could be resolved.
         */
        override fun isCarouselEnabled(): Boolean = layoutRetainer?.isEnable ?: false

        private val layoutRetainer: CarouselLayoutManagerRetainer? by retainerLazy

        override fun bindItem(entity: CommonListEntity) {
            if (entity is MixedProductGroupEntity) {
                // The layout manager is replaced only when a retainer exists, is enabled, and says
                // not to keep it for this previous/new pair. This check must run before lastEntity
                // is overwritten on the next line.
                if (layoutRetainer?.isEnable == true && layoutRetainer?.shouldRetainLayoutManager(lastEntity, entity) == false) {
                    tabView.setHorizontalListLayoutManager(createLayoutManager(entity))
                }

                lastEntity = entity

                // Run before super.bindItem and bindTabView so the master list is already set when
                // they run.
                ensureMasterList(entity)
                super.bindItem(entity)

                bindTabView(entity)

                entity.loggingVO?.apply {
                    if (loggingBypass != null) {
                        logSent = true
                    }
                }

                // Impression marking is logged on every bind of a MixedProductGroupEntity,
                // including rebinds of the same entity.
                ViewEventLogHelper.logImpressionMarking(getTrackingLoggerLazy().value as TrackingLogger, itemView, entity)
            }

            (tabView.getRecyclerView().itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        private fun bindTabView(entity: MixedProductGroupEntity) {
            tabView.setLabel(entity)
            tabView.setProducts(entity)
        }

        /**
         * The entity is ignored: the result is always a horizontal, non-reversed
         * LinearLayoutManager.
         */
        override fun createLayoutManager(entity: CommonListEntity): RecyclerView.LayoutManager {
            return LinearLayoutManager(tabView.context, RecyclerView.HORIZONTAL, false)
        }

        /**
         * Passes BOTTOM_OFFSET (16) first, then TOP_OFFSET (12), then three fixed values of 16.
         */
        override fun getLayoutInformation(): LayoutInformation {
            return LayoutInformation(BOTTOM_OFFSET, TOP_OFFSET, 16, 16, 16)
        }
    } // end of VH

    companion object {
        const val BOTTOM_OFFSET = 16

        const val TOP_OFFSET = 12
    }
}
