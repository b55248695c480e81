package com.alvotia.internal;

import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class Uploader2 {

    public final String url;
    public final JsonStringMapper serializer;
    public final Mapper2 responseParser;

    public final ThreadDispatcher dispatcher;
    public final FlagLoader networkMonitor;
    public final NetworkTimeSource clock;
    public final HeaderMap2 defaultHeaders;
    public final ConfigHolder remoteConfig;
    public final AppParamsBuilder requestSigner;

    @SuppressWarnings("unchecked")
    public Uploader2(String url, JsonStringMapper serializer,
              Mapper2 responseParser, ThreadDispatcher dispatcher, FlagLoader networkMonitor, NetworkTimeSource clock,
              HeaderMap2 defaultHeaders, ConfigHolder remoteConfig, AppParamsBuilder requestSigner) {
        this.url = url;
        this.serializer = serializer;
        this.responseParser = responseParser;
        this.dispatcher = dispatcher;
        this.networkMonitor = networkMonitor;
        this.clock = clock;
        this.defaultHeaders = defaultHeaders;
        this.remoteConfig = remoteConfig;
        this.requestSigner = requestSigner;
        dispatcher.post(Uploader2::tagThreadTraffic);
    }

    public static void tagThreadTraffic() {
        try {
            TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
        } catch (Throwable ignored) {
        }
    }

    public static final byte[] EMPTY_BYTES = new byte[0];

    public void send(
        Object payload, boolean encrypted, boolean signed, Map<String, String> headers,
        SuccessCallback onSuccess, ResultCallback2 onError
    ) {
        dispatcher.post(() -> performRequest(
            this, onError, headers, payload, encrypted, signed, onSuccess
        ));
    }

    public static void performRequest(Uploader2 uploader, ResultCallback2 onError, Map<String, String> headers,
                                       Object payload, boolean encrypted, boolean signed,
                                       SuccessCallback onSuccess) {
        HttpsURLConnection conn = null;
        try {
            byte[] data;
            boolean online;
            FlagLoader monitor = uploader.networkMonitor;
            if (monitor.checkEnabled.get()) {
                if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)
                        && monitor.tracker.callbackRegistered.get()) {
                    online = monitor.tracker.connected;
                } else {
                    NetworkInfo activeNetworkInfo = monitor.tracker.connectivityManager.getActiveNetworkInfo();
                    online = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                }
            } else {
                online = true;
            }
            if (!online) {
                onError.onResult(new NetworkUnavailableException(uploader.url));
                return;
            }

            if (headers == null) {
                headers = uploader.defaultHeaders.headers;
            }
            String versionHeader = ad.versionHeader.getValue();
            String trueValue = ad.trueValue.getValue();
            headers.put(versionHeader, trueValue);

            data = (byte[]) uploader.serializer.serialize(payload);
            if (encrypted) {
                data = StringDecoder.encryptBytes(data);
                headers.put(ad.encryptedHeader.getValue(), trueValue);
            }

            boolean isPinningEnabled = signed && ((JSONObject) uploader.remoteConfig.store.config.get())
                    .optBoolean(ConfigHolder.CERTIFICATE_CHECK_KEY, true);

            if (isPinningEnabled) {
                headers.put(ad.signedHeader.getValue(), ad.signedValue.getValue());
            }

            if (uploader.requestSigner != null) {
                Map additionalHeaders = uploader.requestSigner.buildParams(data);
                if (additionalHeaders != null) {
                    headers.putAll(additionalHeaders);
                }
            }

            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(
                    new URL(uploader.url).openConnection());
            conn = connection;
            conn.setReadTimeout(10_000);
            conn.setConnectTimeout(10_000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.setChunkedStreamingMode(1024);

            SystemClock.elapsedRealtime();
            conn.connect();

            // the remote flag is read again once connected
            if (signed && ((JSONObject) uploader.remoteConfig.store.config.get())
                    .optBoolean(ConfigHolder.CERTIFICATE_CHECK_KEY, true)) {
                data = uploader.buildPayload(data, conn);
            }

            try (OutputStream stream = conn.getOutputStream()) {
                stream.write(data);
            }

            int responseCode = conn.getResponseCode();
            if (200 <= responseCode && responseCode < 400) {
                byte[] responseData = null;

                try (InputStream in = conn.getInputStream()) {
                    responseData = in != null ? ByteStreamsKt.readBytes(in) : null;
                }

                Object parsedReponse = null;
                if (responseData != null && uploader.responseParser != null) {
                    String encryptionFlag = conn.getHeaderField(ad.encryptedHeader.getValue());
                    final byte[] responseDataRef = responseData;
                    if (encryptionFlag != null && (encrypted || encryptionFlag.contentEquals(trueValue))) {
                        responseData = StringDecoder.decryptBytes(responseDataRef);
                    }

                    parsedReponse = uploader.responseParser.map(responseData);
                }

                onSuccess.onSuccess(parsedReponse);
            } else {
                onError.onResult(
                        400 <= responseCode && responseCode < 500 ?
                                new HttpStatusError2(responseCode, uploader.url, null, 4) :
                                500 <= responseCode && responseCode <= Integer.MAX_VALUE ?
                                        new NetworkException2(responseCode, uploader.url) :
                                        new NetworkUnknownException(uploader.url, null)
                );
            }
            conn.getHeaderFields();
        } catch (Throwable e) {
            BaseNetworkException ex;
            if (e instanceof SocketTimeoutException) {
                ex = new NetworkTimeoutException(uploader.url, (SocketTimeoutException) e);
            } else if (e instanceof JSONException ||
                    e instanceof IOException) {
                ex = new HttpStatusError2(0, uploader.url, e, 1);
            } else {
                ex = new NetworkUnknownException(uploader.url, e);
            }

            onError.onResult(ex);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // bit 4 of flags leaves out the response parser
    public Uploader2(String url, JsonStringMapper serializer, ResponseParser2 responseParser,
              FlagLoader networkMonitor, NetworkTimeSource clock, ConfigHolder remoteConfig,
              AppParamsBuilder requestSigner, int flags) {
        this(url, serializer, (flags & 4) != 0 ? null : responseParser,
                new ThreadDispatcher(NetworkThread.INSTANCE, true), networkMonitor, clock,
                new HeaderMap2(), remoteConfig, requestSigner);
    }

    public byte[] buildPayload(byte[] payloadData, HttpsURLConnection conn) throws SSLPeerUnverifiedException {
        Iterable<Certificate> serverCertificates = ArraysKt.toList(conn.getServerCertificates());
        byte[] certificateBlock;
        if (!((JSONObject) remoteConfig.store.config.get())
                .optBoolean(ConfigHolder.CERTIFICATE_CHECK_KEY, true)) {
            certificateBlock = null;
        } else {
            ArrayList<X509Certificate> certificates = new ArrayList<>();
            for (Certificate certificate : serverCertificates) {
                if (certificate instanceof X509Certificate) {
                    certificates.add((X509Certificate) certificate);
                }
            }
            // digests of the public keys of at most the first five certificates
            byte[] keyHashes = new byte[0];
            for (int index = 0; index < certificates.size(); index++) {
                Certificate certificate = certificates.get(index);
                if (index < 5) {
                    byte[] encodedKey = certificate.getPublicKey().getEncoded();
                    KeyDigest digest = new KeyDigest();
                    digest.update(encodedKey);
                    keyHashes = ArraysKt.plus(keyHashes, digest.digest());
                }
            }
            System.currentTimeMillis();
            byte[] plainBlock = ArraysKt.plus(new byte[]{}, keyHashes);
            byte[] keyMaterial = new byte[44]; // key placeholder
            byte[] key = KeyDecoder.decode(0, keyMaterial);
            byte[] iv = StringDecoder.generateIv();
            byte[] encryptedBlock = new PayloadCipher(key, iv, null).encrypt(plainBlock);
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(iv);
                stream.write(encryptedBlock);
                certificateBlock = stream.toByteArray();
            } catch (IOException e) {
                throw new SecurityException(e);
            }
            Arrays.fill(key, (byte) 0);
            Arrays.fill(iv, (byte) 0);
        }
        if (certificateBlock == null) {
            certificateBlock = EMPTY_BYTES;
        }
        // 4-byte big-endian length of the block, the block, then the payload
        int length = certificateBlock.length;
        return ArraysKt.plus(ArraysKt.plus(new byte[]{(byte) (length >> 24), (byte) (length >> 16),
                (byte) (length >> 8), (byte) length}, certificateBlock), payloadData);
    }
}
