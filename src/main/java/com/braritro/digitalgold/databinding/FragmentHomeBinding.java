/*
 * Holds typed references to the nineteen child views of the fragment_home layout plus its
 * LinearLayout root, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload builds the view tree from R.layout.fragment_home and passes its root to bind.
 * bind looks up every child by ID and constructs an instance only once all of them are found.
 * Every field is final and set once in the private constructor, so inflate and bind are the only
 * ways to obtain a binding.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.utility.NestedScrollingView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final LinearLayout llMetalRate;

  @NonNull
  public final LinearLayout llSearchEcom;

  @NonNull
  public final NestedScrollingView nsvDashBoard;

  @NonNull
  public final NestedScrollView nsvHomeData;

  @NonNull
  public final ProgressBar pbLoadDashboard;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final RecyclerView rvCategoryGrid;

  @NonNull
  public final RecyclerView rvCategoryHorizontal;

  @NonNull
  public final RecyclerView rvCategoryVertical;

  @NonNull
  public final RecyclerView rvEcomCatalogue;

  @NonNull
  public final RecyclerView rvHomeData;

  @NonNull
  public final RecyclerView rvMetalRate;

  @NonNull
  public final SwipeRefreshLayout srlHomeData;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEcomSearch;

  @NonNull
  public final ViewPager vpHomeBanners;

  @NonNull
  public final WebView wvDashboard;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; the arguments follow the same order as the fields.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBanners,
      @NonNull LinearLayout llMetalRate, @NonNull LinearLayout llSearchEcom,
      @NonNull NestedScrollingView nsvDashBoard, @NonNull NestedScrollView nsvHomeData,
      @NonNull ProgressBar pbLoadDashboard, @NonNull RecyclerView rvBanners,
      @NonNull RecyclerView rvCatalogue, @NonNull RecyclerView rvCategoryGrid,
      @NonNull RecyclerView rvCategoryHorizontal, @NonNull RecyclerView rvCategoryVertical,
      @NonNull RecyclerView rvEcomCatalogue, @NonNull RecyclerView rvHomeData,
      @NonNull RecyclerView rvMetalRate, @NonNull SwipeRefreshLayout srlHomeData,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEcomSearch, @NonNull ViewPager vpHomeBanners,
      @NonNull WebView wvDashboard) {
    this.rootView = rootView;
    this.flBanners = flBanners;
    this.llMetalRate = llMetalRate;
    this.llSearchEcom = llSearchEcom;
    this.nsvDashBoard = nsvDashBoard;
    this.nsvHomeData = nsvHomeData;
    this.pbLoadDashboard = pbLoadDashboard;
    this.rvBanners = rvBanners;
    this.rvCatalogue = rvCatalogue;
    this.rvCategoryGrid = rvCategoryGrid;
    this.rvCategoryHorizontal = rvCategoryHorizontal;
    this.rvCategoryVertical = rvCategoryVertical;
    this.rvEcomCatalogue = rvEcomCatalogue;
    this.rvHomeData = rvHomeData;
    this.rvMetalRate = rvMetalRate;
    this.srlHomeData = srlHomeData;
    this.tabLayout = tabLayout;
    this.tvEcomSearch = tvEcomSearch;
    this.vpHomeBanners = vpHomeBanners;
    this.wvDashboard = wvDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the inflater use parent only to build layout
    // params for root; the explicit addView below then does the attaching, so the view is added
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this labeled block, id names exactly the view that was missing; the code after the
    // block is reachable only through such a break.
    missingId: {
      id = R.id.flBanners;
      // findChildViewById is generic and takes its target type from the assignment, so a view
      // whose ID matches but whose class differs fails with ClassCastException rather than giving
      // null.
      FrameLayout flBanners = ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.llMetalRate;
      LinearLayout llMetalRate = ViewBindings.findChildViewById(rootView, id);
      if (llMetalRate == null) {
        break missingId;
      }

      id = R.id.llSearchEcom;
      LinearLayout llSearchEcom = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEcom == null) {
        break missingId;
      }

      id = R.id.nsvDashBoard;
      // nsvDashBoard is looked up as the project's NestedScrollingView type, which differs from
      // the androidx NestedScrollView looked up next for nsvHomeData.
      NestedScrollingView nsvDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (nsvDashBoard == null) {
        break missingId;
      }

      id = R.id.nsvHomeData;
      NestedScrollView nsvHomeData = ViewBindings.findChildViewById(rootView, id);
      if (nsvHomeData == null) {
        break missingId;
      }

      id = R.id.pbLoadDashboard;
      ProgressBar pbLoadDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDashboard == null) {
        break missingId;
      }

      id = R.id.rvBanners;
      RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.rvCatalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.rvCategoryGrid;
      RecyclerView rvCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryGrid == null) {
        break missingId;
      }

      id = R.id.rvCategoryHorizontal;
      RecyclerView rvCategoryHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryHorizontal == null) {
        break missingId;
      }

      id = R.id.rvCategoryVertical;
      RecyclerView rvCategoryVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryVertical == null) {
        break missingId;
      }

      id = R.id.rvEcomCatalogue;
      RecyclerView rvEcomCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomCatalogue == null) {
        break missingId;
      }

      id = R.id.rvHomeData;
      RecyclerView rvHomeData = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeData == null) {
        break missingId;
      }

      id = R.id.rvMetalRate;
      RecyclerView rvMetalRate = ViewBindings.findChildViewById(rootView, id);
      if (rvMetalRate == null) {
        break missingId;
      }

      id = R.id.srlHomeData;
      SwipeRefreshLayout srlHomeData = ViewBindings.findChildViewById(rootView, id);
      if (srlHomeData == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEcomSearch;
      TextView tvEcomSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEcomSearch == null) {
        break missingId;
      }

      id = R.id.vpHomeBanners;
      ViewPager vpHomeBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeBanners == null) {
        break missingId;
      }

      id = R.id.wvDashboard;
      WebView wvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (wvDashboard == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast to LinearLayout here,
      // after its children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, flBanners, llMetalRate, llSearchEcom,
          nsvDashBoard, nsvHomeData, pbLoadDashboard, rvBanners, rvCatalogue, rvCategoryGrid,
          rvCategoryHorizontal, rvCategoryVertical, rvEcomCatalogue, rvHomeData, rvMetalRate,
          srlHomeData, tabLayout, tvEcomSearch, vpHomeBanners, wvDashboard);
    }
    // Example: if rvMetalRate is absent, id still holds R.id.rvMetalRate, getResourceName turns it
    // into a name of the form package:id/rvMetalRate, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
