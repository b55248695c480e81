/*
 * Visual navigation view holder that runs the base binding first, then loads the shortcut's image
 * URL into the pill's image view.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.image.loader.ImageLoader

class TextAndImageVisualNavigationViewHolder(itemClickListener: ItemClickListener, itemView: View) :
    VisualNavigationVH(itemClickListener, itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.shortcutImage)

    override fun bindShortcut(filterShortcut: FilterShortcut?, filter: Filter?) {
        super.bindShortcut(filterShortcut, filter)
        // A null shortcut skips the load. The URL comes from the shortcut's second left layout
        // entry and may be null.
        filterShortcut?.let {
            ImageLoader.getInstance().load(VisualNavigationAdapter.getImageUrl(it)).into(imageView)
        }
    }
}
