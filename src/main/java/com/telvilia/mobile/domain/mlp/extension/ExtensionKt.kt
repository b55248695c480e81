/*
 * Top-level extension helpers for the MLP screens: merging and forwarding LiveData, null and empty
 * defaults, view-tree searches and visibility measurements, image and spanned-text binding, entity
 * type, key and viewType handling, dialog cancel modes, and small map, rect and uri utilities. The
 * functions share no state. A few chain together: getEntityKey falls back from getEntityType to
 * identityHashString, bindImageWithSize sizes the layout and then delegates to bindImage, and
 * applyDialogMode's fallback branch relies on cancelOnBackKey registering a one-shot fragment
 * lifecycle callback. Several branches depend on MlpConfig flags, which are read on every call.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.CouponGroupEntity
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.common.dto.widget.PinGroupEntity
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.common.dto.widget.Widget
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.mlp.common.LiveDataFromArray
import com.telvilia.mobile.domain.mlp.common.MlpAlignType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.dto.SimpleRecentKeywordVO
import com.telvilia.mobile.domain.mlp.main.view.common.TopPinnableWidgetContainer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Returns the receiver unchanged when data2 is null; otherwise returns a LiveDataFromArray built
 * from the receiver followed by data2.
 */
fun <T> LiveData<T>.mergeLiveData(data2: LiveData<T>?): LiveData<T> {
    return data2?.let { LiveDataFromArray(arrayOf(this, data2)) } ?: this
}

/**
 * Only the empty string becomes null, so a blank value such as " " is returned as is.
 */
fun String.nullIfEmpty(): String? {
    return if (this.isNotEmpty()) this else null
}

fun Int?.intOrDefault(default: Int): Int {
    return this ?: default
}

/**
 * The default lambda runs only when the receiver is null or empty, so costly defaults are not
 * computed otherwise.
 */
inline fun String?.stringOrDefault(default: () -> String): String {
    return if (this.isNullOrEmpty()) default() else this
}

/**
 * MutableLiveData에 observeForever가 아닌, LifecycleOwner와 함께 Observe하는 LiveData를 바인딩하는 로직
 * */
fun <T : Any> MutableLiveData<T>.observeInto(data: LiveData<T>?, owner: LifecycleOwner) {
    // A null source is ignored. Each call adds a new owner-bound observer, so binding the same
    // source twice forwards every value twice.
    data?.let {
        val callback: (T) -> Unit = this::setValue
        it.observe(owner, callback)
    }
}

/**
 * The isDisposed check keeps an already disposed Disposable from being disposed again.
 */
fun Disposable.disposeIfActive() {
    if (!this.isDisposed) this.dispose()
}

/**
 * Searches children depth-first in child order and returns the first one whose class is clz or a
 * subclass of it. For example, an EditText child matches when clz is TextView. The receiver itself
 * is never tested, and the result is null when nothing matches.
 */
fun ViewGroup.findChildByClass(clz: Class<*>, deep: Boolean = true): Any? {
    val childCount = childCount
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (clz.isAssignableFrom(child.javaClass)) {
            return child
        } else if (deep && child is ViewGroup) {
            child.findChildByClass(clz)?.let { return it }
        }
    }
    return null
}

/**
 * Only MixedProductGroupEntity receives the id; a null receiver or any other type is left
 * untouched.
 */
fun CommonListEntity?.setWidgetType(widgetId: String) {
    (this as? MixedProductGroupEntity)?.type = widgetId
}

/**
 * The when branches are checked top to bottom, and the first matching type decides which field
 * supplies the type. BannerEntity uses its id, ProductVitaminEntity uses its resource groupId, and
 * Widget uses its name.
 */
fun CommonListEntity?.getEntityType(): String? {
    var type: String? = null
    when (this) {
        is MixedProductGroupEntity -> type = this.type
        is CouponGroupEntity -> type = this.type
        is CouponTicketEntity -> type = this.type
        is LapsedCouponEntity -> type = this.type
        is LinkEntity -> type = this.type
        is LinkGroupEntity -> type = this.type
        is BannerEntity -> type = this.id
        is PinGroupEntity -> type = this.type
        is ProductVitaminEntity -> type = this.resource?.groupId
        is Widget -> type = this.name
        else -> {
            // For unlisted types, and for a null receiver, the result is null unless the widget-id
            // fallback flag is on.
            if (!(MlpConfig.isWidgetIdFallbackEnabled())) return null
            if (MlpConfig.isAdditionalInfoWidgetIdEnabled()) {
                // An empty widgetId is treated as missing, so lookup continues with the logging
                // data.
                type = (this as? AdditionalInfoProvider)?.provideAdditionalInfo()?.widgetId?.nullIfEmpty()
                if (type != null) return type
            }

            // Prefers a String "mlpWidgetId" from the exposure extras and otherwise uses
            // sourceType. A null receiver or missing loggingVO yields null.
            type = this?.loggingVO?.let { vo ->
                if (vo.exposureSchema?.extra?.get("mlpWidgetId") is String) {
                    vo.exposureSchema?.extra?.get("mlpWidgetId") as? String
                } else {
                    vo.sourceType
                }
            }
        }
    }
    return type
}

