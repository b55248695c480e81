/*
 * Lays out a search result block: a header, the brand video banner, a product list, an optional
 * bottom divider and a background image. setData feeds every part from one
 * SearchRluxBrandBannerEntity, using server-driven layouts when the entity supplies them and
 * dynamic layouts otherwise. The background loads asynchronously and is applied when the bitmap
 * arrives. release must be called to stop the embedded video.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.search.SearchRluxBrandBannerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.search.databinding.ItemRluxBrandBannerViewBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicLayout
import com.telvilia.mobile.rds.extension.util.scaleBitmap
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RluxBrandBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<SearchRluxBrandBannerEntity> {

    val binding: ItemRluxBrandBannerViewBinding = ItemRluxBrandBannerViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The bitmap is scaled to this view's width and height as they are when the callback runs, and
     * a given background colour is added over it with PorterDuff ADD. A failed load clears the
     * image and fills the view with the colour alone.
     */
    private fun loadBackground(backgroundInfo: SearchRluxBrandBannerEntity.BackgroundInfo?){
        backgroundInfo ?: return
        ImageLoader.requesterFromContext(context).load(backgroundInfo.url).asBitmap().into { bitmap ->
            if (bitmap != null) {
                BitmapDrawable(resources, scaleBitmap(bitmap, width, height, backgroundInfo.scaleType)).apply {
                    backgroundInfo.backgroundColor?.let {
                        setColorFilter(PorterDuffColorFilter(WidgetUtil.parseColor(it), PorterDuff.Mode.ADD))
                    }
                }.also { background = it }
            } else {
                background = null
                setBackgroundColor(WidgetUtil.parseColor(backgroundInfo.backgroundColor))
            }
        }
    }

    /**
     * Only the exact, case-sensitive strings MEDIUM and SMALL keep the divider visible, each with
     * its own style; any other value or null hides it.
     */
    private fun applyDividerStyle(dividerType:String?) {
        binding.divider.setVisible()
        dividerType?.run {
            if (this.equals("MEDIUM")) {
                binding.divider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
            } else if(this.equals("SMALL")) {
                binding.divider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
            } else binding.divider.setGone()
        } ?: binding.divider.setGone()
    }

    override fun adjustStyle(data: SearchRluxBrandBannerEntity) {}

    override fun setData(entity: SearchRluxBrandBannerEntity?) {
        // A null entity returns early, leaving whatever was bound before.
        entity ?: return
        with(binding) {
            val sduiTitles = entity.sduiTitles
            if (sduiTitles != null) {
                // clearChildren removes views added by an earlier bind before the new header
                // layout is added.
                headerView.bindSduiLayout(sduiTitles, DependenciesProviderImpl.fromContext(context), -1, clearChildren = true)
            } else {
                headerView.bindDynamicLayout(entity.titles)
            }
            videoView.bind(entity)
            val sduiRecoItems = entity.sduiRecoItems
            if (sduiRecoItems != null) {
                // Same rule as the header: server-driven items win, and earlier children are
                // cleared first.
                productsView.bindSduiLayout(sduiRecoItems, DependenciesProviderImpl.fromContext(context), -1, clearChildren = true)
            } else {
                productsView.bindDynamicLayout(entity.recoItems)
            }
            applyDividerStyle(entity.bottomDivider)
            loadBackground(entity.backgroundImage)
        }
    }

    fun release() {
        binding.videoView.stopPlayback()
    }
}
