/*
 * Turns MLP action URIs into view-state changes or calls on the filter manager, plugin manager and
 * view model. onMlpAction reads the "type" query parameter and dispatches it. Most branches write
 * a WidgetListContract.ViewState into mutableState, which is delegated to one ViewStateHolderImpl
 * so observers of state see each action. The nudge plugin branches look up a plugin entity, log
 * its exposure, turn its entity list into a local API url and forward a rebuilt scheme. The
 * refresh-widget and select-widget actions go to handlers from a lazily built factory.
 * Post-actions and delayed login run through a main-looper Handler.
 */
package com.telvilia.mobile.domain.mlp.main.model

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RefreshEntityMode
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity
import com.telvilia.mobile.domain.mlp.extension.viewTypeName
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.toLocalApiUrl
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext
import com.telvilia.mobile.domain.mlp.main.model.handler.MlpActionHandlerFactory
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.presenter.action.showAndHideWidgets
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

/**
 * Every dependency is nullable, and each branch that needs one calls it through ?. so that branch
 * does nothing when it is null; finish, close-popup, redirect and share need no dependency at all.
 */
internal class MlpActionHandlerImpl(
		private val pluginManager: MlpPluginManager?,
		internal val widgetListManager: WidgetListManager?,
		private val commonListUseCase: CommonListUseCase? = null,
		private val filterManager: MlpFilterManager? = null,
		private val widgetListViewModel: WidgetListViewModel? = null) : MlpActionHandler, ViewStateHolder {

	/**
	 * mutableState and state both delegate to this holder, so states set here, by the factory's
	 * callback and by RefreshWidgetRemoteSuccessConsumer all reach the same observers.
	 */
	private val viewStateHolder = ViewStateHolderImpl()
	override var mutableState by viewStateHolder::mutableState
	override val state by viewStateHolder::state

	// mode=ADD 이면 라벨을 추가/제거하고, 그 외에는 scope 필터를 교체한다
	private fun handleFilterLabel(uri: Uri?) {
		// A missing or unknown mode falls into the else branch and replaces the scope filter.
		// selected must be exactly "Y" to add, so mode=ADD&selected=N&label=a removes label a from
		// its scope.
		uri ?: return
		val scopeId = uri.getQueryParameter("scopeId")
		val exclusionId = uri.getQueryParameter("exclude")
		when (uri.getQueryParameter("mode")) {
			FilterUpdateMode.ADD.value -> {
				if (uri.getQueryParameter("selected") == "Y") {
					filterManager?.addFilterLabel(scopeId, uri.getQueryParameter("label"))
				} else {
					filterManager?.removeFilterLabel(scopeId, uri.getQueryParameter("label"))
				}
				// Whichever branch runs, a non-empty exclude value is added after the label
				// change.
				if (exclusionId.isNullOrEmpty().not()) {
					filterManager?.addExcludeLabel(scopeId, exclusionId)
				}
			}
			else -> {
				filterManager?.setScopeFilter(scopeId, uri.getQueryParameter("label"))
				if (exclusionId.isNullOrEmpty().not()) {
					filterManager?.addExcludeLabel(scopeId, exclusionId)
				}
			}
		}
	}

    /**
     * The lambdas read the widget list when called, not when the factory is built, and give an
     * empty list while widgetListManager is null.
     */
    private val actionHandlerFactory by lazy {
        MlpActionHandlerFactory(
            commonListUseCase,
            { widgetListManager?.widgets ?: listOf() },
            { state -> mutableState.value = state }
        )
    }

	private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

	private fun handleRefreshWidgetLocal(refreshId: String?) {

		// Stops on an empty or missing id, a null manager or plugin, or a plugin whose first
		// entity is not an MlpWidgetRefreshInfoEntity.
		val refreshIdStr = refreshId?.nullIfEmpty() ?: return

		val refreshQueryEntity =
				pluginManager?.getPlugin(refreshIdStr)
						?.entityList
						?.firstOrNull() as? MlpWidgetRefreshInfoEntity ?: return

		// Only LOCAL-mode entities are published; any other mode is logged as
		// REFRESH_WIDGET_INVALID_MODE and dropped, matching the REMOTE-only check on the remote
		// path.
		if (refreshQueryEntity.mode != RefreshEntityMode.LOCAL.value) {
			L.warn("MlpActionHandlerImpl", "invalid mode of widgetRefreshEntity from local")
			MlpContext.landingConfig?.logRedirect(null, RedirectReason.REFRESH_WIDGET_INVALID_MODE)
			return
		}

		mutableState.value = WidgetListContract.ViewState.RefreshWidget(refreshQueryEntity)
	}

	private fun handleShare(uri: Uri?) {
		uri ?: return
		val urlParam = uri.getQueryParameter("url") ?: return
		val url = Uri.parse(urlParam)
		// Only the first value of a repeated key is kept. For example, url=path/p?a=1&b=2 gives
		// url path/p and params {a=1, b=2}.
		val queryParams = url.queryParameterNames.associateWith {
			url.getQueryParameter(it)
		}
		val shortUrl = url.buildUpon().clearQuery().toString()
		val shareLink = uri.getQueryParameter("shareLink")
		val text = uri.getQueryParameter("text")
		val title = uri.getQueryParameter("title")
		val shareContext = ShareContext(
				url = shortUrl,
				params = queryParams,
				shareLink = shareLink,
				text = text,
				title = title
		)
		mutableState.value = WidgetListContract.ViewState.Share(shareContext)
	}

	private fun handleBottomSheetPlugin(uri: Uri): Boolean {
		// Proceeds only when a non-empty pluginId names a plugin of the nudge plugin view type.
		// Exposure is logged before the url is built, so it is logged even when toLocalApiUrl then
		// yields null.
		val pluginId = uri.getQueryParameter("pluginId")?.nullIfEmpty() ?: return false
		val entity = pluginManager?.getPlugin(pluginId)?.takeIf {
		    it.viewTypeName == CommonViewType.MLP_NUDGE_PLUGIN.value()
        } ?: return false

		ComponentLogFacade.logExposureSchemas(entity.logging)

		val entityList = DealListVO().also { it.entityList = entity.entityList?.toList() }
		val url = entityList.toLocalApiUrl() ?: return false

		val builder = Uri.parse("coupang://mlpBottomSheet")
				.buildUpon()

		// All incoming parameters except url and type are copied, keeping only the first value of
		// each key. The local API url is appended last, so pluginId=n1&type=x&url=y becomes
		// pluginId=n1&url=<local api url>.
		uri.queryParameterNames
				.filter { it != "url" && it != "type" }
				.forEach { key -> uri.getQueryParameter(key)?.let { builder.appendQueryParameter(key, it) } }

		builder.appendQueryParameter("url", url)

		val scheme = builder.toString()
		mutableState.value = WidgetListContract.ViewState.MoveToScheme(scheme)

		return false
	}

	private fun handlePopupPlugin(uri: Uri, preferPage: Boolean = false): Boolean {
		val pluginId = uri.getQueryParameter("pluginId")?.nullIfEmpty() ?: return false
		val entity = pluginManager?.getPlugin(pluginId)?.takeIf {
            it.viewTypeName == CommonViewType.MLP_NUDGE_PLUGIN.value()
        } ?: return false

		ComponentLogFacade.logExposureSchemas(entity.logging)

		val entityList = DealListVO().also { it.entityList = entity.entityList?.toList() }
		val url = entityList.toLocalApiUrl() ?: return false

		// The page scheme is used only when the page-plugin config is on and the caller asked for
		// it; ShowNudgePlugin always gets the popup scheme.
		val builder = if (MlpConfig.isPagePluginEnabled() && preferPage) {
			Uri.parse("coupang://mlp")
		} else {
			Uri.parse("coupang://mlpPopup")
		}
				.buildUpon()

		uri.queryParameterNames
				.filter { it != "url" && it != "type" }
				.forEach { key -> uri.getQueryParameter(key)?.let { builder.appendQueryParameter(key, it) } }

		// isNudge=Y is appended before url, so url stays the final parameter, as in the
		// bottom-sheet scheme.
		if (MlpConfig.isNudgeParamEnabled()) {
			builder.appendQueryParameter("isNudge", "Y")
		}

		builder.appendQueryParameter("url", url)

		val scheme = builder.toString()
		mutableState.value = WidgetListContract.ViewState.MoveToScheme(scheme)

		return false
	}

	override fun onMlpAction(uri: Uri?) {
		uri ?: return

		// The post-action is posted rather than set directly, so it runs after this call returns.
		// When called on the main thread, it lands after any state the type branch sets.
		if (MlpConfig.isPostActionEnabled()) {
			L.debug(TAG, "on Mlp Action $uri")
			val postAction = uri.getQueryParameter("postAction")
			if (postAction != null) {
				mainHandler.post { mutableState.value = WidgetListContract.ViewState.MoveToScheme(postAction) }
			}
		}

		// A missing or unmatched type changes nothing here; only a post-action can still take
		// effect.
		when (uri.getQueryParameter("type")) {
			MlpAction.FINISH.value -> {
				mutableState.value = WidgetListContract.ViewState.Finish
			}
			MlpAction.ClosePopup.value -> {
				mutableState.value = WidgetListContract.ViewState.ClosePopup
			}
			MlpAction.ShowNudgePlugin.value -> {
				handlePopupPlugin(uri)
			}
			MlpAction.ShowPagePlugin.value -> {
				handlePopupPlugin(uri, preferPage = true)
			}
			MlpAction.Redirect.value -> {
				// The url is passed through even when absent, so Redirect may carry null. The same
				// holds for the widgetId of the remove, hide and show actions.
				mutableState.value = WidgetListContract.ViewState.Redirect(uri.getQueryParameter("url"))
			}
			MlpAction.Share.value -> {
				handleShare(uri)
			}
			MlpAction.RemoveWidget.value -> {
				mutableState.value = WidgetListContract.ViewState.RemoveWidgetWithId(uri.getQueryParameter("widgetId"))
			}
			MlpAction.HideWidget.value -> {
				mutableState.value = WidgetListContract.ViewState.HideWidget(uri.getQueryParameter("widgetId"))
			}
			MlpAction.ShowWidget.value -> {
				mutableState.value = WidgetListContract.ViewState.ShowWidget(uri.getQueryParameter("widgetId"))
			}
			MlpAction.GoToNextScreen.value -> {
				mutableState.value = WidgetListContract.ViewState.GoToNextScreen()
			}
			MlpAction.GoToTop.value -> {
				mutableState.value = WidgetListContract.ViewState.GoToTop()
			}
			MlpAction.Refresh.value -> {
				mutableState.value = WidgetListContract.ViewState.RefreshByApi(uri.getQueryParameter("url"))
			}
			MlpAction.RefreshWidgetLocal.value -> {
				handleRefreshWidgetLocal(uri.getQueryParameter("refreshId"))
			}
			MlpAction.RefreshWidget.value -> {
				actionHandlerFactory.createHandler(MlpAction.RefreshWidget.value)?.onMlpAction(uri)
			}
			MlpAction.SelectWidget.value -> {
				actionHandlerFactory.createHandler(MlpAction.SelectWidget.value)?.onMlpAction(uri)
			}
			MlpAction.AddToCart.value -> {
				val widgetId = uri.getQueryParameter("widgetId")
				// A state is set only when the widget exists, is a ProductWidgetEntity and has a
				// non-null product.
				if (widgetId != null) {
					(widgetListManager?.getWidget(widgetId) as? ProductWidgetEntity)?.product?.let {
						mutableState.value = WidgetListContract.ViewState.AddToCart(it)
					}
				}
			}
			MlpAction.FilterLabel.value -> {
				handleFilterLabel(uri)
			}
			MlpAction.ShowSystemAlert.value -> {
				mutableState.value = WidgetListContract.ViewState.ShowSystemAlert(
						title = uri.getQueryParameter("title"),
						message = uri.getQueryParameter("msg"),
						confirm = uri.getQueryParameter("confirm"),
						cancel = uri.getQueryParameter("cancel")
				)
			}
			MlpAction.RefreshBelowWidgets.value -> {
				widgetListViewModel?.refreshAndSwitchProduct(
						current = uri.getQueryParameter("widgetId"),
						target = uri.getQueryParameter("url"),
						fallback = uri.getQueryParameter("fallback")
				)
			}
			MlpAction.ShowAndHideWidgets.value -> {
				showAndHideWidgets(MlpAction.ShowAndHideWidgets, uri, widgetListManager)
			}
			MlpAction.ForwardScheme.value -> {
				val scheme = uri.getQueryParameter("scheme")
				if (scheme != null) {
					mutableState.value = WidgetListContract.ViewState.MoveToScheme(scheme)
				}
			}
			MlpAction.ShowBottomSheetPlugin.value -> {
				handleBottomSheetPlugin(uri)
			}

			/**
			 * 상품 리스트 레이아웃 적용
			 */
			MlpAction.UpdatePageLayout.value -> {
				widgetListViewModel?.setProductLayout(uri.getQueryParameter("pageLayout"))
			}

			/**
			 * 상품 정렬
			 */
			MlpAction.SortPage.value -> {
				widgetListViewModel?.sortById(uri.getQueryParameter("sortId"))
			}

			/**
			 * 로켓배송 필터
			 *
			 * value=Y 이면 적용
			 */
			MlpAction.FilterRocketDelivery.value -> {
				// Any value other than exactly "Y", including a missing one, turns the filter off.
				widgetListViewModel?.filterRocketDelivery(uri.getQueryParameter("value") == "Y")
			}

			/**
			 * 지정된 시간 뒤에 로그인 요청을 보낸다. (시간 변수는 delayTimeMs로 전달된다)
			 */
			MlpAction.ShowDelayedLogin.value -> {
				// The return leaves onMlpAction, and since this is the last branch it only skips
				// scheduling the login.
				val loginScheme = uri.getQueryParameter("loginScheme") ?: return
				val delayTimeMs = uri.getQueryParameter("delayTimeMs")
						?.toLongOrNull() ?: 2000L
				mainHandler.postDelayed({
					widgetListViewModel?.showQuickLogin(loginScheme)
				}, delayTimeMs)
			}
		}
	}

	internal companion object {
		const val TAG = "MlpActionHandlerImpl"
	}
}
