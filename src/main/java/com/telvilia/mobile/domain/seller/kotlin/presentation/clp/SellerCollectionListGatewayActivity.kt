package com.telvilia.mobile.domain.seller.kotlin.presentation.clp

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Seller / Unit / CLP / Gateway
 * CLP 관련 Activity를 Routing 하는 역할을 한다.
 * pageType이 SEARCH_RESULT이면 검색 결과 페이지로, 그 외에는 리스트 페이지로 분기한다.
 *
 * @see SellerCollectionListPageActivity
 * @see SellerCollectionSearchResultPageActivity
 */
@AndroidEntryPoint
class SellerCollectionListGatewayActivity : Hilt_SellerCollectionListGatewayActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or unmatched page type falls through to the list page.
        val activity: Class<*> = when(intent.getSerializableExtra("pageType")) {
            SclpPageType.SEARCH_RESULT -> SellerCollectionSearchResultPageActivity::class.java
            else -> SellerCollectionListPageActivity::class.java
        }

        // The clone carries every extra and flag on to the target. finish() keeps this gateway out
        // of the back stack.
        val newIntent = intent.clone() as Intent
        newIntent.setClass(this, activity)
        startActivity(newIntent)
        finish()
    }
}
