/*
 * A frame layout that shows a brand icon, a brand name, a description and a link icon, filled in
 * two ways: from XML attributes while it is constructed, or by the presenter through the
 * view-interface overloads that take text attribute lists and image models. Every setter first
 * sets the view's visibility from whether its input is null or empty, then writes the content. The
 * init block inflates the layout before any lazy child lookup runs. A click on the logo area
 * reaches presenter.openHelpUrl only after initClickListener has been called.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BrandShopInfoPresenter
import com.telvilia.mobile.domain.sdp.view.SdpView
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class BrandShopInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpFrameLayout<BrandShopInfoViewInterface, BrandShopInfoPresenter>(context, attrs, defStyleAttr),
    SdpView, BrandShopInfoViewInterface {

    /**
     * Each child is looked up lazily on first use, and init inflates the layout before any setter
     * runs, so these lookups find the inflated children.
     */
    private val brandIconView by lazy { findViewById<ImageView>(R.id.image_brand_icon) }
    private val brandNameView by lazy { findViewById<TextView>(R.id.text_brand_name) }
    private val brandDescriptionView by lazy { findViewById<TextView>(R.id.text_brand_description) }
    private val linkIconView by lazy { findViewById<ImageView>(R.id.image_link_icon) }
    private val brandShopContainer by lazy { findViewById<FrameLayout>(R.id.brand_info_container) }

    init {
        View.inflate(context, R.layout.sdp_view_brand_shop_info, this)

        // When the view is built in code, attrs is null, nothing is bound here, and every child
        // keeps its layout defaults.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it, R.styleable.BrandShopInfoView, defStyleAttr, 0
            )

            // Each attribute is only applied when it is present in the XML
            val brandIcon = if (attributes.hasValue(R.styleable.BrandShopInfoView_brandIcon)) {
                // Because hasValue is checked first, a null value here means the attribute was
                // absent, and the matching setter then hides its view.
                attributes.getResourceId(R.styleable.BrandShopInfoView_brandIcon, 0)
            } else null
            val brandName = if (attributes.hasValue(R.styleable.BrandShopInfoView_brandName)) {
                attributes.getString(R.styleable.BrandShopInfoView_brandName)
            } else null
            val brandDescription = if (attributes.hasValue(R.styleable.BrandShopInfoView_brandDescription)) {
                attributes.getString(R.styleable.BrandShopInfoView_brandDescription)
            } else null
            val linkIcon = if (attributes.hasValue(R.styleable.BrandShopInfoView_linkIcon)) {
                attributes.getResourceId(R.styleable.BrandShopInfoView_linkIcon, 0)
            } else null

            // A TypedArray must not be read after recycle, so all four values are taken out before
            // this call and bound only afterwards.
            attributes.recycle()

            bindBrandInfo(
                brandIcon = brandIcon,
                brandName = brandName,
                brandDescription = brandDescription,
                linkIcon = linkIcon
            )
        }
    }

    private fun bindBrandInfo(
        @DrawableRes brandIcon: Int?,
        brandName: String?,
        brandDescription: String?,
        @DrawableRes linkIcon: Int?
    ) {
        setBrandIcon(brandIcon)
        setBrandName(brandName)
        setBrandDescription(brandDescription)
        setLinkIcon(linkIcon)
    }

    private fun onBrandLogoClick(view: View) {
        presenter.openHelpUrl()
    }

    private fun setBrandDescription(description: String?) {
        // Both null and "" hide the description, yet the text is still assigned, so a hidden view
        // holds the same empty value.
        setVisible(brandDescriptionView, !description.isNullOrEmpty())
        brandDescriptionView.text = description
    }

    private fun setBrandIcon(@DrawableRes brandIcon: Int?) {
        // The icon is shown only for a non-null resource id; for null no image is set, so any
        // earlier drawable stays but is hidden.
        setVisible(brandIconView, brandIcon != null)
        brandIcon?.let { brandIconView.setImageResource(it) }
    }

    private fun setBrandName(brandName: String?) {
        setVisible(brandNameView, !brandName.isNullOrEmpty())
        brandNameView.text = brandName
    }

    private fun setLinkIcon(@DrawableRes linkIcon: Int?) {
        setVisible(linkIconView, linkIcon != null)
        linkIcon?.let { linkIconView.setImageResource(it) }
    }

    /**
     * 컨테이너뷰 패딩 지정하기
     */
    fun setContainerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The values are in pixels, as View.setPadding expects.
        brandShopContainer.setPadding(left, top, right, bottom)
    }

    override fun initClickListener() {
        // The lookup is nullable, so a layout without layout_brand_logo gets no listener and no
        // click reaches the presenter.
        findViewById<ViewGroup?>(R.id.layout_brand_logo)?.setOnClickListener {
            onBrandLogoClick(it)
        }
    }

    override fun createPresenter(): BrandShopInfoPresenter {
        // Passes context.hashCode(), so every view created with the same Context gives the
        // presenter the same number.
        return BrandShopInfoPresenter(context.hashCode())
    }

    // view interface
    override fun setBrandDescription(description: List<TextAttributeVO>?) {
        // Visibility follows the list's emptiness, and the same list, null included, is turned
        // into styled text by SpannedUtil.fromTextAttributes.
        setVisible(brandDescriptionView, !description.isNullOrEmpty())
        brandDescriptionView.text = SpannedUtil.fromTextAttributes(description)
    }

    override fun setBrandIcon(icon: ImageVO?) {
        // Visibility depends only on the URL, but the load is issued even when it is null or
        // empty. Width and height go through Dp.toPx with the view's context, and both become -1
        // when icon is null.
        setVisible(brandIconView, !icon?.url.isNullOrEmpty())
        ImageLoader.with(brandIconView.context)
            .load(icon?.url)
            .resize(
                icon?.let { Dp.toPx(it.width, brandIconView.context) } ?: -1,
                icon?.let { Dp.toPx(it.height, brandIconView.context) } ?: -1
            )
            .into(brandIconView)
    }

    override fun setBrandName(name: List<TextAttributeVO>?) {
        setVisible(brandNameView, !name.isNullOrEmpty())
        brandNameView.text = SpannedUtil.fromTextAttributes(name)
    }

    override fun setLinkIcon(icon: ImageVO?) {
        // This follows the same pattern as the brand icon overload: visibility comes from the URL,
        // and the size is -1 by -1 when icon is null.
        setVisible(linkIconView, !icon?.url.isNullOrEmpty())
        ImageLoader.with(linkIconView.context)
            .load(icon?.url)
            .resize(
                icon?.let { Dp.toPx(it.width, linkIconView.context) } ?: -1,
                icon?.let { Dp.toPx(it.height, linkIconView.context) } ?: -1
            )
            .into(linkIconView)
    }

    override fun release() {}
}
