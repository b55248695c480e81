/*
 * Renders a cart nudge whose layout depends on the bound data's view type, with a sign-up action,
 * an expander and a list of content rows. bind stores the callbacks and the two expander badge
 * images, then fills the title, subtitle and button for the chosen layout. It then rebuilds the
 * content rows and refreshes the expander's touch area. expand and collapse show or hide the
 * content container and swap the subtitle end icon; once the new icon loads, the touch area is
 * computed again. Content rows are reused from a pool of detached row views instead of being
 * inflated on every bind.
 */
package com.telvilia.mobile.domain.cart.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.databinding.ViewWowSignupNudgeWithCashbackBinding
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackViewType
import com.telvilia.mobile.domain.cart.model.CartModel
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible

class WowSignUpNudgeWithCashBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The click listeners read these fields when a click happens, so replacing a callback through
     * the setters below also changes what listeners set by an earlier bind call.
     */
    private var onExpandButtonClick: (() -> Unit)? = null
    private var onSignUpButtonClick: ((String) -> Unit)? = null

    /**
     * Resolved once per bind so that expand and collapse can swap the subtitle end icon without
     * the data object.
     */
    private var expandBadgeImage: ImageVO? = null
    private var shrinkBadgeImage: ImageVO? = null

    /**
     * Smallest side, in pixels, that the expander hit area must reach in the V2 layout.
     */
    private val extendedExpanderTouchAreaSize: Int by lazy {
        dpToPx(22, context)
    }

    /**
     * Set on every bind; updateTouchDelegate uses it to choose between enlarging the hit area and
     * removing the delegate.
     */
    private var isCashBackV2: Boolean = false

    /**
     * The layout is inflated and attached to this frame the first time any method touches binding.
     */
    private val binding: ViewWowSignupNudgeWithCashbackBinding by lazy {
        ViewWowSignupNudgeWithCashbackBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Holds row views taken out of the content container; takeRecycledView hands them back out for
     * reuse.
     */
    private val recycledViews: MutableList<View> = mutableListOf()

    init {
        // Width fills the parent and height wraps the content; a parent that adds this view with
        // its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(
        wowSignUpNudgeWithCashBackVO: WowSignUpNudgeWithCashBackVO,
        onExpandButtonClick: () -> Unit,
        onSignUpButtonClick: (String) -> Unit
    ) {
        this.onExpandButtonClick = onExpandButtonClick
        this.onSignUpButtonClick = onSignUpButtonClick

        expandBadgeImage = CartModel.getBadgeImageByType(wowSignUpNudgeWithCashBackVO.folderClickInfo?.expandBadgeType)
        shrinkBadgeImage = CartModel.getBadgeImageByType(wowSignUpNudgeWithCashBackVO.folderClickInfo?.shrinkBadgeType)

        // Any viewType other than the CASH_BACK_V2 value, including null, takes the V1 path.
        when (WowSignUpNudgeWithCashBackViewType.CASH_BACK_V2.value == wowSignUpNudgeWithCashBackVO.viewType) {
            true -> {
                isCashBackV2 = true
                bindCashBackV2(wowSignUpNudgeWithCashBackVO)
            }
            false -> {
                isCashBackV2 = false
                bindCashBackV1(wowSignUpNudgeWithCashBackVO)
            }
        }
        // The hit rect is read immediately, so before the first layout it is empty and the
        // delegate is cleared; the expand and collapse image callbacks compute it again later.
        updateTouchDelegate()
    }

    fun collapse() {
        binding.cashbackInfoContainer.setVisible(false)
        // The callback runs after the icon has downloaded, so the touch area is measured with the
        // icon's new size.
        binding.subTitleEndIcon.loadBadgeImage(shrinkBadgeImage) { updateTouchDelegate() }
    }

    fun expand() {
        binding.cashbackInfoContainer.setVisible(true)
        binding.subTitleEndIcon.loadBadgeImage(expandBadgeImage) { updateTouchDelegate() }
    }

    fun setOnExpandButtonClickListener(onClick: () -> Unit) {
        onExpandButtonClick = onClick
    }

    fun setOnSignUpButtonClickListener(onClick: (String) -> Unit) {
        onSignUpButtonClick = onClick
    }

    /**
     * In V2 the title is plain text and not clickable, the sign-up action moves to a separate
     * button, and the subtitle row acts as the expander.
     */
    private fun bindCashBackV2(data: WowSignUpNudgeWithCashBackVO) = with(binding) {
        titleEndIcon.setVisible(false)
        titleContainer.isClickable = false
        subTitleText.setVisible(false)
        subTitleStartIcon.setVisible(false)

        data.rdsButtonClickInfo?.let { info ->
            wowSignupButton.setVisible(true)
            wowSignupButton.setText(info.text?.joinToString("") { txt -> txt.text })
            // A missing requestUrl is passed on as an empty string.
            wowSignupButton.setOnClickListener { onSignUpButtonClick?.invoke(info.requestUrl ?: "") }
        }

        data.folderClickInfo?.let { info ->
            titleText.setNoWrapText(info.text, true)
            titleStartIcon.loadBadgeImage(CartModel.getBadgeImageByType(info.iconBadgeType))
            subTitleContainer.setOnClickListener { onExpandButtonClick?.invoke() }
        }

        populateContent(data)
    }

    /**
     * In V1 the whole title row is the sign-up target and the subtitle row is the expander.
     */
    private fun bindCashBackV1(data: WowSignUpNudgeWithCashBackVO) = with(binding) {
        wowSignupButton.setVisible(false)

        data.memberShipClickInfo?.let { info ->
            titleText.setNoWrapText(info.title, true)
            titleEndIcon.loadBadgeImage(CartModel.getBadgeImageByType(info.iconBadgeType))
            titleContainer.setOnClickListener { onSignUpButtonClick?.invoke(info.requestUrl ?: "") }
        }

        data.folderClickInfo?.let { info ->
            subTitleText.setNoWrapText(info.text)
            subTitleStartIcon.loadBadgeImage(CartModel.getBadgeImageByType(info.iconBadgeType))
            subTitleContainer.setOnClickListener { onExpandButtonClick?.invoke() }
        }

        populateContent(data)
    }

    private fun populateContent(data: WowSignUpNudgeWithCashBackVO) {
        // Children must be collected before removeAllViews detaches them, because takeRecycledView
        // only hands out views that have no parent.
        recycledViews.recycle(binding.cashbackInfoContainer)
        binding.cashbackInfoContainer.clearContentViews()

        // A null content list leaves the container empty, and a null entry produces a row bound
        // with null texts.
        data.content?.forEach {
            binding.cashbackInfoContainer.addView(getContentInfoView().apply {
                this.bindContentInfo(it?.title, it?.description)
            })
        }
    }

    private fun LinearLayout.clearContentViews() {
        this.removeAllViews()
    }

    private fun MutableList<View>.recycle(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            this.add(viewGroup.getChildAt(i))
        }
    }

    private fun getContentInfoView(): View {
        return recycledViews.takeRecycledView() ?: createContentInfoLayout()
    }

    // Drops recycled views from the list until one without a parent is found.
    private fun <T : View> MutableList<T>.takeRecycledView(): T? {
        // Every inspected entry is removed, including attached ones. For example, a pool of [A
        // attached, B detached, C] returns B and leaves [C].
        val iterator = this.listIterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            iterator.remove()
            if (view.parent == null) {
                return view
            }
        }
        return null
    }

    /**
     * bindContentInfo depends on the child order: index 0 holds the title, with weight 1 and a
     * 12dp end margin so it takes the spare width, and index 1 holds the description sized to its
     * content.
     */
    private fun createContentInfoLayout() = LinearLayout(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, dpToPx(4, context), 0, 0)
                }

                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, dpToPx(12, context), 0)
                        weight = 1F
                        gravity = Gravity.CENTER_VERTICAL
                    }
                })
                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                })
            }

    /**
     * If the view is not a LinearLayout, or a child is not a TextView, that part is skipped and
     * nothing is reported.
     */
    private fun View.bindContentInfo(
        title: List<TextAttributeVO>?,
        description: List<TextAttributeVO>?
    ) {
        (this as? LinearLayout)?.let {
            (it.getChildAt(0) as? TextView)?.setNoWrapText(title)

            (it.getChildAt(1) as? TextView)?.setNoWrapText(description)
        }
    }

    private fun updateTouchDelegate() {
        if (isCashBackV2) expandTouchArea()
        else clearTouchDelegate()
    }

    // Enlarges the expander's touch area around its center when it is smaller than the minimum size.
    private fun expandTouchArea() {
        val bounds = Rect()
        // The hit rect is in the parent's coordinates and is used only for its size and emptiness.
        binding.subTitleContainer.getHitRect(bounds)

        if (!bounds.isEmpty && (bounds.width() < extendedExpanderTouchAreaSize ||
                    bounds.height() < extendedExpanderTouchAreaSize)
        ) {
            val area = Rect()
            // The empty rect is moved to the container's origin in root coordinates, and the
            // container's size is then added. Example with a 44px minimum: a 16x10 box at (100,40)
            // becomes (100,40,116,50), with its center at (108,45) and a half-extent of 22. The
            // bounds then widen to (86,23,130,67), which is 44x44.
            binding.root.offsetDescendantRectToMyCoords(binding.subTitleContainer, area)

            area.right += bounds.width()
            area.bottom += bounds.height()

            val centerX = area.centerX()
            val centerY = area.centerY()

            // The same half-extent is used on both axes, so each short side grows to the minimum
            // size while longer sides keep their own length.
            val extendX = extendedExpanderTouchAreaSize / 2

            area.left = area.left.coerceAtMost(centerX - extendX)
            area.right = area.right.coerceAtLeast(centerX + extendX)
            area.top = area.top.coerceAtMost(centerY - extendX)
            area.bottom = area.bottom.coerceAtLeast(centerY + extendX)

            // Root holds only one delegate, so this replaces any earlier one.
            binding.root.touchDelegate = TouchDelegate(area, binding.subTitleContainer)
        } else {
            clearTouchDelegate()
        }
    }

    private fun clearTouchDelegate() {
        binding.root.touchDelegate = null
    }
}
