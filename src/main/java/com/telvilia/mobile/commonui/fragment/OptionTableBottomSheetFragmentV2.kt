/*
 * Shows a product's option table in a bottom sheet dialog, with a header, a content view and an
 * optional load-more footer. newInstance packs the sheet definition, product info and logging into
 * the arguments, and onCreate reads them back. onCreateView then builds the header, content and
 * footer views in that order, and onViewCreated locks the sheet open, wires up dismissal, observes
 * the view model and starts loading. Content comes from a remote URL or from local content. View
 * model states feed the content view. An add-to-cart callback supplied from outside reaches the
 * option table through a proxy registered when the fragment attaches.
 */
package com.telvilia.mobile.commonui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentOptionTableBottomSheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableViewState
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxyImpl
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableContentViewV2
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableFooterTextButton
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OptionTableBottomSheetFragmentV2 : DynamicHeightBottomSheet<FragmentOptionTableBottomSheetBinding>() {

    @Inject
    lateinit var commonBottomSheetLogger: CommonBottomSheetLogger

    private lateinit var contentView: OptionTableContentViewV2

    /**
     * Set only by readArguments; stays null when the argument is missing or is not an
     * OptionTableProductInfoVO, because of the as? cast.
     */
    private var productInfo: OptionTableProductInfoVO? = null
    private var logging: LoggingVO? = null
    /**
     * The proxy bound in onFragmentAttached reads this field each time it fires, so a callback set
     * after attach still takes effect; while it is null, add-to-cart events are dropped.
     */
    private var addToCartCallback: ((OptionTableAddToCartInfoVO, OptionTableEntity) -> Unit)? = null

    // Dismisses the sheet when the back key is released.
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return@OnKeyListener true
        }
        // Other keys, and the ACTION_DOWN half of a back press, return false so the dialog's
        // default key handling still runs.
        return@OnKeyListener false
    }

    /**
     * Inflated on first access with no parent; the first access happens in the onCreateView path,
     * when the fragment already has a context.
     */
    override val binding by lazy { inflateBinding() }
    private val viewModel by viewModels<OptionTableBottomSheetViewModel>()

    companion object {
        private const val BOTTOM_SHEET = "BOTTOM_SHEET"
        private const val PRODUCT_INFO = "PRODUCT_INFO"
        private const val LOGGING = "LOGGING"

        const val OPTION_TABLE_BOTTOM_SHEET = "OPTION_TABLE_BOTTOM_SHEET_V2"

        // All three values are stored as Serializable; a null loggingVo is stored as null, and
        // readArguments then leaves logging null.
        fun newInstance(
            data: OpenBottomSheetVO,
            productInfoVo: OptionTableProductInfoVO,
            loggingVo: LoggingVO?
        ) =
            OptionTableBottomSheetFragmentV2().apply {
                val args = Bundle().also {
                    it.putSerializable(BOTTOM_SHEET, data)
                    it.putSerializable(PRODUCT_INFO, productInfoVo)
                    it.putSerializable(LOGGING, loggingVo)
                }
                this.arguments = args
            }
    }

    /**
     * Returning true marks the click as handled; it is used as the header's title button listener,
     * so that button closes the sheet.
     */
    private val clickListener = OnClickListener { _, _ ->
        dismiss()
        true
    }


    override fun getTheme(): Int = R.style.RoundedBottomSheetStyle

    /**
     * Needs the dialog to exist, so it runs from onViewCreated; tapping the area outside the sheet
     * and releasing back both dismiss it.
     */
    private fun setUpListeners() {
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView(this)) {
            dismiss()
        }
        requireDialog().setOnKeyListener(keyListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme from getTheme, so the dialog gets RoundedBottomSheetStyle.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each step adds a view into its own binding container; onContentReady must run here
        // because contentView is lateinit and observeViewState uses it later.
        onHeaderReady()
        onContentReady()
        onFooterReady()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       // When the sheet layout is found, dragging is disabled and the state forced to expanded so
       // it cannot be swiped down; the behavior is kept on the base class. If the layout is not
       // found, the default behavior stays.
       findBottomSheetLayout(this)?.let {
           val bottomSheet = BottomSheetBehavior.from(it)
           bottomSheet.setDraggable(false)
           bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
           this.behavior = bottomSheet
       }

        sendExposureLog()
        setUpListeners()
        observeViewState()

        // Remote content loads only when its URL is non-null, and local content loads its first
        // table directly; any other content type, or null, starts no load.
        when (val content = this.content) {
            is BottomSheetRemoteContentVO -> {

                content.data?.url?.let { url ->
                    viewModel.loadOptionTable(url)
                }
            }

            is OptionTableBottomSheetLocalContentVO -> {
                viewModel.loadFirstOptionTable(content)
            }
        }
    }

    override fun onFragmentAttached() {
        // Registers these controllers for this fragment's scope so the option table views can look
        // them up; the proxy's second handler is empty, so that event does nothing here.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java) { DefaultBoundController() }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(OptionTableAddToCartProxy::class.java) {
                OptionTableAddToCartProxyImpl(
                    { addToCartInfo, optionTableEntity ->
                        addToCartCallback?.invoke(addToCartInfo, optionTableEntity)
                    },
                    {

                    })
            }
    }


    override fun onFooterReady() {
        // A footer view is built only when the footer data is a TextButtonVO; each click asks the
        // view model for the next page and sends the item's click log. updateFooterVisibility
        // shows or hides it later.
        footer?.data?.let { item ->
            if (item is TextButtonVO) {
                val context = requireContext()
                val textButtonView = OptionTableFooterTextButton(context)
                val layoutParams =
                    LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textButtonView.bindTextButton(item) {
                    viewModel.loadMoreOptionTable()
                    ComponentLogFacade.sendClickLogsForObject(item.logging)
                }
                binding.llFooterContainer.addView(textButtonView, layoutParams)
            }
        }
    }

    override fun onHeaderReady() {
        // Builds a medium header with a transparent background from the header read in
        // readArguments; its title button dismisses the sheet.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context = requireContext()
        val headerView = HeaderUnit.create(context, HeaderUnit.Style.MEDIUM)

        headerView.bindHeader(
            header = header,
            titleButtonClickListener = clickListener
        )

        headerView.setBackgroundColor(Color.TRANSPARENT)

        binding.llHeaderContainer.addView(headerView, layoutParams)
    }

    override fun onContentReady() {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context = requireContext()
        contentView = OptionTableContentViewV2(context).apply {
            // productInfo may be null here and is passed on unchanged.
            this.bindProductInfo(productInfo)
        }

        binding.flFragmentContainer.addView(contentView, layoutParams)
        // The base class hook runs only after the content view has been added to its container.
        super.onContentReady()
    }


    private fun inflateBinding(): FragmentOptionTableBottomSheetBinding {
        return FragmentOptionTableBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private fun readArguments() {
        // When arguments are null every field keeps its default; mismatched types also end up null
        // through the as? casts.
        arguments?.let {
            val openBottomSheetVO = it.getSerializable(BOTTOM_SHEET) as? OpenBottomSheetVO
            header = openBottomSheetVO?.header
            content = openBottomSheetVO?.content
            container = openBottomSheetVO?.container
            footer = openBottomSheetVO?.footer
            productInfo = it.getSerializable(PRODUCT_INFO) as? OptionTableProductInfoVO
            logging = it.getSerializable(LOGGING) as? LoggingVO
        }
    }

    private fun sendExposureLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    private fun sendLogByPass(name: String, logging: LoggingVO?) {
        // The isInitialized check makes the call do nothing while the injected logger has not been
        // set.
        if (::commonBottomSheetLogger.isInitialized) {
            commonBottomSheetLogger.logByPass(name, logging)
        }
    }

    private fun observeViewState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is OptionTableViewState.UpdateOptionItem -> {
                    // A new page of items gets a fixed 6 dp bottom gap, whatever the footer state.
                    contentView.setFooterSpace(Dp.toPixels(6, context))
                    contentView.updateOptionItem(it.dealListVO)
                    sendLogByPass("impression_instant", it.dealListVO.loggingVO)
                }

                is OptionTableViewState.ShowProgressBar -> {
                    contentView.showProgressBar(it.isShow)
                }

                is OptionTableViewState.LoadOptionTableBottomSheet -> {
                    // With the footer visible the gap is 0 dp, and with it hidden the gap is 6 dp;
                    // for example, showFooter false gives the same 6 dp gap as UpdateOptionItem.
                    val space = if (it.showFooter) {
                        Dp.toPixels(0, context)
                    } else {
                        Dp.toPixels(6, context)
                    }
                    contentView.setFooterSpace(space)

                    updateOptionList(it.optionList)
                    updateFooterVisibility(it.showFooter)
                }
            }
        }
    }

    /**
     * Gone, not invisible, so a hidden footer takes no space in the layout.
     */
    private fun updateFooterVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.llFooterContainer.setVisible()
        } else {
            binding.llFooterContainer.setGone()
        }
    }

    /**
     * The list is untyped here and passed through to the content view as is.
     */
    private fun updateOptionList(optionList: List<*>?) {
        contentView.setOptionList(optionList)
    }

    /**
     * Valid only after onCreateView has created contentView; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun refreshContentView() {
        contentView.refresh()
    }

    /**
     * Passing null clears the callback, so later add-to-cart events are ignored.
     */
    fun setAddToCartCallback(callback: ((OptionTableAddToCartInfoVO, OptionTableEntity) -> Unit)?) {
        this.addToCartCallback = callback
    }

}
