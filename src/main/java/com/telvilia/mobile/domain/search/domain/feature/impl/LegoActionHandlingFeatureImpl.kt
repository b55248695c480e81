/*
 * Dispatches Lego product actions by their type to local handlers, and passes any type without one
 * to the RDS action handle service. Fetch-detail handling loads a follow-up action from a URL and
 * feeds it back through handleAction, so handlers can chain. Data-map updates go to the product
 * unit replacement use case. canHandleAction reports only the types that have local handlers.
 */
package com.telvilia.mobile.domain.search.domain.feature.impl

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapActionVO
import com.telvilia.mobile.common.dto.action.CommonActionDataType
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase
import com.telvilia.mobile.domain.search.domain.feature.LegoActionHandlingFeature
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class LegoActionHandlingFeatureImpl(
    private val context: Context,
    private val loadAsyncProductEntityDetailUseCase: LoadAsyncProductEntityDetailUseCase,
    private val replaceProductUnitUseCase: ReplaceProductUnitUseCase
) : LegoActionHandlingFeature {

    /**
     * Adding an entry here makes canHandleAction true for that type and takes it off the RDS
     * fallback.
     */
    private val actionMap: Map<CommonActionDataType, (ActionVO<*>, LegoProductEntity?) -> Flow<*>> = mapOf(
        CommonActionDataType.FETCH_ENTITY_DETAIL to ::handleFetchProductEntityDetail,
        CommonActionDataType.UPDATE_ENTITY_DATA_MAP to ::handleUpdateEntityDataMap
    )

    override fun canHandleAction(action: ActionVO<*>): Boolean {
        return actionMap.containsKey(CommonActionDataType.fromName(action.type))
    }

    override fun handleAction(entity: LegoProductEntity?, action: ActionVO<*>): Flow<*> {
        val actionType = CommonActionDataType.fromName(action.type)
        // Actions without a local handler are passed on to the RDS action handle service
        return actionMap[actionType]?.let { it.invoke(action, entity) } ?: flow {
            RdsExtensionServiceProvider.instance.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE)
                .handleAction(context, action)
        }
    }

    private fun handleFetchProductEntityDetail(vo: ActionVO<*>, entity: LegoProductEntity?): Flow<*> {
        val actionVo = (vo as? FetchProductEntityDetailActionVO)
        val actionData = actionVo?.data
        val url = actionData?.url

        return if (actionData == null || url == null) {
            // A missing URL does not throw here; the returned flow fails with NullPointerException
            // when it is collected.
            flow { throw NullPointerException("No URL to fetch entity detail") }
        } else {
            // Each loaded action is dispatched again, so it may be another fetch; flatMapLatest
            // cancels the previous inner flow when a newer action arrives.
            loadAsyncProductEntityDetailUseCase.invoke(url).flatMapLatest {
                    handleAction(entity, it)
                }
                .catch {
                    actionData.onFailureAction?.let {
                        handleAction(entity, it)
                    }
                    // The error is rethrown so the collector still sees the fetch fail.
                    throw it
                }
        }
    }

    private fun handleUpdateEntityDataMap(vo: ActionVO<*>, entity: LegoProductEntity?): Flow<*> {
        return when {
            // A null entity or null action data gives a flow that throws NullPointerException when
            // collected.
            entity == null -> flow { throw NullPointerException("No entity to update") }
            else -> (vo as UpdateProductEntityDataMapActionVO).data?.let { replaceProductUnitUseCase.invokeFlow(entity, it) }
                ?: flow { throw NullPointerException("No data to update entity") }
        }
    }
}
