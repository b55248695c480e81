/*
 * Mutable viewer record with id, name and nickname, filled through setters and read only through
 * the display name.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import android.text.TextUtils;

public final class Audience {
    private String id;
    private String name;
    private String nickname;

    // Prefers the nickname and falls back to the name; never returns null.
    public final String getDisplayName() {
        // TextUtils.isEmpty counts both null and "" as empty, so nickname "" with name "abc" gives
        // "abc", while a null nickname and null name give "".
        boolean isEmpty = TextUtils.isEmpty(nickname);
        String str = nickname;
        if (isEmpty) {
            str = name;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
