/*
 * Performs a blocking GET with a new OkHttp client, streams the body into the target file and
 * returns that file. It must run off the Android main thread, and FileDownloadCallable calls it
 * from the background.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class HttpRequestHelper {

    private File writeResponse(Response response, File target) throws IOException {
        // Any non-2xx code throws; for example, a 404 gives "invalid response code:404", which the
        // executor reports as a failure.
        if (!response.isSuccessful()) {
            throw new IOException("invalid response code:" + response.code());
        }

        InputStream is = response.body()
                .byteStream();
        OutputStream outputStream = new FileOutputStream(target);
        // copyStream closes the file stream through its buffered wrapper, so no close is needed
        // here.
        Utils.copyStream(is, outputStream);
        return target;
    }

    File download(String src, File target) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(src)
                .build();
        return writeResponse(client.newCall(request)
                .execute(), target);
    }

}
