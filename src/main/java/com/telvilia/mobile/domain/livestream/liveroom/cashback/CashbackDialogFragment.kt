/*
 * Shows live-room cashback content as a bottom sheet, with a list of cashback images and a bottom
 * button that either starts login or closes the sheet. The view model's cashback and subscription
 * LiveData are loaded through refreshData and observed in onViewCreated, and their results drive
 * the image list and the button state. switchOpen holds the known subscription state: null means
 * unknown, and it is set first by newInstance, then by each successful subscription result. The
 * dismiss callback receives that value on every dismiss until onDestroy clears it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentCashbackDialogBinding
import com.telvilia.mobile.domain.livestream.dto.CashbackDTO
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.buildSpannable
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CashbackDialogFragment : Hilt_CashbackDialogFragment(), View.OnClickListener {

    //region dialog layouts
    private val viewModel by viewModels<CashbackViewModel>()

    /**
     * Binds lazily to the fragment's root view, so it can only be read after onCreateView has
     * returned the inflated layout.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        FragmentCashbackDialogBinding.bind(requireRootView(fragment))
    }

    /**
     * A null value means the subscription state is unknown. In that case onViewCreated leaves the
     * buttons as the layout sets them, and handleLoginChange refreshes instead of dismissing.
     */
    private var switchOpen: Boolean? = null
    /**
     * This runs from dismiss and is dropped in onDestroy, so a dismiss after destruction does not
     * call the host.
     */
    private var callback: ((switchResult: Boolean?) -> Unit)? = null
    //endregion

    //region coupang network
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    @Inject
    lateinit var deviceUser: DeviceUser
    //endregion


    //region create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        viewModel.pageName = "live_room_cashback"
        // A value passed through newInstance is discarded when the user is not logged in, so the
        // submit button state then waits for a fetched subscription result.
        if (!deviceUser.isCoupangLogin()) {
            switchOpen = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cashback_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ClickUtils.setClickListener(binding.ivDialogClose, this)

        ClickUtils.registerClickListener(binding.cbSubmit, this, true)
        ClickUtils.registerClickListener(binding.cbConfirm, this, true)

        // This has to follow the click registration, because clBottomContainer keeps its listeners
        // when it is moved out of the fragment layout.
        attachToBottomSheet(binding.root)

        initRecyclerView(binding.recyclerContent)

        // The initial button state is applied after starting the loads. A cached subscription
        // result delivered by the observer below then overrides it.
        refreshData()
        switchOpen?.also {
            updateSubmitButton(it)
        }

        viewModel.cashbackLiveData.observe(viewLifecycleOwner) {
            handleCashbackResult(it)
        }

        viewModel.subscribeStatusLiveData.observe(viewLifecycleOwner) {
            handleSubscriptionResult(it)
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = CashbackImageAdapter()
    }

    /**
     * Moves the bottom button container into the bottom sheet's frame so it stays pinned while the sheet slides.
     */
    private fun attachToBottomSheet(view: View) {
        // This climbs from the fragment root to the first CoordinatorLayout ancestor, which is the
        // bottom sheet dialog's coordinator.
        var coordinatorParent: ViewParent? = view.parent
        while (coordinatorParent != null && coordinatorParent !is CoordinatorLayout) {
            coordinatorParent = coordinatorParent.parent
        }
        // This continues from the coordinator's parent up to the nearest FrameLayout. If none is
        // found the method returns, and the button container stays inside the scrolling content.
        var frameParent: ViewParent? = (coordinatorParent as? CoordinatorLayout)?.parent
        while (frameParent != null && frameParent !is FrameLayout) {
            frameParent = frameParent.parent
        }
        // The container is detached from its current parent before it is added, because a view
        // with a parent cannot be added to another ViewGroup.
        val bottomSheetContainer = frameParent as? FrameLayout ?: return

        binding.clBottomContainer.apply {
            (parent as? ViewGroup)?.removeView(this)
        }.also {
            bottomSheetContainer.addView(
                    it,
                    FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM
                    )
            )

            // The list's bottom margin is set to the button container's height so the last images
            // are not hidden under the pinned buttons. If the height is not measured yet, the
            // margin is set on the first layout pass instead.
            if (ViewCompat.isLaidOut(it) && it.isLayoutRequested.not()) {
                (binding.recyclerContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = it.measuredHeight
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // The listener removes itself so the margin is set only once, from the
                        // first measured height.
                        v.removeOnLayoutChangeListener(this)
                        (binding.recyclerContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = v.measuredHeight
                    }
                })
            }
        }

        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset is negative only while the sheet moves below its peek height toward
                // hidden. At zero or above, the buttons stay in place.
                if (slideOffset >= 0f) {
                    binding.clBottomContainer.translationY = 0f
                } else {
                    // This pushes the buttons down faster than the sheet moves. For example, with
                    // a 100 px container and an offset of -0.2, translationY is 50; by -0.4 it
                    // reaches 100, one full container height.
                    binding.clBottomContainer.translationY = -binding.clBottomContainer.height * slideOffset * 2.5f
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()

        (dialog as? BottomSheetDialog)?.behavior?.run {
            // The sheet peeks at 65% of the screen height, for example 1300 px on a 2000 px
            // screen. It is set in onStart because the dialog's behavior exists by then.
            peekHeight = (DisplayUtil.getScreenHeight(requireContext()) * 0.65f).toInt()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        callback = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including a return from the login screen, so the page view is
        // logged again and any missing data is requested again.
        StreamTracker.trackPageView(viewModel.pageName)
        refreshData()
    }
    //endregion


    //region helpers
    private fun handleCashbackResult(state: Result<CashbackDTO>) {
        when (state) {
            is Result.Success -> {
                val data = state.data
                // Failure and loading states are ignored, so the last successful content stays on
                // screen.
                bindCashbackData(data)
            }
            else -> Unit
        }
    }

    private fun handleSubscriptionResult(state: Result<SubscriptionDto>) {
        when (state) {
            is Result.Success -> {
                val subscriptionDto = state.data
                // The fetched state replaces any value passed through newInstance. It is also the
                // value passed to the dismiss callback.
                switchOpen = subscriptionDto.switchOpen
                updateSubmitButton(subscriptionDto.switchOpen)
            }
            else -> Unit
        }
    }

    private fun handleLoginChange(success: Boolean) {
        // This handles the login flow's result. It closes the sheet only when login succeeded and
        // a subscription state is already known. Otherwise it requests any data still missing.
        if (success && switchOpen != null) {
            dismiss()
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        //优惠券信息
        val cashbackLiveData = viewModel.cashbackLiveData
        // Loads are skipped when a successful value is already held. This keeps repeated calls
        // from onViewCreated, onResume and the login result from refetching loaded data.
        if (cashbackLiveData.peekValue()?.getDataOrNull() == null) {
            cashbackLiveData.loadCashback(coupangNetwork)
        }

        //通知开关状态
        val subscribeStatusLiveData = viewModel.subscribeStatusLiveData
        // Subscription status is only requested for a logged-in user, so switchOpen stays null
        // until login.
        if (subscribeStatusLiveData.peekValue()?.getDataOrNull() == null && deviceUser.isCoupangLogin()) {
            subscribeStatusLiveData.fetchStatus(coupangNetwork, null, null)
        }
    }

    private fun updateSubmitButton(switchOpen: Boolean) {
        binding.cbSubmit.also { button ->
            if (switchOpen) {
                button.setGone()
                binding.cbConfirm.show()
            } else {
                // The label comes from the last cashback result. If that has not loaded or has no
                // text, the default string resource is used.
                val cashbackText = viewModel.cashbackLiveData.value?.getDataOrNull()?.subscribeText
                button.show()
                binding.cbConfirm.setGone()
                if (cashbackText.isNullOrEmpty()) {
                    button.setText(R.string.cashback_button)
                } else {
                    button.setText(cashbackText.buildSpannable(button.context))
                }
            }
        }

    }

    private fun bindCashbackData(data: CashbackDTO) {
        // The item count is read back from the adapter, so a missing adapter counts as 0 and shows
        // the empty message.
        val adapter = binding.recyclerContent.adapter as? CashbackImageAdapter
        adapter?.setItems(data.images)

        val count = adapter?.itemCount ?: 0
        binding.recyclerContent.setVisible(count > 0)
        binding.tvEmptyMessage.setVisible(count == 0)

        // The submit label is refreshed only when the state is known to be false. This covers
        // cashback text that arrives after the button was first drawn.
        if (data.subscribeText != null && switchOpen == false) {
            updateSubmitButton(false)
        }
    }
    //endregion

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the dialog is dismissed and receives the current switchOpen,
        // which may still be null.
        callback?.invoke(switchOpen)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_dialog_close -> {
                dismiss()
            }
            R.id.cb_submit -> {
                // The login flow's result comes back asynchronously as a Boolean and is passed to
                // handleLoginChange.
                CrossIntentUtils.performCrossActionWithCallback(
                        requireContext(),
                        CrossAction.Login
                ) {
                    handleLoginChange(it)
                }
            }
            R.id.cb_confirm -> {
                dismiss()
            }
        }
    }

    /**
     * This must be called before the fragment is destroyed, since onDestroy clears the callback.
     */
    fun setDismissCallback(callback: ((switchResult: Boolean?) -> Unit)?) {
        this.callback = callback
    }

    fun setInitialSwitchOpen(switchOpen: Boolean?) {
        // This must be called before onCreate to take effect: onCreate resets the value to null
        // when the user is not logged in.
        this.switchOpen = switchOpen
    }

    /**
     * Static/Companion----------------------------------------------------------------------------------------
     */
    companion object {
        const val FROM_NONE = 0
        const val FROM_ROOM_SUBSCRIBE = 1
        const val FROM_ROOM_BOTTOM = 2
        const val FROM_ROOM_PRODUCT_LIST = 3
        const val FROM_ROOM_PRODUCT_DETAILS = 4

        fun newInstance(
                switchOpen: Boolean?,
                callback: ((switchResult: Boolean?) -> Unit)
        ) = CashbackDialogFragment().also { dialog ->
            dialog.setDismissCallback(callback)
            // The constructor has no arguments, so these values live only in fields. They are not
            // saved in arguments, and a fragment recreated by the system starts with no callback
            // and a null switchOpen.
            dialog.setInitialSwitchOpen(switchOpen)
        }
    }
}
