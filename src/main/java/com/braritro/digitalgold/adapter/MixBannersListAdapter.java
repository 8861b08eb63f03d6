/*
 * Lists mixed banner sections, each with an optional title and a set of banners. For every
 * section, the bind shows either an auto-scrolling SmoothViewpager fed by a
 * CircularBannerViewPagerAdapter, or a horizontal RecyclerView fed by a new MixBannersAdapter, and
 * hides the other. The pager adapter reports a height through a callback that resizes the pager
 * via applyBannerHeight. The fragment passed in is handed on to both kinds of child adapter.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.smoothviewpager.SmoothViewpager;
import com.braritro.digitalgold.entities.MixBannerEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter to show banners list.
 */
public class MixBannersListAdapter extends RecyclerView.Adapter<MixBannersListAdapter.MixBannersListViewHolder> {
    private final Activity mActivity;
    private final ArrayList<MixBannerEntity> alMixBanners;
    private final Fragment fragment;
    /**
     * startZoomBannerTimer cancels any previous timer before creating a new one, and the last one
     * is cancelled when the hosting fragment is destroyed.
     */
    private Timer timerMetalRate;
    public MixBannersListAdapter(Activity mActivity, ArrayList<MixBannerEntity> alMixBanners,Fragment fragment) {

        this.mActivity = mActivity;
        this.alMixBanners = alMixBanners;
        this.fragment=fragment;

        // Stops the zoom banner timer when the hosting fragment is destroyed.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && timerMetalRate != null) {
                timerMetalRate.cancel();
                timerMetalRate = null;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for the same
        // position number.
        return position;
    }

    @Override
    public @NonNull
    MixBannersListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mix_banner, parent, false);
        return new MixBannersListViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NotNull MixBannersListViewHolder viewHolder, int position) {
        // A null section leaves the holder unchanged, including whatever title and banners it
        // showed before.
        if(alMixBanners.get(position)!=null){
            MixBannerEntity mixBannerEntity=alMixBanners.get(position);
            if(!TextUtils.isEmpty(mixBannerEntity.getBannerTitle())){
                viewHolder.bannerTitle.setVisibility(View.VISIBLE);
                viewHolder.bannerTitle.setText(mixBannerEntity.getBannerTitle());
            }
            else{
                viewHolder.bannerTitle.setVisibility(View.GONE);
            }
            // Sections with a null or empty banner list hide both containers, leaving only the
            // title if there is one.
            if(mixBannerEntity.getAlBanners()!=null && !mixBannerEntity.getAlBanners().isEmpty()){
                // Type 106 is shown in an auto-scrolling pager, the rest in a horizontal list.
                if(mixBannerEntity.getType() == 106){
                    viewHolder.bannersPager.setVisibility(View.VISIBLE);
                    viewHolder.bannersRecycler.setVisibility(View.GONE);

                    // A new pager adapter is built on every bind. Its height callback captures
                    // this holder, so the reported height is applied to this row's pager.
                    CircularBannerViewPagerAdapter bannerViewPagerAdapter = new CircularBannerViewPagerAdapter(mixBannerEntity.getAlBanners(), mActivity,fragment,height -> applyBannerHeight(viewHolder, height));
                    viewHolder.bannersPager.setAdapter(bannerViewPagerAdapter);
                    // Auto-scroll is started before the interval and cycle flag are set, so both
                    // are applied to an already running pager.
                    viewHolder.bannersPager.startAutoScroll();
                    viewHolder.bannersPager.setInterval(5000);
                    viewHolder.bannersPager.setCycle(true);
                }
                else {
                    viewHolder.bannersPager.setVisibility(View.GONE);
                    viewHolder.bannersRecycler.setVisibility(View.VISIBLE);
                    // The section type is narrowed to int and becomes the child adapter's
                    // bannersType, which picks its row layout. The child adapter is recreated on
                    // each bind.
                    MixBannersAdapter mixBannersAdapter=new MixBannersAdapter(mActivity, mixBannerEntity.getAlBanners(), mixBannerEntity.getType(),fragment);
                    viewHolder.bannersRecycler.setAdapter(mixBannersAdapter);

                }
            }
            else {
                viewHolder.bannersRecycler.setVisibility(View.GONE);
                viewHolder.bannersPager.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return alMixBanners.size();
    }

    public class MixBannersListViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final RecyclerView bannersRecycler;
        public final SmoothViewpager bannersPager;
        public final TextView bannerTitle;

        public MixBannersListViewHolder(View itemView) {
            super(itemView);
            bannerTitle=itemView.findViewById(R.id.tvBannerTitle);
            bannersRecycler=itemView.findViewById(R.id.rvMixBanners);
            FrameLayout flBanners =itemView.findViewById(R.id.flBanners);
            bannersPager =itemView.findViewById(R.id.svpBanners);
            // The layout manager is set once per holder, so every nested list scrolls
            // horizontally; it uses the outer adapter's activity as context.
            bannersRecycler.setLayoutManager(new LinearLayoutManager(MixBannersListAdapter.this.mActivity,LinearLayoutManager.HORIZONTAL,false));
            bannersRecycler.setItemAnimator(new DefaultItemAnimator());
            this.view = itemView;
        }
    }

    public interface OnHeight{
        void setHeight(int height);
    }

    /**
     * Changes the pager's existing params in place, then assigns them back so the view is laid out
     * again with the new height.
     */
    public static void applyBannerHeight(MixBannersListViewHolder holder,int height) {
        ViewGroup.LayoutParams layoutParams = holder.bannersPager.getLayoutParams();
        layoutParams.height = height;
        holder.bannersPager.setLayoutParams(layoutParams);
    }

    /**
     * Keeps at most one timer, because the old one is cancelled first. The task first fires after
     * 5000 ms and then every 5000 ms on the timer's background thread. It therefore posts the
     * runnable to the handler so that it runs on the handler's thread.
     */
    private void startZoomBannerTimer(final Handler handler, final Runnable runnable) {
        try {
            if (timerMetalRate != null) {
                timerMetalRate.cancel();
            }
            timerMetalRate = new Timer();
            timerMetalRate.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);

                }
            }, 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
