/*
 * Displays the pickup details for a checkout in a list and saves the chosen pickup store. It also
 * opens the CVS store selector and returns the selected ids to the caller. On creation, values
 * from the launching Intent are copied into a mutable PickupIntentDTO. The view model is then
 * asked for the list data, which a delegating RecyclerView adapter renders. That one DTO is shared
 * state: bus events overwrite its name and phone, selector results overwrite its address ids, and
 * save calls send it to the view model. When the view model emits resultData, the activity
 * finishes with RESULT_OK and the current ids.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ActivityCheckoutPickupInfoBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.registerCheckoutDelegates
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.PickupInfoViewModel
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PickupInfoActivity : CheckoutBaseActivity(), CheckoutFontScaledActivity {

    companion object {
        /**
         * The new-flow code saves as soon as a store comes back, while the edit-flow code only
         * reloads the list with the chosen store.
         */
        const val REQUEST_CODE_TO_CVS_SELECTOR_NEW = 1
        const val REQUEST_CODE_TO_CVS_SELECTOR_EDIT = 2
    }

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var cvsListActivityIntentBuilderFactory: CvsListActivityIntentBuilderFactory

    private var titleBar: BaseTitleBar? = null

    /**
     * Fixes the generic adapter's item type to List<Data>, matching what the landingData observer
     * passes to setData.
     */
    class PickupInfoListDelegatingRecylerViewAdapter(delegatesManager: AdapterDelegatesManager) :
        ListDelegatingRecylerViewAdapter<List<Data>>(delegatesManager)

    /**
     * getLayoutResId reports -1 here, because the view is supplied by setContentLayout from the
     * view binding instead.
     */
    private val layoutId: Int = -1

    /**
     * Inflated on first access and then reused, so setContentLayout and the views set up later in
     * setupViews all share one view tree.
     */
    private val binding by lazy {
        inflateBinding()
    }

    override fun getLayoutResId(): Int = layoutId

    private fun inflateBinding(): ActivityCheckoutPickupInfoBinding =
        ActivityCheckoutPickupInfoBinding.inflate(LayoutInflater.from(this))

    override fun setContentLayout() {
        setContentView(binding.root)
    }

    override fun setUpViews() {
    }

    // ViewModels
    private val viewModel: PickupInfoViewModel by viewModels()

    private var adapter: PickupInfoListDelegatingRecylerViewAdapter? = null
    private var pickupIntent: PickupIntentDTO? = null

    /**
     * Treats a null or empty customerAddressId, or a null pickupIntent, as adding new pickup info
     * rather than editing existing info.
     */
    private fun isNewPickupInfo(): Boolean = pickupIntent?.customerAddressId.isNullOrEmpty()

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TO_CVS_SELECTOR_NEW -> {
                    val cvsId = intent?.getStringExtra("cvs")
                    L.a("Received CVS Address Id: $cvsId, need to save")
                    // With a null pickupIntent this does nothing, and savePickupAddress then
                    // receives null.
                    pickupIntent?.customerAddressId = cvsId
                    
                    // When the flag is off, addressSnapshotId keeps whatever value was read from
                    // the launching Intent.
                    if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
                        val addressSnapshotId = intent?.getStringExtra("cvs_address_snapshot_id")
                        pickupIntent?.addressSnapshotId = addressSnapshotId
                    }
                    
                    viewModel.savePickupAddress(pickupIntent)
                }
                REQUEST_CODE_TO_CVS_SELECTOR_EDIT -> {
                    val cvsId = intent?.getStringExtra("cvs")
                    L.a("Received CVS Address Id: $cvsId, need to save")
                    
                    if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
                        val cvsSnapshotId = intent?.getStringExtra("cvs_address_snapshot_id")
                        // A null pickupIntent drops the selector result. Otherwise the info is
                        // reloaded so the list shows the new store, and nothing is saved until the
                        // button is pressed.
                        pickupIntent?.let {
                            it.customerAddressId = cvsId
                            it.addressSnapshotId = cvsSnapshotId
                            viewModel.getPickupInfo(it)
                        }
                    } else {
                        pickupIntent?.let {
                            it.customerAddressId = cvsId
                            viewModel.getPickupInfo(it)
                        }
                    }
                }
                else -> {
                    L.d("Should not enter this branch")
                    super.onActivityResult(requestCode, resultCode, intent)
                }
            }
        } else {
            L.a("Don't need to handle this resultCode")
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews builds the adapter and observeViewModel subscribes before loadPickupIntent
        // asks for data, so the first landingData emission has an adapter to fill.
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
        observeBusEvents()
        loadPickupIntent(readIntentDto())
        // This overrides the generic title set in setupViews; for example, an empty
        // customerAddressId gives the "add" header and a Next button.
        if (isNewPickupInfo()) {
            initTitleBar(getString(R.string.pickup_information_header_add))
            binding.saveButton.setText(R.string.str_next)
        } else {
            initTitleBar(getString(R.string.pickup_information_header_edit))
            binding.saveButton.setText(R.string.str_save)
        }
        FontScaleInfoProvider.updateFontScaleInfo(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the bus entries keyed by the same activity hash code that observeBusEvents
        // subscribes with.
        LiveDataBus.get().clear(ActivityUtil.getActivityHashCode(this))
    }

    private fun setupViews() {
        initTitleBar(getString(R.string.pickup_information))
        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = PickupInfoListDelegatingRecylerViewAdapter(registerCheckoutDelegates(CheckoutDelegatesManager(), this))
        rv.adapter = adapter

        binding.saveButton.style = ContainerButton.Style.FILL_BLUE_XLARGE
        // In the reset-CVS flow with no address yet, the first tap opens the selector with the NEW
        // code, and saving happens once a store comes back. In every other case the tap saves
        // directly.
        ClickHookDispatcher.setOnClickListener(binding.saveButton) {
            if (pickupIntent?.checkoutResetCvsFlow == true) {
                if (isNewPickupInfo()) {
                    cvsListActivityIntentBuilderFactory.getCvsIntentBuilder(
                        null,
                        null,
                        true,
                        pickupIntent?.checkoutId,
                        pickupIntent?.checkoutResetCvsFlow,
                    ).startForResult(this, REQUEST_CODE_TO_CVS_SELECTOR_NEW)
                } else {
                    viewModel.savePickupAddress(pickupIntent)
                }
            } else {
                viewModel.savePickupAddress(pickupIntent)
            }
        }
    }

    private fun observeViewModel() {
        // Each emission replaces the whole list with a copy of dto.list and redraws every row.
        viewModel.landingData.observe(this) { dto ->
            adapter?.setData(dto.list.toList())
            adapter?.notifyDataSetChanged()
        }
        // Any emission means the save finished. The caller receives the DTO's current ids under
        // the "cvs" and "cvs_snapshot_id" extras.
        viewModel.resultData.observe(this) {
            val intent = Intent().apply {
                putExtra("cvs", pickupIntent?.customerAddressId)
                putExtra("cvs_snapshot_id", pickupIntent?.addressSnapshotId)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewModel.displayProgress.observe(this, EventObserver { show -> showProgress(show) })
        viewModel.landingErrorEventData.observe(this) {
            Toast.makeText(this, R.string.server_error_try_again, Toast.LENGTH_SHORT).show()
        }
        viewModel.nextEnabledData.observe(this) { enabled -> setNextEnabled(enabled) }
    }

    private fun observeBusEvents() {
        // All three subscriptions share this per-activity key, and they are bound to this
        // activity's lifecycle through observe(this).
        val code = ActivityUtil.getActivityHashCode(this)
        LiveDataBus.get().getEvent(CheckoutExtBizEvent::class.java, code).saveOrUpdateInfo().observe(this) {
            // The typed text is written into pickupIntent before the enabled state is refreshed,
            // so a later save sends the latest name and phone.
            applyInputUpdate(it)
            viewModel.refreshNextButtonEnabled()
        }
        LiveDataBus.get().getEvent(CheckoutExtBizEvent::class.java, code).updateCitizenInfo().observe(this) {
            // Reloads the list using the DTO as it currently stands, including any edits made
            // since launch.
            viewModel.getPickupInfo(pickupIntent)
        }
        // This uses the EDIT code, so the chosen store only reloads the list and is not saved
        // straight away.
        LiveDataBus.get().getEvent(CheckoutExtBizEvent::class.java, code).openCVSStoreListPage().observe(this) {
            cvsListActivityIntentBuilderFactory.getCvsIntentBuilder(
                null,
                null,
                true,
                pickupIntent?.checkoutId,
                pickupIntent?.checkoutResetCvsFlow,
            ).startForResult(this, REQUEST_CODE_TO_CVS_SELECTOR_EDIT)
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.progressContainer.setVisible()
        } else {
            binding.progressContainer.setGone()
        }
    }

    private fun setNextEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    private fun readIntentDto(): PickupIntentDTO? {
        // The two branches differ only in addressSnapshotId, which is left at the DTO default when
        // the flag is off. A missing checkoutResetCvsFlow extra reads as false.
        this.pickupIntent = if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
            PickupIntentDTO(
                checkoutId = intent?.getStringExtra("checkoutId"),
                name = intent?.getStringExtra("pickupName"),
                phone = intent?.getStringExtra("pickupPhoneNumber"),
                customerAddressId = intent?.getStringExtra("customerAddressId"),
                checkoutResetCvsFlow = intent?.getBooleanExtra("checkoutResetCvsFlow", false),
                addressSnapshotId = intent?.getStringExtra("addressSnapshotId"),
            )
        } else {
            PickupIntentDTO(
                checkoutId = intent?.getStringExtra("checkoutId"),
                name = intent?.getStringExtra("pickupName"),
                phone = intent?.getStringExtra("pickupPhoneNumber"),
                customerAddressId = intent?.getStringExtra("customerAddressId"),
                checkoutResetCvsFlow = intent?.getBooleanExtra("checkoutResetCvsFlow", false),
            )
        }
        // The method also assigns the field, so callers and isNewPickupInfo see the same object.
        return pickupIntent
    }

    private fun loadPickupIntent(dto: PickupIntentDTO?) {
        // A present DTO starts the first load; its results arrive through the observers registered
        // earlier in onCreate.
        if (dto != null) {
            viewModel.getPickupInfo(dto)
        } else {
            ToastUtil.showTextToast(this, "Pickup Info param miss")
            finish()
        }
    }

    private fun applyInputUpdate(event: UserInputUpdateInfo) {
        pickupIntent?.let {
            // Only InputText events whose type is "pickupName" or "pickupPhoneNumber" change the
            // DTO; any other event leaves it as it is.
            if (event is UserInputUpdateInfo.InputText) {
                when (event.type) {
                    "pickupName" -> it.name = event.text
                    "pickupPhoneNumber" -> it.phone = event.text
                }
            }
        }
    }

    fun initTitleBar(title: String) {
        // Each call builds a fresh bar and replaces the field. If build returns null, no title is
        // set, but the status bar is still made white.
        val titleBar = titleBarBuilder.build(this@PickupInfoActivity, TitleBarStyle.WHITE_GNB_BACK_TITLE)
        titleBar?.let {
            it.setParentScreen("")
            it.setTitleTexts(title, null)
        }
        this.titleBar = titleBar
        NewGnbUtils.setWhiteStatusBar(this)
    }
}
