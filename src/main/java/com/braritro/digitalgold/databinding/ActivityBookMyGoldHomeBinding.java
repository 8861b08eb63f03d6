/*
 * Wraps the view tree of the book-my-gold home screen layout and gives callers typed, non-null
 * references to its required children. The inflate overloads build the tree from
 * R.layout.activity_book_my_gold_home, optionally attach it to a parent, and then hand the root to
 * bind. bind looks up every required ID under the root and either returns a fully populated
 * instance or throws, naming the first ID it could not find. An instance is never partly filled,
 * so callers can use any field without a null check.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Each public field is final and set once in the private constructor, so the references stay fixed
 * for the life of the instance.
 */
public final class ActivityBookMyGoldHomeBinding implements ViewBinding {
    /**
     * Holds the same object as main; getRoot returns it so the screen can install the whole tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the nested binding built from the included layout, not a raw View; its own children
     * are reached through it.
     */
    @NonNull
    public final LayoutMyGoldBalanceBinding layoutBookGoldBalance;

    @NonNull
    public final LinearLayout llBookMyGold;

    @NonNull
    public final LinearLayout llExistingCustomer;

    @NonNull
    public final LinearLayout llLanguageSelection;

    @NonNull
    public final LinearLayout llNewCustomer;

    @NonNull
    public final LinearLayout llTransactions;

    /**
     * Holds the root itself, cast to RelativeLayout, rather than a looked-up child, so it is
     * always the same instance as rootView.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ProgressBar pbLoadBookGold;

    @NonNull
    public final RecyclerView rvBenefitsOfBookGold;

    @NonNull
    public final RecyclerView rvHowItsWorksBookGold;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final AppCompatSpinner spnrLanguage;

    @NonNull
    public final TextView tvBenefitsOfBookGoldTitle;

    @NonNull
    public final TextView tvBookMyGold;

    @NonNull
    public final TextView tvHowItWorksTitle;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvRedeemMyGold;

    @NonNull
    public final TextView tvTransactionsTitle;

    @NonNull
    public final TextView tvViewAll;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, which is why every
     * field can be marked NonNull.
     */
    private ActivityBookMyGoldHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutMyGoldBalanceBinding layoutBookGoldBalance, @NonNull LinearLayout llBookMyGold,
            @NonNull LinearLayout llExistingCustomer, @NonNull LinearLayout llLanguageSelection,
            @NonNull LinearLayout llNewCustomer, @NonNull LinearLayout llTransactions,
            @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadBookGold,
            @NonNull RecyclerView rvBenefitsOfBookGold, @NonNull RecyclerView rvHowItsWorksBookGold,
            @NonNull RecyclerView rvTransactions, @NonNull AppCompatSpinner spnrLanguage,
            @NonNull TextView tvBenefitsOfBookGoldTitle, @NonNull TextView tvBookMyGold,
            @NonNull TextView tvHowItWorksTitle, @NonNull TextView tvNoData, @NonNull TextView tvRedeemMyGold,
            @NonNull TextView tvTransactionsTitle, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.layoutBookGoldBalance = layoutBookGoldBalance;
        this.llBookMyGold = llBookMyGold;
        this.llExistingCustomer = llExistingCustomer;
        this.llLanguageSelection = llLanguageSelection;
        this.llNewCustomer = llNewCustomer;
        this.llTransactions = llTransactions;
        this.main = main;
        this.pbLoadBookGold = pbLoadBookGold;
        this.rvBenefitsOfBookGold = rvBenefitsOfBookGold;
        this.rvHowItsWorksBookGold = rvHowItsWorksBookGold;
        this.rvTransactions = rvTransactions;
        this.spnrLanguage = spnrLanguage;
        this.tvBenefitsOfBookGoldTitle = tvBenefitsOfBookGoldTitle;
        this.tvBookMyGold = tvBookMyGold;
        this.tvHowItWorksTitle = tvHowItWorksTitle;
        this.tvNoData = tvNoData;
        this.tvRedeemMyGold = tvRedeemMyGold;
        this.tvTransactionsTitle = tvTransactionsTitle;
        this.tvViewAll = tvViewAll;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root element.
     */
    @NonNull
    public static ActivityBookMyGoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookMyGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is passed so the inflater can build layout params for the root, but
        // false is passed so that attaching happens in the explicit step below.
        View root = inflater.inflate(R.layout.activity_book_my_gold_home, parent, false);
        // A caller passing true must also pass a parent, because addView is then called on it.
        if (attachToParent) {
        parent.addView(root);
        }
        // Inflation and lookup are kept separate, so the same checks run whether the tree was just
        // inflated here or inflated elsewhere and passed to bind.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains every required ID; the casts below fail with
     * ClassCastException if the root is of another type.
     */
    @NonNull
    public static ActivityBookMyGoldHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labelled block, skips the return, and falls through
        // to the throw, with id still holding the ID that failed.
        missingId: {
            // id is assigned before each lookup so that, if the lookup returns null, the error
            // message names this view and not the previous one.
            id = R.id.layoutBookGoldBalance;
            View layoutBookGoldBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutBookGoldBalance == null) {
                break missingId;
            }
            // The included view is turned into its own binding here, so a missing child inside the
            // included layout is reported by that binding's bind.
            LayoutMyGoldBalanceBinding binding_layoutBookGoldBalance = LayoutMyGoldBalanceBinding.bind(layoutBookGoldBalance);

