/*
 * Shows cart WOW discount details in a bottom sheet. The Builder keeps the discount VO, applies
 * its shared bottom-sheet settings and a close-on-click handler, then hands the VO to a new
 * dialog. initView turns the stored VO into the bottom info text, its background colour and a list
 * shown through a CommonListAdapter. onStart binds the list's controllers on the host activity.
 * Call initView after the VO is set; with a null VO it changes nothing.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.databinding.CartDialogWowDiscountContainerBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.applyBottomSheetVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

class CartWowDiscountDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {
    private var bottomSheetVO: CartWowDiscountBottomSheetVO? = null

    /**
     * Inflated when the dialog is constructed and set as its content view at once, so the views
     * exist before init and initView use them.
     */
    private val binding = CartDialogWowDiscountContainerBinding.inflate(
        LayoutInflater.from(
            context),
    ).apply {
        setContentView(this.root)
    }

    /**
     * Each dialog gets its own adapter, created from the application-level Hilt entry point rather
     * than from the dialog's own scope.
     */
    private val listAdapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory.create()

    /**
     * Opens straight to the expanded state without collapsing, not full screen, with a title but
     * no bar icon or divider.
     */
    init {
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowTitle(true)
        setShowDivider(false)
    }

    /**
     * CommonListAdapter에서 사용되는 DI 설정.
     */
    private fun registerScopedModule() {
        val activity = ActivityUtil.findActivity(context)
        // Only a host that is both a FragmentActivity and a HasScopedModuleContainer gets the
        // named controllers bound; any other host gets none.
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder().forActivity(activity)
                .bindNamed(BoundController::class.java) { createBoundController() }
                .bindNamed(ExposureController::class.java) { createExposureController() }
        }
    }
    /**
     * Ignores bind events, so nothing extra happens when an item is bound.
     */
    private fun createBoundController() = object : BoundController {
        override fun boundHandle(srcView: View, index: Int, entity: CommonListEntity?) {
            // no-op : 리스트 아템이 붙었을 시 호출되는 콜백 함수
        }
    }
    private fun createExposureController() = DefaultExposureController()

    /**
     * WOW 할인 정보 설정
     *
     * @param bottomSheetVO 바텀시트에 UI 출력에 필요한 데이터를 가지고 있는 WOW 할인 vo
     */
    fun setBottomSheetVO(bottomSheetVO: CartWowDiscountBottomSheetVO?) {
        this.bottomSheetVO = bottomSheetVO
    }

    /**
     * 상태에 대해 UI출력
     */
    fun initView() {
        this.bottomSheetVO?.let {
            // Sets a fresh ContainerButton on every call, replacing any earlier positive button.
            setPositiveButton(ContainerButton(context))

            binding.bottomText.renderRichTextWithFlag(it.bottomInfoText)
            // A null or empty colour string leaves the layout's default background.
            if (it.bottomInfoBackground?.isNotEmpty() == true) {
                binding.bottomText.setBackgroundColor(WidgetUtil.parseColor(it.bottomInfoBackground))
            }
            binding.recyclerView.adapter = listAdapter
            binding.recyclerView.setFadingEdgeLength(0)

            // A null entity list leaves the adapter's items unchanged; otherwise the whole list is
            // redrawn.
            it.entityList?.let { entityList ->
                listAdapter.setItemList(entityList)
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 다이얼로그의 onStart에서 스코프 모듈 등록
     */
    override fun onStart() {
        super.onStart()
        // Runs after the base start logic, and again on every start of the dialog.
        registerScopedModule()
    }

    /**
     * WOW 할인용 바텀시트 생성을 위한 빌더 클래스
     */
    class Builder : BaseBottomSheetDialog.Builder {
        /**
         * Kept here because build needs it to construct the dialog.
         */
        private val context: Context
        private var bottomSheetVO: CartWowDiscountBottomSheetVO? = null
        
        constructor(
            context: Context,
            style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED,
        ) : super(context, style) {
            this.context = context
        }

        override fun build(): CartWowDiscountDialog {
            // The VO is passed on only if setWowDiscount was called, and applyToDialog then copies
            // the builder's settings. build does not call initView.
            return CartWowDiscountDialog(context).apply {
                this@Builder.bottomSheetVO?.let {
                    setBottomSheetVO(it)
                }
                applyToDialog(this)
            }
        }

        /**
         * WOW 할인 정보에 대해 VO 설정
         *
         * @param wowDiscount 바텀시트에 표시할 WOW 할인 VO
         */
        fun setWowDiscount(wowDiscount: CartWowDiscountBottomSheetVO) = apply {
            bottomSheetVO = wowDiscount
            // Stores the VO for build and applies the shared VO settings, routing clicks through
            // handleClosingClick.
            applyBottomSheetVO(
                context,
                wowDiscount,
                customClickAction = { view, dialog, actionVO -> handleClosingClick(wowDiscount, view, dialog, actionVO) })
        }

        /**
         * 클릭 시 closingOnClickPositiveButton 값이 true면 다이얼로그를 닫는다.
         */
        private fun handleClosingClick(
            wowDiscount: CartWowDiscountBottomSheetVO,
            v: View,
            dialog: BaseBottomSheetDialog,
            actionVo: ActionVO?,
        ): Boolean {
            if (wowDiscount.closingOnClickPositiveButton) dialog.dismiss()
            // Returns false whether or not the dialog was dismissed.
            return false
        }
    }
}
