/*
 * Binds one keyword row from a LinkVO. A null link hides the row; otherwise the left and main
 * texts are set, the divider is hidden, the right icon is loaded as a bitmap and tinted, and taps
 * are forwarded with the link attached as the view tag.
 */
package com.telvilia.mobile.domain.search.common.widget

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setDrawableWithTint
import com.telvilia.mobile.rds.units.search.SearchListItemView

fun SearchListItemView.bindListItem(
    link: LinkVO?,
    itemClickListener: KeywordRankingGridAdapter.OnItemClickListener?
) {
    // A null link only hides the row and leaves its earlier texts, icon and click listener in
    // place.
    if (link == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setLeftText(SpannedUtil.fromAttributeList(link.subNameAttr))
    setText(SpannedUtil.fromAttributeList(link.nameAttr))
    setDividerVisible(false)

    // The icon loads asynchronously; with no icon URL nothing is requested and the right icon is
    // left unchanged.
    link.resource?.iconUrl?.let { iconUrl ->
        ImageLoader.getInstance()
            .load(iconUrl, true)
            .asBitmap()
            .download(object : ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    bitmap?.let {
                        // An empty tintColor leaves the icon untinted; otherwise the value is
                        // parsed, with the gray color resource passed as the fallback.
                        val tintStateList: ColorStateList? =
                            if (StringUtil.isEmpty(link.resource?.tintColor)) null
                            else ColorStateList.valueOf(
                                WidgetUtil.parseColor(link.resource?.tintColor, R.color.gray_aaaaaa)
                            )

                        this@bindListItem.rightIcon.setDrawableWithTint(
                            BitmapDrawable(this@bindListItem.resources, it),
                            tintStateList
                        )
                    }
                }
            })
    }

    setOnClickListener { v -> dispatchItemClick(link, itemClickListener, v) }
}

private fun dispatchItemClick(
    link: LinkVO,
    itemClickListener: KeywordRankingGridAdapter.OnItemClickListener?,
    v: View
) {
    // The link is stored as the view's tag before the listener runs, so handlers can also read it
    // from the view.
    v.tag = link
    itemClickListener?.onItemClick(v, link)
}
