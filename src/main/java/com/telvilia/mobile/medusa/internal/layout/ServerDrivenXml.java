/*
 * Turns downloaded layout bytes into data that LayoutFileInflater can inflate. The little-endian
 * int at offset 4 marks where the layout part ends. If it equals the total length, the bytes are
 * used as they are. Otherwise the tail after that offset is a table of 12-byte entries naming
 * attributes. Their resource ids are looked up in the running app and written into a copy of the
 * layout part. A bad header makes parse return null, while a bad table leaves resolvedData null.
 */
package com.telvilia.mobile.medusa.internal.layout;

import android.content.Context;

import com.telvilia.mobile.medusa.log.ServerDrivenLogger;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ServerDrivenXml {
    public byte[] rawData;
    public byte[] resolvedData;

    private ServerDrivenXml() {
    }

    public static ServerDrivenXml parse(byte[] bytes, Context context, String key) {
        ServerDrivenXml converter;
        int length;

        if (bytes == null)
            return null;

        // At least 8 bytes are needed to read the int at offset 4.
        if (bytes.length < 8)
            return null;

        length = readInt(bytes, 4);
        if (length > bytes.length)
            return null;

        converter = new ServerDrivenXml();
        converter.rawData = bytes;

        // Example: 100 bytes with 100 at offset 4 carry no table; 124 bytes with 100 there carry
        // two 12-byte entries.
        if (length == bytes.length) {
            converter.resolvedData = bytes;
        } else {
            converter.resolvedData = resolveAttributes(bytes, context, key);
        }
        return converter;
    }

    /*
    a converter of rawData to resolvedData.
     */
    private static byte[] resolveAttributes(byte[] rawData, Context context, String key) {
        int offsetOfResourceIds;
        byte[] downloadedData;
        int numberOfResourceIds;

        offsetOfResourceIds = readInt(rawData, 4); //denotes a data offset for serverdriven options

        // Below 8 the layout part would end inside the header that holds this very offset.
        if (offsetOfResourceIds < 8 || offsetOfResourceIds > rawData.length) {
            return null;
        }

        // The tail must hold whole entries: with 124 bytes and offset 100, 24 % 12 == 0 gives two
        // entries, while 125 bytes are rejected.
        if ((rawData.length - offsetOfResourceIds) % 12 != 0) {
            return null;
        }

        // Only the layout part is copied and patched, so rawData stays unchanged and the table is
        // left out of the result.
        downloadedData = Arrays.copyOfRange(rawData, 0, offsetOfResourceIds);
        numberOfResourceIds = (rawData.length - offsetOfResourceIds) / 12;

        // Prefers the app's generated R$attr class found by package name; if it is absent, each
        // name is resolved through Resources.getIdentifier instead.
        Class<?> rAttrClazz = null;
        try {
            rAttrClazz = Class.forName(context.getPackageName() + ".R$attr");
        } catch (ClassNotFoundException e) {
        }

        // Each entry holds three little-endian ints: the offset of the attribute name within
        // rawData, its length, and the offset in the layout part where the attribute's id is
        // written.
        for (int i = 0; i < numberOfResourceIds; i++) { //num = 0, step = 12
            int baseIndex = offsetOfResourceIds + i * 12;
            int stringIndex = readInt(rawData, baseIndex); // string offset
            int length = readInt(rawData, baseIndex + 4); // string length
            // Written as stringIndex > rawData.length - length rather than stringIndex + length >
            // rawData.length, so the check cannot overflow int.
            if (stringIndex < 0 || length < 0 || stringIndex > rawData.length - length) {
                return null;
            }
            // Name bytes are decoded with the platform default charset.
            String attributeName = new String(Arrays.copyOfRange(rawData, stringIndex, stringIndex + length));
            int attributeBaseValue = readInt(rawData, baseIndex + 8); // attribute uid offset
            // The patch offset must leave room for all four id bytes inside the copied layout
            // part.
            if (attributeBaseValue < 0 || attributeBaseValue > downloadedData.length - 4) {
                return null;
            }

            int resourceId;
            if (rAttrClazz != null) {
                resourceId = getAttrIdFromClass(attributeName, rAttrClazz);
            } else {
                resourceId = getAttrIdByName(attributeName, context);
            }

            // An unresolved name is logged and skipped, leaving the four bytes already at that
            // offset untouched.
            if (resourceId == 0) {
                ServerDrivenLogger.info("/custom_view", key, key, "No matched id with :" + attributeName);
                continue;
            }
            // Example: id 0x7f010005 becomes the bytes 05 00 01 7f, which readInt would read back
            // as the same value.
            byte[] uid = toBytes(resourceId); //똑같은 ordering으로 바꾸어 준다
            for (int j = 0; j < uid.length; j++) {
                downloadedData[attributeBaseValue + j] = uid[j]; //원래의 값과 똑같이 쓰기
            }
        }
        return downloadedData;
    }

    private static int getAttrIdByName(String attributeName, Context context) {
        return context.getResources().getIdentifier(attributeName, "attr", context.getPackageName());
    }

    private static int getAttrIdFromClass(String attributeName, Class<?> rAttrClazz) {
        int resourceId;
        try {
            Field fIdAttr = rAttrClazz.getDeclaredField(attributeName);
            // For a static field the argument to getInt is ignored. A missing field or an access
            // error yields 0, which the caller treats as not found.
            resourceId = fIdAttr.getInt(fIdAttr);
        } catch (Exception e) {
            resourceId = 0;
        }
        return resourceId;
    }

    // Reads a little-endian int at the given offset
    private static final int readInt(byte[] arr, int num) {
        // Example: the bytes 64 00 00 00 starting at num read as 100.
        return (arr[num + 3] & 0xFF) << 24 |
                (arr[num + 2] & 0xFF) << 16 |
                (arr[num + 1] & 0xFF) << 8 |
                (arr[num + 0] & 0xFF);
    }

    // Writes an int as little-endian bytes
    private static final byte[] toBytes(int i) {
        byte[] result = new byte[4];

        result[0] = (byte) (i & 0xFF);
        result[1] = (byte) ((i >> 8) & 0xFF);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[3] = (byte) ((i >> 24) & 0xFF);

        return result;
    }

}
