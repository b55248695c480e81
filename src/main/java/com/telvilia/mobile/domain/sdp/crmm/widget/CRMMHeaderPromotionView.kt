/*
 * Shows one promotion in the CRMM header as a round thumbnail, a name, a check mark and a trailing
 * plus icon. bind sets the promotion's own image and name, and setVendorItem later swaps in the
 * chosen item's image and shows the check. bind, setVendorItem, select and deselect each end in
 * updateTextColor, so the name color follows the current state.
 */
package com.telvilia.mobile.domain.sdp.crmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView
import com.telvilia.mobile.domain.sdp.R

/**
 * CRMM 헤더 - 프로모션 1개를 나타내는 뷰
 * 썸네일 이미지, 프로모션 이름, 상태(선택/해제)를 관리한다
 */
class CRMMHeaderPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val thumbnailView: CircleImageView
    private val nameView: AppCompatTextView
    private val checkView: View
    private val plusImageView: View

    var promotionId: String = ""
        private set

    /**
     * Stays null until setVendorItem, and nothing here resets it.
     */
    var vendorItemId: String? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crmm_header_promotion, this, true)
        thumbnailView = findViewById(R.id.thumbnailView)
        nameView = findViewById(R.id.nameView)
        checkView = findViewById(R.id.checkView)
        plusImageView = findViewById(R.id.plusImageView)
    }

    fun bind(promotionId: String, thumbnail: ImageVO, name: List<TextAttributeVO>) {
        this.promotionId = promotionId
        showName(name)
        loadThumbnail(thumbnail.url)
    }

    fun setVendorItem(vendorItemId: String, thumbnailUrl: String?) {
        this.vendorItemId = vendorItemId
        // The check mark is shown only here; no method hides it again.
        checkView.visibility = View.VISIBLE
        loadThumbnail(thumbnailUrl)
        updateTextColor()
    }

    fun hidePlusButton() {
        plusImageView.visibility = View.GONE
    }

    fun select() {
        // isSelected is the View's own selected flag, which updateTextColor reads.
        isSelected = true
        thumbnailView.setBackgroundResource(R.drawable.background_crmm_header_promotion_select)
        updateTextColor()
    }

    fun deselect() {
        isSelected = false
        // Resource 0 clears the selection ring.
        thumbnailView.setBackgroundResource(0)
        updateTextColor()
    }

    fun hasVendorItemId(): Boolean {
        return vendorItemId != null
    }

    private fun loadThumbnail(url: String?) {
        thumbnailView.loadImageWithPlaceholder(url, R.drawable.ic_question_crmm)
    }

    private fun showName(value: List<TextAttributeVO>) {
        // The template calls toString on the converted value, so the view receives plain
        // characters rather than spans.
        nameView.text = "${SpannedUtil.toSpanned(value)}"
        updateTextColor()
    }

    private fun updateTextColor() {
        // Branch order sets priority: a view that is selected after setVendorItem stays green, and
        // deselect then turns it bluegray 900.
        when {
            isSelected -> nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_green_600))
            hasVendorItemId() -> nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            else -> nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_600))
        }
    }
}
