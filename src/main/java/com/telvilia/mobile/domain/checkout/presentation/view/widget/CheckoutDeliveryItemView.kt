/*
 * Renders one checkout delivery option as a row: a radio button, a title, a subtitle with an
 * optional start icon, a message box, a strip of earlier images and a slot on the right. bindData
 * is the single entry point and fills every part from one DeliveryOptItem. It stores the theme
 * before anything else because the designated-date button reads the theme field when it is built.
 * Clicks go to CheckoutDeliveryOptCallback through companion helpers, so the view keeps no choice
 * state beyond what it was bound with. The server-driven icon path builds its dependencies and
 * render config lazily, the first time such an icon is drawn.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemDeliveryOptRadioItemBinding
import com.telvilia.mobile.domain.checkout.dto.DeliveryIcon
import com.telvilia.mobile.domain.checkout.dto.DeliveryOptItem
import com.telvilia.mobile.domain.checkout.dto.DesignatedDelivery
import com.telvilia.mobile.domain.checkout.presentation.view.callback.CheckoutDeliveryOptCallback
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * bindData can run again on the same instance: the right area and the image strip are cleared
 * before views are added, so repeated binds do not stack children.
 */
class CheckoutDeliveryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this ConstraintLayout.
     */
    private val binding = ItemDeliveryOptRadioItemBinding.inflate(LayoutInflater.from(getContext()), this)
    /**
     * Overwritten by every bindData call and read by createDesignatedButton to pick the arrow
     * tint.
     */
    var theme: Theme = Theme.COUPANG

    /**
     * Built only when a server-driven delivery icon is first rendered, then reused for later binds
     * of this view.
     */
    private val dependenciesProvider: DependenciesProviderImpl by lazy {
        createDependenciesProvider(context)
    }

    private val legoDOMConfig: LegoDOMConfig by lazy {
        createLegoDOMConfig()
    }

    /**
     * Full width and wrap-content height by default; a parent that adds the view with its own
     * params replaces these.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Order matters: theme is stored first, the right area and selection are bound next, and
     * styling is applied last so its padding and margins are not overwritten.
     */
    fun bindData(
        item: DeliveryOptItem,
        callback: CheckoutDeliveryOptCallback,
        adapterPosition: Int,
        theme: Theme,
        style: StyleVO?
    ) {
        // Must come before bindRightArea, since createDesignatedButton reads this.theme rather
        // than the parameter.
        this.theme = theme
        bindRightArea(item, callback)
        bindSelectionState(item, callback, adapterPosition)
        bindSubtitleIcon(item)
        MessageBoxUtil.bindMessageBoxFull(binding.messageBox, item.messageBox, true)
        bindPreviousImages(item)
        CheckoutUIUtils.setTextAttributes(binding.title, item.title)
        CheckoutUIUtils.setTextAttributes(binding.subTitle, item.subTitle)
        // Runs after content binding so theme padding and margins are the final layout values.
        applyThemeStyle(theme, style)
    }

    // The right area shows, in order of priority: delivery icon, designated-date button, help link.
    private fun bindRightArea(item: DeliveryOptItem, callback: CheckoutDeliveryOptCallback) {
        // Each branch below adds at most one child, or hides the container, so clearing first
        // keeps exactly one right-side view per bind.
        binding.rightAreaContainer.removeAllViews()

        val deliveryIcon = item.deliveryIcon
        val designatedDelivery = item.designatedDelivery
        val helpLink = item.helpLink

        // The first matching branch wins: an item with both a deliveryIcon and a helpLink shows
        // only the icon, and a designatedDelivery with an empty calendarTitle falls through to the
        // help link.
        when {
            deliveryIcon != null -> bindDeliveryIcon(deliveryIcon, item.sduiDeliveryIcon)
            designatedDelivery != null && !VOUtil.isTextEmpty(designatedDelivery.calendarTitle) -> {
                addDesignatedDeliveryButton(item, designatedDelivery, callback)
            }
            helpLink != null -> bindHelpLinkButton(item, callback)
            else -> binding.rightAreaContainer.setGone()
        }
    }

    private fun bindDeliveryIcon(
        deliveryIcon: DeliveryIcon,
        sduiDeliveryIcon: UWidgetVO?
    ) {
        // Made visible again because an earlier bind of this view may have hidden the container.
        binding.rightAreaContainer.setVisible()
        // A server-driven icon, when present, replaces the plain image.
        when {
            sduiDeliveryIcon != null -> {
                val container = LegoContainerView(context).apply {
                    layoutParams = MarginLayoutParams(
                        MarginLayoutParams.WRAP_CONTENT,
                        MarginLayoutParams.WRAP_CONTENT
                    )
                }
                container.renderWidgetTracked(sduiDeliveryIcon, dependenciesProvider, legoDOMConfig)
                binding.rightAreaContainer.addView(container)
            }

            else -> {
                // With no server-driven widget, the plain image is loaded from deliveryIcon.url.
                val imageView = ImageView(context).apply {
                    layoutParams = MarginLayoutParams(
                        MarginLayoutParams.WRAP_CONTENT,
                        MarginLayoutParams.WRAP_CONTENT
                    )
                }
                CheckoutUIUtils.loadImage(imageView, deliveryIcon.url, 64, 16, null)
                binding.rightAreaContainer.addView(imageView)
            }
        }
    }

    private fun bindHelpLinkButton(item: DeliveryOptItem, callback: CheckoutDeliveryOptCallback) {
        binding.rightAreaContainer.setVisible()
        // The action listener forwards the tapped action to callback.processAction and reports it
        // handled.
        val button = TextButton.create(context, TextButton.Style.XSMALL).apply {
            useTextColorAsIconTintColor = true
            bindTextButton(item.helpLink, actionListener = { view: View, action: ActionVO ->
                onActionClick(callback, view, action)
            })
        }
        binding.rightAreaContainer.addView(button)
    }

    private fun bindSubtitleIcon(item: DeliveryOptItem) {
        CheckoutUIUtils.setImage(binding.subtitleStartIcon, item.subtitleStartIcon)
    }

    private fun bindPreviousImages(item: DeliveryOptItem) {
        // A null or empty list only hides the parent; the container is cleared only on the
        // non-empty path.
        if (item.previousImages.isNullOrEmpty()) {
            binding.previousImagesParent.setGone()
        } else {
            binding.previousImagesContainer.removeAllViews()
            binding.previousImagesParent.setVisible()
            // Null entries are skipped; each remaining image becomes a 40dp square with a 20dp
            // corner radius.
            item.previousImages.forEach { imageVo ->
                imageVo?.let {
                    val image = RoundedImageView(context).apply {
                        setCornerRadius(Dp.viewToFloatPixels(this, 20))
                        CheckoutUIUtils.setImage(this, it)
                    }
                    binding.previousImagesContainer.addView(
                        image,
                        MarginLayoutParams(Dp.viewToPixels(this@CheckoutDeliveryItemView, 40), Dp.viewToPixels(this@CheckoutDeliveryItemView, 40))
                    )
                }
            }
        }
    }

    private fun addDesignatedDeliveryButton(
        item: DeliveryOptItem,
        designatedDelivery: DesignatedDelivery,
        callback: CheckoutDeliveryOptCallback
    ) {
        val button = createDesignatedButton(item, designatedDelivery, callback)
        binding.rightAreaContainer.setVisible()
        binding.rightAreaContainer.addView(button)
    }

    private fun createDesignatedButton(
        item: DeliveryOptItem,
        designatedDelivery: DesignatedDelivery,
        callback: CheckoutDeliveryOptCallback
    ): TextButton {
        // Tapping opens the calendar popup through the callback and sends the item's logging event
        // when one is set.
        return TextButton.create(context, TextButton.Style.XSMALL).apply {
            useTextColorAsIconTintColor = true
            text = SpannedUtil.buildSpannableList(context, designatedDelivery.calendarTitle)
            endIconResource = R.drawable.rds_ic_arrow_right_outline
            // RLUX gets a blue-gray arrow; every other theme gets blue.
            endIconTintColor = if (theme == Theme.RLUX) {
                ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_1000))
            } else {
                ColorStateList.valueOf(context.getColorSafely(R.color.rds_blue_600))
            }
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {
                onDesignatedButtonClick(callback, designatedDelivery, item, it)
            })
        }
    }

    private fun bindSelectionState(
        item: DeliveryOptItem,
        callback: CheckoutDeliveryOptCallback,
        adapterPosition: Int
    ) {
        // The radio button and the row itself both mirror the item's selected and disabled flags.
        binding.radioButton.isSelected = item.isSelect
        binding.radioButton.isEnabled = !item.disable
        isSelected = item.isSelect
        isEnabled = !item.disable
        // Only a row bound as unselected is given a click listener here.
        if (!item.isSelect) {
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {
                onItemClick(item, callback, adapterPosition, it)
            })
        }
    }

    /**
     * RLUX uses fixed 8dp top and bottom padding, a two-line title limit and its own radio
     * background. Other themes take margins from style, and a null style leaves the layout as it
     * is. Example: leftSpace 16 gives the radio button a 16dp left margin, converted to pixels.
     */
    fun applyThemeStyle(theme: Theme, style: StyleVO?) {
        when (theme) {
            Theme.RLUX -> {
                binding.root.setPadding(
                    0,
                    Dp.viewToPixels(this, 8),
                    Dp.viewToPixels(this, 0),
                    Dp.viewToPixels(this, 8)
                )
                binding.title.maxLines = 2

                binding.radioButton.setBackgroundResource(R.drawable.rlux_checkout_radio_btn)
                binding.messageBox.applyTheme(theme)
            }

            else -> {
                style?.let { styleVO ->
                    (binding.radioButton.layoutParams as? MarginLayoutParams)?.let {
                        it.leftMargin = Dp.viewToPixels(this, styleVO.leftSpace)
                        binding.radioButton.layoutParams = it
                    }

                    (binding.rightAreaContainer.layoutParams as? MarginLayoutParams)?.let {
                        // The same rightSpace is applied to the right area and to the message box,
                        // so their right edges line up.
                        it.rightMargin = Dp.viewToPixels(this, styleVO.rightSpace)
                        binding.rightAreaContainer.layoutParams = it
                    }

                    (binding.messageBox.layoutParams as? MarginLayoutParams)?.let {
                        it.rightMargin = Dp.viewToPixels(this, styleVO.rightSpace)
                        binding.messageBox.layoutParams = it
                    }
                }
            }
        }
    }

    private fun createLegoDOMConfig(): LegoDOMConfig {
        // Uses the same unified protocol as the dependencies provider, so the server-driven icon
        // is rendered with one protocol throughout.
        return LegoDOMConfig(ViewHolderTypeManagerImpl()).apply {
            setProtocol(Protocol.UNIFIED_PROTOCOL)
        }
    }

    companion object {
        /**
         * Always returns true after handing the action to the callback.
         */
        private fun onActionClick(callback: CheckoutDeliveryOptCallback, view: View, vo: ActionVO): Boolean {
            callback.processAction(vo)
            return true
        }

        private fun onItemClick(
            item: DeliveryOptItem,
            callback: CheckoutDeliveryOptCallback,
            adapterPosition: Int,
            v: View
        ) {
            // A row whose designated delivery has no selected date opens the calendar popup
            // instead of selecting the option. Example: with isSelectedDate false, a tap calls
            // onDesignatedDeliveryClick; once a date is chosen, the same tap calls onOptClick with
            // the adapter position.
            if (item.designatedDelivery != null && !item.designatedDelivery.isSelectedDate) {
                callback.onDesignatedDeliveryClick(item.designatedDelivery.calendarPopupUrl)
            } else {
                callback.onOptClick(item, adapterPosition)
            }
        }

        private fun onDesignatedButtonClick(
            callback: CheckoutDeliveryOptCallback,
            designatedDelivery: DesignatedDelivery,
            item: DeliveryOptItem,
            v: View
        ) {
            // A null popup URL is passed on as an empty string; the logging event is sent only
            // when the item carries one.
            callback.onDesignatedDeliveryClick(designatedDelivery.calendarPopupUrl ?: "")
            item.logging?.let { FluentLogger.createEventBuilder().withLogging(it).send() }
        }

        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            val actionRouter = RdsExtensionServiceProvider.getInstance()
            // The Gson provider comes from the application's Hilt entry point, so the context must
            // belong to a Hilt-enabled application.
            val commonGsonProvider = EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider
            return DependenciesProviderImpl(
                commonGsonProvider = commonGsonProvider,
                actionRouter = actionRouter,
                protocol = Protocol.UNIFIED_PROTOCOL,
            )
        }
    }
}
