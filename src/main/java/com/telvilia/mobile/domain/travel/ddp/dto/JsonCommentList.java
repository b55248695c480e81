/*
 * Response holder carrying a CommentListVO list next to the rMessage and rCode status inherited
 * from JsonBase.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonCommentList extends JsonBase implements VO {
	/**
	 * Public as well as exposed by accessors, so it can be set directly or through setCommentList.
	 */
	public List<CommentListVO> commentList;

	public List<CommentListVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CommentListVO> commentList) {
		this.commentList = commentList;
	}

	@Override
	public String toString() {
		// Puts the inherited status ahead of the list.
		return "JsonCommentList [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", commentList=" + commentList
				+ "]";
	}
	
}
