/*
 * Shows one stamp from a single inflated layout: a thumbnail, a styled title, a check mark and a
 * selection circle. setData reads a loosely typed map and fills the image, title and check state.
 * It keeps the title it applied in normalText, so setStampSelected can swap the circle's
 * visibility and restyle the title, then restore the plain title on deselection.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.foundation.view.RoundedImageView

class CRMMStampView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the title last applied by setData, which is reapplied whenever the stamp is
     * deselected.
     */
    private var normalText: List<TextAttributeVO>? = null
    private var selectedText: List<TextAttributeVO>? = null

    /**
     * Inflating with this view as root attaches the layout here, so the findViewById lookups below
     * search the inflated children.
     */
    private val contentView = inflate(context, R.layout.sdp_view_crmm_stamp_item, this)
    private val thumbnailView: RoundedImageView = contentView.findViewById(R.id.thumbnail)
    private val checkIcon: ImageView = contentView.findViewById(R.id.check_icon)
    private val titleView: TextView = contentView.findViewById(R.id.title)
    private val selectedCircle: ImageView = contentView.findViewById(R.id.selected_circle)

    private fun setImage(url: String?) {
        ImageLoader.get().load(url).into(thumbnailView)
        // The thumbnail is made visible after every load request, whatever the url is.
        thumbnailView.visibility = android.view.View.VISIBLE
    }

    private fun setIsChecked(isChecked: Boolean) {
        // GONE rather than INVISIBLE, so an unchecked stamp's icon takes no layout space.
        checkIcon.visibility = if (isChecked) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun setText(text: List<TextAttributeVO>?) {
        normalText = text
        SdpTextUtil.setTextAttributes(titleView, text)
    }

    /**
     * Anything other than a Map is ignored and the previous content stays. isChecked falls back to
     * false when the key is absent.
     */
    fun setData(data: Any?) {
        if (data is Map<*, *>) {
            // The thumbnail string is converted to an image object first, and only its url is
            // used; a null result passes a null url on.
            setImage(DisplayItemExtractUtil.toImageVO(DisplayItemExtractUtil.getAsString(data, "thumbnail"))?.url)
            setText(DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getAsString(data, "title")))
            setIsChecked(DisplayItemExtractUtil.getAsBoolean(data, "isChecked", false))
        }
    }

    /**
     * Selection only swaps styling between selectedText and normalText and toggles the circle; the
     * thumbnail and check icon are left as they are.
     */
    fun setStampSelected(selected: Boolean) {
        if (selected) {
            selectedCircle.visibility = android.view.View.VISIBLE
            SdpTextUtil.setTextAttributes(titleView, selectedText)
        } else {
            selectedCircle.visibility = android.view.View.GONE
            SdpTextUtil.setTextAttributes(titleView, normalText)
        }
    }
}
