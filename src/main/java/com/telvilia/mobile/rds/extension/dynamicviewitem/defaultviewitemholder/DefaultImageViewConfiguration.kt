/*
 * Supplies an image configuration with no click listener, no placeholder and no size cap, so the
 * holder uses an EmptyDrawable placeholder.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO

class DefaultImageViewConfiguration : DefaultImageViewItemHolder.ImageViewConfiguration(
    null
) {
    override fun getPlaceholder(context: Context, vo: RdsImageDynamicViewItemVO?): Drawable? {
        return null
    }


    /**
     * Int.MAX_VALUE is positive, so the holder keeps it rather than replacing it with 0.
     */
    override fun getMaxWidth(context: Context): Int {
        return Int.MAX_VALUE
    }

    override fun getMaxHeight(context: Context): Int {
        return Int.MAX_VALUE
    }

}
