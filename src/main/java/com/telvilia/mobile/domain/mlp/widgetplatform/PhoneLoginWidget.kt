/*
 * Renders a phone-number login card from an MlpPhoneLoginEntity: a rich-text title, a coupon
 * banner, an optional product block inflated from one of two view stubs, the phone input, and
 * login and signup buttons. bindData drives the whole flow: it styles the banner and hides it, and
 * the product step shows it again only when there is no product block or none of that block's
 * views ended up visible. Submitting through the keyboard's done action or the login button
 * normalizes the number against the entity's regex. A valid number lands on a SimpleLogin view
 * state through the provider's navigator; an invalid one flashes an error. Focus and the soft
 * keyboard are requested on attach, on the first render of an entity and after each error.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.PhoneLoginWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpViewStateEntity
import com.telvilia.mobile.domain.mlp.entity.local.PhoneLoginState
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.createBackgroundDrawable
import com.telvilia.mobile.domain.mlp.extension.toSpannedChunks
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.web.schema.MlpWebviewTrack
import com.telvilia.mobile.domain.mlp.widgetplatform.common.PhoneNumberHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PhoneLoginWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV2<MlpPhoneLoginEntity> {

    override val needDecorate: Boolean get() = true

    override val view: View get() = this

    /**
     * V2 데이터 바인딩
     */
    override fun bindData(data: MlpPhoneLoginEntity?, provider: UIControllerProvider?) {
        // A null entity hides the whole widget and binds nothing else, so views keep whatever a
        // previous bind left in them.
        if (data == null) {
            setGone()
            return
        }
        setVisible()
        binding.textTitle.renderRichTextWithFlag(data.ui?.title)

        // 쿠폰 Banner 설정
        setupCouponBanner(data)

        // 쿠폰 Banner 초기 숨김
        setBannerVisible(show = false)

        setupPhoneLoginV2Data(data)

        setupInputField(data, provider)

        setupButtons(data, provider)

        // The state flag makes the copy, the provider update and the keyboard request happen only
        // once per entity; rebinding an entity already marked RENDER skips this block.
        if(data.ui?.state != PhoneLoginState.RENDER) {
            data.ui?.state = PhoneLoginState.RENDER
            if (provider != null) {
                // Copy the entity: data classes through copy(), others through the no-arg constructor and copyFrom()
                val newItem: MlpGenericLocalWidgetEntity = try {
                    // Any exception thrown while copying is caught, and the original instance is
                    // then passed on instead of a copy.
                    val copied = if (data::class.isData) {
                        data::class.members.first { it.name == "copy" }.call() as MlpGenericLocalWidgetEntity
                    } else {
                        data::class.java.getDeclaredConstructor().newInstance()
                    }
                    copied.copyFrom(data)
                    copied
                } catch (e: Throwable) {
                    L.d("extCopy", "Fail to copy $data")
                    data
                }
                // The provider receives an item that already carries the RENDER state, so the next
                // bind of that item skips this block.
                provider.updateItem(newItem, this)
            }

            showKeyboardDelayed()
        }
    }


    /**
     * Inflated once and attached to this layout; all later lookups go through this binding or
     * findViewById on this view.
     */
    private val binding = PhoneLoginWidgetBinding.inflate(LayoutInflater.from(context), this, true).apply {
        editPhoneNumber.setPadding(0, 0, 0, 0)
        textBannerCoupon.configure(3, 1)
    }

    /**
     * A single mutable style is shared across binds, and applyBannerStyle overwrites its
     * background each time.
     */
    private val style = StyleVO().apply {
        background = "#FFF0AB"
        border = BorderVO(0f, 4)
    }

    private fun setBannerVisible(show: Boolean) {
        listOf(binding.bannerArrow, binding.couponBanner).forEach { view ->
            if (show) view.setVisible() else view.setGone()
        }
    }

    /**
     * Re-anchors the target's top edge to the bottom of the anchor view with a margin given in dp.
     * It does nothing if the target is missing or does not use ConstraintLayout params.
     */
    private fun anchorBelow(targetId: Int, anchorId: Int, topMarginDp: Int) {
        findViewById<View>(targetId)?.let { view ->
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topToBottom = anchorId
                params.topMargin = context.dpToPxRounded(topMarginDp)
                view.layoutParams = params
            }
        }
    }

    private fun applyBannerStyle(data: MlpPhoneLoginEntity) {
        // A null or empty background from the coupon info falls back to the same default color the
        // style starts with.
        style.background = data.ui?.couponInfo?.background?.takeIf { it.isNotEmpty() } ?: "#FFF0AB"
        binding.couponBanner.background = style.createBackgroundDrawable(context)
        // The arrow drawable is tinted from the same background string as the banner, so the two
        // match.
        ContextCompat.getDrawable(context, R.drawable.arrow_pointer)?.let { drawable ->
            drawable.setTint(WidgetUtil.parseColorOrDefault(style.background, R.color.rds_yellow_100))
            binding.bannerArrow.setImageDrawable(drawable)
        }
    }

    private fun setupCouponBanner(data: MlpPhoneLoginEntity) {
        binding.textBannerCoupon.setItems(data.ui?.couponInfo?.couponExpression?.toSpannedChunks(context, 3))

        // The coupon container is shown only for a non-empty expression. The description then gets
        // a 6 dp start margin to separate it from the coupon text; without a coupon its margins
        // are reset to 0.
        if (!data.ui?.couponInfo?.couponExpression.isNullOrEmpty()) {
            binding.textBannerCouponContainer.visibility = VISIBLE
            binding.textBannerDesc.layoutParams.setStartEndMargins(context.dpToPxRounded(6), 0)
        } else {
            binding.textBannerCouponContainer.visibility = GONE
            binding.textBannerDesc.layoutParams.setStartEndMargins(0, 0)
        }

        binding.textBannerDesc.renderRichTextWithFlag(data.ui?.couponInfo?.couponNotifExpression)

        applyBannerStyle(data)
    }

    private fun setupPhoneLoginV2Data(data: MlpPhoneLoginEntity) {
        val productInfo = data.ui?.productInfo
        val horizontalProductInfo = data.ui?.horizonalProductInfo

        // Product info wins over horizontal product info when both are present. When neither is
        // present, the banner is shown directly.
        when {
            productInfo != null -> {
                val originalPrice = data.ui?.productInfo?.originalPrice
                val discountPrice = data.ui?.productInfo?.finalPriceWithTag
                findViewById<View>(R.id.product_info_stub)?.let { view ->
                    val inflated = if (view is ViewStub) view.inflate() else view

                    val imageView = inflated.findViewById<ImageView>(R.id.image_product)
                    val originPriceTextView = inflated.findViewById<TextView>(R.id.text_original_price)
                    val discountPriceTextView = inflated.findViewById<TextView>(R.id.final_price)

                    imageView.bindThumbnail(productInfo.thumbnail)
                    originPriceTextView.bindPriceText(originalPrice)
                    discountPriceTextView.bindPriceText(discountPrice)

                    // The phone input moves to 16 dp below the product block.
                    anchorBelow(R.id.edit_phone_number, R.id.product_info_stub, 16)
                    // If the thumbnail has no URL and both price lists are empty, all three views
                    // are gone. The banner then takes the block's place, and the block is hidden.
                    listOf<View>(imageView, originPriceTextView, discountPriceTextView).onViewsVisible {
                        onProductStubLoaded(inflated, view)
                    }
                }
            }

            horizontalProductInfo != null -> {
                val title = data.ui?.horizonalProductInfo?.title
                val discountPrice = data.ui?.horizonalProductInfo?.finalPriceWithTag
                findViewById<View>(R.id.hor_product_info_stub)?.let { view ->
                    val inflated = if (view is ViewStub) view.inflate() else view

                    val imageView = inflated.findViewById<ImageView>(R.id.image_horizontal_product)
                    val titleTextView = inflated.findViewById<TextView>(R.id.text_horizontal_product_title)
                    val finalPriceTextView = inflated.findViewById<TextView>(R.id.text_horizontal_final_price)

                    imageView.bindThumbnail(horizontalProductInfo.thumbnail)
                    titleTextView.bindPriceText(title)
                    finalPriceTextView.bindPriceText(discountPrice)

                    anchorBelow(R.id.edit_phone_number, R.id.hor_product_info_stub, 16)
                    listOf<View>(imageView, titleTextView, finalPriceTextView).onViewsVisible {
                        onHorizontalStubLoaded(inflated, view)
                    }
                }


            }

            else -> {
                setBannerVisible(show = true)
            }
        }
    }

    /**
     * A null image or a blank URL hides the image view instead of binding it.
     */
    private fun ImageView.bindThumbnail(image: ImageVO?) {
        image?.takeIf { !it.url.isNullOrBlank() }?.let {
            bindImage(it)
            return
        }
        setGone()
    }

    /**
     * Also used for the horizontal title. A null or empty list hides the text view.
     */
    private fun TextView.bindPriceText(texts: List<TextAttributeVO>?) {
        texts?.takeIf { it.isNotEmpty() }?.let {
            renderRichTextWithFlag(it)
            return
        }
        setGone()
    }


    // Runs only when none of the views ended up visible: shows the banner in their place
    private fun List<View>.onViewsVisible(block: (() -> Unit)? = null) {
        if (none { it.visibility == VISIBLE }) {
            setBannerVisible(show = true)
            // This 3 dp anchor below the banner arrow overrides the 16 dp product anchor set just
            // before.
            anchorBelow(R.id.edit_phone_number, R.id.banner_arrow, 3)
            block?.invoke()
        }
    }


    /**
     * Hides both the inflated layout and the view found under the stub id; when the stub was
     * already inflated, these may be the same view.
     */
    private fun onProductStubLoaded(inflated: View, stubView: View) {
        inflated.setGone()
        stubView.setGone()
    }

    private fun onHorizontalStubLoaded(inflated: View, stubView: View) {
        inflated.setGone()
        stubView.setGone()
    }



    /**
     * Returning false leaves the done action unconsumed, so the default editor handling still runs
     * after a submit attempt.
     */
    private fun setupInputField(data: MlpPhoneLoginEntity, provider: UIControllerProvider?) {
        binding.editPhoneNumber.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPhoneNumber(data, provider)
            }
            false
        }
        // MATCH_CONSTRAINT lets the constraints decide the field's width.
        binding.editPhoneNumber.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    }

    private fun setupButtons(data: MlpPhoneLoginEntity, provider: UIControllerProvider?) {
        binding.loginButton.bindContainerButton(data.ui?.loginButton, onClick = { _, _ ->
            submitPhoneNumber(data, provider)
        })
        binding.signupButton.bindContainerButton(data.ui?.signUpButton)
    }

    /**
     * Returns true whenever the number normalizes, even if the provider or its navigator is null
     * and nothing navigates. Otherwise it returns flashError's false.
     */
    private fun submitPhoneNumber(data: MlpPhoneLoginEntity, provider: UIControllerProvider?): Boolean {
        val content = binding.editPhoneNumber.text
        val regex = data.ui?.phoneNumberCheckRegex
        return PhoneNumberHelper.normalizePhoneNumber(content, regex)
            ?.let {
                provider?.navigator?.landing(
                    MlpViewStateEntity(WidgetListContract.ViewState.SimpleLogin(it, data)),
                    this
                )
                true
            }
            ?: flashError()
    }

    /**
     * Clears the error first and sets it again after 50 ms, so each failed submit shows the error
     * again even when it is already visible. Passing false only clears it.
     */
    private fun flashError(isNeedSfx: Boolean = true): Boolean {
        setErrorState(isError = false)
        if(isNeedSfx) {
            postDelayed({
                setErrorState(isError = true)
            }, 50L)
        }
        return false
    }

    private fun setErrorState(isError: Boolean) {
        binding.editPhoneNumber.setError(isError)
        binding.editPhoneNumber.setErrorText(
            if (isError) context.getString(R.string.mlp_error_input_correct_phone) else null
        )

        // Each error sends a phone_login_fail tracking event and moves focus back to the input.
        if (isError) {
            MlpWebviewTrack.Builder()
                .setDomain("mlp")
                .setPageName("mlp")
                .setEventName("phone_login_fail")
                .let { builder ->
                    FluentLogger.createEventBuilder()
                        .setEvent(builder.build())
                        .send()
                }

            showKeyboardDelayed()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showKeyboardDelayed()
    }

    private fun showKeyboardDelayed() {
        // Any exception in the focus and keyboard steps is swallowed.
        runCatching {
            binding.editPhoneNumber.editText.apply {
                setTextIsSelectable(true)
            }
            binding.editPhoneNumber.setFocused(true)
            // The keyboard is requested 200 ms after the field is focused, not in the same frame.
            binding.editPhoneNumber.postDelayed( { showSoftKeyboard() }, 200)
        }
    }

    private fun showSoftKeyboard() {
        SoftKeyboardManager.showSoftInput(context, binding.editPhoneNumber.editText)
    }

    companion object
}
