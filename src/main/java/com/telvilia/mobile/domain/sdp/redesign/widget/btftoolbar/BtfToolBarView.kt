/*
 * Vertical two-button toolbar that acts as the MVP view for BtfToolBarPresenter. Taps go to the
 * presenter, which calls back through updateTopButton and openUrl. The detail button shows only
 * when the latest web-view info has a non-blank detail URL, and the top button's background
 * switches to match. The caller controls whether the whole bar shows through setToolBarVisible.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.btftoolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBtfToolBarBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.dpToPx

class BtfToolBarView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null) : MvpLinearLayout<BtfToolBarInterface, BtfToolBarPresenter>(context, attrs),
        BtfToolBarInterface {

    private val binding: ProductDetailViewBtfToolBarBinding = ProductDetailViewBtfToolBarBinding.inflate(LayoutInflater.from(context), this)
    private val toolBarHeight: Int = dpToPx(102, context)


    init {
        orientation = LinearLayout.VERTICAL
        // Both buttons only forward to the presenter, which holds the cached URL and the bus
        // channels.
        binding.detailButton.setOnClickListener {
            presenter.openDetailUrl()
        }
        binding.topButton.setOnClickListener {
            presenter.onTopClicked()
        }
    }

    fun setToolBarVisible(showBtfToolBar: Boolean) {
        visibility = if (showBtfToolBar) VISIBLE else GONE
    }

    override fun updateTopButton(webViewInfo: WebViewItemDTO?) {
        // A null info, a null URL or a whitespace-only URL all count as blank; for example, a
        // detailUrl of " " hides the detail button.
        if (webViewInfo?.detailUrl.isNullOrBlank()) {
            binding.detailButton.visibility = GONE
            binding.topButton.setBackgroundResource(R.drawable.plp_btn_top_hc)
        } else {
            binding.detailButton.visibility = VISIBLE
            binding.topButton.setBackgroundResource(R.drawable.detail_btn_top_hc)
        }
    }

    /**
     * Null and empty URLs do nothing, and the web view starts only when the context is an
     * Activity; otherwise the tap has no effect.
     */
    override fun openUrl(url: String?) {
        url?.let {
            if (it.isEmpty()) return
            if (context is Activity) {
                WebViewActivityMVP.intentBuilder()
                        .url(it)
                        .title(context.getString(R.string.sdp_product_detail))
                        .start(context)
            }
        }
    }

    /**
     * The activity hash keys the presenter's bus channels to this page instance.
     */
    override fun createPresenter(): BtfToolBarPresenter = BtfToolBarPresenter(context.getActivityHash())
}
