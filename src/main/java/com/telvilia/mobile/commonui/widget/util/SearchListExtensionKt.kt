/*
 * Binds a LinkVO into a SearchListItemView. A null item hides the view. Otherwise the view is
 * shown with spannable left and main text, the divider is hidden, the icon is loaded
 * asynchronously into the right icon, and clicks go to the listener.
 */
package com.telvilia.mobile.commonui.widget.util

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.units.search.SearchListItemView

fun SearchListItemView.bindLinkItem(
    item: LinkVO?,
    listener: KeywordRankingGridAdapter.OnItemClickListener?
) {
    if (item != null) {
        visibility = View.VISIBLE
        leftText = SpannedUtil.buildSpannableList(context, item.subNameAttr)
        text = SpannedUtil.buildSpannableList(context, item.nameAttr)
        setDividerVisible(false)

        // The icon request runs only when both the resource and its iconUrl exist. The bitmap is
        // applied later in the callback, and a null bitmap leaves the icon untouched.
        item.resource?.iconUrl?.let {
            ImageLoader.newRequester()
                .load(it, true)
                .asBitmap().into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        bitmap?.let {
                            setImageDrawableTinted(
                                view = rightIcon,
                                drawable = BitmapDrawable(resources, it),
                                tintColors =
                                if (StringUtil.isEmpty(item.resource?.tintColor)) {
                                    null
                                } else {
                                    ColorStateList.valueOf(
                                        WidgetUtil.parseColorOrDefault(
                                            item.resource?.tintColor,
                                            R.color.rds_gray_500
                                        )
                                    )
                                }
                            )
                        }
                    }
                })
        }

        // The click is registered through ClickHookDispatcher and forwards the bound item with the
        // clicked view.
        ClickHookDispatcher.setOnClickListener(this) { v ->
            onLinkItemClick(item, listener, v)
        }
    } else {
        // A null item hides the view with GONE, so it takes no layout space.
        visibility = View.GONE
    }
}

private fun onLinkItemClick(
    item: LinkVO,
    listener: KeywordRankingGridAdapter.OnItemClickListener?,
    v: View
) {
    // The item is stored as the view's tag before the listener runs, so the handler can also read
    // it from the view. A null listener still leaves the tag set.
    v.tag = item
    listener?.onClick(v, item)
}
