/*
 * Shows a swipeable full-screen gallery of branch images and videos, with a horizontal thumbnail
 * strip below the pager. The item list, start position and title come from intent extras and are
 * shared by both adapters. Page swipes and thumbnail clicks both end in onGalleryImageLabelClick,
 * which keeps the pager, the toolbar subtitle, the highlighted thumbnail and video playback in
 * step. Delayed actions, such as hiding the strip or starting a video, are posted as
 * BranchImageViewRunnable objects, which call back through the static helpers.
 */
package com.braritro.digitalgold.catalogue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.GridGalleryAdapter;
import com.braritro.digitalgold.adapter.MoreBranchImagesViewPagerAdapter;
import com.braritro.digitalgold.controls.CustomViewPager;
import com.braritro.digitalgold.databinding.ActivityImageTransitionBinding;
import com.braritro.digitalgold.entities.BranchGalleryEntity;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.view.DraweeTransition;

import java.util.ArrayList;

public class BranchImageViewActivity extends CommonBaseActivity implements GridGalleryAdapter.GetGalleryImageClick, ViewPager.OnPageChangeListener, MoreBranchImagesViewPagerAdapter.GetImageClick {

    private static final String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "abc";
    private ActivityImageTransitionBinding binding;
    private Activity mActivity;
    /**
     * Starts empty so the size checks and adapters have a list before the intent is read;
     * getIntentDataNSetToControl replaces it, and both adapters then hold that same instance.
     */
    private ArrayList<BranchGalleryEntity> alMoreImages = new ArrayList<>();
    private GridGalleryAdapter moreImagesListAdapter;
    private MoreBranchImagesViewPagerAdapter moreImagesViewPagerAdapter;
    private CustomViewPager vpMoreImage;
    private RecyclerView rvMoreImages;

    /**
     * Static so BranchImageViewRunnable can reach the private strip view; the strip stays hidden
     * until onGalleryItemClick shows it again.
     */
    public static void hideMoreImagesList(BranchImageViewActivity activity) {
        activity.rvMoreImages.setVisibility(View.GONE);
    }

    public static void transformImagePage(View page, float position) {
        page.setRotationY(position * -50.0F);
    }

