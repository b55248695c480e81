/*
 * Bundles what one upload needs: an upload type, a file name, a target url and a list of files.
 * The list starts empty, so getFiles returns null only after setFiles has been given null.
 */
package com.telvilia.mobile.domain.review.dto;

import java.util.ArrayList;
import java.util.List;

public class FileUploadRequestParam {
    private String fileName;
    private List files = new ArrayList();
    private String uploadUrl;
    private int uploadType;

    public FileUploadRequestParam(int uploadType, String fileName, String uploadUrl) {
        this.uploadType = uploadType;
        this.fileName = fileName;
        this.uploadUrl = uploadUrl;
    }

    public List getFiles() {
        return this.files;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFiles(List list) {
        this.files = list;
    }
}
