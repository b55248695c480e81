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

				if (signal.id != null) signalJson.put(SignalPayloadKeys.keyId, signal.id);
				if (signal.name != null) signalJson.put(SignalPayloadKeys.keyName, signal.name);
				if (signal.label != null) signalJson.put(SignalPayloadKeys.keyLabel, signal.label);
				if (signal.count != null) signalJson.put(SignalPayloadKeys.keyCount, signal.count.intValue());
				if (signal.startTime != null) signalJson.put(SignalPayloadKeys.keyStartTime, signal.startTime.longValue());
				if (signal.detail != null) signalJson.put(SignalPayloadKeys.keyDetail, signal.detail);
				signalJson.put(SignalPayloadKeys.keyFlag, signal.flag);

				if (signal.values != null)
				{
					JSONArray values = new JSONArray();

					for (Object value : signal.values)
						values.put((String) value);

					signalJson.put(SignalPayloadKeys.keyValues, values);
				}

				if (signal.endTime != null) signalJson.put(SignalPayloadKeys.keyEndTime, signal.endTime.longValue());

				signals.put(signalJson);
			}

			json.put(keyEvents, signals);
		}

		if (box.enabled != null) json.put(keyFlag, box.enabled.booleanValue());

		return json;
	}
}