    /**
     * Any exception from the adapter is printed and swallowed, so a failed playback never ends the
     * posted runnable with a crash.
     */
    public static void playCurrentVideo(BranchImageViewActivity activity) {
        try {
            activity.moreImagesViewPagerAdapter.playVideoIfAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after onCreate has assigned vpMoreImage and rvMoreImages, because it sets their
     * transition name, adapters and listeners. Each extra is applied only when present, so a
     * missing extra keeps the earlier default.
     */
    private void getIntentDataNSetToControl() {
        alMoreImages = new ArrayList<>();
        if (getIntent().hasExtra(EXTRA_ANIMAL_IMAGE_TRANSITION_NAME)) {
            String name = getIntent().getStringExtra(EXTRA_ANIMAL_IMAGE_TRANSITION_NAME);
            vpMoreImage.setTransitionName(name);
        }
        if (getIntent().hasExtra("alMoreImages")) {
            alMoreImages = getIntent().getParcelableArrayListExtra("alMoreImages");
        }
        if (getIntent().hasExtra("retailer_name")) {
            String strTitle = getIntent().getStringExtra("retailer_name");
            if (!TextUtils.isEmpty(strTitle)) {
                // Overrides the gallery title set in onCreate; an empty name leaves that title in
                // place.
                setTitle(strTitle);
            }
        }
        rvMoreImages.setLayoutManager(new LinearLayoutManager(BranchImageViewActivity.this.mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvMoreImages.setItemAnimator(new DefaultItemAnimator());
        moreImagesListAdapter = new GridGalleryAdapter(BranchImageViewActivity.this.mActivity, alMoreImages);
        rvMoreImages.setAdapter(moreImagesListAdapter);

        moreImagesViewPagerAdapter = new MoreBranchImagesViewPagerAdapter(BranchImageViewActivity.this.mActivity, alMoreImages);
        vpMoreImage.setAdapter(moreImagesViewPagerAdapter);
        // rotate pages around the Y axis while swiping
        vpMoreImage.setPageTransformer(false, BranchImageViewActivity::transformImagePage);
        vpMoreImage.addOnPageChangeListener(this);

        // Only a list of exactly one item hides the strip; two or more items, and also an empty
        // list, leave it visible.
        if (alMoreImages.size() == 1) {
            rvMoreImages.setVisibility(View.GONE);
        } else {
            rvMoreImages.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("position")) {
            int param_position = getIntent().getIntExtra("position", 0);
            vpMoreImage.setCurrentItem(param_position);
            // An out-of-range position makes get throw; the exception is printed and the subtitle
            // is left unset instead of failing the screen.
            try {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setSubtitle(alMoreImages.get(param_position).getCaption());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void initToolBar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String strAppName = getResources().getString(R.string.app_name);
        setTitle(strAppName);
    }

    /**
     * Toggles the strip, but only when there is more than one item. Hiding waits 150 ms through a
     * posted runnable with action 0, while showing happens at once.
     */
    @Override
    public void onGalleryItemClick() {
        if (alMoreImages.size() > 1) {
            if (rvMoreImages.getVisibility() == View.VISIBLE) {
                Handler handler = new Handler();
                Runnable r = new BranchImageViewRunnable(this, 0);
                handler.postDelayed(r, 150);
            } else {
                rvMoreImages.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared sync point for thumbnail taps and page changes. It moves the pager, queues video
     * playback, updates the subtitle and moves the single-selection highlight.
     */
    @Override
    public void onGalleryImageLabelClick(final int position) {
        // The animated move is skipped while the pager has no child pages yet.
        if (vpMoreImage != null && vpMoreImage.getChildCount() > 0) {
            vpMoreImage.setCurrentItem(position, true);
        }
        if (alMoreImages != null && !alMoreImages.isEmpty()) {
            try {
                if (UDF.isVideoUrl(alMoreImages.get(position).getOriginal())) {
                    // Posted to the pager's queue with action 1, so playback starts after the
                    // pending page change is handled rather than during this call.
                    vpMoreImage.post(new BranchImageViewRunnable(this, 1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setSubtitle(alMoreImages.get(position).getCaption());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returns null when the thumbnail at this position is not laid out (for example,
            // scrolled off screen); the highlight then stays on the previous view.
            GridGalleryAdapter.BranchGalleryViewHolder holder = (GridGalleryAdapter.BranchGalleryViewHolder) rvMoreImages.
                    findViewHolderForAdapterPosition(position);
            // The adapter's last selected view keeps exactly one highlighted thumbnail; it is
            // cleared before the new one is marked.
            if (holder != null && moreImagesListAdapter.getLastSelectedView() != holder.view) {
                if (moreImagesListAdapter.getLastSelectedView() != null) {
                    moreImagesListAdapter.getLastSelectedView().setSelected(false);
                }
                holder.view.setSelected(true);
                moreImagesListAdapter.setLastSelectedView(holder.view);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageTransitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Drawee transition sets let the shared image animate into and out of this screen from the
        // launching screen.
        getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(null, null));
        getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(null, null));

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mActivity = BranchImageViewActivity.this;
        MyApplication.setCurrentActivity(currentActivity);

        // initToolBar sets the app name as title, the next line replaces it with the gallery
        // label, and a retailer_name extra can replace it again.
        initToolBar();
        setTitle(mActivity.getResources().getString(R.string.lbl_gallery));
        vpMoreImage = binding.vpMoreImage;
        rvMoreImages = binding.rvMoreImages;
        vpMoreImage.setOffscreenPageLimit(0);
        getIntentDataNSetToControl();
    }


    /**
     * Always returns true, so every menu item counts as handled; only the home item leads to
     * backPressed.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (moreImagesViewPagerAdapter != null) {
            moreImagesViewPagerAdapter.stopCurrentVideo();
        }
        rvMoreImages.smoothScrollToPosition(position);
        onGalleryImageLabelClick(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
