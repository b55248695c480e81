package com.alvotia.internal;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AppParamsBuilder {
	public final DeviceInfoBuilder httpClient;

	/**
	 * Builds the request parameter map, signed over the payload bytes, the time stamp and the
	 * header values. Every signed value is also put in the map, so a value that changes on one
	 * side must change on the other.
	 */
	public final Map buildParams(byte[] payloadBytes) {
		final SessionRecord3 buildInfo = this.httpClient.buildInfo();

		final DateFormat dateFormat = new SimpleDateFormat((String) LazyStrings.datePattern.getValue(), Locale.US);
		// Locale.US and a zone from LazyStrings keep the time stamp text independent of device
		// settings.
		dateFormat.setTimeZone(TimeZone.getTimeZone((String) LazyStrings.timeZoneId.getValue()));
		final String timestamp = dateFormat.format(new Date(System.currentTimeMillis()));
		final String userAgent = buildInfo.userAgent;
		final String networkType = buildInfo.networkType;
		final String retryCount = String.valueOf(buildInfo.retryCount);
		final String deviceId = buildInfo.deviceId;
		final String payload = buildInfo.payload;
		// This number is both signed and sent, so both uses change together.
		final String sdkVersion = String.valueOf(70403);

		final String charsetName = (String) LazyStrings.charsetName.getValue();
		// Fixed 32-byte key prefix; bytes sampled from the payload are appended to it
		byte[] hmacKeyPrefix = new byte[32];
		byte[] payloadSample;
		// Indices length/i for i=2..33 always fall inside the array. For example, 100 bytes
		// samples indices 50, 33, 25 and so on down to 3, and 1 byte samples index 0 every time.
		// An empty payload gives no sample.
		if (payloadBytes.length != 0) {
			payloadSample = new byte[32];
			for (int i = 2; i <= 33; i++) {
				payloadSample[i - 2] = payloadBytes[payloadBytes.length / i];
			}
		} else {
			payloadSample = new byte[0];
		}
		// The key is the prefix followed by the sample: 64 bytes, or 32 when the payload is empty.
		final byte[] hmacKey = Arrays.copyOf(hmacKeyPrefix, payloadSample.length + 32);
		System.arraycopy(payloadSample, 0, hmacKey, 32, payloadSample.length);
		// Clearing the prefix leaves hmacKey intact because copyOf made a new array.
		Arrays.fill(hmacKeyPrefix, (byte) 0);

		final HmacContext hmacContext = new HmacContext(hmacKey);
		final String message = timestamp + userAgent + networkType + retryCount + deviceId + payload + sdkVersion;
		// The update order is payload, then message, then message sample; reordering changes the
		// digest.
		hmacContext.hasher.update(payloadBytes.length, payloadBytes);
		hmacContext.hasher.update(message.getBytes(Charset.forName(charsetName)));

		// The message is encoded again to take a 16-byte sample at indices length/2 through
		// length/17.
		final byte[] justInTime = message.getBytes(Charset.forName(charsetName));
		byte[] topBitsIn;
		if (justInTime.length != 0) {
			topBitsIn = new byte[16];
			for (int i = 2; i <= 17; i++) {
				topBitsIn[i - 2] = justInTime[justInTime.length / i];
			}
		} else {
			topBitsIn = new byte[0];
		}
		hmacContext.hasher.update(topBitsIn.length, topBitsIn);

		// Outer hash over the padded key and the inner digest
		final HashStream outerHasher = new HashStream();
		// The outer hash covers the xor-padded key followed by the inner digest.
		final byte[] outerKey = ByteArrayUtils.xor(HmacContext.OUTER_PAD, HmacContext.padKey(hmacContext.key));
		final byte[] madEn = hmacContext.hasher.digest();
		final int length = outerKey.length;
		final byte[] outerInput = new byte[length + 32];
		System.arraycopy(outerKey, 0, outerInput, 0, length);
		// Exactly 32 bytes are copied, so digest() must return at least 32.
		System.arraycopy(madEn, 0, outerInput, length, 32);
		outerHasher.update(length + 32, outerInput);

		String aEncodeR = Base642.encodeToString(3, outerHasher.digest());

		// The values "3" and "4" are sent but are not part of the signed message.
		Pair[] pairs = new Pair[]{
				TuplesKt.to((String) LazyStrings.payloadKey.getValue(), aEncodeR),
				TuplesKt.to((String) LazyStrings.versionKey.getValue(), "3"),
				TuplesKt.to((String) LazyStrings.schemeKey.getValue(), "4"),
				TuplesKt.to((String) LazyStrings.timestampKey.getValue(), timestamp),
				TuplesKt.to((String) LazyStrings.userAgentKey.getValue(), userAgent),
				TuplesKt.to((String) LazyStrings.networkTypeKey.getValue(), networkType),
				TuplesKt.to((String) LazyStrings.retryCountKey.getValue(), retryCount),
				TuplesKt.to((String) LazyStrings.deviceIdKey.getValue(), deviceId),
				TuplesKt.to((String) LazyStrings.payloadTypeKey.getValue(), payload),
				TuplesKt.to((String) LazyStrings.sdkVersionKey.getValue(), sdkVersion),
		};

		return MapsKt.mapOf(pairs);
	}

	/**
	 * The contextHolder argument is not kept.
	 */
	public AppParamsBuilder(ContextHolder2 contextHolder, DeviceInfoBuilder client) {
		httpClient = client;
	}
}
