package com.alvotia.internal;

public abstract class BytesToInts
{
    public static final void bytesToWords(int[] words, byte[] bytes)
    {
        int i = 0;

        for (int j = 0; j < 16; i += 4)
        {
            words[j] = (bytes[i] << 24|(bytes[(i + 1)] & 0xFF) << 16|(bytes[(i + 2)] & 0xFF) << 8|bytes[(i + 3)] & 0xFF);
            j++;
        }
    }
}
