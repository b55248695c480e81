/*
 * Context extensions for the MLP module. They pick a view holder for a list entity, measure the
 * screen in dp, show a two-button dialog, find the page container fragment and its config, and
 * send three network requests. Each request function resolves MlpEntryPoint from the application
 * through Hilt and builds a new MlpRemoteDataSourceImpl, repository and use case on every call. It
 * then subscribes and reports through onResult as (payload, true) or (null, false). The caller
 * owns the returned Disposable, and disposing it before the response arrives stops onResult from
 * running.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.clickhook.ListenerWrappers
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSourceImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpSchemeInfoApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.WidgetListPageApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestSchemeInfoUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestSchemeInfoUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.WidgetListPageUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.WidgetListPageUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.view.common.MlpPageContainer
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewTypeManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Local view types registered in MlpLocalViewTypeManager take priority over the injected
 * commonViewTypeStore. The store is used only when there is no local factory for the
 * (commonViewType, subViewType) pair or when that factory returns null. Null comes back when
 * neither source produces a holder.
 */
internal fun Context.getCommonViewHolder(parent: ViewGroup, entity: CommonListEntity): CommonViewHolder? {
    val localViewTypeStore = MlpLocalViewTypeManager.getInstance()
    val localFactory = localViewTypeStore.getViewHolderFactory(entity.commonViewType, entity.subViewType)

    if (localFactory != null) {
        val localViewHolder = localFactory.createViewHolder(parent)
        if (localViewHolder != null) {
            return localViewHolder
        }
    }

    val entryPoint = EntryPointAccessors.fromApplication(this, MlpEntryPoint::class.java)
    val commonViewTypeStore = entryPoint.commonViewTypeStore
    val remoteFactory = commonViewTypeStore.getViewHolderFactory(entity.commonViewType, entity.subViewType)
    return remoteFactory?.createViewHolder(parent)
}

internal fun Context.getActivityName() = ActivityUtil.findActivity(this).identityHashString()

/**
 * Converts the pixel width to dp and drops the fraction. For example, 1080 px at density 3.0 gives
 * 360, and 1079 px gives 359.
 */
internal fun Context.getScreenWidthDp(): Int {
    val displayMetrics = resources.displayMetrics
    return (displayMetrics.widthPixels / displayMetrics.density).toInt()
}

/**
 * Null title, message or button labels are passed straight to the builder. The dialog is shown
 * through TouchHookDispatcher.showDialog rather than by calling show() on it directly.
 */
internal fun Context.showConfirmDialog(
    title: String?,
    content: String?,
    positiveButtonTitle: String?,
    negativeButtonTitle: String?
) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(content)
    // Both button listeners are wrapped by ListenerWrappers.wrapDialogClick before they reach the
    // builder.
    builder.setPositiveButton(positiveButtonTitle, ListenerWrappers.wrapDialogClick { _, _ ->
        onPositiveClick()
    })
    builder.setNegativeButton(negativeButtonTitle, ListenerWrappers.wrapDialogClick { _, _ ->
        onNegativeClick()
    })

    val alertDialog = builder.create()
    TouchHookDispatcher.showDialog(alertDialog)
}

private fun onPositiveClick() {}
private fun onNegativeClick() {}

/**
 * Returns null both when no page container is found and when the container has nothing for the
 * key, so callers cannot tell these two cases apart.
 */
internal fun Context.getPageConfig(key: String): Any? {
    val pageContainer = findPageContainer()
    return pageContainer?.getConfig(key)
}

/**
 * Only the activity's top-level fragments are scanned, not child fragments. The first
 * MlpPageContainer in fragment-manager order is returned. The result is null when the activity
 * found for this context is not a FragmentActivity or holds no such fragment.
 */
internal fun Context.findPageContainer(): MlpPageContainer? {
    val activity = ActivityUtil.findActivity(this) as? FragmentActivity ?: return null
    val activityFragmentManger = activity.supportFragmentManager
    val fragmentList = activityFragmentManger.fragments
    if (fragmentList.isEmpty()) return null

    fragmentList.forEach { fragment ->
        if (fragment is MlpPageContainer) {
            return fragment
        }
    }
    return null
}

/**
 * The cutoff depends on the config flag. With the flag on, widths under 375 dp count as small;
 * with it off, only widths up to 360 dp do. A 370 dp screen is small only when the flag is on,
 * while a 360 dp screen is small either way.
 */
