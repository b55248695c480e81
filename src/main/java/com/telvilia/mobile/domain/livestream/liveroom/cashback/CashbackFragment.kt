/*
 * Shows a cashback page with a vertical list of images from the cashback response and a
 * submit/confirm button pair that follows the user's subscription status. On view creation and on
 * each resume it asks the view model's live data to load the cashback data and, for logged-in
 * users, the subscription status, skipping whichever already holds data. Three observers send each
 * successful result to its own binding method. Tapping submit runs a login cross action, and if
 * the user is then logged in and not yet subscribed, SubscribeTool subscribes using this fragment
 * as its SubscribeContext. A successful manual subscription marks the cached status as open and
 * switches to the confirm button.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentCashbackPageBinding
import com.telvilia.mobile.domain.livestream.dto.CashbackDTO
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.buildSpannable
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CashbackFragment : Hilt_CashbackFragment(), View.OnClickListener, SubscribeTool.SubscribeContext {
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Binds the layout inflated in onCreateView, so it is first read in onViewCreated.
     */
    val binding: FragmentCashbackPageBinding by viewBindingFragment(FragmentCashbackPageBinding::bind)
    private val viewModel: CashbackViewModel by viewModels()
    /**
     * Built lazily, so a SubscribeTool exists only after the first submit that needs a
     * subscription.
     */
    private val subscribeTool: SubscribeTool by lazy { SubscribeTool(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is in place before onResume tracks the page view and before
        // getPageName returns it.
        viewModel.pageName = "live_cashback"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cashback_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons route to onClick, which picks the action by view id.
        ClickUtils.apply {
            setClickListener(binding.cbSubmit, this@CashbackFragment, true)
            setClickListener(binding.cbConfirm, this@CashbackFragment, true)
            setClickListener(binding.cbSubmit, this@CashbackFragment, true)
            setClickListener(binding.cbConfirm, this@CashbackFragment, true)
        }

        setupRecyclerView(binding.recyclerContent)
        requestDataIfNeeded()

        viewModel.cashbackLiveData.observe(viewLifecycleOwner, ::handleDetailResult)
        viewModel.subscribeStatusLiveData.observe(viewLifecycleOwner, ::handleSubscriptionResult)
        viewModel.subscribeCoupangLiveData.observe(viewLifecycleOwner, ::handleManualResult)
    }

    override fun onResume() {
        super.onResume()
        StreamTracker.trackPageView(viewModel.pageName)
        // Repeated on resume so that anything still missing is requested again when the user comes
        // back, for example from the login screen.
        requestDataIfNeeded()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = CashbackImageAdapter()
    }

    // Loads the cashback page and, for logged-in users, the subscription status when not yet available.
    private fun requestDataIfNeeded() {
        val cashbackData = viewModel.cashbackLiveData
        val cashbackResult = cashbackData.currentResult()
        // Loads again when there is no result yet or when the result has no data, such as after an
        // error.
        if (cashbackResult?.getDataOrNull() == null) {
            cashbackData.loadCashback(coupangNetwork)
        }
        val subscriptionData = viewModel.subscribeStatusLiveData
        val subscriptionResult = subscriptionData.currentResult()
        // Logged-out users get no status fetch, so the buttons keep their layout defaults until a
        // status arrives.
        if (subscriptionResult?.getDataOrNull() == null && deviceUser.isCoupangLogin()) {
            subscriptionData.fetchStatus(coupangNetwork, null, null)
        }
    }

    private fun handleDetailResult(result: Result<CashbackDTO>) {
        // Any non-success result is ignored, and the previously bound views stay as they were.
        if (result is Result.Success) bindImages(result.data)
    }

    private fun handleSubscriptionResult(result: Result<SubscriptionDto>) {
        if (result is Result.Success) updateSubmitButton(result.data.switchOpen)
    }

    private fun handleManualResult(result: Result<SubscribeManualDto>) {
        if (result is Result.Success) {
            // Changes the cached status in place instead of fetching it again, so later reads in
            // onClick and bindImages treat the user as subscribed. If no status is cached, nothing
            // on screen changes.
            val current = viewModel.subscribeStatusLiveData.value?.getDataOrNull()
            if (current != null) {
                current.switchOpen = true
                updateSubmitButton(true)
            }
        }
    }

    private fun bindImages(dto: CashbackDTO) {
        val adapter = binding.recyclerContent.adapter as? CashbackImageAdapter
        adapter?.setItems(dto.images)
        // The count is read after setItems, so a null or empty image list, or a failed adapter
        // cast, gives 0 and shows the empty message.
        val hasImages = (adapter?.itemCount ?: 0) > 0
        binding.recyclerContent.setVisibleOrGone(hasImages)
        binding.tvEmptyMessage.setVisibleOrGone(!hasImages)

        val dtoUse = dto.subscribeText != null
        // Shows the unsubscribed button again once the custom text is known. If the status arrived
        // first with switchOpen false, the button got the default string, and this call replaces
        // it with subscribeText.
        if (dtoUse && viewModel.subscribeStatusLiveData.value?.getDataOrNull()?.let { !it.switchOpen } == true) {
            updateSubmitButton(false)
        }
    }

    /**
     * Only one of the two buttons is ever visible: confirm when opted in, submit otherwise.
     */
    private fun updateSubmitButton(optIn: Boolean) {
        if (optIn) {
            binding.cbSubmit.setGone()
            binding.cbConfirm.setVisible()
            return
        }

        val texts = viewModel.cashbackLiveData.value?.getDataOrNull()?.subscribeText
        binding.cbSubmit.setVisible()
        binding.cbConfirm.setGone()
        // Null or empty texts fall back to the default button string, and anything else is
        // rendered through buildSpannable.
        if (texts.isNullOrEmpty()) {
            binding.cbSubmit.setText(R.string.cashback_button)
        } else {
            binding.cbSubmit.text = texts.buildSpannable(binding.cbSubmit.context)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Confirm just closes the hosting activity.
            R.id.cb_confirm -> requireActivity().finish()
            R.id.cb_submit -> {
                CrossIntentUtils.performCrossActionWithCallback(requireContext(), CrossAction.Login) { loggedIn ->
                    val subscribed = viewModel.subscribeStatusLiveData.value?.getDataOrNull()?.switchOpen
                    if (loggedIn && subscribed == false) {
                        subscribeTool.requestSubscription()
                    } else {
                        requestDataIfNeeded()
                    }
                }
            }
        }
    }

    /**
     * These four overrides supply the SubscribeContext values that SubscribeTool receives through
     * its constructor.
     */
    override fun getPageName(): String = viewModel.pageName

    override fun getSubscribeScenes(): Int = 1

    /**
     * This is the same live data that onViewCreated observes with handleManualResult.
     */
    override fun getSubscribeLiveData(): SubscribeCoupangLiveData = viewModel.subscribeCoupangLiveData

    /**
     * Returns the fragment itself, not viewLifecycleOwner.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this
}
