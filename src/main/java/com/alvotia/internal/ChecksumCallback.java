package com.alvotia.internal;

public interface ChecksumCallback {
	void onResult(String str);
}
