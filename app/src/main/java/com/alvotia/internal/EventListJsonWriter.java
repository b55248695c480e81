package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventListJsonWriter
{
	public static final String keyEvents = StringDecoder.decryptBytesToString(new byte[] {});
	public static final String keyFlag = StringDecoder.decryptBytesToString(new byte[] {});

	public static JSONObject toJson(ListFlagPair box) throws JSONException
	{
		JSONObject json = new JSONObject();

		if (box.items != null)
		{
			JSONArray signals = new JSONArray();

			for (Object item : box.items)
			{
				DeviceSignalPayload signal = (DeviceSignalPayload) item;
				JSONObject signalJson = new JSONObject();

				if (signal.deviceId != null) signalJson.put(JsonFieldNames.valueA, signal.deviceId);
				if (signal.sessionToken != null) signalJson.put(JsonFieldNames.valueB, signal.sessionToken);
				if (signal.label != null) signalJson.put(JsonFieldNames.valueC, signal.label);
				if (signal.retryCount != null) signalJson.put(JsonFieldNames.valueD, signal.retryCount.intValue());
				if (signal.timestamp != null) signalJson.put(JsonFieldNames.valueE, signal.timestamp.longValue());
				if (signal.userAgent != null) signalJson.put(JsonFieldNames.valueF, signal.userAgent);
				signalJson.put(JsonFieldNames.valueG, signal.isEnabled);

				if (signal.eventList != null)
				{
					JSONArray values = new JSONArray();

					for (Object value : signal.eventList)
						values.put((String) value);

					signalJson.put(JsonFieldNames.valueH, values);
				}

				if (signal.sequenceNumber != null) signalJson.put(JsonFieldNames.valueI, signal.sequenceNumber.longValue());

				signals.put(signalJson);
			}

			json.put(keyEvents, signals);
		}

		if (box.enabled != null) json.put(keyFlag, box.enabled.booleanValue());

		return json;
	}
}
