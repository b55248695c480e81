package com.alvotia.internal

import android.security.keystore.KeyPermanentlyInvalidatedException
import javax.crypto.Cipher
import javax.crypto.SecretKey

internal class SecureStorageManager(
    private val threadDispatcher: ThreadDispatcher,
    private val keyStoreManager: KeystoreManager,
    contextHolder: ContextHolder2,
    private val flagsManager: FeatureFlags2,
    private val tierSelector: TierSelector
) :
    Controller, ServiceController {
    private var writeCriteria: EmptyBase = EmptyWriteCriteria

    private var writeDisable = isEnabled()

    override fun isEnabled(): Boolean =
        if (tierSelector.selectTier() == DefaultTagSource.INSTANCE) false
        else flagsManager.isEnabled(PREF_KEY)


    private fun performKeyEncryption() = attemptEncrypt(null)

    // Stores the attempt record; a failed attempt increments the stored count.
    private fun generateAndSaveNewAttempt(failed: Boolean) {
        if (failed) {
            SdkGlobals.persistentStringCache.putJson(
                PREF_KEY,
                JsonKey(
                    attempts = (SdkGlobals.persistentStringCache.getJson(
                        AttemptKeys.synchronized,
                        PREF_KEY
                    )?.attempts ?: 0) + 1, lastAttemptTimestamp = System.currentTimeMillis()
                ),
                AttemptRecordSerializer
            )
        } else {
            if (SdkGlobals.persistentStringCache.getJson(
                    AttemptKeys.synchronized,
                    PREF_KEY
                ) == null
            ) SdkGlobals.persistentStringCache.putJson(
                PREF_KEY,
                JsonKey(attempts = 0, lastAttemptTimestamp = System.currentTimeMillis()),
                AttemptRecordSerializer
            )
        }
    }

    private fun attemptEncrypt(callback: ((Result<JsonKey?>) -> Unit)?) {
        try {
            loadAesSecretKey() ?: keyStoreManager.generateAesKey(KEY_ALIAS)

            // Initializing the cipher fails when the key was permanently invalidated.
            Cipher.getInstance("AES/CBC/PKCS7Padding").init(
                Cipher.ENCRYPT_MODE, loadAesSecretKey()
            )

            generateAndSaveNewAttempt(false)

            callback?.let {
                it(
                    Result.success(
                        SdkGlobals.persistentStringCache.getJson(
                            AttemptKeys.synchronized,
                            PREF_KEY
                        )
                    )
                )
            }
        } catch (e: Throwable) {
            if (e is KeyPermanentlyInvalidatedException) {
                generateAndSaveNewAttempt(true)
                keyStoreManager.generateAesKey(KEY_ALIAS)
                callback?.let {
                    it(
                        Result.success(
                            SdkGlobals.persistentStringCache.getJson(
                                AttemptKeys.synchronized,
                                PREF_KEY
                            )
                        )
                    )
                }
            } else callback?.let { it(Result.failure(e)) }
        }
    }

    override fun lifecycleOn() = StateHelper.toggleState(this)

    override fun reset() {}

    override fun release(callback: ReleaseCallback) {
        writeCriteria = ReleasedState
        callback.invoke()
    }

    override fun stop() {
        ConditionalRunner.runIfAllowed(this) {
            if (DeviceInfo.isApiLevelInRange(24)) performKeyEncryption()
        }
    }

    private fun loadAesSecretKey(): SecretKey? {
        runCatching {
            keyStoreManager.keyStore?.load(null)
        }
        return runCatching {
            keyStoreManager.keyStore?.getKey(KEY_ALIAS, null) as SecretKey?
        }.getOrNull()
    }

    override fun onData(config: JsonConfig) = StateHelper.requestNext(this)

    fun requestCheck(block: ResultCallback3) {
        if (DeviceInfo.isApiLevelInRange(24)) {
            if (!ConditionalRunner.runIfAllowed(this) {
                    attemptEncrypt(block)
                }) block(Result.failure(PermissionException(PREF_KEY)))
        } else block(Result.success(null))
    }

    override fun getTriggerManager(): ThreadDispatcher = threadDispatcher

    override fun setEnabled(enabled: Boolean) {
        writeDisable = enabled
    }

    override fun onPermissionGranted() {
        writeCriteria = SapReady
        if (DeviceInfo.isApiLevelInRange(24) && writeDisable)
            ConditionalRunner.runIfAllowed(this) {
                performKeyEncryption()
            }
    }

    override fun isReady(): Boolean = writeDisable

    override fun ensureKey() {
        writeCriteria = SequentialTriggerProcessorCallback
        if (DeviceInfo.isApiLevelInRange(24) && writeDisable) if (loadAesSecretKey() == null) keyStoreManager.generateAesKey(KEY_ALIAS)
    }


    override fun getState(): EmptyBase = writeCriteria

    internal companion object {
        val PREF_KEY = prefKeyLazy.value
        val KEY_ALIAS = keyAliasLazy.value
    }
}
