/*
 * Shows a subclass-built dialog fragment as a popup. createDialogFragment gets the fragment from
 * createFragment, passes it the custom view and the stored margin, dim amount and outside-click
 * values, keeps it in popupFragment and shows it on the hosting FragmentActivity. observeLayout
 * then routes the fragment's callbacks to the listener and to dismiss handling. The setters only
 * matter if they are called before createDialogFragment, because that is the one place the values
 * are read.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.mlp.popup.MlpCustomPopupFragment
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

abstract class MlpCustomFragmentPopup<T: MlpCustomPopupFragment> : MlpCustomViewPopup() {
    var popupFragment: MlpCustomPopupFragment? = null
        private set
    private var listener: MlpPopupListener? = null
    private var dimAmount = 1.0f
    private var margin: Int = 24
    private var needOutsideClickDialog = false
    private var popupTag: String? = "default"

    fun setMargin(margin: Int) {
        this.margin = margin
    }
    fun setListener(listener: MlpPopupListener?) {
        this.listener = listener
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    /**
     * Acts only when the base dialogFragment is an MlpCustomPopupFragment; otherwise no callbacks
     * are registered and listener events never fire.
     */
    override fun observeLayout(view: View?) {
        (dialogFragment as? MlpCustomPopupFragment)?.let {
            it.setViewCreatedCallback { dismissPopup() }
            it.setInterceptDismiss { handleCloseClick() }
            it.setOnCancelCallback { handleCancel() }
            it.setOnDismissCallback { handleDismissRequest() }
        }
    }

    /**
     * The listener is told first, and the base class still decides the result.
     */
    override fun handleBackKey(): Boolean {
        listener?.onBackPressed()
        return super.handleBackKey()
    }

    private fun dismissPopup() {
        applyDismissBehavior()
    }

    /**
     * Always answers false to the fragment's intercept check after notifying the listener.
     */
    private fun handleCloseClick(): Boolean {
        listener?.onCloseClicked()
        return false
    }

    private fun handleCancel() {
        listener?.onCancel()
    }

    private fun handleDismissRequest() {
        onPopupDismissed()
    }

    abstract fun createFragment(): T

    override fun createDialogFragment(context: Context): RdsFixDialogFragment? {
        // Returns null without creating anything when the context has no FragmentActivity or the
        // activity is finishing. The subclass's createFragment runs before the stored fields are
        // read, so values it sets there still apply.
        val activity: Activity? = ActivityUtil.findActivity(context)
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fragment = createFragment()
            fragment.setCustomContentView(getCustomView())
            fragment.setWidthRatio(dimAmount)
            fragment.setFixedWidth(margin)
            fragment.setTouchOutsideCancel(needOutsideClickDialog)
            this.popupFragment = fragment
            fragment.show(activity.supportFragmentManager, null)
            return fragment
        }
        return null
    }

    fun setNeedOutsideClickDialog(need: Boolean) {
        this.needOutsideClickDialog = need
    }

    override fun getPopupType(): String? {
        return popupTag
    }

    override fun setPopupType(popupType: String?) {
        this.popupTag = popupType
    }
}
