/*
 * Binds activity_ecom_product_list to typed fields: a search view, a filter button, category and
 * product lists, two progress bars and the cart count text, among others. inflate builds the tree
 * and passes its root to bind. bind finds each required view by id, in field order, and throws
 * naming the first one absent. The two nested bindings are built during that same pass, so a view
 * missing inside either include makes the nested bind throw before the ids after it here are
 * checked. The RelativeLayout root is exposed both by getRoot and as main.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references to the views of activity_ecom_product_list (product list and wish list screens), with the included filter and sorting layouts wrapped in their own bindings.
 */
public final class ActivityEcomProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same reference in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabEcomFilter;

  @NonNull
  public final ImageView ivArrowLeftCatalogue;

  @NonNull
  public final ImageView ivArrowRightCatalogue;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LayoutEcomFilterBinding layoutFilter;

  @NonNull
  public final LayoutSortingOptionsBinding layoutSorting;

  @NonNull
  public final LinearLayout llEcomSearchFilter;

  /**
   * Typed as RelativeLayout despite its ll prefix. The view with this id must be a RelativeLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSubCategories;

  @NonNull
  public final LinearLayout llTopTitle;

  /**
   * Holds the root itself rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvCatalogeProducts;

  @NonNull
  public final ProgressBar pbLoadMoreProducts;

  @NonNull
  public final ProgressBar pbLoadingProducts;

  @NonNull
  public final RelativeLayout rlMyCart;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvEcomCatalogProducts;

  @NonNull
  public final SearchView svCatalogue;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvNoCouponSelection;

  /**
   * Stores what bind has already resolved, with nested bindings passed in already built.
   */
  private ActivityEcomProductListBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fabEcomFilter, @NonNull ImageView ivArrowLeftCatalogue, @NonNull ImageView ivArrowRightCatalogue, @NonNull ImageView ivWishlist, @NonNull LayoutEcomFilterBinding layoutFilter, @NonNull LayoutSortingOptionsBinding layoutSorting, @NonNull LinearLayout llEcomSearchFilter, @NonNull RelativeLayout llSubCategories, @NonNull LinearLayout llTopTitle, @NonNull RelativeLayout main, @NonNull NestedScrollView nsvCatalogeProducts, @NonNull ProgressBar pbLoadMoreProducts, @NonNull ProgressBar pbLoadingProducts, @NonNull RelativeLayout rlMyCart, @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvEcomCatalogProducts, @NonNull SearchView svCatalogue, @NonNull TextView tvCartCount, @NonNull TextView tvNoCouponSelection) {
    this.rootView = rootView;
    this.fabEcomFilter = fabEcomFilter;
    this.ivArrowLeftCatalogue = ivArrowLeftCatalogue;
    this.ivArrowRightCatalogue = ivArrowRightCatalogue;
    this.ivWishlist = ivWishlist;
    this.layoutFilter = layoutFilter;
    this.layoutSorting = layoutSorting;
    this.llEcomSearchFilter = llEcomSearchFilter;
    this.llSubCategories = llSubCategories;
    this.llTopTitle = llTopTitle;
    this.main = main;
    this.nsvCatalogeProducts = nsvCatalogeProducts;
    this.pbLoadMoreProducts = pbLoadMoreProducts;
    this.pbLoadingProducts = pbLoadingProducts;
    this.rlMyCart = rlMyCart;
    this.rvCategories = rvCategories;
    this.rvEcomCatalogProducts = rvEcomCatalogProducts;
    this.svCatalogue = svCatalogue;
    this.tvCartCount = tvCartCount;
    this.tvNoCouponSelection = tvNoCouponSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcomProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the tree detached, with no parent to build layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcomProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is this layout's own view. Attaching, when
    // asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_ecom_product_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcomProductListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fabEcomFilter;
      FloatingActionButton fabEcomFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabEcomFilter == null) {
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

      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // The include's root is found by the include id and handed to LayoutEcomFilterBinding.bind.
      // Any view missing inside it makes that call throw before layoutSorting is looked up.
      LayoutEcomFilterBinding binding_layoutFilter = LayoutEcomFilterBinding.bind(layoutFilter);

      id = R.id.layoutSorting;
      View layoutSorting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSorting == null) {
        break missingId;
      }
      // Built in the same way as the filter binding. A failure inside it stops bind before
      // llEcomSearchFilter and the ids after it are checked.
      LayoutSortingOptionsBinding binding_layoutSorting = LayoutSortingOptionsBinding.bind(layoutSorting);

      id = R.id.llEcomSearchFilter;
      LinearLayout llEcomSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llEcomSearchFilter == null) {
        break missingId;
      }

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

      // The root is stored with no lookup, so id still holds llTopTitle's id. A root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvCatalogeProducts;
      NestedScrollView nsvCatalogeProducts = ViewBindings.findChildViewById(rootView, id);
      if (nsvCatalogeProducts == null) {
        break missingId;
      }

      id = R.id.pbLoadMoreProducts;
      ProgressBar pbLoadMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMoreProducts == null) {
        break missingId;
      }

      id = R.id.pbLoadingProducts;
      ProgressBar pbLoadingProducts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingProducts == null) {
        break missingId;
      }

      id = R.id.rlMyCart;
      RelativeLayout rlMyCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCart == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvEcomCatalogProducts;
      RecyclerView rvEcomCatalogProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomCatalogProducts == null) {
        break missingId;
      }

      id = R.id.svCatalogue;
      SearchView svCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (svCatalogue == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvNoCouponSelection;
      TextView tvNoCouponSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponSelection == null) {
        break missingId;
      }

      // Reached only after all sixteen id lookups and both nested binds succeed. rootView and main
      // are the same object.
      return new ActivityEcomProductListBinding((RelativeLayout) rootView, fabEcomFilter, ivArrowLeftCatalogue, ivArrowRightCatalogue, ivWishlist, binding_layoutFilter, binding_layoutSorting, llEcomSearchFilter, llSubCategories, llTopTitle, main, nsvCatalogeProducts, pbLoadMoreProducts, pbLoadingProducts, rlMyCart, rvCategories, rvEcomCatalogProducts, svCatalogue, tvCartCount, tvNoCouponSelection);
    }
    // For example, if rvCategories and tvCartCount are both absent, the search stops at
    // rvCategories, and only that id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
