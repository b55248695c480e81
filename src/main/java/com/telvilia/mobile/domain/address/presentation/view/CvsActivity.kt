/*
 * Hosts the list of convenience-store pickup points and returns the user's choice to whoever
 * started this activity. onCreate inflates the layout and calls loadArguments, which reads the
 * launch extras and adds CvsFragment. The fragment reports a pick through onAddressSelected or
 * onAddressSnapshotSelected. Depending on the flags passed in, the activity then either finishes
 * at once with the chosen id, or opens the pickup info page for a result and finishes when that
 * page returns RESULT_OK. selectedCvs, addressSnapshotId and checkoutId carry state between these
 * steps.
 */
package com.telvilia.mobile.domain.address.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.checkout.common.deeplink.PickupInfoRemoteIntentBuilder
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.global.domain.lightspeed.databinding.ActivityCvsListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CvsActivity : Hilt_CvsActivity(), CheckoutFontScaledActivity {
	private lateinit var binding: ActivityCvsListBinding
	/**
	 * Customer address id from the latest selection callback; finishWithResult returns it as the
	 * "cvs" extra, and the close button checks it to decide whether to return a result.
	 */
	private var selectedCvs: String? = null
	/**
	 * Set only in the snapshot selection path and returned as "cvs_address_snapshot_id" when the
	 * snapshot test is on.
	 */
	private var addressSnapshotId: String? = null
	/**
	 * Read from the launching intent in loadArguments and forwarded to the pickup info page.
	 */
	private var checkoutId: String? = null

	@Inject
	lateinit var pickupInfoIntentBuilder: Provider<PickupInfoRemoteIntentBuilder>

	companion object {
		// Request code for the pickup info page; onActivityResult acts only on results carrying
		// it.
		private const val REQUEST_CODE_PICKUP_INFO = 627
	}

	/**
	 * Builds the launch intent. configureIntent writes each field under the key constants that
	 * loadArguments reads back, so renaming a key must change both sides.
	 */
	class IntentBuilder : ActivityIntentBuilder<IntentBuilder>() {
		companion object {
			const val KEY_ADDRESS = "address"
			const val KEY_SESSION_ID = "sessionId"
			const val KEY_IS_CHECKOUT_PARITY = "isCheckoutParity"
			const val KEY_CHECKOUT_ID = "checkoutId"
			const val KEY_CHECKOUT_RESET_CVS_FLOW = "checkoutResetCvsFlow"
		}
		private var address: Address? = null
		private var sessionId: String? = null
		private var isCheckoutParity: Boolean? = null
		private var checkoutId: String? = null
		private var checkoutResetCvsFlow: Boolean? = null

		override fun getTargetClass(): Class<*> {
			return CvsActivity::class.java
		}

		/**
		 * Null boolean flags are stored as null extras, which getBooleanExtra reads back as false.
		 */
		override fun configureIntent(intent: Intent) {
			intent.putExtra(KEY_ADDRESS, address)
			intent.putExtra(KEY_SESSION_ID, sessionId)
			intent.putExtra(KEY_IS_CHECKOUT_PARITY, isCheckoutParity)
			intent.putExtra(KEY_CHECKOUT_ID, checkoutId)
			intent.putExtra(KEY_CHECKOUT_RESET_CVS_FLOW, checkoutResetCvsFlow)
		}

		fun withCheckoutParity(isCheckoutParity: Boolean?): IntentBuilder {
			this.isCheckoutParity = isCheckoutParity
			return this
		}

		fun withCheckoutId(checkoutId: String?): IntentBuilder {
			this.checkoutId = checkoutId
			return this
		}

		fun withCheckoutResetCvsFlow(checkoutResetCvsFlow: Boolean?): IntentBuilder {
			this.checkoutResetCvsFlow = checkoutResetCvsFlow
			return this
		}
	}

	override fun getLayoutResId(): Int = R.layout.activity_cvs_list

	override fun preInit() {

	}

	private fun loadArguments() {
		val address = intent?.getParcelableExtra<Address>(IntentBuilder.KEY_ADDRESS)

		val sessionId = intent?.getStringExtra(IntentBuilder.KEY_SESSION_ID)
		// A missing flag reads as false, so a caller that never sets it gets the non-parity path.
		val isCheckoutParity = intent?.getBooleanExtra(IntentBuilder.KEY_IS_CHECKOUT_PARITY, false)

		val checkoutResetCvsFlow = intent?.getBooleanExtra(IntentBuilder.KEY_CHECKOUT_RESET_CVS_FLOW, false)

		checkoutId = intent?.getStringExtra(IntentBuilder.KEY_CHECKOUT_ID)
		// Adds CvsFragment on top of whatever is in the container and records it on the back
		// stack, so every call stacks one more fragment.
		supportFragmentManager.beginTransaction()
			.addToBackStack("cvsHome")
			.add(
				com.telvilia.mobile.global.domain.lightspeed.R.id.fragment_container,
				CvsFragment.newInstance(
					address,
					sessionId,
					isCheckoutParity,
					checkoutId,
					checkoutResetCvsFlow
				)
			).commit()
	}

	/**
	 * Picks how to finish after a store is chosen, with null counting as false. The reset flow
	 * wins over parity, so with both flags true the activity returns at once. Only parity true
	 * with reset false or null opens the pickup info page.
	 */
	fun onAddressSelected(customerAddressId: String, isCheckoutParity: Boolean?, pickupName: String?, pickupPhoneNumber: String?, checkoutResetCvsFlow: Boolean?) {
		selectedCvs = customerAddressId

		if (checkoutResetCvsFlow == true) {
			finishWithResult()
		} else if (isCheckoutParity == true) {
			openPickupInfoPage(pickupName, pickupPhoneNumber, customerAddressId, checkoutId)
		} else {
			finishWithResult()
		}
	}

	/**
	 * Same branching as onAddressSelected, but it also keeps the snapshot id so finishWithResult
	 * and the pickup info page can pass it on.
	 */
	fun onAddressSnapshotSelected(selectedCvsId: String?, isCheckoutParity: Boolean?, pickupName: String?, pickupPhoneNumber: String?, checkoutResetCvsFlow: Boolean?, snapshotId: String?) {
		selectedCvs = selectedCvsId
		addressSnapshotId = snapshotId

		if (checkoutResetCvsFlow == true) {
			finishWithResult()
		} else if (isCheckoutParity == true) {
			openPickupInfoPage(pickupName, pickupPhoneNumber, selectedCvsId, checkoutId, snapshotId)
		} else {
			finishWithResult()
		}
	}

	/**
	 * Only non-null values are set on a fresh builder from the provider. The page is started for a
	 * result under REQUEST_CODE_PICKUP_INFO, and this activity finishes only when that page
	 * returns RESULT_OK.
	 */
	fun openPickupInfoPage(pickupName: String?, pickupPhoneNumber: String?, customerAddressId: String?, checkoutId: String?, addressSnapshotId: String? = null) {
		pickupInfoIntentBuilder.get()
			.let { builder ->
				if(pickupName != null) builder.setPickupName(pickupName)
				if(pickupPhoneNumber != null) builder.setPickupPhoneNumber(pickupPhoneNumber)
				if(customerAddressId != null) builder.setCustomerAddressId(customerAddressId)
				if(checkoutId != null) builder.setCheckoutId(checkoutId)
				// 스냅샷 기반 픽업 정보 page flow 연동
				if(CommonABTest.isCheckoutAddressSnapshotEnabled() && addressSnapshotId != null) {
					builder.setAddressSnapshotId(addressSnapshotId)
				}
				builder
			}
			.startForResult(this, REQUEST_CODE_PICKUP_INFO)
	}

	private fun finishWithResult() {
		// selectedCvs may be null when the snapshot callback passed no id; the extra is still
		// written.
		val intent = Intent()
		intent.putExtra("cvs", selectedCvs)
		// 스냅샷 기반 픽업 정보 page flow 연동 - 스냅샷 ID 전달
		if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
			intent.putExtra("cvs_address_snapshot_id", addressSnapshotId)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other outcome of the pickup page, such as a cancel, keeps this activity open so the
		// user can pick again.
		if (requestCode == REQUEST_CODE_PICKUP_INFO && resultCode == Activity.RESULT_OK) {
			finishWithResult()
		}
	}

	/**
	 * Leaves without calling setResult, so the caller sees RESULT_CANCELED even if a store was
	 * picked.
	 */
	override fun onBackPressed() {
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		NewGnbUtils.setWhiteStatusBar(this)
		// binding must be set before showCloseButton or any setTitle call, since both read
		// binding.topActionBar and an uninitialized lateinit throws.
		binding = ActivityCvsListBinding.inflate(layoutInflater)
		setContentView(binding.root)
		loadArguments()
		showCloseButton()

		FontScaleInfoProvider.onActivityCreated(this)
	}

	private fun showCloseButton() {
		with(binding.topActionBar) {
			setRightButtonIcon(R.drawable.rds_ic_close_outline)
			setRightButtonVisible(true)
			setLeftButtonVisible(false)
			setRightButtonAction {
				// With a selection, closing returns it like a normal pick; with none (null or
				// empty), it closes without a result.
				if (!selectedCvs.isNullOrEmpty()) {
					finishWithResult()
				} else {
					finish()
				}
			}
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Adds another CvsFragment through loadArguments, then replaces the stored intent with the
		// new one.
		loadArguments()
		setIntent(intent)
	}

	/**
	 * Shows the title in the custom top bar and does not call the default window title.
	 */
	override fun setTitle(titleId: Int) {
		binding.topActionBar.setTitle(titleId)
	}
}
