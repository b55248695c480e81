/*
 * Holds image, photo, video and label lists plus a position, timestamp, cursor and token in one
 * static instance, so one screen can store them and another read them back. Writers call
 * updateImages or setPhotosAndVideos, and both call reset first, so a new write replaces the
 * earlier lists instead of adding to them. Timestamp, cursor and token survive reset and are
 * cleared only by their own methods. The list getters return the stored list objects themselves,
 * so changes made through them alter the shared state.
 */
package com.telvilia.mobile.domain.review.util;

import java.util.ArrayList;
import java.util.List;

public class FeedImageListTransfer {
    /**
     * Created on the first getInstance call and returned again by later calls.
     */
    private static FeedImageListTransfer instance;
    private String cursor;
    private List images = new ArrayList();
    private List labels;
    private final List photoList = new ArrayList();
    private int position = 0;
    private long timestamp = 0;
    private String token;
    private final List videoList = new ArrayList();

    private FeedImageListTransfer() {
    }

    public static FeedImageListTransfer getInstance() {
        if (instance == null) {
            instance = new FeedImageListTransfer();
        }
        return instance;
    }

    private void appendImages(List list) {
        this.images.addAll(list);
    }

    private void setPosition(int i) {
        this.position = i;
    }

    public void reset() {
        this.images.clear();
        this.photoList.clear();
        this.position = 0;
        this.videoList.clear();
        this.labels = null;
    }

    public void resetTimestamp() {
        this.timestamp = 0;
    }

    public void clearCursor() {
        this.cursor = null;
    }

    public void clearToken() {
        this.token = null;
    }

    public List getVideoList() {
        return this.videoList;
    }

    public List getImages() {
        return this.images;
    }

    public int getPosition() {
        return this.position;
    }

    public List getPhotoList() {
        return this.photoList;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getCursor() {
        return this.cursor;
    }

    public List getLabels() {
        return this.labels;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Labels are nulled by reset, so setLabels must come after this call or after
     * setPhotosAndVideos to keep them.
     */
    public void updateImages(List list, int i) {
        reset();
        appendImages(list);
        setPosition(i);
    }

    public void setPhotosAndVideos(List list, List list2) {
        reset();
        this.photoList.addAll(list);
        this.videoList.addAll(list2);
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setCursor(String str) {
        this.cursor = str;
    }

    public void setLabels(List list) {
        this.labels = list;
    }

    public void setToken(String str) {
        this.token = str;
    }
}
