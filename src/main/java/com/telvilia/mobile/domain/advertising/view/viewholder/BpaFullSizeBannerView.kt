/*
 * Shows one brand product ad as a full-width image with a sponsored badge. The image is sized once
 * at construction, and setData fills both views from the entity's main creative. Taps are wired
 * separately through setImageClickListener, and the tap path reads the lazyCreativeNavigator and
 * lazyTrackingLogger fields, so callers assign those before a tap for navigation and logging to
 * reach anything.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BpaFullSizeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<BrandProductAdEntity> {

    private val imageView: ImageView
    private val badgeView: TextView

    /**
     * Both lazies are read only when the image is tapped; if left null, the tap skips landing and
     * passes a null logger to the click log.
     */
    var lazyCreativeNavigator: Lazy<CreativeNavigator?>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    init {
        inflate(context, com.telvilia.mobile.domain.advertising.R.layout.item_bpa_full_size_banner_view, this)
        imageView = findViewById(com.telvilia.mobile.domain.advertising.R.id.ad_img)
        badgeView = findViewById(com.telvilia.mobile.domain.advertising.R.id.ad_badge)
        // Runs after the views are looked up, because it changes the inflated image's layout
        // params.
        adjustImageHeight()
    }

    override fun adjustStyle(entity: BrandProductAdEntity?) {}

    private fun adjustImageHeight() {
        // Below a screen width of 360 the image height is forced to 56 dp converted to pixels;
        // wider screens keep the layout's own height.
        if (DeviceInfoUtil.getScreenWidth(context) < 360) {
            val layoutParams = imageView.layoutParams
            layoutParams?.height = Dp.toPx(context, 56)
        }
    }

    override fun setData(entity: BrandProductAdEntity?) {
        val creative = entity?.mainCreative

        ImageLoader.requesterFromContext(imageView.context)
            .load(creative?.image?.url)
            .placeholder(R.drawable.plan_list_imgframe)
            .into(imageView)

        badgeView.text = SpannedUtil.buildSpannableList(badgeView.context, creative?.sponsored?.nameAttr)
    }

    /**
     * The listener keeps the entity passed here, so after setData with a new entity this must be
     * called again or taps act on the old one.
     */
    fun setImageClickListener(entity: BrandProductAdEntity?) {
        ClickHookDispatcher.setOnClickListener(imageView, View.OnClickListener { v ->
            onImageClick(entity, this, v)
        })
    }

    companion object {
        private fun onImageClick(entity: BrandProductAdEntity?, bpaFullSizeBannerView: BpaFullSizeBannerView, v: View) {
            val creative = entity?.mainCreative ?: return

            // Landing runs before the click log, and both use the image view as the source view.
            bpaFullSizeBannerView.lazyCreativeNavigator?.value?.landing(creative, bpaFullSizeBannerView.imageView)
            ViewEventLogHelper.logClickAction(bpaFullSizeBannerView.lazyTrackingLogger?.value, bpaFullSizeBannerView.imageView, creative.logging)
        }
    }
}
