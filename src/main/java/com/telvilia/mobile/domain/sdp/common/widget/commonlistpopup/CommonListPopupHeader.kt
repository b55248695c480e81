/*
 * A banner header, inflated from its own layout, with a description, a link, an optional badge
 * image and an optional sub-badge label. bindBanner fills each part from a BannerInfo and hides
 * the whole header when that is null. Link taps go to onLinkClicked with the banner's logging
 * data. The four child views are looked up lazily, so they resolve only after init has inflated
 * the layout.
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

class CommonListPopupHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: RoundedImageView by lazy {
        findViewById(R.id.top_banner_icon)
    }
    private val description: TextView by lazy {
        findViewById(R.id.top_banner_description)
    }
    private val link: TextView by lazy {
        findViewById(R.id.top_banner_link)
    }
    private val bundleSetCount: TextView by lazy {
        findViewById(R.id.top_banner_bundle_count)
    }

    /**
     * A null callback means a link tap does nothing.
     */
    var onLinkClicked: ((schemeUrl: String, loggingVO: LoggingVO?) -> Unit)? = null

    init {
        inflate(context, R.layout.common_list_popup_header, this)
    }

    fun bindBanner(banner: BannerInfo?) {
        if (banner == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            SdpTextUtil.setTextAttributes(description, banner.title)
            // No tap handler is set directly. The link view gets one only when onSchemeBound
            // reports a scheme.
            SdpTextUtil.bindTextAttributes(link, banner.link, object : ClickableSpanListener {
                // The whole link view opens the banner's scheme.
                override fun onSchemeBound(scheme: String) {
                    link?.setOnClickListener {
                        onLinkClicked?.invoke(scheme, banner.logging)
                    }
                }

                override fun onSchemeClicked(scheme: String) {}
            }, false, false)

            // A missing badge hides the image view. A present badge is loaded at its own width and
            // height.
            if (banner.badge == null) {
                imageView.visibility = View.GONE
            } else {
                SdpImageUtil.loadImageWithListener(imageView, banner.badge!!.url, banner.badge!!.width, banner.badge!!.height, false, null)
            }

            // Without a sub-badge, bundleSetCount keeps its earlier text and background. If the
            // style yields no drawable, the background stays unchanged but the text is still set.
            banner.subBadge?.apply {
                style?.let { badgeStyle ->
                    val drawable = WidgetUtil.createStyleDrawable(badgeStyle, this@CommonListPopupHeader.context)
                    if (drawable != null) {
                        WidgetUtil.setBackgroundDrawable(bundleSetCount, drawable)
                    }
                }
                SdpTextUtil.setTextAttributes(bundleSetCount, text)
            }
        }
    }
}
