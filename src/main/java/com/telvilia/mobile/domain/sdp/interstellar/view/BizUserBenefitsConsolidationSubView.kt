/*
 * A presenter-driven block that shows a badge-labelled header above a wrapping list of benefit
 * items. The presenter pushes text, badge image, list data, background, padding and visibility
 * through the view interface. After every layout pass the view reports back how many flex lines
 * the list wrapped into. The header badge is filled asynchronously from a downloaded bitmap. A
 * single GradientDrawable is reused as the list background, and each style call mutates it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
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
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BizUserBenefitsConsolidationSubPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

class BizUserBenefitsConsolidationSubView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MvpConstraintLayout<BizUserBenefitsConsolidationSubViewInterface, BizUserBenefitsConsolidationSubPresenter>(
        context,
        attrs,
        defStyleAttr
), BizUserBenefitsConsolidationSubViewInterface {
  @BindView(R2.id.biz_benefit_label)
  lateinit var bizBenefitLabel: BadgeLabelView

  @BindView(R2.id.biz_benefit_list)
  lateinit var bizBenefitList: RecyclerView

  /**
   * Starts with a 2dp radius and no color, and is attached to the list only in setBackgroundStyle.
   */
  private val backgroundDrawable: GradientDrawable = GradientDrawable().apply {
    cornerRadius = Dp.toPx(this@BizUserBenefitsConsolidationSubView, 2).toFloat()
  }

  init {
    ButterKnife.bind(this, View.inflate(context, R.layout.inc_sdp_biz_benefits_consolidated, this))
    bizBenefitList.isFocusable = false
    // The empty drawable's 8dp width and 4dp height set the size of the gaps the decoration
    // inserts; BOTH applies it along both axes.
    bizBenefitList.addItemDecoration(FlexboxItemDecoration(context).apply {
      setDrawable(GradientDrawable().apply { setSize(Dp.toPx(this@BizUserBenefitsConsolidationSubView, 8), Dp.toPx(this@BizUserBenefitsConsolidationSubView, 4)) })
      setOrientation(FlexboxItemDecoration.BOTH)
    })
    // onLayout casts the list's layout manager to FlexboxLayoutManager, so the inflated layout
    // must supply one; none is set here.
    bizBenefitList.adapter = WowUserBenefitAdapter()
  }

  override fun setBizBenefitLabel(texts: List<TextAttributeVO>) {
    bizBenefitLabel.setText(SdpTextUtil.buildText(texts))
  }

  override fun setBizBenefitBadge(image: ImageVO) {
    var imageLoader = ImageLoader.with(context).load(image.url)
    // The image's width and height are dp values converted to pixels; if either is zero or
    // negative, resize is skipped.
    if (image.width > 0 && image.height > 0) imageLoader = imageLoader.resize(Dp.toPx(this, image.width), Dp.toPx(this, image.height))
    imageLoader.downloadBitmap(object : ImageDownLoadBitmapListener {
      override fun onBitmapLoaded(bitmap: Bitmap?) {
        // The badge appears only when this callback fires; a null bitmap still becomes a
        // BitmapDrawable and makes the badge visible.
        bizBenefitLabel.setBadgeDrawable(BitmapDrawable(context.resources, bitmap))
      }
    })
  }

  override fun setBizBenefitList(wowBenefits: List<SdpImageDescription>) {
    (bizBenefitList.adapter as WowUserBenefitAdapter).setBenefitList(wowBenefits)
  }

  override fun setBizBenefitsFitToParent(fitToParent: Boolean) {
    ConstraintSet().apply {
      // Cloning from the live layout copies every current constraint, so applyTo changes only the
      // list's right anchor.
      clone(this@BizUserBenefitsConsolidationSubView)
      // When connected, the list's right edge is pinned to the parent; when cleared, the list
      // keeps only its other constraints.
      if (fitToParent) connect(bizBenefitList.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
      else clear(bizBenefitList.id, ConstraintSet.RIGHT)
      applyTo(this@BizUserBenefitsConsolidationSubView)
    }
  }

  override fun setBackgroundStyle(backgroundColor: String, radius: Int) {
    backgroundDrawable.apply {
      // radius is in dp. Color.TRANSPARENT is passed to WidgetUtil.parseColor as the fallback
      // color. Each call mutates the one shared drawable.
      cornerRadius = Dp.toPx(this@BizUserBenefitsConsolidationSubView, radius).toFloat()
      setColor(WidgetUtil.parseColor(backgroundColor, Color.TRANSPARENT))
    }
    ViewCompat.setBackground(bizBenefitList, backgroundDrawable)
  }

  override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // All four sides are given in dp and converted to pixels separately.
    bizBenefitList.setPadding(Dp.toPx(this, left), Dp.toPx(this, top), Dp.toPx(this, right), Dp.toPx(this, bottom))
  }

  override fun show() {
    visibility = View.VISIBLE
  }

  override fun hide() {
    visibility = View.GONE
  }

  override fun showLabel() {
    bizBenefitLabel.visibility = View.VISIBLE
  }

  override fun hideLabel() {
    bizBenefitLabel.visibility = View.GONE
  }

  override fun showList() {
    bizBenefitList.visibility = View.VISIBLE
  }

  override fun hideList() {
    bizBenefitList.visibility = View.GONE
  }

  /**
   * Hides both children but leaves this view itself visible, unlike hide().
   */
  override fun hideContent() {
    bizBenefitLabel.visibility = View.GONE
    bizBenefitList.visibility = View.GONE
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // This runs after the children are laid out, so flexLines reflects the current wrapping. The
    // count is sent on every layout pass, even when it has not changed.
    super.onLayout(changed, l, t, r, b)
    val layoutManager = bizBenefitList.layoutManager as FlexboxLayoutManager
    presenter.setLineCount(layoutManager.flexLines.size)
  }

  override fun createPresenter(): BizUserBenefitsConsolidationSubPresenter {
    // The presenter is keyed by the context's hash code, the same key BizUserBenefitsView uses for
    // its presenter.
    return BizUserBenefitsConsolidationSubPresenter(context.hashCode())
  }
}
