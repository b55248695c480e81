/*
 * Renders the main-image slide. Construction inflates the content layout and caches the image,
 * overlay and QATC container, and bind fills them from an ImageCarouselMainImageVO. bind loads the
 * image centre-cropped and applies or hides the overlay through applyOverlayColor. It shows the
 * QATC container only when qatcEnabled is true, so null counts as off. The action click is
 * attached to the image view, not to this frame, and exposure logs are sent each time bind runs.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselMainImageVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

/**
 * MAIN_IMAGE 아이템 View
 *
 * 구조:
 * - SelectiveRoundCornerFrameLayout
 *   - main_image_view (ImageView)
 *   - main_image_overlay (View)
 *   - main_image_qatc_container (FrameLayout) - QATC 영역
 */
class MlpCarouselMainImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectiveRoundCornerFrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val overlayView: View
    /**
     * Only its visibility is set in this class; nothing here fills its contents.
     */
    private val qatcContainer: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.mlp_carousel_main_image_item_content, this, true)

        imageView = findViewById(R.id.main_image_view)
        overlayView = findViewById(R.id.main_image_overlay)
        qatcContainer = findViewById(R.id.main_image_qatc_container)
    }

    /**
     * 데이터 바인딩
     */
    fun bind(data: ImageCarouselMainImageVO) {
        // 이미지 로드
        data.image?.url?.let { url ->
            ImageLoader.from(context)
                .load(url)
                .centerCrop()
                .into(imageView)
        }

        // 오버레이 색상
        applyOverlayColor(overlayView, data.overlayColor)

        // QATC 표시 여부
        qatcContainer.visibility = if (data.qatcEnabled == true) View.VISIBLE else View.GONE

        // 클릭 이벤트
        data.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(imageView) {
                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                    .handleAction(context, action)
                // Click logs are sent after the action has been passed to the action-handle
                // service.
                ComponentLogFacade.sendClickLogs(data.logging)
            }
        } ?: run {
            // Listener and clickability are cleared on the image view, where the listener is set,
            // so a rebind without an action stops old taps; this frame's own click state is left
            // unchanged by bind.
            ClickHookDispatcher.setOnClickListener(imageView, null)
            imageView.isClickable = false
        }

        // 로깅
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
