/*
 * Creates list view holders for rounded square image-text tabs and binds tab items to them. Each
 * holder keeps the colors injected through setImageTabColors and passes them to the view on every
 * bind. Until they are set they are null, and the view falls back to its own defaults.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabColorInterface
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

/**
 * RoundedSquareImageTextTabItemView ViewHolder 팩토리
 *
 * @param tabMode 탭 모드
 */
class RoundedSquareImageTextTabItemViewHolderFactory(
    private val tabMode: Int,
) : RdsBaseViewHolderFactory<ImageTabItem> {

    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        // Every view created here gets the tab mode this factory was constructed with.
        val itemView = RoundedSquareImageTextTabItemView.create(parent.context, tabMode)
        return ImageTextTabItemViewHolder(itemView)
    }

    /**
     * 사각형 모서리 이미지-텍스트 탭 아이템 ViewHolder
     *
     * 각 탭 항목(이미지 + 텍스트)을 표시하는 ViewHolder이다.
     */
    class ImageTextTabItemViewHolder(
        view: RoundedSquareImageTextTabItemView,
    ) : RdsBaseViewHolder<ImageTabItem>(view), ImageTabColorInterface {

        private val tabView = view

        /**
         * Null until setImageTabColors is called.
         */
        private var tabColors: ImageTabColors? = null

        override fun onBind(item: ImageTabItem) {
            // Only CategoryTabVO items are bound. Any other ImageTabItem leaves the view showing
            // its previous content.
            when (item) {
                is CategoryTabVO -> {
                    tabView.bind(item, tabColors)
                }
            }
        }

        override fun getImageTabColors(): ImageTabColors? = tabColors

        override fun setImageTabColors(imageTabColors: ImageTabColors) {
            tabColors = imageTabColors
        }
    }
}
