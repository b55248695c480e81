/*
 * Shows a brand banner in a list as an IViewHolder by binding a BrandBannerEntity to a generated
 * view binding in setData. The entity's toggleable view type picks one of two looks. LIST shows
 * only a full-width background image, and any other type shows the grid with content plus optional
 * bottom and top images. Both branches set the visibility of the background, grid and both inner
 * images, so a reused instance does not keep images from an earlier bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.search.BrandBannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemBrandBannerViewBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 *  toggleableViewType 에 따라 UI 가 변경됨
 *  - LIST 타입 : backgroundImage 만 사용 (bottomImage 값 무시)
 *  - 그 외 타입 : bottomImage, topImage, content 데이터 사용 (backgroundImage 값 무시)
 */
class BrandBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<BrandBannerEntity> {
    /**
     * Inflated with this view as the parent while the view is being constructed.
     */
    val binding = ItemBrandBannerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The root spans the full width, wraps its height and is given a white background.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.setBackgroundColor(getColorSafely(context, R.color.rds_white))
    }

    /**
     * Null data returns at once and leaves the previous bind showing. The click action, with the
     * entity's logging data and the shared service provider, is bound before the type check, so it
     * applies to both looks.
     */
    override fun setData(data: BrandBannerEntity?) {
        data ?: return
        // Click action 처리
        binding.root.bindClickAction(
            action = data.action,
            logging = data.loggingVO,
            null,
            serviceProvider = RdsExtensionServiceProvider.getInstance()
        )

        // For LIST the background shows only when backgroundImage is non-null and is hidden
        // otherwise. The grid, content and both inner images are hidden whatever the data holds.
        if (data.toggleableViewType() == CommonViewType.LIST) {
            // LIST 타입은 backgroundImage 가 있을때만 노출
            data.backgroundImage?.let { bannerImage ->
                // BG이미지 처리
                (binding.backgroundView.layoutParams as? ViewGroup.LayoutParams)?.apply {
                    // Width becomes the screen width, and height comes from
                    // WidgetUtil.scaleToScreenWidth given the image's width and height as Int. If
                    // layoutParams is null, apply is skipped but the image still loads.
                    width = DeviceInfoUtil.getScreenWidth(context)
                    height = WidgetUtil.scaleToScreenWidth(context, bannerImage.width.toInt(), bannerImage.height.toInt())
                    binding.backgroundView.layoutParams = this
                }
                binding.backgroundView.loadImage(bannerImage)
                binding.backgroundView.setVisible()
            } ?: binding.backgroundView.setGone()

            binding.gridContainer.setGone()
            binding.contentView.setGone()
            binding.bottomImageView.setGone()
            binding.topImageView.setGone()
        } else {
            binding.backgroundView.setGone()

            binding.gridContainer.setVisible()
            // Content is bound from data.content on every non-LIST bind.
            binding.contentView.bindDataModelWithOptions(dataModel = data.content)

            // Each inner image is shown only when present and hidden otherwise, so stale images
            // from a reused view do not remain.
            data.innerBottomImage?.let { bottomImage ->
                binding.bottomImageView.loadImage(bottomImage)
                binding.bottomImageView.setVisible()
            } ?: binding.bottomImageView.setGone()

            data.innerTopImage?.let { topImage ->
                binding.topImageView.loadImage(topImage)
                binding.topImageView.setVisible()
            } ?: binding.topImageView.setGone()
        }
    }

    /**
     * Styling is not adjusted for this banner; every visual change happens in setData.
     */
    override fun adjustStyle(data: BrandBannerEntity?) {
        /* Do nothing */
    }
}
