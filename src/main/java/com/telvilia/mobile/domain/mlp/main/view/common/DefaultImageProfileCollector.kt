/*
 * Walks a view tree depth-first and hands image load profiles to a TtiLogger, marking whether each
 * image lies under a product unit. The flag starts off in collectProfileFromView and turns on for
 * the subtree of any ProductUnitView. Only ImageViews reached with the flag on are collected. One
 * keys list gathers every collected URL and is stored as a tag on each collected ImageView.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile

internal class DefaultImageProfileCollector : MlpImageProfilerCollector {
    companion object {
        internal const val INDEX_IMAGE_PROFILE = 0x4000000
        internal const val INDEX_IMAGE_KEYS = 0x2000000

        internal const val IMAGE_PROFILE_KEY_PRODUCT = "inProduct"
    }

    private fun collectImageUrl(tti: TtiLogger, imageView: ImageView, keys: MutableList<String>, expecting: Boolean) {
        (imageView.getTag(INDEX_IMAGE_PROFILE) as? Profile.Image)?.also { profile ->
            profile.addHeader(IMAGE_PROFILE_KEY_PRODUCT, expecting.let { if (it) "1" else "0" })
            tti.addImage(profile)
            keys.add(profile.url)
            imageView.setTag(INDEX_IMAGE_KEYS, keys)
        }
    }

    private fun collectFromGroup(tti: TtiLogger, viewGroup: ViewGroup, keys: MutableList<String>, expecting: Boolean) {
        val nextExpecting = if (!expecting && viewGroup is ProductUnitView) true else expecting

        val count = viewGroup.childCount
        if (count < 1) return

        // A ViewPager only contributes its first page
        (if (count > 1 && viewGroup is ViewPager) 1 else count).let { childCount ->
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is ViewGroup) {
                    collectFromGroup(tti, child, keys, nextExpecting)
                } else if (nextExpecting && child is ImageView) {
                    try {
                        collectImageUrl(tti, child, keys, expecting)
                    } catch (e: Exception) {
                        // A failure skips only this group's remaining children; the caller's loop
                        // carries on.
                        return
                    }
                }
            }
        }
    }

    override fun collectProfileFromView(tti: TtiLogger?, view: ViewGroup?) {
        if (tti == null || view == null) return
        if (view.childCount < 1) return
        // A fresh list on each call, so keys never carry over between walks.
        collectFromGroup(tti, view, ArrayList(), false)
    }

    override fun isProductImageProfile(profile: Profile.Image): Boolean {
        return profile.headers[IMAGE_PROFILE_KEY_PRODUCT] == "1"
    }
}
