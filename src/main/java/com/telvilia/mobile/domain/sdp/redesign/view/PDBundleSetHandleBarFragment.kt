/*
 * Shows a bundle-set handle bar as a fragment. The presenter is built from two serialized
 * arguments and a shared view model, and once the view exists the fragment asks the presenter for
 * the default handle bar. Each updateHandleBar call rebinds the header, item list, price summary,
 * bottom buttons and option radio buttons from the given VOs. User input flows back the other way:
 * option selection, quantity changes and header log events go to the presenter, while the summary
 * action closes the fragment and notifies the host through callback. The expanded flag outlives
 * rebinds, so the collapse state stays the same across updates.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHandleBarOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.common.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSetHandleBarBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetHandleBarListAdapter
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetHandleBarTotalInfoView
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.PDBundleSetHandleBarPresenter
import com.telvilia.mobile.domain.sdp.widget.DividerExcludeLastItemDecoration
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.units.SnackBar

class PDBundleSetHandleBarFragment : BaseMvpFragment<PDBundleSetHandleBarView, PDBundleSetHandleBarPresenter>(), PDBundleSetHandleBarView {
    /**
     * Header expand state. It starts true and is reapplied on every updateHandleBar, so a rebind
     * keeps whatever the user last chose.
     */
    private var expanded = true
    private lateinit var sharedViewModel : ProductDetailSharedViewModel
    lateinit var binding : ProductDetailFragmentBundleSetHandleBarBinding
    /**
     * Set by the host. When it is null, the summary action only closes the fragment.
     */
    var callback : Callback? = null

    companion object {
        @JvmStatic
        fun newInstance(
            bundleInfo: BundleInfoVO,
            handleBarInfo: BundleSetHandleBarInfoVO
        ): PDBundleSetHandleBarFragment {
            return PDBundleSetHandleBarFragment().apply {
                arguments = Bundle().apply {
                    // bundleInfo is stored after deepCopy, while handleBarInfo is stored as given.
                    // Both keys must match the ones read in createPresenter.
                    putSerializable("ARGUMENT_BUNDLE_INFO", bundleInfo.deepCopy())
                    putSerializable("ARGUMENT_BUNDLE_HANDLE_BAR", handleBarInfo)
                }
            }
        }
    }

    /**
     * Reads both arguments back with safe casts. If either is missing or of another type, the
     * fragment pops itself and gets an argument-less presenter, so this method still returns a
     * value.
     */
    override fun createPresenter(): PDBundleSetHandleBarPresenter {
        val bundleInfoVO = arguments?.getSerializable("ARGUMENT_BUNDLE_INFO") as? BundleInfoVO
        val handleBarInfoVO = arguments?.getSerializable("ARGUMENT_BUNDLE_HANDLE_BAR") as? BundleSetHandleBarInfoVO

        // Must run before the presenter is built, because the full constructor receives
        // sharedViewModel.
        initSharedViewModel()

        return if(bundleInfoVO != null && handleBarInfoVO != null) {
            PDBundleSetHandleBarPresenter(this.context.hashCode(), BundleSetInteractorImp(), bundleInfoVO, handleBarInfoVO, sharedViewModel)
        } else {
            close()
            PDBundleSetHandleBarPresenter()
        }
    }

    override fun updateHandleBar(handleBarInfoVO: BundleSetHandleBarInfoVO, handleBarVO: BundleSetHandleBarVO, quantity: Int, handleBarIndex: Int) {
        handleBarVO.header?.let {
                header ->
            binding.headerView.visibility = View.VISIBLE
            // The lambda runs on header toggles. It swaps the item list and footer visibility,
            // reapplies the collapse logic, remembers the new state and forwards any log VO to the
            // presenter.
            binding.headerView.bindHeader(header, expanded) {
                    isExpanded, logVO ->
                binding.handleBarItems.visibility = if(isExpanded == false) { View.VISIBLE } else { View.GONE }
                binding.handleBarItemsFooter.visibility = if(isExpanded) { View.GONE } else {
                    View.VISIBLE
                }
                applyCollapse(isExpanded)
                expanded = isExpanded
                logVO?.let {
                    presenter.sendLog(it)
                }
            }
        } ?: run {
            binding.headerView.visibility = View.GONE
        }

        // Runs even when there is no header, so the stored expanded state is reapplied after every
        // rebind.
        applyCollapse(expanded)

        // Items reach the list only through the adapter set in onCreateView. A null list leaves
        // the previous items shown.
        handleBarVO.items?.let { items ->
            (binding.handleBarItems.adapter as? BundleSetHandleBarListAdapter)?.setItems(items)
        }

        handleBarVO.summary?.let {
                handleSummary ->
            binding.bundleTotalInfo.visibility = View.VISIBLE

            // The listener routes quantity edits to the presenter together with the VO's update
            // URL, and shows limit messages as a snackbar over snackBarContainer.
            binding.bundleTotalInfo.bindData(handleSummary, handleBarInfoVO.wowBenefitNudge, quantity, handleBarVO.quantity, object : BundleSetHandleBarTotalInfoView.OnBundleSetTotalInfoListener {
                override fun onQuantityChanged(quantity: Int) {
                    presenter.changeQuantity(quantity, handleBarInfoVO.quantityUpdateUrl)
                }

                // Closes before notifying callback, so the host reacts after the pop has been
                // requested.
                override fun onActionClicked() {
                    close()
                    callback?.onActionClicked()
                }

                override fun showLimitMessage(message : CharSequence) {
                    SnackBar.make(binding.snackBarContainer)
                            .setText(message)
                            .show()
                }

            })
        }?: run {
            binding.bundleTotalInfo.visibility = View.GONE
        }
        // Both helpers pick per-handle-bar data by handleBarIndex, which comes from the presenter.
        bindBottomButtons(handleBarInfoVO.bottomButtonBarList, handleBarIndex)
        bindHandleBarOptions(handleBarInfoVO.handleBarOptions, handleBarIndex)
    }

    private fun bindBottomButtons(bottomButtonList: List<List<RdsButtonWrapper>?>?, handlebarIndex: Int) {
        bottomButtonList?.let {
            // Picks the button row for the current handle bar; for example, index 1 uses the
            // second inner list. A null outer list leaves the button area untouched.
            val rdsButtonWrappers = it[handlebarIndex]
            binding.buttonAreaView.bindButtonItem(BottomButtonItemDTO(rdsButtonWrappers))
        }
    }

    private fun bindHandleBarOptions(handleBarOptions: MutableList<BundleHandleBarOptionVO>?, handleBarIndex: Int) {
        // Clears earlier radio buttons first, so repeated updates don't stack duplicates.
        binding.handlebarOptions.removeAllViews()
        if(CollectionUtil.isNotEmpty(handleBarOptions)) {
            binding.handlebarOptions.visibility = View.VISIBLE
            binding.optionsHr.visibility = View.VISIBLE
            handleBarOptions?.forEachIndexed { index, value ->
                binding.handlebarOptions.run {
                    val radioButton = RadioButton.create(context, RadioButton.Style.SMALL)
                    radioButton.text = SdpTextUtil.buildText(value.title)
                    // The checked state is set before the listener is attached, so marking the
                    // current option doesn't call selectHandleBar.
                    if(handleBarIndex == index) {
                        radioButton.isChecked = true
                    }
                    addView(radioButton)
                    radioButton.setOnCheckedChangeListener { _, isChecked ->
                        if(isChecked) {
                            // Only a check fires a selection; unchecked events are ignored.
                            presenter.selectHandleBar(index)
                        }
                    }
                }
            }
        } else {
            binding.handlebarOptions.visibility = View.GONE
            binding.optionsHr.visibility = View.GONE
        }
    }

    /**
     * Uses the host context as the ViewModelStoreOwner, so the view model is shared with anything
     * else scoped to that owner. If the context isn't an owner, sharedViewModel stays unassigned.
     */
    private fun initSharedViewModel() {
        (context as? ViewModelStoreOwner)?.let {
            sharedViewModel = ViewModelProvider(it).get(ProductDetailSharedViewModel::class.java)
        }
    }

    /**
     * Pops the top entry of the activity's back stack. Once state is saved the pop is skipped,
     * because popBackStack would throw at that point.
     */
    override fun close() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            if(!fragmentManager.isStateSaved) {
                fragmentManager.popBackStack()
            }
        }

    }

    /**
     * Expanding restores the wrap_content heights only when they were changed, which avoids
     * needless layout passes.
     */
    private fun applyCollapse(isExpanded: Boolean){
        if(isExpanded) {
            if (binding.handleBarLayout.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                binding.handleBarLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.handleBarPriceSummary.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.handleBarLayout.requestLayout()
            }
        } else {
            // Shrink to zero height when the summary overlaps the header; restore once the list no longer scrolls.
            binding.handleBarItems.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first, so each applyCollapse(false) checks the layout for only one
                    // draw.
                    binding.handleBarItems.viewTreeObserver.removeOnPreDrawListener(this)
                    if (binding.handleBarLayout.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && binding.handleBarPriceSummary.top < binding.handleBarHeaderLayout.bottom) {
                        binding.handleBarLayout.layoutParams.height = 0
                        binding.handleBarPriceSummary.layoutParams.height = 0
                        binding.handleBarLayout.requestLayout()
                        // Returning false cancels this frame, so the resized layout is measured
                        // before anything is drawn.
                        return false
                    }
                    if (binding.handleBarLayout.layoutParams.height == 0 && !binding.handleBarItems.canScrollVertically(1) && !binding.handleBarItems.canScrollVertically(-1)) {
                        binding.handleBarLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.handleBarPriceSummary.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.handleBarLayout.requestLayout()
                        return false

                    }
                    // Neither case applies, so the current frame is drawn unchanged.
                    return true
                }

            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailFragmentBundleSetHandleBarBinding.inflate(inflater, container, false)
        binding.handleBarItems.run {
            // This adapter must be set here, because updateHandleBar casts to it and otherwise
            // drops the items.
            adapter = BundleSetHandleBarListAdapter()
            ContextCompat.getDrawable(context, R.drawable.divider_sdp_handlebar_bundle_items)?.let {
                addItemDecoration(DividerExcludeLastItemDecoration(context,DividerItemDecoration.VERTICAL, it))
            }
        }

        binding.iconCloseButton.setOnClickListener { close() }
        // Both close paths go through close(), so neither pops once state is saved.
        binding.snackBarContainer.setOnClickListener { close() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in createPresenter, because updateHandleBar needs binding, which
        // exists only after onCreateView.
        presenter.showDefaultHandleBar()
    }


    /**
     * Implemented by the host to react to the summary action after the fragment has asked to
     * close.
     */
    interface Callback {
        fun onActionClicked()
    }
}
