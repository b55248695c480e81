/*
 * Lets page JavaScript drive the native title bar: each bridge method hops to the activity's UI
 * thread and calls the matching ITitleBarAction method. If activity or titleBarAction is null, the
 * call does nothing. Action setters drop null and image setters drop null or empty URLs, but
 * setTitleName forwards null. updateTitleBar parses JSON with Gson into TitleBarInfoVO. For the
 * subscribe variant, it also stores the wish-button request URL in SubscribeRepository.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface

import com.telvilia.mobile.common.data.repository.SubscribeRepository
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.domain.webview.common.rebuild.titlebar.ITitleBarAction
import com.google.gson.Gson

/**
 * Every collaborator except gson may be null, and each method tolerates that through safe calls.
 */
class WebAppTitleBarInterface(private val titleBarAction: ITitleBarAction?,
                              private val activity: Activity?,
                              private val subscribeRepository: SubscribeRepository?,
                              private val gson: Gson) {
    @JavascriptInterface
    // 타이틀바 가리기(all)
    fun hideTitleBar() {
        // Bridge calls arrive off the UI thread, so view changes go through runOnUiThread, which
        // posts the block unless already on the UI thread.
        activity?.runOnUiThread { titleBarAction?.hideTitleBar() }
    }

    @JavascriptInterface
    // 타이틀바 백버튼 가리기
    fun hideTitleBarBackBtn() {
        activity?.runOnUiThread { titleBarAction?.hideTitleBarBackBtn() }
    }

    @JavascriptInterface
    // 타이틀바 클로즈버튼 가리기
    fun hideTitleBarCloseBtn() {
        activity?.runOnUiThread { titleBarAction?.hideTitleBarCloseBtn() }
    }

    @JavascriptInterface
    // 웹뷰 클로즈버튼 가리기
    fun hideWebviewViewCloseBtn() {
        activity?.runOnUiThread { titleBarAction?.hideWebviewViewCloseBtn() }
    }

    @JavascriptInterface
    // 타이틀바 백버튼 액션
    fun setTitleBarBackBtnAction(action: String?) {
        // A null action returns before titleBarAction is reached, so the current action stays as
        // it was.
        if (action == null) return
        activity?.runOnUiThread { titleBarAction?.setTitleBarBackBtnAction(action) }
    }

    @JavascriptInterface
    // 타이틀바 백버튼 이미지
    fun setTitleBarBackBtnImage(imageUrl: String?) {
        // An empty string is rejected as well as null, so a blank URL never reaches the image
        // loader.
        if (imageUrl == null || imageUrl.isEmpty()) return
        activity?.runOnUiThread { titleBarAction?.setTitleBarBackBtnImage(imageUrl) }
    }

    @JavascriptInterface
    // 타이틀바 클로즈버튼 액션
    fun setTitleBarCloseBtnAction(action: String?) {
        if (action == null) return
        activity?.runOnUiThread { titleBarAction?.setTitleBarCloseBtnAction(action) }
    }

    @JavascriptInterface
    // 타이틀바 클로즈버튼 이미지
    fun setTitleBarCloseBtnImage(imageUrl: String?) {
        if (imageUrl == null || imageUrl.isEmpty()) return
        activity?.runOnUiThread { titleBarAction?.setTitleBarCloseBtnImage(imageUrl) }
    }

    @JavascriptInterface
    // 타이틀바 텍스트
    fun setTitleName(titleName: String?) {
        // No null check here, so a null title reaches titleBarAction unchanged.
        activity?.runOnUiThread { titleBarAction?.setTitleName(titleName) }
    }

    @JavascriptInterface
    // 타이틀바 웹뷰 close 액션
    fun setWebviewCloseAction(action: String?) {
        if (action == null) return
        activity?.runOnUiThread { titleBarAction?.setWebviewCloseAction(action) }
    }

    @JavascriptInterface
    // 타이틀바 백버튼 보이기
    fun showTitleBarBackBtn() {
        activity?.runOnUiThread { titleBarAction?.showTitleBarBackBtn() }
    }

    @JavascriptInterface
    // 타이틀바 닫기버튼 보이기
    fun showTitleBarCloseBtn() {
        activity?.runOnUiThread { titleBarAction?.showTitleBarCloseBtn() }
    }

    @JavascriptInterface
    // 타이틀바 보이기
    fun showTitlebar() {
        activity?.runOnUiThread { titleBarAction?.showTitleBar() }
    }

    @JavascriptInterface
    // 웹뷰 Closebtn show
    fun showWebviewViewCloseBtn() {
        activity?.runOnUiThread { titleBarAction?.showWebviewViewCloseBtn() }
    }

    @JavascriptInterface
    // 타이틀바 업데이트
    fun updateTitleBar(data: String) {
        try {
            // Parsing happens on the bridge thread, and malformed JSON is swallowed by the catch
            // below. Exceptions thrown inside the posted block occur later on the UI thread and
            // are not caught here.
            val titleBarInfoVO = gson.fromJson(data, TitleBarInfoVO::class.java)
            // Gson yields null for empty input
            if (titleBarInfoVO == null) return
            activity?.runOnUiThread {
                (titleBarInfoVO as? TitleBarInfoVO.SubscribeTitleBar)?.run {
                    subscribeRepository?.setRequestUrl(entity?.wishButton?.requestUrl)
                }
                titleBarAction?.updateTitleBar(titleBarInfoVO)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Script-visible name for this bridge object.
         */
        const val JAVASCRIPT_NAME = "CoupangSyncTitle"
    }

}