// 타입을 알 수 없으면 객체 식별 해시값을 키로 사용
fun CommonListEntity.getEntityKey(): String {
    // Entities that resolve to the same type share a key. Entities without a type get a
    // per-instance key, so two equal objects receive different keys.
    return getEntityType() ?: identityHashString()
}

/**
 * 캐시에 저장된 최근 검색어를 콤마(,)로 이어 붙인 문자열
 */
fun Context.getRecentKeywordsCsv(): String {
    // The cache manager is obtained through the Hilt entry point on the application context.
    val entryPoint = EntryPointAccessors.fromApplication(applicationContext, MlpEntryPoint::class.java)
    val cacheFileManager = entryPoint.getCacheFileManager()
    // Loads the "recentKeyword" cache as an array and drops entries whose keyword is null or
    // empty.
    val recentKeywords: MutableList<SimpleRecentKeywordVO> = cacheFileManager.load(Array<SimpleRecentKeywordVO>::class.java, "recentKeyword")
            .filter { !it.keyword.isNullOrEmpty() }
            .toMutableList()

    // Keywords are joined as stored with no escaping; an empty list gives an empty string.
    return recentKeywords.map {
        it.keyword
    }.joinToString(",")
}

/**
 * View의 가시성 비율 체크용 레이아웃이 구축된 이후 값이 나옵니다. (view measured 이후)
 */
fun View.getVisibleHeightRatio(): Float {
    // Visible height divided by measured height; for example, 50 visible pixels of a 200-pixel
    // view gives 0.25. Before measuring, measuredHeight is 0, and the float division then yields
    // NaN or Infinity.
    val bounds = Rect()
    getLocalVisibleRect(bounds)
    return bounds.height().toFloat() / measuredHeight.toFloat()
}

/**
 * Walks the parent chain to the root and returns true as soon as any ancestor is a
 * TopPinnableWidgetContainer.
 */
fun View.isInTopPinnableContainer(): Boolean {
    var current: ViewParent? = parent
    while (current != null) {
        if (current is TopPinnableWidgetContainer) return true
        current = current.parent
    }
    return false
}

/**
 * With measuredHeight 300, a visible bottom of 299 still counts as fully shown.
 */
fun View.isBottomVisible(): Boolean {
    val bounds = Rect()
    getLocalVisibleRect(bounds)
    return bounds.bottom >= measuredHeight - 1    // -1 픽셀 여유를 둠
}

/**
 * A null vo or empty url hides the view; any other vo makes it visible before loading.
 */
fun ImageView.bindImage(vo: ImageVO?) {
    if (vo == null || vo.url.isNullOrEmpty()) {
        setGone(this)
    } else {
        setVisible(this)

        // "/local/api" 주소는 resID 쿼리 값의 리소스 이미지로 로딩합니다.
        val imageOption =
            if (MlpConfig.isLocalImageResourceEnabled()) {
                // Local urls load the resource id from the resID query. A missing resID loads 0,
                // and a non-numeric resID throws NumberFormatException from toInt.
                val loadRequester = if (vo.url?.contains("/local/api") == true) {
                    val resId = Uri.parse(vo.url).getQueryParameter("resID")
                    ImageLoader.requesterFromContext(context).load(resId?.toInt() ?: 0)
                } else {
                    ImageLoader.requesterFromContext(context).load(vo.url)
                }
                // Animation is requested only on this flag-enabled path, not when local resources
                // are disabled.
                if (vo.shouldDoAnimate()) loadRequester.doAnimate()
                loadRequester
            } else {
                ImageLoader.requesterFromContext(context).load(vo.url)
            }

        // The placeholder resource depends on the transparent-placeholder flag.
        if (MlpConfig.isTransparentPlaceholderEnabled()) {
            imageOption.placeholder(R.color.rds_transparent)
        } else {
            imageOption.placeholder(R.drawable.transparent_thumb)
        }

        // Overrides the load size only when both dp dimensions are positive; for example, 40 by 20
        // dp is converted to pixels for the current density.
        if ((vo.width > 0) && (vo.height > 0)) {
            imageOption.size(vo.width.dpToPixels(context), vo.height.dpToPixels(context))
        }
        imageOption.into(this)

        // The tint from vo.tintColor is applied after the load request is issued.
        setTintColor(this, vo.tintColor)
    }
}

