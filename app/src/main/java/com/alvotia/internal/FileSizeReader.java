package com.alvotia.internal;

import java.io.File;
import java.util.List;

public final class FileSizeReader {

    public static Long getFileLength(String str) {
        Long valueOf;
        try {
            valueOf = Long.valueOf(new File(str).length());
        } catch (Throwable th) {
            valueOf = null;
        }
        return valueOf;
    }

    public final native List fep(List list);
}
