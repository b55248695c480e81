/*
 * Claims only the exact type "IMAGE" and answers it with a DcoImageView from BaseViewFactory's
 * pooled-view helper; neither the DcoItem nor the inflater context is read, so this factory
 * applies no item-specific setup.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView

/**
 * ImageView 생성 Factory
 */
internal class ImageViewFactory : BaseViewFactory() {
    override fun canHandle(viewType: String): Boolean {
        return viewType == "IMAGE"
    }

    override fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ): View {
        return createPooledView(context, DcoImageView::class.java)
    }

}
