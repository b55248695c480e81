package com.alvotia.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

public abstract class DrawableHasher {
    public static final String computeImageHash(Drawable drawable) throws IOException {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap original = bitmapDrawable.getBitmap();
            if (original != null) {
                bitmap = Bitmap.createScaledBitmap(original, 50, 50, false);
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        
        if (bitmap != null) {
            int bytesPerRow = bitmap.getRowBytes();
            int height = bitmap.getHeight();
            int size = bytesPerRow * height;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            bitmap.copyPixelsToBuffer(buffer);
            byte[] pixelData = buffer.array();
            
            ByteHasher hasher = new ByteHasher();
            hasher.update(pixelData);
            byte[] digest = hasher.digest();
            
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", ByteToStringFormatter.INSTANCE);
        }
        
        return null;
    }
}
