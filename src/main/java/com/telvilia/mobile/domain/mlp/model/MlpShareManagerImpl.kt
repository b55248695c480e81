/*
 * Fetches affiliate marketing share data for a ShareContext and turns the outcome into either a
 * share dialog or a popup URL, both delivered through the ShareListener. requestShare stores the
 * context, cancels any earlier request and handles the result on the main thread. Each result kind
 * picks a dialog builder and records the returned AffiliateMarketingVO in marketingVO. After an
 * UnAccepted result opens a popup, onPopupWebViewShareWithOptionResult reuses that stored
 * marketingVO to build the final dialog. setListener must come before results arrive, because
 * output is dropped while listener is null.
 */
package com.telvilia.mobile.domain.mlp.model

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.share.ShareChannel
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.mlp.dto.AffiliateMarketingResponse
import com.telvilia.mobile.domain.mlp.extension.createMlpUseCase
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpShareManger
import com.telvilia.mobile.domain.mlp.interfaces.module.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareListener
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestMarketingShareUseCaseImpl
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.util.UrlUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class MlpShareManagerImpl(
	network: CoupangNetwork,
	deviceUser: DeviceUser
) : MlpShareManger {

	/**
	 * Built on first use inside requestShare, not when the manager is constructed.
	 */
	private val useCase by lazy {
		RequestMarketingShareUseCaseImpl(
			createMlpUseCase(
				AffiliateMarketingResponse::class,
				network,
				deviceUser,
			)
		)
	}

	private var shareData: ShareVO? = null
	private var requestDisposable: Disposable? = null
	private var shareContext: ShareContext? = null
	private var marketingVO: AffiliateMarketingVO? = null
	private var listener: ShareListener? = null

	/**
	 * Fallback link used whenever a result supplies no usable URL.
	 */
	private val defaultShareUrl: String?
		get() = shareContext?.defaultShareLink

	private fun buildShareVO(
		url: String?,
		noticeMessage: MessageDescriptionVO?
	) = ShareVO().apply {
		text = shareContext?.text
		title = shareContext?.title
		description = ""
		this.noticeMessage = noticeMessage
		this.url = url ?: defaultShareUrl
	}

	private fun showShareDialog(
		url: String?,
		noticeMessage: MessageDescriptionVO?,
		landingType: String?,
		shareSource: String?
	) {
		shareData?.logging?.let { ComponentLogFacade.sendClickLogs(it) }

		val vo = buildShareVO(url, noticeMessage)
		vo.landingType = landingType
		vo.shareSource = shareSource

		listener?.onShowDialog(vo)
	}

	private fun showOptionShareDialog(
		landingUrl: String?,
		unacceptedUrl: String?,
		options: MutableList<ShareChannel?>?,
		isAccepted: Boolean,
		landingType: String?,
		shareSource: String?
	) {
		val vo = ShareVO()
		vo.text = shareContext?.text
		vo.title = shareContext?.title
		vo.description = ""
		vo.marketingLink = ""
		vo.noticeMessage = null
		vo.url = defaultShareUrl

		// When accepted, a non-empty landing URL replaces the default and the options are
		// attached. When not accepted, options stay unset and only a non-empty unaccepted URL can
		// replace the default. For example, isAccepted false with unacceptedUrl "" keeps
		// defaultShareUrl, and marketingLink stays empty.
		if (isAccepted) {
			if (landingUrl.isNotNullOrEmpty()) {
				vo.url = landingUrl
				vo.webUrl = landingUrl
				vo.marketingLink = landingUrl
			}
			vo.options = options
		} else {
			if (unacceptedUrl.isNotNullOrEmpty()) {
				vo.url = unacceptedUrl
				vo.webUrl = unacceptedUrl
				vo.marketingLink = unacceptedUrl
			}
		}

		vo.logging = shareData?.logging ?: vo.logging
		vo.landingType = landingType
		vo.shareSource = shareSource

		listener?.onShowDialog(vo)
	}

	private fun openPopup(url: String?) {
		// Joins requestCode=562 with the separator UrlUtil chooses for this url, so it fits after
		// any existing query string.
		listener?.onOpenPopup("$url${UrlUtil.getQuerySeparator(url)}requestCode=562")
	}

	override fun setListener(listener: ShareListener) {
		this.listener = listener
	}

	override fun clear() {
		requestDisposable?.disposeIfActive()
	}

	override fun requestShare(shareContext: ShareContext?) {
		this.shareContext = shareContext

		// A context without a url starts no request and shows nothing, but it still replaces the
		// stored context.
		shareContext?.url?.let {
			// Cancels a request still in flight, so only the latest context's result reaches the
			// listener.
			requestDisposable?.disposeIfActive()
			requestDisposable = useCase(RequestMarketingShareUseCase.Param(it, shareContext.requestParams))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ result ->
						when (result) {
							RequestMarketingShareUseCase.Result.UrlIsEmpty,
							RequestMarketingShareUseCase.Result.RequestFailed -> {
								// Empty URLs and failed requests still show a dialog, built only
								// from the context with its default link.
								showShareDialog(null, null, null, null)
								marketingVO = null
							}
							RequestMarketingShareUseCase.Result.Nothing -> {
								marketingVO = null
							}
							is RequestMarketingShareUseCase.Result.UnAccepted -> {
								openPopup(result.url)
								marketingVO = result.vo
							}
							is RequestMarketingShareUseCase.Result.ShowDialog -> {
								showShareDialog(result.url, result.messageDescriptionVO, result.vo?.landingType, result.vo?.shareSource)
								marketingVO = result.vo
							}
							is RequestMarketingShareUseCase.Result.ShowDialogWithOption -> {
								showOptionShareDialog(result.landingUrl, result.landingUrlForUnAccepted, result.options, true, result.vo.landingType, result.vo.shareSource)
								marketingVO = result.vo
							}
						}
					},
					{
						// Errors are only printed: no dialog is shown, and marketingVO keeps its
						// previous value.
						it.printStackTrace()
					})
		}
	}

	/**
	 * Blacklisted data shows the plain dialog with the blacklist notice. Otherwise the option
	 * dialog uses isAccepted to choose between the landing and unaccepted URLs. With no stored vo,
	 * for example after Nothing or a failure, the option dialog shows only the default link and,
	 * when accepted, no options.
	 */
	override fun onPopupWebViewShareWithOptionResult(isAccepted: Boolean) {
		marketingVO?.let { vo ->
			if (vo.isBlacklist == true) {
				showShareDialog(vo.landingUrl, vo.blacklistNoticeInfo, vo.landingType, vo.shareSource)
			} else {
				showOptionShareDialog(vo.landingUrl, vo.landingUrlForUnaccepted, vo.options, isAccepted, vo.landingType, vo.shareSource)
			}
		} ?: run {
			showOptionShareDialog(null, null, null, isAccepted, null, null)
		}
	}
}
