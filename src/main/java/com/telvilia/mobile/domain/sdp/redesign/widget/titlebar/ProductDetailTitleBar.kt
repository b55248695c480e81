/*
 * Builds the product detail title bar, with back, search, home and cart icons, a home image, a
 * breadcrumb row and a cart badge, and fades these parts as the page scrolls. A caller passes a
 * NavigationItemDTO to setData. That call binds the image, the click listeners and the
 * breadcrumbs, then posts the bar's measured height to a LiveDataBus channel keyed on
 * ActivityEvent::onTitleBarMeasured. setGradientFraction drives icon tint, background alpha, and
 * image and breadcrumb alpha from one fraction, until resetGradient sets isFullRange and freezes
 * the bar. updateCartCount and startCartAnimation drive the cart badge, whose two animations chain
 * through one shared listener.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.titlebar

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackHomeClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopCartClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTitlebarBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.units.IconTextView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableWithSize
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setColorFilterCompat
import kotlin.math.roundToInt
import kotlin.reflect.KCallable

/**
 * Takes an AttributeSet in its constructor, so it can be declared in layout XML.
 */
class ProductDetailTitleBar(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), ContextEventHelper {
    private val binding: ProductDetailViewTitlebarBinding

    /**
     * Only resetGradient sets this, and nothing here clears it, so once it is true every later
     * setGradientFraction call returns without effect.
     */
    private var isFullRange = false
    /**
     * Counts extra rounds of the two-step cart animation; the listener sets it back to 0 when the
     * sequence ends.
     */
    private var animationStep = 0

    /**
     * The four icons that applyIconTint tints together with one colour.
     */
    private val iconViews = ArrayList<ImageView>()
    private val gnbBehavior: GnbBehavior by lazy { ModuleManager.get(CommonUiModule.GNB_BEHAVIOR) }

    /**
     * get() runs inside each click handler, so the logged currentUrl is read at click time, not at
     * construction.
     */
    private val referrerStore: ModuleLazy<ReferrerStore> by lazy { ModuleLazy(CommonModule.REFERRER_STORE) }

    init {
        // Passing this as the parent attaches the inflated children directly to this LinearLayout.
        binding = ProductDetailViewTitlebarBinding.inflate(LayoutInflater.from(context), this)

        // On modern SDKs the top padding equals the status bar height, which keeps the icons below
        // the status bar.
        if (VersionUtils.isModernSdk()) {
            setPadding(0, getStatusBarHeight(getContext()), 0, 0)
        }

        // A clickable view consumes touch events, so taps on empty parts of the bar do not reach
        // the views beneath it.
        isClickable = true
        isFocusable = true

        orientation = VERTICAL
        setBackgroundResource(R.drawable.product_title_bar_gradient_bg)
        iconViews.addAll(
            listOf(
                binding.back,
                binding.search,
                binding.home,
                binding.cart
            )
        )
    }

    /**
     * ORs an alpha byte into the top 8 bits, so it works only on a colour whose alpha byte is
     * zero. For example, white 0xFFFFFF with alpha 0.5 gives a = 128 and the result 0x80FFFFFF.
     */
    private fun getMinAlpha(graidentColor: Int, alpha: Float): Int {
        val a = (alpha * 255.0f).roundToInt()
        return graidentColor or (a shl 24)
    }

    private fun setImageAlpha(alpha: Float) {
        binding.image.alpha = alpha
    }

