/*
 * Holds typed references to the views of the dialog_dashboard_banner layout: a RelativeLayout root
 * with an ImageView, a Fresco SimpleDraweeView, a ProgressBar and a VideoView. inflate creates the
 * layout and passes its root to bind. bind looks up each child by id and throws on the first one
 * that is absent. rlBusinessDashboardAd is not searched for but is taken as the root itself, so
 * that field and getRoot give the same object.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for the {@code dialog_dashboard_banner} layout.
 */
public final class DialogDashboardBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCloseDashboardAd;

    /**
     * This is Fresco's SimpleDraweeView, so Fresco must be initialized before this layout is
     * inflated, or inflation fails.
     */
    @NonNull
    public final SimpleDraweeView ivDashboardBanner;

    @NonNull
    public final ProgressBar pbHomeBannerLoader;

    /**
     * This is the same instance as rootView. Changing its visibility or its children changes the
     * whole layout.
     */
    @NonNull
    public final RelativeLayout rlBusinessDashboardAd;

    @NonNull
    public final VideoView vvDashboardBanner;

    private DialogDashboardBannerBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView ivCloseDashboardAd,
            @NonNull final SimpleDraweeView ivDashboardBanner,
            @NonNull final ProgressBar pbHomeBannerLoader,
            @NonNull final RelativeLayout rlBusinessDashboardAd,
            @NonNull final VideoView vvDashboardBanner) {
        this.rootView = rootView;
        this.ivCloseDashboardAd = ivCloseDashboardAd;
        this.ivDashboardBanner = ivDashboardBanner;
        this.pbHomeBannerLoader = pbHomeBannerLoader;
        this.rlBusinessDashboardAd = rlBusinessDashboardAd;
        this.vvDashboardBanner = vvDashboardBanner;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDashboardBannerBinding bind(@NonNull final View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // A break jumps to the throw after this block. The first view not found is the one
        // reported, checked in the order ivCloseDashboardAd, ivDashboardBanner,
        // pbHomeBannerLoader, vvDashboardBanner.
        missingId: {
            id = R.id.ivCloseDashboardAd;
            final ImageView ivCloseDashboardAd = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDashboardAd == null) {
                break missingId;
            }

            id = R.id.ivDashboardBanner;
            final SimpleDraweeView ivDashboardBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivDashboardBanner == null) {
                break missingId;
            }

            id = R.id.pbHomeBannerLoader;
            final ProgressBar pbHomeBannerLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbHomeBannerLoader == null) {
                break missingId;
            }

            // The root view itself is the rlBusinessDashboardAd layout.
            final RelativeLayout rlBusinessDashboardAd = (RelativeLayout) rootView;

            id = R.id.vvDashboardBanner;
            final VideoView vvDashboardBanner = ViewBindings.findChildViewById(rootView, id);
            if (vvDashboardBanner == null) {
                break missingId;
            }

            // Casting rootView again here cannot fail. The earlier cast of the same object to
            // RelativeLayout already succeeded.
            return new DialogDashboardBannerBinding((RelativeLayout) rootView, ivCloseDashboardAd,
                    ivDashboardBanner, pbHomeBannerLoader, rlBusinessDashboardAd, vvDashboardBanner);
        }
        // This line is reached only by a break, so id holds the failed lookup, and getResourceName
        // turns it into a readable resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDashboardBannerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDashboardBannerBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. With attachToParent
        // true, parent must be non-null for addView. bind then runs on a view that may already be
        // attached.
        final View root = inflater.inflate(R.layout.dialog_dashboard_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
