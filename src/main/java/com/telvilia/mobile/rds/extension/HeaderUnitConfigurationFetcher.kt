/*
 * Chooses the per-item configuration used when the header's end button is built from a dynamic
 * view item. Text button items get the stock text button configuration, which carries the click
 * listener and the service provider. Image items get an image configuration that carries the
 * listener, returns 0 for both size limits and supplies no placeholder drawable. Any other item
 * type yields null.
 */
package com.telvilia.mobile.rds.extension

import android.content.Context
import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultImageViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTextButtonViewItemHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

internal class HeaderUnitConfigurationFetcher(
    private val listener: OnClickListener?,
    private val provider: RdsExtensionServiceProvider
) {
    fun fetch(data: DynamicViewItemVO<*>): DynamicViewItemConfiguration? {
        return when (data) {
            is TextButtonDynamicViewItemVO -> DefaultTextButtonViewItemHolder.TextButtonConfiguration(listener, provider)
            is RdsImageDynamicViewItemVO -> object : DefaultImageViewItemHolder.ImageViewConfiguration(listener) {
                override fun getMaxWidth(context: Context): Int = 0

                override fun getMaxHeight(context: Context): Int = 0

                override fun getPlaceholder(context: Context, vo: RdsImageDynamicViewItemVO?): Drawable? = null
            }
            else -> null
        }
    }
}
