/*
 * Hosts a fragment from FbiListFragmentProvider inside a child container that this view creates
 * itself. loadFbi builds that fragment with the caller's callbacks and a URL argument, puts it
 * into the container through the activity's support fragment manager, and stores it in the
 * fragment field. show and hide then act on that stored fragment and switch this view's
 * visibility. Until loadFbi has stored a fragment, show and hide change only the visibility. Hilt
 * injects the provider, and loadFbi needs it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider
import com.telvilia.mobile.foundation.platform.commitSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartFBIWhenEmptyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CartWidgetView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var fbiListFragmentProvider: FbiListFragmentProvider

    /**
     * Holds the last fragment set by loadFbi. show and hide act on it, and hide does not clear it.
     */
    var fragment: Fragment? = null

    /**
     * A generated id gives the container an id of its own, which the replace call needs to find
     * it.
     */
    val fragmentView: FrameLayout =
        FrameLayout(context).apply {
            id = View.generateViewId()
        }
    init {
        addView(fragmentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun hide() {
        fragment?.also { fragment ->
            if (fragment.activity != null && fragment.activity?.isFinishing == false) {
                val fragmentManager = getSupportFragmentManager()
                fragmentManager?.beginTransaction()?.also { transactionOnShowHide ->
                    transactionOnShowHide.remove(fragment)
                    transactionOnShowHide.commitSafely(fragmentManager)
                }
            }
        }
        visibility = View.GONE
    }

    fun show() {
        fragment?.also { fragment ->
            if (fragment.activity != null && fragment.activity?.isFinishing == false) {
                val fragmentManager = getSupportFragmentManager()
                fragmentManager?.beginTransaction()?.also { transactionOnShowHide ->
                    transactionOnShowHide.show(fragment)
                    transactionOnShowHide.commitSafely(fragmentManager)
                }
            }
        }
        visibility = View.VISIBLE
    }

    /**
     * Returns null when the activity that is found is not a FragmentActivity, and then every
     * caller skips its transaction.
     */
    private fun getSupportFragmentManager(): FragmentManager? =
        (findActivity() as? FragmentActivity)?.supportFragmentManager

    fun loadFbi(
        loadUrl: String?,
        onLandSuccess: () -> Unit,
        onLandFailure: () -> Unit,
        onAddCartSuccess: () -> Unit
    ) {
        // A null URL leaves any earlier fragment and the fragment field unchanged.
        if(loadUrl == null) return

        val fbiFragment = createFbiFragment(
            loadUrl = loadUrl,
            onLandSuccess = onLandSuccess,
            onLandFailure = onLandFailure,
            onAddCartSuccess = onAddCartSuccess
        )
        val supportFragmentManager = getSupportFragmentManager()
        // If there is no fragment manager, the new fragment is built but never added, and the
        // fragment field is not updated.
        supportFragmentManager?.beginTransaction()?.also {
            it.replace(fragmentView.id, fbiFragment)
            // The field is set before the commit call, so show and hide target the new fragment
            // from this point on.
            this.fragment = fbiFragment
            it.commitSafely(supportFragmentManager)
        }
    }

    private fun createFbiFragment(
        loadUrl: String,
        onLandSuccess: () -> Unit,
        onLandFailure: () -> Unit,
        onAddCartSuccess: () -> Unit
    )  = fbiListFragmentProvider.createNewFbiListFragment(
        onLandSuccess,
        onLandFailure,
        onAddCartSuccess
    ).apply {
        // The URL, the page name "cart" and a showProductOnly flag go to the fragment as its
        // arguments bundle.
        arguments = Bundle().apply{
            putString("loadUrl", loadUrl)
            putString("pageName", "cart")
            putBoolean("showProductOnly", true)
        }
    }
}
