/*
 * Renders DCO templates from list entities inside a horizontal-scroll container view. Each bind
 * clears the container and inflates the entity's template content through a DcoLayoutInflater.
 * That inflater is set up with an image binder, a star-rating provider and an action handler. A
 * layout listener then keeps the container height in step with the inflated view. Clicks log the
 * item, replace the context's contribution and open the action link, either through the scheme
 * handler or as a recommendation intent. Binding also records on the entity whether it holds
 * horizontal lists and how many of their items were initially visible or scrolled to.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.ads.dco.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.injector.DcoActionEvent
import com.telvilia.mobile.ads.dco.injector.DcoImageBinder
import com.telvilia.mobile.ads.dco.model.Action
import com.telvilia.mobile.ads.dco.model.DcoActionType
import com.telvilia.mobile.ads.dco.model.DcoItem
import com.telvilia.mobile.ads.dco.model.DcoViewType
import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollEvent
import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollView
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.dco.RatingStarViewProvider
import com.telvilia.mobile.domain.advertising.dco.toLoggingVO
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.image.loader.ImageLoader

class DynamicTemplateVHFactory : CommonViewHolderFactory<DynamicTemplateEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DynamicTemplateEntity> {
        // Every holder gets a fresh container view, which bind fills with the inflated template.
        return VH(DcoHorizontalScrollContainerView(parent.context))
    }

    class VH(containerView: ViewGroup) : CommonViewHolder<DynamicTemplateEntity>(containerView) {
        /**
         * Loads template images; with a TTI key the load also reports latency through a
         * LatencyManager listener keyed by that key and URL.
         */
        private val imageBinder = object : DcoImageBinder {
            override fun loadImage(imageView: ImageView, url: String, ttiKey: String?) {
                // Once any image has been requested through this binder, the holder is flagged
                // non-recyclable, so the list will not reuse it for another item.
                isRecyclable = false
                if (ttiKey != null) {
                    ImageLoader.with(imageView.context).load(url).intoWithListener(imageView, LatencyManager.getInstance().createImageListener(ttiKey, url, imageView))
                } else {
                    ImageLoader.with(imageView.context).load(url).into(imageView)
                }
            }
        }
        private val inflater: DcoLayoutInflater = DcoLayoutInflater(imageBinder).apply {
            // STAR_RATING elements are built by RatingStarViewProvider; the provider is registered
            // here, before any inflate call in bind.
            registerProvider(DcoViewType.STAR_RATING, RatingStarViewProvider())
        }
        private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler

        // Resizes the container whenever the inflated view's bottom changes
        private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, bottomOld ->
            if (bottom != bottomOld) {
                updateContainerHeight()
            }
        }

        init {
            inflater.setActionEvent(object : DcoActionEvent {
                override fun onAction(view: View, item: DcoItem, action: Action) {
                    // Ad feedback actions are dropped before any logging or navigation.
                    if (action.type == DcoActionType.AD_FEEDBACK) {
                        return
                    }
                    // Without logging data the click is neither logged nor attributed, but
                    // navigation below still happens.
                    item.logging?.toLoggingVO()?.also {
                        ViewEventLogHelper.logClick(sender, view, it)
                        (view.context as? ContributionContext)?.run {
                            // Clearing first means the context carries only this item's
                            // contribution afterward.
                            clearContribution()
                            setContribution(it)
                        }
                    }
                    val link = action.data
                    // Scheme links go to the shared scheme handler; any other link is started as a
                    // recommendation intent, with feedId and title read from moreLink, which may
                    // be null.
                    if (SchemeUtil.isScheme(link)) {
                        schemeHandler.handle(view.context, link)
                    } else {
                        RecommendationRemoteIntentBuilder.create()
                            .link(link)
                            .feedId(action.moreLink?.get("feedId"))
                            .title(action.moreLink?.get("title"))
                            .start(view.context)
                    }
                }
            })
        }

        private fun applyCarouselDivider(item: DynamicTemplateEntity?) {
            // Only the DYNAMIC_GW_CAROUSEL view type gets a 12f bottom divider, and bind calls
            // this only when the entity has no dividerVO of its own.
            if (item?.viewType == "DYNAMIC_GW_CAROUSEL") {
                (itemView as? DcoHorizontalScrollContainerView)?.setBottomDividerHeight(12f)
            }
        }

        private fun updateContainerHeight() {
            // Copies the top DCO view's height onto the container, e.g. a 480 px view makes the
            // container 480 px tall; a height of 0 means the view is not measured yet, so it is
            // skipped.
            val containerView = itemView as? DcoHorizontalScrollContainerView ?: return
            val firstView = containerView.topDcoView ?: return
            if (firstView.height > 0) {
                containerView.container.layoutParams.height = firstView.height
                containerView.container.invalidate()
                containerView.container.requestLayout()
            }
        }

        private fun markHorizontalList(item: DynamicTemplateEntity) {
            val container = itemView as? DcoHorizontalScrollContainerView
            // The entity is flagged and an impression logged only when the container holds at
            // least one horizontal scroll view; for an empty or missing list nothing changes.
            if (container?.scrollViewList.isNullOrEmpty().not()) {
                item.horizontalList = true
                ViewEventLogHelper.logImpression(sender, itemView, item)
            }
        }

        private fun initVisibleImpression(item: DynamicTemplateEntity) {
            val container = itemView as? DcoHorizontalScrollContainerView ?: return
            container.scrollViewList.forEach { dcoHScrollView ->
                dcoHScrollView.post {
                    updateVisibleItemCount(item, dcoHScrollView)
                }
                // Keeps numScrolledToItems at its maximum, e.g. lastVisibleItemPosition 4 gives 5,
                // while a stored 7 stays 7; runCatching discards any exception from that read.
                dcoHScrollView.addDcoHorizontalScrollEvent(object : DcoHorizontalScrollEvent {
                    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                        runCatching {
                            item.numScrolledToItems = item.numScrolledToItems.coerceAtLeast(dcoHScrollView.lastVisibleItemPosition + 1)
                        }
                    }
                })
            }

        }

        private fun updateVisibleItemCount(item: DynamicTemplateEntity, dcoHScrollView: DcoHorizontalScrollView) {
            // Keeps the larger of the stored and current initial visible count, so a later call
            // never lowers it.
            item.numVisibleItems = item.numVisibleItems.coerceAtLeast(dcoHScrollView.numInitialVisibleItem())
        }

        private fun attachLayoutChangeListener(view: View) {
            view.addOnLayoutChangeListener(layoutChangeListener)
            // Applies the current height at once, since the listener only fires on later bottom
            // changes.
            updateContainerHeight()
        }

        override fun bind(item: DynamicTemplateEntity?) {
            val template = item?.template?.content ?: return
            val container = itemView as? DcoHorizontalScrollContainerView ?: return
            // Views from a previous bind are removed first, so only one inflated template sits in
            // the container.
            container.container.removeAllViews()
            inflater.inflate(container.context, template)
                ?.also { view ->
                    container.container.addView(view)
                    // Attaching is posted so it runs after the view has been added, letting the
                    // first height read see a laid-out view.
                    view.post {
                        attachLayoutChangeListener(view)
                    }
                }
                ?: ModuleManager.get(CommonModule.CRASHLYTICS).apply {
                    logException(Throwable("viewType:${item.viewType}\n${item.template.content}"))
                }

            // Both calls read the container's scrollViewList, so they must follow the inflate
            // above.
            markHorizontalList(item)
            initVisibleImpression(item)

            if (item.dividerVO == null) {
                applyCarouselDivider(item)
            }
        }
    }
}
