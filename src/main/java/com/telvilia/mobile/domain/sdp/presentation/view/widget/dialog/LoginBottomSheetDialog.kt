/*
 * Shows a login prompt over the product detail screen. It is either a bottom sheet with one
 * email-or-phone input or, when a feature flag is on and no flexbox content is given, a direct
 * easy-login call. showLoginBottomSheetDialog subscribes to a vo.delay chain and then routes
 * through showLoginSheetOrPopup. buildLoginBottomSheetDialog fills a fresh binding from vo, wires
 * the login button and shows the sheet only while the product detail view is visible. Every login
 * path calls Member.login with the same entry domain and request code, and exposure and close
 * events are sent through ComponentLogFacade.
 */
@file:JvmName("_loginBottomSheetDialogKt")

package com.telvilia.mobile.domain.sdp.presentation.view.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.DialogLoginBottomSheetBinding
import com.telvilia.mobile.domain.sdp.dto.LoginBottomSheetActionVO
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailActivity
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailFragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.extension.applyContainer
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

/**
 * Subscribes to a chain built with vo.delay in milliseconds (null becomes 0) and
 * AndroidSchedulers.mainThread(). On completion it routes to showLoginSheetOrPopup; on error it
 * only prints the stack trace, so no prompt appears.
 */
internal fun Context.showLoginBottomSheetDialog(vo: LoginBottomSheetActionVO.BottomSheet) {
    Completable.e()
        .i(vo.delay ?: 0L, TimeUnit.MILLISECONDS)
        .y(AndroidSchedulers.mainThread())
        .subscribe(
            {
                showLoginSheetOrPopup(vo, this)
            },
            { it.printStackTrace() }
        )
}

private fun showLoginSheetOrPopup(vo: LoginBottomSheetActionVO.BottomSheet, context: Context) {
    // The popup is used only when the flag is on and there is no flexbox content, because only the
    // sheet can render flexbox content.
    if (CommonFeatureFlag.isSdpLoginPromptParityEnabled() && vo.flexboxContent == null) {
        loginWithPopup(context, vo)
    } else {
        // Reaching here means the vo.delay chain in showLoginBottomSheetDialog has already run, so
        // false skips the second chain in buildLoginBottomSheetDialog.
        context.buildLoginBottomSheetDialog(vo, useDelay = false)
    }
}

internal fun Context.buildLoginBottomSheetDialog(
    vo: LoginBottomSheetActionVO.BottomSheet,
    useDelay: Boolean
) {
    val dialog = BaseBottomSheetDialog.Builder(this, BaseBottomSheetDialog.BottomSheetStyle.FIXED).build()
    dialog.applyContainer(this, vo)
    val binding = DialogLoginBottomSheetBinding.inflate(LayoutInflater.from(this), null, false)

    // 타이틀 노출 여부 처리
    dialog.titleText?.setGone()

    // Flexbox layout hides the title, image and input label. It also gives bottomLabel a 20 dp top
    // margin and removes emailInput's top margin.
    if (vo.flexboxContent != null) {
        binding.title.setGone()
        binding.image.setGone()
        binding.inputLabel.setGone()
        binding.flexboxContentContainer.setVisible()

        binding.flexboxContent.applyDataModel(vo.flexboxContent!!)
        binding.bottomLabel.run {
            val param = layoutParams as ViewGroup.MarginLayoutParams
            param.topMargin = Dp.viewToPixels(binding.bottomLabel, 20)
            layoutParams = param
        }
        binding.emailInput.run {
            val param = layoutParams as ViewGroup.MarginLayoutParams
            param.topMargin = 0
            layoutParams = param
        }
    } else {
        binding.title.renderRichText(vo.titleExpression)
        binding.image.loadImage(vo.image)
        binding.inputLabel.renderRichText(vo.inputField?.label)
    }
    binding.emailInput.hint = vo.inputField?.hint
    // bg_input_frame is the normal state that clearInputError restores after showInputError swaps
    // in the red frame.
    binding.emailInput.setBackgroundResource(R.drawable.bg_input_frame)
    // A rich-text action in the bottom label, or a tap on its end icon, dismisses the sheet; both
    // callbacks return false.
    binding.bottomLabel.renderRichText(vo.bottomLabel, onRichTextClickAction = { richText, action ->
        dialog.dismiss()
        false
    })
    binding.bottomLabelEndIcon.loadImage(vo.bottomLabelEndIcon, onClickAction = { view, vo ->
        dialog.dismiss()
        false
    })
    binding.bottomLabelEndIcon.constrainImageSize(vo.bottomLabelEndIcon)
    binding.button.bindContainerButton(vo.containerButton)
    binding.errorMessage.setGone()
    setLoginButtonClickListener(binding, dialog, this, vo)

    dialog.setContentView(binding.root)

    // Close logs are sent only for dismiss reasons accepted by isCloseReason.
    dialog.setOnDismissListener {
        if (!it.isCloseReason()) {
            return@setOnDismissListener
        }
        ComponentLogFacade.sendCloseLogs(vo.closeButtonLogging)
    }
    // Both branches check visibility at show time. If the product view is no longer visible, the
    // dialog is built but never shown and no exposure log is sent.
    if (useDelay) {
        Completable.e()
            .i(vo.delay ?: 0L, TimeUnit.MILLISECONDS)
            .y(AndroidSchedulers.mainThread())
            .subscribe(
                { if (isProductDetailVisible()) {
                        TouchHookDispatcher.showDialog(dialog)
                        ComponentLogFacade.sendExposureLogsForObject(vo.logging)
                } },
                { it.printStackTrace() }
            )
    } else {
        if (isProductDetailVisible()) {
            TouchHookDispatcher.showDialog(dialog)
            ComponentLogFacade.sendExposureLogsForObject(vo.logging)
        }
    }
}