/**
 * Requires the view to already have layoutParams, because width and height are written to them
 * directly. Sizing is skipped when the url is empty, and bindImage then hides the view.
 */
fun ImageView.bindImageWithSize(vo: ImageVO?) {
    // 이미지 로딩 전에 imageVO의 width/height로 레이아웃 크기를 지정
    val validImageVo = vo?.takeIf { !it.url.isNullOrEmpty() }
    validImageVo?.run {
        layoutParams.width = Dp.toPixels(width, context)
        layoutParams.height = Dp.toPixels(height, context)
    }
    bindImage(vo)
}

/**
 * A null url does nothing. Unlike bindImage, this never changes visibility and applies no size,
 * animation or tint.
 */
fun ImageView.loadImage(url: String?) {
    url?.let {
        val loader = if (MlpConfig.isLocalImageResourceEnabled()) {
            if (it.contains("/local/api")) {
                val resId = Uri.parse(it).getQueryParameter("resID")
                ImageLoader.requesterFromContext(context).load(resId?.toInt() ?: 0)
            } else {
                ImageLoader.requesterFromContext(context).load(it)
            }
        } else {
            ImageLoader.requesterFromContext(context).load(it)
        }

        if (MlpConfig.isTransparentPlaceholderEnabled()) {
            loader.placeholder(R.color.rds_transparent)
        } else {
            loader.placeholder(R.drawable.transparent_thumb)
        }
        loader.into(this)
    }
}


/**
 * Null or empty input hides the view; otherwise the text is built by SpannedUtil and the view is
 * shown.
 */
fun TextView.setSpannedText(spannableList: List<*>?) {
    if (spannableList.isNullOrEmpty()) {
        setGone(this)
    } else {
        setVisible(this)
        val spannable = SpannedUtil.buildSpannableList(context, spannableList)
        text = spannable
    }
}

/**
 * The three bottom variants are matched as literals, and the rest come from MlpAlignType. For
 * example, "BOTTOM_RIGHT" gives BOTTOM or RIGHT, while null or an unknown value keeps
 * currentGravity.
 */
fun alignToGravity(align: String?, currentGravity: Int): Int {
    return when (align) {
        "BOTTOM" -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        "BOTTOM_RIGHT" -> Gravity.BOTTOM or Gravity.RIGHT
        "BOTTOM_LEFT" -> Gravity.BOTTOM or Gravity.LEFT
        MlpAlignType.TOP.value -> Gravity.TOP
        MlpAlignType.CENTER.value -> Gravity.CENTER
        MlpAlignType.LEFT.value -> Gravity.LEFT
        MlpAlignType.RIGHT.value -> Gravity.RIGHT
        else -> currentGravity
    }
}

/**
 * Both checks are exact and case-sensitive: the host must be "mlgw" and isLapsed must be "Y".
 */
fun Uri.isLapsedUri(): Boolean {
    val isMLGWUrl = "mlgw" == host
    val isLapsedUrl = "Y" == getQueryParameter("isLapsed")
    return isMLGWUrl && isLapsedUrl
}

/**
 * Ids, popup url, button type and display group come from DisplayItemData. The cart state is read
 * from LIST_ADD_TO_CART, and the source is always MLP.
 */
fun ProductVitaminEntity.toAddToCartParams(): AddToCartUseCase.Params {
    val displayItemData = DisplayItemData(this)
    return AddToCartUseCase.Params(
        displayItemData.id,
        displayItemData.itemId,
        displayItemData.vendorItemId,
        this,
        this.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
        displayItemData.commonPopupPageUrlFromAddToCartInfo,
        displayItemData.addToCartInfoButtonType,
        AddToCartUseCase.Source.MLP,
        displayItemData.doubleValue,
        null,
        displayItemData.displayGroup
    )
}

// Dialog 적용
fun RdsFixDialogFragment.applyDialogMode(context: Context?, mode: String?) {
    // A null or unrecognized mode falls into the else branch.
    when (mode) {
        "default" -> {
            // 바깥 영역 터치 or 뒤로가기로 다이얼로그 종료 가능하도록 설정
            isCancelable = true
        }
        "modal" -> {
            // 바깥 영역 터치 or 뒤로가기로 다이얼로그 종료 안되도록 설정
            isCancelable = false
        }
        else -> {
            // 바깥 영역 터치로는 종료 안되고, 뒤로가기 키를 뗄 때만 다이얼로그 종료
            isCancelable = false
            // Registers a listener so that only the back key can dismiss the dialog.
            cancelOnBackKey(this@applyDialogMode, context)
        }
    }
}