    /**
     * Null breadcrumbs hide the scroll row. Otherwise the container is cleared and rebuilt, so
     * repeated setData calls do not stack items. An empty list hides the row but still sends the
     * breadcrumb logging.
     */
    private fun setViewData(navigationItemDTO: NavigationItemDTO) {
        navigationItemDTO.breadcrumbs?.let { iconList ->
            binding.breadCrumbContainer.removeAllViews()

            binding.breadCrumbScroll.visibility = if (iconList.isNotEmpty()) VISIBLE else GONE

            iconList.forEachIndexed { index, info ->
                // 항목 사이에 화살표 구분자 추가
                if (index > 0 && index < iconList.size) {
                    val imageView = ImageView(context)
                    imageView.setImageDrawable(
                        getDrawableWithSize(
                            imageView.context,
                            R.drawable.dc_btn_arrow_right_gray,
                            dpToPx(12, imageView.context),
                            dpToPx(12, imageView.context)
                        )
                    )
                    // 4dp of padding on each side of the 12dp arrow separates it from the items
                    // next to it.
                    val tempPadding = dpToPx(4, imageView.context)
                    imageView.setPadding(tempPadding, 0, tempPadding, 0)
                    binding.breadCrumbContainer.addView(imageView)
                }

                val item = IconTextView(context).apply {
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setLayoutParams(layoutParams)
                    setData(info)
                }

                binding.breadCrumbContainer.addView(item)
            }

            ComponentLogFacade.sendLogging(navigationItemDTO.breadcrumbsLogging)
        } ?: run {
            binding.breadCrumbScroll.visibility = GONE
        }
    }

    private fun setHomeImage(navigationItemDTO: NavigationItemDTO) {
        // Home 이미지
        ProductDetailUtil.bindImageButtonWithFallback(
            binding.image,
            navigationItemDTO.homeDirectLink,
            R.drawable.common_bi_fresh_hc,
            null
        )
    }

    /**
     * Runs on every setData and replaces the previous listeners, so each click uses the most
     * recently passed navigationItem.
     */
    private fun setViewClickListener(navigationItem: NavigationItemDTO) {
        // 전체 컨테이너 하위 아이템 기본 Click Action 세팅
        binding.back.setOnClickListener {
            //back,cancel, 뒤로가기 버튼
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
            //<button> 로그 전송
            val schema = GnbTopBackClick.newBuilder()
                .setParentView("/sdp")
                .putExtra("currentView", referrerStore.get().currentUrl)
                .build()
            FluentLogger.newEventBuilder().withSchema(schema).send()
        }

        binding.search.setOnClickListener {
            //search 이동
            // <button>, categoryId 로그 전송
            navigationItem.category?.let {
                // Searches by the category object when one is present; otherwise it searches by
                // categoryId.
                gnbBehavior.startSearchByCategory(context, navigationItem.category)
            } ?: gnbBehavior.startSearchByCategoryId(context, navigationItem.categoryId)

            val builder: GnbTopSearchClick.Builder = GnbTopSearchClick.newBuilder()
                .setParentView("/sdp")
                .putExtra("currentView", referrerStore.get().currentUrl)

            //카테고리가 있으면 categoryId 하위 로그 설정
            navigationItem.category?.let {
                // The category id and type go into the log only when a category is present.
                builder.setCategoryId(it.id).setCategoryType(it.type)
            }

            FluentLogger.newEventBuilder().withSchema(builder.build()).send()
        }

        binding.home.setOnClickListener {
            gnbBehavior.startHome(context)
            //<button> 로그 전송
            val schema = GnbTopBackHomeClick.newBuilder()
                .setParentView("/sdp")
                .putExtra("currentView", referrerStore.get().currentUrl)
                .build()
            FluentLogger.newEventBuilder().withSchema(schema).send()
        }

        binding.cart.setOnClickListener {
            //cart로 이동
            gnbBehavior.startCart(context)
            //<button> 로그 전송
            val schema = GnbTopCartClick.newBuilder()
                .setParentView("/sdp")
                .putExtra("currentView", referrerStore.get().currentUrl)
                .build()
            FluentLogger.newEventBuilder().withSchema(schema).send()
        }

        // The badge repeats the cart icon's action and log, so a tap on the badge acts like a tap
        // on the cart.
        binding.cartBadge.setOnClickListener {
            //cart로 이동
            gnbBehavior.startCart(context)
            //<button> 로그 전송
            val schema = GnbTopCartClick.newBuilder()
                .setParentView("/sdp")
                .putExtra("currentView", referrerStore.get().currentUrl)
                .build()
            FluentLogger.newEventBuilder().withSchema(schema).send()
        }
    }

