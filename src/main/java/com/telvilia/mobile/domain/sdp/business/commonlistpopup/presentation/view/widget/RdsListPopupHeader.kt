/*
 * A popup list header that shows a banner with a title, a subtitle, a badge image, a count badge,
 * and either a link text or a link button. It can also host extra rows, each built from a
 * CommonListEntity by a view holder factory looked up in CommonViewTypeStore. The layout is
 * inflated in init, and the child views are looked up lazily afterwards. Clicks on the text link
 * are passed to onLinkClicked along with the banner's logging data, while clicks on the link
 * button only send logs.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import dagger.hilt.android.EntryPointAccessors

class RdsListPopupHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved from the application's Hilt entry point on first use, so construction does not
     * touch the dependency graph.
     */
    private val commonViewTypeStore: CommonViewTypeStore by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonViewTypeStore
    }

    /**
     * Public so callers can reach the container; setExtraHeaderViews clears and refills it.
     */
    val extraHeaderContainer by lazy { findViewById<LinearLayout>(R.id.extra_header_content_layout) }
    private val contentLayout by lazy { findViewById<ConstraintLayout>(R.id.content_layout) }
    private val imageView by lazy { findViewById<RoundedImageView>(R.id.top_banner_icon) }
    private val bottomButton by lazy { findViewById<ContainerButton>(R.id.bottom_button) }
    private val description by lazy { findViewById<TextView>(R.id.top_banner_description) }
    private val subDescription by lazy { findViewById<TextView>(R.id.top_banner_sub_description) }
    private val link by lazy { findViewById<TextView>(R.id.top_banner_link) }
    private val linkButton by lazy { findViewById<ButtonComponentView>(R.id.top_banner_link_button) }
    private val bundleSetCount by lazy { findViewById<TextView>(R.id.top_banner_bundle_count) }
    private val topDivider by lazy { findViewById<Divider>(R.id.top_divider) }
    private val delimiterLine by lazy { findViewById<View>(R.id.delimiter_line) }

    private val topGuideLine by lazy { findViewById<Guideline>(R.id.top_guideline) }
    private val leftGuideLine by lazy { findViewById<Guideline>(R.id.left_guideline) }
    private val bottomGuideLine by lazy { findViewById<Guideline>(R.id.bottom_guideline) }
    private val rightGuideLine by lazy { findViewById<Guideline>(R.id.right_guideline) }

    /**
     * Receives the link scheme and logging when the text link is tapped; if it is unset, a tap
     * only logs the implicit click.
     */
    var onLinkClicked: ((linkScheme: String, log: LoggingVO?) -> Unit)? = null

    init {
        // Inflates into this view as the parent, so every lazy findViewById above resolves against
        // the inflated children.
        View.inflate(context, R.layout.rds_list_popup_header, this)
    }

    /**
     * A null list only clears the container and leaves every visibility unchanged.
     */
    fun setExtraHeaderViews(items: List<CommonListEntity>?) {
        extraHeaderContainer.removeAllViews()

        items?.let {
            var position = 0
            var appendCount = 0
            for (item in items) {
                // Items whose view type has no factory, or whose factory returns no holder, are
                // skipped without being added.
                commonViewTypeStore.getViewHolderFactory(item.commonViewType)?.let { factory ->
                    factory.createViewHolder(extraHeaderContainer)?.let { viewHolder ->
                        viewHolder.bindEntity(item, { extraHeaderContainer }, position)
                        extraHeaderContainer.addView(viewHolder.itemView)
                        appendCount++
                    }
                }
                // Counts every item, skipped or not, so each bound holder gets its index in the
                // input list, not its index in the container.
                position++
            }

            // When bind(null) has hidden the header and at least one row was added, the header is
            // shown again with only the extra rows. The banner content and bottom button stay
            // hidden. A header that is already visible keeps its content.
            if (this.visibility == View.GONE && appendCount > 0) {
                this.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                bottomButton.visibility = View.GONE
            }

            extraHeaderContainer.setVisible(appendCount > 0)
        }
    }

    /**
     * Shows the line for any positive alpha and hides it at 0 or below.
     */
    fun updateDelimiterLine(alpha: Float) {
        delimiterLine.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        // Alpha close to 1 snaps to fully opaque. For example, 0.9 gives 1 - 0.9 = 0.1 < 0.2, so
        // the alpha is 1, while 0.5 stays 0.5.
        delimiterLine.alpha = if ((1 - alpha) < 0.2f) 1f else alpha
    }

    /**
     * Only the top and bottom guidelines are reset, so left and right insets from a previous
     * bindInfo remain.
     */
    fun resetGuideLines() {
        this.topGuideLine?.setGuidelineBegin(0)
        this.bottomGuideLine?.setGuidelineEnd(8.dpToPixels(this.context))
    }

    fun setHeaderDividerVisibility(visible: Boolean) {
        this.topDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A null banner hides the whole header, including any extra rows, until setExtraHeaderViews
     * adds rows again.
     */
    fun bind(bannerInfo: BannerInfo?) {
        if (bannerInfo == null) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
            bindInfo(bannerInfo)
        }
    }

    private fun bindInfo(info: BannerInfo) {
        SdpTextUtil.setPlainText(this.description, info.title)
        SdpTextUtil.setPlainText(this.subDescription, info.subTitle)
        bindLinkAction(info)

        // Without a badge, the image view is hidden.
        info.badge?.let {
            SdpImageUtil.loadThumbnailWithListener(imageView, it.url, it.width, it.height, false, null)
        } ?: run { this.imageView.visibility = View.GONE }

        // bundle set count
        info.subBadge?.let {
            // A background is applied only when the sub-badge has a style and a drawable can be
            // built from it.
            it.style?.let { bgVO -> WidgetUtil.createBackgroundDrawable(bgVO, context)?.let { drawable -> WidgetUtil.applyBackground(bundleSetCount, drawable) } }
            SdpTextUtil.setPlainText(bundleSetCount, it.text)
            // SP makes the 11-unit size follow the user's font scale, while DIP keeps it at 11
            // scaled by screen density alone.
            if (FontScaleInfoProvider.isFontScaleEnabled(this.context)) {
                bundleSetCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            } else {
                bundleSetCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        }

        // The style's spacings are treated as dp, converted to pixels, and set as insets from each
        // edge.
        info.style?.let {
            leftGuideLine?.setGuidelineBegin(it.leftSpace.dpToPixels(context))
            rightGuideLine?.setGuidelineEnd(it.rightSpace.dpToPixels(context))
            bottomGuideLine?.setGuidelineEnd(it.bottomSpace.dpToPixels(context))
            topGuideLine?.setGuidelineBegin(it.topSpace.dpToPixels(context))
        }
    }


    private fun bindLinkAction(info: BannerInfo) {
        if (info.linkButton != null) {
            this.link.visibility = View.GONE
            // A link button takes priority over the text link. Its click sends the banner's click
            // logs and an implicit click but does not call onLinkClicked.
            this.linkButton.applyButtonConfig(
                info.linkButton,
                onClick = { view: View, _: ActionVO? ->
                    ComponentLogFacade.sendClickLogs(info.logging)
                    view.logImplicitClick(eventName = "GO_TO_CART")
                    false
                }
            )
        } else {
            // The text link path runs only when there is no link button.
            linkButton.visibility = View.GONE
            bindLink(info)
        }
    }

    private fun bindLink(info: BannerInfo) {
        SdpTextUtil.setSpannableText(this.link, info.link, object :
            ClickableSpanListener {
            override fun showClickableSpan(linkScheme: String) {
                // The click target is the whole TextView, and the listener is registered only once
                // SdpTextUtil reports a clickable span with its scheme.
                link?.setOnClickListener {
                    onLinkClicked?.let { it(linkScheme, info.logging) }
                    it.logImplicitClick(eventName = "GO_TO_CART")
                }
            }

            override fun clickClickableSpan(scheme: String) {
                // handled in click listener of the textview
            }
        }, showIcon = false, addLineAsLink = false)
    }
}
