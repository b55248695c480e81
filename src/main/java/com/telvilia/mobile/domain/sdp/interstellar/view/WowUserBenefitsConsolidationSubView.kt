/*
 * A ConstraintLayout sub view in the MVP pattern. WowUserBenefitsConsolidationSubPresenter drives
 * it only through the interface methods. It shows a badge label above a wrapping flexbox list of
 * benefits. init inflates the layout, binds the label and list, adds spacing between items and
 * installs a WowUserBenefitAdapter. setWowBenefitList later feeds data into that adapter. After
 * each layout pass the view reports the list's line count back to the presenter, so the presenter
 * can adjust the view from how the list wrapped.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowUserBenefitsConsolidationSubPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

class WowUserBenefitsConsolidationSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpConstraintLayout<WowUserBenefitsConsolidationSubViewInterface, WowUserBenefitsConsolidationSubPresenter>(
    context, attrs, defStyleAttr
), WowUserBenefitsConsolidationSubViewInterface {

    /**
     * A single drawable is reused by every setBackgroundStyle call. init gives it a 2 dp radius,
     * which setBackgroundStyle overwrites.
     */
    private val benefitListBackground = GradientDrawable()

    @BindView(2131430123)
    lateinit var wowBenefitLabel: BadgeLabelView

    @BindView(2131430130)
    lateinit var wowBenefitList: RecyclerView

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun hideWowBenefitLabel() {
        wowBenefitLabel.visibility = View.GONE
    }

    override fun showWowBenefitLabel() {
        wowBenefitLabel.visibility = View.VISIBLE
    }

    override fun hideWowBenefitList() {
        wowBenefitList.visibility = View.GONE
    }

    override fun showWowBenefitList() {
        wowBenefitList.visibility = View.VISIBLE
    }

    /**
     * Hides only the label and the list; the view itself keeps its current visibility.
     */
    override fun hideAll() {
        hideWowBenefitLabel()
        hideWowBenefitList()
    }

    override fun setWowBenefitLabel(texts: List<TextAttributeVO>) {
        wowBenefitLabel.text = SdpTextUtil.toStyledText(texts)
    }

    override fun setWowBenefitList(wowBenefits: List<SdpImageDescription>) {
        (wowBenefitList.adapter as WowUserBenefitAdapter)
            .setBenefitList(wowBenefits)

    }

    /**
     * The radius is in dp; for example, 4 on a density-2 screen gives an 8f px corner. The same
     * drawable instance is set as the list background again each time.
     */
    override fun setBackgroundStyle(backgroundColor: String, radius: Int) {
        benefitListBackground.cornerRadius = Dp.toPx(this, radius).toFloat()
        benefitListBackground.setColor(WidgetUtil.parseColor(backgroundColor, 0))
        ViewCompat.setBackground(wowBenefitList, benefitListBackground)
    }

    /**
     * The bitmap is resized only when both sizes are positive; otherwise it is loaded at the
     * loader's default size. The badge is assigned asynchronously once the download completes.
     */
    override fun setWowBenefitBadge(image: ImageVO) {
        var option = ImageLoader.get()
                .load(image.url)

        if (image.width > 0 && image.height > 0) {
            option = option.resize(Dp.toPx(this, image.width), Dp.toPx(this, image.height))
        }

        option.downloadBitmap(object : ImageDownLoadBitmapListener {
            override fun onBitmapDownloaded(bitmap: Bitmap?) {
                wowBenefitLabel.badgeDrawable = BitmapDrawable(context.resources, bitmap)
            }
        })
    }

    /**
     * Starting from a clone of the current constraints keeps every other constraint intact. True
     * pins the list's right edge to the parent's right edge. False removes that right constraint
     * so the list is no longer tied to the parent's right side.
     */
    override fun setWowBenefitsFitToParent(fitToParent: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        if (fitToParent) {
            constraintSet.connect(wowBenefitList.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        } else {
            constraintSet.clear(wowBenefitList.id, ConstraintSet.RIGHT)
        }
        constraintSet.applyTo(this)
    }

    /**
     * All four values are in dp and are converted to px.
     */
    override fun setBenefitPadding(left: Int, top: Int, right: Int, bottom: Int) {
        wowBenefitList.setPadding(
            Dp.toPx(this, left),
            Dp.toPx(this, top),
            Dp.toPx(this, right),
            Dp.toPx(this, bottom)
        )
    }

    override fun createPresenter(): WowUserBenefitsConsolidationSubPresenter {
        // The presenter is constructed with the hosting context's hashCode.
        return WowUserBenefitsConsolidationSubPresenter(context.hashCode())
    }

    init {
        benefitListBackground.cornerRadius = Dp.toPx(this, 2).toFloat()
        // The inflate and bind must run before the field accesses below, because the lateinit
        // views are unset until ButterKnife binds them.
        ButterKnife.bind(this, View.inflate(context, R.layout.inc_sdp_user_benefits_consolidated, this))
        wowBenefitList.isFocusable = false
        val itemDecoration = FlexboxItemDecoration(context)

        // The empty 8 by 4 dp shape is used only for its size. With BOTH orientations it leaves an
        // 8 dp gap between items on a line and a 4 dp gap between wrapped lines.
        val shape = GradientDrawable()
        shape.setSize(Dp.toPx(this, 8), Dp.toPx(this, 4))
        itemDecoration.setDrawable(shape)
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH)
        wowBenefitList.addItemDecoration(itemDecoration)
        wowBenefitList.adapter = WowUserBenefitAdapter()
    }

    /**
     * This runs after every layout pass, so the presenter can receive the same count repeatedly.
     * The cast assumes the list's layout manager is a FlexboxLayoutManager.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reports how many flex lines the benefit list wraps into.
        val flexboxLayoutManager: FlexboxLayoutManager = wowBenefitList.layoutManager as FlexboxLayoutManager
        presenter.emitLineCount(flexboxLayoutManager.flexLines.size)
    }
}
