/*
 * Shows an option table inside a non-draggable, fully expanded bottom sheet dialog. onCreate reads
 * serialized arguments into fields, onCreateView builds header, content and footer into one lazily
 * inflated binding, and onViewCreated locks the sheet, sends exposure logs, wires dismissal and
 * loads the first options. The order matters: the argument fields must be filled before the views
 * are built, and contentView must exist before the footer logic and the option list use it.
 * Add-to-cart clicks from the list arrive through a proxy registered on attach and are forwarded
 * to activeViewModel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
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
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxyImpl
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableContentViewV2
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableFooterTextButton
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.OptionTableBottomSheetV4ViewModel
import com.telvilia.mobile.foundation.util.view.toPixels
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
class OptionTablePopupFragment : Hilt_OptionTablePopupFragment() {
    companion object {
        const val OPTION_TABLE_BOTTOM_SHEET = "OPTION_TABLE_BOTTOM_SHEET_V4"
    }

    @Inject
    lateinit var bottomSheetLogger: CommonBottomSheetLogger

    private lateinit var contentView: OptionTableContentViewV2
    /**
     * Read only through ?.value, so view-model calls are silently skipped while this is null.
     */
    private var activeViewModel: Lazy<OptionTableBottomSheetV4ViewModel>? = null

    private var productInfo: OptionTableProductInfoVO? = null
    private var logging: LoggingVO? = null
    /**
     * Carries optionList and defaultShowSize, which decide both footer visibility and how many
     * options are shown first.
     */
    private var content2: OptionTableBottomSheetContentVO? = null

    private val lazyBinding: FragmentOptionTableBottomSheetBinding by lazy {
        inflateBinding()
    }

    // Dismisses the popup when the back key is released.
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            dismiss()

            // Consuming the release stops the dialog's own back handling from running as well;
            // ACTION_DOWN and other keys return false and pass through.
            true
        } else {
            false
        }
    }

    /**
     * Handed to the header unit in onHeaderReady; every click reported through it dismisses the
     * popup.
     */
    private val headerClickListener = OnClickListener { _, _ ->
        dismiss()
        true
    }

    private fun onFooterButtonClick() {
        // The footer button's only effect is to ask the view model to show more options.
        activeViewModel?.value?.showSeeMoreOption()
    }

    private fun setupListeners() {

        // Taps on the area outside the sheet are routed through ClickHookDispatcher and close the
        // popup.
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView()) {
            dismiss()
        }

        // requireDialog throws if no dialog exists; this runs from onViewCreated, after
        // onCreateDialog has built the BottomSheetDialog.
        requireDialog().setOnKeyListener(keyListener)
    }

    private fun readArguments() {
        // With no arguments every field stays null; each as? cast also yields null on a wrong type
        // instead of throwing.
        arguments?.let {
            val openBottomSheetVO: OpenBottomSheetVO? =
                it.getSerializable("BOTTOM_SHEET") as? OpenBottomSheetVO

            // Header, content, container and footer go to the base class setters, and
            // onHeaderReady and onFooterReady later read them back.
            setHeader(openBottomSheetVO?.header)
            setContent(openBottomSheetVO?.content)
            setContainer(openBottomSheetVO?.container)
            setFooter(openBottomSheetVO?.footer)

            productInfo = it.getSerializable(
                "PRODUCT_INFO",
            ) as? OptionTableProductInfoVO

            logging = it.getSerializable("LOGGING") as? LoggingVO

            content2 = it.getSerializable("OPTION_TABLE_BOTTOM_SHEET_CONTENT")
                as? OptionTableBottomSheetContentVO
        }
    }

    override fun onFragmentAttached() {
        // Registers factory lambdas for three handler types in this fragment's scope; the
        // add-to-cart proxy routes list callbacks back into this fragment.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(BoundController::class.java, { createBoundController() })
            .bindNamed(ExposureController::class.java, { createExposureController() })
            .bindNamed(OptionTableAddToCartProxy::class.java, { createAddToCartProxy() })
    }

    private fun createBoundController(): BoundController = DefaultBoundController()

    private fun createExposureController(): ExposureController = DefaultExposureController()

    /**
     * The proxy receives both handlers as method references; replace-cart requests reach the empty
     * onReplaceCart.
     */
    private fun createAddToCartProxy(): OptionTableAddToCartProxy = OptionTableAddToCartProxyImpl(
        ::onAddToCart,
        ::onReplaceCart
    )

    private fun onAddToCart(addToCartInfo: OptionTableAddToCartInfoVO, optionTableEntity: OptionTableEntity) {

        // The click log comes from the entity's own addToCartInfo, so a null addToCartInfo sends
        // null logging.
        activeViewModel?.value?.addToCart(optionTableEntity, true)
        val addToCartInfo1 = optionTableEntity.addToCartInfo
        ComponentLogFacade.sendClickLogs(addToCartInfo1?.logging)
    }

    private fun onReplaceCart(it: OptionTableReplaceCartVO) {
        // Cart replacement is not handled by this popup.
    }

    private fun setFooterVisible(visible: Boolean) {
        if (visible) {
            // setGone rather than hiding keeps the collapsed footer from reserving layout space.
            getBinding().llFooterContainer.setVisible()
        } else {
            getBinding().llFooterContainer.setGone()
        }
    }

    private fun inflateBinding(): FragmentOptionTableBottomSheetBinding {
        // The null parent with attachToParent false leaves the root unattached; lazyBinding makes
        // this a single inflation per fragment instance.
        return FragmentOptionTableBottomSheetBinding.inflate(
            LayoutInflater.from(context), null, false
        )
    }

    override fun getBinding(): FragmentOptionTableBottomSheetBinding = lazyBinding

    private fun updateOptionList(list: List<CommonListEntity>?) {
        contentView.setOptionList(list)
    }

    override fun onHeaderReady() {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // header was set from the BOTTOM_SHEET argument in readArguments; the transparent
        // background lets the sheet's own background show through.
        val headerUnit = HeaderUnit.create(requireContext(), HeaderUnit.Style.MEDIUM)
        headerUnit.bindHeader(header, clickListener = headerClickListener)
        headerUnit.setBackgroundColor(Color.TRANSPARENT)
        getBinding().llHeaderContainer.addView(headerUnit, layoutParams)
    }

    override fun onContentReady() {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Assigns the lateinit contentView, which onFooterReady and updateOptionList use, so this
        // must run before both.
        contentView = OptionTableContentViewV2(requireContext()).apply { 
            setProductInfo(productInfo) 
        }
        getBinding().flFragmentContainer.addView(
            contentView,
            layoutParams
        )
        super.onContentReady()
    }

    override fun onFooterReady() {
        getFooter()?.also {
            val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            // This return exits onFooterReady itself, not only the also block, so non-TextButtonVO
            // footer data also skips the footer-space logic below.
            val textButtonVO = it.data as? TextButtonVO
                ?: return


            val footerView = OptionTableFooterTextButton(requireContext())
            footerView.bindTextButton(textButtonVO) {
                onFooterButtonClick()
            }
            getBinding().llFooterContainer.addView(footerView, layoutParams)
        }

        content2?.let { content ->
            val shouldShowFooter = content.optionList.size > content.defaultShowSize

            val footerSpace = if (shouldShowFooter) {
                0.toPixels(context) 
            } else {
                6.toPixels(context) 
            }

            contentView.setFooterSpace(footerSpace)
            setFooterVisible(shouldShowFooter)
        }
    }

    override fun getTheme(): Int {
        // onCreateDialog reads this through theme, so the BottomSheetDialog uses
        // RoundedBottomSheetStyle.
        return R.style.RoundedBottomSheetStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so productInfo, header and content2 are ready when the views
        // are built.
        readArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return getBinding().root.also {
            // Footer setup needs contentView from onContentReady, so these three calls must keep
            // this order; setExpanded runs only once content exists.
            onHeaderReady()
            onContentReady()
            onFooterReady()

            contentView.setExpanded(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheet = findBottomSheetLayout()

        bottomSheet?.run {
            val bottomSheetBehavior = BottomSheetBehavior.from(this)
            // Dragging is disabled and the state forced to expanded, so the sheet cannot be swiped
            // down; it closes through the back key, an outside tap or the header.
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior = bottomSheetBehavior
        }

        ComponentLogFacade.sendExposureLogs(logging)

        setupListeners()

        updateOptionList(
            content2?.let {
                // Example: 10 options with defaultShowSize 4 pass the first 4; a null
                // defaultShowSize falls back to 2, and a null content2 passes null.
                it.optionList?.take(content2?.defaultShowSize ?: 2)
            }
        )
    }
}
