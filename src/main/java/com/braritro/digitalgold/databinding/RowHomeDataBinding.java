/*
 * Wraps the home-screen row layout so callers get typed, non-null references to its 31 views
 * instead of calling findViewById themselves. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated view to bind, and both paths end in bind. bind
 * looks up every required child in a fixed order and builds the instance only when all are
 * present; otherwise it throws, naming the first id it could not find. Once built, the fields
 * never change, and getRoot returns the same LinearLayout that bind received.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.smoothviewpager.SmoothViewpager;
import com.google.android.material.tabs.TabLayout;

public final class RowHomeDataBinding implements ViewBinding {
  /**
   * The top-level view of the row. bind fills it by casting the view passed in, so a layout whose
   * root is not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final FrameLayout flPagerBanners;

  @NonNull
  public final HorizontalScrollView hsvCategoryType5;

  @NonNull
  public final HorizontalScrollView hsvCategoryType7;

  @NonNull
  public final HorizontalScrollView hsvMarquee;

  @NonNull
  public final ImageView ivNextMetalRate;

  @NonNull
  public final ImageView ivPreviousMetalRate;

  @NonNull
  public final LinearLayout llCategoryType5;

  @NonNull
  public final LinearLayout llCategoryType7;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LinearLayout llMetalRateType1;

  @NonNull
  public final LinearLayout llMetalRateType2;

  /**
   * Holds the same object as rootView. bind assigns it from the cast root instead of looking it
   * up, so the two fields can never disagree.
   */
  @NonNull
  public final LinearLayout llRowHomeData;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlCategoryType7;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final RecyclerView rvCatalogueType2;

  @NonNull
  public final RecyclerView rvCategoryGrid;

  @NonNull
  public final RecyclerView rvCategoryHorizontal;

  @NonNull
  public final RecyclerView rvEcomCatalogue;

  @NonNull
  public final RecyclerView rvEcomProducts;

  @NonNull
  public final RecyclerView rvMetalRateType1;

  @NonNull
  public final RecyclerView rvMetalRateType2;

  @NonNull
  public final RecyclerView rvMixBanners;

  @NonNull
  public final SmoothViewpager svpBanners;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvMetalRateTitle;

  @NonNull
  public final View viewMetalRateType2;

  @NonNull
  public final ViewPager vpHomeBanners;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null. That is what lets each public field be marked NonNull.
   */
  private RowHomeDataBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBanners,
      @NonNull FrameLayout flPagerBanners, @NonNull HorizontalScrollView hsvCategoryType5,
      @NonNull HorizontalScrollView hsvCategoryType7, @NonNull HorizontalScrollView hsvMarquee,
      @NonNull ImageView ivNextMetalRate, @NonNull ImageView ivPreviousMetalRate,
      @NonNull LinearLayout llCategoryType5, @NonNull LinearLayout llCategoryType7,
      @NonNull LinearLayout llMarquee, @NonNull LinearLayout llMetalRateType1,
      @NonNull LinearLayout llMetalRateType2, @NonNull LinearLayout llRowHomeData,
      @NonNull PlayerView playerView, @NonNull RelativeLayout rlCategoryType7,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvCatalogue,
      @NonNull RecyclerView rvCatalogueType2, @NonNull RecyclerView rvCategoryGrid,
      @NonNull RecyclerView rvCategoryHorizontal, @NonNull RecyclerView rvEcomCatalogue,
      @NonNull RecyclerView rvEcomProducts, @NonNull RecyclerView rvMetalRateType1,
      @NonNull RecyclerView rvMetalRateType2, @NonNull RecyclerView rvMixBanners,
      @NonNull SmoothViewpager svpBanners, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvMetalRateTitle,
      @NonNull View viewMetalRateType2, @NonNull ViewPager vpHomeBanners) {
    this.rootView = rootView;
    this.flBanners = flBanners;
    this.flPagerBanners = flPagerBanners;
    this.hsvCategoryType5 = hsvCategoryType5;
    this.hsvCategoryType7 = hsvCategoryType7;
    this.hsvMarquee = hsvMarquee;
    this.ivNextMetalRate = ivNextMetalRate;
    this.ivPreviousMetalRate = ivPreviousMetalRate;
    this.llCategoryType5 = llCategoryType5;
    this.llCategoryType7 = llCategoryType7;
    this.llMarquee = llMarquee;
    this.llMetalRateType1 = llMetalRateType1;
    this.llMetalRateType2 = llMetalRateType2;
    this.llRowHomeData = llRowHomeData;
    this.playerView = playerView;
    this.rlCategoryType7 = rlCategoryType7;
    this.rlVideo = rlVideo;
    this.rvCatalogue = rvCatalogue;
    this.rvCatalogueType2 = rvCatalogueType2;
    this.rvCategoryGrid = rvCategoryGrid;
    this.rvCategoryHorizontal = rvCategoryHorizontal;
    this.rvEcomCatalogue = rvEcomCatalogue;
    this.rvEcomProducts = rvEcomProducts;
    this.rvMetalRateType1 = rvMetalRateType1;
    this.rvMetalRateType2 = rvMetalRateType2;
    this.rvMixBanners = rvMixBanners;
    this.svpBanners = svpBanners;
    this.tabLayout = tabLayout;
    this.tvBannerTitle = tvBannerTitle;
    this.tvMetalRateTitle = tvMetalRateTitle;
    this.viewMetalRateType2 = viewMetalRateType2;
    this.vpHomeBanners = vpHomeBanners;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static RowHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static RowHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. With true, LayoutInflater would return the
    // parent rather than the new row, and bind would then search the wrong view. The parent is
    // still passed so the row's layout params are generated against it.
    View root = inflater.inflate(R.layout.row_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same missing-view
    // check as an existing view passed to bind.
    return bind(root);
  }

  /**
   * Resolves each required child by id under rootView, checking one at a time in a fixed order. It
   * returns a full binding, or throws on the first id that cannot be found.
   */
  @NonNull
  public static RowHomeDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing. Control falls through to the error code below only in that case, because the
    // success path returns from inside the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that
      // failed. If both flBanners and rvCatalogue were missing, only flBanners would be reported.
      id = R.id.flBanners;
      FrameLayout flBanners = ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.flPagerBanners;
      FrameLayout flPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (flPagerBanners == null) {
        break missingId;
      }

      id = R.id.hsvCategoryType5;
      HorizontalScrollView hsvCategoryType5 = ViewBindings.findChildViewById(rootView, id);
      if (hsvCategoryType5 == null) {
        break missingId;
      }

      id = R.id.hsvCategoryType7;
      HorizontalScrollView hsvCategoryType7 = ViewBindings.findChildViewById(rootView, id);
      if (hsvCategoryType7 == null) {
        break missingId;
      }

      id = R.id.hsvMarquee;
      HorizontalScrollView hsvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (hsvMarquee == null) {
        break missingId;
      }

      id = R.id.ivNextMetalRate;
      ImageView ivNextMetalRate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMetalRate == null) {
        break missingId;
      }

      id = R.id.ivPreviousMetalRate;
      ImageView ivPreviousMetalRate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMetalRate == null) {
        break missingId;
      }

      id = R.id.llCategoryType5;
      LinearLayout llCategoryType5 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryType5 == null) {
        break missingId;
      }

      id = R.id.llCategoryType7;
      LinearLayout llCategoryType7 = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryType7 == null) {
        break missingId;
      }

      id = R.id.llMarquee;
      LinearLayout llMarquee = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.llMetalRateType1;
      LinearLayout llMetalRateType1 = ViewBindings.findChildViewById(rootView, id);
      if (llMetalRateType1 == null) {
        break missingId;
      }

      id = R.id.llMetalRateType2;
      LinearLayout llMetalRateType2 = ViewBindings.findChildViewById(rootView, id);
      if (llMetalRateType2 == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the given view and skips the view itself, so
      // the root is taken by a cast instead of a lookup.
      LinearLayout llRowHomeData = (LinearLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlCategoryType7;
      RelativeLayout rlCategoryType7 = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryType7 == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rvCatalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.rvCatalogueType2;
      RecyclerView rvCatalogueType2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogueType2 == null) {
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

      id = R.id.rvEcomCatalogue;
      RecyclerView rvEcomCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomCatalogue == null) {
        break missingId;
      }

      id = R.id.rvEcomProducts;
      RecyclerView rvEcomProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomProducts == null) {
        break missingId;
      }

      id = R.id.rvMetalRateType1;
      RecyclerView rvMetalRateType1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMetalRateType1 == null) {
        break missingId;
      }

      id = R.id.rvMetalRateType2;
      RecyclerView rvMetalRateType2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMetalRateType2 == null) {
        break missingId;
      }

      id = R.id.rvMixBanners;
      RecyclerView rvMixBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvMixBanners == null) {
        break missingId;
      }

      id = R.id.svpBanners;
      SmoothViewpager svpBanners = ViewBindings.findChildViewById(rootView, id);
      if (svpBanners == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvMetalRateTitle;
      TextView tvMetalRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateTitle == null) {
        break missingId;
      }

      id = R.id.viewMetalRateType2;
      View viewMetalRateType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMetalRateType2 == null) {
        break missingId;
      }

      id = R.id.vpHomeBanners;
      ViewPager vpHomeBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeBanners == null) {
        break missingId;
      }

      // Reached only after all 30 child lookups have succeeded. The argument order must match the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new RowHomeDataBinding((LinearLayout) rootView, flBanners, flPagerBanners,
          hsvCategoryType5, hsvCategoryType7, hsvMarquee, ivNextMetalRate, ivPreviousMetalRate,
          llCategoryType5, llCategoryType7, llMarquee, llMetalRateType1, llMetalRateType2,
          llRowHomeData, playerView, rlCategoryType7, rlVideo, rvCatalogue, rvCatalogueType2,
          rvCategoryGrid, rvCategoryHorizontal, rvEcomCatalogue, rvEcomProducts, rvMetalRateType1,
          rvMetalRateType2, rvMixBanners, svpBanners, tabLayout, tvBannerTitle, tvMetalRateTitle,
          viewMetalRateType2, vpHomeBanners);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form. For example, a
    // missing tabLayout is reported with its id entry named tabLayout, which is more useful than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so the message points to
    // the view that is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
