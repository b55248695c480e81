/*
 * Extends ImSessionCallback, so each listener carries a session id, and receives group events
 * keyed by group id: joining, quitting, and lists of members entering or leaving.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImGroupCallback extends ImSessionCallback {

    void onJoinGroup(@NotNull String groupId);

    void onQuitGroup(@NotNull String groupId);

    /**
     * 그룹 멤버 추가 콜백
     */
    void onMemberEnter(@NotNull String groupId, @NotNull List<? extends ImUser> members);

    /**
     * 그룹 멤버 퇴장 콜백
     */
    void onMemberExit(@NotNull String groupId, @NotNull List<? extends ImUser> members);
}
