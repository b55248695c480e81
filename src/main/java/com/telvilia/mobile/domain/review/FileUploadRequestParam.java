/*
 * Holds a review's type, title, body text and attached files for an upload request; only the file
 * list can change after construction.
 */
package com.telvilia.mobile.domain.review;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUploadRequestParam {

    /**
     * Starts as an empty list rather than null, so getFiles returns a list before setFiles is
     * called; setFiles keeps the caller's list itself.
     */
    private List<File> files = new ArrayList<>();
    private int reviewType;
    private String title;
    private String content;

    public FileUploadRequestParam(int reviewType, String title, String content) {
        this.reviewType = reviewType;
        this.title = title;
        this.content = content;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

}
