/*
 * Binds a ShortcutItem's data onto a ShortcutItemView in a recycler list. onBind applies the
 * item's optional style and image type, then the label, then an image, then the new-badge flag.
 * The image comes from the item's drawable if there is one, otherwise from its URL through the
 * shared image-loader service, and is cleared if neither exists. Width is computed last because it
 * reads the style that was just applied.
 */
package com.telvilia.mobile.rds.units.shortcut

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.platform.rds.token.foundation.resolveTheme
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dimenToPixels
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder

open class ShortcutDefaultViewHolder(itemView: View) : RdsBaseViewHolder<ShortcutItem>(itemView) {
    private val imageLoader: RdsImageLoaderService =
        RdsServiceProvider.getService(RdsService.SERVICE_IMAGE_LOADER) as RdsImageLoaderService

    override fun onBind(item: ShortcutItem) {
        // Views of any other type are left as they are.
        val v = itemView as? ShortcutItemView ?: return
        val style = item.getStyle()
        // A null style or image type keeps whatever the recycled view already holds.
        if (style != null) {
            v.setStyle(style)
        }

        val imageType = item.getImageType()
        if (imageType != null) {
            v.setImageType(imageType)
        }

        v.setText(item.getName())

        if (item.getImage() != null) {
            v.setImageDrawable(item.getImage())
        } else if (!TextUtils.isEmpty(item.getImageUrl())) {
            // The drawable is set only when the loader's callback delivers the bitmap.
            imageLoader.loadBitmap(item.getImageUrl()!!) { bitmap -> v.setImageDrawable(BitmapDrawable(v.getContext().getResources(), bitmap)) }
        } else {
            // Clearing stops a recycled view from showing the previous item's image.
            v.setImageDrawable(null)
        }

        v.setHasNewBadge(item.hasNewBadge())


        val width: Int

        // Set layout params: wrap content under a bypass theme, otherwise a fixed width per style
        if (resolveTheme(itemView) != null) {
            width = RecyclerView.LayoutParams.WRAP_CONTENT
        } else if (v.getStyle() == ShortcutItemView.Style.SMALL) {
            width = v.context.dimenToPixels(R.dimen.shortcut_item_small_width)
        } else {
            width = v.getContext().dimenToPixels(R.dimen.shortcut_item_medium_width)
        }

        v.setLayoutParams(RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT))
    }
}
