package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject
import kotlin.Result

class EventHistoryStore(
    private val dispatcher: ThreadDispatcher,
    context: ContextHolder2,
    private val taskQueue: TaskQueue,
    private val permissions: PermissionChecker,
    private val deviceInfo: TierSelector,
    private val config: JsonConfig,
    private val storage: FeatureFlags2

) : Controller, ServiceController {

    private var state: EmptyBase =
        EmptyState.INSTANCE
    private var enabled = isActive()
    private val serializer = CallbackPair(
        CniDelegatingMapper,
        JsonToModelMapper,
        historyKey
    )
    private val pendingCallback = UpdateCallback2 { status ->
        EventHistoryStore.recordStatusAsync(
            this,
            status
        )
    }

    companion object {
        private val maxEntriesKey: String = LazySingletonRegistry.historyLimitKey.value as String
        private val statusKey: String = LazySingletonRegistry.statusStorageKey.value as String
        private val historyKey: String = LazySingletonRegistry.historyStorageKey.value as String

        fun recordStatus(
            store: EventHistoryStore,
            status: CountedResource
        ) {
            val previousStatus = readStatus()
            if (previousStatus != null) {
                val sentinel = PairIndex.INSTANCE
                if (previousStatus != sentinel && status != sentinel) {
                    SdkGlobals.persistentStringCache.put(statusKey, status.count)
                    return
                }
            }
            val list = ArrayList(store.loadEntries())
            list.add(
                TimedEntry(
                    status.count,
                    System.currentTimeMillis(),
                    store.deviceInfo.selectTier().label
                )
            )
            // Drop the oldest entry once the configured limit is exceeded
            if (list.size > (store.config.jsonRef.get() as JSONObject).optInt(
                    maxEntriesKey,
                    10
                )
            ) {
                list.removeAt(0)
            }
            val serializer = store.serializer
            val array = JSONArray()
            for (entry in list) {
                array.put(serializer.toJson(entry))
            }
            val historyJson: String? =
                JSONObject().put(serializer.key, array).toString()
            SdkGlobals.persistentStringCache.put(historyKey, historyJson)
            SdkGlobals.persistentStringCache.put(statusKey, status.count)
        }

        fun saveIfEnabled(store: EventHistoryStore) {
            if (store.enabled) {
                store.taskQueue.addListener(store.pendingCallback)
            }
        }

        fun scheduleSave(store: EventHistoryStore) {
            store.taskQueue.addListener(store.pendingCallback)
        }

        fun scheduleLoad(store: EventHistoryStore) {
            store.taskQueue.removeListener(store.pendingCallback)
        }

        fun readStatus(): CountedResource? {
            try {
                val integer = SdkGlobals.persistentStringCache.getInt(statusKey) as Int?
                return integer?.let {
                    StatusConverter.fromInt(it)
                }
            } catch (th: Throwable) {
                SdkGlobals.persistentStringCache.remove(statusKey)
                return null
            }
        }

        fun runEnabledTask(store: EventHistoryStore, function: () -> Any?) {
            if (store.enabled) {
                store.taskQueue.removeListener(store.pendingCallback)
            }
            store.state = Running
                .State
            function()
        }

        fun recordStatusAsync(store: EventHistoryStore, status: CountedResource) {
            ConditionalRunner.runIfAllowed(store) { recordStatus(store, status) }
        }

        fun fetchStatusOrError(
            store: EventHistoryStore,
            function: (Result<Any?>) -> Unit
        ) {
            if (store.permissions.hasPermission("android.permission.READ_PHONE_STATE")) {
                function(Result.success(readStatus()))
                return
            }
            function(Result.failure(MissingPermissionException(statusKey)))
        }

        fun fetchPhoneEntries(
            store: EventHistoryStore,
            function: (Result<Any?>) -> Unit
        ) {
            if (store.permissions.hasPermission("android.permission.READ_PHONE_STATE")) {
                function(Result.success(store.loadEntries()))
                // Replace the delivered history with an empty one
                val serializer = store.serializer
                val emptyHistory = JSONObject().put(serializer.key, JSONArray())
                SdkGlobals.persistentStringCache.put(historyKey, emptyHistory.toString())
                return
            }
            function(Result.failure(MissingPermissionException(historyKey)))
        }
    }

    override fun stop() {
        ConditionalRunner.runIfAllowed(this) { scheduleSave(this) }
    }

    override fun toggleState() {
        StateHelper.toggleState(this)
    }

    override fun reset() {
        ConditionalRunner.runIfAllowed(this) { scheduleLoad(this) }
    }

    override fun isReady(): Boolean {
        return this.enabled
    }

    override fun getState(): EmptyBase {
        return this.state
    }

    override fun onData(newConfig: JsonConfig) {
        StateHelper.requestNext(this)
    }

    override fun getDispatcher(): ThreadDispatcher {
        return this.dispatcher
    }

    fun loadEntries(): List<Any?> {
        try {
            val json = SdkGlobals.persistentStringCache.getString(historyKey)
            val array = if (json != null) JSONObject(json).optJSONArray(serializer.key) else null
            val entries = if (array != null) {
                val list = ArrayList<Any?>()
                for (i in 0 until array.length()) {
                    list.add(serializer.fromJson(array.getJSONObject(i)))
                }
                list
            } else {
                null
            }
            return entries ?: emptyList()
        } catch (th: Throwable) {
            SdkGlobals.persistentStringCache.remove(historyKey)
            return emptyList()
        }
    }

    override fun runAction(action: CountDownAction) {
        ConditionalRunner.runIfAllowed(this) { runEnabledTask(this, action) }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isActive(): Boolean {
        return this.storage.isEnabled(statusKey) ||
            this.storage.isEnabled(historyKey)
    }

    override fun register() {
        this.state = FallbackPolicy.INSTANCE
    }

    override fun start() {
        this.state = DefaultEmptyBase.instance
        ConditionalRunner.runIfAllowed(this) { saveIfEnabled(this) }
    }

    fun fetchStatus(callback: (Result<Any?>) -> Unit) {
        if (!ConditionalRunner.runIfAllowed(this) { fetchStatusOrError(this, callback) }) {
            callback(Result.failure(CollectionFailedException(statusKey)))
        }
    }

    fun fetchEntries(callback: (Result<Any?>) -> Unit) {
        if (!ConditionalRunner.runIfAllowed(this) { fetchPhoneEntries(this, callback) }) {
            callback(Result.failure(CollectionFailedException(historyKey)))
        }
    }
}
