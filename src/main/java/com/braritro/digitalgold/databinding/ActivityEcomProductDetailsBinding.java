/*
 * Wraps the views of the activity_ecom_product_details layout in one object with a typed, final
 * field per view, so callers can use them without their own id lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind looks up each required
 * child by id and casts it to its field type. If a view is missing it throws a
 * NullPointerException naming that id; if all are found it passes them to the constructor. The
 * object holds only these view references, which are set once and never reassigned.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ETClear;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the ViewBinding contract through getRoot. Every view field is public and final, so
 * callers read the views directly; none of them can be null after construction, because bind only
 * builds an instance once every lookup has returned a view.
 */
public final class ActivityEcomProductDetailsBinding implements ViewBinding {
  /**
   * The same object as the public field main: bind casts its rootView argument to LinearLayout and
   * passes that one reference for both. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the layout may use any View subclass for this id without a cast
   * failure in bind. The same holds for the next three View fields.
   */
  @NonNull
  public final View ViewCheckDelivery;

  @NonNull
  public final View ViewProductDetails;

  @NonNull
  public final View ViewRecommendedProducts;

  @NonNull
  public final View ViewStudsDetails;

  /**
   * The Button, CheckBox and other widget fields get their type from the assignment in bind.
   * ViewBindings.findChildViewById is generic, so Java casts its result where it is assigned. A
   * view with this id but an incompatible class throws ClassCastException there, not the
   * NullPointerException used for a missing id.
   */
  @NonNull
  public final Button btnAddEcomProductToCart;

  @NonNull
  public final Button btnBuyNowEcomProduct;

  @NonNull
  public final Button btnCheckPinCode;

  @NonNull
  public final Button btnImInterested;

  @NonNull
  public final CheckBox cbAddRemoveProductToWishList;

  /**
   * Typed with the project's own ETClear class. The view declared under etPincode in the layout
   * must be an ETClear or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ETClear etPincode;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final ImageView ivProductDetailsArrow;

  /**
   * A Fresco SimpleDraweeView, like ivProductDetailsMidBanner. As with the other fields, bind's
   * assignment requires the layout to use this class or a subclass for the id.
   */
  @NonNull
  public final SimpleDraweeView ivProductDetailsBottomBanner;

  @NonNull
  public final SimpleDraweeView ivProductDetailsMidBanner;

  @NonNull
  public final ImageView ivStudeDetailsArrow;

  @NonNull
  public final LinearLayout llCheckDelivery;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPriceBreakup;

  @NonNull
  public final LinearLayout llProductDetailAttributes;

  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final LinearLayout llProductTopAttributes;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout llStudsDetails;

