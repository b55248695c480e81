/*
 * Reads a text stream line by line and feeds each line to a KeyValueLineParser, which fills a list
 * and an insertion-ordered map that are then wrapped in a ListMapBundle.
 */
package com.alvotia.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.io.TextStreamsKt;

public final class StreamParser {
    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    public final ListMapBundle parse(InputStream inputStream) throws IOException {
        // A null stream gives an empty bundle instead of an exception.
        if (inputStream == null) {
            return new ListMapBundle();
        }
        ListMapBundle listMapBundle;
        try {
            ArrayList list = new ArrayList<>();
            LinkedHashMap map = new LinkedHashMap<>();
            TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(inputStream)),
                    new KeyValueLineParser(list, this, map));
            listMapBundle = new ListMapBundle(list, map);
        } catch (Throwable e) {
            listMapBundle = new ListMapBundle();
            return listMapBundle;
        } finally {
            // If close throws an IOException, it propagates out of parse and replaces the return
            // value.
            inputStream.close();
        }

        return listMapBundle;
    }
}
