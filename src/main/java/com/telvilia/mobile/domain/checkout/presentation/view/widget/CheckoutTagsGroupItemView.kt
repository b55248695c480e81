/*
 * A ConstraintLayout row that shows an optional icon, a title and a row of tags for either a
 * checkout section or a pay-info block, and hides itself when given null data. bindTagsInfo and
 * bindPayInfo are the two entry points. Each one first tries the server ViewStyle through
 * applyStyle and falls back to a TagContainerStyle, then binds the icon, title and tags. The style
 * setter and applyStyle both set the horizontal margins to horizontalMargin minus the current
 * padding, so padding plus margin stays constant. Tag child views are reused between binds, and
 * key() derives the cache key from the current style.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.common.dto.widget.RichTextVO
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemGroupTagsBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoTagsInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutTagsInfo
import com.telvilia.mobile.domain.checkout.dto.ViewStyle
import com.telvilia.mobile.domain.checkout.dto.applyStyle
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.domain.order.view.util.setPaddingIfChanged
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CheckoutTagsGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICacheableView<String>, ThemeableView {

    /**
     * Inflating with this view as parent attaches the layout's children on the first access of
     * binding.
     */
    private val binding by lazy { CheckoutViewItemGroupTagsBinding.inflate(LayoutInflater.from(context), this) }

    // SERVER_STYLE일 때는 배경과 padding을 서버 ViewStyle에 맡김
    var style: TagContainerStyle = TagContainerStyle.DEFAULT
        set(value) {
            // Reassigning the same style skips the background and padding work entirely.
            if (field == value) return

            // SERVER_STYLE only records the mode here, because applyStyle has already drawn the
            // background and padding from the ViewStyle.
            if (value != TagContainerStyle.SERVER_STYLE) {
                setBackgroundResource(value.backgroundRes)

                // The returned flag is true only when the padding actually changed, so the margins
                // below are adjusted once per change.
                val isPaddingChanged = setPaddingIfChanged(value.padding, value.padding, value.padding, value.padding)

                if (value == TagContainerStyle.SECTION_PAY_INFO_DEFAULT && isPaddingChanged) {
                    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    if (layoutParams != null) {
                        // Padding plus margin equals horizontalMargin, so content keeps the same
                        // inset from the parent: a margin constant of 24 with a padding of 16
                        // gives a marginStart of 8.
                        layoutParams.marginStart = horizontalMargin - paddingLeft
                        layoutParams.marginEnd = horizontalMargin - paddingRight
                    }
                }
            }
            // The field is assigned last, so the early-return comparison above always sees the
            // previous value.
            field = value
        }

    init {
        clipToPadding = false
        clipChildren = false

        // A view built in code has no layoutParams yet; giving it MarginLayoutParams lets the
        // later margin casts in this class succeed.
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun bindTagsInfo(tagsInfo: CheckoutTagsInfo?) {
        if (tagsInfo == null) {
            setGone(this)
            return
        }

        setVisible(this)

        // 서버가 style을 안 내려줬을 시 기본으로 SECTION_DEFAULT으로 설정
        if (!applyStyle(tagsInfo.style)) {
            style = TagContainerStyle.SECTION_DEFAULT
        }

        bindIcon(tagsInfo.icon)
        CheckoutUIUtils.setTextAttributes(binding.title, tagsInfo.title)
        bindTags(tagsInfo.tag)

        // Only the section path sets a top margin; bindPayInfo leaves it untouched.
        applyTopMargin()
    }

    fun bindPayInfo(payInfo: CheckoutPayInfoTagsInfo?) {
        if (payInfo == null) {
            setGone(this)
            return
        }

        setVisible(this)

        // 서버가 style을 안 내려줬을 시 기본으로 SECTION_PAY_INFO_DEFAULT으로 설정
        if (!applyStyle(payInfo.style, true)) {
            style = TagContainerStyle.SECTION_PAY_INFO_DEFAULT
        }

        bindPayInfoIcon(payInfo)
        bindTags(payInfo.tag)
        bindRichTextTags(payInfo.richTextTag)

        // This runs after the style is applied, so the RLUX bottom-margin override wins over
        // anything the style set.
        applyTheme(getTheme())
        CheckoutUtils.logEventModels(payInfo.loggings)
    }

    private fun applyTopMargin() {
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.topMargin = verticalMargin
    }

    @Suppress("LongMethod")
    private fun bindPayInfoIcon(payInfo: CheckoutPayInfoTagsInfo) {
        val url = payInfo.icon?.url
        // When there is no URL, the title is plain text with no inline image.
        if (url.isNullOrEmpty()) {
            setGone(binding.icon)
            CheckoutUIUtils.setTextAttributes(binding.title, payInfo.title)
        } else {
            // The image loads asynchronously, and posting to the icon view moves the title update
            // onto that view's UI thread queue; a null result falls back to a plain title.
            ImageLoader.newRequester().load(url).into {
                binding.icon.post {
                    // The icon view stays hidden on this path because the image is drawn inline
                    // inside the title text instead.
                    setGone(binding.icon)

                    binding.title.includeFontPadding = false

                    if (it == null) {
                        CheckoutUIUtils.setTextAttributes(binding.title, payInfo.title)
                    } else {
                        val icon = CustomerImageSpan(context, it, dpToPxRounded(context, 4))
                        binding.title.setPadding(0, 0, 0, 0)

                        val titleString =
                            CheckoutUIUtils.makeSpannableString(binding.title.context, payInfo.title, null, false)

                        // The single space takes index 0, and the image span set on range 0 to 1
                        // draws in its place.
                        val iconString = SpannableString(" ")

                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(iconString)
                        spannableStringBuilder.append(titleString)
                        val styledTitleString = SpannableString(spannableStringBuilder)
                        styledTitleString.setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Lines after the first are indented by the image width plus 4dp, so
                        // wrapped text lines up after the icon. For example, a 40px image at
                        // density 2 gives 40 + 8 = 48px.
                        val leadingMargin = it.width + dpToPxRounded(context, 4)
                        styledTitleString.setSpan(
                            LeadingMarginSpan.Standard(0, leadingMargin),
                            0,
                            styledTitleString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding.title.text = styledTitleString
                    }
                }
            }
        }
    }

    /**
     * A missing icon or an empty URL hides the icon view, and a non-empty URL shows it and
     * delegates loading.
     */
    private fun bindIcon(icon: ImageVO?) {
        if (icon == null) {
            setGone(binding.icon)
            return
        }

        val url = icon.url
        if (url.isNullOrEmpty()) {
            setGone(binding.icon)
        } else {
            setVisible(binding.icon)
            CheckoutUIUtils.setImage(binding.icon, icon)
        }
    }

    private fun bindTags(tags: List<RdsTagVO>?) {
        // 기존 View 갯수 체크
        val oldViewCount = binding.tagsContainer.childCount

        // 서버에서 string 값이 내려오지 않았으면 GONE 처리
        val tagsValids = tags?.filter {
            // Tags without text are dropped. A null list hides the container, but a list that
            // filters down to empty keeps it visible with every old child gone.
            !it.text.isNullOrEmpty()
        }

        // visibility 처리
        if (tagsValids == null) {
            setGone(binding.tagsContainer)
            return
        }
        setVisible(binding.tagsContainer)

        // 갯수 처리
        val newViewCount = tagsValids.size
        // The loop runs over the larger of the old and new counts, so leftover children get
        // hidden. With 3 old views and 1 new tag, index 0 is rebound and indexes 1 and 2 are set
        // to GONE.
        val viewCount = newViewCount.coerceAtLeast(oldViewCount)

        for (i in 0 until viewCount) {
            if (i >= newViewCount) {
                binding.tagsContainer.getChildAt(i)?.let {
                    setGone(it)
                }
                continue
            }

            val tagVO = tagsValids[i]

            // Existing Tag children are restyled in place instead of being recreated, which keeps
            // child indexes stable across binds.
            val tagView = if (i < oldViewCount) {
                val oldView = binding.tagsContainer.getChildAt(i)
                if (oldView is Tag) {
                    oldView.also {
                        setVisible(it)
                        it.setFontScale(true)
                        it.applyStyle(RdsStyleUtil.toTagStyle(tagVO.tagStyle))
                    }
                } else {
                    // A non-Tag child is swapped for a new Tag at the same index, so the positions
                    // of later children do not shift.
                    binding.tagsContainer.removeView(oldView)
                    Tag.create(context, RdsStyleUtil.toTagStyle(tagVO.tagStyle), true)
                        .apply {
                            setTypeface(null, Typeface.BOLD)
                            binding.tagsContainer.addView(this, i)
                        }
                }
            } else {
                // Positions past the old count are appended, which matches index i because every
                // earlier index is already filled.
                Tag.create(context, RdsStyleUtil.toTagStyle(tagVO.tagStyle), true)
                    .apply {
                        setTypeface(null, Typeface.BOLD)
                        binding.tagsContainer.addView(this)
                    }
            }

            tagView.setText(tagVO.text)
        }
    }

    private fun bindRichTextTags(richTextTags: List<RichTextVO>?) {
        binding.richTextTagsView.renderRichTextWithFlag(richTextTags)
    }

    /**
     * The method returns true whenever a style exists, even if ViewStyle.applyStyle does not
     * return true. In that case the margins are not adjusted, but the fallback style is still
     * skipped.
     */
    private fun applyStyle(style: ViewStyle?, applyHorizontalMargin: Boolean = false): Boolean {
        if (style === null)
            return false

        // Switching to SERVER_STYLE first stops the setter from overwriting the server background
        // and padding.
        this.style = TagContainerStyle.SERVER_STYLE
        if (style.applyStyle(this) == true && applyHorizontalMargin) {
            // The method still returns true here because the style itself was applied; only the
            // margin adjustment is skipped.
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return true
            layoutParams.marginStart = horizontalMargin - paddingLeft
            layoutParams.marginEnd = horizontalMargin - paddingRight
        }

        return true
    }

    override fun onReuse() {
        // 사용처가 딱히 없음
    }

    override fun onCache() {
        // 사용처가 딱히 없음
    }

    /**
     * Only SECTION_PAY_INFO_DEFAULT yields the pay-info key; SERVER_STYLE and every other style
     * map to the section key.
     */
    override fun key(): String {
        return if (style == TagContainerStyle.SECTION_PAY_INFO_DEFAULT)
            "CHECKOUT_PAYINFO_GROUP_TEXT_TAGS"
        else
            "CHECKOUT_SECTION_GROUP_TEXT_TAGS"
    }

    // Theme 관련
    override fun getViewContext(): Context {
        return context
    }

    private fun applyTheme(theme: Theme?) {
        // Assigning layoutParams back makes Android request a new layout, so the zeroed bottom
        // margin takes effect.
        if (theme == Theme.RLUX) {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
            layoutParams.bottomMargin = 0
            this.layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * These margins are resolved once, when the companion object is initialized, and shared by
         * every instance of the view.
         */
        private val horizontalMargin =
            resolveDimension(R.dimen.checkout_item_group_tags_margin_horizontal, 24)

        private val verticalMargin =
            resolveDimension(R.dimen.checkout_item_group_tags_margin_vertical, 8)
    }
}
