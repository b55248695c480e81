/*
 * Flattens a list of AttachedContentsGroupVO into one list of image info, video info or review
 * content. Each helper treats a null input list as empty and skips null groups, so every helper
 * returns a non-null list.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AttachedContentsGroupVOKt {
    /**
     * Joins each group's toAttachedImageInfo result in list order, and a null group or null result
     * adds nothing. For example, groups yielding [a, b], null and [c] give [a, b, c]. A null input
     * returns Kotlin's immutable empty list rather than a new ArrayList, so callers must not add
     * to it.
     */
    public static final List toAttachedImageInfoList(List<AttachedContentsGroupVO> groups) {
        if (groups != null) {

            List destination = new ArrayList();

            for (AttachedContentsGroupVO group : groups) {
                List items = group != null ? group.toAttachedImageInfo() : null;
                if (items == null) {
                    items = CollectionsKt.emptyList();
                }

                CollectionsKt.addAll(destination, items);
            }
            return destination;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Same flattening as toAttachedImageInfoList, taking items from toAttachedVideoInfo instead.
     */
    public static final List toAttachedVideoInfoList(List<AttachedContentsGroupVO> groups) {
        if (groups != null) {

            List destination = new ArrayList();

            for (AttachedContentsGroupVO group : groups) {
                List items = group != null ? group.toAttachedVideoInfo() : null;
                if (items == null) {
                    items = CollectionsKt.emptyList();
                }

                CollectionsKt.addAll(destination, items);
            }
            return destination;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Unlike the two helpers above, each group adds at most one element, and null content is
     * dropped. A null input still gives a new, mutable ArrayList.
     */
    public static final List toReviewContentList(List<AttachedContentsGroupVO> groups) {
        ArrayList destination;
        if (groups != null) {

            destination = new ArrayList();

            for (AttachedContentsGroupVO group : groups) {
                ReviewContentVO content = group != null ? group.toReviewContentVO() : null;

                if (content != null) {
                    destination.add(content);
                }
            }
        } else {
            destination = new ArrayList();
        }

        return destination;
    }
}
