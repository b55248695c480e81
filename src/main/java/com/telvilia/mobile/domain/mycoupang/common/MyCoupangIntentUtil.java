/*
 * Declares navigation actions for the account area: login for a result, the wish list, and login
 * followed by a next page. It also carries the keys and request codes these flows use. The
 * constants live in a nested Companion and are re-exported as interface fields, so callers can
 * reach them either way.
 */
package com.telvilia.mobile.domain.mycoupang.common;

import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyCoupangIntentUtil {

    void moveToLoginForResult(@NotNull Context context, int requestCode, @Nullable Bundle bundle);

    void moveToWishListView(@Nullable Context context, @NotNull ProductWishListSourceType type);

    void moveToWishListView(@Nullable Context context);

    void moveToLoginActivityWithNextAccessPage(@NotNull Context context, @Nullable String accessUrl,
                                               @Nullable String nextAccessUrl);

    final class Companion {

        /**
         * Single shared instance; the private constructor keeps any other from being made.
         */
        static final Companion instance = new Companion();

        public static final String KEY_ACCESSURL = "accessurl";

        public static final String KEY_HANDLE_URL_DIRECT = "handle_url_direct";

        /**
         * The three request codes differ, so a result handler can tell which flow returned.
         */
        public static final int REQUEST_CODE_GO_PAYBOX_LIST = 65670;
        public static final int REQ_LOGIN_FOR_SUB_AND_CLUB = 65671;
        public static final int REQ_LOGIN_FOR_ROCKET_MANAGMENT = 96400;

        private Companion() {
            // no-op
        }
    }

    @NotNull Companion companion = Companion.instance;

    @NotNull String KEY_ACCESSURL = Companion.KEY_ACCESSURL;

    @NotNull String KEY_HANDLE_URL_DIRECT = Companion.KEY_HANDLE_URL_DIRECT;

    int REQUEST_CODE_GO_PAYBOX_LIST = Companion.REQUEST_CODE_GO_PAYBOX_LIST;

    int REQ_LOGIN_FOR_SUB_AND_CLUB = Companion.REQ_LOGIN_FOR_SUB_AND_CLUB;

    int REQ_LOGIN_FOR_ROCKET_MANAGMENT = Companion.REQ_LOGIN_FOR_ROCKET_MANAGMENT;
}
