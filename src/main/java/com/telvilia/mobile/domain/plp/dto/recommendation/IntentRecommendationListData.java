/*
 * Holds one intent recommendation entry as plain mutable state: a keyword, a title, a subtitle and
 * a visibility flag. Each field is read and written through its own accessor with no checks, so
 * any string may be null and visible starts false until setVisible is called.
 */
package com.telvilia.mobile.domain.plp.dto.recommendation;

public class IntentRecommendationListData {

	private String intentKeyword;
	private String intentTitle;
	private String intentSubtitle;
	private boolean visible;

	public String getIntentTitle() { return intentTitle; }

	public String getIntentSubtitle() { return intentSubtitle; }

	public String getIntentKeyword() { return intentKeyword; }

	public boolean isVisible() { return visible; }

	public void setIntentTitle(String intentTitle) { this.intentTitle = intentTitle; }

	public void setIntentSubtitle(String intentSubtitle) { this.intentSubtitle = intentSubtitle; }

	public void setIntentKeyword(String intentKeyword) { this.intentKeyword = intentKeyword; }

	public void setVisible(boolean visibling) { this.visible = visibling; }

}
