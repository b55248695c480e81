/*
 * Binds a coupon item for the instant-discount layout. bind shows the discount price as styled
 * text or hides the title, and picks the download label from the downloaded flag. It then hands
 * the button icon to bindIcon and the item's theme name to applyBackgroundTheme, which sets the
 * container drawable. The title and the icon both set their own visibility on each bind, so a
 * recycled holder shows or hides them from the current item.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO as RdsImageVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CouponInstantDiscountItemVH(
    itemView: View,
    listener: CouponBarAdapter.OnCouponClickListener?
) : SimpleCouponVH(itemView, listener) {

    /**
     * Root view kept so the themed background can be set on the whole item.
     */
    private val itemRoot: View = itemView
    private val titleText: TextView = itemView.findViewById(R.id.coupon_item_title)
    private val downloadDescText: TextView = itemView.findViewById(R.id.download_desc)
    private val downloadImage: ImageView = itemView.findViewById(R.id.coupon_download_image)

    override fun bind(item: CouponDisplayItemVO, holder: SimpleCouponVH) {
        // title
        val discountPrice = item.discountPrice
        // Both null and empty prices hide the title instead of showing a blank line.
        if (!discountPrice.isNullOrEmpty()) {
            titleText.setVisible()
            titleText.text = SpannedUtil.buildSpannableList(getItemContext(), discountPrice)
        } else {
            titleText.setGone()
        }

        // download button
        val btn = item.downloadButton
        // The label and icon are only bound when the item has a download button.
        if (btn != null) {
            // A downloaded coupon shows downloadedLabel, for example "downloaded", and one not yet
            // downloaded shows label.
            val label = if (item.downloaded) btn.downloadedLabel else btn.label
            downloadDescText.text = SpannedUtil.buildSpannableList(getItemContext(), label)
            bindIcon(btn.icon)
        }

        // theme background
        applyBackgroundTheme(item.theme)
    }

    /**
     * A null icon hides the image view. Otherwise it tints, sizes and loads the image in that
     * order.
     */
    private fun bindIcon(vo: ImageVO?) {
        if (vo == null) {
            downloadImage.setGone()
            return
        }
        downloadImage.setVisible()

        // A non-empty tintColor string is parsed. A null or empty one falls back to the bluegray
        // 800 color from resources.
        val colorInt =
            if (!vo.tintColor.isNullOrEmpty()) WidgetUtil.parseColorOrDefault(vo.tintColor, R.color.rds_bluegray_800)
            else ContextCompat.getColor(getItemContext(), R.color.rds_bluegray_800)
        downloadImage.imageTintList = ColorStateList.valueOf(colorInt)

        // The widget ImageVO is copied into the RDS image model, because the sizing and loading
        // extensions below take that type.
        val imageVO = RdsImageVO(url = vo.url, width = vo.width, height = vo.height, tintColor = vo.tintColor)
        // Constrains the view to the given width and height before the image is requested.
        downloadImage.constrainImageSize(imageVO)
        downloadImage.loadImage(imageVO)
    }

    private fun applyBackgroundTheme(themeName: String?) {
        // Only the RLUX theme gets its own container drawable. Any other parse result uses the
        // default instant-discount background.
        when (themeName.parseThemeSafely()) {
            Theme.RLUX -> itemRoot.setBackgroundResource(R.drawable.ic_xpart_coupon_container_instant_discount_rlux)
            else -> itemRoot.setBackgroundResource(R.drawable.ic_xpart_coupon_container_instant_discount)
        }
    }
}
