/*
 * Binds a two-product group layout whose views are inflated straight into a parent, so the parent
 * itself becomes the binding root. Each product slot is bound through
 * ItemFbiOosAlternativesProductBinding.bind, then the see-more button is looked up. A missing view
 * at either level ends in a NullPointerException naming it.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.TextButton;

import java.util.Objects;

/**
 * A view binding for the item layout XML file item_fbi_oos_alternatives_product_group.xml, 
 * provides type-safe reference to the views in the layout.
 */
public final class ItemFbiOosAlternativesProductGroupBinding implements ViewBinding {
  /**
   * The parent container after inflate, not a view of this layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemFbiOosAlternativesProductBinding product0;

  @NonNull
  public final ItemFbiOosAlternativesProductBinding product1;

  @NonNull
  public final TextButton seeMoreButton;

  private ItemFbiOosAlternativesProductGroupBinding(@NonNull View rootView,
      @NonNull ItemFbiOosAlternativesProductBinding product0,
      @NonNull ItemFbiOosAlternativesProductBinding product1, @NonNull TextButton seeMoreButton) {
    this.rootView = rootView;
    this.product0 = product0;
    this.product1 = product1;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added directly into it, and there is no option to
   * leave it detached.
   */
  @NonNull
  public static ItemFbiOosAlternativesProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent" instead of failing later inside inflate or bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so these views become children of
    // parent.
    inflater.inflate(R.layout.item_fbi_oos_alternatives_product_group, parent);
    // Binding parent keeps all later lookups inside the container that now holds the inflated
    // views.
    return bind(parent);
  }

  @NonNull
  public static ItemFbiOosAlternativesProductGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product0;
      View product0 = rootView.findViewById(id);
      if (product0 == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own exception, naming the inner view, before
      // product1 or the button is searched.
      ItemFbiOosAlternativesProductBinding binditemFbiOosAlternativesProduct0 = ItemFbiOosAlternativesProductBinding.bind(product0);

      id = R.id.product1;
      View product1 = rootView.findViewById(id);
      if (product1 == null) {
        break missingId;
      }
      // Each slot gets its own nested binding, so product0 and product1 never share view
      // references.
      ItemFbiOosAlternativesProductBinding binditemFbiOosAlternativesProduct1 = ItemFbiOosAlternativesProductBinding.bind(product1);

      id = R.id.see_more_button;
      TextButton seeMoreButton = rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new ItemFbiOosAlternativesProductGroupBinding(rootView,
          binditemFbiOosAlternativesProduct0, binditemFbiOosAlternativesProduct1, seeMoreButton);
    }
    // Names the outer slot or button id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
