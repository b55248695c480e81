/*
 * Creates a per-install local id, keeps it in shared preferences and reads it back. initLocalId
 * writes a 21-byte value as Base64 text under the key "ll" only when that key is absent, so the
 * first stored id survives later calls. getLocalId returns the stored text.
 */
package com.telvilia.mobile.device.security.sdk.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class LocalIDUtils {
    /**
     * Volatile, so the double-checked locking in getInstance hands out a fully built instance.
     */
    public static volatile LocalIDUtils instance;
    private static final SecureRandom secureRandom = new SecureRandom();

    public static LocalIDUtils getInstance() {
        if (instance == null) {
            synchronized (LocalIDUtils.class) {
                if (instance == null) {
                    instance = new LocalIDUtils();
                }
            }
        }
        return instance;
    }

    private LocalIDUtils() {
    }

    /**
     * @param context context
     */
    public void initLocalId(final Context context, int version) {
        if(context == null)
            return;
        try {
            // An existing id is never replaced; a null context also writes nothing.
            if (SharePreferenceUtils.contains(context, null, "ll")) {
                return;
            }
            // 21 bytes = 1 version byte + 6 timestamp bytes + 14 random bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(21);
            byteBuffer.put((byte) version);
            byteBuffer.put(timestampBytes());
            byteBuffer.put(randomBytes());
            // Flags 10 are URL_SAFE | NO_WRAP; 21 is a multiple of 3, so the text is 28 characters
            // with no padding.
            String str = Base64.encodeToString(byteBuffer.array(), 10);
            SharePreferenceUtils.putString(context, null, "ll", str);
        } catch (Exception e) {
        }
    }

    /**
     * 타임스탬프를 6바이트로 변환합니다.
     *
     * @return 타임스탬프를 나타내는 6바이트 배열
     */
    private byte[] timestampBytes() {
        long timestamp = System.currentTimeMillis();
        // Keeps the low 48 bits and writes them most significant byte first, so 0x010203040506
        // becomes bytes 01 02 03 04 05 06.
        long timestamp48Bit = timestamp & 0xFFFFFFFFFFFFL; // 하위 48비트만 사용
        return new byte[]{
                (byte) (timestamp48Bit >>> 40),
                (byte) (timestamp48Bit >>> 32),
                (byte) (timestamp48Bit >>> 24),
                (byte) (timestamp48Bit >>> 16),
                (byte) (timestamp48Bit >>> 8),
                (byte) (timestamp48Bit)
        };
    }

    /**
     * 랜덤 바이트 배열을 생성합니다.
     *
     * @return 랜덤 바이트 배열
     */
    private byte[] randomBytes() {
        byte[] randomBytes = new byte[14];
        secureRandom.nextBytes(randomBytes);
        return randomBytes;
    }

    /**
     * @param context context
     * @return 생성된 ID
     */
    public String getLocalId(final Context context) {
        try {
            // Null when no id is stored, and an empty string when the preferences cannot be
            // opened.
            return SharePreferenceUtils.getString(context, null, "ll", null);
        } catch (Exception e) {
            return null;
        }
    }
}
