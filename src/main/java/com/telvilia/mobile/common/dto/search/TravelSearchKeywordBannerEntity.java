/*
 * List item describing a keyword banner: a background image, a text block, an image block, a link
 * URL, the keyword, a view type and an id. It reports the fixed view type
 * TRAVEL_SEARCH_KEYWORD_BANNER and returns null for logging and for every group value, so it joins
 * lists without group or logging data. Nested holder classes describe the layout, each with
 * default alignments, and only the event listener has a setter.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelSearchKeywordBannerEntity implements ListItemEntity, Serializable, VO {

  private BgImageHolder bgImage;
  private TextHolder text;
  private ImageHolder image;
  private String url;
  private String keyword;
  private String viewType;
  private String id;

  /**
   * Transient, so the listener is left out of Java serialization; after deserialization it is null
   * until setItemEventListener is called again.
   */
  private transient ItemEventListener itemEventListener;

  @Override
  @NonNull
  public CommonViewType getCommonViewType() {
    return CommonViewType.TRAVEL_SEARCH_KEYWORD_BANNER;
  }

  @Override
  public LoggingVO getLoggingVO() {
    return null;
  }

  @Override
  public String getGroupType() {
    return null;
  }

  @Override
  public String getGroupId() {
    return null;
  }

  @Override
  public String getGroupName() {
    return null;
  }

  @Override
  public ItemEventListener getItemEventListener() {
    return itemEventListener;
  }

  @Override
  public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
    this.itemEventListener = itemEventListener;
  }

  /**
   * Walks image, then its item, then that item's ImageVO; if any link is null it returns an empty
   * string instead of throwing, otherwise the ImageVO's id, which may itself be null.
   */
  public String getBannerId() {
    if (image == null || image.getItem() == null || image.getItem().getImage() == null) {
      return "";
    }
    return image.getItem().getImage().getId();
  }

  public static class BgImageHolder implements Serializable, VO {

    private String url;
    private String color;

    public String getColor() {
      return color;
    }

    public String getUrl() {
      return url;
    }
  }

  public static class TextHolder implements Serializable, VO {

    private List<TextItem> items;
    private MarginVO margin;
    /**
     * Text blocks default to left and top alignment when no other value replaces these
     * initializers.
     */
    private HorizontalAlign halign = HorizontalAlign.LEFT;
    private VerticalAlign valign = VerticalAlign.TOP;

    public HorizontalAlign getHalign() {
      return halign;
    }

    public List<TextItem> getItems() {
      return items;
    }

    public MarginVO getMargin() {
      return margin;
    }

    public VerticalAlign getValign() {
      return valign;
    }
  }

  public static class ImageHolder implements Serializable, VO {

    private ImageItem item;
    private MarginVO margin;
    /**
     * Primitive, so it reads false rather than null when no value was given.
     */
    private boolean background;
    private HorizontalAlign halign = HorizontalAlign.LEFT;
    /**
     * Unlike TextHolder, an image block defaults to vertical centering rather than top.
     */
    private VerticalAlign valign = VerticalAlign.CENTER;

    public HorizontalAlign getHalign() {
      return halign;
    }

    public ImageItem getItem() {
      return item;
    }

    public MarginVO getMargin() {
      return margin;
    }

    public VerticalAlign getValign() {
      return valign;
    }

    public boolean isBackground() {
      return background;
    }
  }

  public static class TextItem implements Serializable, VO {

    /**
     * Each text item defaults to left alignment on its own, independent of its holder's halign.
     */
    private HorizontalAlign halign = HorizontalAlign.LEFT;
    private List<TextAttributeVO> texts;
    private MarginVO margin;

    public HorizontalAlign getHalign() {
      return halign;
    }

    public MarginVO getMargin() {
      return margin;
    }

    public List<TextAttributeVO> getTexts() {
      return texts;
    }
  }

  public static class ImageItem implements Serializable, VO {

    private ImageVO image;
    /**
     * Width and height are primitive ints, so an unset size reads as 0 rather than null.
     */
    private int width;
    private int height;
    private boolean adjustDevice;

    public int getHeight() {
      return height;
    }

    public ImageVO getImage() {
      return image;
    }

    public int getWidth() {
      return width;
    }

    public boolean isAdjustDevice() {
      return adjustDevice;
    }
  }

  public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
  }

  public enum VerticalAlign {
    TOP, CENTER, BOTTOM
  }

  public BgImageHolder getBgImage() {
    return bgImage;
  }

  public String getId() {
    return id;
  }

  public ImageHolder getImage() {
    return image;
  }

  public String getKeyword() {
    return keyword;
  }

  public TextHolder getText() {
    return text;
  }

  public String getUrl() {
    return url;
  }

  public String getViewType() {
    return viewType;
  }
}
