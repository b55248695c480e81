package com.alvotia.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;

public abstract class InflateUtil {
    // Inflates raw DEFLATE data (no zlib header).
    public static byte[] inflate(byte[] input) throws IOException {
        Inflater decompressor = new Inflater(true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        OutputStream inflaterStream = new InflaterOutputStream(output, decompressor);
        
        try {
            Throwable primaryException = null;
            
            try {
                inflaterStream.write(input);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                primaryException = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(inflaterStream, primaryException);
            }
        } finally {
            decompressor.end();
        }
        
        return output.toByteArray();
    }
}
