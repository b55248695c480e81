/*
 * Renders a header with a title, subtitle, description, optional header title, two dividers and a
 * selectable toggle, whose on/off state lives in the Toggle's isSelected flag. The binding
 * inflates two parallel layouts, and the large-font flag decides which one init shows. The private
 * getters and the description and subtitle setters use the same flag to pick which views to write
 * to. A click anywhere on the toggle area flips the toggle, then calls the caller's listener.
 * updateToggleLayout checks widths in a posted task after layout and moves the toggle below the
 * title when both do not fit.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewToggleHeaderViewBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.Toggle
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.visible

class ToggleHeaderView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val binding = ProductDetailViewToggleHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read only once here, and init, every getter and the setters branch on it, so the chosen
     * layout stays fixed for the life of the view.
     */
    private val largeFont: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    var theme: Theme? = null
    /**
     * Each getter returns either the "New" large-font view or the regular one, so the public
     * setters reach whichever layout init made visible.
     */
    private val titleContainer: View
        get() = if (largeFont) binding.titleContainerNew else binding.titleContainer
    private val titleText: TextView
        get() = if (largeFont) binding.titleTextNew else binding.titleText
    private val toggle: Toggle
        get() = if (largeFont) binding.toggleNew else binding.toggle
    private val toggleLayout: View
        get() = if (largeFont) binding.toggleLayoutNew else binding.toggleLayout

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // This works only because binding and largeFont are initialised above, since the toggle
        // getter needs both; only the active layout's toggle gets its padding cleared.
        resetTogglePadding()

        // Only one layout is shown: cltContent for large font, content otherwise.
        if (largeFont) {
            binding.cltContent.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else {
            binding.cltContent.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }
    }

    fun setToggleClickListener(listener: OnClickListener?) {
        // The listener is set on the whole toggle area, not the Toggle itself. The toggle is
        // flipped first so that a listener calling getToggleStatus already sees the new state, and
        // the click is logged after that.
        ClickHookDispatcher.setOnClickListener(toggleLayout) {
            toggle.toggle()
            listener?.onClick(it)
            toggleLayout.logImplicitClick(layoutLabel = "OPTION_TOGGLE")
        }
    }

    fun updateToggleLayout() {
        // Only the large-font layout places the toggle beside the title inside a ConstraintLayout,
        // so the regular layout is left alone.
        if (largeFont.not()) return

        // Available width is the screen width minus 16dp on each side; for example, a 1080px
        // screen at density 3 gives 1080 - 96 = 984px.
        val maxContainerWidth = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(2 * 16, context)
        // Posted so that the widths are read after a layout pass has measured the title and
        // toggle.
        titleContainer.post {
            val titleWidth = titleContainer.width
            when {
                toggleLayout.visibility != VISIBLE -> {
                    // 토글 박스가 없는 경우 아무것도 안함
                }
                // With 984px available, a 700px title plus a 250px toggle (950) stays inline,
                // while an 800px title plus the same toggle (1050) moves the toggle down.
                titleWidth + toggleLayout.width < maxContainerWidth -> {
                    // 토글 박스가 사용가능한 공간에 들어가면 아무것도 안함
                }
                else -> {
                    // 토글 박스를 아래로 내림
                    val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = R.id.title_container_new
                        topMargin = Dp.toPixels(8, context)
                    }
                    toggleLayout.layoutParams = params
                }
            }
        }
    }

    fun getToggleStatus(): Boolean {
        return toggle.isSelected
    }

    /**
     * A null value or null context becomes 0 padding; only the regular layout's content view is
     * padded.
     */
    fun setContentPadding(left: Float?, top: Float?, right: Float?, bottom: Float?) {
        binding.content.setPadding(
                left.toPixels(context),
                top.toPixels(context),
                right.toPixels(context),
                bottom.toPixels(context)
        )
    }

    /**
     * A null value counts as false and removes the toggle area with GONE.
     */
    fun setToggleLayoutVisible(visible: Boolean?) {
        toggleLayout.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    fun setBottomDivider(style: Divider.Style?) {
        binding.bottomDivider.apply(style)
    }

    fun setDescription(description: List<RichTextItemVO<*>>?) {
        if (largeFont) {
            binding.descriptionTextNew.renderRichTextWithFlag(description)
        } else {
            binding.descriptionText.renderRichTextWithFlag(description)
        }
    }

    fun setHeaderTitle(headerTitle: List<RichTextItemVO<*>>?) {
        // headerTitle is the same view in both font modes; null or an empty list hides it.
        if (headerTitle.isNullOrEmpty()) {
            binding.headerTitle.gone()
        } else {
            binding.headerTitle.renderRichTextWithFlag(headerTitle)
            binding.headerTitle.visible()
        }
    }

    fun setSubTitle(subTitle: List<RichTextItemVO<*>>?) {
        if (largeFont) {
            binding.subTitleTextNew.renderRichTextWithFlag(subTitle)
        } else {
            binding.subTitleText.renderRichTextWithFlag(subTitle)
        }
    }

    fun setTitle(title: List<RichTextItemVO<*>>?) {
        titleText.renderRichTextWithFlag(title)
        // An exposure log is sent once per item; only RdsImageRichTextItemVO items supply logging
        // data, and the other items pass null.
        title?.forEach { item ->
            ComponentLogFacade.sendExposureLogsForObject((item as? RdsImageRichTextItemVO)?.data?.logging)
        }
    }

    /**
     * Null defaults to 1 and 0 means unlimited, while a negative value falls back to 1; for
     * example, 3 gives 3 and -2 gives 1.
     */
    fun setTitleMaxLines(maxLines: Int?) {
        val lines = maxLines ?: 1
        titleText.maxLines = when {
            lines == 0 -> Integer.MAX_VALUE
            lines >= 0 -> lines
            else -> 1
        }
    }

    /**
     * A null margin leaves the margins unchanged; otherwise the dp value is converted to pixels
     * and set as both the start and end margin.
     */
    fun setToggleMargin(margin: Float?) {
        margin?.let {
            toggle.layoutParams?.apply {
                setStartEndMargins(dpToPixels(margin, context))
            }
        }
    }

    /**
     * A null status counts as unselected.
     */
    fun setToggleStatus(status: Boolean?) {
        toggle.isSelected = status ?: false
    }

    // Toggle widget 의 trackColorList 를 black combination 에 맞춘다. 토글의 스타일 변경.
    fun setToggleStyle(style: String?) {
        // Only "BLACK" changes the track colour; any other value keeps whatever track colour is
        // already set.
        if (style == "BLACK") toggle.trackColor = getColorStateListSafely(context, R.color.sdp_toggle_track_solid_black)
    }

    fun setTopDivider(style: Divider.Style?) {
        binding.topDivider.apply(style)
    }

    /**
     * A non-null style shows the divider with that style and the current theme; null hides it.
     * Since theme is read when this runs, it must be set before the divider setters for the theme
     * to apply.
     */
    private fun Divider?.apply(style: Divider.Style?) {
        when {
            style != null -> {
                this?.applyStyle(style)
                this?.applyTheme(theme)
                this?.visible()
            }
            else -> {
                this?.gone()
            }
        }
    }

    /**
     * Returns 0 when either the value or the context is null.
     */
    private fun Float?.toPixels(context: Context?): Int {
        return if (this != null && context != null) dpToPixels(this, context) else 0
    }

    private fun resetTogglePadding() {
        toggle.setPadding(0, 0, 0, 0)
    }
}
