/*
 * Renders a cart nudge in one of two layouts picked by the value object's viewType, with a list of
 * cashback content rows that can be shown or hidden. A caller first calls bind. bind stores the
 * click listeners and the badge icons, runs the default or the V2 binding, and then refreshes the
 * touch delegate. Both bindings end in bindContents, which reuses row views stashed from the
 * previous bind. expand and collapse later toggle the row container, swap the end icon, and
 * refresh the touch delegate once the icon has loaded. isCashBackV2, the two badge icons and
 * recycledViews carry state from bind to these later calls.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.databinding.ViewWowSignupNudgeWithCashbackBinding
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackViewType
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible

class WowSignUpNudgeWithCashBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set on every bind and read by refreshTouchDelegate, including from the expand/collapse icon
     * callbacks, so it decides the touch delegate mode until the next bind.
     */
    private var isCashBackV2 = false

    // 재사용할 콘텐츠 View 목록
    private val recycledViews: MutableList<View> = mutableListOf()

    // Optional stored listeners
    private var expandButtonListener: (() -> Unit)? = null
    /**
     * Click handlers read these fields when the click happens, not when they are registered, so a
     * setter called after bind still changes what an existing click handler invokes.
     */
    private var signUpButtonListener: ((String) -> Unit)? = null

    /**
     * Both icons are resolved in bind and only read by expand/collapse; before any bind they are
     * null, so loadIconImage hides the end icon.
     */
    private var expandBadgeIcon: ImageVO? = null
    private var shrinkBadgeIcon: ImageVO? = null

    /**
     * Minimum side, in pixels, of the expander touch area in V2 mode, computed from 22dp on first
     * use.
     */
    private val touchAreaSizeLazy = lazy { dpToPixels(22, context) }
    private val extendedExpanderTouchAreaSize: Int
        get() = touchAreaSizeLazy.value

    /**
     * Inflating with attachToParent = true adds the layout to this FrameLayout the first time the
     * binding is touched, not at construction.
     */
    private val bindingLazy = lazy {
        ViewWowSignupNudgeWithCashbackBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: ViewWowSignupNudgeWithCashbackBinding
        get() = bindingLazy.value

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    fun setOnExpandButtonClickListener(onClick: () -> Unit) {
        expandButtonListener = onClick
    }

    fun setOnSignUpButtonClickListener(onClick: (url: String) -> Unit) {
        signUpButtonListener = onClick
    }

    fun bind(
        wowSignUpNudgeWithCashBackVO: WowSignUpNudgeWithCashBackVO,
        onExpandButtonClick: () -> Unit,
        onSignUpButtonClick: (url: String) -> Unit,
    ) {
        // These overwrite any listeners set through the setters.
        expandButtonListener = onExpandButtonClick
        signUpButtonListener = onSignUpButtonClick

        expandBadgeIcon = CartModel.findBadgeImage(wowSignUpNudgeWithCashBackVO.folderClickInfo?.expandBadgeType)
        shrinkBadgeIcon = CartModel.findBadgeImage(wowSignUpNudgeWithCashBackVO.folderClickInfo?.shrinkBadgeType)

        // Any other viewType, null included, falls through to the default layout.
        if (WowSignUpNudgeWithCashBackViewType.CASH_BACK_V2.value == wowSignUpNudgeWithCashBackVO.viewType) {
            isCashBackV2 = true
            bindCashBackV2View(wowSignUpNudgeWithCashBackVO)
        } else {
            isCashBackV2 = false
            bindDefaultView(wowSignUpNudgeWithCashBackVO)
        }

        // On a first bind before layout, the hit rect is still empty, so this only clears the
        // delegate; the refresh after expand/collapse icon loads can then install it.
        refreshTouchDelegate()
    }

    //업사이클 (Upcycle): 기존 View는 하나로 공유하지만 새로운 데이터가 입력될 때 기존 데이터만 교체하여 사용
    private fun bindContents(vo: WowSignUpNudgeWithCashBackVO) {

        //기존에 있던 View는 동적데이터 바뀌었기 때문에 삭제한다
        stashChildViews()
        // The order matters: stashing first records the current rows, and removeAllViews then
        // detaches them so their parent becomes null and takeUnparentedView can hand them out
        // again.
        clearContentContainer()

        // One row per entry, so a null entry still yields a row with empty texts; a null content
        // list leaves the container empty.
        vo.content?.forEach {
            val contentInfo = getContentInfoView()
            bindContentTexts(contentInfo, it?.title, it?.description)
            binding.cashbackInfoContainer.addView(contentInfo)
        }
    }

    private fun getContentInfoView(): View {
        val parentFreeView = takeUnparentedView(recycledViews)
        if (parentFreeView != null) {
            return parentFreeView
        }

        return createContentInfoLayout()
    }

    // 이미 Parent에 붙어있는 놈을 집지 않도록 조치
    // The specified child already has a parent. You must call removeView() on the child's parent first.
    private fun takeUnparentedView(list: MutableList<View>): View? {
        // Every view it inspects is removed from the list, including ones that still have a
        // parent, and it stops at the first unparented one. Example: [A (parented), B, C] returns
        // B and leaves [C].
        var ret: View? = null
        list.listIterator().apply {
            while (hasNext()) {
                val v = next()
                remove()
                if (v.parent == null) {
                    ret = v
                    break
                }
            }
        }
        return ret
    }

    private fun bindContentTexts(
        root: View,
        titleAttrs: List<TextAttributeVO>?,
        descriptionAttrs: List<TextAttributeVO>?
    ) {
        // Relies on the shape built by createContentInfoLayout (title at index 0, description at
        // index 1); any other view is left untouched.
        if (root is LinearLayout) {
            (root.getChildAt(0) as? TextView)?.setAttributeTexts(titleAttrs)
            (root.getChildAt(1) as? TextView)?.setAttributeTexts(descriptionAttrs)
        }
    }

    private fun stashChildViews() {
        for (i in 0 until binding.cashbackInfoContainer.childCount) {
            val child = binding.cashbackInfoContainer.getChildAt(i)
            recycledViews.add(child)
        }
    }

    private fun clearContentContainer() {
        binding.cashbackInfoContainer.removeAllViews()
    }

    /**
     * The LinearLayout keeps its default horizontal orientation. The weighted title takes the
     * spare width, with a 12dp gap, and the description sits at the end. Each row has a 4dp top
     * margin.
     */
    private fun createContentInfoLayout(): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(0, dpToPixels(4, context), 0, 0)
            }

            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    setMargins(0, 0, dpToPixels(12, context), 0)
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                }
            })
            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            })
        }
    }

    private fun bindDefaultView(vo: WowSignUpNudgeWithCashBackVO) {
        // The default layout never shows the sign-up button. The title container opens the
        // membership URL instead, passing an empty string when requestUrl is null.
        binding.wowSignupButton.setVisible(false)
        vo.memberShipClickInfo?.let { click ->
            binding.titleText.setAttributeTexts(click.title, true)
            // > icon_badge_type이 존재하면 이미지로 출력
            binding.titleEndIcon.loadIconImage(CartModel.findBadgeImage(click.iconBadgeType))
            ClickHookDispatcher.setOnClickListener(binding.titleContainer) {
                signUpButtonListener?.invoke(click.requestUrl.orEmpty())
            }
        }

        vo.folderClickInfo?.let { click ->
            binding.subTitleText.setAttributeTexts(click.text)
            // > icon_badge_type이 존재하면 이미지로 출력
            binding.subTitleStartIcon.loadIconImage(CartModel.findBadgeImage(click.iconBadgeType))
            ClickHookDispatcher.setOnClickListener(binding.subTitleContainer) {
                expandButtonListener?.invoke()
            }
        }

        bindContents(vo)
    }

    /**
     * Hides the parts the default layout uses for the title icon and subtitle. In V2 the folder
     * text moves into titleText, while the expand toggle stays on subTitleContainer.
     */
    private fun bindCashBackV2View(vo: WowSignUpNudgeWithCashBackVO) {

        //비활성화
        binding.titleEndIcon.setVisible(false)
        binding.titleContainer.isClickable = false
        binding.subTitleText.setVisible(false)
        binding.subTitleStartIcon.setVisible(false)

        // rds_button_click_info: null이 아닌 경우..
        vo.rdsButtonClickInfo?.let { click ->
            binding.wowSignupButton.apply {
                setVisible(true)
                // 버튼의 텍스트는 text_attribute의 text들을 합쳐서 설정한다. Text Attribute의 color는 고려하지 않는다.
                // 클릭시 버튼의 request_url로 이동한다.
                text = click.text?.joinToString(separator = "") { it.text }
                ClickHookDispatcher.setOnClickListener(this) {
                    signUpButtonListener?.invoke(click.requestUrl.orEmpty())
                }
            }
        }

        vo.folderClickInfo?.let { click ->
            binding.titleText.setAttributeTexts(click.text, true)
            binding.titleStartIcon.loadIconImage(CartModel.findBadgeImage(click.iconBadgeType))
            // toggle 동작
            ClickHookDispatcher.setOnClickListener(binding.subTitleContainer) {
                expandButtonListener?.invoke()
            }
        }

        bindContents(vo)
    }

    private fun refreshTouchDelegate() {
        if (isCashBackV2) {
            expandTouchArea()
        } else {
            clearTouchDelegate()
        }
    }

    private fun expandTouchArea() {
        val currentHitRect = Rect()
        binding.subTitleContainer.getHitRect(currentHitRect)

        // No delegate is needed when the container is not laid out (empty rect) or is already at
        // least the minimum size in both dimensions.
        if (currentHitRect.isEmpty ||
            currentHitRect.width() >= extendedExpanderTouchAreaSize && currentHitRect.height() >= extendedExpanderTouchAreaSize
        ) {
            clearTouchDelegate()
            return
        }

        val delegateArea = Rect()
        // delegateArea starts as a zero rect, so this moves it to the container's top-left corner
        // in root coordinates; adding width and height then gives the container's full bounds.
        binding.root.offsetDescendantRectToMyCoords(binding.subTitleContainer, delegateArea)
        delegateArea.right += currentHitRect.width()
        delegateArea.bottom += currentHitRect.height()

        // Minimum Touch Area
        val subContainerCenterX = delegateArea.centerX()
        val subContainerCenterY = delegateArea.centerY()
        // Each edge is pushed outward to at least half the minimum size from the center. Example,
        // with a size of 22 px and a 10x8 container at (100,50): the center is (105,54), giving
        // left min(100,94)=94, right max(110,116)=116, top min(50,43)=43, bottom max(58,65)=65, so
        // the area is 22x22.
        delegateArea.left = delegateArea.left.coerceAtMost(subContainerCenterX - (extendedExpanderTouchAreaSize / 2))
        delegateArea.right = delegateArea.right.coerceAtLeast(subContainerCenterX + (extendedExpanderTouchAreaSize / 2))
        delegateArea.top = delegateArea.top.coerceAtMost(subContainerCenterY - (extendedExpanderTouchAreaSize / 2))
        delegateArea.bottom = delegateArea.bottom.coerceAtLeast(subContainerCenterY + (extendedExpanderTouchAreaSize / 2))

        // A view holds one touch delegate, so each refresh replaces the previous one.
        binding.root.touchDelegate = TouchDelegate(delegateArea, binding.subTitleContainer)
    }

    private fun clearTouchDelegate() {
        binding.root.touchDelegate = null
    }

    /**
     * The refresh waits for the icon load because the new icon's size can change the subtitle
     * container's bounds. When the icon is null, loadIconImage returns without calling back, so no
     * refresh happens.
     */
    fun collapse() {
        binding.cashbackInfoContainer.setVisible(false)
        binding.subTitleEndIcon.loadIconImage(shrinkBadgeIcon) {
            refreshTouchDelegate()
        }
    }

    fun expand() {
        binding.cashbackInfoContainer.setVisible(true)
        binding.subTitleEndIcon.loadIconImage(expandBadgeIcon) {
            refreshTouchDelegate()
        }
    }
}
