/*
 * Shows a full-width horizontal row with a leading icon, a trailing icon and a plain-text
 * description, all taken from an ImageActionInfo. bindInfo fills these views and makes the whole
 * row clickable. A tap routes the info's action through EventRouter, then sends an implicit click
 * log tagged with the caller's log name and global key.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemIconTextViewBinding
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.implicitlogging.logImplicitClick

internal class IconTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: ProductDetailViewItemIconTextViewBinding = ProductDetailViewItemIconTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    fun bindInfo(info: ImageActionInfo?, wLogName: String?, wGlobalKey: String?) {
        // A null info leaves the row exactly as it was, including any click listener set by an
        // earlier call.
        info ?: return
        // The icon views are nullable in the binding, so each image load is skipped when that view
        // is absent from the inflated layout.
        binding.icon?.let {
            ProductDetailUtil.loadImage(it, info.image, null)
        }

        binding.endIcon?.let {
            ProductDetailUtil.loadImage(it, info.endImage, null)
        }

        SdpTextUtil.setPlainText(binding.title, info.description)

        ClickHookDispatcher.setOnClickListener(this) { v ->
            EventRouter.routeAction(context, info.action)
            v.logImplicitClick(wLogName = wLogName, wGlobalKey = wGlobalKey)
        }
    }
}
