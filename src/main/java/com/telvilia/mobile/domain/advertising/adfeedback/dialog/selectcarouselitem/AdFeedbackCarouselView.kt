/*
 * The presenter uses this contract to add products and the score text, read the item views for
 * their checkbox states, and dismiss the dialog after submitting.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.selectcarouselitem

import android.widget.CompoundButton

import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdFeedbackCarouselItemView
import com.telvilia.mobile.foundation.mvp.MvpView

interface AdFeedbackCarouselView: MvpView {
    fun addProduct(product: AdFeedbackCarouselItemVO)
    fun setScoreDescription(scoreDescription: String)
    fun dismiss()
    fun getCarouselItems(exclude: CompoundButton? = null): List<AdFeedbackCarouselItemView>
}
