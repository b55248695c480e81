/*
 * Shows a dialog bottom sheet with a header and an option table built from serialized arguments,
 * and closes it on outside touch, Back, a header click or a cart replacement. newInstance packs
 * the inputs into the arguments bundle, and onCreate copies them into fields through
 * readArguments. onCreateView then builds the header and content views from those fields, so
 * arguments must be read before the view is created. Callbacks are set through plain setters and
 * live only in memory. onFragmentAttached registers an exposure controller and an add-to-cart
 * proxy whose replace path calls back into this fragment and dismisses it.
 */
package com.telvilia.mobile.commonui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableOptionItemVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentOptionTableBottomSheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxyImpl
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3ContentView
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3HeaderView
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 헤더와 옵션표 콘텐츠를 보여주는 바텀시트 프래그먼트.
 */
@AndroidEntryPoint
class OptionTableBottomSheetFragmentV3 : Hilt_OptionTableBottomSheetFragmentV3() {

    // ================================================================
    // 1. View Binding
    // ================================================================

    override val binding: FragmentOptionTableBottomSheetBinding by lazy { inflateBinding() }

    // ================================================================
    // 2. 의존성 주입 - 로거
    // ================================================================

    @Inject lateinit var logger: CommonBottomSheetLogger

    // ================================================================
    // 3. Fragment 인자에서 받아오는 데이터
    // ================================================================

    private var headerInfo: OptionTableHeaderInfoVO? = null
    private var optionTitles: List<String?>? = null
    private var selectedOption: OptionTableOptionItemVO? = null
    private var addToCartInfo: ListAddToCartVO? = null
    private var contentVO: OptionTableBottomSheetContentVO? = null
    private var loggingVO: LoggingVO? = null

    // ================================================================
    // 4. 외부 콜백
    // ================================================================

    private var replaceCartCallback: ((OptionTableReplaceCartVO?, ListAddToCartVO?) -> Unit)? = null
    /**
     * Both callbacks are held only in fields, not in arguments, so an instance recreated by the
     * system has them null, and the null-safe invokes below then do nothing until the setters are
     * called again.
     */
    private var loggingCallback: ((LoggingVO?) -> Unit)? = null

    fun setReplaceCartCallback(callback: ((OptionTableReplaceCartVO?, ListAddToCartVO?) -> Unit)?) {
        replaceCartCallback = callback
    }

    fun setLoggingCallback(callback: ((LoggingVO?) -> Unit)?) {
        loggingCallback = callback
    }

    // ================================================================
    // 5. 초기화 메서드들
    // ================================================================

    /**
     * onCreate에서 호출
     * 인자로 전달받은 데이터를 읽어서 필드에 저장
     */
    private fun readArguments() {
        // With no arguments every field stays null. Each value uses a safe cast, so a missing key
        // or an object of another type also gives null instead of throwing; for example, a bundle
        // without "LOGGING" leaves loggingVO null, and that null is what reaches sendExposureLogs.
        arguments?.let { args ->
            val data = args.getSerializable("OPTION_TABLE_BOTTOM_SHEET")
            val optionTable = (data as? OptionTableBottomSheetVO)

            headerInfo = optionTable?.header
            optionTitles = optionTable?.title?.t0()
            selectedOption = optionTable?.selectedOption
            addToCartInfo = args.getSerializable("ADD_TO_CART_INFO") as? ListAddToCartVO
            loggingVO = args.getSerializable("LOGGING") as? LoggingVO
            contentVO = args.getSerializable("OPTION_TABLE_BOTTOM_SHEET_CONTENT") as? OptionTableBottomSheetContentVO
        }
    }

