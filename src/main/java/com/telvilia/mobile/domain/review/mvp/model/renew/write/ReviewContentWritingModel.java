/*
 * Collects what a review being written carries: the files, the attached texts, the review target,
 * a comment template, file upload info and evaluation data. Every field is nullable and starts as
 * null. Setters replace the stored references, and addText creates the text list on its first use.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReviewContentWritingModel {
    @Nullable
    private List<File> files;

    @Nullable
    private List<String> attachedTexts;
    @Nullable
    private ReviewConstants.ReviewTarget reviewTarget;
    @Nullable
    private ReviewCommentTemplateVO commentTemplate;
    @Nullable
    private FileUploadInfoVO fileUploadInfo;
    @Nullable
    private ReviewEvaluationWriteVO evaluationWrite;

    /**
     * The first call creates the list. A null text is stored as an element too. After
     * setAttachedTexts(null), the next call starts a new list.
     */
    public void addText(@Nullable String text) {
        if (null == attachedTexts) {
            attachedTexts = new ArrayList<>();
        }
        attachedTexts.add(text);
    }

    @Nullable
    public List<File> getFiles() {
        // Returns the stored list itself, so changes made through it affect this model.
        return files;
    }

    @Nullable
    public List<String> getAttachedTexts() {
        return attachedTexts;
    }

    @Nullable
    public ReviewConstants.ReviewTarget getReviewTarget() {
        return reviewTarget;
    }

    @Nullable
    public ReviewCommentTemplateVO getCommentTemplate() {
        return commentTemplate;
    }

    @Nullable
    public FileUploadInfoVO getFileUploadInfo() {
        return fileUploadInfo;
    }

    @Nullable
    public ReviewEvaluationWriteVO getEvaluationWrite() {
        return evaluationWrite;
    }

    public void setFiles(@Nullable List<File> files) {
        this.files = files;
    }

    public void setAttachedTexts(@Nullable List<String> attachedTexts) {
        // Replaces any texts collected so far by addText.
        this.attachedTexts = attachedTexts;
    }

    public void setReviewTarget(@Nullable ReviewConstants.ReviewTarget reviewTarget) {
        this.reviewTarget = reviewTarget;
    }

    public void setCommentTemplate(@Nullable ReviewCommentTemplateVO commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public void setFileUploadInfo(@Nullable FileUploadInfoVO file) {
        this.fileUploadInfo = file;
    }

    public void setEvaluationWrite(@Nullable ReviewEvaluationWriteVO evaluationWrite) {
        this.evaluationWrite = evaluationWrite;
    }
}
