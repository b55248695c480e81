/*
 * Shows a list of link banners, one card per LinkVO, with the card's size, corner radius, image,
 * click action and logs all taken from that link. updateLinks swaps the list through a DiffUtil
 * pass. onBindViewHolder hands each link to BannerViewHolder.bind, which sizes the card and loads
 * the image, wires the click, sends exposure logs and records an impression. Impression counting
 * relies on state the host injects through the setters: a shared displayedIds set and an optional
 * repository. An injected image requester, when given, is used in place of the one built from the
 * view's context.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors

/**
 * 멀티 M1 링크형 배너 어댑터.
 *
 * itemCount는 실제 아이템 수 그대로 반환한다.
 */
internal class MultiM1BannerAdapter : RecyclerView.Adapter<MultiM1BannerAdapter.BannerViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; it is replaced only in updateLinks, so
     * DiffUtil can compare the old and new entries.
     */
    private val items = mutableListOf<LinkVO>()
    /**
     * Display ids already counted. The caller owns this set and the adapter changes it; while it
     * is null, recordImpression returns at once.
     */
    private var displayedIds: MutableSet<String>? = null
    private var repository: DisplayM1BannerRepository? = null
    private var imageRequesterLazy: Lazy<InjectedImageLoadRequesterProxy>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_m1_banner_cell, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // A position outside items leaves the holder as it is instead of throwing.
        val link = items.getOrNull(position) ?: return
        holder.bind(link)
    }

    override fun onViewRecycled(holder: BannerViewHolder) {
        super.onViewRecycled(holder)
        // Clears the image and the click listener, so a recycled cell neither shows the old
        // picture nor opens the old link.
        holder.unbind()
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val card: CardView = itemView.findViewById(R.id.banner_card)
        private val image: ImageView = itemView.findViewById(R.id.banner_image)
        /**
         * Resolved from the Hilt entry point once per holder, on the first click that has an
         * activity and a uri that passes the scheme check.
         */
        private val schemeHandler: SchemeHandler by lazy {
            EntryPointAccessors.fromApplication(
                itemView.context.applicationContext,
                CommonModuleEntryPoint::class.java
            ).schemeHandler
        }

        /**
         * The card gets its size before the image loads. Exposure logs go out on every bind, so a
         * cell scrolled back into view logs again; recordImpression, by contrast, skips ids
         * already in displayedIds.
         */
        fun bind(link: LinkVO) {
            bindImageSize(link.image)
            applyRadius(link)
            bindClick(link)
            bindLogging(link)
            recordImpression(link)
        }

        fun unbind() {
            image.setImageDrawable(null)
            ClickHookDispatcher.setOnClickListener(itemView, null)
        }

        private fun applyRadius(link: LinkVO) {
            val radius = link.style?.border?.radius
            // A null, zero or negative radius leaves the card's current radius unchanged.
            if (radius != null && radius > 0) {
                card.radius = Dp.holderToPixels(this, radius).toFloat()
            }
        }

        private fun bindImageSize(image: ImageVO?) {
            val lp = card.layoutParams
            // Width and height come from the image in dp and are converted through
            // Dp.holderToPixels; with no image the card wraps its content and nothing is loaded.
            if (image != null) {
                lp.width = Dp.holderToPixels(this, image.width)
                lp.height = Dp.holderToPixels(this, image.height)
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning layoutParams again makes the view request a new layout with the changed
            // size.
            card.layoutParams = lp
            if (image != null) {
                loadImage(image)
            }
        }

        private fun loadImage(image: ImageVO) {
            // Both branches use the injected requester if there is one, else one from the context,
            // and both report load timing under the CAROUSEL_M1_BANNER view type. The flag chooses
            // between tagging the view with its url and loading through PreloadImageUtil's
            // animated proxy, or loading directly.
            if (CommonABTestMap.isPreloadImageEnabled()) {
                PreloadImageUtil.addPreloadUrlTag(this.image, image.url)
                val imageRequester = imageRequesterLazy?.value?.imageLoadRequester
                    ?: ImageLoader.requesterFromContext(itemView.context)
                val proxyImageRequester = PreloadImageUtil.buildAnimatedProxy(
                    itemView.context,
                    imageRequester,
                    image,
                    "banner"
                )
                val latencyListener = LatencyManager.create()
                    .wrapListenerForImage(
                        CommonViewType.CAROUSEL_M1_BANNER.value(),
                        image.url,
                        this.image
                    )
                proxyImageRequester.loadInto(this.image, latencyListener)
            } else {
                val imageRequester = imageRequesterLazy?.value?.imageLoadRequester
                    ?: ImageLoader.requesterFromContext(itemView.context)
                imageRequester.load(image.url)
                    .from("banner")
                    .notifyWithLoadingData(true)
                    .into(
                        this.image,
                        LatencyManager.create()
                            .wrapListenerForImage(
                                CommonViewType.CAROUSEL_M1_BANNER.value(),
                                image.url,
                                this.image
                            )
                    )
            }
        }

        private fun bindClick(link: LinkVO) {
            // The link is opened first and the click logs are sent after, so the logs go out even
            // when openLink finds no activity or no matching uri.
            ClickHookDispatcher.setOnClickListener(itemView) {
                openLink(link)
                ComponentLogFacade.sendClickLogs(link.getLogging())
            }
        }

        private fun bindLogging(link: LinkVO) {
            ComponentLogFacade.sendExposureLogs(link.getLogging())
        }

        private fun recordImpression(link: LinkVO?) {
            // An id is counted once while it stays in the set. Any of these ends the method here:
            // no set, no link, rotateSwitch explicitly false (null still passes), no displayId, or
            // an id already in the set.
            val ids = displayedIds ?: return
            if (link == null) return
            if (link.rotateSwitch == false) return
            val displayId = link.displayId ?: return
            if (ids.contains(displayId)) return

            // The id is still added to the set when repository is null, so it will not be counted
            // later either.
            repository?.addDisplayedM1BannersWithImpressionCount(displayId)

            // Keeps the shared set at 200 ids or fewer. When it holds 200, the set's first element
            // is removed before the new id is added, so the size stays at 200. A removed id can be
            // counted again if it shows up later.
            if (ids.size >= MAX_RECORDED_IMPRESSIONS) {
                ids.remove(ids.first())
            }
            ids.add(displayId)
        }

        private fun openLink(link: LinkVO) {
            val activity = ActivityUtil.findActivity(itemView.context) ?: return
            val uri = link.requestUri
            // Only uris that pass SchemeUtil's scheme check reach the handler; any other uri does
            // nothing.
            if (uri != null && SchemeUtil.isCoupangSchemeUrl(uri)) {
                schemeHandler.handleUrl(activity, uri)
            }
        }
    }

    /**
     * Null links empty the list. The diff is calculated while items still holds the old entries;
     * then the list is swapped and the changes are dispatched, so RecyclerView gets item-level
     * updates rather than a full reset.
     */
    fun updateLinks(entity: LinkGroupEntity) {
        val newItems = entity.links ?: emptyList()
        val diff = DiffUtil.calculateDiff(BannerDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * The set is kept by reference, so ids recorded here are seen by the caller and by any other
     * adapter given the same set.
     */
    fun setDisplayedIds(ids: MutableSet<String>) {
        displayedIds = ids
    }

    fun setRepository(repository: DisplayM1BannerRepository?) {
        this.repository = repository
    }

    fun setImageRequesterLazy(lazy: Lazy<InjectedImageLoadRequesterProxy>?) {
        this.imageRequesterLazy = lazy
    }

    // ==================== DiffUtil ====================

    private class BannerDiffCallback(
        private val oldList: List<LinkVO>,
        private val newList: List<LinkVO>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * An item's identity is its image url plus its requestUri. Two links with the same pair
         * count as one item, so a reordered banner is reported as a move.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldImageUrl = oldList[oldItemPosition].image?.url
            val newImageUrl = newList[newItemPosition].image?.url
            return oldImageUrl == newImageUrl
                && oldList[oldItemPosition].requestUri == newList[newItemPosition].requestUri
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // Uses ImageVO equality, so any image change that equality detects causes a rebind
            // even when the url is the same.
            return old.image == new.image
                && old.requestUri == new.requestUri
        }
    }

    companion object {
        private const val MAX_RECORDED_IMPRESSIONS = 200
    }
}
