/*
 * Shows a title built from styled name attributes with a design-system badge tag beside it.
 * bindHeader lets the base class bind first, then replaces the title text and binds the badge. The
 * more-link button slot is always null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.Tag

class TitleWithBadgeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    override val titleTextView: TextView
    /**
     * A stored null, unlike the getters of the other headers.
     */
    override val moreLinkButton: Button? = null
    private val badgeView: Tag

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_title_with_badge_header, this, true)
        titleTextView = findViewById(R.id.title_text)
        badgeView = findViewById(R.id.badge)
    }

    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)

        // Set after the base binding, so this spannable replaces whatever title text that binding
        // set.
        titleTextView.text = SpannedUtil.buildSpannableList(context, header.nameAttr)
        TagUtil.bindBadge(badgeView, header.badge)
        // Forced to 0 after TagUtil.bindBadge, so any border width that call set is removed.
        badgeView.setBorderWidth(0)
    }
}
