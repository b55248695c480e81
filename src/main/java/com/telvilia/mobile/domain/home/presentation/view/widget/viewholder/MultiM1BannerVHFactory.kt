/*
 * Builds view holders that show a group of banner links from a LinkGroupEntity, each holder
 * feeding its own MultiM1BannerAdapter with an image requester, a repository and a displayed-id
 * set. On bind, the section view and adapter are filled. A delayed main-thread task then warms
 * images for banners further along the list, using one of two loaders picked by an A/B flag.
 * Recycling cancels that task and empties the adapter, and all holders from one factory share one
 * displayed-id set.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.LocalSessionManager
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository
import com.telvilia.mobile.domain.home.presentation.view.widget.MultiM1BannerAdapter
import com.telvilia.mobile.domain.home.presentation.view.widget.MultiM1BannerSectionView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Collections

/**
 * CommonViewHolderFactory<LinkGroupEntity> 기반 팩토리 패턴.
 */
class MultiM1BannerVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    /**
     * A synchronized, insertion-ordered set owned by the factory: every holder it creates is an
     * inner-class instance and hands this same set to its adapter, so the set outlives individual
     * binds and recycles.
     */
    private val visitedLinks = Collections.synchronizedSet(LinkedHashSet<Any?>())

    /**
     * A Hilt entry point read from the application context, letting the holder fetch
     * singleton-scoped dependencies without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DisplayM1BannerRepositoryEntryPoint {
        fun displayM1BannerRepository(): DisplayM1BannerRepository
        fun localSessionManager(): LocalSessionManager
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val sectionView = MultiM1BannerSectionView(context = context)
        return MultiM1BannerVH(sectionView)
    }

    inner class MultiM1BannerVH(private val sectionView: MultiM1BannerSectionView) : CommonViewHolder<LinkGroupEntity>(sectionView) {
        /**
         * Bound to the main looper, so delayed preload tasks run on the UI thread, where
         * attachment state and the view context are read.
         */
        private val handler = Handler(Looper.getMainLooper())

        private val repositoryLazy: Lazy<DisplayM1BannerRepository> = lazy {
            getEntryPoint().displayM1BannerRepository()
        }

        /**
         * Resolved once, on first access, from the application context; repositoryLazy and
         * sessionManagerLazy both go through it.
         */
        private val entryPointLazy: Lazy<DisplayM1BannerRepositoryEntryPoint> = lazy {
            EntryPointAccessors.fromApplication(
                sectionView.context.applicationContext,
                DisplayM1BannerRepositoryEntryPoint::class.java,
            )
        }

        /**
         * The outer lazy defers the createLazy call until first use; the inner Lazy it returns is
         * handed as-is to the adapter and read by both preload paths.
         */
        private val imageProxyLazy: Lazy<Lazy<InjectedImageLoadRequesterProxy>> = lazy {
            createLazy(
                InjectedImageLoadRequesterProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null,
            )
        }

        private val sessionManagerLazy: Lazy<LocalSessionManager> = lazy {
            getEntryPoint().localSessionManager()
        }

        private val adapter = MultiM1BannerAdapter()
        /**
         * The delayed runnable currently posted to handler, kept so a rebind or recycle can remove
         * it before it fires; null when none is pending.
         */
        private var pendingTask: Runnable? = null

        override fun bindItem(entity: LinkGroupEntity?) {
            // A null entity, or one whose links are null or empty, is ignored and nothing below
            // runs.
            val linkGroup = entity?.takeIf { !it.links.isNullOrEmpty() } ?: return
            sectionView.visibility = View.VISIBLE
            sectionView.bind(linkGroup)
            // Logging data comes from the first link only.
            sectionView.setCurrentLoggingVO(linkGroup.links?.firstOrNull()?.logging)

            bindAdapter(linkGroup)

            // 둘 중 하나만 활성화
            if (CommonABTestMap.isBannerImagePreloadEnabled()) {
                // Flag on: links from index 4 onward are preloaded after 2000 ms.
                scheduleImagePreload(linkGroup.links)
            } else {
                // Flag off: indices 3 to 20 are loaded after 1500 ms.
                scheduleVisibleImageLoad(linkGroup.links)
            }
        }

        private fun bindAdapter(entity: LinkGroupEntity) {
            adapter.setImageRequesterLazy(getImageProxyLazy())
            adapter.setRepository(getRepository())
            adapter.setDisplayedIds(visitedLinks)
            adapter.updateLinks(entity)
            // Dependencies are set again on every bind before the new links are pushed and the
            // adapter is attached to the inner list.
            sectionView.recyclerView.adapter = adapter
        }

        private fun scheduleVisibleImageLoad(links: List<LinkVO>) {
            // Lists of two or fewer links schedule nothing.
            if (links.size <= 2) return

            // Removing the previous task keeps at most one delayed load per holder when it is
            // rebound within the delay.
            cancelPendingTask()
            val task = Runnable {
                preloadVisibleImages(links)
            }
            handler.postDelayed(task, IMAGE_LOAD_DELAY_MS)
            pendingTask = task
        }

        /**
         * 3~20번째 배너 이미지를 사전 로딩한다
         */
        private fun preloadVisibleImages(links: List<LinkVO>) {
            // Bails out if the view was detached during the wait.
            if (!sectionView.isAttachedToWindow) return
            // Any exception thrown while loading is caught and discarded. The attachment filter is
            // evaluated lazily per element, so a detach midway stops the remaining loads; for
            // example, 25 links load indices 3..20, which is 18 images.
            runCatching {
                links.asSequence()
                    .filterIndexed { index, _ -> index in 3..20 }
                    .filter { sectionView.isAttachedToWindow }
                    .map { it.image }
                    .forEach { image ->
                        loadImage(image.url, image.width, image.height)
                    }
            }
        }

        private fun scheduleImagePreload(links: List<LinkVO>) {
            // Needs at least five links; with exactly five, only the link at index 4 is preloaded.
            if (links.size <= 4) return

            cancelPendingTask()
            val task = Runnable {
                preloadImages(links)
            }
            handler.postDelayed(task, IMAGE_PRELOAD_DELAY_MS)
            pendingTask = task
        }

        private fun preloadImages(links: List<LinkVO>) {
            if (!sectionView.isAttachedToWindow) return
            // Prefer the injected proxy's requester, else the one for the view's context.
            val requester = getImageProxyLazy().value?.imageLoadRequester
                ?: sectionView.context.let { ImageLoader.requesterFromContext(it) }

            // drop(4).take(17) covers indices 4..20: 10 links give 6 images (4..9) and 30 links
            // give 17. Each image goes through PreloadImageUtil's animated proxy tagged
            // ImagePreloader.
            links.asSequence()
                .drop(4)
                .take(17)
                .filter { sectionView.isAttachedToWindow }
                .map { it.image }
                .forEach { image ->
                    PreloadImageUtil.buildAnimatedProxy(
                        sectionView.context,
                        requester,
                        image,
                        "ImagePreloader",
                    ).execute()
                }
        }

        private fun loadImage(url: String?, width: Int?, height: Int?) {
            // Images missing a url or either dimension are skipped.
            if (url == null || width == null || height == null) return

            // Dimensions go through Dp.viewToPixels and are clamped to at least 1 px, so a zero
            // dimension still yields a positive preload size.
            val wPx = Dp.viewToPixels(sectionView, width).coerceAtLeast(1)
            val hPx = Dp.viewToPixels(sectionView, height).coerceAtLeast(1)

            val requester = getImageProxyLazy().value?.imageLoadRequester
                ?: sectionView.context.let { ImageLoader.requesterFromContext(it) }

            requester.load(url).preload(wPx, hPx)
        }

        private fun cancelPendingTask() {
            pendingTask?.let(handler::removeCallbacks)
            pendingTask = null
        }

        /**
         * Cancels the pending preload so it cannot fire for a reused holder, clears the inner
         * list's recycled view pool, and pushes an empty LinkGroupEntity to the adapter.
         */
        override fun recycle() {
            super.recycle()
            cancelPendingTask()
            sectionView.recyclerView.recycledViewPool.clear()
            adapter.updateLinks(LinkGroupEntity())
        }

        private fun getEntryPoint(): DisplayM1BannerRepositoryEntryPoint = entryPointLazy.value
        private fun getRepository(): DisplayM1BannerRepository = repositoryLazy.value
        private fun getImageProxyLazy(): Lazy<InjectedImageLoadRequesterProxy> = imageProxyLazy.value
    }

    companion object {
        /**
         * The delay for the flag-off path; the flag-on path waits IMAGE_PRELOAD_DELAY_MS instead.
         */
        private const val IMAGE_LOAD_DELAY_MS = 1500L
        private const val IMAGE_PRELOAD_DELAY_MS = 2000L
    }
}
