/*
 * Performs a blocking GET with a new OkHttpClient, executed through the Firebase Performance
 * wrapper. It writes the response body into the given file and returns that same file.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class HttpRequestHelper {

    private File writeResponse(Response response, File file) throws IOException {
        // Any status outside 200–299 becomes an IOException, so AsyncExecutor reports it through
        // exceptionOccured instead of writing an error body. For example, 404 gives "invalid
        // response code:404".
        if (!response.isSuccessful()) {
            throw new IOException("invalid response code:" + response.code());
        }
        InputStream byteStream = response.body().byteStream();
        Utils.copyStream(byteStream, new FileOutputStream(file));

        return file;
    }

    File fetch(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient().newCall(request);
        Response response = FirebasePerfOkHttpClient.execute(call);

        return writeResponse(response, file);
    }
}
