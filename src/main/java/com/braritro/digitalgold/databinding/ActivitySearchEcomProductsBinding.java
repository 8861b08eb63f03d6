/*
 * Binds the product search screen's layout, whose root is a RelativeLayout, to typed references.
 * These include two nested binding objects for the included filter and sorting layouts. Both
 * inflate overloads funnel into bind, which looks up each required id below the root in a fixed
 * order and wraps the two included roots in their own binding types as it goes. Only when every
 * lookup succeeds is the holder built; a missing view stops the search and raises an exception
 * naming that id. No state is shared beyond the final fields, and one holder serves one view tree.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.tagsedittext.TagsEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySearchEcomProductsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabEcomFilter;

    /**
     * Wraps the included filter layout, so callers reach its child views through this object
     * rather than by id.
     */
    @NonNull
    public final LayoutEcomFilterBinding layoutFilter;

    @NonNull
    public final LayoutSortingOptionsBinding layoutSorting;

    @NonNull
    public final LinearLayout llEcomSearchFilter;

    @NonNull
    public final LinearLayout llRecommendations;

    @NonNull
    public final LinearLayout llTopTitle;

    /**
     * Same object as rootView, exposed publicly under this name; getRoot returns it too.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ProgressBar pbLoadMoreProducts;

    @NonNull
    public final ProgressBar pbLoadingEcomSearchResult;

    @NonNull
    public final RelativeLayout rlEcomSearchResult;

    @NonNull
    public final RecyclerView rvEcomCatalogSearchedProducts;

    @NonNull
    public final RecyclerView rvEcomCategories;

    @NonNull
    public final TagsEditText tetRecommendations;

    @NonNull
    public final TextView tvNoEcomData;

    @NonNull
    public final TextView tvYourRecommendationTitle;

    /**
     * Private; bind is the only caller and passes the fields in declaration order after every
     * lookup has succeeded.
     */
    private ActivitySearchEcomProductsBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabEcomFilter, @NonNull LayoutEcomFilterBinding layoutFilter,
            @NonNull LayoutSortingOptionsBinding layoutSorting, @NonNull LinearLayout llEcomSearchFilter,
            @NonNull LinearLayout llRecommendations, @NonNull LinearLayout llTopTitle,
            @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadMoreProducts,
            @NonNull ProgressBar pbLoadingEcomSearchResult, @NonNull RelativeLayout rlEcomSearchResult,
            @NonNull RecyclerView rvEcomCatalogSearchedProducts, @NonNull RecyclerView rvEcomCategories,
            @NonNull TagsEditText tetRecommendations, @NonNull TextView tvNoEcomData,
            @NonNull TextView tvYourRecommendationTitle) {
        this.rootView = rootView;
        this.fabEcomFilter = fabEcomFilter;
        this.layoutFilter = layoutFilter;
        this.layoutSorting = layoutSorting;
        this.llEcomSearchFilter = llEcomSearchFilter;
        this.llRecommendations = llRecommendations;
        this.llTopTitle = llTopTitle;
        this.main = main;
        this.pbLoadMoreProducts = pbLoadMoreProducts;
        this.pbLoadingEcomSearchResult = pbLoadingEcomSearchResult;
        this.rlEcomSearchResult = rlEcomSearchResult;
        this.rvEcomCatalogSearchedProducts = rvEcomCatalogSearchedProducts;
        this.rvEcomCategories = rvEcomCategories;
        this.tetRecommendations = tetRecommendations;
        this.tvNoEcomData = tvNoEcomData;
        this.tvYourRecommendationTitle = tvYourRecommendationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchEcomProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchEcomProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build fitting layout params; attachment is
        // left to the check below. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_search_ecom_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchEcomProductsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.fabEcomFilter;
            FloatingActionButton fabEcomFilter = ViewBindings.findChildViewById(rootView, id);
            if (fabEcomFilter == null) {
                break missingId;
            }

            id = R.id.layoutFilter;
            // Fetched as a plain View because only its presence is checked here; the next line
            // turns it into the included layout's binding.
            View layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }
            // Runs before the later lookups, so any exception thrown by
            // LayoutEcomFilterBinding.bind surfaces before views such as llEcomSearchFilter are
            // checked.
            LayoutEcomFilterBinding binding_layoutFilter = LayoutEcomFilterBinding.bind(layoutFilter);

            id = R.id.layoutSorting;
            View layoutSorting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSorting == null) {
                break missingId;
            }
            // Same pattern as the filter layout: the sorting include is located by its id in this
            // tree and then wrapped, so its inner views come from its own binding class.
            LayoutSortingOptionsBinding binding_layoutSorting = LayoutSortingOptionsBinding.bind(layoutSorting);

            id = R.id.llEcomSearchFilter;
            LinearLayout llEcomSearchFilter = ViewBindings.findChildViewById(rootView, id);
            if (llEcomSearchFilter == null) {
                break missingId;
            }

            id = R.id.llRecommendations;
            LinearLayout llRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendations == null) {
                break missingId;
            }

            id = R.id.llTopTitle;
            LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitle == null) {
                break missingId;
            }

            // No lookup: the root is the RelativeLayout itself. A root of another type fails here
            // with a ClassCastException rather than the missing-view message.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.pbLoadMoreProducts;
            ProgressBar pbLoadMoreProducts = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMoreProducts == null) {
                break missingId;
            }

            id = R.id.pbLoadingEcomSearchResult;
            ProgressBar pbLoadingEcomSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingEcomSearchResult == null) {
                break missingId;
            }

            id = R.id.rlEcomSearchResult;
            RelativeLayout rlEcomSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rlEcomSearchResult == null) {
                break missingId;
            }

            id = R.id.rvEcomCatalogSearchedProducts;
            RecyclerView rvEcomCatalogSearchedProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvEcomCatalogSearchedProducts == null) {
                break missingId;
            }

            id = R.id.rvEcomCategories;
            RecyclerView rvEcomCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvEcomCategories == null) {
                break missingId;
            }

            id = R.id.tetRecommendations;
            TagsEditText tetRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (tetRecommendations == null) {
                break missingId;
            }

            id = R.id.tvNoEcomData;
            TextView tvNoEcomData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoEcomData == null) {
                break missingId;
            }

            id = R.id.tvYourRecommendationTitle;
            TextView tvYourRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYourRecommendationTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen id lookups found a view. rootView is cast again for
            // the root field, giving the same object as main.
            return new ActivitySearchEcomProductsBinding((RelativeLayout) rootView, fabEcomFilter,
                    binding_layoutFilter, binding_layoutSorting, llEcomSearchFilter, llRecommendations,
                    llTopTitle, main, pbLoadMoreProducts, pbLoadingEcomSearchResult, rlEcomSearchResult,
                    rvEcomCatalogSearchedProducts, rvEcomCategories, tetRecommendations, tvNoEcomData,
                    tvYourRecommendationTitle);
        }
        // Example: with pbLoadMoreProducts absent, the search stops there with id equal to
        // R.id.pbLoadMoreProducts. Views after it, such as rvEcomCategories, are never checked,
        // and the message names only that first gap.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a holder with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
