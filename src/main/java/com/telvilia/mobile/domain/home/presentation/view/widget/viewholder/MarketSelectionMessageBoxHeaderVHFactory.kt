/*
 * Shows a message box header that nudges the user to switch to the target market, and lets the
 * user close it. The factory holds targetMarket and duplicateAccount. Its inner VH rebuilds the
 * styled message and color from these fields on every bind and registers the click handlers.
 * Tapping the box opens a market selection scheme URL through the app's scheme handler. Tapping
 * the end area removes this factory from the adapter's headers and saves a dismissal flag in
 * shared preferences. Both taps and each chronometer subscription send a logging event.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.monitoring.schema.HomeChangeRegionMessageBoxNudgeClick
import com.telvilia.mobile.domain.home.monitoring.schema.HomeChangeRegionMessageBoxNudgeImpression
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Action
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAction
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import dagger.hilt.android.EntryPointAccessors

/**
 * 시장 선택 nudge 팝업 메시지 박스
 */
class MarketSelectionMessageBoxHeaderVHFactory(
    private val adapter: CommonListAdapter,
    private val targetMarket: String,
    private val duplicateAccount: Boolean
) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each holder gets its own MessageBoxComponentView. Its state is set in bindItem, not here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val messageBox = MessageBoxComponentView(context)
        return VH(messageBox)
    }

    /**
     * Equality and the hash use only targetMarket, so two factories for the same market are equal
     * even when their duplicateAccount values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketSelectionMessageBoxHeaderVHFactory) return false
        return this.targetMarket == other.targetMarket
    }

    override fun hashCode(): Int {
        return targetMarket.hashCode()
    }

    /**
     * The class is inner so it can read the factory's adapter, targetMarket and duplicateAccount,
     * and can pass the outer factory to the adapter when the box is closed.
     */
    inner class VH(private val messageBox: MessageBoxComponentView) : CommonViewHolder<CommonListEntity>(messageBox) {
        /**
         * Built once per holder on first use and reused for later clicks.
         */
        private val url by lazy { buildMarketSelectionUrl() }

        /**
         * The color is BLUEGRAY only when the account market switch test is enabled and
         * duplicateAccount is true; otherwise it is LIGHTBLUE. The start icon is a fixed local
         * drawable.
         */
        private fun buildState(context: Context): MessageBoxState =
            MessageBoxAnatomy.createState(
                context = messageBox.context,
                appearance = MessageBoxAnatomy.Appearance.TINT,
                color = if (CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount) MessageBoxAnatomy.Color.BLUEGRAY else MessageBoxAnatomy.Color.LIGHTBLUE,
                size = Size.MEDIUM,
                start = MessageBoxAnatomy.Start.Icon(LocalImage(R.drawable.home_region_selection_dialog_icon)),
                content = MessageBoxAnatomy.Content.Text(buildMessage(context)),
                end = MessageBoxAnatomy.End.CloseIcon
            )

        /**
         * Builds two lines: a bold headline over a plain description, both at 13 sp in the same
         * color. Each string depends on whether targetMarket is "TW" and on whether the switch
         * test is on together with duplicateAccount. Any value other than "TW" uses the kr
         * strings. For example, "TW" with the test off picks the tw title, tw target and tw text
         * strings.
         */
        private fun buildMessage(context: Context): CharSequence {
            val topText = if (targetMarket == "TW") {
                context.getString(
                    if (CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount) {
                        R.string.home_region_selection_change_to_tw_title_duplicate_account
                    } else {
                        R.string.home_region_selection_change_to_tw_title
                    }
                )
            } else {
                context.getString(
                    if (CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount) {
                        R.string.home_region_selection_change_to_kr_title_duplicate_account
                    } else {
                        R.string.home_region_selection_change_to_kr_title
                    }
                )
            }

            // Here the test flag is checked before the market. A duplicate account under the
            // enabled test therefore always gets a duplicate-account target, whichever market is
            // chosen.
            val topTextUnderlineTarget = when {
                CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount -> {
                    if (targetMarket == "TW") {
                        context.getString(R.string.home_region_selection_target_tw_duplicate_account)
                    } else {
                        context.getString(R.string.home_region_selection_target_kr_duplicate_account)
                    }
                }
                targetMarket == "TW" -> context.getString(R.string.home_region_selection_target_tw)
                else -> context.getString(R.string.home_region_selection_target_kr)
            }

            // With the test on and a duplicate account, both markets share one description string.
            val bottomText = if (targetMarket == "TW") {
                context.getString(
                    if (CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount) {
                        R.string.home_region_selection_change_to_description_for_duplicate_account
                    } else {
                        R.string.home_region_selection_change_to_tw_text
                    }
                )
            } else {
                context.getString(
                    if (CommonABTest.isAccountMarketSwitchEnabled() && duplicateAccount) {
                        R.string.home_region_selection_change_to_description_for_duplicate_account
                    } else {
                        R.string.home_region_selection_change_to_kr_text
                    }
                )
            }

            // Color, size and bold span the whole headline. AbsoluteSizeSpan takes pixels, so 13
            // sp is converted for this context first.
            val topSpannableString = SpannableString(topText).apply {
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.black_212b36)),
                    0,
                    topText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(AbsoluteSizeSpan(Sp.toSpPixels(13, context)), 0, topText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    topText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The underline is set only if the target text occurs in the headline. If it does not,
            // indexOf returns -1 and no underline is added. For example, a match at index 4 with a
            // 6-character target underlines indices 4 to 9, because the end index 10 is exclusive.
            val startIndex = topText.indexOf(topTextUnderlineTarget)
            if (startIndex >= 0) {
                val endIndex = startIndex + topTextUnderlineTarget.length
                topSpannableString.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The description gets the same color and size as the headline but is not bold.
            val bottomSpannableString = SpannableString(bottomText).apply {
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.black_212b36)),
                    0,
                    bottomText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(AbsoluteSizeSpan(Sp.toSpPixels(13, context)), 0, bottomText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // A newline separates the two styled parts. SpannableStringBuilder keeps the spans of
            // each appended part.
            return SpannableStringBuilder()
                .append(topSpannableString)
                .append("\n")
                .append(bottomSpannableString)
        }

        private fun getUrl(): String {
            return url
        }

        /**
         * targetMarket is inserted as is into the selectedRegion query value by String.format.
         */
        private fun buildMarketSelectionUrl(): String {
            return String.format("exampleapp://marketSelection?selectedRegion=%s&from=Home", targetMarket)
        }

        /**
         * The bound item is not read; the state comes from the factory's fields on every bind.
         * Both actions are unobserved before being observed again, so rebinding a reused holder
         * replaces its handlers instead of adding more.
         */
        override fun bindItem(content: CommonListEntity?) {
            messageBox.component.state = buildState(messageBox.context)
            messageBox.actionHandler.unobserve(MessageBoxAction.ClickMessageBox)
            messageBox.actionHandler.unobserve(MessageBoxAction.ClickEndArea)
            messageBox.actionHandler.observe(MessageBoxAction.ClickMessageBox, ::onClickMessageBox)
            messageBox.actionHandler.observe(MessageBoxAction.ClickEndArea, ::onClickEndArea)
        }

        private fun onClickMessageBox(action: Action) {
            // The scheme handler is looked up through the application-level Hilt entry point on
            // every click. The URL is handled first, and the click is logged after it.
            EntryPointAccessors.fromApplication(messageBox.context, CommonModuleEntryPoint::class.java)
                .getSchemeHandler().handleUrl(messageBox.context, getUrl())
            logClick(MessageBoxAction.ClickMessageBox)
        }

        private fun onClickEndArea(action: Action) {
            // Removes the outer factory, not this holder, from the adapter. The dismissal is then
            // stored under a key chosen only by duplicateAccount, whether or not the test is
            // enabled.
            adapter.removeHeaderViewFactory(this@MarketSelectionMessageBoxHeaderVHFactory, true)

            if (duplicateAccount) {
                CoupangSharedPref.getDefaultInstance().commitBoolean("is_close_duplicate_account_message_box_by_user", true)
            } else {
                CoupangSharedPref.getDefaultInstance().commitBoolean("is_close_message_box_by_user", true)
            }
            logClick(MessageBoxAction.ClickEndArea)
        }

        private fun logClick(action: MessageBoxAction) {
            // ClickEndArea is logged as "x", and any other action, which here is ClickMessageBox,
            // as "text".
            val clickTarget = if (action == MessageBoxAction.ClickEndArea) "x" else "text"
            val click = HomeChangeRegionMessageBoxNudgeClick.Builder()
                .clickTarget(clickTarget)
                .build()
            FluentLogger.createEventBuilder()
                .with(click)
                .log()
        }

        /**
         * super runs first. Each call then logs one impression event built with no fields set.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            val impression = HomeChangeRegionMessageBoxNudgeImpression.Builder().build()
            FluentLogger.createEventBuilder()
                .with(impression)
                .log()
        }
    }
}
