/*
 * Shows a message box that tells the user whether a product fits their vehicle, and passes the
 * user's actions to a presenter. The layout is inflated once, and the presenter is built with
 * concrete dependencies. The presenter drives the view through the interface methods: bindHeader
 * sets the icon, the text and the end button; bindViewData opens a vehicle input dialog;
 * navigateToSearch starts a search screen; and setVisible shows or hides the view. Button clicks
 * and the dialog result go back to the presenter as showPopup, openKeywordSearch, refresh or
 * setVehicleData calls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.domainmodel.search.findingvehicle.FindingVehicleUrlProviderImpl
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.usecase.findingvechicle.CreateFindingVehicleSchemeUseCase
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.filter.findingvehicle.dialog.FindingVehicleInputDialogFragment
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpIncFindingVehicleFitBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.FindingVehicleFitPresenter
import com.telvilia.mobile.domain.sdp.model.CheckTireFitInteractorImpl
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.units.IconType

class FindingVehicleFitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpConstraintLayout<FindingVehicleFitInterface, FindingVehicleFitPresenter>(
    context,
    attrs,
    defStyleAttr
),
    FindingVehicleFitInterface {

    /**
     * Passing this as the parent adds the inflated views to this layout during construction, so
     * the binding is ready before any bind method runs.
     */
    private val binding: SdpIncFindingVehicleFitBinding =
        SdpIncFindingVehicleFitBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A new set of dependencies is created for each presenter, and the first argument is the hash
     * code of the hosting context.
     */
    override fun createPresenter(): FindingVehicleFitPresenter = FindingVehicleFitPresenter(
        context.hashCode(),
        AppSchedulerProvider(),
        CheckTireFitInteractorImpl(),
        FindingVehicleLocalDataSource(),
        CreateFindingVehicleSchemeUseCase(FindingVehicleUrlProviderImpl())
    )

    override fun bindViewData(viewDataVO: FindingVehicleViewDataVO) {
        // If no activity is found, or the activity is not a FragmentActivity, the method returns
        // without showing any dialog.
        val fragmentManager =
            (this.findActivity() as? FragmentActivity)?.supportFragmentManager ?: return
        // The dialog's callback passes the chosen vehicle to the presenter, and that vehicle may
        // be null. The fragment is shown under the tag "findByNumber".
        FindingVehicleInputDialogFragment.newInstance(viewDataVO, "SDP") { vo: FindingVehicleDetailVO? ->
            presenter.setVehicleData(vo)
        }.show(fragmentManager, "findByNumber")
    }

    override fun bindHeader(
        iconType: IconType,
        startIconType: FindingVehicleFitInterface.StartIconType,
        endButtonIconType: FindingVehicleFitInterface.EndButtonIconType,
        title: List<TextAttributeVO>?,
        subtitle: List<TextAttributeVO>?,
        endButtonText: String?
    ) {
        binding.messageBox.iconType = iconType

        // Each start icon type maps to a drawable and a tint color pair; for example, ATTENTION
        // gives the filled attention icon tinted red 600.
        val (iconResId, iconTintColorId) = when(startIconType) {
            FindingVehicleFitInterface.StartIconType.CHECK -> R.drawable.rds_ic_check_circle_fill to R.color.rds_green_600
            FindingVehicleFitInterface.StartIconType.ATTENTION -> R.drawable.rds_ic_attention_fill to R.color.rds_red_600
            FindingVehicleFitInterface.StartIconType.SEARCH -> R.drawable.rds_ic_search to R.color.rds_gray_900
        }
        binding.messageBox.startIcon = ContextCompat.getDrawable(context, iconResId)
        binding.messageBox.startIconTintColor = ContextCompat.getColorStateList(context, iconTintColorId)

        // When title and subtitle are both non-empty, they are joined with a newline. When only
        // one is non-empty, that one is shown alone. When both are null or empty, the text is an
        // empty string.
        val content = if (!title.isNullOrEmpty()) {
            if (!subtitle.isNullOrEmpty()) {
                SpannedUtil.joinWithSeparator(
                    "\n",
                    title,
                    subtitle
                )
            } else {
                SpannedUtil.toSpannedText(title)
            }
        } else {
            if (!subtitle.isNullOrEmpty()) {
                SpannedUtil.toSpannedText(subtitle)
            } else {
                ""
            }
        }
        binding.messageBox.text = content

        // Only CONTAINER_BUTTON and TEXT_BUTTON set up the end button; for any other icon type the
        // button is left as it is.
        when (iconType) {
            IconType.CONTAINER_BUTTON -> {
                (binding.messageBox.endButton as? ContainerButton)?.apply {
                    text = endButtonText
                    // The qualified this@FindingVehicleFitView is needed because inside apply a
                    // plain context would refer to the button's own context.
                    endIconTintColor = ContextCompat.getColorStateList(this@FindingVehicleFitView.context, R.color.rds_white)
                    endIconResource = R.drawable.rds_ic_arrow_right_outline
                    setOnClickListener {
                        presenter.showPopup()
                    }
                }
            }

            IconType.TEXT_BUTTON -> {
                // This return leaves bindHeader entirely, which skips nothing, because the when
                // block is the last step.
                val textButton = (binding.messageBox.endButton as? TextButton) ?: return
                textButton.text = endButtonText

                when (endButtonIconType) {
                    FindingVehicleFitInterface.EndButtonIconType.ARROW -> {
                        // ARROW clears any start icon left from an earlier RETRY binding and shows
                        // a blue arrow end icon; a click opens keyword search.
                        textButton.startIcon = null
                        textButton.endIconTintColor = ContextCompat.getColorStateList(context, R.color.rds_blue_600)
                        textButton.endIconResource = R.drawable.rds_ic_arrow_right_outline
                        textButton.setOnClickListener {
                            presenter.openKeywordSearch()
                        }
                    }
                    FindingVehicleFitInterface.EndButtonIconType.RETRY -> {
                        // RETRY does the reverse of ARROW: it clears the end icon and shows a blue
                        // refresh start icon, so a rebound button never shows both icons. A click
                        // asks the presenter to refresh.
                        textButton.endIcon = null
                        textButton.startIconTintColor = ContextCompat.getColorStateList(context, R.color.rds_blue_600)
                        textButton.setStartIconResource(R.drawable.rds_ic_refresh_outline)
                        textButton.setOnClickListener {
                            presenter.refresh()
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun navigateToSearch(keyword: String, filterQuery: String) {
        // Starts the search screen with both the keyword and the filter query.
        SearchRenewRemoteIntentBuilder.create().withKeyword(keyword).withFilterQuery(filterQuery).start(context)
    }

    override fun setVisible(visible: Boolean) {
        // GONE is used instead of INVISIBLE so the hidden view takes no layout space.
        this.visibility = if (visible) VISIBLE else GONE
    }
}