// 로그인 클릭 처리
private fun setLoginButtonClickListener(
    binding: DialogLoginBottomSheetBinding,
    dialog: Dialog,
    context: Context,
    vo: LoginBottomSheetActionVO.BottomSheet
) {
    // The click log goes out on every tap, before any validation, so failed attempts are logged
    // too.
    ClickHookDispatcher.setOnClickListener(binding.button) {
        ComponentLogFacade.sendClickLogs(vo.containerButton?.logging)
        val emailInput = binding.emailInput.text
        // regex 에 따라 검증 처리
        vo.inputField?.regex?.let {
            // Both expressions must be configured. If either is missing, the tap ends after the
            // click log, with no error shown and no login.
            val regexEmail = it.email?.expression?.toRegex() ?: return@setOnClickListener
            val regexPhone = it.phone?.expression?.toRegex() ?: return@setOnClickListener
            if (emailInput!!.isEmpty()) {
                showInputError(binding, it.emptyErrorMessage)
            } else if (emailInput.contains("@")) { // 이메일
                if (!regexEmail.matches(emailInput)) {
                    showInputError(binding, it.email?.errorMessage)
                } else {
                    clearInputError(binding)
                    loginWithEmail(context, emailInput.toString())
                    dialog.dismiss()
                }
            } else if (emailInput.all { Character.isDigit(it) }) { // 휴대폰
                if (!regexPhone.matches(emailInput)) {
                    showInputError(binding, it.phone?.errorMessage)
                } else {
                    clearInputError(binding)
                    loginWithPhone(context, emailInput.toString())
                    dialog.dismiss()
                }
            } else {
                showInputError(binding, it.defaultErrorMessage)
            }
            // Returning here keeps validated input from falling through to the unchecked email
            // login below.
            return@setOnClickListener
        }

        // regex가 없을 경우 이메일 방식으로 처리
        loginWithEmail(context, emailInput?.toString())
        dialog.dismiss()
    }
}

// 에러 메시지 입력
private fun showInputError(binding: DialogLoginBottomSheetBinding, error: List<RichTextItemVO>?) {
    // The red frame and visible message stay until a later valid submit calls clearInputError.
    binding.emailInput.setBackgroundResource(R.drawable.bg_login_frame_red)
    binding.errorMessage.renderRichText(error)
    binding.errorMessage.setVisible()
}

// 에러 메시지 초기화
private fun clearInputError(binding: DialogLoginBottomSheetBinding) {
    binding.emailInput.setBackgroundResource(R.drawable.bg_input_frame)
    binding.errorMessage.setGone()
}

/**
 * Returns true only for a live ProductDetailActivity whose visible fragments are all
 * ProductDetailFragment with isProductVisible(). A live activity with no visible fragments also
 * gives true, since all on an empty list is true. Any other context gives null, which becomes
 * false.
 */
private fun Context.isProductDetailVisible(): Boolean {
    val activity = (ActivityUtil.getActivity(this) as? ProductDetailActivity)?.takeIf { ActivityUtil.isAlive(it) }
    val fragments = activity?.supportFragmentManager?.fragments
    val isProductDetailExposed = fragments?.filter { it.isVisible }?.all {
        it is ProductDetailFragment && it.isProductVisible()
    }
    return isProductDetailExposed == true
}

/**
 * A null or non-RDS dialog yields a null reason, which is not in the array, so the result is
 * false.
 */
private fun DialogInterface?.isCloseReason(): Boolean {
    val bottomSheet = this as? RDSBottomSheetDialog
    return bottomSheet?.dismissReason in arrayOf(3, 1, 2, 5)
}

/**
 * Email and phone logins differ only in the id field and account type; both share the entry domain
 * and request code 1004.
 */
private fun loginWithEmail(context: Context, email: String?) {
    Member.login(
        context,
        LoginParam.Builder()
            .setUserId(email)
            .setAccountType("email")
            .setEntryDomain(ENTRY_DOMAIN_POPUP)
            .build(),
        1004)
}

private fun loginWithPhone(context: Context, phone: String?) {
    Member.login(
        context,
        LoginParam.Builder()
            .setPhoneNumber(phone)
            .setAccountType("phone")
            .setEntryDomain(ENTRY_DOMAIN_POPUP)
            .build(),
        1004)
}

/**
 * This path skips the dialog builder, so it checks visibility itself. The exposure log is sent
 * only after a login call, that is, only when the view is visible.
 */
private fun loginWithPopup(context: Context, vo: LoginBottomSheetActionVO.BottomSheet) {
    if (!context.isProductDetailVisible()) return
    Member.login(
        context,
        LoginParam.Builder()
            .setAutoEasyLoginSingleV2(true)
            .setEntryDomain(ENTRY_DOMAIN_POPUP)
            .build(),
        1004)
    ComponentLogFacade.sendExposureLogsForObject(vo.logging)
}

/**
 * Shared entry domain for all three Member.login calls.
 */
private const val ENTRY_DOMAIN_POPUP = "sdp_login_popup"
