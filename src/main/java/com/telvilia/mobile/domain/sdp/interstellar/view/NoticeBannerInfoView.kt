/*
 * Renders a horizontal, centred banner row with an optional badge image, a styled label and a
 * right arrow, driven by NoticeBannerInfoPresenter through the NoticeBannerInfoInterface methods.
 * The constructor inflates the layout and binds the three child views, so every setter relies on
 * construction having finished. The row is 26 dp tall at first. setBannerClick makes it 32 dp and
 * shows the arrow when a listener is given, and sets it back to 26 dp and hides the arrow when the
 * listener is null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.interstellar.presenter.NoticeBannerInfoPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class NoticeBannerInfoView : MvpLinearLayout<NoticeBannerInfoInterface, NoticeBannerInfoPresenter>, NoticeBannerInfoInterface {
    @BindView(R2.id.icon_image)
    lateinit var badgeImage : ImageView
    @BindView(R2.id.price_tv)
    lateinit var labelText : TextView
    @BindView(R2.id.right_arrow)
    lateinit var rightArrow : ImageView

    constructor(context: Context) : super(context) {
        // Binding must happen here, because each lateinit field throws if it is read before
        // ButterKnife assigns it; inflating with this as root attaches the layout's children
        // directly to this row.
        ButterKnife.bind(this, View.inflate(context, R.layout.sdp_view_notice_banner_info, this))

        // setBannerClick later changes the height of this same params object in place, so these
        // params must be set before that call.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(this, 26))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        setLayoutParams(layoutParams)
    }

    override fun createPresenter(): NoticeBannerInfoPresenter {
        // The presenter is keyed by the context's hashCode.
        return NoticeBannerInfoPresenter(context.hashCode())
    }


    /**
     * An empty colorCode leaves the current background as it is; otherwise the parsed Int goes to
     * View's Int overload, not back into this String overload.
     */
    override fun setBackgroundColor(colorCode: String) {
        if(colorCode.isNotEmpty()) setBackgroundColor(WidgetUtil.parseColor(colorCode))
    }

    override fun setBadge(url: String?) {
        // A null, empty or blank url skips loading, so the badge keeps whatever image it already
        // shows.
        if(!url.isNullOrBlank()) ImageLoader.getInstance().load(url).into(badgeImage)
    }

    override fun setLabel(labelData: List<TextAttributeVO>) {
        labelText.text = SpannedUtil.fromTextAttributes(labelData)
    }

    override fun setVisibility(visible: Boolean) {
        if (visible) {
            visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden banner takes up no space in its parent.
            visibility = View.GONE
        }
    }

    override fun setBannerClick(listener: OnClickListener?) {
        if(listener == null) {
            rightArrow.visibility = View.GONE
            // Changes the existing params' height directly, for example 26 dp here versus 32 dp
            // below when a listener makes the row tappable.
            getLayoutParams().height = Dp.toPx(this, 26)
        }else{
            rightArrow.visibility = View.VISIBLE
            getLayoutParams().height = Dp.toPx(this, 32)
        }
        setOnClickListener(listener)
    }
}
