/*
 * Shows one bundle option row made of a marker area, a prefix icon, an icon, a title and a price,
 * inflated from a layout in init. bind fills these from an SdpBundleItemInfoVO. It passes the
 * out-of-stock flag to the image and text helpers and recolors the content background.
 * setItemIndent widens the marker area to indent the row.
 */
package com.telvilia.mobile.domain.sdp.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil

class BundleOptionItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val markerLayout: FrameLayout
    private val contentLayout: RelativeLayout
    private val prefixIconView: ImageView
    private val iconView: ImageView
    private val titleView: TextView
    private val priceView: TextView

    private fun bindImage(imageView: ImageView, imageVO: ImageVO?, isOos: Boolean) {
        SdpImageUtil.loadImage(
            imageView,
            imageVO?.url,
            imageVO?.width ?: 0,
            imageVO?.height ?: 0,
            isOos
        )
        // Alpha is applied only when the item is in stock and the value is strictly between 0 and
        // 1; 0.5 fades the image, while a missing alpha (taken as 0) or 1 leaves the view's
        // current alpha as it is.
        val alpha = imageVO?.alpha ?: 0F
        if (!isOos && alpha > 0F && alpha < 1F) {
            imageView.alpha = alpha
        }
    }

    /**
     * 묶음상품 상세정보 VO 객체를 기반으로 데이터 바인딩을 실시
     */
    fun bind(data: SdpBundleItemInfoVO?, isOos: Boolean) {
        bindImage(
            imageView = prefixIconView,
            imageVO = data?.prefixIcon,
            isOos = isOos
        )
        bindImage(
            imageView = iconView,
            imageVO = data?.icon,
            isOos = isOos
        )
        SdpTextUtil.setTextAttributesWithFlag(titleView, data?.title, isOos)
        // The price falls back to salePrice when price is null.
        SdpTextUtil.setTextAttributesWithFlag(priceView, data?.price ?: data?.salePrice, isOos)

        val backgroundColor: String? = data?.style?.background
        // The color changes only when the data has a background and the layout's background is a
        // ShapeDrawable; otherwise the existing background stays.
        if (backgroundColor != null && contentLayout.background is ShapeDrawable) {
            val backgroundContext =
                if (isOos) DISABLE_BACKGROUND_COLOR else data?.style?.background
            (contentLayout.background as ShapeDrawable).paint?.apply {
                color = WidgetUtil.parseColorOrDefault(
                    backgroundContext,
                    BACKGROUND_COLOR_DEFAULT
                )
            }
        }
    }

    fun setItemIndent(spacePx: Int) {
        val params: ViewGroup.LayoutParams? = markerLayout.layoutParams
        // Only the existing params' width is changed; BundleOptionListView calls this before
        // adding the row, so the width is in place for its first layout.
        if (params != null) {
            params.width = spacePx
        }
    }

    companion object {
        private const val BACKGROUND_COLOR_DEFAULT = Color.GRAY
        private const val DISABLE_BACKGROUND_COLOR = "#f6f6f6"
    }

    init {
        // Inflating with this view as root attaches the layout's children here, and the lookups
        // below search them.
        val view: View = View.inflate(context, R.layout.sdp_view_item_bundle_option, this)
        markerLayout = view.findViewById(R.id.bundle_marker)
        contentLayout = view.findViewById(R.id.bundle_option_content)
        prefixIconView = view.findViewById(R.id.prefix_icon)
        iconView = view.findViewById(R.id.icon)
        titleView = view.findViewById(R.id.title)

        priceView = view.findViewById(R.id.price)
    }
}
