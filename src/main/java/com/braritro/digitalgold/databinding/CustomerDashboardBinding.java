/*
 * Holds typed references to the views of the customer_dashboard layout: a LinearLayout root with a
 * RoundedImageView, an ImageView, two nested LinearLayouts, a RecyclerView, a ScrollView and
 * nineteen TextViews. A caller either calls inflate, which inflates the layout and hands its root
 * to bind, or calls bind on a root it already has. bind looks up each child by id in a fixed order
 * and throws on the first one that is absent, so every binding it returns has all fields set. The
 * constructor is private and is called only from bind. The fields are final, so the references
 * never change after creation.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.RoundedImageView;

/**
 * View binding for the {@code customer_dashboard} layout.
 */
public final class CustomerDashboardBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind, cast to LinearLayout. It stays private and is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup result is cast to RoundedImageView when it is assigned in bind. If the view with
     * this id is of another class, bind throws ClassCastException instead of returning.
     */
    @NonNull
    public final RoundedImageView ivMyProfile;

    @NonNull
    public final ImageView ivMyProfilePlaceHolder;

    @NonNull
    public final LinearLayout llLogoutChangeLang;

    @NonNull
    public final LinearLayout llSideMenuTitle;

    /**
     * Only the reference is stored here. Nothing in this class sets an adapter or a layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvSideMenu;

    @NonNull
    public final ScrollView svSideMenu;

    @NonNull
    public final TextView tvBookMyGold;

    @NonNull
    public final TextView tvCustomerMobileNumber;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDigitalGold;

    @NonNull
    public final TextView tvEcomCatalgoue;

    @NonNull
    public final TextView tvGiftCard;

    @NonNull
    public final TextView tvGoldSIP;

    @NonNull
    public final TextView tvJewelleryRateCalc;

    @NonNull
    public final TextView tvLogoutDashBoard;

    @NonNull
    public final TextView tvMyDocument;

    @NonNull
    public final TextView tvMyOffers;

    @NonNull
    public final TextView tvMyProfile;

    @NonNull
    public final TextView tvMyTransactions;

    @NonNull
    public final TextView tvOrderRepairingDetails;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRateUs;

    @NonNull
    public final TextView tvReferFriend;

    @NonNull
    public final TextView tvRefundPolicy;

    @NonNull
    public final TextView tvStoreLocator;

    /**
     * Stores each argument in the field of the same name without checking it. bind is the only
     * caller, and it passes only views it has already found.
     */
    private CustomerDashboardBinding(@NonNull final LinearLayout rootView,
            @NonNull final RoundedImageView ivMyProfile,
            @NonNull final ImageView ivMyProfilePlaceHolder,
            @NonNull final LinearLayout llLogoutChangeLang,
            @NonNull final LinearLayout llSideMenuTitle,
            @NonNull final RecyclerView rvSideMenu,
            @NonNull final ScrollView svSideMenu,
            @NonNull final TextView tvBookMyGold,
            @NonNull final TextView tvCustomerMobileNumber,
            @NonNull final TextView tvCustomerName,
            @NonNull final TextView tvDigitalGold,
            @NonNull final TextView tvEcomCatalgoue, @NonNull final TextView tvGiftCard,
            @NonNull final TextView tvGoldSIP, @NonNull final TextView tvJewelleryRateCalc,
            @NonNull final TextView tvLogoutDashBoard,
            @NonNull final TextView tvMyDocument, @NonNull final TextView tvMyOffers,
            @NonNull final TextView tvMyProfile, @NonNull final TextView tvMyTransactions,
            @NonNull final TextView tvOrderRepairingDetails,
            @NonNull final TextView tvPrivacyPolicy, @NonNull final TextView tvRateUs,
            @NonNull final TextView tvReferFriend, @NonNull final TextView tvRefundPolicy,
            @NonNull final TextView tvStoreLocator) {
        this.rootView = rootView;
        this.ivMyProfile = ivMyProfile;
        this.ivMyProfilePlaceHolder = ivMyProfilePlaceHolder;
        this.llLogoutChangeLang = llLogoutChangeLang;
        this.llSideMenuTitle = llSideMenuTitle;
        this.rvSideMenu = rvSideMenu;
        this.svSideMenu = svSideMenu;
        this.tvBookMyGold = tvBookMyGold;
        this.tvCustomerMobileNumber = tvCustomerMobileNumber;
        this.tvCustomerName = tvCustomerName;
        this.tvDigitalGold = tvDigitalGold;
        this.tvEcomCatalgoue = tvEcomCatalgoue;
        this.tvGiftCard = tvGiftCard;
        this.tvGoldSIP = tvGoldSIP;
        this.tvJewelleryRateCalc = tvJewelleryRateCalc;
        this.tvLogoutDashBoard = tvLogoutDashBoard;
        this.tvMyDocument = tvMyDocument;
        this.tvMyOffers = tvMyOffers;
        this.tvMyProfile = tvMyProfile;
        this.tvMyTransactions = tvMyTransactions;
        this.tvOrderRepairingDetails = tvOrderRepairingDetails;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateUs = tvRateUs;
        this.tvReferFriend = tvReferFriend;
        this.tvRefundPolicy = tvRefundPolicy;
        this.tvStoreLocator = tvStoreLocator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root instance on every call. A View can have only one parent, so the
        // root can be attached to a container or content view only once.
        return rootView;
    }

    /**
     * Finds every required child of rootView by id and wraps them in a new binding.
     * ViewBindings.findChildViewById searches the root's descendants and returns null when no view
     * has the id. The first null ends the search.
     */
    @NonNull
    public static CustomerDashboardBinding bind(@NonNull final View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Any break out of this labeled block skips the return and lands on the throw below.
        // Passing every check reaches the return. This gives all twenty-five lookups one shared
        // failure path.
        missingId: {
            // The order of the lookups decides which id is reported. For example, if both
            // ivMyProfile and tvStoreLocator are absent, the checks stop here and only ivMyProfile
            // is named.
            id = R.id.ivMyProfile;
            final RoundedImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivMyProfile == null) {
                break missingId;
            }

            id = R.id.ivMyProfilePlaceHolder;
            final ImageView ivMyProfilePlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivMyProfilePlaceHolder == null) {
                break missingId;
            }

            id = R.id.llLogoutChangeLang;
            final LinearLayout llLogoutChangeLang = ViewBindings.findChildViewById(rootView, id);
            if (llLogoutChangeLang == null) {
                break missingId;
            }

            id = R.id.llSideMenuTitle;
            final LinearLayout llSideMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSideMenuTitle == null) {
                break missingId;
            }

            id = R.id.rvSideMenu;
            final RecyclerView rvSideMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvSideMenu == null) {
                break missingId;
            }

            id = R.id.svSideMenu;
            final ScrollView svSideMenu = ViewBindings.findChildViewById(rootView, id);
            if (svSideMenu == null) {
                break missingId;
            }

            id = R.id.tvBookMyGold;
            final TextView tvBookMyGold = ViewBindings.findChildViewById(rootView, id);
            if (tvBookMyGold == null) {
                break missingId;
            }

            id = R.id.tvCustomerMobileNumber;
            final TextView tvCustomerMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerMobileNumber == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            final TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvDigitalGold;
            final TextView tvDigitalGold = ViewBindings.findChildViewById(rootView, id);
            if (tvDigitalGold == null) {
                break missingId;
            }

            id = R.id.tvEcomCatalgoue;
            final TextView tvEcomCatalgoue = ViewBindings.findChildViewById(rootView, id);
            if (tvEcomCatalgoue == null) {
                break missingId;
            }

            id = R.id.tvGiftCard;
            final TextView tvGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCard == null) {
                break missingId;
            }

            id = R.id.tvGoldSIP;
            final TextView tvGoldSIP = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldSIP == null) {
                break missingId;
            }

            id = R.id.tvJewelleryRateCalc;
            final TextView tvJewelleryRateCalc = ViewBindings.findChildViewById(rootView, id);
            if (tvJewelleryRateCalc == null) {
                break missingId;
            }

            id = R.id.tvLogoutDashBoard;
            final TextView tvLogoutDashBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutDashBoard == null) {
                break missingId;
            }

            id = R.id.tvMyDocument;
            final TextView tvMyDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDocument == null) {
                break missingId;
            }

            id = R.id.tvMyOffers;
            final TextView tvMyOffers = ViewBindings.findChildViewById(rootView, id);
            if (tvMyOffers == null) {
                break missingId;
            }

            id = R.id.tvMyProfile;
            final TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvMyProfile == null) {
                break missingId;
            }

            id = R.id.tvMyTransactions;
            final TextView tvMyTransactions = ViewBindings.findChildViewById(rootView, id);
            if (tvMyTransactions == null) {
                break missingId;
            }

            id = R.id.tvOrderRepairingDetails;
            final TextView tvOrderRepairingDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRepairingDetails == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            final TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRateUs;
            final TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUs == null) {
                break missingId;
            }

            id = R.id.tvReferFriend;
            final TextView tvReferFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvReferFriend == null) {
                break missingId;
            }

            id = R.id.tvRefundPolicy;
            final TextView tvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPolicy == null) {
                break missingId;
            }

            id = R.id.tvStoreLocator;
            final TextView tvStoreLocator = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreLocator == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found. A root of
            // another type that still holds every id therefore fails here with ClassCastException,
            // not with the missing-view exception.
            return new CustomerDashboardBinding((LinearLayout) rootView, ivMyProfile,
                    ivMyProfilePlaceHolder, llLogoutChangeLang, llSideMenuTitle, rvSideMenu,
                    svSideMenu, tvBookMyGold, tvCustomerMobileNumber, tvCustomerName, tvDigitalGold,
                    tvEcomCatalgoue, tvGiftCard, tvGoldSIP, tvJewelleryRateCalc, tvLogoutDashBoard,
                    tvMyDocument, tvMyOffers, tvMyProfile, tvMyTransactions, tvOrderRepairingDetails,
                    tvPrivacyPolicy, tvRateUs, tvReferFriend, tvRefundPolicy, tvStoreLocator);
        }
        // This line is reached only by a break, so id holds the lookup that failed.
        // getResourceName turns the number into its package:type/entry form, for example a name
        // ending in id/tvGiftCard.
        final String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, which keeps the @NonNull return contract. A
        // caller that wants to handle a missing view must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomerDashboardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent. The layout_ attributes on the layout's root are therefore not
        // turned into LayoutParams until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerDashboardBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root. The parent,
        // when one is given, only supplies LayoutParams. Attaching is then done by hand, which
        // needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.customer_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added. If the layout lacks an id, the exception is
        // thrown while the root already sits inside parent.
        return bind(root);
    }
}
