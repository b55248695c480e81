/*
 * Product thumbnail version of the generic carousel widget. Its only difference is the adapter: a
 * new MlpProductThumbnailCarouselAdapter, which the base class requests once when it first builds
 * its carousel view.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.model.MlpProductThumbnailCarouselAdapter

class MlpProductThumbnailCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MlpGenericCarouselWidget<MlpProductThumbnailCarouselEntity>(context, attrs, defStyleAttr) {

    override fun getCarouselAdapter(): MlpGenericCarouselViewAdapter {
        return MlpProductThumbnailCarouselAdapter()
    }
}
