/*
 * Describes the impression logged when the write-review page is entered, tagged with a product id,
 * a vendor item id and a write type. A caller sets all three through the Builder, adds optional
 * extras and calls build(). The private constructor copies each value once, so later Builder
 * changes do not reach a built instance. getMandatory writes eight keys into the same instance map
 * on each call, overwriting earlier values, and returns that map itself rather than a copy.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewEnterImpression#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewEnterImpression implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();
	@NonNull
	private String productId;
	@NonNull
	private String vendorItemId;
	@NonNull
	private String writeType;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1116";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "impression");
		mandatoryParams.put("logType", "impression");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "impression_write_review_enter");
		mandatoryParams.put("productId", productId);
		mandatoryParams.put("vendorItemId", vendorItemId);
		mandatoryParams.put("writeType", writeType);
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewEnterImpression(Builder builder) {
		productId = builder.productId;
		vendorItemId = builder.vendorItemId;
		writeType = builder.writeType;
		// putAll copies the extra entries at build time, so a Builder reused after build() can
		// keep adding extras without changing this instance's map.
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private String productId;
		private String vendorItemId;
		private String writeType;

		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewEnterImpression build() {
			return new ReviewWriteReviewEnterImpression(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

		public Builder setProductId(@NonNull String productId) {
			this.productId = productId;
			return this;
		}

		public Builder setVendorItemId(@NonNull String vendorItemId) {
			this.vendorItemId = vendorItemId;
			return this;
		}

		public Builder setWriteType(@NonNull String writeType) {
			this.writeType = writeType;
			return this;
		}

	}

}
