/*
 * Shows a bottom sheet asking the user to switch to the region for a given market code. The
 * builder creates the dialog, applies the base builder's settings, then fills the title, region
 * name, description and buttons from the inflated layout binding. Showing the dialog logs an
 * impression and records the market in shared preferences. "Later" only dismisses, while "Change"
 * opens a market-selection deeplink through the scheme handler; both log a click event carrying
 * the button's text.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.dialog

import android.content.Context
import android.view.LayoutInflater

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.DialogRegionSelectionBinding
import com.telvilia.mobile.domain.home.monitoring.schema.HomeChangeRegionBottomSheetClick
import com.telvilia.mobile.domain.home.monitoring.schema.HomeChangeRegionBottomSheetImpression
import com.telvilia.mobile.domain.mycoupang.common.module.ServiceSelectionDescProvider
import com.telvilia.mobile.rds.extension.richtext.creator.RichTextBuilder
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

import dagger.hilt.android.EntryPointAccessors

/**
 * Construct it through Builder, since only Builder.build runs initView, the outside-touch and
 * window settings, and the show listener.
 */
class MarketSelectionDialog(
    context: Context,
    themeResId: Int,
    private val market: String,
    private val serviceSelectionDescProvider: DisparityComponentProvider
) : BaseBottomSheetDialog(context, themeResId) {
    /**
     * Resolved through the Hilt entry point when the dialog is constructed, so the application
     * graph must exist before any instance is made.
     */
    private var schemeHandler: SchemeHandler =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    private val binding = DialogRegionSelectionBinding.inflate(LayoutInflater.from(context))


    init {
        // The content view is set during construction, so the binding's views are attached before
        // Builder calls initView.
        setContentView(binding.root)
    }

    /**
     * Private, but the nested Builder calls it right after applyToDialog, so the content is bound
     * after the base builder's settings are applied.
     */
    private fun initView() {
        bindTitle()
        bindRegionName()
        bindDescription()
        bindClickListeners()
    }

    private fun bindTitle() {
        binding.regionSelectionTitle.renderRichTextWithFlag(
            RichTextBuilder().addText(
                TextVO(
                    context.getString(R.string.home_region_selection_title),
                    "#212B36",
                    20,
                    "BOLD"
                )
            ).build()
        )
    }

    private fun bindRegionName() {
        // Only "TW" and "KR" have names; any other code gives an empty label, which is still
        // rendered in bold at 14.
        val name = when (market) {
            "TW" -> context.getString(R.string.home_region_selection_name_tw)
            "KR" -> context.getString(R.string.home_region_selection_name_kr)
            else -> ""
        }
        binding.regionSelectionMarketName.renderRichTextWithFlag(
            RichTextBuilder().addText(
                TextVO(
                    name,
                    "#212B36",
                    14,
                    "BOLD"
                )
            ).build()
        )
    }

    private fun bindDescription() {
        // Three segments in one line: a plain prefix, a bold middle, and a plain suffix.
        binding.regionSelectionDesc.renderRichTextWithFlag(
            RichTextBuilder()
                .addText(
                    TextVO(
                        context.getString(R.string.home_region_selection_desc_prefix),
                        "#212B36",
                        14
                    )
                )
                .addText(
                    TextVO(
                        context.getString(serviceSelectionDescProvider.get(ServiceSelectionDescProvider::class.java).myCoupangServiceSettingText),
                        "#212B36",
                        14,
                        "BOLD"
                    )
                )
                .addText(
                    TextVO(
                        context.getString(R.string.home_region_selection_desc_suffix),
                        "#212B36",
                        14
                    )
                )
                .build()
        )
    }

    private fun bindClickListeners() {
        // Dismisses first, then logs; the logged text is read from the button's own label, so it
        // follows the displayed string.
        ClickHookDispatcher.setOnClickListener(binding.regionSelectionLater) {
            dismiss()
            val eventLog = HomeChangeRegionBottomSheetClick.Builder()
                .buttonText(binding.regionSelectionLater.text.toString()).build()
            FluentLogger.createEventBuilder().withSchema(eventLog).log()
        }
        ClickHookDispatcher.setOnClickListener(binding.regionSelectionChange) {
            // The dialog's market code is passed as selectedRegion, and from=Home marks the entry
            // point, so tapping Change in a "TW" dialog opens a link with selectedRegion=TW.
            val changeMarketDeeplink = "coupang://marketSelection?selectedRegion=${market}&from=Home"
            // The link is handled before dismissing, while the dialog's context is still in use.
            schemeHandler.handleUrl(context, changeMarketDeeplink)
            dismiss()
            val eventLog = HomeChangeRegionBottomSheetClick.Builder()
                .buttonText(binding.regionSelectionChange.text.toString()).build()
            FluentLogger.createEventBuilder().withSchema(eventLog).log()
        }
    }

    class Builder(
        context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle,
        private val market: String,
        private val serviceSelectionDescProvider: DisparityComponentProvider,
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {
        /**
         * The constructor context is kept here so build can pass it to the dialog.
         */
        private val dialogContext: Context = context

        override fun build(): MarketSelectionDialog {
            return MarketSelectionDialog(
                dialogContext,
                R.style.ProductBottomSheetDialog,
                market,
                serviceSelectionDescProvider
            ).apply {
                // Applies the base builder's settings before initView binds the content.
                this@Builder.applyToDialog(this)
                initView()
                // Window type 1999 is the last sub-window type
                this.window?.setType(1999)
                // A touch outside the sheet cancels it, and no click event is logged.
                this.setCanceledOnTouchOutside(true)
                // Runs on every show, so each display logs a new impression and overwrites
                // "last_popup_market" with this dialog's market code.
                setOnShowListener {
                    val eventLog = HomeChangeRegionBottomSheetImpression.Builder().build()
                    FluentLogger.createEventBuilder().withSchema(eventLog).log()
                    CoupangSharedPref.getDefaultInstance()
                        .commitString("last_popup_market", this.market)
                }
            }
        }

        /**
         * Returns the same builder so it can be chained before build; it shows the close icon and
         * hides the divider and bar.
         */
        fun configureStyle(): Builder {
            setShowCloseIcon(true)
            setShowDivider(false)
            setShowBar(false)
            return this
        }
    }

    companion object
}
