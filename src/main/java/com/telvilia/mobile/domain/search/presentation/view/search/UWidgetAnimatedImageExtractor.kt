/*
 * Finds an animated image in a visible entry's UWidget data and pairs it with the entry's
 * item_image view. extractAnimatableItem returns an AndroidAnimatableItem only when the image, the
 * view and the view's drawable all exist, and null otherwise.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo

/**
 * UWidgetAnimatedImageExtractor: extracts animated image from UWidget
 * Walks the UWidget domain structure to find SquareImageViewDynamicViewItemVO
 */
class UWidgetAnimatedImageExtractor : AnimatedImageExtractor {

    override fun extractAnimatableItem(entityInfo: VisibleEntityInfo): AnimatableItem? {
      val animatedImage = findAnimatedImage(entityInfo.dataItem)
      val imageView: ImageView? = entityInfo.itemView.findViewById(R.id.item_image)
      val sourceDrawable = imageView?.drawable

      // A view that holds no drawable yet is skipped, so only a view that already shows an image
      // gets animated.
      if (animatedImage != null && imageView != null && sourceDrawable != null) {
        return AndroidAnimatableItem(imageView, animatedImage)
      }
      return null
    }

    private fun findAnimatedImage(dataItem: CommonListEntity): AnimatedImageVO? {
      if (dataItem is UWidgetEntity) {
        // Only the first SquareImageViewDynamicViewItemVO among the widget's data values is
        // checked, and a null anywhere in the chain gives null.
        val item = dataItem.widget?.data?.values?.filterIsInstance<SquareImageViewDynamicViewItemVO>()?.firstOrNull()
        val squareImage = (item?.data as SquareImageViewVO?)?.image
        // An image counts only if its animatedImageUrl is non-empty.
        if (squareImage != null && !squareImage.animatedImageUrl.isNullOrEmpty()) {
          return squareImage
        }
      }
      return null
    }
}
