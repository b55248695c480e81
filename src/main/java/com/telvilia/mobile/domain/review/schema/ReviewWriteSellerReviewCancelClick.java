/*
 * Describes a click on the cancel control of the seller review writing page. It carries four
 * required identifiers, a required havePQR flag and four optional values about the review draft. A
 * caller sets these through the Builder's setters in any order, adds extras and calls build(). The
 * private constructor copies each value and the extras into the instance. getMandatory then writes
 * five constant keys and all nine values into one reused map and returns it, and getExtra returns
 * the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteSellerReviewCancelClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteSellerReviewCancelClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();
	@NonNull
	private String vendorItemId;
	@NonNull
	private String productId;
	@NonNull
	private String sellerType;
	@NonNull
	private String vendorId;
	@NonNull
	private Boolean havePQR;
	@Nullable
	private String thumbType;
	@Nullable
	private String thumbDownReason;
	@Nullable
	private Long commentLength;
	@Nullable
	private Long numOfImage;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1742";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_seller_review_page");
		mandatoryParams.put("eventName", "click_write_seller_review_cancel");
		mandatoryParams.put("vendorItemId", vendorItemId);
		mandatoryParams.put("productId", productId);
		mandatoryParams.put("sellerType", sellerType);
		mandatoryParams.put("vendorId", vendorId);
		mandatoryParams.put("havePQR", havePQR);
		// Optional values are put unconditionally. For example, a Builder with only the five
		// required setters called yields a map of fourteen entries, five constants plus nine
		// values, four of them null.
		mandatoryParams.put("thumbType", thumbType);
		mandatoryParams.put("thumbDownReason", thumbDownReason);
		mandatoryParams.put("commentLength", commentLength);
		mandatoryParams.put("numOfImage", numOfImage);
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteSellerReviewCancelClick(Builder builder) {
		vendorItemId = builder.vendorItemId;
		productId = builder.productId;
		sellerType = builder.sellerType;
		vendorId = builder.vendorId;
		havePQR = builder.havePQR;
		thumbType = builder.thumbType;
		thumbDownReason = builder.thumbDownReason;
		commentLength = builder.commentLength;
		numOfImage = builder.numOfImage;
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private String vendorItemId;
		private String productId;
		private String sellerType;
		private String vendorId;
		private Boolean havePQR;
		private String thumbType;
		private String thumbDownReason;
		private Long commentLength;
		private Long numOfImage;

		private Map<String, Object> extraParams = new HashMap<>();

		/**
		 * Each call builds a new instance from the Builder's current values without clearing them,
		 * so a later build() from the same Builder repeats them unless setters overwrite them.
		 */
		public ReviewWriteSellerReviewCancelClick build() {
			return new ReviewWriteSellerReviewCancelClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

		public Builder setCommentLength(@Nullable Long commentLength) {
			this.commentLength = commentLength;
			return this;
		}

		public Builder setHavePQR(@NonNull Boolean havePQR) {
			this.havePQR = havePQR;
			return this;
		}

		public Builder setNumOfImage(@Nullable Long numOfImage) {
			this.numOfImage = numOfImage;
			return this;
		}

		public Builder setProductId(@NonNull String productId) {
			this.productId = productId;
			return this;
		}

		public Builder setSellerType(@NonNull String sellerType) {
			this.sellerType = sellerType;
			return this;
		}

		public Builder setThumbDownReason(@Nullable String thumbDownReason) {
			this.thumbDownReason = thumbDownReason;
			return this;
		}

		public Builder setThumbType(@Nullable String thumbType) {
			this.thumbType = thumbType;
			return this;
		}

		public Builder setVendorId(@NonNull String vendorId) {
			this.vendorId = vendorId;
			return this;
		}

		public Builder setVendorItemId(@NonNull String vendorItemId) {
			this.vendorItemId = vendorItemId;
			return this;
		}

	}

}
