/*
 * Binds one video link to whichever banner view the holder wraps and passes along the optional
 * image download listener. The view's runtime class picks the binding call, and a view that
 * matches none of the three checks is left unbound.
 */
package com.telvilia.mobile.domain.livestream.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.IntuitiveBannerView
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.widget.view.BoundsAwareImageBannerView
import com.telvilia.mobile.domain.livestream.widget.view.VideoBannerView
import com.telvilia.mobile.image.loader.ImageDownLoadListener

class C1ViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    fun bind(link: VideoLinkEntity, listener: ImageDownLoadListener?, itemIndex: Int) {
        when (val v = itemView) {
            is BoundsAwareImageBannerView -> {
                v.setImageLoadListener(listener)
                v.bind(link)
            }
            is VideoBannerView -> {
                v.setImageDownLoadListener(listener)
                // VideoBannerView receives the adapter position, while IntuitiveBannerView
                // receives the caller's itemIndex, which C1InfiniteRecyclerViewPageAdapter passes
                // as the wrapped list index.
                v.bind(link, bindingAdapterPosition)
            }
            is IntuitiveBannerView -> {
                v.bindBanner(
                    link,
                    link.style,
                    link.commonViewType,
                    itemIndex,
                    listener,
                )
            }
        }
    }
}
