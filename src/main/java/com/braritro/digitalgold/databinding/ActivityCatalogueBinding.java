/*
 * Binds the views of the activity_catalogue layout to typed fields so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which creates the layout, or
 * from bind, which takes an already inflated view. Both end in bind, which finds every required
 * child by id and passes them to the private constructor. All fields are final, so a binding never
 * changes which views it points at.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCatalogueBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one, otherwise that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ImageView ivArrowLeftCatalogue;

  @NonNull
  public final ImageView ivArrowRightCatalogue;

  @NonNull
  public final ImageView ivWishlist;

  /**
   * Holds a nested binding rather than a view. bind builds it by passing the view found under id
   * layoutSorting to LayoutSortingOptionsBinding.bind.
   */
  @NonNull
  public final LayoutSortingOptionsBinding layoutSorting;

  @NonNull
  public final RelativeLayout llSubCategories;

  @NonNull
  public final LinearLayout llTopTitle;

  /**
   * Same object as rootView, because bind fills it with the cast root instead of a child lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadMoreCoupons;

  @NonNull
  public final ProgressBar pbLoadingCoupons;

  @NonNull
  public final RecyclerView rvCatalogProducts;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SearchView svCatalogue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoCouponSelection;

  private ActivityCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull ImageView ivArrowLeftCatalogue,
      @NonNull ImageView ivArrowRightCatalogue, @NonNull ImageView ivWishlist,
      @NonNull LayoutSortingOptionsBinding layoutSorting, @NonNull RelativeLayout llSubCategories,
      @NonNull LinearLayout llTopTitle, @NonNull LinearLayout main,
      @NonNull ProgressBar pbLoadMoreCoupons, @NonNull ProgressBar pbLoadingCoupons,
      @NonNull RecyclerView rvCatalogProducts, @NonNull RecyclerView rvCategories,
      @NonNull SearchView svCatalogue, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoCouponSelection) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivArrowLeftCatalogue = ivArrowLeftCatalogue;
    this.ivArrowRightCatalogue = ivArrowRightCatalogue;
    this.ivWishlist = ivWishlist;
    this.layoutSorting = layoutSorting;
    this.llSubCategories = llSubCategories;
    this.llTopTitle = llTopTitle;
    this.main = main;
    this.pbLoadMoreCoupons = pbLoadMoreCoupons;
    this.pbLoadingCoupons = pbLoadingCoupons;
    this.rvCatalogProducts = rvCatalogProducts;
    this.rvCategories = rvCategories;
    this.svCatalogue = svCatalogue;
    this.toolbar = toolbar;
    this.tvNoCouponSelection = tvNoCouponSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any parent and the caller decides where to place it.
   */
  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs. Parent is still passed so the root's layout params are
    // generated for it. When attachToParent is true the root is added here by hand, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.activity_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only if all are present.
   * Example: if ivWishlist is absent, id holds R.id.ivWishlist at the break, the exception names
   * that resource, and later ids are never checked.
   */
  @NonNull
  public static ActivityCatalogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.ivArrowLeftCatalogue;
      ImageView ivArrowLeftCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeftCatalogue == null) {
        break missingId;
      }

      id = R.id.ivArrowRightCatalogue;
      ImageView ivArrowRightCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightCatalogue == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.layoutSorting;
      View layoutSorting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSorting == null) {
        break missingId;
      }
      // Runs only after the layoutSorting view is known to exist. Any exception thrown by the
      // nested bind propagates from here, not through the missingId path.
      LayoutSortingOptionsBinding binding_layoutSorting = LayoutSortingOptionsBinding.bind(layoutSorting);

      id = R.id.llSubCategories;
      RelativeLayout llSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategories == null) {
        break missingId;
      }

      id = R.id.llTopTitle;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. id is left unchanged because this step
      // cannot break out of the block.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pbLoadMoreCoupons;
      ProgressBar pbLoadMoreCoupons = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMoreCoupons == null) {
        break missingId;
      }

      id = R.id.pbLoadingCoupons;
      ProgressBar pbLoadingCoupons = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingCoupons == null) {
        break missingId;
      }

      id = R.id.rvCatalogProducts;
      RecyclerView rvCatalogProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogProducts == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.svCatalogue;
      SearchView svCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (svCatalogue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoCouponSelection;
      TextView tvNoCouponSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponSelection == null) {
        break missingId;
      }

      return new ActivityCatalogueBinding((LinearLayout) rootView, ablToolbar, ivArrowLeftCatalogue,
          ivArrowRightCatalogue, ivWishlist, binding_layoutSorting, llSubCategories, llTopTitle,
          main, pbLoadMoreCoupons, pbLoadingCoupons, rvCatalogProducts, rvCategories, svCatalogue,
          toolbar, tvNoCouponSelection);
    }
    // Reached only through a break, so id is the id of the first view not found. getResourceName
    // expands it to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
