/*
 * Copies one stream into another through buffered wrappers in 1024-byte chunks, then closes both
 * streams.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class Utils {
    static void copyStream(InputStream is, OutputStream os) {
        BufferedInputStream bis = new BufferedInputStream(is);
        BufferedOutputStream bos = new BufferedOutputStream(os);

        try {
            byte data[] = new byte[1024];
            int count;

            // read returns -1 at end of stream, and count may be less than 1024, so only that many
            // bytes are written.
            while ((count = bis.read(data, 0, 1024)) != -1) {
                bos.write(data, 0, count);
            }

        } catch (Exception e) {
            // copy errors are ignored; the streams are still closed below
        } finally {
            try {
                // Closing the output first flushes its buffer to the underlying stream.
                bos.close();
            } catch (Exception e) {
            }

            try {
                bis.close();
            } catch (Exception e) {
            }
        }
    }
}
