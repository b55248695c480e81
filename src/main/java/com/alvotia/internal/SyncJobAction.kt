package com.alvotia.internal

import java.util.TimeZone

internal class SyncJobAction(private val fetcher: ConfigFetcher) : (PayloadInput) -> Unit {

  override fun invoke(
    input: PayloadInput,
  ): Unit {
    execute(input)
  }

  fun execute(input: PayloadInput) {
    val target: ConfigFetcher = fetcher
    ConditionalRunner.runIfAllowed(target) {
      flushPending(target, input)
    }
  }

  internal companion object {
    private fun flushPending(target: ConfigFetcher, input: PayloadInput) {
      if (target.readiness.isReady().not()) {
        target.callbacks.forEach { it.invoke(Result.failure(CollectionDisabledException(ConfigFetcher.payloadKey))) }
        target.callbacks.clear()
        return
      }
      val collected: DeviceSignalDraft = target.payloadBuilder.build(input)
      collected.startTime = System.currentTimeMillis()
      collected.logs = TimeZone.getDefault().id
      val prefs: SharedPrefs = SdkGlobals.persistentStringCache
      val key: String = ConfigFetcher.keyB
      val storedCount: Long = prefs.getLong(key) ?: 0L
      collected.signature = storedCount
      val long: Long? = prefs.getLong(ConfigFetcher.keyC)
      val payload: DeviceSignalPayload2 = DeviceSignalPayload2(collected.installationId, collected.accountId, collected.sessionId, collected.appVersion, collected.osVersion, collected.platform, collected.brand, collected.deviceName, collected.screenWidth, collected.screenHeight, collected.language, collected.country, collected.carrier, collected.locale, collected.timezone, collected.networkType, collected.ipAddress, collected.userAgent, collected.firstSeen, collected.lastSeen, collected.isEmulator, collected.isDebuggable, collected.manufacturer, collected.model, collected.installedApps, collected.permissions, collected.uptime, collected.accuracy, collected.longitude, collected.altitude, collected.isCharging, collected.isVpn, collected.sdkVersion, collected.diskFree, collected.gpsProvider, collected.isMock, collected.referrer, collected.campaign, long, collected.memoryTotal, collected.memoryFree, collected.buildId, collected.bootloader, collected.cpuCores, collected.kernelVersion, collected.fingerprint, collected.sessionStart, collected.eventName, collected.eventType, collected.history, collected.pageUrl, collected.sensors, collected.wifiNetworks, collected.bluetoothDevices, collected.orientation, collected.touchEvents, collected.gestures, collected.cellTowers, collected.accelerometerReadings, collected.gyroReadings, collected.errors, collected.logs, collected.signature, collected.startTime, collected.endTime)
      val payloadKey: String = ConfigFetcher.payloadKey
      prefs.putJson(payloadKey, payload, EventMapper)
      prefs.put(key, (prefs.getLong(key) ?: 0L) + 1L)
      val gate: GateState? = target.pendingFlag
      if (gate?.completed?.get() == false) {
        val current: GateState? = target.pendingFlag
        current?.pending?.compareAndSet(true, false)
        target.callbacks.forEach { it.invoke(Result.success(SdkGlobals.persistentStringCache.getJson(EventJsonParser, ConfigFetcher.payloadKey))) }
        target.callbacks.clear()
      }
    }
  }
}
