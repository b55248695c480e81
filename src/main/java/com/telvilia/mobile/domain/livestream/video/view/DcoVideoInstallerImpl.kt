/*
 * Builds and sizes an autoplay video section from a DCO item. inflateDcoView creates an
 * AutoplayDcoSectionViewV2 and fills it with widget entities parsed from the item's video player
 * JSON. It then runs applyDcoSize, which turns the item's size spec into pixels and either creates
 * layout params that match the parent stack type or updates the view's existing params. After that
 * it applies a 16:9 default size, min/max limits, alignment and padding. bindData parses a given
 * JSON object again, using the item's content mode, and replaces the section's items.
 */
package com.telvilia.mobile.domain.livestream.video.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.VideoPlayer
import com.telvilia.mobile.ads.dco.core.model.align
import com.telvilia.mobile.ads.dco.core.model.gravity
import com.telvilia.mobile.ads.dco.core.model.margin
import com.telvilia.mobile.ads.dco.core.model.padding
import com.telvilia.mobile.ads.dco.core.model.size
import com.telvilia.mobile.ads.dco.core.model.videoPlayer
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.ui.component.LinearFlexStack
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.component.ZStack
import com.telvilia.mobile.ads.dco.util.Singleton
import com.telvilia.mobile.ads.dco.util.applyMargin
import com.telvilia.mobile.ads.dco.util.applyPadding
import com.telvilia.mobile.ads.dco.util.asJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.combineGravity
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.intOrZero
import com.telvilia.mobile.ads.dco.util.toPixelSize
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.common.video.DcoVideoInstaller
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CreativeEntity
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayDcoSectionViewV2
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors

class DcoVideoInstallerImpl : DcoVideoInstaller {
    /**
     * 풀에서 주어진 LayoutParams 클래스의 인스턴스를 가져오고, 없으면 (int, int) 생성자로 새로 만든다.
     */
    private fun createLayoutParams(clazz: Class<*>, width: Int?, height: Int?): ViewGroup.MarginLayoutParams =
        (Singleton.classPool.acquire(null, clazz) as ViewGroup.MarginLayoutParams?)?.apply {
            // Null width or height becomes 0 through intOrZero, in both the pooled path and the
            // newly constructed path.
            this.width = width.intOrZero()
            this.height = height.intOrZero()
        } ?: clazz.getDeclaredConstructor(
            Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!
        ).newInstance(
            width.intOrZero(),
            height.intOrZero()
        ) as ViewGroup.MarginLayoutParams