/**
 * Does nothing when the context does not resolve to a FragmentActivity or the activity is
 * finishing, and the dialog then cannot be dismissed by back.
 */
private fun cancelOnBackKey(dialogFragment: RdsFixDialogFragment, context: Context?) {
    val activity = ActivityUtil.findActivity(context)
    val fragmentActivity = activity as? FragmentActivity
    if (fragmentActivity == null) return
    if (fragmentActivity.isFinishing) return

    // Registered recursively (true), so fragments in nested managers are reported as well.
    fragmentActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // Callbacks for other fragments are ignored, and the registration stays active until
            // this exact fragment's view is created.
            if (dialogFragment != f) return
            val dialog = dialogFragment.dialog
            dialog?.setOnKeyListener { di, keyCode, event ->
                cancelOnBackKeyUp(di, keyCode, event)
            }
            // Unregisters after the first match, so the key listener is attached at most once.
            fragmentActivity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }

        private fun cancelOnBackKeyUp(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Only the release of the back key cancels; the key-down event is ignored. Both paths
            // return false, so the event is reported as not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                di.cancel()
                return false
            }
            return false
        }
    }, true)
}

// 엔티티에 viewType 적용, data class 엔티티는 viewType이 바뀐 복사본을 반환
fun CommonListEntity?.withViewType(viewType: String): CommonListEntity? {
    // Mutable entity types are changed in place, and the function then returns null. The two
    // data-class types return a modified copy and leave the receiver as is. A null receiver or any
    // other type changes nothing and returns null.
    when (this) {
        is MixedProductGroupEntity -> this.viewType = viewType
        is LinkEntity -> this.commonViewType = CommonViewType.findCommonViewType(viewType)
        is LinkGroupEntity -> this.viewType = CommonViewType.findCommonViewType(viewType)
        is BannerEntity -> this.viewType = viewType
        is PromotionTimerEntity -> return this.copy(viewType = viewType)
        is MlpDynamicBannerEntity -> return this.copy(viewType = viewType)
    }

    return null
}

/**
 * True only for host "mlp" with isMLSRP equal to "Y", compared case-sensitively.
 */
fun Uri.isMlsrpUri(): Boolean {
    return "mlp" == host && "Y" == getQueryParameter("isMLSRP")
}

/**
 * Assigns the listed properties one by one onto a new TextTabVO; any property not listed keeps the
 * new instance's default.
 */
fun TextTabVO.copyTextTab(): TextTabVO {
    val tabToWidget = TextTabVO()

    tabToWidget.tabItems = this.tabItems
    tabToWidget.component = this.component
    tabToWidget.backgroundColor = this.backgroundColor
    tabToWidget.disableAutoScrollToCenter = this.disableAutoScrollToCenter
    tabToWidget.itemTextColor = this.itemTextColor
    tabToWidget.logging = this.logging
    tabToWidget.paddingBottom = this.paddingBottom
    tabToWidget.paddingEnd = this.paddingEnd
    tabToWidget.paddingStart = this.paddingStart
    tabToWidget.paddingTop = this.paddingTop
    tabToWidget.rippleColor = this.rippleColor
    tabToWidget.scrollable = this.scrollable
    tabToWidget.selectedItemBackgroundColor = this.selectedItemBackgroundColor
    tabToWidget.selectedItemTextColor = this.selectedItemTextColor
    tabToWidget.selectedTabPosition = this.selectedTabPosition

    return tabToWidget
}

/**
 * Replaces only when the key currently maps to a non-null value. For example, with {a=1},
 * replaceExisting(a, 2) returns 1 and stores 2, while replaceExisting(b, 3) returns null and does
 * not add b.
 */
inline fun <K, V> MutableMap<K, V>.replaceExisting(key: K, newValue: V): V? {
    val oldValue = this[key]
    oldValue?.let {
        this[key] = newValue
        return oldValue
    }
    return null
}

/**
 * Treats each coordinate as dp and returns a new Rect in pixels; the local variables hold pixel
 * values despite their names, and the receiver is not modified.
 */
fun Rect.rectDpToPx(context: Context): Rect {
    val leftDp = left.dpToPixels(context)
    val topDp = top.dpToPixels(context)
    val rightDp = right.dpToPixels(context)
    val bottomDp = bottom.dpToPixels(context)

    return Rect(leftDp, topDp, rightDp, bottomDp)
}

/**
 * Uses identity rather than equals, so equal but distinct objects give different strings; a null
 * receiver gives "0".
 */
fun Any?.identityHashString(): String {
    return System.identityHashCode(this).toString()
}
