/*
 * Shows the products of an ad-feedback survey as a checkable list and lets the user submit a
 * selection. onCreate unpacks the nested extras bundle built by newInstance into an
 * AdFeedbackCarouselModel for the presenter. onViewCreated wires the buttons, asks the presenter
 * to populate the view, and then attaches check listeners to the item views present. The
 * select-all box and the item checkboxes drive each other through two listeners, and item toggles
 * enable the confirm button only while some item is checked. Confirming calls presenter.submit,
 * and dismiss hands over to the host activity's thanks screen.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.selectcarouselitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdFeedbackCarouselItemView
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonFragmentAdfeedbackCarouselBinding

class AdFeedbackCarouselFragment : BaseMvpFragment<AdFeedbackCarouselView, AdFeedbackCarouselPresenter>(), AdFeedbackCarouselView {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access, including
     * those in the presenter-facing methods, throws outside that window.
     */
    private var binding: AdvertisingCommonFragmentAdfeedbackCarouselBinding? = null

    /**
     * Kept as one stored instance so onItemCheckedChanged can detach it and reattach the same
     * listener.
     */
    private val selectAllListener =
            CompoundButton.OnCheckedChangeListener{ _, isChecked -> onSelectAllChanged(isChecked) }

    /**
     * Shared by every item checkbox and attached in setUpCheckListeners.
     */
    private val itemCheckedListener =
            CompoundButton.OnCheckedChangeListener{ buttonView, isChecked -> onItemCheckedChanged(buttonView, isChecked) }

    private fun onBackClicked(v: View?) = popBackStack()

    private fun onConfirmClicked(v: View?) {
        // Submits only while the confirm button is enabled, which each item toggle sets from
        // hasCheckedItem.
        if (binding!!.select.isEnabled) {
            presenter.submit()
        }
    }

    /**
     * Applies the select-all state to every item view currently in productList.
     */
    private fun onSelectAllChanged(isChecked: Boolean) {
        if (isChecked) {
            checkAllItems()
        } else {
            uncheckAllItems()
        }
    }

    private fun checkAllItems() {
        getCarouselItems().forEach { item ->
            item.checkboxState = true
        }
    }

    private fun uncheckAllItems() {
        getCarouselItems().forEach { item ->
            item.checkboxState = false
        }
    }

    /**
     * Keeps the select-all box in step with one item toggle. When isChecked is true, only the
     * other items need checking, because the toggled one is excluded via buttonView. For example,
     * with three items, checking the third while the first two are checked turns select-all on.
     * Any uncheck turns it off.
     */
    private fun onItemCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Detach the select-all listener so updating its state doesn't toggle every item
        binding!!.checkSelectAll.setOnCheckedChangeListener(null)

        if (isChecked) {
            val allItemsAreChecked = getCarouselItems(buttonView).all { item ->
                item.checkboxState
            }

            if (allItemsAreChecked) {
                binding!!.checkSelectAll.isChecked = true
            }
        } else {
            binding!!.checkSelectAll.isChecked = false
        }

        // Recomputed on every item toggle, so confirm stays enabled while any item, including the
        // one just toggled, is checked.
        binding!!.select.isEnabled = hasCheckedItem()
        // Reattached only after the state change above, so later taps on select-all again check or
        // uncheck all items.
        binding!!.checkSelectAll.setOnCheckedChangeListener(selectAllListener)
    }

    private fun hasCheckedItem() = getCarouselItems().any { item ->
        item.checkboxState
    }

    /**
     * Collects the AdFeedbackCarouselItemView children of productList in order. It skips other
     * child types and any item for which isCheckbox(exclude) is true. Calls without an argument
     * rely on the default declared in AdFeedbackCarouselView. The result is empty when productList
     * has no children.
     */
    override fun getCarouselItems(exclude: CompoundButton?): MutableList<AdFeedbackCarouselItemView> {
        val itemViews = mutableListOf<AdFeedbackCarouselItemView>()
        binding!!.run {
            val childCount = productList.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val itemView = productList.getChildAt(i) as? AdFeedbackCarouselItemView
                    if (itemView != null && !itemView.isCheckbox(exclude)) {
                        itemViews.add(itemView)
                    }
                }
            }
        }
        return itemViews
    }

    override fun createPresenter() = AdFeedbackCarouselPresenter()

    /**
     * Builds one item view from the product data and appends it to productList. The view gets
     * itemCheckedListener only if it is added before setUpCheckListeners runs.
     */
    override fun addProduct(product: AdFeedbackCarouselItemVO) {
        AdFeedbackCarouselItemView(requireContext()).apply {
            // hashCode() here belongs to the new item view itself, and serves as its view id.
            id = hashCode()
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setProductName(product.title)
            setRatingInfo(product.ratingRate, product.ratingCount)
            setProductImage(product.productImageUrl)
            loadDeliveryBadge(context, product.getDeliveryBadgeIconUrl())
        }.let {
            binding!!.productList.addView(it)
        }
    }

    override fun setScoreDescription(scoreDescription: String) {
        binding!!.descriptionLeft.text = scoreDescription
    }

    /**
     * Does nothing if the host is not an AdFeedbackDialogActivity.
     */
    override fun dismiss() {
        (activity as? AdFeedbackDialogActivity)?.showThanksFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments or the KEY_EXTRAS bundle is missing, updateModel is never called. Missing
        // strings become "" and missing scores become -1, matching the model defaults.
        arguments?.run {
            getBundle(KEY_EXTRAS)?.run {
                presenter.updateModel(
                    AdFeedbackCarouselModel(
                        getSerializable("sponsoredProperties") as? SponsoredPropertiesVO,
                        getSerializable("surveyInfoModuleEntity") as? SurveyInfoModuleEntityVO,
                            getParcelableArrayList<AdFeedbackCarouselItemVO?>("productList"),
                            getString(KEY_SCORE_DESCRIPTION) ?: "",
                            getInt(KEY_HELPFUL_SCORE, -1),
                            getInt(KEY_RELEVANCY_SCORE, -1),
                            getString(KEY_DIRECT_FEEDBACK) ?: "",
                            searchKeyword = getString(
                                "searchKeyword"
                            ) ?: ""
                        )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdvertisingCommonFragmentAdfeedbackCarouselBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            back.setOnClickListener { onBackClicked(it) }
            select.setOnClickListener { onConfirmClicked(it) }
        }

        // Listeners are attached after populateView, so they reach only the item views in
        // productList at that point.
        presenter.populateView()
        setUpCheckListeners()
    }

    private fun setUpCheckListeners() {
        binding!!.checkSelectAll.setOnCheckedChangeListener(selectAllListener)
        getCarouselItems().forEach { item ->
            item.setOnCheckedChangeListener(itemCheckedListener)
        }
    }

    /**
     * Returns to the previous back-stack entry, and is used by the back button.
     */
    fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        const val KEY_EXTRAS = "keyExtras"
        const val KEY_SCORE_DESCRIPTION = "keyScoreDescription"
        const val KEY_HELPFUL_SCORE = "keyHelpfulScore"
        const val KEY_RELEVANCY_SCORE = "keyRelevancyScore"
        const val KEY_DIRECT_FEEDBACK = "keyDirectFeedback"

        fun newInstance(extras: Bundle?,
                        scoreDescription: String,
                        helpfulScore: Int,
                        relevancyScore: Int,
                        directFeedback: String) =
                AdFeedbackCarouselFragment()
                        .apply { arguments = Bundle().apply {
                            // The score values are written into the caller's extras bundle, which
                            // is then nested under KEY_EXTRAS, where onCreate reads all values.
                            // With null extras, arguments stays empty and the scores are dropped.
                            extras?.let {
                                it.putString(KEY_SCORE_DESCRIPTION, scoreDescription)
                                it.putInt(KEY_HELPFUL_SCORE, helpfulScore)
                                it.putInt(KEY_RELEVANCY_SCORE, relevancyScore)
                                it.putString(KEY_DIRECT_FEEDBACK, directFeedback)
                                putBundle(KEY_EXTRAS, it)
                            }
                        } }
    }
}
