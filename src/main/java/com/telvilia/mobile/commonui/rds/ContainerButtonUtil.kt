/*
 * Creates RDS ContainerButtons from component data and loads remote images into their start or end
 * icon slots. createButton builds a style name from the component and falls back to a fixed style.
 * The icon loaders fetch a bitmap asynchronously and assign it when the download completes.
 */
@file:JvmName("ContainerButtonUtil")

package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton

fun createButton(context: Context, component: RdsComponentVO?): ContainerButton {
    return try {
        // Only null fields take defaults: a null component gives OUTLINE_BLUE_XLARGE, and a
        // component with only type "FILL" gives "FILL_BLUE_XLARGE".
        val type = component?.type ?: "OUTLINE"
        val color = component?.color ?: "BLUE"
        val size = component?.size ?: "XLARGE"
        ContainerButton.newInstance(context, ContainerButton.Style.valueOf("${type}_${color}_$size"))
    } catch (e: Exception) {
        // Any unknown combination, or any exception from the first newInstance, ends here with the
        // default style.
        ContainerButton.newInstance(context, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
    }
}

fun loadEndIcon(button: ContainerButton?, imageUrl: String) {
    if (button != null) {
        // The icon is set in the callback, so it arrives after this returns; a null bitmap leaves
        // the current icon in place, and bounds match the bitmap's pixel size.
        ImageLoader.newRequester().load(imageUrl).into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                if (bitmap != null) {
                    button.endIcon = BitmapDrawable(button.context.resources, bitmap).apply {
                        setBounds(0, 0, bitmap.width, bitmap.height)
                    }
                }
            }
        })
    }
}

/**
 * Mirrors loadEndIcon for the start icon slot; a null button skips the request entirely.
 */
fun loadStartIcon(button: ContainerButton?, imageUrl: String) {
    if (button != null) {
        ImageLoader.newRequester().load(imageUrl).into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                if (bitmap != null) {
                    button.startIcon = BitmapDrawable(button.context.resources, bitmap).apply {
                        setBounds(0, 0, bitmap.width, bitmap.height)
                    }
                }
            }
        })
    }
}
