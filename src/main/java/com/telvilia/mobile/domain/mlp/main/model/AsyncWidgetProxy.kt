/*
 * Decides when async placeholder widgets fetch their content, fetches it through CommonListUseCase
 * and writes the result back into the widget list. onWidgetLoaded and onWidgetVisible return an
 * updated copy of an entity, or null when nothing changes; a copy marked REQUESTED also starts
 * requestWidgetData. Results are applied through the AsyncWidgetListUpdater, whose posted edits
 * run after the view states this class sets through the delegated ViewStateHolder. Once a fetch
 * finishes, batch placeholders become LOADED and all others DONE. Every subscription collects in
 * disposables, which clear() acts on.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.getEntityKey
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.withWidgetId
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AsyncWidgetProxy(
    private val commonListUseCase: CommonListUseCase,
    private val widgetListUpdater: AsyncWidgetListUpdater,
    private val viewStateHolder: ViewStateHolder = ViewStateHolderImpl()
) : WidgetObserverProxy, ViewStateHolder by viewStateHolder {
    companion object {
        private val tag = AsyncWidgetProxy::class.java.simpleName
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * With the status check on, REQUESTED, LOADED and DONE all block a new request. With it off
     * only REQUESTED does, so an entity already at LOADED or DONE can be fetched again.
     */
    private fun isAlreadyRequested(entity: AsyncWidgetEntity): Boolean {
        return if (MlpConfig.isAsyncWidgetStatusCheckEnabled()) {
            when(entity.status) {
                "REQUESTED" -> true
                "LOADED" -> true
                "DONE" -> true
                else -> false
            }
        } else {
            return (entity.status == "REQUESTED")
        }
    }

    private fun resolveVisibleWidget(
        widgetList: List<CommonListEntity>,
        entity: CommonListEntity,
    ): CommonListEntity? {
        // Only async entities not yet requested are considered; any other view type also falls
        // through to null.
        if (entity is AsyncWidgetEntity && !isAlreadyRequested(entity)) {
            when (entity.viewType) {
                CommonViewType.MLP_WIDGET_PLACE_HOLDER.value() -> {
                    // A single placeholder is fetched the first time it appears among the visible
                    // widgets and comes back as the REQUESTED copy. One that is not visible gets
                    // null.
                    return if (widgetList.contains(entity)) {
                        val requestedEntity =
                            entity.copy(status = "REQUESTED")
                        requestWidgetData(requestedEntity)
                        requestedEntity
                    } else {
                        null
                    }
                }

                CommonViewType.MLP_WIDGET_BATCH_PLACE_HOLDER.value() -> {
                    // A batch placeholder is never fetched here. Statuses null, REQUEST,
                    // REQUESTED, LOADED and DONE leave it unchanged, and any other status only
                    // toggles visibility. For example, an INIT entity with visible false that is
                    // now on screen comes back READY and visible. A visible one that left the
                    // screen comes back INIT and not visible.
                    return when (entity.status) {
                        null -> null
                        "REQUEST" -> null
                        "REQUESTED" -> null
                        "LOADED" -> null
                        "DONE" -> null
                        else -> {
                            if (widgetList.contains(entity) && (entity.visible != true)) {
                                entity.copy(status = "READY", visible = true)
                            } else if (!widgetList.contains(entity) && entity.visible == true) {
                                entity.copy(status = "INIT", visible = false)
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    override fun onWidgetLoaded(
        widgetList: List<CommonListEntity>,
        observer: CommonListEntity,
    ): CommonListEntity? {
        if (observer is AsyncWidgetEntity && !isAlreadyRequested(observer)) {
            // A LAZY entity waits until its status is REQUEST. Other modes are fetched as soon as
            // they load, provided they have a non-empty url; widgetList is not consulted.
            if (observer.mode == "LAZY" && observer.status != "REQUEST") {
                return null
            }

            val url = observer.url
            if (!url.isNullOrEmpty()) {
                val requestedEntity = observer.copy(status = "REQUESTED")
                requestWidgetData(requestedEntity)
                return requestedEntity
            }
        }

        return null
    }

    override fun onWidgetVisible(
        widgetList: List<CommonListEntity>,
        visibleWidgets: List<CommonListEntity>,
        observer: CommonListEntity,
    ): CommonListEntity? {
        return resolveVisibleWidget(visibleWidgets, observer)
    }

    override fun clear() {
        L.d(tag, "clear")
        disposables.a()
    }

    private fun requestWidgetData(entity: AsyncWidgetEntity) {
        L.d(tag, "requestAsyncWidgetData, $entity")

        val disposable = commonListUseCase.invoke(
            CommonListUseCase.Param(
                entity.url,
                loadTimeoutMs = if (MlpConfig.isAsyncWidgetLoadTimeoutEnabled()) {
                    // The timeout is the entity's loadTimeoutMs, so 3000 becomes 3000L. It is 0L
                    // when that value is null or the timeout flag is off.
                    entity.loadTimeoutMs?.toLong() ?: 0L
                } else {
                    0L
                },
            ),
        ).G(
            AndroidSchedulers.mainThread(),
        ).subscribe(
            { commonListEntity ->
                val list = commonListEntity.list
                if (entity.getViewTypeName() == CommonViewType.MLP_WIDGET_BATCH_PLACE_HOLDER.value()) {
                    // The batch mode widget holder stays in place; its status changes to LOADED and it keeps the fetched list.
                    val applied =
                        entity.copy(status = "LOADED", itemCount = list?.size ?: 0, list = list)
                    widgetListUpdater.updateItem(applied)
                    // The state is built from the entity as requested rather than the LOADED copy,
                    // and it carries the fetched list.
                    mutableState.value =
                        WidgetListContract.ViewState.OnAsyncWidgetFetched(
                            entity, list, onlyUpdateData = true,
                        )
                } else {
                    // A non-empty result replaces the placeholder with a DONE copy of itself
                    // followed by the fetched items. For example, three items give itemCount 3 and
                    // a four-entry replacement.
                    if (list != null && list.isNotEmpty()) {
                        val replacedWidget =
                            entity.copy(status = "DONE", itemCount = list.size)

                        var listWithOwner = list
                        val reservedWidget = list.w0()
                        // When the first fetched item's entity type equals the placeholder's key,
                        // that item gets the widget id key plus "_rl", so key "best" gives
                        // "best_rl". The change goes into a copy, so the list passed in the
                        // fetched state keeps the original item. A null result from withWidgetId
                        // leaves the item unchanged.
                        if (reservedWidget?.getEntityType() == entity.getEntityKey()) {
                            val replacedItem =
                                reservedWidget.withWidgetId(entity.getEntityKey() + "_rl")
                            if (replacedItem != null) {
                                val copiedList = mutableListOf<CommonListEntity>()
                                copiedList.addAll(listWithOwner)
                                copiedList[0] = replacedItem
                                listWithOwner = copiedList
                            }
                        }
                        // With the checked replace, the edit is skipped if the widget under this
                        // key is no longer the same item when the posted edit runs.
                        widgetListUpdater.replaceWidgetChecked(entity, mutableListOf<CommonListEntity>().apply {
                            add(replacedWidget)
                            addAll(listWithOwner)
                        })
                        // Spot async widgets also request a sticky scroll to this widget. That
                        // state is set before the fetched state, which is always assigned last.
                        if (replacedWidget.viewType == MlpLocalViewType.MLP_SPOT_ASYNC_WIDGET.value) {
                            val scrollTarget = WidgetScrollInfo(
                                widgetName = entity.getEntityKey(),
                                condition = ScrollCondition.INVISIBLE,
                                sticky = true
                            )

                            mutableState.value =
                                WidgetListContract.ViewState.ScrollToWidgetV2(scrollTarget)
                        }

                        mutableState.value =
                            WidgetListContract.ViewState.OnAsyncWidgetFetched(
                                replacedWidget, list, onlyUpdateData = true,
                            )
                    } else {
                        /* empty list */
                        val replacedWidget =
                            entity.copy(status = "DONE", itemCount = list?.size ?: 0)

                        // An empty or null list leaves only the DONE placeholder with itemCount 0.
                        // This replace is unchecked, so it applies to whatever widget holds the
                        // key when it runs.
                        widgetListUpdater.replaceWidget(entity.getEntityKey(), listOf(replacedWidget))

                        mutableState.value =
                            WidgetListContract.ViewState.OnAsyncWidgetFetched(
                                replacedWidget, list, onlyUpdateData = true,
                            )
                    }
                }
            },
            { _ ->

                if (entity.getViewTypeName() == CommonViewType.MLP_WIDGET_BATCH_PLACE_HOLDER.value()) {
                    // On failure a batch placeholder is still marked LOADED, with no items and a
                    // null list. Unlike on success, the state has onlyUpdateData false.
                    val applied =
                        entity.copy(status = "LOADED", itemCount = 0, list = null)
                    widgetListUpdater.updateItem(applied)
                    mutableState.value =
                        WidgetListContract.ViewState.OnAsyncWidgetFetched(
                            entity, null, onlyUpdateData = false,
                        )
                } else {
                    // Other placeholders first hide footer loading, then become DONE with
                    // itemCount 0, as with an empty result, and spot widgets get the same scroll
                    // request.
                    mutableState.value =
                        WidgetListContract.ViewState.HideFooterLoading

                    val replacedWidget = entity.copy(status = "DONE", itemCount = 0)
                    widgetListUpdater.replaceWidget(entity.getEntityKey(), listOf(replacedWidget))
                    if (replacedWidget.viewType == MlpLocalViewType.MLP_SPOT_ASYNC_WIDGET.value) {
                        val scrollTarget = WidgetScrollInfo(
                            widgetName = replacedWidget.getEntityKey(),
                            condition = ScrollCondition.INVISIBLE,
                            sticky = true
                        )

                        mutableState.value =
                            WidgetListContract.ViewState.ScrollToWidgetV2(scrollTarget)
                    }
                    mutableState.value =
                        WidgetListContract.ViewState.OnAsyncWidgetFetched(
                            replacedWidget, null, onlyUpdateData = false,
                        )
                }
            },
        )

        // The subscription joins disposables, which clear() acts on, so that container holds every
        // fetch this proxy has started.
        disposables.add(disposable)
    }
}
