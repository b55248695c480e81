/*
 * Shows the survey step of the ad feedback dialog: two ScoreView ratings, a free-text field and
 * send and cancel buttons. In onCreate it unpacks the activity extras, nested under one key, into
 * an AdFeedbackDialogModel for the presenter. In onViewCreated it wires the listeners and then
 * calls presenter.onViewReady. The presenter fills and reads the view through the
 * AdFeedbackDialogView methods. The send button goes through presenter.onSubmitClicked, and
 * submitFeedback and showThanks hand navigation to the host activity. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback.DirectFeedbackActivity
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyVO
import com.telvilia.mobile.domain.advertising.adfeedback.widget.ScoreView
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonFragmentAdfeedbackBinding

class AdFeedbackDialogFragment: BaseMvpFragment<AdFeedbackDialogView, AdFeedbackDialogPresenter>(), AdFeedbackDialogView {
    companion object {
        /**
         * The activity's whole extras bundle is stored under this one key; with null extras the
         * arguments stay empty and onCreate sets no model.
         */
        const val KEY_EXTRAS = "keyExtras"
        fun newInstance(extras: Bundle?): AdFeedbackDialogFragment {
            val bundle = Bundle()
            if(extras != null) {
                bundle.putBundle(KEY_EXTRAS, extras)
            }
            val fragment = AdFeedbackDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Non-null only from onCreateView to onDestroyView; requireBinding throws outside that window.
     */
    private var binding: AdvertisingCommonFragmentAdfeedbackBinding? = null
    /**
     * Computed on every read from the current selection in scoreHelpful, not cached.
     */
    private val selectedRelevantScoreDescription: String
        get() = requireBinding().scoreHelpful.selectedScoreDescription

    private fun requireBinding(): AdvertisingCommonFragmentAdfeedbackBinding {
        return binding!!
    }

    private fun bindListeners() {
        // Send starts enabled only if both score views already have a selection; for example,
        // helpful chosen but relevant not gives false. The listener below recomputes the same
        // condition on every change.
        requireBinding().send.isEnabled = requireBinding().scoreHelpful.hasSelection() && requireBinding().scoreRelevant.hasSelection()
        WidgetUtil.setOnSingleClickListener(requireBinding().directFeedback) { openDirectFeedback(it) }
        requireBinding().cancel.setOnClickListener { onCloseClicked(it) }
        requireBinding().send.setOnClickListener { onDirectFeedbackClicked(it) }

        val selectionListener = object : ScoreView.ScoreSelectionChanged {
            override fun onScoreSelectionChanged(scoreView: ScoreView, score: Int, selected: Boolean) {
                requireBinding().send.isEnabled = requireBinding().scoreHelpful.hasSelection() && requireBinding().scoreRelevant.hasSelection()
            }
        }
        requireBinding().scoreHelpful.setScoreSelectionChangeListener(selectionListener)
        requireBinding().scoreRelevant.setScoreSelectionChangeListener(selectionListener)
    }

    private fun onDirectFeedbackClicked(view: View) {
        presenter.onSubmitClicked()
    }

    /**
     * Passes the current text as the editor's starting value; the edited text comes back under
     * keyDirectFeedbackRet with request code 1000.
     */
    private fun openDirectFeedback(it: Any?) {
        val intent = Intent(requireContext(), DirectFeedbackActivity::class.java)
        intent.putExtra("keyDirectFeedbackArg", requireBinding().directFeedback.text.toString())
        startActivityForResult(intent, 1000)
    }

    private fun onCloseClicked(view: View) {
        // The safe call makes this a no-op when the fragment is detached.
        activity?.finish()
    }

    override fun createPresenter(): AdFeedbackDialogPresenter {
        return AdFeedbackDialogPresenter()
    }

    override fun getFirstScore(): Int {
        return requireBinding().scoreHelpful.selectedScore
    }

    override fun getSecondScore(): Int {
        return requireBinding().scoreRelevant.selectedScore
    }

    override fun getDirectFeedback(): String {
        return requireBinding().directFeedback.text.toString()
    }

    override fun setTitle(title: String) {
        requireBinding().title.text = title
    }

    override fun setDescription(desc: String) {
        requireBinding().description.text = desc
    }

    override fun setSubmitText(text: String?) {
        requireBinding().send.text = text
    }

    override fun setCancelText(text: String?) {
        requireBinding().cancel.text = text
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the direct feedback screen
        if (requestCode == 1000) {
            onDirectFeedbackResult(data)
        }
    }

    /**
     * Public so the activity can forward results. A null intent, or one without the extra, leaves
     * the text unchanged. The new text goes to the presenter rather than straight into the field.
     */
    fun onDirectFeedbackResult(data: Intent?) {
        if(data != null) {
            val directFeedback: String? = data.getStringExtra("keyDirectFeedbackRet")
            if(directFeedback != null) {
                presenter.updateDirectFeedback(directFeedback)
            }
        }
    }

    override fun setDirectFeedback(directFeedback: String) {
        requireBinding().directFeedback.setText(directFeedback)
    }

    /**
     * Mapping is by position: index 0 feeds scoreHelpful, index 1 feeds scoreRelevant, and index 2
     * only supplies the free-text title. Only the first title attribute is used. Entries that are
     * missing are skipped, so a two-item list leaves directFeedbackTitle unchanged.
     */
    override fun bindSurveys(surveyList: List<SurveyVO>) {
        surveyList.getOrNull(0)?.run {
            this.question.titleAttr.getOrNull(0)?.text?.let {
                requireBinding().scoreHelpful.setScoreTitle(it)
            }
            requireBinding().scoreHelpful.setScoreItems(this.answers)
        }
        surveyList.getOrNull(1)?.run {
            this.question.titleAttr.getOrNull(0)?.text?.let {
                requireBinding().scoreRelevant.setScoreTitle(it)
            }
            requireBinding().scoreRelevant.setScoreItems(this.answers)
        }
        surveyList.getOrNull(2)?.question?.titleAttr?.getOrNull(0)?.text?.let {
            requireBinding().directFeedbackTitle.setText(it)
        }
    }

    /**
     * The safe cast makes this a no-op when the host is any other activity type.
     */
    override fun submitFeedback() {
        (activity as? AdFeedbackDialogActivity)?.showCarouselFragment(selectedRelevantScoreDescription, getSecondScore(), getFirstScore(), getDirectFeedback())
    }

    override fun showThanks() {
        (activity as? AdFeedbackDialogActivity)?.showThanksFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the nested bundle are missing, setModel is never called. A wrongly
        // typed serializable becomes null through as?. searchKeyword defaults to an empty string,
        // while the other strings may stay null.
        arguments?.let {
            (it.getBundle(KEY_EXTRAS)?.let { bundle ->
                presenter.setModel(AdFeedbackDialogModel(
                    sponsoredProperties = bundle.getSerializable(AdFeedbackDialogActivity.keySponsoredProperties) as? SponsoredPropertiesVO,
                    surveyInfoModuleEntityVO = bundle.getSerializable(AdFeedbackDialogActivity.keySurveyInfoModuleEntity) as? SurveyInfoModuleEntityVO,
                    productId = bundle.getString(AdFeedbackDialogActivity.keyProductId),
                    vendorItemId = bundle.getString(AdFeedbackDialogActivity.keyVendorItemId),
                    adProductId = bundle.getString(AdFeedbackDialogActivity.keyAdProductId),
                    adVendorItemId = bundle.getString(AdFeedbackDialogActivity.keyAdVendorItemId),
                    productList = bundle.getParcelableArrayList<AdFeedbackCarouselItemVO>(AdFeedbackDialogActivity.keyProductList),
                    searchKeyword = bundle.getString(AdFeedbackDialogActivity.keySearchKeyword)?:""
                ))
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = AdvertisingCommonFragmentAdfeedbackBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, does not keep the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        // Runs after bindListeners, so the listeners and the initial send state are in place
        // before the presenter is told the view is ready.
        presenter.onViewReady()
    }
}
