/*
 * Lists the kinds of media a comment can carry: image or video.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CommentType {
    /**
     * 이미지 댓글 타입
     */
    IMAGE,
    /**
     * 비디오 댓글 타입
     */
    VIDEO;

    /**
     * Built once from values() when the class loads, so getEntries returns this same list on each
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CommentType> getEntries() {
        return $ENTRIES;
    }
}
