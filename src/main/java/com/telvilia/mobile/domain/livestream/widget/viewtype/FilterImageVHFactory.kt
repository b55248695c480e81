/*
 * Manages a list header that shows a tag image for a preview filter item. bind records the item,
 * attaches this factory as a header the first time a non-null item arrives, and loads the image.
 * createViewHolder inflates the header layout, keeps its ImageView and loads the cached URL, so a
 * bind that happens before the view exists still shows the image once the view is created. A null
 * item hides the image and clears the URL but leaves the header attached.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
import com.telvilia.mobile.image.loader.ImageLoader

class FilterImageVHFactory : CommonViewHolderFactory<CommonListEntity> {

    private var headerAttached = false
    private var rootView: View? = null
    private var tagImageView: ImageView? = null
    private var tagImageUrl: String? = null
    private var filterItem: PreviewFilterItemDTO? = null

    fun isHeaderAttached(): Boolean = headerAttached

    /**
     * 캐시된 URL로 태그 이미지 로드
     */
    private fun loadTagImage(context: Context) {
        // Does nothing until createViewHolder has stored the ImageView; a null or empty URL hides
        // the view instead of loading.
        tagImageView?.let { imageView ->
            if (!tagImageUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(tagImageUrl)
                    .placeholder(R.drawable.ic_live_loading)
                    .centerCrop()
                    .into(imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    fun bind(adapter: CommonListAdapter, context: Context, filterItem: PreviewFilterItemDTO?) {
        this.filterItem = filterItem
        // A null item yields an empty string here, which clearTagImage then replaces with null.
        tagImageUrl = filterItem?.tagImageUrl ?: ""
        if (filterItem == null) {
            clearTagImage()
            return
        }
        // headerAttached keeps addHeaderViewFactory from being called again on later binds.
        if (!headerAttached) {
            adapter.addHeaderViewFactory(this, true)
            headerAttached = true
        }
        loadTagImage(context)
    }

    /**
     * 태그 이미지 초기화
     */
    fun clearTagImage() {
        tagImageView?.visibility = View.GONE
        tagImageUrl = null
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        rootView = LayoutInflater.from(parent.context).inflate(R.layout.header_filter_image, parent, false)
        tagImageView = rootView?.findViewById(R.id.tag_image)
        loadTagImage(parent.context)
        return DefaultCommonViewHolder.create(rootView)
    }
}
