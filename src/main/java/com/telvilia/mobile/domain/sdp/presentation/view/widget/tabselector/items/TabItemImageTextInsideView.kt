/*
 * Renders one selectable option as a ConstraintLayout tab item, either as a wide image or
 * description box or as a compact text chip, and reports clicks on options that are not yet
 * selected. bind picks the mode with hasDisplayableContent. applySizeAndPadding then sizes the
 * view, bindContent fills the image, texts, background, alpha and colors, and
 * updateTopContentVisibility collapses the top block. A click posts the DTO to a LiveDataBus
 * channel keyed from OptionViewEvent::onChangeOption and the context hash, then sends click logs
 * and notifies the listener. useNewStyle has to be set before bind, because bindContent reads it
 * to choose drawables, colors and typefaces.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabImageTextInsideItemBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TabItemImageTextInsideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface {

    /**
     * Inflated with this view as parent, so the layout's children are attached as soon as the view
     * is constructed.
     */
    val binding = ProductDetailViewTabImageTextInsideItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Notified only after the bus post and the click logs; when null, a click still posts to the
     * bus and sends logs.
     */
    override var onTabSelectedListener: OnTabSelectedListener? = null
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * Read only inside bind, so changing it afterwards has no visible effect until the next bind.
     */
    override var useNewStyle: Boolean = false

    override fun applyTheme(theme: Theme) {
        super.applyTheme(theme)
    }

    override fun setIconMargin(marginStart: Int, marginTopInDp: Int, marginEnd: Int, marginBottomInDp: Int) {
        super.setIconMargin(marginStart, marginTopInDp, marginEnd, marginBottomInDp)
    }

    override fun updateSelectionState(dto: CommonTabItemDTO, type: TabSelectorType) {
        super.updateSelectionState(dto, type)
    }

    /**
     * A null dto returns early and leaves the previous content and click listener in place. A null
     * selected counts as unselected.
     */
    override fun bind(dto: CommonTabItemDTO?, position: Int, type: TabSelectorType, tabIndex: Int, itemIndex: Int) {
        if (dto == null) return

        isSelected = dto.selected == true
        val hasContent = hasDisplayableContent(dto)

        applySizeAndPadding(dto, hasContent)
        bindContent(dto, hasContent)
        // The listener captures this dto, so its selected flag is the one seen at bind time;
        // clicks on an option bound as selected do nothing.
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            if (dto.selected == true) return@setOnClickListener

            // Posts the clicked option to the OptionViewEvent.onChangeOption bus channel
            val selectTabItem = OptionViewEvent::onChangeOption
            // The channel key is built as canonicalName/onChangeOption/instanceKey. When the
            // event's ProductDetailEvent scope is SCOPE_FRAGMENT, contextInfo is added, e.g.
            // .../onChangeOption/K/info. The poster must use the same key to reach the same
            // channel.
            val canonicalName = OptionViewEvent::class.java.canonicalName
            val methodName = selectTabItem.name
            // setValue is used on the main looper. Any other thread uses postValue and also
            // reports an error, while the click handling still goes on.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                contextHash.let {
                    // A zero contextHash is treated as invalid: it logs and yields null, so
                    // nothing is posted, but the click logs and listener calls below still run.
                    if (it == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceKey = ProductDetailInstanceManager.canonicalKey(it)
                        var key = "$canonicalName/$methodName/$instanceKey"
                        val changedAction = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (changedAction?.scope == "SCOPE_FRAGMENT") {
                            key = "$key/$contextInfo"
                        }
                        L.log("EventHelper", "${javaClass.simpleName} post ${OptionViewEvent::class.java.simpleName}::$methodName [$key]")
                        // The safe cast yields null if the channel is not a BusMutableLiveData,
                        // and then the value is silently not posted.
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                    }
                }?.setValue(dto)
            } else {
                contextHash.let {
                    if (it == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceKey = ProductDetailInstanceManager.canonicalKey(it)
                        var key = "$canonicalName/$methodName/$instanceKey"
                        val changedAction = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (changedAction?.scope == "SCOPE_FRAGMENT") {
                            key = "$key/$contextInfo"
                        }
                        L.log("EventHelper", "${javaClass.simpleName} post ${OptionViewEvent::class.java.simpleName}::$methodName [$key]")
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                    }
                }?.postValue(dto)
                // The exception is only handed to the collector and never thrown.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Runs on both thread branches, after the post: click logs first, then onTabSelect
            // with tabIndex, then onTabItemClick with itemIndex.
            ComponentLogFacade.sendClickLogs(dto.action?.logging)
            onTabSelectedListener?.onTabSelect(dto, tabIndex)
            onTabSelectedListener?.onTabItemClick(clickedView!!, dto, itemIndex)
        }
    }

    private fun applySizeAndPadding(dto: CommonTabItemDTO, hasContent: Boolean) {
        if (hasContent) {
            // Half of the screen width left after 40dp, minus 1dp. For example, a 1080px screen at
            // density 3 gives (1080 - 120) / 2 - 3 = 477px.
            val totalWidth = (DisplayMetricsProvider.getScreenWidth(context) - 40.dpToPixels(context)) / 2 - 1.dpToPixels(context)
            layoutParams = ConstraintLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            val imagePadding = 8.dpToPixels(context)
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        } else {
            // The text chip wraps its content but is held to at least 48dp tall. bindContent may
            // later raise this to 60dp for rich descriptions.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            minHeight = 48.dpToPixels(context)
            // A third of the screen width left after 48dp, minus 1dp. For example, 1080px at
            // density 3 gives (1080 - 144) / 3 - 3 = 309px.
            minWidth = (DisplayMetricsProvider.getScreenWidth(context) - 48.dpToPixels(context)) / 3 - 1.dpToPixels(context)
            val textPadding = 16.dpToPixels(context)
            setPadding(textPadding, 0, textPadding, 0)
        }
    }

    private fun bindContent(dto: CommonTabItemDTO, hasContent: Boolean) {
        if (hasContent) {
            // The image is loaded only in the wide mode; in chip mode the image view is hidden so
            // the top block can collapse.
            ProductDetailUtil.loadImage(binding.image, dto.image, null)
        } else {
            binding.image.setGone()
        }

        // The help icon is bound in both modes, from helpInfo.
        ProductDetailUtil.bindHelpIcon(binding.rightIcon, dto.helpInfo, iconType = "INFO")

        val descAttr = dto.descriptionAttribute
        // The rich-text path hides the title and lets the description wrap. Without an image, this
        // path always falls into chip mode, because hasDisplayableContent ignores plain
        // descriptions when descriptionAttribute is set.
        if (!descAttr.isNullOrEmpty()) {
            binding.title.setGone()
            minHeight = 60.dpToPixels(context)
            binding.description.isSingleLine = false
            binding.description.renderRichText(descAttr)

            // Only a selected option that is sold out or invalid gets the invalid background and
            // 0.41 alpha. An unselected one always looks valid here.
            if (dto.selected == true) {
                if (dto.soldOut == true || dto.invalid == true) {
                    setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_invalid_r8 else R.drawable.product_detail_selector_option_item_invalid)
                    alpha = 0.41f
                } else {
                    setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_valid_r8 else R.drawable.product_detail_selector_option_item_valid)
                    alpha = 1f
                }
            } else {
                setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_valid_r8 else R.drawable.product_detail_selector_option_item_valid)
                alpha = 1f
            }
            // The dark description color is applied only in the new style, to a selected option
            // that is neither sold out nor invalid.
            if (useNewStyle && dto.soldOut != true && dto.invalid != true && dto.selected == true) {
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            }
        } else {
            // Two-line case: valueName goes to the title and description to the smaller 12sp text.
            // Both visibilities follow valueName, so a blank valueName hides both texts.
            if (!dto.description.isNullOrBlank()) {
                binding.title.text = dto.valueName
                binding.title.isVisible = !dto.valueName.isNullOrBlank()
                binding.description.text = dto.description
                binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.description.isVisible = !dto.valueName.isNullOrBlank()
            } else {
                // Single-line case: valueName is shown in the description view at 14sp and the
                // title stays hidden.
                binding.title.isVisible = false
                binding.description.text = dto.valueName
                binding.description.isVisible = !dto.valueName.isNullOrBlank()
                binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }

            // Unlike the rich-text path, sold-out or invalid options are dimmed here whether or
            // not they are selected.
            if (dto.soldOut == true || dto.invalid == true) {
                setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_invalid_r8 else R.drawable.product_detail_selector_option_item_invalid)
                alpha = 0.41f
                val textColor = if (useNewStyle) {
                    ContextCompat.getColor(context, R.color.rds_bluegray_400)
                } else {
                    WidgetUtil.parseColor("#bbbbbb")
                }
                binding.title.setTextColor(textColor)
                binding.description.setTextColor(textColor)
            } else {
                setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_valid_r8 else R.drawable.product_detail_selector_option_item_valid)
                alpha = 1f
                // The state list is set first. In the new style, a selected option then overrides
                // it with a fixed dark color and bold type.
                val textColor = context.getColorStateListSafely(R.color.fashion_text_option)
                binding.title.setTextColor(textColor)
                binding.description.setTextColor(textColor)
                if (useNewStyle) {
                    if (dto.selected == true) {
                        val selectedTextColor = ContextCompat.getColor(context, R.color.rds_bluegray_900)
                        binding.title.setTextColor(selectedTextColor)
                        binding.description.setTextColor(selectedTextColor)
                    }
                    binding.title.setTypeface(null, if (dto.selected == true) Typeface.BOLD else Typeface.NORMAL)
                    binding.description.setTypeface(null, if (dto.selected == true) Typeface.BOLD else Typeface.NORMAL)
                } else {
                    binding.title.setTypeface(null, Typeface.NORMAL)
                    binding.description.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
        // Runs last, because it depends on the image and title visibility set above.
        updateTopContentVisibility()
    }

    private fun updateTopContentVisibility() {
        // Only the image and title are checked; the top block is collapsed when both are gone.
        if (binding.image.isGone && binding.title.isGone) {
            binding.topContent.setGone()
        } else {
            binding.topContent.setVisible()
        }
    }

    // An image, or a plain description without rich description attributes, uses the wide layout
    private fun hasDisplayableContent(dto: CommonTabItemDTO): Boolean {
        // For example, no image, an empty descriptionAttribute and description "abc" give true,
        // which is the wide mode. The same values with a non-empty descriptionAttribute give
        // false, which is the chip mode.
        val hasImage = dto.image != null
        val hasDescAttribute = !dto.descriptionAttribute.isNullOrEmpty()
        val hasDescription = !dto.description.isNullOrEmpty()
        return hasImage || (!hasDescAttribute && hasDescription)
    }
}
