/*
 * Connects the swipe player to live room content. It picks a fragment for each item by its
 * priority, builds a data provider from the launch Bundle, and records the swipe direction and the
 * current batch when an item becomes active. Category settings come from the Bundle, or from
 * SpLiveStore.CategoryInfo when a category is applied but none is passed. The only held state is
 * the view model, which receives the direction of each activated item.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.internal.postSourceDirection
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeFragmentAdapterListener
import com.telvilia.mobile.domain.livestream.player.view.normal.LiveNormalPlayerFragment
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.vod.VodFragment

class LiveRoomAdapterListenerImpl<VIDEO : VideoSource>(
    private val viewModel: ShortVideoActivityViewModel,
) : SwipeFragmentAdapterListener<VIDEO> {

    /**
     * Priority 2 gets the live player; 3 and every other value, including 1, get the VOD fragment.
     */
    override fun createAdapterFragment(item: VideoSource): Fragment {
        return when (item.priority) {
            3 -> VodFragment()
            2 -> LiveNormalPlayerFragment()
            else -> VodFragment()
        }
    }

    override fun createSwipeDataProvider(
        item: VideoSource,
        bundle: Bundle,
        network: CoupangNetwork,
    ): SwipeDataProvider {
        // Missing Bundle keys become empty strings and false, so the checks below test for
        // emptiness rather than null.
        val (categoryId, categoryName, applyCategory) = calCategoryIdAndName(bundle)
        val idList = bundle.getString("idList") ?: ""
        val productId = bundle.getString("productId") ?: ""
        val vendorItemId = bundle.getString("vendorItemId") ?: ""
        // Recommend mode needs an id list or a stored search query, and also pType equal to
        // shortFormVod; for example, idList "5,6" with pType "live" gives false.
        val isVodRecommend =
            (idList.isNotEmpty() || SpLiveStore.getSearchQuery().isNotEmpty()) && bundle.get("pType") == "shortFormVod"
        val widgetSource = bundle.getString("widgetSource") ?: ""
        // When a category is applied but neither an id nor a name is passed, the stored category
        // id, label and count are used instead.
        return if (applyCategory && categoryName.isEmpty() && categoryId.isEmpty()) {
            LiveRoomDataProviderImpl(
                idList,
                productId,
                vendorItemId,
                SpLiveStore.CategoryInfo.categoryId,
                SpLiveStore.CategoryInfo.categoryLabel,
                widgetSource,
                SpLiveStore.CategoryInfo.categoryCount,
                isVodRecommend,
                network
            )
        } else if (categoryName.isNotEmpty()) {
            // A passed name wins even when the id is empty, and the stored category count is still
            // passed in the sortOption slot.
            LiveRoomDataProviderImpl(
                idList,
                productId,
                vendorItemId,
                categoryId,
                categoryName,
                widgetSource,
                SpLiveStore.CategoryInfo.categoryCount,
                isVodRecommend,
                network
            )
        } else if (categoryId.isNotEmpty()) {
            // Reached only when the name is empty but an id is set; the arguments match the branch
            // for a name.
            LiveRoomDataProviderImpl(
                idList,
                productId,
                vendorItemId,
                categoryId,
                categoryName,
                widgetSource,
                SpLiveStore.CategoryInfo.categoryCount,
                isVodRecommend,
                network
            )
        } else {
            // With no category data, sortOption is null, so the provider adds no sortOption
            // parameter to its requests.
            LiveRoomDataProviderImpl(
                idList,
                productId,
                vendorItemId,
                categoryId,
                categoryName,
                widgetSource,
                null,
                isVodRecommend,
                network
            )
        }
    }

    /**
     * The tag becomes the provider's categoryTag and is sent as tagId only when it parses as a
     * number.
     */
    private fun calCategoryIdAndName(bundle: Bundle): Triple<String, String, Boolean> {
        val categoryId: String = bundle.getString("live_category_id", "") ?: ""
        val categoryName: String = bundle.getString("live_category_tag", "") ?: ""
        val applyCategory = bundle.getBoolean("apply_category", false)
        return Triple(categoryId, categoryName, applyCategory)
    }

    override fun onSwipeItemActivated(
        item: VideoSource,
        position: Int
    ) {
        // Position 2 maps to swipeRight and 1 to swipeLeft; any other position, such as 0 or 3,
        // gives default.
        val direction = when (position) {
            2 -> "swipeRight"
            1 -> "swipeLeft"
            else -> "default"
        }.also {
            // The pair of source id and direction is posted on every activation, whatever the
            // item's priority.
            viewModel.liveStatusData.postSourceDirection(item.sourceId to it)
        }
        // Only items of priority 2 or 3 set the current batch, and for them the source id serves
        // as the batch id.
        if (item.priority == 2 || item.priority == 3) {
            val batchIdText = item.sourceId
            DataRepository.setCurrentBatchId(batchIdText)
            // If no batch with this id is found, the referrer is skipped, but the current batch id
            // has already been set.
            DataRepository.findByBatchId(batchIdText)?.setReferrer(direction)
        }
    }
}
