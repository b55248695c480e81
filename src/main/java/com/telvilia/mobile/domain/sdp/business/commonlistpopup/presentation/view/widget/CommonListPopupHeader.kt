/*
 * Provides a popup-list header that inflates either a large-font layout or the regular one, then
 * finds its child views by id on first use. The nested BannerLinkListener links a span-click event
 * to the header. When a span is shown, it puts a click handler on the optional link view. That
 * handler passes the scheme and the banner's logging data to onLinkClicked and then logs an
 * implicit click. Callers can also move the bottom guideline and show or hide the divider.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.R as InterfacesR
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class CommonListPopupHeader @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, after init has inflated the layout, and the lazy delegate
     * caches the result; ids come from both the interfaces R and this module's R.
     */
    private val imageView: RoundedImageView by lazy { findViewById<RoundedImageView>(InterfacesR.id.top_banner_icon) }
    private val description: TextView by lazy { findViewById<TextView>(InterfacesR.id.top_banner_description) }
    /**
     * Declared nullable, so code that uses it copes with a layout that has no link view.
     */
    private val link: TextView? by lazy { findViewById<TextView>(InterfacesR.id.top_banner_link) }
    private val bundleSetCount: TextView by lazy { findViewById<TextView>(InterfacesR.id.top_banner_bundle_count) }
    private val divider: View? by lazy { findViewById<View>(InterfacesR.id.divider) }
    private val bottomGuideline: Guideline by lazy { findViewById<Guideline>(InterfacesR.id.bottom_guideline) }
    private val topGuideline: Guideline by lazy { findViewById<Guideline>(R.id.top_guideline) }
    private val leftGuideline: Guideline by lazy { findViewById<Guideline>(R.id.left_guideline) }
    private val rightGuideline: Guideline by lazy { findViewById<Guideline>(R.id.right_guideline) }
    private val extraHeaderContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.extra_header_content_layout) }
    private val rdsFlexBox: FlexboxLayout by lazy { findViewById<FlexboxLayout>(R.id.flexbox) }
    private val contentLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.content_layout) }

    /**
     * Resolved through the Hilt application entry point on first access rather than in the
     * constructor.
     */
    private val commonViewTypeStore: CommonViewTypeStore by lazy {
        EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).commonViewTypeStore
    }

    /**
     * Receives the clicked scheme and the banner's logging data; while it is null, link clicks
     * only produce the implicit log.
     */
    var onLinkClicked: ((scheme: String, loggingVO: LoggingVO?) -> Unit)? = null

    /**
     * The layout is chosen once at construction, so a later font-scale change is not picked up by
     * an existing header; inflate attaches the views to this layout.
     */
    init {
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            inflate(context, InterfacesR.layout.common_list_popup_header_fontscale, this)
        } else {
            inflate(context, InterfacesR.layout.common_list_popup_header, this)
        }

    }

    /**
     * Both header and bannerInfo must be assigned before showClickableSpan runs, or the lateinit
     * access throws.
     */
    class BannerLinkListener : ClickableSpanListener {
        lateinit var header: CommonListPopupHeader
        lateinit var bannerInfo: BannerInfo

        override fun showClickableSpan(scheme: String) {
            // Copying header and bannerInfo into locals fixes the handler to the current values
            // even if the fields are reassigned later; nothing happens when the link view is
            // absent.
            header.link?.let { linkView ->
                val target = header
                val info = bannerInfo
                ClickHookDispatcher.setOnClickListener(linkView) { v -> onBannerLinkClick(target, scheme, info, v) }
            }
        }

        override fun clickClickableSpan(scheme: String) {
            // do nothing
        }

        companion object {
            private fun onBannerLinkClick(
                target: CommonListPopupHeader,
                scheme: String,
                bannerInfo: BannerInfo,
                view: View
            ) {
                // The callback runs before the implicit click is logged under a fixed event name
                // with no extra arguments.
                target.onLinkClicked?.invoke(scheme, bannerInfo.getLogging())
                ImplicitLoggingUtil.logImplicitClick(view, arrayOf(), "GO_TO_CART")
            }
        }
    }

    /**
     * The value is the guideline's pixel distance from the parent's end edge.
     */
    fun setBottomGuideLineMargin(margin: Int) {
        bottomGuideline.setGuidelineEnd(margin)
    }

    fun setDividerVisibility(visibility: Boolean) {
        // Does nothing when the inflated layout has no divider.
        divider?.let {
            if (visibility) {
                it.setVisible()
            } else {
                it.setGone()
            }
        }
    }
}
