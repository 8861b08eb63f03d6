/*
 * Binds the buy screen's view tree into one object of typed references: the metal radio group and
 * its buttons, the proceed button, progress bar, scroll container, text views and three included
 * sub-layout bindings. inflate builds the tree from R.layout.activity_book_my_gold and hands the
 * root to bind, and bind also accepts an existing tree. bind checks each required id in field
 * order and throws a NullPointerException naming the first one absent, so every field of a
 * constructed instance is non-null and belongs to the tree returned by getRoot.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * The private constructor leaves bind as the only way to build an instance.
 */
public final class ActivityBookMyGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceedToBuy;

  /**
   * A nested binding for an included layout, created as soon as the include's root view is found.
   */
  @NonNull
  public final LayoutMyGoldBalanceBinding layoutBookGoldBalance;

  @NonNull
  public final LayoutBuyGoldBinding layoutBuyGold;

  @NonNull
  public final LayoutBuySilverBinding layoutBuySilver;

  @NonNull
  public final LinearLayout ll24KtGold;

  @NonNull
  public final LinearLayout llGroup1;

  @NonNull
  public final LinearLayout llGroup2;

  @NonNull
  public final LinearLayout llSilver;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child with this
   * role.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadBuyDigiGoldData;

  @NonNull
  public final RadioButton rb24KtGold;

  @NonNull
  public final RadioButton rbSilver;

  @NonNull
  public final RadioGroup rgMetals;

  @NonNull
  public final ScrollView svBuyDigiGold;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRemainingAmount;

  /**
   * Assigns references that bind has already checked for null, with no further validation.
   */
  private ActivityBookMyGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceedToBuy, @NonNull LayoutMyGoldBalanceBinding layoutBookGoldBalance,
      @NonNull LayoutBuyGoldBinding layoutBuyGold, @NonNull LayoutBuySilverBinding layoutBuySilver,
      @NonNull LinearLayout ll24KtGold, @NonNull LinearLayout llGroup1,
      @NonNull LinearLayout llGroup2, @NonNull LinearLayout llSilver, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbLoadBuyDigiGoldData, @NonNull RadioButton rb24KtGold,
      @NonNull RadioButton rbSilver, @NonNull RadioGroup rgMetals,
      @NonNull ScrollView svBuyDigiGold, @NonNull TextView tvNoData,
      @NonNull TextView tvRemainingAmount) {
    this.rootView = rootView;
    this.btnProceedToBuy = btnProceedToBuy;
    this.layoutBookGoldBalance = layoutBookGoldBalance;
    this.layoutBuyGold = layoutBuyGold;
    this.layoutBuySilver = layoutBuySilver;
    this.ll24KtGold = ll24KtGold;
    this.llGroup1 = llGroup1;
    this.llGroup2 = llGroup2;
    this.llSilver = llSilver;
    this.main = main;
    this.pbLoadBuyDigiGoldData = pbLoadBuyDigiGoldData;
    this.rb24KtGold = rb24KtGold;
    this.rbSilver = rbSilver;
    this.rgMetals = rgMetals;
    this.svBuyDigiGold = svBuyDigiGold;
    this.tvNoData = tvNoData;
    this.tvRemainingAmount = tvRemainingAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller decides where the root
   * goes.
   */
  @NonNull
  public static ActivityBookMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityBookMyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root, not parent. Attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_book_my_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent below rootView, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityBookMyGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and leaves id set to the id that was being
    // searched for.
    missingId: {
      id = R.id.btnProceedToBuy;
      Button btnProceedToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToBuy == null) {
        break missingId;
      }

      id = R.id.layoutBookGoldBalance;
      View layoutBookGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookGoldBalance == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw first, with that
      // layout's own id in the message.
      LayoutMyGoldBalanceBinding binding_layoutBookGoldBalance = LayoutMyGoldBalanceBinding.bind(layoutBookGoldBalance);

      id = R.id.layoutBuyGold;
      View layoutBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyGold == null) {
        break missingId;
      }
      LayoutBuyGoldBinding binding_layoutBuyGold = LayoutBuyGoldBinding.bind(layoutBuyGold);

      id = R.id.layoutBuySilver;
      View layoutBuySilver = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuySilver == null) {
        break missingId;
      }
      LayoutBuySilverBinding binding_layoutBuySilver = LayoutBuySilverBinding.bind(layoutBuySilver);

      id = R.id.ll24KtGold;
      LinearLayout ll24KtGold = ViewBindings.findChildViewById(rootView, id);
      if (ll24KtGold == null) {
        break missingId;
      }

      id = R.id.llGroup1;
      LinearLayout llGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup1 == null) {
        break missingId;
      }

      id = R.id.llGroup2;
      LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2 == null) {
        break missingId;
      }

      id = R.id.llSilver;
      LinearLayout llSilver = ViewBindings.findChildViewById(rootView, id);
      if (llSilver == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this is where a root of the wrong type is
      // rejected.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadBuyDigiGoldData;
      ProgressBar pbLoadBuyDigiGoldData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadBuyDigiGoldData == null) {
        break missingId;
      }

      id = R.id.rb24KtGold;
      RadioButton rb24KtGold = ViewBindings.findChildViewById(rootView, id);
      if (rb24KtGold == null) {
        break missingId;
      }

      id = R.id.rbSilver;
      RadioButton rbSilver = ViewBindings.findChildViewById(rootView, id);
      if (rbSilver == null) {
        break missingId;
      }

      id = R.id.rgMetals;
      RadioGroup rgMetals = ViewBindings.findChildViewById(rootView, id);
      if (rgMetals == null) {
        break missingId;
      }

      id = R.id.svBuyDigiGold;
      ScrollView svBuyDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (svBuyDigiGold == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      // Reached only after all fifteen id lookups succeed. The same root object fills both
      // rootView and main.
      return new ActivityBookMyGoldBinding((RelativeLayout) rootView, btnProceedToBuy,
          binding_layoutBookGoldBalance, binding_layoutBuyGold, binding_layoutBuySilver, ll24KtGold,
          llGroup1, llGroup2, llSilver, main, pbLoadBuyDigiGoldData, rb24KtGold, rbSilver, rgMetals,
          svBuyDigiGold, tvNoData, tvRemainingAmount);
    }
    // For example, if rgMetals is absent, id still equals R.id.rgMetals, and the message ends with
    // the package name followed by :id/rgMetals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
