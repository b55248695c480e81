/*
 * Walks a RecyclerView's view tree depth first and registers with the logger every image profile
 * found in an ImageView tag; it does nothing when the logger is null. One list is shared by the
 * whole walk: each profiled image adds its contentType to it and gets that same list stored under
 * a second tag.
 */
@file:JvmName("RecyclerViewImageStatsExt")

package com.telvilia.mobile.domain.search.presentation.view.autocomplete

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.filter.tti.logger.ImageProfileLogger
import com.telvilia.mobile.tti.metrics.Profile

fun RecyclerView.registerImageProfiles(logger: ImageProfileLogger?) {
    if(logger == null) return
    collectImageProfiles(this, logger, ArrayList())
}

private fun collectImageProfiles(inputView: ViewGroup, logger: ImageProfileLogger, temporaryCollection: ArrayList<Any>) {
    (0 until inputView.childCount).map {
        inputView.getChildAt(it)
    }.forEach {
        when (it) {
            is ViewGroup -> collectImageProfiles(it, logger, temporaryCollection)
            is ImageView -> collectImageProfile(it, logger, temporaryCollection)
        }
    }
}

private fun collectImageProfile(imageView: ImageView, logger: ImageProfileLogger, temporaryCollection: ArrayList<Any>) {
    val tag = imageView.getTag(67108864)
    if (tag is Profile.Image) {
        logger.registerImageProfile(tag)
        temporaryCollection.add(tag.contentType)
        // Every tagged view holds the same list object, so earlier views also see content types
        // added after them.
        imageView.setTag(33554432, temporaryCollection)

    }
}
