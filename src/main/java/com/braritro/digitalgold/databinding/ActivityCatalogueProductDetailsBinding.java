/*
 * Binds the views of the activity_catalogue_product_details layout to typed public fields. inflate
 * creates the layout and hands its root to bind, and bind can also be called directly on an
 * already inflated view. bind finds each required child by id in a fixed order and stops at the
 * first one that is absent. Otherwise it passes all of them to the private constructor, so every
 * field of a returned instance is non-null. The fields are final, so the binding keeps pointing at
 * the same views for its lifetime.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCatalogueProductDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind. The same object is also exposed as main.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id. The same holds
   * for ViewProductDetails and ViewRecommendedProducts.
   */
  @NonNull
  public final View ViewAvailableOffers;

  @NonNull
  public final View ViewProductDetails;

  @NonNull
  public final View ViewRecommendedProducts;

  /**
   * findChildViewById's generic result is assigned to this declared type. A view of another class
   * at this id would therefore make bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbAddRemoveProductToWishList;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final ImageView ivArrowMoreOfferExpand;

  @NonNull
  public final LinearLayout llMoreOffersTitle;

  @NonNull
  public final LinearLayout llProductDetailAttributes;

  @NonNull
  public final LinearLayout llProductTopAttributes;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nsCatalogProductDetails;

  @NonNull
  public final RecyclerView rvAvailableOffers;

  @NonNull
  public final RecyclerView rvAvailableOffersMore;

  @NonNull
  public final RecyclerView rvRecommendedProducts;

  @NonNull
  public final TabLayout tlProductPhotos;

  @NonNull
  public final TextView tvAvailableOffersTitle;

  @NonNull
  public final TextView tvMoreOffers;

  @NonNull
  public final TextView tvNoProductDetails;

  @NonNull
  public final TextView tvProductDetailsTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRecommendedProductsTitle;

  @NonNull
  public final ViewPager vpProductPhotos;

  /**
   * Only bind calls this constructor, and only after confirming every argument is non-null, so it
   * stores the references without checks.
   */
  private ActivityCatalogueProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewAvailableOffers, @NonNull View ViewProductDetails,
      @NonNull View ViewRecommendedProducts, @NonNull CheckBox cbAddRemoveProductToWishList,
      @NonNull FrameLayout flBanners, @NonNull ImageView ivArrowMoreOfferExpand,
      @NonNull LinearLayout llMoreOffersTitle, @NonNull LinearLayout llProductDetailAttributes,
      @NonNull LinearLayout llProductTopAttributes, @NonNull LinearLayout main,
      @NonNull NestedScrollView nsCatalogProductDetails, @NonNull RecyclerView rvAvailableOffers,
      @NonNull RecyclerView rvAvailableOffersMore, @NonNull RecyclerView rvRecommendedProducts,
      @NonNull TabLayout tlProductPhotos, @NonNull TextView tvAvailableOffersTitle,
      @NonNull TextView tvMoreOffers, @NonNull TextView tvNoProductDetails,
      @NonNull TextView tvProductDetailsTitle, @NonNull TextView tvProductName,
      @NonNull TextView tvRecommendedProductsTitle, @NonNull ViewPager vpProductPhotos) {
    this.rootView = rootView;
    this.ViewAvailableOffers = ViewAvailableOffers;
    this.ViewProductDetails = ViewProductDetails;
    this.ViewRecommendedProducts = ViewRecommendedProducts;
    this.cbAddRemoveProductToWishList = cbAddRemoveProductToWishList;
    this.flBanners = flBanners;
    this.ivArrowMoreOfferExpand = ivArrowMoreOfferExpand;
    this.llMoreOffersTitle = llMoreOffersTitle;
    this.llProductDetailAttributes = llProductDetailAttributes;
    this.llProductTopAttributes = llProductTopAttributes;
    this.main = main;
    this.nsCatalogProductDetails = nsCatalogProductDetails;
    this.rvAvailableOffers = rvAvailableOffers;
    this.rvAvailableOffersMore = rvAvailableOffersMore;
    this.rvRecommendedProducts = rvRecommendedProducts;
    this.tlProductPhotos = tlProductPhotos;
    this.tvAvailableOffersTitle = tvAvailableOffersTitle;
    this.tvMoreOffers = tvMoreOffers;
    this.tvNoProductDetails = tvNoProductDetails;
    this.tvProductDetailsTitle = tvProductDetailsTitle;
    this.tvProductName = tvProductName;
    this.tvRecommendedProductsTitle = tvRecommendedProductsTitle;
    this.vpProductPhotos = vpProductPhotos;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout root captured in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCatalogueProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, not parent, which is what bind
    // needs. Parent is given only so layout params are generated. If attachToParent is true the
    // root is added here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_catalogue_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so on a break id names the view that failed. The lookups
   * follow the order of the fields. Example: if tlProductPhotos is absent, every earlier lookup
   * has succeeded, id equals R.id.tlProductPhotos, and the views after it are never searched.
   */
  @NonNull
  public static ActivityCatalogueProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ViewAvailableOffers;
      View ViewAvailableOffers = ViewBindings.findChildViewById(rootView, id);
      if (ViewAvailableOffers == null) {
        break missingId;
      }

      id = R.id.ViewProductDetails;
      View ViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (ViewProductDetails == null) {
        break missingId;
      }

      id = R.id.ViewRecommendedProducts;
      View ViewRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (ViewRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.cbAddRemoveProductToWishList;
      CheckBox cbAddRemoveProductToWishList = ViewBindings.findChildViewById(rootView, id);
      if (cbAddRemoveProductToWishList == null) {
        break missingId;
      }

      id = R.id.flBanners;
      FrameLayout flBanners = ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.ivArrowMoreOfferExpand;
      ImageView ivArrowMoreOfferExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMoreOfferExpand == null) {
        break missingId;
      }

      id = R.id.llMoreOffersTitle;
      LinearLayout llMoreOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOffersTitle == null) {
        break missingId;
      }

      id = R.id.llProductDetailAttributes;
      LinearLayout llProductDetailAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailAttributes == null) {
        break missingId;
      }

      id = R.id.llProductTopAttributes;
      LinearLayout llProductTopAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductTopAttributes == null) {
        break missingId;
      }

      // This step has no lookup and no break, so id still holds R.id.llProductTopAttributes. If
      // the root is not a LinearLayout, the cast fails with ClassCastException rather than the
      // missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nsCatalogProductDetails;
      NestedScrollView nsCatalogProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsCatalogProductDetails == null) {
        break missingId;
      }

      id = R.id.rvAvailableOffers;
      RecyclerView rvAvailableOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableOffers == null) {
        break missingId;
      }

      id = R.id.rvAvailableOffersMore;
      RecyclerView rvAvailableOffersMore = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableOffersMore == null) {
        break missingId;
      }

      id = R.id.rvRecommendedProducts;
      RecyclerView rvRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.tlProductPhotos;
      TabLayout tlProductPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tlProductPhotos == null) {
        break missingId;
      }

      id = R.id.tvAvailableOffersTitle;
      TextView tvAvailableOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableOffersTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreOffers;
      TextView tvMoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOffers == null) {
        break missingId;
      }

      id = R.id.tvNoProductDetails;
      TextView tvNoProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProductDetails == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsTitle;
      TextView tvProductDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRecommendedProductsTitle;
      TextView tvRecommendedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductsTitle == null) {
        break missingId;
      }

      id = R.id.vpProductPhotos;
      ViewPager vpProductPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpProductPhotos == null) {
        break missingId;
      }

      // Every required view was found, so the binding is built here. rootView is cast again for
      // the root field, and main receives the same object.
      return new ActivityCatalogueProductDetailsBinding((LinearLayout) rootView,
          ViewAvailableOffers, ViewProductDetails, ViewRecommendedProducts,
          cbAddRemoveProductToWishList, flBanners, ivArrowMoreOfferExpand, llMoreOffersTitle,
          llProductDetailAttributes, llProductTopAttributes, main, nsCatalogProductDetails,
          rvAvailableOffers, rvAvailableOffersMore, rvRecommendedProducts, tlProductPhotos,
          tvAvailableOffersTitle, tvMoreOffers, tvNoProductDetails, tvProductDetailsTitle,
          tvProductName, tvRecommendedProductsTitle, vpProductPhotos);
    }
    // Reachable only through a break, so id is the first missing view's id. getResourceName
    // expands it to its full package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
