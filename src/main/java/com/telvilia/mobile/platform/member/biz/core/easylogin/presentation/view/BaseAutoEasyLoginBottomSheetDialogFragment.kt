/*
 * Bottom sheet base for automatic easy login. It reads page info from the host activity's intent
 * into its own view model, observes that view model's state, and maps each state to a sheet
 * action: dismiss, show ready or succeeded, or stop the countdown. Button taps and outside taps
 * are routed through the current state. A cancel reason recorded before dismissal takes priority
 * over the dialog's own dismiss code. Subclasses can run a button countdown that animates a
 * background progress level and a pluralized seconds label, then calls an action. Void events
 * forward the current state to the activity-scoped view model.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParamV2
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginActivityV2ViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModelV2
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.math.MathUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.roundToInt

internal abstract class BaseAutoEasyLoginBottomSheetDialogFragment : BottomSheetDialogFragment() {
  val easyLoginViewModel: AutoEasyLoginViewModelV2 by viewModels()
  val activityViewModel: AutoEasyLoginActivityV2ViewModel by activityViewModels()

  /**
   * Shared by startCountDown, handleState and onDestroyView; starting a new countdown cancels the
   * old one, so at most one animator is held here.
   */
  private var countdownAnimator: ValueAnimator? = null
  /**
   * Set before a dismissal by the close button, an outside tap or a subclass; when non-null in
   * onDismiss it wins over the dialog's dismiss code.
   */
  private var cancelReason: CancelReason? = null

  protected open fun onConfirmClicked() {
    // Ready starts login and enables auto login, Succeeded closes the sheet and disables it, and
    // any other state ignores the tap.
    when (easyLoginViewModel.state.value) {
      is AutoEasyLoginViewModelV2.State.Ready -> {
        easyLoginViewModel.startAutoLogin()
        easyLoginViewModel.setAutoLoginEnabled(true)
      }

      is AutoEasyLoginViewModelV2.State.Succeeded -> {
        easyLoginViewModel.dismissSheet()
        easyLoginViewModel.setAutoLoginEnabled(false)
      }

      else -> Unit
    }
  }

  protected open fun onCancelClicked() {
    // Set before branching, so it stays recorded even in states where no action follows and is
    // then used by any later dismissal.
    cancelReason = CancelReason.CLOSE_BUTTON
    when (easyLoginViewModel.state.value) {
      is AutoEasyLoginViewModelV2.State.Ready -> easyLoginViewModel.dismissSheet()
      is AutoEasyLoginViewModelV2.State.InProgress,
      is AutoEasyLoginViewModelV2.State.Succeeded -> easyLoginViewModel.cancelLogin()

      else -> Unit
    }
  }

  /**
   * Unlike onCancelClicked, Succeeded here dismisses instead of cancelling login, and no reason is
   * set, so callers record one first as the outside-tap listener does.
   */
  protected fun onActionRequested() {
    when (easyLoginViewModel.state.value) {
      is AutoEasyLoginViewModelV2.State.Ready -> easyLoginViewModel.dismissSheet()
      is AutoEasyLoginViewModelV2.State.InProgress -> easyLoginViewModel.cancelLogin()
      is AutoEasyLoginViewModelV2.State.Succeeded -> easyLoginViewModel.dismissSheet()
      else -> Unit
    }
  }

  protected fun setCancelReason(reason: CancelReason) {
    cancelReason = reason
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without an activity or intent, setLoginPageInfo is never called; missing extras fall back to
    // LOGIN and empty strings.
    activity?.intent?.let {
      val pageName =
        (it.getSerializableExtra("page_name") as? LoginParam.PageName)
          ?: LoginParam.PageName.LOGIN
      val pageLocation = it.getStringExtra("page_location").orEmpty()
      val entryDomain = IntentCompat.getParcelableExtra(it, "autoEasyLoginParamV2", AutoEasyLoginParamV2::class.java)?.entryDomain.orEmpty()

      easyLoginViewModel.setLoginPageInfo(
        pageName = pageName,
        pageLocation = pageLocation,
        entryDomain = entryDomain,
      )
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : BaseBottomSheetDialog(requireContext(), R.style.BaseBottomDialog) {
      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetLayout.minimumHeight = 160.dpToPixels(context)

        // A tap outside the bottom sheet counts as an outside cancel
        findViewById<View>(R.id.touch_outside)?.let { outside ->
          ClickHookDispatcher.setOnClickListener(outside) {
            setCancelReason(CancelReason.OUTSIDE)
            // The outside tap is routed through the state instead of closing directly, so during
            // InProgress it cancels login and leaves the sheet open.
            onActionRequested()
          }
        }
      }
    }.apply {
      setSkipCollapsed(true)
      setFullScreen(false)
      setShowBarIcon(false)
      setShowTitle(false)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancelling sets the listener's cancelled flag, so the pending action never runs against a
    // destroyed view.
    countdownAnimator?.cancel()
    countdownAnimator = null
  }

    /**
     * For example, with no recorded reason and dismiss code 3, the result is OUTSIDE; an unlisted
     * code yields null and the view model is not told any reason. The cast relies on
     * onCreateDialog returning a BaseBottomSheetDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Map the dialog's dismiss reason code to a cancel reason
        val finalReason = cancelReason ?: (dialog as BaseBottomSheetDialog).dismissReason().let { dismissReason ->
            when (dismissReason) {
                1 -> CancelReason.SWIPE
                2 -> CancelReason.CLOSE_BUTTON
                3 -> CancelReason.OUTSIDE
                5 -> CancelReason.BACK_KEY
                else -> null
            }
        }

        finalReason?.let { easyLoginViewModel.setCancelReason(it) }
        super.onDismiss(dialog)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Because the dialog is not cancelable, outside taps are handled only by the touch_outside
    // listener set up in onCreateDialog.
    isCancelable = false

    easyLoginViewModel.voidEvent.observe(viewLifecycleOwner, VoidEventObserver {
      dispatchCurrentState()
    })

    easyLoginViewModel.state.observe(viewLifecycleOwner) { state ->
      handleState(state)
    }
  }

  private fun dispatchCurrentState() {
    // A null state is posted as NotEligible.
    activityViewModel.postAutoLoginState(easyLoginViewModel.state.value ?: AutoEasyLoginViewModelV2.State.NotEligible)
  }

  private fun handleState(state: AutoEasyLoginViewModelV2.State?) {
    when (state) {
      is AutoEasyLoginViewModelV2.State.NotEligible -> easyLoginViewModel.dismissSheet()
      is AutoEasyLoginViewModelV2.State.Ready -> easyLoginViewModel.showReady()
      is AutoEasyLoginViewModelV2.State.InProgress -> {
        // Entering InProgress stops the countdown; its end listener then sees the cancelled flag
        // and skips the action.
        countdownAnimator?.cancel()
        countdownAnimator = null
      }

      is AutoEasyLoginViewModelV2.State.Cancelling -> {
        countdownAnimator?.cancel()
        countdownAnimator = null
      }

      is AutoEasyLoginViewModelV2.State.Succeeded -> {
        easyLoginViewModel.showSucceeded()
        // The sheet is dismissed after 1000 ms only if the state is still Succeeded, so a cancel
        // in between keeps it open. The coroutine ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
          delay(1000)
          if (easyLoginViewModel.state.value is AutoEasyLoginViewModelV2.State.Succeeded)
            easyLoginViewModel.dismissSheet()
        }
      }

      is AutoEasyLoginViewModelV2.State.Failed,
      is AutoEasyLoginViewModelV2.State.Cancelled -> easyLoginViewModel.dismissSheet()

      else -> Unit
    }
  }

  /**
   * Animates progress from progressStart to progressEnd over actionSeconds while the label counts
   * down from totalSeconds. The action then runs, and after the remaining delay seconds the label
   * shows progressEnd and 0 if login is still InProgress.
   */
  protected fun ContainerButton.startCountDown(
    totalSeconds: Int,
    actionSeconds: Int = totalSeconds - 1,
    progressStart: Float = 0.1f,
    progressEnd: Float = 1f,
    action: () -> Unit
  ) {
    countdownAnimator?.cancel()
    // For example, totalSeconds 5 with the default actionSeconds 4 gives delay 1 and an animator
    // of 4000 ms.
    val delay = totalSeconds - actionSeconds

    // Local to each countdown, so cancelling an old animator cannot suppress a newer one's action.
    var cancelled = false
    countdownAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = actionSeconds * 1000L
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          updateCountdown(progressStart, totalSeconds)
        }

        override fun onAnimationCancel(animation: Animator) {
          cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
          countdownAnimator = null
          if (!cancelled) {
            action()
            viewLifecycleOwner.lifecycleScope.launch {
              delay(delay * 1000L)
              if (easyLoginViewModel.state.value is AutoEasyLoginViewModelV2.State.InProgress) {
                this@startCountDown.updateCountdown(progressEnd, 0)
              }
            }
          }
        }
      })

      addUpdateListener { animator ->
        val animatedValue = animator.animatedValue as Float
        // With actionSeconds 4 and delay 1, a value of 0 shows 5, 0.3 gives ceil(2.8) = 3 and
        // shows 4, and 1 shows 1.
        val currentSeconds = ceil((1 - animatedValue) * actionSeconds).toInt()

        this@startCountDown.updateCountdown(
          progress = MathUtils.lerp(progressStart, progressEnd, animatedValue),
          seconds = currentSeconds + delay
        )
      }

      start()
    }
  }

  private fun ContainerButton.updateCountdown(progress: Float, seconds: Int) {
    // The quantity is coerced to at least 1, so seconds 0 selects the plural form for one while
    // the text still shows 0.
    val text = resources.getQuantityString(
      R.plurals.easy_auto_login_bottom_sheet_cta_countdown,
      seconds.coerceAtLeast(1),
      seconds
    )
    setProgressText(
      progress = progress,
      string = text
    )
  }

  protected fun ContainerButton.setProgressText(progress: Float, string: CharSequence) {
    // Drawable levels run from 0 to 10000, so progress 0.1 yields level 1000.
    background?.level = (progress * 10000).roundToInt()
    text = string
  }

  companion object
}
