/*
 * Shows one option banner row with a type name, a value name and an image from an
 * OptionBannerItem. The constructor inflates the item layout into this ConstraintLayout and sets
 * its full-width size, selector background and 8dp padding on every side. bind then fills the
 * children and installs a click handler. The handler routes the item's action before calling the
 * caller's impression callback. bind also sends the item's exposure log straight away.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionBannerBinding
import com.telvilia.mobile.domain.sdp.dto.OptionBannerItem
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class OptionBannerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Children are inflated with this view as their parent, so they sit directly inside this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewItemOptionBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = getDrawableSafely(context, R.drawable.dc_btn_rectangle_basic_selector)
        val padding = dpToPixels(8, context)
        setPadding(padding, padding, padding, padding)
    }

    fun bind(item: OptionBannerItem?, onImpression: ((View) -> Unit)?) {
        // A null item leaves the row unfilled, with no click handler and no exposure log.
        item?.let {
            SdpTextUtil.setPlainText(binding.typeName, it.typeName)
            SdpTextUtil.setPlainText(binding.valueName, it.valueName)
            ProductDetailUtil.setImageUrl(binding.image, it.image, null)

            // The action is routed before onImpression runs, and the clicked view is passed on as
            // the impression target.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                EventRouter.routeAction(context, it.action)
                onImpression?.invoke(view)
            }

            // This log is sent on each bind, not when the row becomes visible; a null action
            // passes null logging.
            ComponentLogFacade.sendExposureLogs(it.action?.logging)
        }
    }
}
