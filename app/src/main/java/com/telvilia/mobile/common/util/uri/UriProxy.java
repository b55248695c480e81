/*
 * Defines a read-and-rebuild view of a URI: nullable component getters, a chainable Builder that
 * produces a new UriProxy, and static encode, decode and parse helpers. Each static helper goes
 * through the single Companion instance to UriProxyFactory.INSTANCE, so all parsing and escaping
 * rules live in that factory. parse adds only a null check, which turns a failed parse into an
 * exception.
 */
package com.telvilia.mobile.common.util.uri;

import android.net.Uri;

import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UriProxy {

    @Nullable
    String getScheme();

    @Nullable
    String getUserInfo();

    @Nullable
    String getHost();

    @Nullable
    String getPath();

    @Nullable
    String getQuery();

    @NotNull
    Builder buildUpon();

    @NotNull
    List<String> getPathSegments();

    @Nullable
    String getLastPathSegment();

    @NotNull
    Set<String> getQueryParameterNames();

    @Nullable
    String getQueryParameter(@Nullable String key);

    boolean getBooleanQueryParameter(@NotNull String key, boolean defaultValue);

    @NotNull
    String toString();

    /**
     * May return null, so callers holding a UriProxy cannot assume an android.net.Uri backs it.
     */
    @Nullable
    Uri getUri();

    /**
     * Interface fields are implicitly public static final, so this exposes the same shared
     * Companion that the static helpers call.
     */
    @NotNull
    Companion companion = Companion.instance;

    interface Builder {
        @NotNull
        Builder appendQueryParameter(@Nullable String key, @Nullable String value);

        @NotNull
        Builder appendEncodedPath(@Nullable String path);

        @NotNull
        Builder appendPath(@Nullable String path);

        @NotNull
        Builder path(@Nullable String path);

        @NotNull
        Builder clearQuery();

        @NotNull
        Builder scheme(@Nullable String scheme);

        @NotNull
        Builder encodedAuthority(@Nullable String authority);

        @NotNull
        Builder authority(@Nullable String authority);

        @NotNull
        Builder encodedQuery(@Nullable String query);

        @NotNull
        Builder encodedPath(@Nullable String path);

        @NotNull
        UriProxy build();

        @NotNull
        String toString();
    }

    final class Companion {
        private Companion() { }

        /**
         * Created eagerly as the one shared instance; the private constructor blocks any other.
         */
        static final Companion instance = new Companion();

        public final String encode2(String s) {
            return UriProxyFactory.INSTANCE.encodeUri(s);
        }

        public final String decode2(String s) {
            return UriProxyFactory.INSTANCE.decodeUri(s);
        }

        public final UriProxy parse2(String url) {
            UriProxy proxy = UriProxyFactory.INSTANCE.createProxy(url);
            // A null from the factory becomes an IllegalArgumentException that carries the input.
            // For example, if the factory returns null for "x", the message is "Invalid uri: x". A
            // null url is concatenated as "null".
            if (proxy == null) {
                throw new IllegalArgumentException("Invalid uri: " + url);
            }
            return proxy;
        }
    }

    /**
     * @param s encode 할 스트링
     * @return s를 encode한 결과.
     */
    @NotNull
    @JvmStatic
    static String encode(@Nullable String s) {
        return Companion.instance.encode2(s);
    }

    @Nullable
    @JvmStatic
    static String decode(@Nullable String s) {
        return Companion.instance.decode2(s);
    }

    @NotNull
    @JvmStatic
    static UriProxy parse(@Nullable String url) {
        return Companion.instance.parse2(url);
    }

}
