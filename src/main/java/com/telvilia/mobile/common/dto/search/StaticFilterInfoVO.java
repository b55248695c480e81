/*
 * Mutable value object for one static filter entry: a type string, a checked flag, icon text or a
 * rich-text expression, an icon URL, fill and image tabs, an info link, logging and style. Every
 * field is read and written through a plain getter and setter with no checks or copying, so
 * callers see the same list and object references they stored.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class StaticFilterInfoVO implements VO {

  /**
   * Boxed Boolean, so there are three states: true, false, and null when no checked state was set;
   * unboxing a null value into a boolean throws NullPointerException.
   */
  @Nullable
  private Boolean checked;
  @Nullable
  private FillTabVO fillTab;
  private String iconText;
  /**
   * Holds rich-text items of any payload type; null when absent, which is a different state from
   * an empty list.
   */
  @Nullable
  private List<RichTextItemVO<?>> iconTextExpression;
  private String iconUrl;
  private String type;
  @Nullable
  private ImageTabVO imageTab;
  @Nullable
  private LinkVO infoIcon;
  @Nullable
  private LoggingVO logging;
  @Nullable
  private StyleVO style;


  /**
   * Leaves every field null, so each value must be filled in through its setter.
   */
  public StaticFilterInfoVO() {

  }

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @Nullable
  public FillTabVO getFillTab() {
    return fillTab;
  }

  public String getIconText() {
    return iconText;
  }

  @Nullable
  public List<RichTextItemVO<?>> getIconTextExpression() {
    return iconTextExpression;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  @Nullable
  public ImageTabVO getImageTab() {
    return imageTab;
  }

  @Nullable
  public LinkVO getInfoIcon() {
    return infoIcon;
  }

  @Nullable
  public LoggingVO getLogging() {
    return logging;
  }

  @Nullable
  public StyleVO getStyle() {
    return style;
  }

  public String getType() {
    return type;
  }

  public void setChecked(@Nullable Boolean checked) {
    this.checked = checked;
  }

  public void setFillTab(@Nullable FillTabVO fillTab) {
    this.fillTab = fillTab;
  }

  public void setIconText(String iconText) {
    this.iconText = iconText;
  }

  public void setIconTextExpression(
      @Nullable List<RichTextItemVO<?>> iconTextExpression) {
    this.iconTextExpression = iconTextExpression;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setImageTab(@Nullable ImageTabVO imageTab) {
    this.imageTab = imageTab;
  }

  public void setInfoIcon(@Nullable LinkVO infoIcon) {
    this.infoIcon = infoIcon;
  }

  public void setLogging(@Nullable LoggingVO logging) {
    this.logging = logging;
  }

  public void setStyle(@Nullable StyleVO style) {
    this.style = style;
  }

  public void setType(String type) {
    this.type = type;
  }
}