    /**
     * videoJson에서 List<BpvaWidgetEntity> 형태로 변환 가능한 data만 추출한다.
     */
    private fun buildWidgetEntities(
        ctx: Context,
        videoJson: JsonObject?,
        contentMode: String?
    ): List<BpvaWidgetEntity>? = run {
        // With no JSON there are no entities, so callers skip setItems and the view keeps its
        // current items.
        if (videoJson == null) return@run null
        val assetMap = videoJson.getAsJsonObject("assetMap")
        // getAsJsonObject returns null when "assetMap" is absent, so the whole function returns
        // null instead of building an entity without assets.
        assetMap?.run {
            // A Gson instance is built on each call from the application-level Hilt entry point.
            val gson =
                EntryPointAccessors.fromApplication(ctx, CommonUiModuleEntryPoint::class.java)
                    .commonGsonProvider
                    .getDefaultGsonBuilder()
                    .create()

            val loggingJson = videoJson.get("logging")?.asJsonObjectOrNull()
            val sourceType = loggingJson?.get("sourceType")?.asString
            // If adLog is missing, fromJson receives null and returns null. If adLog is malformed,
            // the JsonSyntaxException is caught, so a bad log block never drops the entity.
            val adzerkLog =
                try {
                    gson.fromJson(loggingJson?.get("adLog")?.asJsonObjectOrNull(), LoggingItemVO::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            val bypass =
                try {
                    gson.fromJson(loggingJson?.get("bypass")?.asJsonObjectOrNull(), LoggingItemVO::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            val logging = LoggingVO().apply {
                this.sourceType = sourceType
                this.adzerkLog = adzerkLog
                this.bypass = bypass
            }
            val landingUrl = if (videoJson.has("landingUrl")) videoJson.get("landingUrl").asString else null

            // Inside this run block, has and get resolve on assetMap, not on videoJson.
            // createVideoView always passes "full", so a call-to-action is only built through
            // bindData when the item's mode is "inside_scale".
            val callToAction =
                if (has("callToActionTitle") && contentMode == "inside_scale") {
                    listOf(TextAttributeVO(get("callToActionTitle")?.asString, "#454f5b", true, 12))
                } else {
                    null
                }

            // When assetMap exists, the result is always a list with exactly one entity.
            listOf(
                BpvaWidgetEntity().apply {
                    this.mainCreative = CreativeEntity(
                        callToAction = callToAction,
                        landingUrl = landingUrl,
                        logging = logging,
                        assetMap = jsonObjectToMap(gson = gson, json = assetMap)
                    )

                    this.contentMode = contentMode
                }
            )
        }
    }

    /**
     * width/height가 지정되지 않은 경우 기기 너비와 16:9 비율로 기본 크기를 채운다.
     */
    private fun applyDefaultSize(view: View) {
        view.layoutParams?.run {
            when {
                // Zero, MATCH_PARENT (-1) and WRAP_CONTENT (-2) all count as unset here.
                width <= 0 || height <= 0 -> {
                    when (this) {
                        is LinearLayout.LayoutParams -> {
                            when {
                                // A weighted LinearLayout child with one side already set is left
                                // as it is, because the weight sizes the other side.
                                weight > 0 && (this.width > 0 || this.height > 0) -> return
                            }
                        }
                    }
                    // Worked example: width 0 and height 0 on a 1080px-wide screen give width 1080
                    // and height 1080*9/16 = 607, using integer division.
                    if (height <= 0) {
                        if (width <= 0) {
                            width = DisplayUtil.getScreenWidth(view.context)
                        }
                        height = width * 9 / 16
                    }
                    // Worked example: height 360 with width unset gives width 360*16/9 = 640.
                    if (width <= 0 && height > 0) {
                        width = height * 16 / 9
                    }
                }
            }
        }
    }

    private fun createFrameLayoutParams(
        ctx: Context,
        width: Int,
        height: Int,
        dcoItem: DcoItem
    ): ViewGroup.LayoutParams {
        return (createLayoutParams(
            FrameLayout.LayoutParams::class.java,
            width,
            height
        ) as FrameLayout.LayoutParams).apply {
            applyMargin(ctx, margin(dcoItem))
            gravity(dcoItem)?.combineGravity()?.let {
                gravity = it
            }
        }
    }

    private fun applyLayoutParams(
        stack: View?,
        view: View,
        ctx: Context,
        width: Int,
        height: Int,
        weight: Float,
        dcoItem: DcoItem
    ) {
        // The params class is chosen by parent type so it matches what that ViewGroup reads during
        // layout. A HorizontalScrollView gets FrameLayout params no matter what its parent is.
        view.layoutParams = when {
            stack is LinearStack -> {
                createLinearLayoutParams(ctx, stack, width, height, weight, dcoItem)
            }

            stack is LinearFlexStack -> {
                createFlexboxLayoutParams(ctx, width, height, dcoItem)
            }

            stack is ZStack -> {
                createFrameLayoutParams(ctx, width, height, dcoItem)
            }

            view is HorizontalScrollView -> {
                createFrameLayoutParams(ctx, width, height, dcoItem)
            }

            else -> {
                // Any other parent gets plain margin params, which hold no gravity or weight.
                createLayoutParams(
                    ViewGroup.MarginLayoutParams::class.java,
                    width,
                    height
                ).apply {
                    applyMargin(ctx, margin(dcoItem))
                }
            }
        }
    }

    /**
     * FlexboxLayout.LayoutParams 설정
     */
    private fun createFlexboxLayoutParams(
        ctx: Context,
        width: Int,
        height: Int,
        dcoItem: DcoItem
    ): FlexboxLayout.LayoutParams {
        return (createLayoutParams(
            FlexboxLayout.LayoutParams::class.java,
            width,
            height
        ) as FlexboxLayout.LayoutParams).apply {
            applyMargin(ctx, margin(dcoItem))
        }
    }

    /**
     * LinearLayout.LayoutParams 설정
     */
    private fun createLinearLayoutParams(
        ctx: Context,
        stack: LinearStack,
        width: Int,
        height: Int,
        weight: Float,
        dcoItem: DcoItem
    ): LinearLayout.LayoutParams =
        (createLayoutParams(
            LinearLayout.LayoutParams::class.java,
            width,
            height
        ) as LinearLayout.LayoutParams).apply {
            applyMargin(ctx, margin(dcoItem))
            gravity(dcoItem)?.combineGravity()?.let {
                gravity = it
            }
            // An explicit non-zero weight wins. Otherwise the weight is 1 only when the main-axis
            // size is MATCH_PARENT. For example, in a horizontal stack, width MATCH_PARENT gives
            // 1f and width 200 gives 0f.
            this.weight = when {
                weight != 0f -> weight
                (if (stack.orientation == LinearLayout.HORIZONTAL) width != ViewGroup.LayoutParams.MATCH_PARENT else height != ViewGroup.LayoutParams.MATCH_PARENT) -> {
                    0f
                }

                else -> 1f
            }
        }

    private fun getContentMode(dcoItem: DcoItem?): String =
        try {
            // A missing property or key gives "full". asString on an object, array or JSON null
            // throws, and those exceptions also fall back to "full".
            dcoItem?.property?.get("contentMode")?.asString ?: "full"
        } catch (e: UnsupportedOperationException) {
            "full"
        } catch (e: IllegalStateException) {
            "full"
        } catch (e: NullPointerException) {
            "full"
        }

    /**
     * The content mode is fixed to "full" at inflation, so no call-to-action text is created here.
     */
    private fun createVideoView(ctx: Context, videoPlayer: VideoPlayer?): View =
        AutoplayDcoSectionViewV2(ctx).also {
            videoPlayer?.videoJson?.let { videoJson ->
                buildWidgetEntities(ctx, videoJson, "full")?.run {
                    it.setItems(this)
                }
            }
        }

    private fun jsonObjectToMap(gson: Gson, json: JsonObject?): HashMap<String, Any>? =
        try {
            // The TypeToken keeps the generic Map type for Gson. The result is copied into a
            // HashMap so CreativeEntity gets a mutable map. A parse failure is printed and returns
            // null.
            gson.fromJson<Map<String, Any>?>(json, object : TypeToken<Map<String, Any>>() {}.type)?.let {
                HashMap(it)
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

    private fun updateLayoutParams(
        view: View,
        ctx: Context,
        width: Int,
        height: Int,
        weight: Float,
        dcoItem: DcoItem
    ) {
        // The existing params object is mutated in place and then assigned back, because setting
        // layoutParams makes the view request a new layout.
        view.layoutParams = view.layoutParams?.apply {
            when (this) {
                is LinearLayout.LayoutParams -> {
                    this.width = width
                    this.height = height
                    val stackLayout = view.parent as? LinearStack
                    applyMargin(ctx, margin(dcoItem))
                    gravity(dcoItem)?.combineGravity()?.let {
                        this.gravity = it
                    }
                    this.weight = when {
                        // This differs from createLinearLayoutParams in one way: when the parent
                        // is not a LinearStack, the given weight is kept. In a vertical
                        // LinearStack with weight 0, height MATCH_PARENT gives 1f.
                        stackLayout != null && weight == 0f -> {
                            if (if (stackLayout.orientation == LinearLayout.HORIZONTAL) width == ViewGroup.LayoutParams.MATCH_PARENT else height == ViewGroup.LayoutParams.MATCH_PARENT) 1f else 0f
                        }
                        else -> weight
                    }
                }

                is FlexboxLayout.LayoutParams -> {
                    this.width = width
                    this.height = height
                    applyMargin(ctx, margin(dcoItem))
                }

                is FrameLayout.LayoutParams -> {
                    this.width = width
                    this.height = height
                    applyMargin(ctx, margin(dcoItem))
                    gravity(dcoItem)?.combineGravity()?.let {
                        this.gravity = it
                    }
                }

                is ViewGroup.MarginLayoutParams -> {
                    this.width = width
                    this.height = height
                    applyMargin(ctx, margin(dcoItem))
                }
            }
        }
    }

    /**
     * DcoItem 단일 데이터에 따른 View Size 변경
     */
    fun applyDcoSize(parent: View?, view: View, dcoItem: DcoItem) {
        // Each size is converted to pixels using the spec's font-scale settings. Missing values
        // stay null, and for width, height and weight they later become 0.
        val size = size(dcoItem)
        val ctx = view.context
        val widthPx: Int? = size?.width?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val heightPx: Int? = size?.height?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val minWidthPx: Int? = size?.minWidth?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val minHeightPx: Int? = size?.minHeight?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val maxWidthPx: Int? = size?.maxWidth?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val maxHeightPx: Int? = size?.maxHeight?.toPixelSize(ctx, size.applyFontScale, size.maxFontScale)
        val weight = size?.weight

        // For a ScrollView, sizing targets its first child when that child is a LinearStack, and
        // otherwise targets the scroll view itself.
        val scrollView = view as? ScrollView
        val contentView = scrollView?.run {
            (getChildAt(0) as? LinearStack) ?: scrollView
        } ?: view
        // A view without params gets new ones built for its parent type. A view that already has
        // params is updated in place.
        when (contentView.layoutParams) {
            null -> applyLayoutParams(
                parent,
                contentView,
                ctx,
                widthPx.intOrZero(),
                heightPx.intOrZero(),
                weight.floatOrZero(),
                dcoItem
            )
            else -> {
                updateLayoutParams(
                    contentView,
                    ctx,
                    widthPx.intOrZero(),
                    heightPx.intOrZero(),
                    weight.floatOrZero(),
                    dcoItem
                )
            }
        }

        // The 16:9 default is applied to the outer view, not contentView. "inside_scale" skips it,
        // so unset sizes stay 0 or wrap.
        if (getContentMode(dcoItem) != "inside_scale") {
            applyDefaultSize(view)
        }
        minWidthPx?.let { contentView.minimumWidth = it }
        minHeightPx?.let { contentView.minimumHeight = it }
        // For DcoImageView, the max and min heights also set its expand bounds.
        if (contentView is DcoImageView) {
            maxWidthPx?.let { contentView.maxWidth = it }
            maxHeightPx?.let {
                contentView.maxHeight = it
                contentView.maxExpandHeight = it
            }
            minHeightPx?.let { minHeight -> contentView.minExpandHeight = minHeight }
        }
        if (contentView is TextView) {
            maxWidthPx?.let { contentView.maxWidth = it }
            maxHeightPx?.let { contentView.maxHeight = it }
        }
        // A LinearStack gets the align value combined into a single gravity int, while a
        // LinearFlexStack gets the raw align value through setGravity.
        align(dcoItem)?.combineGravity()?.let {
            (contentView as? LinearStack)?.run {
                gravity = it
            }
        }
        align(dcoItem)?.let {
            (contentView as? LinearFlexStack)?.run {
                setGravity(it)
            }
        }
        // padding 적용
        contentView.applyPadding(ctx, padding(dcoItem))
    }

    /**
     * Only an AutoplayDcoSectionViewV2 is updated, and any other view is ignored. Unlike
     * inflation, the content mode comes from the item, so a call-to-action can appear here.
     */
    override fun bindData(view: View, viewProperty: JsonObject?, dcoItem: DcoItem?) {
        val contentMode = getContentMode(dcoItem)

        (view as? AutoplayDcoSectionViewV2)?.run {
            buildWidgetEntities(context, viewProperty, contentMode)?.run {
                setItems(this)
            }
        }
    }

    /**
     * Without a dcoItem, the view gets no video JSON and no sizing.
     */
    override fun inflateDcoView(ctx: Context, parent: View?, dcoItem: DcoItem?): View =
        createVideoView(ctx, dcoItem?.let { videoPlayer(it) }).also { view ->
            dcoItem?.let {
                applyDcoSize(parent, view, it)
            }
        }
}