  /**
   * Not looked up by id. bind fills it by casting rootView itself, so it is the root LinearLayout
   * and the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nsCatalogProductDetails;

  @NonNull
  public final ProgressBar pbEcomProductDetails;

  @NonNull
  public final RatingBar rbProductRatings;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlMidBanner;

  @NonNull
  public final RecyclerView rvEcomRelatedProducts;

  @NonNull
  public final RecyclerView rvPriceBreakup;

  @NonNull
  public final RecyclerView rvStuddedDetails;

  @NonNull
  public final TabLayout tlProductPhotos;

  @NonNull
  public final TextView tvCheckDeliveryLocationTitle;

  @NonNull
  public final TextView tvDeliveryAvailableOrNot;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGrandTotalTitle;

  @NonNull
  public final TextView tvInOutStock;

  @NonNull
  public final TextView tvInclusiveTaxes;

  @NonNull
  public final TextView tvNoProductDetails;

  @NonNull
  public final TextView tvOldProductPrice;

  @NonNull
  public final TextView tvPriceBreakUpTitle;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductDetailsTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRatingsTitle;

  @NonNull
  public final TextView tvRelatedProductsTitle;

  @NonNull
  public final TextView tvStuddedDetailsTitle;

  @NonNull
  public final ViewPager vpProductPhotos;

  /**
   * Private, so the static bind method is the only way to build an instance. It assigns its
   * arguments as given and checks none for null; its caller has already confirmed that every view
   * exists.
   */
  private ActivityEcomProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewCheckDelivery, @NonNull View ViewProductDetails,
      @NonNull View ViewRecommendedProducts, @NonNull View ViewStudsDetails,
      @NonNull Button btnAddEcomProductToCart, @NonNull Button btnBuyNowEcomProduct,
      @NonNull Button btnCheckPinCode, @NonNull Button btnImInterested,
      @NonNull CheckBox cbAddRemoveProductToWishList, @NonNull ETClear etPincode,
      @NonNull FrameLayout flBanners, @NonNull ImageView ivProductDetailsArrow,
      @NonNull SimpleDraweeView ivProductDetailsBottomBanner,
      @NonNull SimpleDraweeView ivProductDetailsMidBanner, @NonNull ImageView ivStudeDetailsArrow,
      @NonNull LinearLayout llCheckDelivery, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPriceBreakup, @NonNull LinearLayout llProductDetailAttributes,
      @NonNull LinearLayout llProductDetails, @NonNull LinearLayout llProductTopAttributes,
      @NonNull LinearLayout llRatings, @NonNull LinearLayout llStudsDetails,
      @NonNull LinearLayout main, @NonNull NestedScrollView nsCatalogProductDetails,
      @NonNull ProgressBar pbEcomProductDetails, @NonNull RatingBar rbProductRatings,
      @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout rlMidBanner,
      @NonNull RecyclerView rvEcomRelatedProducts, @NonNull RecyclerView rvPriceBreakup,
      @NonNull RecyclerView rvStuddedDetails, @NonNull TabLayout tlProductPhotos,
      @NonNull TextView tvCheckDeliveryLocationTitle, @NonNull TextView tvDeliveryAvailableOrNot,
      @NonNull TextView tvDiscountDesc, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvGrandTotalTitle,
      @NonNull TextView tvInOutStock, @NonNull TextView tvInclusiveTaxes,
      @NonNull TextView tvNoProductDetails, @NonNull TextView tvOldProductPrice,
      @NonNull TextView tvPriceBreakUpTitle, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductDetailsTitle, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvRatingsTitle,
      @NonNull TextView tvRelatedProductsTitle, @NonNull TextView tvStuddedDetailsTitle,
      @NonNull ViewPager vpProductPhotos) {
    // The assignment order has no effect, because each field is independent and nothing reads them
    // until the constructor returns.
    this.rootView = rootView;
    this.ViewCheckDelivery = ViewCheckDelivery;
    this.ViewProductDetails = ViewProductDetails;
    this.ViewRecommendedProducts = ViewRecommendedProducts;
    this.ViewStudsDetails = ViewStudsDetails;
    this.btnAddEcomProductToCart = btnAddEcomProductToCart;
    this.btnBuyNowEcomProduct = btnBuyNowEcomProduct;
    this.btnCheckPinCode = btnCheckPinCode;
    this.btnImInterested = btnImInterested;
    this.cbAddRemoveProductToWishList = cbAddRemoveProductToWishList;
    this.etPincode = etPincode;
    this.flBanners = flBanners;
    this.ivProductDetailsArrow = ivProductDetailsArrow;
    this.ivProductDetailsBottomBanner = ivProductDetailsBottomBanner;
    this.ivProductDetailsMidBanner = ivProductDetailsMidBanner;
    this.ivStudeDetailsArrow = ivStudeDetailsArrow;
    this.llCheckDelivery = llCheckDelivery;
    this.llDiscount = llDiscount;
    this.llPriceBreakup = llPriceBreakup;
    this.llProductDetailAttributes = llProductDetailAttributes;
    this.llProductDetails = llProductDetails;
    this.llProductTopAttributes = llProductTopAttributes;
    this.llRatings = llRatings;
    this.llStudsDetails = llStudsDetails;
    this.main = main;
    this.nsCatalogProductDetails = nsCatalogProductDetails;
    this.pbEcomProductDetails = pbEcomProductDetails;
    this.rbProductRatings = rbProductRatings;
    this.rlBanner = rlBanner;
    this.rlMidBanner = rlMidBanner;
    this.rvEcomRelatedProducts = rvEcomRelatedProducts;
    this.rvPriceBreakup = rvPriceBreakup;
    this.rvStuddedDetails = rvStuddedDetails;
    this.tlProductPhotos = tlProductPhotos;
    this.tvCheckDeliveryLocationTitle = tvCheckDeliveryLocationTitle;
    this.tvDeliveryAvailableOrNot = tvDeliveryAvailableOrNot;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGrandTotalTitle = tvGrandTotalTitle;
    this.tvInOutStock = tvInOutStock;
    this.tvInclusiveTaxes = tvInclusiveTaxes;
    this.tvNoProductDetails = tvNoProductDetails;
    this.tvOldProductPrice = tvOldProductPrice;
    this.tvPriceBreakUpTitle = tvPriceBreakUpTitle;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDetailsTitle = tvProductDetailsTitle;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRatingsTitle = tvRatingsTitle;
    this.tvRelatedProductsTitle = tvRelatedProductsTitle;
    this.tvStuddedDetailsTitle = tvStuddedDetailsTitle;
    this.vpProductPhotos = vpProductPhotos;
  }

  /**
   * Overrides the ViewBinding return type with LinearLayout, so callers can get the root without a
   * cast, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind. Whether it is attached anywhere depends on how the binding
    // was created: after inflate(inflater) it has no parent.
    return rootView;
  }

  /**
   * Convenience overload for a root that is not attached to any parent yet.
   */
  @NonNull
  public static ActivityEcomProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the
    // layout_* attributes on the XML root are not applied until some later addView supplies
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityEcomProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here; the parent is passed only so the root
    // gets layout params that suit it. Attaching is done separately below, so inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ecom_product_details, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups and casts, so both inflate overloads report missing views and bad
    // casts in the same way.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an already inflated or included layout, not only one
   * created by inflate. The root must be a LinearLayout, or the cast in this method throws
   * ClassCastException. Lookups run in the order of the fields, and only views under rootView are
   * searched.
   */
  @NonNull
  public static ActivityEcomProductDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A labeled block used as a forward jump: any break leaves it and skips the return. Control
    // then goes to the code after the block, which turns the current id into a message. There is
    // no loop here; each lookup runs once.
    missingId: {
      // id is set before each lookup, not after, so that at a break it still holds the id that
      // failed. Moving this assignment below the null check would make the error report the
      // previous view's id.
      id = R.id.ViewCheckDelivery;
      // findChildViewById returns null when no view has this id, and the null check below turns
      // that into the jump out of the block. Each later lookup follows the same pattern: assign
      // id, look up, break on null.
      View ViewCheckDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ViewCheckDelivery == null) {
        // Leaving at the first null means later ids are never checked. For example, if both
        // btnCheckPinCode and etPincode were missing, only btnCheckPinCode would be named.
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

      id = R.id.ViewStudsDetails;
      View ViewStudsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ViewStudsDetails == null) {
        break missingId;
      }

      id = R.id.btnAddEcomProductToCart;
      Button btnAddEcomProductToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEcomProductToCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNowEcomProduct;
      Button btnBuyNowEcomProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowEcomProduct == null) {
        break missingId;
      }

      id = R.id.btnCheckPinCode;
      Button btnCheckPinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPinCode == null) {
        break missingId;
      }

      id = R.id.btnImInterested;
      Button btnImInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnImInterested == null) {
        break missingId;
      }

      id = R.id.cbAddRemoveProductToWishList;
      CheckBox cbAddRemoveProductToWishList = ViewBindings.findChildViewById(rootView, id);
      if (cbAddRemoveProductToWishList == null) {
        break missingId;
      }

      id = R.id.etPincode;
      ETClear etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.flBanners;
      FrameLayout flBanners = ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.ivProductDetailsArrow;
      ImageView ivProductDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailsArrow == null) {
        break missingId;
      }

      id = R.id.ivProductDetailsBottomBanner;
      SimpleDraweeView ivProductDetailsBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailsBottomBanner == null) {
        break missingId;
      }

      id = R.id.ivProductDetailsMidBanner;
      SimpleDraweeView ivProductDetailsMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailsMidBanner == null) {
        break missingId;
      }

      id = R.id.ivStudeDetailsArrow;
      ImageView ivStudeDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudeDetailsArrow == null) {
        break missingId;
      }

      id = R.id.llCheckDelivery;
      LinearLayout llCheckDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llCheckDelivery == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llPriceBreakup;
      LinearLayout llPriceBreakup = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBreakup == null) {
        break missingId;
      }

      id = R.id.llProductDetailAttributes;
      LinearLayout llProductDetailAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailAttributes == null) {
        break missingId;
      }

      id = R.id.llProductDetails;
      LinearLayout llProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetails == null) {
        break missingId;
      }

      id = R.id.llProductTopAttributes;
      LinearLayout llProductTopAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductTopAttributes == null) {
        break missingId;
      }

      id = R.id.llRatings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.llStudsDetails;
      LinearLayout llStudsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStudsDetails == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here. That happens only after the earlier lookups succeed; if one of
      // those views is missing, the NullPointerException comes first. The id variable is left
      // unchanged here, as no lookup happens.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nsCatalogProductDetails;
      NestedScrollView nsCatalogProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsCatalogProductDetails == null) {
        break missingId;
      }

      id = R.id.pbEcomProductDetails;
      ProgressBar pbEcomProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbEcomProductDetails == null) {
        break missingId;
      }

      id = R.id.rbProductRatings;
      RatingBar rbProductRatings = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRatings == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rlMidBanner;
      RelativeLayout rlMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlMidBanner == null) {
        break missingId;
      }

      id = R.id.rvEcomRelatedProducts;
      RecyclerView rvEcomRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomRelatedProducts == null) {
        break missingId;
      }

      id = R.id.rvPriceBreakup;
      RecyclerView rvPriceBreakup = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceBreakup == null) {
        break missingId;
      }

      id = R.id.rvStuddedDetails;
      RecyclerView rvStuddedDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvStuddedDetails == null) {
        break missingId;
      }

      id = R.id.tlProductPhotos;
      TabLayout tlProductPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tlProductPhotos == null) {
        break missingId;
      }

      id = R.id.tvCheckDeliveryLocationTitle;
      TextView tvCheckDeliveryLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDeliveryLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAvailableOrNot;
      TextView tvDeliveryAvailableOrNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAvailableOrNot == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvGrandTotalTitle;
      TextView tvGrandTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvInOutStock;
      TextView tvInOutStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutStock == null) {
        break missingId;
      }

      id = R.id.tvInclusiveTaxes;
      TextView tvInclusiveTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvInclusiveTaxes == null) {
        break missingId;
      }

      id = R.id.tvNoProductDetails;
      TextView tvNoProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProductDetails == null) {
        break missingId;
      }

      id = R.id.tvOldProductPrice;
      TextView tvOldProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldProductPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceBreakUpTitle;
      TextView tvPriceBreakUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakUpTitle == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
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

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvRatingsTitle;
      TextView tvRatingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsTitle == null) {
        break missingId;
      }

      id = R.id.tvRelatedProductsTitle;
      TextView tvRelatedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvStuddedDetailsTitle;
      TextView tvStuddedDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStuddedDetailsTitle == null) {
        break missingId;
      }

      // The last lookup. Adding a new view to the layout means adding the same assign, look up and
      // break sequence here, plus a constructor parameter and field.
      id = R.id.vpProductPhotos;
      ViewPager vpProductPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpProductPhotos == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. rootView is cast again for the
      // rootView parameter, and main carries the same reference. The arguments must stay in the
      // constructor's parameter order, because several neighbours share a type and a swap would
      // still compile.
      return new ActivityEcomProductDetailsBinding((LinearLayout) rootView, ViewCheckDelivery,
          ViewProductDetails, ViewRecommendedProducts, ViewStudsDetails, btnAddEcomProductToCart,
          btnBuyNowEcomProduct, btnCheckPinCode, btnImInterested, cbAddRemoveProductToWishList,
          etPincode, flBanners, ivProductDetailsArrow, ivProductDetailsBottomBanner,
          ivProductDetailsMidBanner, ivStudeDetailsArrow, llCheckDelivery, llDiscount,
          llPriceBreakup, llProductDetailAttributes, llProductDetails, llProductTopAttributes,
          llRatings, llStudsDetails, main, nsCatalogProductDetails, pbEcomProductDetails,
          rbProductRatings, rlBanner, rlMidBanner, rvEcomRelatedProducts, rvPriceBreakup,
          rvStuddedDetails, tlProductPhotos, tvCheckDeliveryLocationTitle,
          tvDeliveryAvailableOrNot, tvDiscountDesc, tvDiscountTitle, tvGrandTotal,
          tvGrandTotalTitle, tvInOutStock, tvInclusiveTaxes, tvNoProductDetails, tvOldProductPrice,
          tvPriceBreakUpTitle, tvProductDescription, tvProductDetailsTitle, tvProductName,
          tvProductPrice, tvRatingsTitle, tvRelatedProductsTitle, tvStuddedDetailsTitle,
          vpProductPhotos);
    }
    // Only the first missing id is reported, even if several are absent. The resource name has the
    // form package:type/entry, so a missing etPincode gives "Missing required view with ID:
    // com.braritro.digitalgold:id/etPincode". This line is reached only through a break above; a
    // successful lookup of every view returns before it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that want to recover from a layout
    // that lacks a required id must catch that type. The resource name is appended with concat to
    // the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