    /**
     * A null DTO hides the bar. Either way a runnable is posted, so the height is read after the
     * pending layout pass rather than in this call.
     */
    fun setData(navigationItemDTO: NavigationItemDTO?) {
        navigationItemDTO?.let {
            setHomeImage(it)
            setViewClickListener(it)
            setViewData(it)
            isVisible = true
        } ?: run {
            isVisible = false
        }

        post {
            // 측정된 타이틀바 높이를 ActivityEvent 채널로 전달
            val callable: KCallable<*> = ActivityEvent::onTitleBarMeasured
            // isVisible = false sets GONE, so a null DTO reports a height of 0.
            val titleBarHeight = if (visibility == GONE) 0 else measuredHeight
            val hash = contextHash
            var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
            // A zero hash counts as invalid, and then nothing is posted.
            if (hash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                // The key has the form canonicalName/onTitleBarMeasured/instanceIndex, so each
                // screen instance gets its own channel; a fragment-scoped ActivityEvent also
                // appends contextInfo.
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // The safe cast yields null for a channel of another type, and then postValue
                // below is skipped.
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            liveData?.postValue(titleBarHeight)
        }
    }

    /**
     * Narrows the badge padding as the digit count grows. 5 gives 4dp, 42 gives 2dp, 99 still
     * gives 2dp because 99 < 99 is false, and 100 gives 0.
     */
    private fun getPaddingSize(cartCount: Long): Int {
        val paddingSize = when {
            // 장바구니 세자리 수 이상 패딩 사이즈
            ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX < cartCount -> 0
            // 장바구니 2자리 수 패딩 사이즈
            ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT <= cartCount -> dpToPx(2, context)
            // 장바구니 1자릿 수 패딩 사이즈
            else -> dpToPx(4, context)
        }
        return paddingSize
    }

    /**
     * The fraction is expected in 0..1. At 0.35, iconAlpha is 0.5, image and breadcrumb alpha are
     * 0.65, and the background alpha is 89.
     */
    fun setGradientFraction(gradientFraction: Float) {
        if (isFullRange) return
        // Icons reach full tint at 70% of the range and stay there.
        val iconAlpha = (gradientFraction / 0.7f).coerceAtMost(1f)
        applyIconTint(iconAlpha)
        // Background 그라데이션
        applyBackgroundAlpha(gradientFraction)
        // Home 이미지 처리
        val imageAlpha = 1 - gradientFraction
        setImageAlpha(imageAlpha)
        // Breadcrumbs fade together with the home image; setBreadCrumbAlpha makes them unclickable
        // once the fraction passes 0.7.
        setBreadCrumbAlpha(imageAlpha)
    }

    /**
     * Zero or negative counts hide the badge, although its text is still set. Counts above 99 show
     * "99+" at 8sp, and all others show the number at 11sp. Any exception hides the badge and is
     * reported to Crashlytics.
     */
    fun updateCartCount(totalCartCount: Long) {
        try {
            val padding = getPaddingSize(totalCartCount)
            binding.cartBadge.setPadding(padding, 0, padding, 1)
            binding.cartBadge.isVisible = !(totalCartCount <= 0L)
            if (totalCartCount > ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX) {
                binding.cartBadge.textSize = 8f
                binding.cartBadge.text = MESSAGE_COUNT_MAX_TIPS
            } else {
                binding.cartBadge.textSize = 11f
                binding.cartBadge.text = totalCartCount.toString()
            }
        } catch (exception: Exception) {
            binding.cartBadge.isVisible = false
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(exception)
        }
    }

    private fun setBreadCrumbAlpha(alpha: Float) {
        with(binding.breadCrumbContainer) {
            children.forEach {
                // Items stop taking clicks below 0.3 alpha, so faded breadcrumbs cannot be tapped
                // by accident.
                it.isClickable = alpha >= 0.3
                it.alpha = alpha
            }
        }
        binding.breadCrumbScroll.alpha = alpha
        binding.breadCrumbContainer.alpha = alpha
    }

    /**
     * ImageView.setColorFilter(int) uses SRC_ATOP, so white at alpha a is laid over each icon. At
     * 0 the icons keep their own colours, and at 1 they turn solid white.
     */
    private fun applyIconTint(alpha: Float) {
        val aColor = getMinAlpha(TINT_COLOR_START, alpha)
        for (icon in iconViews) {
            icon.setColorFilter(aColor)
        }
    }

    /**
     * Sets the background drawable alpha and puts a white layer behind it with DST_OVER. At
     * fraction 0.6 the drawable alpha is 153 and the layer is 0x66FFFFFF. Above 0.75 the layer
     * alpha drops to 0.
     */
    private fun applyBackgroundAlpha(gradientFraction: Float) {
        background.alpha = (255 * gradientFraction).toInt()
        val tempAlpha = (1 - gradientFraction)
        val t = when {
            // 0.25f 미만은 0으로 처리
            tempAlpha < 0.25f -> 0f
            else -> tempAlpha
        }
        val color = getMinAlpha(TINT_COLOR_START, t)
        // Both branches apply the same colour and mode; only the call used differs by SDK.
        if (VersionUtils.isModernSdk()) {
            setColorFilterCompat(background, color, PorterDuff.Mode.DST_OVER)
        } else {
            background.setColorFilter(color, PorterDuff.Mode.DST_OVER)
        }
    }

    /**
     * Leaves the icons untinted and the background drawable transparent over opaque white, and
     * hides the image and breadcrumbs. isFullRange is set first, so any later setGradientFraction
     * call is ignored.
     */
    fun resetGradient() {
        isFullRange = true
        applyIconTint(0f)
        applyBackgroundAlpha(0f)
        setImageAlpha(0f)
        setBreadCrumbAlpha(0f)
    }

    /**
     * Both animations load on the first startCartAnimation call and are reused after that.
     */
    private var cartAnimation02: Animation? = null
    private var cartAnimation01: Animation? = null

    /**
     * Runs only while the badge is visible. With REPEAT_COUNT 1 the badge plays 01, 02, 01, 02,
     * and then animationStep returns to 0.
     */
    fun startCartAnimation() {

        if (cartAnimation02 == null) {
            cartAnimation02 = AnimationUtils.loadAnimation(
                context,
                com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add02
            )
            cartAnimation02?.setAnimationListener(animationListener)
        }

        if (cartAnimation01 == null) {
            cartAnimation01 = AnimationUtils.loadAnimation(
                context,
                com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add01
            )
            cartAnimation01?.setAnimationListener(animationListener)
        }
        if (binding.cartBadge.visibility == VISIBLE) {
            binding.cartBadge.startAnimation(cartAnimation01)
        }
    }

    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        // When 01 ends, 02 starts. When 02 ends, 01 starts again while animationStep <
        // REPEAT_COUNT; otherwise the counter resets and the chain stops.
        override fun onAnimationEnd(animation: Animation) {
            when {
                (cartAnimation01 != null && cartAnimation01 == animation) -> binding.cartBadge.startAnimation(
                    cartAnimation02
                )
                ((cartAnimation02 != null && cartAnimation02 == animation) && animationStep < REPEAT_COUNT) -> {
                    binding.cartBadge.startAnimation(cartAnimation01)
                    animationStep++
                }
                else -> animationStep = 0
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

     companion object {
        const val TAG = "ProductDetailTitleBar"
        const val PARENT_VIEW: String = "/sdp"
        /** 장바구니 아이콘 세자리 수 이상 패딩 설정 값 */
        const val ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX = 99
        /** 장바구니 아이콘 두자리 수 패딩 설정 값 */
        const val ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT = 10
        /** 장바구니 아이콘 최대 개수 표시 메시지 */
        const val MESSAGE_COUNT_MAX_TIPS = "99+"
        /** 장바구니 애니메이션 반복 횟수 */
        const val REPEAT_COUNT = 1

        /**
         * White with an empty alpha byte, which getMinAlpha needs so it can OR in an alpha.
         */
        const val TINT_COLOR_START = 0xFFFFFF
    }
}
