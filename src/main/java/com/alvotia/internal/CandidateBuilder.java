package com.alvotia.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CandidateBuilder
{
	public static final String flagReadyState = (String) LazyStrings.readyStateFlagLazy.getValue();
	public static final String flagSingletonState = (String) LazyStrings.singletonStateFlagLazy.getValue();
	public static final String flagMaxRetryPolicy = (String) LazyStrings.maxRetryPolicyFlagLazy.getValue();
	public static final String flagSevenSecondInterval = (String) LazyStrings.sevenSecondIntervalFlagLazy.getValue();
	public final JsonConfig settings;
	public final DeviceInfoBuilder deviceInfo;
	public final PackageInspector timeSource;
	public final ConfigHolder2 sessionStore;
	public final ResponseMapper hasher;

	public CandidateBuilder(
			JsonConfig settings,
			DeviceInfoBuilder deviceInfo,
			PackageInspector timeSource,
			NetworkTimeSource clock,
			ConfigHolder2 sessionStore,
			ResponseMapper hasher
	)
	{
		this.settings = settings;
		this.deviceInfo = deviceInfo;
		this.timeSource = timeSource;
		this.sessionStore = sessionStore;
		this.hasher = hasher;
	}

	public final ArrayList<EventPayload> buildEvents() throws IOException, JSONException
	{
		SessionRecord3 sessionRecord = deviceInfo.buildInfo();
		PackageServiceInfo appInfo = timeSource.getAppInfo();
		ConfigHolder2 alignmentCtx = sessionStore;

		ArrayList<Integer> event = new ArrayList<>();

		if (((JSONObject) settings.jsonRef.get()).optBoolean(flagReadyState, true))
		{
			ReadyState sensor = ReadyState.INSTANCE;
			event.add(6);
		}

		if (((JSONObject) settings.jsonRef.get()).optBoolean(flagSingletonState, true))
		{
			SingletonState sensor = SingletonState.INSTANCE;
			event.add(5);
		}

		if (((JSONObject) settings.jsonRef.get()).optBoolean(flagMaxRetryPolicy, true))
		{
			MaxRetryPolicy sensor = MaxRetryPolicy.INSTANCE;
			event.add(4);
		}

		if (((JSONObject) settings.jsonRef.get()).optBoolean(flagSevenSecondInterval, true))
		{
			SevenSecondInterval sensor = SevenSecondInterval.INSTANCE;
			event.add(7);
		}

		ArrayList<DeviceSnapshot> sensorSnapshots = alignmentCtx.source.getRecords();
		Long lastMerge = SdkGlobals.persistentStringCache.getLong(alignmentCtx.value);
		long lastMergeWindow = lastMerge != null ? lastMerge : 0L;
		Long latestMerge = SdkGlobals.persistentStringCache.getLong(alignmentCtx.value);
		long accelLatestMerge = latestMerge != null ? latestMerge : 0L;

		List<DeviceSnapshot> sensorSnapshotsCopy = sensorSnapshots;

		if (sensorSnapshotsCopy != null)
		{
			ArrayList<DeviceSnapshot> idPayload = new ArrayList<>();

			for (DeviceSnapshot telephonyReading : sensorSnapshotsCopy)
			{
				DeviceSnapshot periodSensors = telephonyReading;
				long telemetryId = periodSensors.durationMillis;

				if (telemetryId > accelLatestMerge) accelLatestMerge = telemetryId;
				if (telemetryId > lastMergeWindow)
				{
					Iterable knownTypes = (List) SourceType.allTypes.getValue();
					ArrayList<Integer> knownIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownTypes, 10));
					for (SourceType type : (Iterable<SourceType>) knownTypes) knownIds.add(type.id);

					if (knownIds.contains(telephonyReading.sampleCount) && event.contains(telephonyReading.sampleCount))
						idPayload.add(telephonyReading);
				}
			}

			sensorSnapshotsCopy = idPayload;
		}

		SdkGlobals.persistentStringCache.put(alignmentCtx.value, accelLatestMerge);

		if (sensorSnapshotsCopy == null) sensorSnapshotsCopy = CollectionsKt.emptyList();
		int readingItems = CollectionsKt.collectionSizeOrDefault(sensorSnapshotsCopy, 10);
		ArrayList<EventPayload> destination = new ArrayList<>(readingItems);

		for (DeviceSnapshot __ : sensorSnapshotsCopy)
		{
			DeviceSnapshot item = __;
			long eventTime = item.durationMillis;
			ExitDetails telephony = item.location;
			String tz2;
			// Offset taken from the last characters of the location's date text, sign inverted
			label148:
			{
				if (telephony != null)
				{
					label135:
					{
						Object o;
						try
						{
							Result.Companion offsetFixed = Result.Companion;
							String tz = telephony.dateText;

							String tzRawOffset = tz != null ? StringsKt.take(tz, 5) : null;
							if (tzRawOffset == null) tzRawOffset = "";
							if (tzRawOffset.length() < 3)
							{
								tz2 = null;
								break label135;
							}
							String signalOffsetRaw = tzRawOffset.substring(1, 3);
							Integer soundsOffsetRawTzFixed = StringsKt.toIntOrNull(signalOffsetRaw);
							if (soundsOffsetRawTzFixed == null || soundsOffsetRawTzFixed > 14)
							{
								tz2 = null;
								break label135;
							}
							char language = tzRawOffset.charAt(0);
							String latin = language == '-' ? "+" : "-";
							o = (new StringBuilder("").append(latin).append(soundsOffsetRawTzFixed).toString());
						}
						catch (Throwable th)
						{
							Result.Companion fixed2 = Result.Companion;
							o = ResultKt.createFailure(th);
						}
						if (ResultBoxes.isFailure(o)) o = null;
						tz2 = (String)o;
					}
					if (tz2 != null) break label148;
				}

				ConfigSnapshot bio = item.battery;
				tz2 = bio != null ? bio.label : null;
				if (tz2 == null)
				{
					TimeZone countryAccuracy = TimeZone.getDefault();
					tz2 = countryAccuracy.getID();
				}
			}

			ExitDetails pressureInHg = item.location;
			String gravityMs2 = pressureInHg != null ? pressureInHg.countryCode : null;
			String depth = gravityMs2;

			if (depth == null)
			{
				depth = item.deviceId;
				if (depth == null) depth = (String) LazyStrings.fallbackTokenLazy.getValue();
			}

			String triaxialValues = item.networkName;
			if (triaxialValues == null) triaxialValues = (String) LazyStrings.fallbackLabelLazy.getValue();

			String nfc = triaxialValues;
			SevenSecondInterval threshold = SevenSecondInterval.INSTANCE;
			DeviceSnapshot it = item;
			boolean nfcBurst = it.sampleCount != 7;
			String param = sessionRecord.deviceId;
			String id = sessionRecord.sessionKey;
			String osVersion = sessionRecord.userAgent;
			String platformApiVersion = sessionRecord.locale;
			String deviceModel = sessionRecord.timezone;
			String screenWidth = sessionRecord.networkType;
			String screenHeightString = String.valueOf(sessionRecord.retryCount);

			String appEnv = appInfo != null ? appInfo.packageName : null;
			Long appSessionUuid = appInfo != null ? appInfo.startTime : null;
			String platformCode = appInfo != null ? appInfo.versionName : null;
			int sensorType = item.sampleCount;
			MaxRetryPolicy runMode = MaxRetryPolicy.INSTANCE;
			String currentName;
			if (sensorType == 4) currentName = AlternateSettingsEntry.INSTANCE.name;
			else
			{
				SingletonState runMode2 = SingletonState.INSTANCE;
				if (sensorType == 5) currentName = DefaultSettings2.INSTANCE.name;
				else
				{
					ReadyState energySaverOnWarning = ReadyState.INSTANCE;
					if (sensorType == 6) currentName = DefaultCheck.INSTANCE.name;
					else currentName = sensorType == 7
							? ApiEndpoint.INSTANCE.name : DefaultChannel.INSTANCE.name;
				}
			}
			long agency = 1755630788835L;
			SessionRecordData hash = hasher.mapRecord(item);
			EventPayload eventPayload = new EventPayload(
					eventTime,
					tz2,
					70403,
					depth,
					nfc,
					true,
					nfcBurst,
					param,
					id,
					osVersion,
					platformApiVersion,
					deviceModel,
					screenWidth,
					screenHeightString,
					appEnv,
					appSessionUuid,
					platformCode,
					agency,
					currentName,
					hash
			);
			destination.add(eventPayload);
		}
		ArrayList<EventPayload> d = destination;
		return d;
	}
}
