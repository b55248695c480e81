/*
 * Fetches remote config for a fixed set of tasks: it posts every task's group name plus device
 * attributes, then hands each task the params returned for its group. A failed or unsuccessful
 * response instead calls onError on every task, and in both cases the optional callback runs last.
 */
package com.telvilia.mobile.domain.livestream.config

import android.content.Context

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

import dagger.hilt.android.EntryPointAccessors

class ConfigServiceImpl private constructor(
    private val attrsFactory: AttrsFactory,
    tasksFactory: ConfigTasksFactory
) : ConfigService {
    /**
     * Built once, so the groups requested and the tasks receiving results are the same list.
     */
    private val tasks: List<ConfigTask> = tasksFactory.create()

    private fun notifyTaskErrors() {
        for (task in tasks) {
            // Each task is isolated, so an exception from one still lets the rest be notified.
            try {
                task.onError()
            } catch (_: RuntimeException) {
            }
        }
    }

    override fun run(context: Context, callback: (() -> Unit)?) {
        val groups = tasks.map { it.groupName }
        val attrs = attrsFactory.create(context)

        val entryPoint =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)

        entryPoint.network.post(
            buildUrl("/modular/v1/endpoints/10128/api/viewer/config/params"),
            OnlineConfigResponse::class.java
        )
            .retryCount(3)
            .body(OnlineConfigParamsBody("customer", groups, attrs))
            .build()
            .execute(object : HttpResponseCallback<OnlineConfigResponse>() {
                override fun onResponse(response: OnlineConfigResponse?) {
                    // A null response also takes the error path.
                    if (response?.isSuccess() == true) {
                        val groupData = response.rdata?.groupData.orEmpty()
                        // A task whose group is absent gets null; if a group repeats, the last
                        // entry wins.
                        val data = groupData.associateBy({ it.group }, { it.params })
                        for (task in tasks) {
                            try {
                                task.onGroupUpdate(data[task.groupName])
                            } catch (_: RuntimeException) {
                                // 하나의 설정 적용 실패가 다른 설정 적용을 막지 않게 합니다.
                            }
                        }
                    } else {
                        notifyTaskErrors()
                    }
                    // Runs after either path, so the caller learns the fetch finished even when
                    // the server reports failure.
                    callback?.invoke()
                }

                override fun onError(e: HttpNetworkError) {
                    notifyTaskErrors()
                    callback?.invoke()
                }
            })
    }

    class Builder {
        private val attrsFactory = CommonAttrsFactory()
        private val tasksFactory = BootstrapConfigTasksFactory()

        fun build(): ConfigService {
            return ConfigServiceImpl(attrsFactory, tasksFactory)
        }
    }

    /**
     * Concrete response type passed as the class token for parsing.
     */
    class OnlineConfigResponse : NestedJsonResponse<OnlineConfigResult>()
}
