/*
 * Builds tab views for a category navigator by passing the context held from construction to the
 * ImageTab and TextTab factories; text tabs also take the caller's style.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util

import android.content.Context
import com.telvilia.mobile.domain.plp.common.provider.CategoryNavigatorProvider
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.TextTab

class CategoryNavigatorProviderImpl(private val context: Context) : CategoryNavigatorProvider {
    override fun createImageTabView(): ImageTab {
        return ImageTab.create(context)
    }

    override fun createTextTabView(style: TextTab.Style): TextTab {
        return TextTab.create(context, style)
    }
}
