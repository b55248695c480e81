package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListJsonWriter
{
	public static final String keyItems = StringDecoder.decryptBytesToString(new byte[] {});
	public static final String keyText = StringDecoder.decryptBytesToString(new byte[] {});

	public static JSONObject toJson(NamedList2 box) throws JSONException
	{
		JSONObject json = new JSONObject();

		if (box.items != null)
		{
			JSONArray listen = new JSONArray();

			for (Object listenerEntry : box.items)
				listen.put((String) listenerEntry);

			json.put(keyItems, listen);
		}

		if (box.label != null) json.put(keyText, box.label);

		return json;
	}
}
