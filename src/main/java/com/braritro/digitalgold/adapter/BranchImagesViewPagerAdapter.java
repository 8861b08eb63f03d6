/*
 * Header photo slider of a product. The page whose URL equals the video thumbnail shows the play
 * button. A tap reports the page's URL and position to the activity's BranchHeaderPhotosClick.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.braritro.digitalgold.databinding.RowProductTopPhotosBinding;

import java.util.ArrayList;

public class BranchImagesViewPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<String> alPhotos;
    private final String videoThumb;
    private final BranchHeaderPhotosClick branchHeaderPhotosClick;

    public BranchImagesViewPagerAdapter(Activity activity, ArrayList<String> alPhotos, String videoThumb) {
        this.activity = activity;
        this.alPhotos = alPhotos;
        this.videoThumb = videoThumb;
        // The activity must implement BranchHeaderPhotosClick, otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.branchHeaderPhotosClick = (BranchHeaderPhotosClick) activity;
    }

    @Override
    public int getCount() {
        return alPhotos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key object, so a page matches its
        // key by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RowProductTopPhotosBinding binding = RowProductTopPhotosBinding.inflate(LayoutInflater.from(activity), container, false);
        String photo = alPhotos.get(position);
        binding.ivBannerImage.setImageURI(photo);
        // The play overlay appears only when a video thumbnail exists and this page's URL is
        // exactly equal to it; with an empty thumbnail, no page shows it.
        binding.llPlayVideo.setVisibility(!TextUtils.isEmpty(videoThumb) && videoThumb.equals(photo) ? View.VISIBLE : View.GONE);
        // photo and position are captured when the page is built, so a tap reports the values for
        // this page.
        binding.getRoot().setOnClickListener(v -> branchHeaderPhotosClick.onBranchHeaderPhotoClick(photo, position));
        // The root view must be added to the container and returned as the key, because
        // destroyItem removes exactly that object.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface BranchHeaderPhotosClick {
        void onBranchHeaderPhotoClick(String photoUrl, int position);
    }
}
