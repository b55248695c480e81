/*
 * Inflates a title, a title icon, a more link and a dummy view into itself. bindHeader first runs
 * the base binding. It then loads either the header's image or its icon into the title icon and
 * applies any margins the image data gives. Last, it sets the dummy view from the resulting
 * visibility of the title and the icon.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp

class FlexibleImageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): BaseHorizontalHeaderView(context, attrs, defStyle) {

    private val parentLayout: View
    private val titleText: TextView
    private val titleIcon: ImageView
    private val moreLinkButton: Button
    private val dummyView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_flexible_image_header, this, true)
        parentLayout = findViewById<View>(R.id.parent_layout)
        titleText = findViewById<TextView>(R.id.title_text)
        titleIcon = findViewById<ImageView>(R.id.title_icon)
        moreLinkButton = findViewById<Button>(R.id.more_link)
        dummyView = findViewById<TextView>(R.id.dummy_view)
    }

    override fun getMoreLinkButton(): Button {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    /**
     * A non-null vo.image goes to bindImage; otherwise bindIcon handles the vo, including a null
     * vo.
     */
    private fun bindImage3(vo: HeaderVO?, tempImage: ImageView?) {
        if (vo?.image != null) bindImage(vo, tempImage)
        else bindIcon(vo, tempImage)
    }

    /**
     * Only the sides that are present are converted from dp and written. Missing sides keep the
     * margins the layout already has, and a null imageMargin changes nothing.
     */
    private fun setImageMargin(vo: ImageVO?) {
        if(vo?.imageMargin != null) {
            val params: ViewGroup.MarginLayoutParams? = titleIcon.getLayoutParams() as ViewGroup.MarginLayoutParams
            vo.imageMargin.left?.let {
                params?.leftMargin = Dp.viewToPixels(this, it)
            }
            vo.imageMargin.top?.let {
                params?.topMargin = Dp.viewToPixels(this, it)
            }
            vo.imageMargin.right?.let {
                params?.rightMargin = Dp.viewToPixels(this, it)
            }
            vo.imageMargin.bottom?.let {
                params?.bottomMargin = Dp.viewToPixels(this, it)
            }
        }
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        bindImage3(header, titleIcon)
        setImageMargin(header.image)
        // The visibilities are read after the steps above, so they reflect this bind. INVISIBLE
        // keeps the dummy view's space when both title and icon show; GONE removes that space in
        // every other case.
        dummyView?.visibility = if ( titleTextView.visibility == View.VISIBLE &&  titleIcon.visibility == View.VISIBLE) {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }
}
