/*
 * Attaches a phone-state status listener to a task queue and reports status transitions on an
 * event bus. start, stop, reset and runAction route their work through ConditionalRunner with this
 * controller, and each attaches or detaches resultListener. start also adds resumeListener to
 * LifecycleTracker, so each resume schedules a delayed check of the READ_PHONE_STATE permission.
 * Each status that arrives is compared with the last count stored under LAST_STATUS_KEY in the
 * persistent cache, and flags in the JSON config decide whether an event is posted before the new
 * count is stored. serviceState moves between EmptyState, DefaultEmptyBase, FallbackPolicy and
 * IdleState as these calls happen.
 */
package com.alvotia.internal

internal class PhoneStateController(
    private val dispatcher: ThreadDispatcher,
    private val eventBus: EventBus,
    private val configSource: JsonConfig,
    private val tierSelector: TierSelector,
    private val taskQueue: TaskQueue,
    private val permissionChecker: PermissionChecker,
    private val featureFlags: FeatureFlags2,
) : Controller, ServiceController {

    /**
     * Starts as EmptyState. start, register and stopAndRun replace it, and getState exposes it.
     */
    private var serviceState: EmptyBase = EmptyState.INSTANCE
    /**
     * Taken from the feature flags at construction and overwritten only by setEnabled. The paths
     * that add or remove the listener read it.
     */
    private var running: Boolean = isActive()

    /**
     * The same instance is added to and removed from taskQueue, so removal relies on this one
     * reference being reused.
     */
    private val resultListener: UpdateCallback2 = UpdateCallback2(::handleStatus)
    /**
     * Each resume only schedules the permission check; the check itself runs later through the
     * delayed runner path.
     */
    private val resumeListener: ResumeListener = ResumeListener { scheduleResumeCheck() }

    override fun stop() {
        // Attaches resultListener through ConditionalRunner.runNow without consulting running.
        ConditionalRunner.runNow(this) { notifyListener() }
    }

    override fun toggleState() {
        StateHelper.toggleState(this)
    }

    override fun start() {
        // The state is set right away, while listener registration happens inside the runner
        // block.
        serviceState = DefaultEmptyBase.instance
        ConditionalRunner.runNow(this) { registerResumeListener() }
    }

    /**
     * True when either of the two enable flags is on.
     */
    override fun isActive(): Boolean =
        featureFlags.isEnabled(PRIMARY_ENABLE_KEY) || featureFlags.isEnabled(SECONDARY_ENABLE_KEY)

    override fun reset() {
        ConditionalRunner.runNow(this) { removeListener() }
    }

    override fun isReady(): Boolean = running

    override fun getState(): EmptyBase = serviceState

    override fun getDispatcher(): ThreadDispatcher = dispatcher

    override fun setEnabled(enabled: Boolean) {
        // Only changes the flag. Listeners already attached or detached stay as they are until an
        // add or remove path runs again.
        running = enabled
    }

    override fun runAction(onStopped: CountDownAction) {
        // The callback runs only after the listener is detached and the state has been set to
        // IdleState.
        ConditionalRunner.runNow(this) { stopAndRun(onStopped) }
    }

    override fun onData(source: JsonConfig) {
        // Each config update is passed on to StateHelper.requestNext.
        StateHelper.requestNext(this)
    }

    override fun register() {
        serviceState = FallbackPolicy.INSTANCE
    }

    fun scheduleResumeCheck() {
        // Uses ConditionalRunner's delayed path instead of running the permission check
        // immediately.
        ConditionalRunner.runDelayed(this) { checkPhonePermission() }
    }

    fun handleStatus(value: CountedResource) {
        // Every reported status is evaluated through ConditionalRunner.runNow with this
        // controller.
        ConditionalRunner.runNow(this) { evaluateStatus(value, this) }
    }

    companion object {
        /**
         * These key names are resolved from LazyHolder once, when the companion object is
         * initialized.
         */
        val LAST_STATUS_KEY: String = LazyHolder.lastStatusKey.value
        val PHONE_PERMISSION_KEY: String = LazyHolder.phonePermissionKey.value
        val TIER_SUPPRESSION_KEY: String = LazyHolder.tierSuppressionKey.value
        val REPORT_SENTINEL_KEY: String = LazyHolder.reportSentinelKey.value
        val REPORT_RECOVERY_KEY: String = LazyHolder.reportRecoveryKey.value
        val PRIMARY_ENABLE_KEY: String = LazyHolder.primaryEnableKey.value
        val SECONDARY_ENABLE_KEY: String = LazyHolder.secondaryEnableKey.value

        // An unreadable stored value is dropped so it is not read again.
        fun readCachedTier(): CountedResource? = try {
            // Returns null when no int is stored; otherwise the stored int is converted with
            // StatusConverter.fromInt.
            SdkGlobals.persistentStringCache.getInt(LAST_STATUS_KEY)?.let { StatusConverter.fromInt(it) }
        } catch (ex: Throwable) {
            // Catching Throwable covers failures from both the cache read and the conversion.
            SdkGlobals.persistentStringCache.remove(LAST_STATUS_KEY)
            null
        }

        private fun PhoneStateController.registerResumeListener() {
            // The status listener is attached only when running, but the resume listener is always
            // added.
            if (running) {
                taskQueue.addListener(resultListener)
            }
            LifecycleTracker.listeners.add(resumeListener)
        }

        private fun PhoneStateController.notifyListener() {
            taskQueue.addListener(resultListener)
        }

        private fun PhoneStateController.checkPhonePermission() {
            val hasPhonePermission = permissionChecker.hasPermission(
                "android.permission.READ_PHONE_STATE"
            )
            // The current grant is compared with the flag last stored under PHONE_PERMISSION_KEY,
            // and an unchanged grant ends the check without touching the queue.
            if (SdkGlobals.persistentStringCache.getBoolean(PHONE_PERMISSION_KEY) == hasPhonePermission) return

            SdkGlobals.persistentStringCache.put(PHONE_PERMISSION_KEY, hasPhonePermission)
            // A new grant while running attaches the status listener and a revocation while
            // running detaches it. When not running, only the stored flag changes.
            if (hasPhonePermission && running) {
                taskQueue.addListener(resultListener)
            } else if (!hasPhonePermission && running) {
                taskQueue.removeListener(resultListener)
            }
        }

        private fun PhoneStateController.stopAndRun(block: () -> Unit) {
            // Removal is guarded by running, like the add in registerResumeListener.
            if (running) {
                taskQueue.removeListener(resultListener)
            }
            LifecycleTracker.listeners.remove(resumeListener)
            serviceState = IdleState.INSTANCE
            block()
        }

        private fun PhoneStateController.removeListener() {
            taskQueue.removeListener(resultListener)
        }

        private fun evaluateStatus(value: CountedResource, controller: PhoneStateController) {
            val cachedValue = readCachedTier()
            // If a previous status is stored and neither it nor the new value is StatusSentinel,
            // only the new count is saved. For example, a stored ordinary tier followed by another
            // ordinary tier posts nothing.
            if (cachedValue != null &&
                cachedValue != StatusSentinel &&
                value != StatusSentinel
            ) {
                SdkGlobals.persistentStringCache.put(LAST_STATUS_KEY, value.count)
                return
            }

            // Events are considered only when TIER_SUPPRESSION_KEY is false (it defaults to true)
            // or selectTier() is not GRANTED. For example, with the key absent and GRANTED
            // selected, no event is posted and only the count is stored.
            if (!(controller.configSource.jsonRef.get().optBoolean(TIER_SUPPRESSION_KEY, true) &&
                    controller.tierSelector.selectTier() == GrantedState.GRANTED)
            ) {
                // With REPORT_SENTINEL_KEY on (default false), a new StatusSentinel value posts an
                // EmptyTagSource event.
                if (controller.configSource.jsonRef.get().optBoolean(REPORT_SENTINEL_KEY, false) &&
                    value == StatusSentinel
                ) {
                    controller.eventBus.post(KeyedValueWrapper(EmptyTagSource.INSTANCE))
                } else {
                    // Reaching this point means there was no stored status or a sentinel was
                    // involved. A stored sentinel followed by a non-sentinel value then counts as
                    // a recovery when REPORT_RECOVERY_KEY is on (default false).
                    val previousCached = readCachedTier()
                    if (controller.configSource.jsonRef.get().optBoolean(REPORT_RECOVERY_KEY, false) &&
                        previousCached == StatusSentinel &&
                        value != StatusSentinel
                    ) {
                        controller.eventBus.post(KeyedValueWrapper(DefaultSettings.INSTANCE))
                    }
                }
            }

            // Both paths store the new count, so the next evaluation compares against this value.
            SdkGlobals.persistentStringCache.put(LAST_STATUS_KEY, value.count)
        }

    }
}
