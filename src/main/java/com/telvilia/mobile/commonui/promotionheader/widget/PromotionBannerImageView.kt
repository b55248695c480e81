/*
 * Shows a promotion banner image stretched to the screen width, with its height set from the
 * image's aspect ratio, and reports which link region of the banner the user tapped. setData
 * stores the image size, resizes the view, preloads the image at the resulting size and keeps the
 * link list; reloadImage later loads that URL into the view. On each ACTION_DOWN the touch point
 * is checked against every link rectangle, scaled from image pixels to the view's current size,
 * and the hit is remembered. The later click passes that remembered link to the external listener.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.image.loader.ImageLoader
import kotlin.math.roundToInt

/**
 * 광고 배너 이미지 뷰
 */
class PromotionBannerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 클릭 리스너
     */
    fun interface OnClickListener {
        /**
         * 클릭 이벤트
         * @param linkInfo [BannerEntity] 링크 정보
         */
        fun onClick(linkInfo: BannerEntity.LinkInfo?)
    }

    /**
     * 외부 핸들러 등록을 위한 별도의 멤버 변수
     */
    var listener: OnClickListener? = null
        set(listener) {
            // Each assignment, including null, registers this view as its own click handler
            // through ClickHookDispatcher, so onClick only fires once a listener has been set.
            field = listener
            ClickHookDispatcher.setOnClickListener(this, this)
        }

    private var imageUrl: String? = null
    /**
     * Link under the latest ACTION_DOWN, or null when the touch hit no region.
     */
    private var clickedLink: BannerEntity.LinkInfo? = null
    private var links: List<BannerEntity.LinkInfo>? = null
    /**
     * Source image size from ImageVO; link positions are given in this pixel space, and it also
     * sets the aspect ratio.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Screen width is read on first use and cached for the life of the view.
     */
    private val parentWidthLazy = lazy { getDeviceWidth(context) }

    /**
     * Forces width to MATCH_PARENT and sets the height that WidgetUtil.scaleValue derives from the
     * screen width and the image size; the view must already have layout params, or the property
     * access fails.
     */
    private fun applyAspectRatioHeight() {
        val scaledHeight = WidgetUtil.scaleValue(parentWidth, imageWidth, imageHeight)
        val layoutParams = layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = scaledHeight

        setLayoutParams(layoutParams)
    }

    /**
     * Writes into scaledPosition instead of returning a value; with a 1000x500 image shown at
     * 500x250, a link edge at x1=200 becomes 100.
     */
    private fun scalePosition(
        originalPosition: BannerEntity.PositionInfo?,
        originalWidth: Int,
        originalHeight: Int,
        scaledPosition: BannerEntity.PositionInfo?,
        scaledWidth: Int,
        scaledHeight: Int
    ) {
        if (originalPosition == null || scaledPosition == null) {
            return
        }

        val scaleX = scaledWidth / originalWidth.toFloat()
        val scaleY = scaledHeight / originalHeight.toFloat()

        scaledPosition.x1 = (originalPosition.x1 * scaleX).roundToInt()
        scaledPosition.x2 = (originalPosition.x2 * scaleX).roundToInt()
        scaledPosition.y1 = (originalPosition.y1 * scaleY).roundToInt()
        scaledPosition.y2 = (originalPosition.y2 * scaleY).roundToInt()
    }

    /**
     * Returns null until the view has been laid out; a fresh PositionInfo is built on every call,
     * so the link's stored positions are never changed.
     */
    private fun getScaledPosition(link: BannerEntity.LinkInfo): BannerEntity.PositionInfo? {
        if (width <= 0 || height <= 0) {
            return null
        }

        val scaledPosition = BannerEntity.PositionInfo()
        scalePosition(link.positionInfo, imageWidth, imageHeight, scaledPosition, width, height)

        return scaledPosition
    }

    /**
     * Edges are inclusive, and when regions overlap the first link in list order wins.
     */
    private fun findLinkAt(x: Float, y: Float): BannerEntity.LinkInfo? {
        if (width == 0 || height == 0 || links == null) {
            return null
        }

        for (link in links!!) {
            val position = getScaledPosition(link)
            if (position != null && x >= position.x1 && x <= position.x2 && y >= position.y1 && y <= position.y2) {
                return link
            }
        }

        return null
    }

    private fun getDeviceWidth(context: Context): Int {
        return DeviceInfoUtil.getScreenWidth(context)
    }

    /**
     * Requests the image at the intended display size ahead of reloadImage, which loads with the
     * same size.
     */
    private fun preloadImage(url: String, width: Int, height: Int) {
        ImageLoader
                .requesterFromContext(context)
                .load(url)
                .preload(width, height)
    }

    private val intendedImageHeight: Int
        get() = layoutParams.height

    /**
     * MATCH_PARENT is resolved to the cached screen width; any other value is used as is.
     */
    private val intendedImageWidth: Int
        get() {
            val width = layoutParams.width
            return if (width == ViewGroup.LayoutParams.MATCH_PARENT) parentWidth else width
        }

    /**
     * @return 배너 이미지 부모뷰의 width 값. 해당 너비의 값으로부터 이미지의 width를 결정한다.
     */
    private val parentWidth: Int
        get() = parentWidthLazy.value

    /**
     * Order matters: the size is stored, then the height is applied, and only then is the preload
     * size read from the updated layout params.
     */
    private fun setImageData(image: ImageVO) {
        imageWidth = image.width
        imageHeight = image.height

        applyAspectRatioHeight()

        // A null URL leaves any earlier imageUrl in place.
        if (image.url != null) {
            imageUrl = image.url
            preloadImage(imageUrl!!, intendedImageWidth, intendedImageHeight)
        }
    }

    private fun setLinks(links: List<BannerEntity.LinkInfo>) {
        this.links = links
    }

    /**
     * 이미지를 리로드함
     */
    fun reloadImage() {
        // Does nothing until setData has supplied a URL.
        val url = imageUrl
        if (url != null) {
            ImageLoader.requesterFromContext(context)
                    .load(url)
                    .size(intendedImageWidth, intendedImageHeight)
                    .into(this)
        }
    }

    /**
     * 클릭 이벤트
     * @param v View
     */
    override fun onClick(v: View?) {
        // May pass null when the press started outside every link region.
        listener?.onClick(clickedLink)
    }

    /**
     * 터치 이벤트
     * @param event [MotionEvent]
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The link is chosen only on the initial press, so the click reports where the finger went
        // down; super keeps the normal press and click handling.
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickedLink = findLinkAt(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }

    /**
     * 배너위젯 데이터를 설정함
     * @param data [BannerEntity] 배너위젯 데이터
     */
    fun setData(data: BannerEntity) {
        // A null image or null link list leaves the earlier value of that part unchanged.
        data.image?.let { setImageData(it) }
        data.linkList?.let { setLinks(it) }
    }
}
