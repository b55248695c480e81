/*
 * Builds the login request and emits it in two shapes: a body map and an ordered list of query
 * pairs. Callers set id, pwd, autoLogin, clientLanguage and uuid, then call one of the converters.
 * The nonce is fixed at construction, so both shapes from one instance carry the same nonce. Null
 * fields are left out of the body, while the query list always has entries for pwd and id.
 */
package com.telvilia.mobile.platform.member.dto;

import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.platform.member.util.EncryptionUtils;
import com.telvilia.mobile.platform.member.util.NonceUtilKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginRequestParam implements DTO {

    /**
     * Defaults to true and is always sent, as "Y" or "N" in both converters.
     */
    private boolean autoLogin = true;

    @Nullable
    private String id;
    @Nullable
    private String pwd;
    @Nullable
    private final String nonce;
    @Nullable
    private String clientLanguage;
    @Nullable
    private String uuid;

    /**
     * Each new instance draws its own nonce and there is no setter, so reusing an instance reuses
     * its nonce.
     */
    public LoginRequestParam() {
        nonce = NonceUtilKt.generateNonce();
    }

    /**
     * body 파라미터로 변환
     */
    public @NotNull Map<String, Object> convertToMap() {
        // LinkedHashMap keeps insertion order: pwd, id, autoLogin, nonce, clientLanguage,
        // replayGuard.
        final Map<String, Object> map = new LinkedHashMap<>();
        if (this.pwd != null) {
            map.put("pwd", pwd);
        }
        if (this.id != null) {
            map.put("id", id);
        }
        map.put("autoLogin", autoLogin? "Y" : "N");
        if (this.nonce != null) {
            map.put("nonce", nonce);
        }
        if (this.clientLanguage != null) {
            map.put("clientLanguage", clientLanguage);
        }
        if (this.uuid != null) {
            // The current time is truncated to whole seconds, so uuid "abc" at 12345678 ms gives
            // "abc-12345". That text is encrypted with the uuid as key, so the value changes from
            // one second to the next.
            String signText = uuid + "-" + TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            String encrypt = EncryptionUtils.INSTANCE.encryptAes(signText, uuid);
            // A null encryption result is sent as an empty string, and the key is still added.
            if (encrypt == null) {
                encrypt = "";
            }
            map.put("replayGuard", encrypt);
        }
        return map;
    }


    /**
     * queryParameter로 변환
     */
    public @NotNull List<Map.Entry<String, String>> convertToQueryParams() {
        final List<Map.Entry<String, String>> queryParams = new ArrayList<>();
        // pwd and id are added even when null, which gives entries with null values; uuid and
        // replayGuard never appear in the query list.
        Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>("pwd", pwd);
        queryParams.add(entry);

        entry = new AbstractMap.SimpleEntry<>("id", id);
        queryParams.add(entry);

        entry = new AbstractMap.SimpleEntry<>("autoLogin", autoLogin? "Y" : "N");
        queryParams.add(entry);

        if (nonce != null) {
            entry = new AbstractMap.SimpleEntry<>("nonce", nonce);
            queryParams.add(entry);
        }
        if (this.clientLanguage != null) {
            entry = new AbstractMap.SimpleEntry<>("clientLanguage", this.clientLanguage);
            queryParams.add(entry);
        }
        return queryParams;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public @Nullable String getClientLanguage() {
        return clientLanguage;
    }

    public void setClientLanguage(@Nullable String clientLanguage) {
        this.clientLanguage = clientLanguage;
    }

    public @Nullable String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public @Nullable String getNonce() {
        return nonce;
    }

    public @Nullable String getPwd() {
        return pwd;
    }

    public void setPwd(@Nullable String pwd) {
        this.pwd = pwd;
    }

    public void setUuid(@Nullable String uuid) { this.uuid = uuid; }

    public @Nullable String getUuid() {
        return uuid;
    }

}
