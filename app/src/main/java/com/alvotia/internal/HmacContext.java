package com.alvotia.internal;

public final class HmacContext
{
    public static final byte[] opad;
    public final byte[] key;
    public final ByteHasher hasher;

    public static final byte[] ipad;

    static
    {
        int step = -1;
        ipad = new byte[64]; opad = new byte[64];

        for (; ; ) {
            step++;
            if (step >= 64) break;

            ipad[step] = 54; opad[step] = 92;
        }
    }

    public HmacContext(byte[] key)
    {
        this.key = key;
        hasher = new ByteHasher();

        byte[] k = padKey(key);
        byte[] temp = ByteUtils.xorBytes(ipad, k);

        hasher.update(temp.length, temp);
    }

    public static byte[] padKey(byte[] key)
    {
        int length = 64;

        byte[] result = new byte[length];

        byte[] k = key;

        if (key.length > 64)
        {
            ByteHasher hasher = new ByteHasher();
            hasher.update(key.length, key);
            k = hasher.digest();
        }

        if (k.length < length)
        {
            int padding = length - k.length;
            byte[] temp = new byte[padding];

            for (int i = 0; i < padding; ++i) temp[i] = 0;

            byte[] result2 = new byte[k.length + padding];

            System.arraycopy(k, 0, result2, 0, k.length);

            System.arraycopy(temp, 0, result2, k.length, padding);

            result = result2;
        }

        if (k.length == 64) {
            result = key;
        }

        return result;
    }
}
