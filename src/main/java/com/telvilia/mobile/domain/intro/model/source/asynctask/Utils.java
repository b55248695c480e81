/*
 * Copies one stream into another through 1024-byte buffers and closes both streams afterwards,
 * catching any exception from the reads, writes or closes.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class Utils {
    static void copyStream(InputStream is, OutputStream os) {
        final int BUFFER_SIZE = 1024;
        BufferedInputStream bis = new BufferedInputStream(is);
        BufferedOutputStream bos = new BufferedOutputStream(os);

        try {
            byte[] bytes = new byte[BUFFER_SIZE];
            while (true) {
                int count = bis.read(bytes, 0, BUFFER_SIZE);
                // read returns -1 only at the end of the stream. Any other count, up to 1024, is
                // written as is.
                if (count == -1) {
                    break;
                }
                bos.write(bytes, 0, count);
            }
        } catch (Exception ex) {

        } finally {
            try {
                // Closing the buffered output flushes its remaining bytes to the underlying
                // stream, so the last partial chunk is written here.
                bos.close();
            } catch (Exception ex) {

            }
            try {
                bis.close();
            } catch (Exception ex) {

            }
        }
    }

}
