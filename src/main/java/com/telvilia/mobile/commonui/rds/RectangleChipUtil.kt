/*
 * Applies a KeywordLinkVO to a RectangleChip: it sets the keyword as text, optionally sets a style
 * chosen by name, and loads a left icon from a URL. The image load is asynchronous, and a
 * transparent placeholder is installed first.
 */
package com.telvilia.mobile.commonui.rds

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.RectangleChip

object RectangleChipUtil {
    @JvmStatic
    fun RectangleChip.applyKeywordLink(
        keywordLinkVO: KeywordLinkVO
    ) {
        text = keywordLinkVO.keyword
        keywordLinkVO.manual?.chipStyle?.let {
            try {
                // Enum valueOf throws for a name with no matching constant; the exception is
                // reported and the chip keeps its current style.
                style = RectangleChip.Style.valueOf(it)
            } catch (e: Exception) {
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
            }
        }

        val imageUrl = keywordLinkVO.manual?.mainTitle?.leftImage?.url
        if (StringUtil.isEmpty(imageUrl)) {
            return
        }

        // The transparent drawable stands in as the start icon until the download callback
        // replaces it.
        setStartIcon(ColorDrawable(Color.TRANSPARENT))

        ImageLoader.newRequester().load(imageUrl).into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                // Wraps whatever bitmap the loader delivers, including null, using the chip's
                // resources so density is taken into account.
                setStartIcon(BitmapDrawable(context.resources, bitmap))
            }
        })
    }
}
