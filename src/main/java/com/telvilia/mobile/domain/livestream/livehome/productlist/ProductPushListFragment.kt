/*
 * Shows the user's subscribed products with a master push toggle, sending user actions to the
 * presenter and drawing the results the presenter reports back. After the view is created, it
 * wires the toggle and the list callbacks, then asks the presenter for the first page. Turning the
 * toggle off opens a confirmation dialog, and confirming it turns off notifications for every
 * product. Subscribe and unsubscribe results update both the row and the master toggle.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentProductPushListBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.push.ProductSubscribeInteractor
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductPushListFragment :
    Hilt_ProductPushListFragment<ProductPushListContract.View, ProductPushListPresenter>(), ProductPushListContract.View {
    /* Data */
    private val bindingProperty =
        FragmentViewBindingProperty { fragment: Fragment ->
            FragmentProductPushListBinding.bind(fragment.requireRootView())
        }
    private val binding by bindingProperty

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_push_list, null)
    }

    override fun onResume() {
        super.onResume()
        StreamTracker.trackPageView("productSubscribeList")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pushToggle.setOnToggleStatusChanged(::toggleChanged)

        // List rows report binding and subscription changes; a true isSubscribe subscribes the
        // product under its event, and false unsubscribes it.
        binding.productListView.setCallBack(object : ProductPushListView.ViewCallback {
            override fun onBindItem(productId: Int, productInfo: Product) {
                presenter.bindItem(productId)
            }

            override fun onSubscribe(isSubscribe: Boolean, eventId: Long, productId: Long) {
                if (isSubscribe) {
                    presenter.subscribeProduct(eventId, productId)
                } else {
                    presenter.unsubscribeProduct(productId)
                }
            }
        })

        presenter.requestLanding()
    }

    /**
     * Both interactors share the injected network client, and the subscribe interactor gets the
     * same page name that onResume tracks.
     */
    override fun createPresenter(): ProductPushListPresenter {
        return ProductPushListPresenter(ProductPushListInteractor(coupangNetwork),
            ProductSubscribeInteractor(coupangNetwork, "productSubscribeList"))
    }

    /**
     * Switching on only re-enables the toggle; switching off disables it until the user answers
     * the dialog.
     */
    private fun toggleChanged(current: Boolean) {
        if (current) { // 켜는 경우
            binding.pushToggle.isEnabled = true
        } else { // 끄는 경우
            binding.pushToggle.isEnabled = false
            TouchHookDispatcher.showDialog(CommonDialog.createAlert(context,
                resources.getString(R.string.turn_off_all_push),
                resources.getString(R.string.turn_off_product_notification_desc),
                resources.getString(R.string.notification_release),
                resources.getString(R.string.str_close),
                "") { _, which ->
                when (which) {
                    // The neutral button restores the toggle to enabled and on; the positive
                    // button asks the presenter to unsubscribe everything, and any other answer
                    // leaves it disabled and off.
                    DialogInterface.BUTTON_NEUTRAL -> {
                        binding.pushToggle.isEnabled = true
                        binding.pushToggle.isSelected = true
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        presenter.closeAllProductPush()
                    }
                }
            })
        }
    }

    /**
     * Selection and enabled state both follow isEnabled, so a switched-off toggle is also greyed
     * out.
     */
    override fun landingSuccess(isEnabled: Boolean, list: List<Product>?) {
        // 선택/활성 상태를 같이 조절한다.
        binding.pushToggle.isSelected = isEnabled
        binding.pushToggle.isEnabled = isEnabled
        // The list shows only when the first element is non-null; a null list, an empty list or a
        // null first item shows the empty view instead.
        binding.productListView.visibility = if (list?.getOrNull(0) != null) View.VISIBLE else View.GONE
        binding.emptyContent.visibility = if (list?.getOrNull(0) != null) View.GONE else View.VISIBLE
        binding.productListView.setListData(list)
    }

    override fun setListData(list: List<Product>?) {
        binding.productListView.setListData(list)
    }

    /**
     * Subscribing any product turns the master toggle back on, while unsubscribing leaves the
     * toggle as it is.
     */
    override fun subscribeStatusChanged(isSubscribe: Boolean, productId: Long) {
        if (isSubscribe) {
            binding.pushToggle.isEnabled = true
            binding.pushToggle.isSelected = true
        }
        binding.productListView.updateSubscribedState(productId, isSubscribe)
    }

    override fun closeAllProductPush() {
        binding.productListView.unsubscribeAll()
    }

    override fun showToast(message: String) {
        SnackBar.make(binding.topContainer).withText(message).show()
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
            binding.loadingProgressBar.visibility = View.INVISIBLE
        }
    }
}
