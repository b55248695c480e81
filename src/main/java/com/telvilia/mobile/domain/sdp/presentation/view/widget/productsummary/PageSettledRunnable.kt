package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

/**
 * ProductDetailsSummaryView.onPageSettled 를 실행하는 Runnable.
 *
 * @property view ProductDetailsSummaryView 인스턴스 (필수)
 * @see ProductDetailsSummaryView
 */
internal class PageSettledRunnable(
    private val view: ProductDetailsSummaryView
) : Runnable {
    /**
     * Every run calls onPageSettled again; nothing here stops repeated or late runs.
     */
    override fun run() {
        view.onPageSettled()
    }
}
