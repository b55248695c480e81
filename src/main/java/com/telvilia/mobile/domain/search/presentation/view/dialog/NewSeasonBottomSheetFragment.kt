/*
 * Shows a bottom-sheet dialog whose header and product list come from an OpenBottomSheetVO in its
 * arguments, and logs how the user closes it. onCreate reads the arguments into header, content,
 * container and view-model strings. onCreateView adds the header unit and pushes a
 * NewProductListFragment onto stateManager. onViewCreated wires the outside-touch, back-key and
 * drag callbacks. Each close path logs its own lazily built schema model, then calls
 * onDismissAndRefreshList so the list on top of stateManager logs impressions again.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.CommonBottomSheetSchema
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.NewSeasonBottomSheetBackKeyPressed
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.NewSeasonBottomSheetCloseButtonOnClick
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.NewSeasonBottomSheetDragDownClose
import com.telvilia.mobile.common.logger.dto.commonbottomsheet.NewSeasonBottomSheetTouchOutsideOnClick
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.applySlideAnimation
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductUnitMultiImageLoggerImpl
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.NewProductListFragment
import com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet.NewSeasonBottomSheetViewModel
import com.telvilia.mobile.domain.search.util.toClickedView
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContent
import com.telvilia.mobile.rds.units.HeaderUnit
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NewSeasonBottomSheetFragment : Hilt_NewSeasonBottomSheetFragment() {

    /**
     * Assigned in onCreate before readArguments writes title and subtitle into it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NewSeasonBottomSheetViewModel

    /**
     * Kept as a field so registerFallBackListener hands over one lambda that forwards to
     * onFallBackResult.
     */
    private val fallBackListener: (String, Bundle) -> Unit = { requestKey: String, result: Bundle ->
        onFallBackResult(requestKey, result)
    }
    /**
     * Open so subclasses can change what header action clicks do; by default every click closes
     * the sheet through onActionClick.
     */
    protected open val onActionClickListener: OnClickListener = OnClickListener { view, vo ->
        onActionClick(view, vo)
    }
    /**
     * Acts only on the key-up of back, so key-down falls through with false; returning true
     * consumes the event so the dialog's own back handling does not also run. A null event never
     * matches.
     */
    private val onBackKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            dismiss()
            logSchemaModel2(backButtonModel)
            onDismissAndRefreshList()
            return@OnKeyListener true
        }

        false
    }
    /**
     * Null entities and entities that are not ProductVitaminEntity are ignored, so clicking such
     * rows does nothing.
     */
    private val onModalItemClickListener = object : ListItemEntityNavigator {
        override fun landing(
            entity: ListItemEntity?, view: View
        ) {
            if (entity is ProductVitaminEntity) {
                onModalItemClick(entity, view)
            }
        }
    }
    /**
     * Each model is built on first use and captures viewModel title and subtitle at that moment,
     * so none of the four may be read before onCreate assigns viewModel.
     */
    private val dragDownModel: SchemaModel by lazy {
        createDragDownModel()
    }
    private val touchOutsideModel: SchemaModel by lazy {
        createTouchOutsideModel()
    }
    private val closeButtonModel: SchemaModel by lazy {
        createCloseButtonModel()
    }
    private val backButtonModel: SchemaModel by lazy {
        createBackButtonModel()
    }

    /**
     * Results that child fragments send under "fallBackAction" reach onFallBackResult, tied to
     * this fragment's lifecycle.
     */
    private fun registerFallBackListener() {
        childFragmentManager.setFragmentResultListener("fallBackAction", this, fallBackListener)
    }

    private fun readArguments() {
        // Without arguments nothing is set, leaving header and content null so onCreateView adds
        // neither header nor list.
        val arguments = arguments ?: return
        val openBottomSheetVO = arguments.getSerializable("BOTTOM_SHEET") as? OpenBottomSheetVO
        val headerVO = openBottomSheetVO?.header
        // Content of any other type becomes null, which also skips the list.
        val contentVO = openBottomSheetVO?.content as? BottomSheetRemoteContentVO
        val containerVO = openBottomSheetVO?.container

        header = headerVO
        content = contentVO
        container = containerVO

        // A missing or null string becomes empty; newInstance may store null for searchId or
        // keyword, which ends up as "" here.
        viewModel.title = arguments.getString("SEARCH_ID") ?: ""
        viewModel.subtitle = arguments.getString("SEARCH_KEYWORD") ?: ""
    }

    private fun setupListeners() {
        // Called from onViewCreated because both the touch-outside view and requireDialog need the
        // dialog; requireDialog throws if there is none.
        val outerView = findTouchOutsideView()
        ClickHookDispatcher.setOnClickListener(outerView) { onOuterViewClick() }
        requireDialog().setOnKeyListener(onBackKeyListener)
    }

    private fun onOuterViewClick() {
        dismiss()
        logSchemaModel2(touchOutsideModel)
        onDismissAndRefreshList()
    }

    /**
     * The clicked view and action are ignored: any header action counts as the close button, and
     * true marks the click handled.
     */
    private fun onActionClick(view: View, actionVO: ActionVO?): Boolean {
        dismiss()
        logSchemaModel2(closeButtonModel)
        onDismissAndRefreshList()
        return true
    }

    private fun onFallBackResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "fallBackAction" -> {
                // Only the key's presence matters, not its value; unlike the other close paths, no
                // schema model is logged here.
                if (result.containsKey("returnToPrevPage")) {
                    dismiss()
                    onDismissAndRefreshList()
                }
            }
        }
    }

    /**
     * DisplayItemData supplies both the source type passed to moveToDetail and the payload of the
     * "click" bypass log. The sheet is not dismissed here; only the list on top logs impressions
     * again.
     */
    private fun onModalItemClick(entity: ProductVitaminEntity, view: View) {
        val displayItemData = DisplayItemData(entity)
        globalDispatcher.moveToDetail(context, entity, null, toClickedView(view).view, null, null, true, displayItemData.logging.sourceType, null, null, entity.searchId, null)
        logBypass("click", displayItemData.logging)
        onDismissAndRefreshList()
    }

    // Logs impressions of the list currently on top once the sheet closes
    private fun onDismissAndRefreshList() {
        // Keeps peekFragment off an empty stack, for example when content was null and no list was
        // pushed.
        if (stateManager.stackSize <= 0) return

        // Any other fragment type on top is left alone.
        when (val currentFragment = stateManager.peekFragment()) {
            is NewProductListFragment -> currentFragment.logImpression()
        }
    }

    private fun createMultiImageLogger(): ProductMultiImageLogger {
        return ProductUnitMultiImageLoggerImpl(commonBottomSheetLogger)
    }

    /**
     * Each binding maps an interface class to a provider lambda in this fragment's scope. The
     * navigator lambda returns the single onModalItemClickListener, while the other lambdas build
     * a new object each time they run.
     */
    override fun onFragmentAttached() {
        ScopedModuleExporter.Builder()
            .scope(this)
            .bindNamed(
                BoundController::class.java,
                { createBoundController() }
            ).bindNamed(
                ExposureController::class.java,
                { createExposureController() }
            ).bindNamed(
                ListItemEntityNavigator::class.java,
                { onModalItemClickListener }
            ).bindNamed(
                ProductMultiImageLogger::class.java,
                { createMultiImageLogger() }
            )
    }

    /**
     * Reached only when content is non-null; the cast gives null for anything that is not
     * BottomSheetRemoteContentVO.
     */
    override fun onContentReady() {
        stateManager.pushFragment(
            NewProductListFragment.newInstance(
                content = content as? BottomSheetRemoteContentVO
            )
        )
    }

    /**
     * The header fills the width and wraps its height, and its transparent background lets the
     * container behind it show through.
     */
    override fun onHeaderReady() {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val unit = HeaderUnit.create(requireContext(), HeaderUnit.Style.MEDIUM)
        unit.bindContent(
            header,
            clickListener = onActionClickListener
        )
        unit.setBackgroundColor(Color.TRANSPARENT)
        binding.headerContainer.addView(unit, params)
    }

    override fun getTheme() = R.style.RoundedBottomSheetStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NewSeasonBottomSheetViewModel::class.java]
        readArguments()
        registerFallBackListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout comes from binding, not inflater; header and content were filled in onCreate,
        // so a part that is missing just leaves its area empty.
        val view = binding.root

        if (header != null) {
            onHeaderReady()
        }

        if (content != null) {
            onContentReady()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySlideAnimation()

        setupListeners()

        // isDragging makes sure the drag-down model is logged only if onSlide or STATE_DRAGGING
        // has occurred since the last log. Example: STATE_DRAGGING sets the flag, the sheet
        // slides, then STATE_HIDDEN logs once, refreshes once and clears the flag, so a later
        // collapse with no slide in between logs nothing. This callback never calls dismiss
        // itself.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var isDragging = false
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                isDragging = true
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN ->
                        if (isDragging) {
                            isDragging = false
                            logSchemaModel2(dragDownModel)
                            onDismissAndRefreshList()
                        }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        isDragging = true
                    }
                }
            }
        })
    }

    companion object {
        /**
         * These keys are the ones readArguments reads back; data is stored as a Serializable, and
         * null strings are stored as null.
         */
        fun newInstance(
            data: OpenBottomSheetVO, searchId: String?, keyword: String?
        ): NewSeasonBottomSheetFragment {
            return NewSeasonBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BOTTOM_SHEET", data)
                    putString("SEARCH_ID", searchId)
                    putString("SEARCH_KEYWORD", keyword)
                }
            }
        }

        /**
         * Each call returns a new default instance, so every run of the provider bound in
         * onFragmentAttached gets its own controller.
         */
        private fun createBoundController() = DefaultBoundController()
        private fun createExposureController() = DefaultExposureController()

        /**
         * Private extensions on the fragment so they can read its private viewModel; the ?: ""
         * fallback turns a null title or subtitle into an empty string.
         */
        private fun NewSeasonBottomSheetFragment.createDragDownModel(): SchemaModel {
            return CommonBottomSheetSchema.COMMON_BOTTOM_SHEET_DRAG_DOWN_CLOSE.buildSchemaModel(
                NewSeasonBottomSheetDragDownClose(
                    viewModel.title ?: "", viewModel.subtitle ?: ""
                )
            )
        }

        private fun NewSeasonBottomSheetFragment.createTouchOutsideModel(): SchemaModel {
            return CommonBottomSheetSchema.COMMON_BOTTOM_SHEET_TOUCH_OUTSIDE_ON_CLICK.buildSchemaModel(
                NewSeasonBottomSheetTouchOutsideOnClick(
                    viewModel.title ?: "", viewModel.subtitle ?: ""
                )
            )
        }

        private fun NewSeasonBottomSheetFragment.createCloseButtonModel(): SchemaModel {
            return CommonBottomSheetSchema.COMMON_BOTTOM_SHEET_CLOSE_BUTTON_ON_CLICK.buildSchemaModel(
                NewSeasonBottomSheetCloseButtonOnClick(
                    viewModel.title ?: "", viewModel.subtitle ?: ""
                )
            )
        }

        private fun NewSeasonBottomSheetFragment.createBackButtonModel(): SchemaModel {
            return CommonBottomSheetSchema.COMMON_BOTTOM_SHEET_BACK_BUTTON_PRESSED.buildSchemaModel(
                NewSeasonBottomSheetBackKeyPressed(
                    viewModel.title ?: "", viewModel.subtitle ?: ""
                )
            )
        }
    }
}
