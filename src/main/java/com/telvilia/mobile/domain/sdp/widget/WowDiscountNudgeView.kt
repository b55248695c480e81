/*
 * A LinearLayout that rebuilds its children on each show call. It first removes all of them, then
 * adds either one inflated text-button row, or a tinted arrow followed by a message box. Tapping
 * the text button calls presenter.redirectLink when the data has a link. Missing data hides the
 * widget with GONE, and show makes it visible again. The presenter sets the bottom padding after
 * each show.
 */
package com.telvilia.mobile.domain.sdp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.rds.TextButtonUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTextButtonWithImagesVO
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.units.MessageBox

class WowDiscountNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpLinearLayout<WowDiscountNudgeInterface, WowDiscountNudgePresenter>(context, attrs, defStyleAttr), WowDiscountNudgeInterface {

    /**
     * Builds the pointer placed before the message box. The tooltip arrow drawable is rotated 180
     * degrees and indented 24dp. It is tinted with the box's background colour so it matches the
     * box. A null colour leaves it untinted.
     */
    private fun createArrowView(backgroundColor:String?):View {
        val arrowView = ImageView(context)
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = Dp.toPx(arrowView, 24)
        arrowView.layoutParams = layoutParams
        arrowView.setImageResource(R.drawable.common_ic_spanned_tooltip_arrow)
        arrowView.rotation = 180F
        backgroundColor?.let {
            val color = try {
                Color.parseColor(it)
            } catch (e: Exception) {
                // bg 색상을 파싱할 수 없으면 White 색상 적용
                Color.parseColor("#ffffff")
            }
            arrowView.imageTintList = ColorStateList.valueOf(color)
        }
        return arrowView
    }

    private fun createTextButtonView(textButtonVO: RdsTextButtonVO, preImage: ImageVO?) : View{
        // Inflating against this parent with attachToRoot false gives the row matching
        // LayoutParams, and the caller adds it.
        val view = LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.sdp.R.layout.sdp_wow_discount_nudge_text_button_layout, this, false)

        val textButton = view.findViewById<TextButton>(com.telvilia.mobile.domain.sdp.R.id.text_button)
        TextButtonUtil.setData(textButton, textButtonVO)

        val preImageView = view.findViewById<ImageView>(com.telvilia.mobile.domain.sdp.R.id.pre_image)
        // The leading image is shown only when preImage is given, and is otherwise GONE so it
        // takes no space.
        preImage?.let {
            ImageLoader.with().load(it.url).into(preImageView)
            preImageView.visibility = View.VISIBLE
        } ?: run {
            preImageView.visibility = View.GONE
        }

        return view
    }

    private fun show() {
        visibility = View.VISIBLE
    }

    override fun showTextButton(data: SdpTextButtonWithImagesVO?) {
        val textButtonVO = data?.textButton
        // Both the wrapper and its textButton are required. If either is missing, the widget
        // hides.
        if (data != null && textButtonVO != null) {
            // Clearing first leaves only the new row, even if a message box was shown before.
            removeAllViews()
            val textButtonView = createTextButtonView(textButtonVO, data.preImage)

            // Without a link, the row gets a null listener, so taps do nothing.
            data.link?.let { link ->
                textButtonView.setOnClickListener { presenter.redirectLink(link, data.logging) }
            } ?: run {
                textButtonView.setOnClickListener(null)
            }

            addView(textButtonView)
            show()
        } else {
            hide()
        }
    }

    override fun showMessageBox(data: MessageBoxVO?) {
        data?.let {
            removeAllViews()
            // The arrow comes before the box in child order and takes the box's background colour.
            addView(createArrowView(it.backgroundColor))

            // The box style comes from the VO's rdsComponent, and MessageBoxUtil then fills in its
            // content.
            val messageBox =  MessageBox.create(context, RdsStyleUtil.toStyle(data.rdsComponent))
            MessageBoxUtil.setData(messageBox, it)
            addView(messageBox)

            show()
        } ?: run {
            hide()
        }
    }

    override fun hide() {
        visibility = android.view.View.GONE
    }

    override fun createPresenter(): WowDiscountNudgePresenter {
        return WowDiscountNudgePresenter(context.hashCode())
    }

    /**
     * Only the bottom padding is set, and the other sides are reset to 0. For example, 4 becomes
     * 4dp in pixels at the screen's density.
     */
    override fun setBottomPadding(bottomPadding: Int) {
        setPadding(0, 0, 0, Dp.toPx(this, bottomPadding))
    }
}