    /**
     * 레이아웃 바인딩을 생성한다.
     */
    private fun inflateBinding() = FragmentOptionTableBottomSheetBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ null,
        /* attachToParent = */ false
    )


    /**
     * Uses requireDialog, so it must run only once the dialog exists, as it does from
     * onViewCreated; otherwise requireDialog throws IllegalStateException.
     */
    private fun bindDismissListeners() {
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView()) { view -> dismiss() }

        // 뒤로가기 버튼 클릭 이벤트 처리를 위해 OnKeyListener 를 등록한다.
        requireDialog().setOnKeyListener(dismissKeyListener)
    }

    private fun createExposureController() = DefaultExposureController()

    /**
     * The first callback does nothing; the second receives a replace-cart result and hands it to
     * replaceCartAndDismiss on this instance.
     */
    private fun createAddToCartProxy() = OptionTableAddToCartProxyImpl(
        { _, _ -> },
        { replaceCartAndDismiss(it) }
    )

    /**
     * 헤더에서 클릭 시 바텀시트를 닫는다.
     */
    private val headerClickListener = View.OnClickListener { view ->
        dismiss()
    }

    /**
     * Only the release of Back dismisses, and returning true consumes that event; every other key
     * event, including the press of Back, returns false and is passed on.
     */
    private val dismissKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            dismiss()
            return@OnKeyListener true
        }

        return@OnKeyListener false
    }

    /**
     * 장바구니 교체 콜백을 호출한 뒤 바텀시트를 닫는다.
     */
    private fun replaceCartAndDismiss(replaceCartInfo: OptionTableReplaceCartVO) {
        // Pairs the incoming replace info with the add-to-cart info read from arguments; the sheet
        // is dismissed even when no callback was set.
        replaceCartCallback?.invoke(replaceCartInfo, addToCartInfo)
        dismiss()
    }

    /**
     * Called from the header view; a null logging value is still forwarded before the sheet
     * closes.
     */
    private fun notifyLoggingAndDismiss(logging: LoggingVO?) {
        loggingCallback?.invoke(logging)
        dismiss()
    }

    // ================================================================
    // 6. 콘텐츠 설정 메서드들
    // ================================================================

    override fun onHeaderReady() {
        /*
        헤더 구성
         */
        OptionTableV3HeaderView(requireContext())
            .apply { bindHeader(headerInfo,headerClickListener) { notifyLoggingAndDismiss(it) } }
            .let {
                binding.llHeaderContainer.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
    }

    /**
     * Titles and the selected option come from the option table argument, while the option list
     * comes from the separate content argument, so a missing content argument passes null options
     * to the view.
     */
    override fun onContentReady() {
        /*
        옵션표 콘텐츠 구성
         */
        OptionTableV3ContentView(requireContext())
            .apply { bindOptions(optionTitles, selectedOption, contentVO?.optionList) }
            .let {
                binding.flFragmentContainer.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }

        super.onContentReady()
    }

    // ================================================================
    // 7. BottomSheet / Dialog 설정
    // ================================================================

    override fun getTheme() = R.style.RoundedBottomSheetStyle

    /**
     * Uses the themed constructor so the RoundedBottomSheetStyle returned by getTheme is applied
     * to the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Registers, for this fragment's scope, lambdas that build a DefaultExposureController and an
     * OptionTableAddToCartProxyImpl; the proxy's replace callback leads back to
     * replaceCartAndDismiss here.
     */
    override fun onFragmentAttached() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(OptionTableAddToCartProxy::class.java, { createAddToCartProxy() })
    }

    // ================================================================
    // 8. Fragment 생명주기 오버라이드
    // ================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // readArguments runs right after super, so every field is set before onCreateView reads
        // them.
        super.onCreate(savedInstanceState)

        // 인자로 전달받은 데이터를 읽는다.
        readArguments()
    }

    /**
     * The inflater parameter is not used, because the binding inflates lazily from the fragment's
     * context. The header and then the content are built, each reading fields set in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 레이아웃 인플레이션 초기화
        val root = binding.root

        onHeaderReady()
        onContentReady()

        // The divider is made visible in every case, even when no header data was passed.
        binding.dividerBelowHeader.setVisible()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 드래그로 바텀시트 상태를 변경할 수 없도록 draggable 속성을 false 로 설정 후, 바텀시트의 초기 상태를 EXPANDED 로 전환한다.
        findBottomSheetLayout()?.let {
            // BottomSheetBehavior.from throws IllegalArgumentException when the layout has no
            // BottomSheetBehavior attached; the null check only covers a missing layout.
            val behavior = BottomSheetBehavior.from(it)

            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            super.setBehavior(behavior)
        }

        // 로그 전송
        ComponentLogFacade.sendExposureLogs(loggingVO)

        // 닫기 리스너를 등록한다.
        bindDismissListeners()
    }

    companion object {
        const val OPTION_TABLE_BOTTOM_SHEET = "OPTION_TABLE_BOTTOM_SHEET_V3"

        fun newInstance(
            data: OptionTableBottomSheetVO,
            listAddToCartVO: ListAddToCartVO,
            contentVO: OptionTableBottomSheetContentVO?,
            loggingVO: LoggingVO?
        ) = OptionTableBottomSheetFragmentV3()
            .apply {
                // The four keys match those read in readArguments; contentVO and loggingVO may be
                // null, and a stored null is read back as null.
                arguments = Bundle().apply {
                    putSerializable("OPTION_TABLE_BOTTOM_SHEET", data)
                    putSerializable("OPTION_TABLE_BOTTOM_SHEET_CONTENT", contentVO)
                    putSerializable("ADD_TO_CART_INFO", listAddToCartVO)
                    putSerializable("LOGGING", loggingVO)
                }
            }
    }
}
