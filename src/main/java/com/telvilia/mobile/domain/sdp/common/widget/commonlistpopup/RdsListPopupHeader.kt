/*
 * Shows a popup list header built from a BannerInfo. The layout is inflated once at construction,
 * and each bindBannerInfo call fills in the description, a clickable link, an optional badge image
 * and an optional sub-badge count. Taps on the link go to onLinkClicked. Passing null hides the
 * whole header.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil

class RdsListPopupHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the link scheme reported when the link text is bound, plus the banner's logging
     * data. While this is null, link taps do nothing.
     */
    var onLinkClicked: ((String, LoggingVO?) -> Unit)? = null

    /**
     * Found lazily, so findViewById first runs on use in bindBannerInfo, after init has inflated
     * the layout. An eager lookup at declaration would run before inflation.
     */
    private val imageView: RoundedImageView by lazy { findViewById(R.id.top_banner_icon) }
    private val description: TextView by lazy { findViewById(R.id.top_banner_description) }
    private val link by lazy { findViewById<TextView>(R.id.top_banner_link) }
    private val bundleSetCount by lazy { findViewById<TextView>(R.id.top_banner_bundle_count) }

    init {
        inflate(context, R.layout.rds_list_popup_header, this)
    }

    fun bindBannerInfo(bannerInfo: BannerInfo?) {
        if (bannerInfo == null) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE
        SdpTextUtil.setTextAttributes(description, bannerInfo.title)
        SdpTextUtil.bindTextAttributes(link, bannerInfo.link, object : ClickableSpanListener {
            override fun onSpanClicked(scheme: String) {
                // Clicks go through the listener set on the whole link view.
            }

            // Each bound scheme replaces the link view's single click listener, so if several
            // spans are bound, taps report the last one.
            override fun onSpanBound(scheme: String) {
                link?.setOnClickListener { onLinkClicked?.invoke(scheme, bannerInfo.logging) }
            }
        }, false, false)

        bannerInfo.badge?.let {
            SdpImageUtil.loadImageWithListener(
                imageView,
                it.url,
                it.width,
                it.height, false, null
            )
        } ?: run { imageView.visibility = View.GONE }

        bannerInfo.subBadge?.let {
            // The sub-badge style becomes the count view's background only if it is present and
            // WidgetUtil turns it into a drawable. The sub-badge text is set either way.
            it.style?.let { styleVO -> WidgetUtil.createStyleDrawable(styleVO, context)?.run { WidgetUtil.setBackgroundDrawable(bundleSetCount, this) } }
            SdpTextUtil.setTextAttributes(bundleSetCount, it.text)
        }
    }
}
