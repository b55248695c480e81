/*
 * Renders one product tile inside a recommendation set. Construction inflates the tile layout and
 * caches its image, brand and price views, and bind fills them from an
 * ImageCarouselRecommendItemVO. The image is loaded centre-cropped only when a URL is present, and
 * the brand and price text come from renderRichTextWithFlag on the item's expressions. A
 * tile-level click runs the item's action through the action-handle service, and the item's
 * exposure logs are sent on each bind. MlpCarouselRecommendSetItem creates four of these and binds
 * them by index.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselRecommendItemVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

/**
 * RECOMMEND_SET 내부 개별 아이템 View
 *
 * 구조:
 * - recommend_item_image: 상품 이미지 (ImageView)
 * - recommend_item_brand: 브랜드명 (TextView)
 * - recommend_item_price: 가격 (TextView)
 */
class MlpRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val brandText: TextView
    private val priceText: TextView

    init {
        // Inflating with attach makes the tile layout a child of this frame before the lookups
        // below.
        LayoutInflater.from(context).inflate(R.layout.mlp_carousel_recommend_item, this, true)

        imageView = findViewById(R.id.recommend_item_image)
        brandText = findViewById(R.id.recommend_item_brand)
        priceText = findViewById(R.id.recommend_item_price)
    }

    /**
     * 데이터 바인딩
     */
    fun bind(data: ImageCarouselRecommendItemVO) {
        // 이미지 로드
        data.image?.url?.let { url ->
            ImageLoader.from(context)
                .load(url)
                .centerCrop()
                .into(imageView)
        }

        // 브랜드명
        brandText.renderRichTextWithFlag(data.brandNameExpression)

        // 가격
        priceText.renderRichTextWithFlag(data.priceExpression)

        // 클릭 이벤트
        data.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(this) {
                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                    .handleAction(context, action)
                // The item's click logs are sent after its action has been handed to the service.
                ComponentLogFacade.sendClickLogs(data.logging)
            }
        } ?: run {
            // Clearing the listener and clickability keeps a tile rebound without an action from
            // running the previous item's action.
            ClickHookDispatcher.setOnClickListener(this, null)
            isClickable = false
        }

        // 로깅
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