fun Context.isSmallScreen(): Boolean {
    if (MlpConfig.isSmallScreenThresholdEnabled()) {
        return (getScreenWidthDp() < 375)
    } else {
        return (getScreenWidthDp() <= 360)
    }
}

/**
 * URL로 API 요청을 보냅니다.
 * @param url 요청할 URL
 * @param clientType 클라이언트 타입
 * @param onResult 결과 콜백
 * @return Disposable
 */
fun Context.requestSchemeInfo(
    url: String,
    clientType: Int?,
    onResult: (result: Any?, isSuccess: Boolean) -> Unit
): Disposable {
    val entryPoint = EntryPointAccessors.fromApplication(this, MlpEntryPoint::class.java)

    // A null clientType is sent as 0. The same default is used in all three request functions.
    val remoteDataSource = MlpRemoteDataSourceImpl(
        entryPoint.network,
        entryPoint.deviceUser,
        clientType ?: 0
    )
    val repository = MlpSchemeInfoApiRepository(remoteDataSource)
    val useCase = RequestSchemeInfoUseCaseImpl(repository)

    val param = RequestSchemeInfoUseCase.Param(url)
    return useCase.invoke(param).G(AndroidSchedulers.mainThread()).subscribe({
        onResult(it.schemeInfo, true)
    }, {
        it.printStackTrace()
        L.log(Unit.toString())
        onResult(null, false)
    })
}

fun Context.requestWidgetList(
   url: String,
   clientType: Int?,
   args: List<Any>?,
   onResult: (result: Any?, isSuccess: Boolean) -> Unit
): Disposable {
    val entryPoint = EntryPointAccessors.fromApplication(this, MlpEntryPoint::class.java)

    val remoteDataSource = MlpRemoteDataSourceImpl(
        entryPoint.network,
        entryPoint.deviceUser,
        clientType ?: 0
    )
    val repository = WidgetListPageApiRepository(remoteDataSource)
    // The page use case is adapted with toCommonListUseCase so that results arrive as a list. When
    // MlpConfig.isCachedListFallbackEnabled() is on, it is also wrapped with
    // withCachedListFallback.
    val useCase = WidgetListPageUseCaseImpl(repository).let { useCase ->
        val commonListUseCase = useCase.toCommonListUseCase()
        if (MlpConfig.isCachedListFallbackEnabled()) {
            commonListUseCase.withCachedListFallback()
        } else {
            commonListUseCase
        }
    }

    val param = CommonListUseCase.Param(url, args)
    return useCase.invoke(param).G(AndroidSchedulers.mainThread()).subscribe({
        L.logWithTag("requestWidgetList", "fetch succeed, widgets:${it.list}")
        onResult(it.list, true)
    }, {
        L.logWithTag("requestWidgetList", "fetch fail, $it")
        onResult(null, false)
    })
}

/**
 * Unlike requestWidgetList, this passes the whole widgetListPage to onResult and never uses the
 * cached-list fallback.
 */
fun Context.requestPage(
    url: String,
    clientType: Int?,
    args: List<Any>?,
    onResult: (result: Any?, isSuccess: Boolean) -> Unit
): Disposable {
    val entryPoint = EntryPointAccessors.fromApplication(this, MlpEntryPoint::class.java)

    val remoteDataSource = MlpRemoteDataSourceImpl(
        entryPoint.network,
        entryPoint.deviceUser,
        clientType ?: 0
    )
    val repository = WidgetListPageApiRepository(remoteDataSource)
    val useCase = WidgetListPageUseCaseImpl(repository)

    val param = WidgetListPageUseCase.Param(url, args)
    return useCase.invoke(param).G(AndroidSchedulers.mainThread()).subscribe({
        L.logWithTag("requestPage", "fetch succeed, widgets:${it.widgetListPage}")
        onResult(it.widgetListPage, true)
    }, {
        L.logWithTag("requestPage", "fetch fail, $it")
        // The failure is recorded only when schema logging is enabled. The logger receives a null
        // first argument, the requested URL and the error's toString().
        if (MlpConfig.isSchemaLogEnabled()) {
            MlpSchemaLogger.getInstance().logPageLoadFailed(null, url, it.toString())
        }
        onResult(null, false)
    })
}
