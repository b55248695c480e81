/*
 * Gives typed access to ten child views of the attribute recommendation selection layout. These
 * are title and subtitle texts, a representative image, a size chart with its description, a
 * description list, a message box, and change and confirm buttons in a bottom container. inflate
 * builds the tree from the layout and passes it to bind. bind looks up each view by ID in a fixed
 * order and constructs the binding only when every lookup succeeds. All fields are final, so a
 * binding always refers to the tree it was built from, and the root must be a LinearLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.interstellar.view.AttributeRecommendationChartView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;

//from fragment_attribute_recommendation_selection.xml
public final class FragmentAttributeRecommendationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds both buttons; it is looked up by its own ID rather than derived from the button fields.
   */
  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final MessageBox bottomMessageBox;

  @NonNull
  public final ContainerButton changeButton;

  @NonNull
  public final ContainerButton confirmButton;

  @NonNull
  public final RecyclerView descriptionList;

  @NonNull
  public final ImageView representativeImage;

  /**
   * Typed as the custom chart view, so the assignment in bind throws ClassCastException if the
   * view under size_chart is of another class.
   */
  @NonNull
  public final AttributeRecommendationChartView sizeChart;

  @NonNull
  public final TextView sizeChartDescription;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentAttributeRecommendationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonContainer, @NonNull MessageBox bottomMessageBox,
      @NonNull ContainerButton changeButton, @NonNull ContainerButton confirmButton,
      @NonNull RecyclerView descriptionList, @NonNull ImageView representativeImage,
      @NonNull AttributeRecommendationChartView sizeChart, @NonNull TextView sizeChartDescription,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomMessageBox = bottomMessageBox;
    this.changeButton = changeButton;
    this.confirmButton = confirmButton;
    this.descriptionList = descriptionList;
    this.representativeImage = representativeImage;
    this.sizeChart = sizeChart;
    this.sizeChartDescription = sizeChartDescription;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; a caller without a container passes null and false
   * and adds getRoot() itself.
   */
  @NonNull
  public static FragmentAttributeRecommendationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attribute_recommendation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeRecommendationSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in the order the fields are declared, and id always holds the ID of the current
    // lookup. A failure at any step, for example title_text as the tenth, leaves that ID for the
    // message after the block.
    missingId: {
      id = R.id.bottom_button_container;
      LinearLayout bottomButtonContainer = rootView.findViewById(id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_message_box;
      MessageBox bottomMessageBox = rootView.findViewById(id);
      if (bottomMessageBox == null) {
        break missingId;
      }

      id = R.id.change_button;
      ContainerButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ContainerButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description_list;
      RecyclerView descriptionList = rootView.findViewById(id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.representative_image;
      ImageView representativeImage = rootView.findViewById(id);
      if (representativeImage == null) {
        break missingId;
      }

      id = R.id.size_chart;
      AttributeRecommendationChartView sizeChart = rootView.findViewById(id);
      if (sizeChart == null) {
        break missingId;
      }

      id = R.id.size_chart_description;
      TextView sizeChartDescription = rootView.findViewById(id);
      if (sizeChartDescription == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast throws
      // ClassCastException if the top element is not a LinearLayout.
      return new FragmentAttributeRecommendationSelectionBinding((LinearLayout) rootView,
          bottomButtonContainer, bottomMessageBox, changeButton, confirmButton, descriptionList,
          representativeImage, sizeChart, sizeChartDescription, subtitleText, titleText);
    }
    // Converts the failing numeric ID into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
