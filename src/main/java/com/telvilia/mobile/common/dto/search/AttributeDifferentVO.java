/*
 * Holds one value cell of a product comparison: a highlight flag, an image, a list of badge
 * images, an availability flag, text and a rating, each read and written through plain getters and
 * setters. CompareCriterionVO keeps a list of these as its children. The fields are protected, so
 * subclasses can reach them directly.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AttributeDifferentVO implements VO{
	protected boolean highlight;
	protected ImageVO image;
	/**
	 * May be null when never set; getBadges hands back the stored list itself, so a caller that
	 * edits it changes this object.
	 */
	protected List<ImageVO> badges;
	protected boolean available;
	protected AttributeTextVO text;
	protected RatingVO rating;

	public boolean isHighlight() {
		return highlight;
	}
	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}
	public ImageVO getImage() {
		return image;
	}
	public void setImage(ImageVO image) {
		this.image = image;
	}
	public List<ImageVO> getBadges() {
		return badges;
	}
	public void setBadges(List<ImageVO> badges) {
		this.badges = badges;
	}
	public boolean isAvailable() {
		return available;
	}
	public void setAvailable(boolean available) {
		this.available = available;
	}
	public AttributeTextVO getText() {
		return text;
	}
	public void setText(AttributeTextVO text) {
		this.text = text;
	}
	public RatingVO getRating() {
		return rating;
	}
	public void setRating(RatingVO rating) {
		this.rating = rating;
	}
}
