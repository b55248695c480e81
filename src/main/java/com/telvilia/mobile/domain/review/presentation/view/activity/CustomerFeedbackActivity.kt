/*
 * Runs the customer feedback flow. On a fresh start it packs the launching intent's extras into
 * one IntentProductData, shows CustomerFeedbackFragment in layout_fragment, and later adds
 * ReviewCompleteFragment when the view model asks for it. Two flags, set through the
 * KeyboardFocusController callbacks, control keyboard handling: the window-insets listener reads
 * one to drop focus once the keyboard is gone, and dispatchTouchEvent reads the other to hide the
 * keyboard on outside touches. Back presses go to the visible fragment first. A successful result
 * for request code 63 is passed up as this activity's own result.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants.CloseBehavior
import com.telvilia.mobile.domain.review.common.ReviewConstants.CloseButtonBehavior
import com.telvilia.mobile.domain.review.common.ReviewConstants.OnePageReviewWriteType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.presentation.model.IntentProductData
import com.telvilia.mobile.domain.review.presentation.view.fragment.CustomerFeedbackFragment
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewCompleteFragment
import com.telvilia.mobile.domain.review.presentation.viewmodels.CustomerFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerFeedbackActivity : Hilt_CustomerFeedbackActivity(), KeyboardFocusController {

    /**
     * Set through shouldClearFocusOnKeyboardHide and read only by the insets listener installed in
     * onCreate; while it is false, closing the keyboard leaves focus where it was.
     */
    private var clearFocusOnKeyboardHideEnabled: Boolean = false
    /**
     * Set through shouldClearFocusOnClickOutside and checked by dispatchTouchEvent on every touch,
     * before any view receives it.
     */
    private var clearFocusOnClickOutsideEnabled: Boolean = false

    override fun getLayoutResId(): Int = R.layout.activity_customer_feedback

    override fun preInit() {
    }

    override fun shouldClearFocusOnKeyboardHide(shouldClear: Boolean) {
        clearFocusOnKeyboardHideEnabled = shouldClear
    }

    override fun shouldClearFocusOnClickOutside(shouldClear: Boolean) {
        clearFocusOnClickOutsideEnabled = shouldClear
    }

    companion object {
        /**
         * Bundle key under which onCreate stores the IntentProductData handed to
         * CustomerFeedbackFragment.
         */
        const val CUSTOMER_FEEDBACK_INTENT_DATA_KEY = "CUSTOMER_FEEDBACK_INTENT_DATA_KEY"
    }

    /**
     * The close behaviour sent on is the event's close-button behaviour when present, otherwise
     * its general close behaviour, passed by name. If a fragment tagged ReviewCompleteFragment
     * already exists, that instance is passed on instead of a new one, so its arguments stay those
     * of its first creation.
     */
    fun showReviewCompletePage(event: CustomerFeedbackViewModel.ViewEvent.ShowReviewCompletePage) {
        val closeButtonBehavior = event.closeButtonBehavior ?: event.closeBehavior
        val fragment = supportFragmentManager.findFragmentByTag("ReviewCompleteFragment") ?: ReviewCompleteFragment.newInstance(
            currentSdpUrl = event.currentSdpUrl,
            productId = event.productId,
            itemId = event.itemId,
            vendorItemId = event.vendorItemId,
            reviewId = event.reviewId,
            orderId = event.orderId,
            closeBehavior = closeButtonBehavior.name,
            submitType = event.submitType,
            backUrl = event.backUrl,
        )
        // Added under the same tag that findFragmentByTag looks up, so a later event finds this
        // instance.
        FragmentUtil.addFragmentWithBackStack(
            FragmentUtil.ManagingParams(this, R.id.layout_fragment, "ReviewCompleteFragment"),
            fragment,
            false
        )
    }

    /**
     * Only ACTION_DOWN acts, so one gesture hides the keyboard at most once. With nothing focused
     * there is nothing to do. A touch inside the focused EditText keeps the keyboard, and any
     * other touch hides it, including a touch on a different view.
     */
    private fun hideKeyboardOnOutsideTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View = currentFocus ?: return
            if (v is EditText && isTouchInsideView(event, v)) {
                return
            }
            hideKeyboard(v, this)
        }
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard that was explicitly forced open on screen.
     */
    private fun hideKeyboard(view: View, activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Bounds are the view's position in the window plus its size, with edges counted as inside.
     * Example: a view at (100, 200) sized 300x50 spans x 100–400, so a touch at x = 400 is inside
     * and x = 401 is outside.
     */
    private fun isTouchInsideView(event: MotionEvent, view: View): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        val x = event.rawX
        val y = event.rawY
        return !(x < left) && !(x > right) && !(event.y < top) && !(y > bottom)
    }

    /**
     * Only request code 63 with RESULT_OK forwards the returned data as this activity's result and
     * closes it. Any other result leaves the activity open after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 63 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * A BackPressable fragment in layout_fragment gets the first chance: if it returns true, the
     * press is consumed. If it returns false, or the fragment is another type or absent, the
     * default back handling runs.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.layout_fragment).run {
            if (this is BackPressable) {
                if (!this.onBackPressed()) {
                    super.onBackPressed()
                }
            } else super.onBackPressed()
        }
    }

    /**
     * The check runs before super, so it sees the touch even when a child view consumes it. The
     * event is still always dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (clearFocusOnClickOutsideEnabled) {
            hideKeyboardOnOutsideTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drop the current focus once the soft keyboard has been hidden
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            if (clearFocusOnKeyboardHideEnabled) {
                // This runs on every insets dispatch, so focus is cleared whenever insets arrive
                // with the keyboard hidden, not only at the moment the keyboard closes.
                val imeVisible: Boolean = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                if (!imeVisible) {
                    val currentFocus = currentFocus
                    currentFocus?.clearFocus()
                }
            }
            // The insets are returned as received; the listener only observes them.
            windowInsets
        }

        // Only a fresh start builds the fragment. After recreation the fragment manager restores
        // the existing one with its arguments, so it is not replaced again.
        if (savedInstanceState == null) {
            // Missing booleans fall back to isNormalTemplate true and to skipCompletionPage and
            // allowSubmitRating false. The elvis covers a null intent as well as an absent extra.
            val isNormalTemplate =
                intent?.getBooleanExtra("isNormalTemplate", true) ?: true
            val reviewProductVO =
                intent?.getSerializableExtra("reviewProduct") as? ReviewProductVO
            val vendorItemId = intent?.getStringExtra("vendorItemId")
            val productId = intent?.getStringExtra("productId")
            val orderId = intent?.getStringExtra("orderId")
            val onePageReviewWriteType =
                intent?.getSerializableExtra("onePageReviewWriteType") as? OnePageReviewWriteType
            val closeBehavior =
                CloseBehavior
                    .safeValueOf(intent?.getStringExtra("closeBehavior"))
            // closeBehavior goes through safeValueOf. closeButtonBehavior stays null when the
            // extra is absent, and otherwise is looked up by exact name with valueOf.
            val closeButtonBehavior =
                intent?.getStringExtra("closeButtonBehavior")?.let { CloseButtonBehavior.valueOf(it) }
            val isSkipCompletionPage =
                intent?.getBooleanExtra("skipCompletionPage", false) ?: false
            val reviewId = intent?.getStringExtra("reviewId")
            val modifyTemplateUrl = intent?.getStringExtra("modifyTemplateUrl")
            val writeReviewFrom = intent?.getStringExtra("writeReviewFrom")
            val entryPageName = intent?.getStringExtra("entryPageName")
            val submitType = intent?.getStringExtra("submitType")
            val channel = intent?.getStringExtra("channel")
            val allowSubmitRating = intent?.getBooleanExtra("allowSubmitRating", false) ?: false
            val backUrl = intent?.getStringExtra("backUrl")
            val pageName = intent?.getStringExtra("pageName")
            val entryPoint = intent?.getStringExtra("entryPoint")
            // Every extra travels as one IntentProductData under
            // CUSTOMER_FEEDBACK_INTENT_DATA_KEY, so the fragment reads a single object instead of
            // separate keys.
            val customerFeedbackArgs =
                bundleOf(
                    CUSTOMER_FEEDBACK_INTENT_DATA_KEY to IntentProductData(
                        isNormalTemplate = isNormalTemplate,
                        reviewProductVO = reviewProductVO,
                        vendorItemId = vendorItemId,
                        productId = productId,
                        orderId = orderId,
                        onePageReviewWriteType = onePageReviewWriteType,
                        closeBehavior = closeBehavior,
                        closeButtonBehavior = closeButtonBehavior,
                        isSkipCompletionPage = isSkipCompletionPage,
                        reviewId = reviewId,
                        modifyTemplateUrl = modifyTemplateUrl,
                        writeReviewFrom = writeReviewFrom,
                        entryPageName = entryPageName,
                        submitType = submitType,
                        channel = channel,
                        allowSubmitRating = allowSubmitRating,
                        backUrl = backUrl,
                        pageName = pageName,
                        entryPoint = entryPoint
                    )
                )
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.layout_fragment,
                    CustomerFeedbackFragment.newInstance(customerFeedbackArgs)
                )
                .commit()
        }
    }
}
