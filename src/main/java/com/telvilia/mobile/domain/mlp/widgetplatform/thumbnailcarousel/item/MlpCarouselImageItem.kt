/*
 * Renders one additional-image slide of the carousel. The constructor inflates the content layout
 * into this rounded-corner frame and caches the image and overlay children, and bind fills them
 * from an ImageCarouselAdditionalImageVO. bind loads the image URL with a centre crop, shows or
 * hides the tinted overlay through applyOverlayColor, and makes the whole item clickable so a tap
 * runs the action through the action-handle service. It sends exposure logs each time it runs.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselAdditionalImageVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

/**
 * ADDITIONAL_IMAGE 아이템 View
 *
 * 구조:
 * - SelectiveRoundCornerFrameLayout
 *   - carousel_image (ImageView)
 *   - carousel_image_overlay (View) - overlayColor
 */
class MlpCarouselImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectiveRoundCornerFrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val overlayView: View

    init {
        // Inflation must come first, because the findViewById calls below look inside the layout
        // attached to this view.
        LayoutInflater.from(context).inflate(R.layout.mlp_carousel_image_item_content, this, true)

        imageView = findViewById(R.id.carousel_image)
        overlayView = findViewById(R.id.carousel_image_overlay)
    }

    /**
     * 데이터 바인딩
     */
    fun bind(data: ImageCarouselAdditionalImageVO) {
        // 이미지 로드
        data.image?.url?.let { url ->
            ImageLoader.from(context)
                .load(url)
                .centerCrop()
                .into(imageView)
        }

        // 오버레이 색상
        applyOverlayColor(overlayView, data.overlayColor)

        // 클릭 이벤트
        data.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(this) {
                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                    .handleAction(context, action)
                // Click logs go out once per tap, after the action has been handed to the service.
                ComponentLogFacade.sendClickLogs(data.logging)
            }
        } ?: run {
            // With no action, the listener is removed and the view made non-clickable, so a view
            // rebound from data that had an action no longer responds to taps.
            ClickHookDispatcher.setOnClickListener(this, null)
            isClickable = false
        }

        // 로깅
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
