package com.alvotia.internal;

import org.json.JSONException;

public interface JsonConverter {
	String encode(Object obj) throws JSONException;

	Object decode(String str) throws JSONException;
}
