/*
 * Links image load profiles to ImageView instances: a profile is fetched or created per key, then
 * after download it gets a time range, a loaded mark, or a cache key, chosen by the key list
 * tagged on the view.
 */
package com.telvilia.mobile.common.tti

import android.widget.ImageView

import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.tti.metrics.Profile

class ImageProfileManagerImpl(private val timeProvider: RelativeTimeProvider) : ImageProfileManager {
    override fun setupRecyclableProfile(key: String?, imageView: ImageView): Profile.Image = ListViewSupportUtil.getOrCreateImage(key ?: "", null, imageView)

    override fun updateProfileAfterDownloadComplete(profile: Profile.Image, imageView: ImageView) {
        // view에 저장된 key 목록
        val tag = imageView.getTag(33554432)
        val finishTime: Long?
        val keys = tag as? MutableList<Any>
        if (null != keys && keys.isNotEmpty() && null != profile.contentType && profile.contentType.isNotEmpty() && null == profile.range) {
            // The range ends now only if the profile's content type is among the view's tagged
            // keys; otherwise the profile is just marked loaded.
            finishTime = if (keys.contains(profile.contentType)) timeProvider.time else null
            if (null != finishTime) {
                profile.setRange(profile.startTime, finishTime)
            } else {
                profile.markLoaded()
            }
        } else if (null == keys && null == profile.cacheKey) {
            profile.setCacheKey(timeProvider.time.toString());
        }
    }
}
