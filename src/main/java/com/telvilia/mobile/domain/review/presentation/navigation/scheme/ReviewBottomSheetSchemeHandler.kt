package com.telvilia.mobile.domain.review.presentation.navigation.scheme

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.review.presentation.view.fragment.ProductReviewListBottomSheetFragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * 상품평 리스트 바텀시트 스킴 핸들러
 *
 * 상품평 리스트를 바텀시트로 표시
 *
 * 지원 파라미터:
 * - productId (필수): 상품 ID
 * - vendorItemId (선택): 벤더 아이템 ID
 * - reviewExtraParams (선택): 리뷰 추가 파라미터
 * - title (선택): 바텀시트 제목
 * - isCancelable (선택): 취소 가능 여부
 */
class ReviewBottomSheetSchemeHandler : SchemeAction() {

    private var productId: String? = null
    private var vendorItemId: String? = null
    private var reviewExtraParams: String? = null
    private var title: String? = null
    private var isCancelable: Boolean? = null

    /**
     * Must run before handleContext, which reads the fields set here. A missing parameter leaves
     * its field null.
     */
    override fun handleUri(uri: Uri) {
        productId = uri.getQueryParameter("productId")
        vendorItemId = uri.getQueryParameter("vendorItemId")
        reviewExtraParams = uri.getQueryParameter("reviewExtraParams")
        title = uri.getQueryParameter("title")?.let { Uri.decode(it) }
        // Only exact "true" or "false" parse; any other value, such as "TRUE", leaves this null.
        isCancelable = uri.getQueryParameter("isCancelable")?.toBooleanStrictOrNull()
    }

    /**
     * 스킴 처리: FragmentActivity 획득 후 DialogFragment 표시
     */
    override fun handleContext(context: Context) {
        // Returns without showing anything when the context does not resolve to a
        // FragmentActivity.
        val activity = ActivityUtil.findActivity(context) as? FragmentActivity ?: return

        val fragment = createFragment()
        fragment.arguments = bundleOf(
            "productId" to productId,
            "vendorItemId" to vendorItemId,
            "reviewExtraParams" to reviewExtraParams,
            "title" to title,
            "isCancelable" to isCancelable
        )

        // The tag lets the fragment manager find this bottom sheet later.
        fragment.show(activity.supportFragmentManager, "ProductReviewListBottomSheet")
    }

    override fun accepts(uri: Uri): Boolean {
        // Rejects an empty productId as well as a missing one.
        return !uri.getQueryParameter("productId").isNullOrEmpty()
    }

    /**
     * Fragment 생성
     */
    fun createFragment(): ProductReviewListBottomSheetFragment {
        return ProductReviewListBottomSheetFragment()
    }
}
