/*
 * Pages of the auto-scrolling banner pager (SmoothViewpager) of the home and mix-banner sections:
 * one row_carousel_banner per BannerEntity, sized to 49% of the screen width, a height it reports
 * through OnHeight. A tap hands the banner to the fragment, which must implement
 * GetBannerInCampaignListClick.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.braritro.digitalgold.databinding.RowCarouselBannerBinding;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Each page is a separate inflated view, built in instantiateItem and removed in destroyItem.
 * There is no view recycling.
 */
public class CircularBannerViewPagerAdapter extends PagerAdapter {
    private final ArrayList<BannerEntity> alBanners;
    private final Activity activity;
    private final GetBannerInCampaignListClick getBannerInCampaignListClick;
    /**
     * This may be null, in which case the page height is simply not reported.
     */
    private final MixBannersListAdapter.OnHeight onHeight;

    public interface GetBannerInCampaignListClick {
        void onBannerInCampaignListItemClick(BannerEntity bannerEntity);
    }

    public CircularBannerViewPagerAdapter(ArrayList<BannerEntity> alBanners, Activity activity, Fragment fragment, MixBannersListAdapter.OnHeight onHeight) {
        this.alBanners = alBanners;
        this.activity = activity;
        this.getBannerInCampaignListClick = (GetBannerInCampaignListClick) fragment;
        this.onHeight = onHeight;
    }

    @Override
    public int getCount() {
        return alBanners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself as the page key, so a plain identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RowCarouselBannerBinding binding = RowCarouselBannerBinding.inflate(LayoutInflater.from(activity), container, false);
        BannerEntity bannerEntity = alBanners.get(position);
        // The multiplication comes before the division so that integer arithmetic keeps precision.
        // For example, a width of 1080 gives 1080 * 49 = 52920, and 52920 / 100 = 529 px after
        // truncation.
        int height = activity.getResources().getDisplayMetrics().widthPixels * 49 / 100;
        ViewGroup.LayoutParams layoutParams = binding.ivBranchGalleryImage.getLayoutParams();
        layoutParams.height = height;
        binding.ivBranchGalleryImage.setLayoutParams(layoutParams);
        // The height is reported again on every page instantiation. It is the same value each time
        // while the screen width stays unchanged.
        if (onHeight != null) {
            onHeight.setHeight(height);
        }
        // Without an image URL the view keeps whatever its layout shows by default. The URL is
        // trimmed before it is simplified.
        if (!TextUtils.isEmpty(bannerEntity.getImage())) {
            binding.ivBranchGalleryImage.setImageURI(UDF.getSimplifiedUrl(bannerEntity.getImage().trim()));
        }
        // The lambda captures this page's BannerEntity, so a tap reports the banner that was bound
        // and does not look up a position.
        binding.getRoot().setOnClickListener(view -> getBannerInCampaignListClick.onBannerInCampaignListItemClick(bannerEntity));
        // The view must be added to the container and also returned as the key, because
        // destroyItem removes exactly that object.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
