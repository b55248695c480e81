/*
 * Inflates a horizontal product-list section and exposes its container, header, recycler, footer
 * and background views to BaseHorizontalSectionView through the overridden getters. The init block
 * must inflate the layout before any lookup, since every non-null view field is found in that
 * inflated tree, and setupLayout runs only after all of them are assigned. bindSponsoredProperties
 * shows or hides a sponsored badge and, when shown, wires its click to send a view event and a log
 * through the given sender.
 */
package com.telvilia.mobile.domain.advertising.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class BpaProductListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr) {

    private val containerView: ViewGroup
    private val headerContainer: ViewGroup
    private var footerTextView: TextView? = null
    private val recyclerView: RecyclerView
    private var backgroundImageView: ImageView? = null
    private val sponsoredBadgeLayout: View
    private val sponsoredBadgeText: TextView
    private val sponsoredBadgeIcon: ImageView

    init {
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.advertising_common_view_bpa_product_list, this, true)
        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)

        sponsoredBadgeLayout = findViewById(R.id.sponsored_badge_layout)
        // The badge text and icon are looked up inside the badge layout, not the whole view.
        sponsoredBadgeText = sponsoredBadgeLayout.findViewById(R.id.sponsored_badge_text)
        sponsoredBadgeIcon = sponsoredBadgeLayout.findViewById(R.id.sponsored_badge_icon)
        setupLayout()
    }

    override fun bindSponsoredProperties(footerText: List<TextAttributeVO>?, sponsoredPropertiesVO: SponsoredPropertiesVO?, viewEventSender: ViewEventSender?, item: CommonListEntity?) {
        // Null properties take the run branch and hide the badge; non-null properties show it and
        // rebind the title, icon and click each time.
        sponsoredPropertiesVO?.let { sponsoredPropertiesVO ->
            sponsoredBadgeLayout.visibility = View.VISIBLE

            sponsoredBadgeText.text = SpannedUtil.toSpanned(sponsoredPropertiesVO.title)

            // The run receiver is the Boolean result, so the icon is loaded only for a non-empty
            // URL, and an empty URL hides the icon instead of showing whatever it held before.
            StringUtil.isNotEmpty(sponsoredPropertiesVO.icon.url).run {
                if (this) {
                    ImageLoader.getInstance().load(sponsoredPropertiesVO.icon.url).into(sponsoredBadgeIcon)
                }
                sponsoredBadgeIcon.setVisible(this)
            }

            // The event type is read from the badge layout's tag at click time; if the tag is not
            // a String, nothing is sent or logged.
            WidgetUtil.onClick(sponsoredBadgeLayout) { _ ->
                val viewEventType = sponsoredBadgeLayout.tag as? String ?: return@onClick

                // Position -1 is passed because the badge is not an item of the list.
                viewEventSender?.send(ViewEvent(viewEventType, sponsoredBadgeLayout, item, -1))
                ViewEventLogHelper.logViewEvent(viewEventSender, sponsoredBadgeLayout, sponsoredPropertiesVO.logging)
            }
        } ?: run {
            sponsoredBadgeLayout.visibility = View.GONE
        }
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getHeaderContainer(): ViewGroup {
        return headerContainer
    }

    override fun getFooterTextView(): TextView? {
        return footerTextView
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getBackgroundImage(): ImageView? {
        return backgroundImageView
    }

    /**
     * Only the layout params are changed, without calling setLayoutParams, so the new height
     * applies on the next layout pass.
     */
    fun setRecyclerViewHeightInPx(height: Int) {
        recyclerView.layoutParams.height = height
    }
}
