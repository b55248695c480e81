/*
 * Shows a tire-fit status row on the product detail screen and acts as the passive view for
 * TireFitPresenter. When the list binds an item, bindItem hands its entity to the presenter, which
 * calls back into setHeader, setVisible, showFindByNumberDialog or moveToSearch. Taps on the end
 * button and the vehicle chosen in the dialog are sent back to the presenter. createPresenter must
 * first get ProductDetailSharedViewModel from the context's ViewModelStore, so the presenter works
 * on the same instance as other product-detail code in that activity.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.domainmodel.search.findingvehicle.FindingVehicleUrlProviderImpl
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.usecase.findingvechicle.CreateFindingVehicleSchemeUseCase
import com.telvilia.mobile.commonui.filter.findingvehicle.dialog.FindingVehicleInputDialogFragment
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTireFitInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.TireFitInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.units.IconType

class TireFitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpConstraintLayout<TireFitInterface, TireFitPresenter>(context, attrs, defStyleAttr), TireFitInterface,
    IViewHolder<TireFitInfoEntity> {

    /**
     * Set only by initSharedViewModel when the context is a ViewModelStoreOwner; if it is not, the
     * property stays unset and reading it in createPresenter throws.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * The two-argument binding inflate adds the layout's children directly into this view rather
     * than nesting another root.
     */
    private val binding = ProductDetailViewTireFitInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Takes the full width of the parent, wraps its height, and adds 16dp of top padding to
        // separate it from the content above.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, dpToPx(16, context), 0, 0)
    }

    private fun initSharedViewModel() {
        if (context is ViewModelStoreOwner) {
            // The provider is keyed on the context's store, so every view in the same activity
            // gets the same view model instance.
            sharedViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ProductDetailSharedViewModel::class.java)
        }
    }

    override fun showFindByNumberDialog(viewDataVO: FindingVehicleViewDataVO) {
        (findActivity() as? FragmentActivity)?.supportFragmentManager?.let {
            // The vehicle picked in the dialog is passed to the presenter, which decides what to
            // show next.
            FindingVehicleInputDialogFragment.newInstance(viewDataVO, "SDP") { vehicleData ->
                presenter.setVehicleData(vehicleData)
            }.apply {
                show(it, "findByNumber")
            }
        }
    }

    override fun setHeader(
        iconType: IconType,
        startIconType: TireFitInterface.StartIconType,
        endButtonIconType: TireFitInterface.EndButtonIconType,
        title: List<TextAttributeVO>?,
        subtitle: List<TextAttributeVO>?,
        endButtonText: String?
    ) {
        binding.messageBox.setIconType(iconType)

        // Each status maps to an icon and its tint; for example, CHECK gives the filled check
        // circle tinted green.
        val (startDrawableRes, colorRes) = when (startIconType) {
            TireFitInterface.StartIconType.SEARCH -> { Pair(R.drawable.rds_ic_search, R.color.rds_gray_900) }
            TireFitInterface.StartIconType.CHECK -> { Pair(R.drawable.rds_ic_check_circle_fill, R.color.rds_green_600) }
            TireFitInterface.StartIconType.ATTENTION -> { Pair(R.drawable.rds_ic_attention_fill, R.color.rds_red_600) }
        }
        binding.messageBox.setStartIcon(ContextCompat.getDrawable(context, startDrawableRes))
        binding.messageBox.setStartIconTintColor(ContextCompat.getColorStateList(context, colorRes))

        // If both title and subtitle have entries, they are joined on two lines; if only one has
        // entries, that one is shown; if neither has, the text is cleared.
        binding.messageBox.text = when {
            title.isNullOrEmpty().not() && subtitle.isNullOrEmpty().not() -> {
                SpannedUtil.joinWithSeparator("\n", title, subtitle)
            }
            title.isNullOrEmpty().not() -> {
                SpannedUtil.fromTextAttributes(title)
            }
            subtitle.isNullOrEmpty().not() -> {
                SpannedUtil.fromTextAttributes(subtitle)
            }
            else -> ""
        }

        // The end button is cast to the type that matches iconType; if the cast fails, the button
        // is left as it was.
        when (iconType) {
            IconType.CONTAINER_BUTTON -> {
                val endButton: ContainerButton? = binding.messageBox.endButton as? ContainerButton
                endButton?.apply {
                    setText(endButtonText)
                    setEndIconTintColor(ContextCompat.getColorStateList(this@TireFitView.context, R.color.rds_white))
                    setEndIconResource(R.drawable.rds_ic_arrow_right_outline)
                    // In this style, tapping the button asks the presenter to open the fit info
                    // popup.
                    setOnClickListener { presenter.showFitInfoPopup() }
                }
            }
            IconType.TEXT_BUTTON -> {
                val endButton: TextButton? = binding.messageBox.endButton as? TextButton
                endButton?.apply {
                    setText(endButtonText)
                    // A reused view may still show the icon from the other mode, so each branch
                    // clears the opposite icon before setting its own.
                    when (endButtonIconType) {
                        TireFitInterface.EndButtonIconType.ARROW -> {
                            setStartIcon(null)
                            setEndIconTintColor(ContextCompat.getColorStateList(this@TireFitView.context, R.color.rds_blue_600))
                            setEndIconResource(R.drawable.rds_ic_arrow_right_outline)
                            // The arrow mode sends a tap to onFitActionClick, and the retry mode
                            // sends it to refresh.
                            setOnClickListener { presenter.onFitActionClick() }
                        }
                        TireFitInterface.EndButtonIconType.RETRY -> {
                            setEndIcon(null)
                            setStartIconTintColor(ContextCompat.getColorStateList(this@TireFitView.context, R.color.rds_blue_600))
                            setStartIconResource(R.drawable.rds_ic_refresh_outline)
                            setOnClickListener { presenter.refresh() }
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    override fun createPresenter(): TireFitPresenter {
        initSharedViewModel()
        // The activity hash and the newly created dependencies are handed to the presenter.
        val activityHash = context.getActivityHash()
        val tireFitInteractor = TireFitCheckInteractorImpl()
        val findingVehicleLocalDataSource = FindingVehicleLocalDataSource()
        val cfvsuc = CreateFindingVehicleSchemeUseCase(FindingVehicleUrlProviderImpl())

        return TireFitPresenter(
            activityHash, tireFitInteractor, findingVehicleLocalDataSource, cfvsuc, sharedViewModel
        )
    }

    override fun moveToSearch(keyword: String, filterQuery: String) {
        // Opens the search screen with the presenter's keyword and filter query.
        SearchRenewRemoteIntentBuilder.create()
            .keyword(keyword)
            .filterQuery(filterQuery)
            .start(context)
    }

    override fun bindItem(item: TireFitInfoEntity?, viewEventSender: ViewEventSender?) {
        // A null item passes a null entity, and the presenter decides how to handle it.
        presenter.setTireFitWidget(item?.entity)
    }

    /**
     * Nothing is held per item, so there is nothing to release.
     */
    override fun onRecycle(item: TireFitInfoEntity?) {}

    override fun setVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden widget takes no space in the layout.
        visibility = when(visible) {
            true -> VISIBLE
            false -> GONE
        }
    }
}
