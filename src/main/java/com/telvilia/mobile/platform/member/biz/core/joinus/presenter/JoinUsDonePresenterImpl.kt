/*
 * Runs the join-completion step for a JoinUsDoneView: requestToken clears locally stored login
 * info and loads member info. On success it stores that info, calls
 * Member.processGenerateTokenStep and requests the main image with the fields last set through
 * setMainImageParam. On image success the progress bar is hidden and the image shown; image
 * failure shows the fail overlay, and member-info failure shows a dialog. setMainImageParam must
 * be called before requestToken for its values to be used instead of the defaults "N", "ko", "N"
 * and "N".
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.presenter

import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO
import com.telvilia.mobile.platform.member.biz.core.joinus.network.interactor.JoinUsDoneInteractor
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUsDoneView
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal

internal class JoinUsDonePresenterImpl(private val memberInteractor: MemberInteractor,
                                       private val joinUsDoneInteractor: JoinUsDoneInteractor,
                                       private val memberLoginHelper: MemberLoginHelperInternal
) : JoinUsDonePresenterBase() {

    // 이미지 Request시 필요한 Param Data
    private var fraud : String = "N"
    private var language : String = "ko"
    private var agreeCollect : String = "N" // 개인정보 수집 이용 동의
    private var agreeMarketing : String = "N" // 마케팅 수신 동의

    /**
     * Cancels both interactors so that neither member-info nor image callbacks reach the view
     * afterwards.
     */
    override fun cancelRequest() {
        memberInteractor.cancel()
        joinUsDoneInteractor.cancel()
    }

    /**
     * Uses its arguments directly; the stored fields are only used on the completeLogin path.
     */
    override fun getMainImage(fraud: String, language: String, agreeCollect: String, agreeMarketing: String) {
        joinUsDoneInteractor.getMainImage(fraud, language, agreeCollect, agreeMarketing, { showMainImage(it) }, { showMainImageFailure(it) })
    }

    override fun requestToken(id: String) {
        // Stored login info is cleared before the lookup and cleared again on success, so a failed
        // lookup leaves nothing stored.
        memberLoginHelper.removeLoginInfoFromLocal()
        memberInteractor.getMemberInfo(id, { onMemberInfoLoaded(it) }, { onMemberInfoFailed(it) })
    }

    private fun onMemberInfoLoaded(memberLoginVO: MemberLoginVO) {
        memberLoginHelper.removeLoginInfoFromLocal()
        completeLogin(memberLoginVO)
    }

    private fun onMemberInfoFailed(message : String) {
        (view as JoinUsDoneView).showDialogForRequestTokenFail(message)
    }

    private fun completeLogin(memberLoginVO: MemberLoginVO) {
        // Login info must be stored before the token step and before the image request that
        // follows it.
        memberLoginHelper.setLoginInfoToLocal(memberLoginVO, null, null)
        Member.processGenerateTokenStep()
        getMainImage(fraud, language, agreeCollect, agreeMarketing)
    }

    private fun showMainImage(signUpVo: SignUpVO) {
        (view as JoinUsDoneView).apply {
            invisibleProgressBar()
            setMainImage(signUpVo)
        }
    }

    /**
     * The message is ignored; only the overlay is shown.
     */
    private fun showMainImageFailure(message : String) {
        (view as JoinUsDoneView).visibleFailOverLayout()
    }

    /**
     * Only stores the values; no request is made until completeLogin runs.
     */
    override fun setMainImageParam(fraud: String, language: String, agreeCollect: String, agreeMarketing: String) {
        this.fraud = fraud
        this.language = language
        this.agreeCollect = agreeCollect
        this.agreeMarketing = agreeMarketing
    }
}
