/*
 * Shows a full-screen dialog that loads an attribute recommendation from the request URL in its
 * arguments and renders it as either a recommendation layout or a size-chart layout. The presenter
 * drives the screen through the view callbacks, and each callback shows or hides the matching
 * sections. The bottom buttons send user actions back to the presenter: one opens the selection
 * popup, the other applies the recommendation. Callers create the fragment with newInstance so the
 * arguments exist before onStart reads them, and onCreateView must run before any callback because
 * they all use binding and titleBar.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.RdsButtonVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.FragmentAttributeRecommendationSelectionBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeRecommendationDataStoreImpl
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeRecommendationInteractorImpl
import com.telvilia.mobile.domain.sdp.interstellar.presenter.AttributeRecommendationPresenter
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationBottomButtonsVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartResultVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationDescriptionVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationPopupVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationVO
import com.telvilia.mobile.domain.sdp.interstellar.widget.AttributeRecommendationDescriptionAdapter
import com.telvilia.mobile.domain.sdp.interstellar.widget.AttributeSelectionPopup
import com.telvilia.mobile.foundation.mvp.MvpDialogFragment
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.SnackBar

import java.util.HashMap

import kotlin.jvm.JvmStatic

class AttributeRecommendationFragment: MvpDialogFragment<AttributeRecommendationView, AttributeRecommendationPresenter>(), AttributeRecommendationView {

    /**
     * Assigned in onCreateView, so any view callback that runs before it would throw on this
     * lateinit access.
     */
    private lateinit var binding: FragmentAttributeRecommendationSelectionBinding
    private lateinit var titleBar: BaseTitleBar

    /**
     * Holds the progress dialog currently shown. It is null when no loading is visible, and
     * showLoading and hideLoading keep it in step.
     */
    private var progressDialog: ProgressBarDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here in onCreate, before onCreateDialog builds the dialog, or it
        // has no effect on that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.domain.sdp.R.style.CoupangMeterialTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window feature is requested before any content is set, because the window
            // refuses feature requests after that.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (VersionUtils.isSupportedVersion()) {
            NewGnbUtils.setupDialogStatusBar(activity, dialog)
        }

        binding = FragmentAttributeRecommendationSelectionBinding.inflate(inflater, container, false)
        val builder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder
        // This local shadows the field and is copied into it below; both close actions dismiss the
        // whole dialog.
        val titleBar = builder.build(requireContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE, binding.root).apply {
            textMainTitle.setPadding(0, 0, 0, 0)
            buttonBack.setOnClickListener {
                dismiss()
            }
            buttonClose.setOnClickListener {
                dismiss()
            }
        }

        this.titleBar = titleBar
        // Adds an 18dp gap above every row except the first. For rows 0, 1 and 2 the top offsets
        // are 0, 18dp and 18dp. Views without an adapter position get -1, so they get no gap
        // either.
        binding.descriptionList.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position > 0) {
                    outRect.top = 18.toPixels()
                }
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The layout is set here because the dialog window is sized by then, and MATCH_PARENT
        // makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs on every start, so the data is requested again whenever the dialog comes back to
        // the foreground. If the stored params are not a HashMap, the safe cast passes null
        // instead.
        presenter.requestAttributes(arguments?.getString(KEY_REQUEST_URL), arguments?.getSerializable(KEY_BYPASS_PARAMS) as? HashMap<String, Any>)
    }

    override fun createPresenter(): AttributeRecommendationPresenter {
        // A new data store and interactor are built each time the base class asks for a presenter.
        return AttributeRecommendationPresenter(context.hashCode(), AttributeRecommendationDataStoreImpl(), AttributeRecommendationInteractorImpl())
    }

    override fun showPageTitles(titleVOList: List<TextAttributeVO>?) {
        titleBar.setSpannableTitle(SpannedUtil.buildText(titleVOList))
    }

    /**
     * The chart-only sections (subtitle, chart and bottom message) are passed null so that content
     * left over from an earlier chart screen is hidden.
     */
    override fun showRecommendation(recommendationVO: AttributeRecommendationVO) {
        updateTitle(recommendationVO.title)
        updateSubtitle(null)
        updateTitleImage(recommendationVO.titleImage)
        updateDescriptions(recommendationVO.descriptions)
        updateChart(null)
        showBottomMessage(null)
        updateBottomButtons(recommendationVO.bottomButtons)
    }

    /**
     * Mirrors showRecommendation: the title image and description list are cleared so that only
     * the chart sections remain visible.
     */
    override fun showChart(chartVO: AttributeRecommendationChartVO) {
        updateTitle(chartVO.title)
        updateSubtitle(chartVO.subtitle)
        updateChart(chartVO.resultData)
        updateTitleImage(null)
        updateDescriptions(null)
        showBottomMessage(chartVO.bottomMessageBox)
        updateBottomButtons(chartVO.bottomButtons)
    }

    private fun updateTitle(titleVOList: List<TextAttributeVO>?) {
        binding.titleText.bindText(titleVOList)
    }

    private fun updateSubtitle(subtitleVOList: List<TextAttributeVO>?) {
        binding.subtitleText.bindText(subtitleVOList)
    }

    private fun updateTitleImage(image: ImageVO?) {
        // The image is shown only when a URL exists. It is resized only when both sizes are
        // positive; for example, 100x50 dp becomes pixels for the current density, and otherwise
        // the layout size is kept.
        if (image?.url != null) {
            if (image.width > 0 && image.height > 0) {
                WidgetUtil.setViewSize(binding.representativeImage, image.width.toPixels(), image.height.toPixels())
            }

            ImageLoader.with(context).load(image.url).into(binding.representativeImage)
            binding.representativeImage.visible()
        } else {
            binding.representativeImage.gone()
        }
    }

    private fun updateChart(chartData: AttributeRecommendationChartResultVO?) {
        binding.sizeChart.setChart(chartData)
        // setChart still receives null or empty data, but the chart is visible only when dataSet
        // has at least one entry. The description is bound separately, so it can appear while the
        // chart is hidden.
        binding.sizeChart.setVisibleOrGone(chartData?.dataSet.isNullOrEmpty() == false)
        binding.sizeChartDescription.bindText(chartData?.description)
    }

    private fun updateDescriptions(descriptions: List<AttributeRecommendationDescriptionVO>?) {
        if (descriptions != null) {
            // The adapter is created and attached on the first non-null list and reused on later
            // calls, so only its items are replaced.
            val adapter = binding.descriptionList.adapter as? AttributeRecommendationDescriptionAdapter ?: AttributeRecommendationDescriptionAdapter().also {
                binding.descriptionList.adapter = it
            }

            adapter.setItems(descriptions)
            binding.descriptionList.visible()
        } else {
            binding.descriptionList.gone()
        }
    }

    private fun showBottomMessage(messageBoxVO: MessageBoxVO?) {
        MessageBoxUtil.bindMessageBox(binding.bottomMessageBox, messageBoxVO)
    }

    private fun updateBottomButtons(bottomButtonsVO: AttributeRecommendationBottomButtonsVO?) {
        // The change button appears only when both the buttons VO and its left entry exist. Each
        // bind replaces the click listener, which asks the presenter for the popup and sends the
        // left button's click log.
        bottomButtonsVO?.left?.let { left ->
            binding.changeButton.bindButton(left)
            binding.changeButton.setOnClickListener {
                presenter.showPopup()
                ComponentLogFacade.sendClickLog(left.logging)
            }

            binding.changeButton.visible()
        } ?: run {
            binding.changeButton.gone()
        }

        bottomButtonsVO?.right?.let { right ->
            binding.confirmButton.bindButton(right)
            // The presenter applies the option and the log is sent before dismiss tears down the
            // dialog.
            binding.confirmButton.setOnClickListener {
                presenter.applyRecommendedOption()
                ComponentLogFacade.sendClickLog(right.logging)
                dismiss()
            }

            binding.confirmButton.visible()
        } ?: run {
            binding.confirmButton.gone()
        }
    }

    override fun showPopup(data: AttributeRecommendationPopupVO) {
        // Returns without showing anything if the fragment is no longer attached to a context.
        val context = this.context ?: return
        val popup = AttributeSelectionPopup(context, data)
        // A selection saves the attributes before forwarding the choice and closing the popup;
        // cancelling saves them too, but forwards nothing.
        popup.setOnSelectListener {
            presenter.saveAttributes()
            presenter.onAttributesSelected(it)
            popup.dismiss()
        }
        popup.setOnCancelListener { presenter.saveAttributes() }
        popup.show()
    }

    /**
     * 프로그래스 다이얼로그가 노출 중이 아니면 로딩을 노출한다.
     */
    override fun showLoading() {
        // The guard stops a second progress dialog from stacking on top of one that is still
        // showing.
        if (progressDialog?.isShowing == true) {
            return
        }

        progressDialog = ProgressBarDialog(context).apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun hideLoading() {
        // Clearing the reference after cancel lets the next showLoading build a fresh dialog.
        progressDialog?.cancel()
        progressDialog = null
    }

    override fun setRetryListener(onRetry: () -> Unit) {
        (this.activity ?: return).apply{
            CommonDialog.create(this, null, getString(R.string.msg_data_request), getString(R.string.str_yes), null, getString(R.string.str_no)) { _, i ->
                when(i) {
                    DialogInterface.BUTTON_POSITIVE -> onRetry()
                    else -> dismiss()
                }
            }.show()
        }
    }

    override fun showEmpty() {
        // The error snackbar is anchored to the fragment's root view and uses the info icon tinted
        // red.
        SnackBar.response(binding.root)
                .setMessage(R.string.sdp_attribute_recommendation_snackbar_on_error)
                .setIcon(com.telvilia.mobile.domain.sdp.R.drawable.rds_ic_info_fill, context.getColorCompat(com.telvilia.mobile.domain.sdp.R.color.rds_red_500))
                .show()
    }

    /**
     *
     * 버튼 UI 바인딩 맺기
     */
    private fun ContainerButton.bindButton(buttonVO: RdsButtonVO) {
        (buttonVO.rdsComponent)?.let(RdsStyleUtil::getButtonStyle)?.apply {
            // The style is applied only when rdsComponent maps to a non-null button style;
            // otherwise the button keeps its current style. The title is always set.
            setStyle(this)
        }

        setText(SpannedUtil.buildTitle(buttonVO.title))
    }

    private fun TextView.bindText(textAttrList: List<TextAttributeVO>?) {
        // A null list hides the view. Any non-null list, even an empty one, leaves it visible with
        // the built text.
        if (textAttrList != null) {
            text = SpannedUtil.buildText(textAttrList)
            visible()
        } else {
            gone()
        }
    }

    /**
     * Converts a dp value to pixels for the current context; for example, the 18 used for row gaps
     * scales with screen density.
     */
    private fun Int.toPixels() = dpToPx(this, context)

    companion object {
        // These argument keys are written in newInstance and read back in onStart.
        private const val KEY_REQUEST_URL = "KEY_REQUEST_URL"
        private const val KEY_BYPASS_PARAMS = "KEY_BYPASS_PARAMS"

        /**
         *
         * @requestUrl: 팝업 데이터를 요청할 Request URL 임.
         */

        @JvmStatic
        fun newInstance(requestUrl: String, bypassParams: HashMap<String, Any>?) : AttributeRecommendationFragment = AttributeRecommendationFragment().apply {
            // The URL and params go into the arguments bundle, so they survive fragment
            // recreation; bypassParams may be null.
            val bundle = Bundle()
            bundle.putString(KEY_REQUEST_URL, requestUrl)
            bundle.putSerializable(KEY_BYPASS_PARAMS, bypassParams)
            arguments = bundle
        }

    }
}
