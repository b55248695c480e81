/*
 * Builds a short, centered Toast whose custom view shows an optional rich-text title, background
 * color and image taken from a toast popup value; it returns null when the parent view or context
 * is missing.
 */
@file:JvmName("BackCenterTitleSubscribeTypeBarKt")

package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.commonui.databinding.SubscribeToastPopupBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

fun createToastPopup(
    toastPopupVO: SubscribeResponse.SubscribeVO.ToastPopupVO,
    parentView: ViewGroup?,
    context: Context?
): Toast? {
    if (parentView == null || context == null) {
        return null
    }

    // The parent only supplies layout parameters; attachToRoot is false because the view is handed
    // to the Toast instead.
    val binding = SubscribeToastPopupBinding.inflate(
        LayoutInflater.from(context),
        parentView,
        false
    )

    toastPopupVO.title?.run {
        binding.textView.renderRichTextWithFlag(this)
    }

    toastPopupVO.background?.run {
        binding.container.setBackgroundColor(WidgetUtil.parseColor(this))
    }

    toastPopupVO.image?.run {
        with(binding.imageView) {
            // A missing width or height falls back to DEFAULT_IMAGE_SIZE, and the image is loaded
            // by its url into the same view.
            layoutParams.width = toastPopupVO.image?.width ?: DEFAULT_IMAGE_SIZE
            layoutParams.height = toastPopupVO.image?.height ?: DEFAULT_IMAGE_SIZE

            ImageLoader.requesterFromContext(context).load(this@run.url).into(binding.imageView)
        }
    }

    return Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        view = binding.root
        setGravity(Gravity.CENTER, 0, 0)
    }
}

private const val DEFAULT_IMAGE_SIZE = 0
