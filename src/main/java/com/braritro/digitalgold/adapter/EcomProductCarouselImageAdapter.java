/*
 * Image pages of one product card's carousel. A tap on any page reports the card's row position.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.braritro.digitalgold.databinding.RawEcomImageCarouselBinding;

import java.util.ArrayList;

public class EcomProductCarouselImageAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Position of the product row that owns this carousel, fixed at construction; every page
     * reports it on tap, not its own page index.
     */
    private final int rowPosition;
    private final ArrayList<String> alImages;
    private final OnItemClickListener onItemClickListener;

    public EcomProductCarouselImageAdapter(Activity activity, int rowPosition, ArrayList<String> alImages, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.rowPosition = rowPosition;
        this.alImages = alImages;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return alImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so a view belongs to a key only
        // when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated unattached and then added to the container by hand, since a
        // PagerAdapter must add its own page views.
        RawEcomImageCarouselBinding binding = RawEcomImageCarouselBinding.inflate(LayoutInflater.from(activity), container, false);
        binding.ivProductImageCarousel.setImageURI(alImages.get(position));
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(rowPosition));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