            id = R.id.llBookMyGold;
            LinearLayout llBookMyGold = ViewBindings.findChildViewById(rootView, id);
            if (llBookMyGold == null) {
                break missingId;
            }

            id = R.id.llExistingCustomer;
            LinearLayout llExistingCustomer = ViewBindings.findChildViewById(rootView, id);
            if (llExistingCustomer == null) {
                break missingId;
            }

            id = R.id.llLanguageSelection;
            LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
            if (llLanguageSelection == null) {
                break missingId;
            }

            id = R.id.llNewCustomer;
            LinearLayout llNewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (llNewCustomer == null) {
                break missingId;
            }

            id = R.id.llTransactions;
            LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
            if (llTransactions == null) {
                break missingId;
            }

            // No lookup is needed because this entry is the root itself.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.pbLoadBookGold;
            ProgressBar pbLoadBookGold = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadBookGold == null) {
                break missingId;
            }

            id = R.id.rvBenefitsOfBookGold;
            RecyclerView rvBenefitsOfBookGold = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefitsOfBookGold == null) {
                break missingId;
            }

            id = R.id.rvHowItsWorksBookGold;
            RecyclerView rvHowItsWorksBookGold = ViewBindings.findChildViewById(rootView, id);
            if (rvHowItsWorksBookGold == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.spnrLanguage;
            AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
            if (spnrLanguage == null) {
                break missingId;
            }

            id = R.id.tvBenefitsOfBookGoldTitle;
            TextView tvBenefitsOfBookGoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitsOfBookGoldTitle == null) {
                break missingId;
            }

            id = R.id.tvBookMyGold;
            TextView tvBookMyGold = ViewBindings.findChildViewById(rootView, id);
            if (tvBookMyGold == null) {
                break missingId;
            }

            id = R.id.tvHowItWorksTitle;
            TextView tvHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHowItWorksTitle == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvRedeemMyGold;
            TextView tvRedeemMyGold = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemMyGold == null) {
                break missingId;
            }

            id = R.id.tvTransactionsTitle;
            TextView tvTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionsTitle == null) {
                break missingId;
            }

            id = R.id.tvViewAll;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; rootView is cast again because the
            // constructor stores it separately as the returned root.
            return new ActivityBookMyGoldHomeBinding((RelativeLayout) rootView, binding_layoutBookGoldBalance,
                    llBookMyGold, llExistingCustomer, llLanguageSelection, llNewCustomer, llTransactions,
                    main, pbLoadBookGold, rvBenefitsOfBookGold, rvHowItsWorksBookGold, rvTransactions,
                    spnrLanguage, tvBenefitsOfBookGoldTitle, tvBookMyGold, tvHowItWorksTitle, tvNoData,
                    tvRedeemMyGold, tvTransactionsTitle, tvViewAll);
        }
        // getResourceName turns the numeric ID into a readable resource name, so the message names
        // the view, for example one ending in tvViewAll, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at bind time, not later as a null field at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, typed narrower than the View the
        // interface asks for.
        return rootView;
    }
}
