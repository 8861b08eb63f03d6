/*
 * Binds the dashboard screen's layout to typed, final fields so callers can reach its views
 * without repeated id lookups. inflate builds the view tree from R.layout.activity_dashboard and
 * passes its root to bind. bind looks up each required child by id, wraps three included
 * sub-layouts in their own binding classes, and hands everything to the private constructor. If
 * any id has no matching view, bind throws instead of returning a partly filled binding.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances can only be created by bind, directly or through inflate, and every field is assigned
 * once in the constructor.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; it is the same object as the public
   * field main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewBottomLine;

  @NonNull
  public final AppBarLayout ablToolbar;

  /**
   * This field holds a nested binding for an included layout rather than a raw view, so the
   * children of that layout are reached through its own fields. layoutDeleteAccount and
   * menuContacts work the same way.
   */
  @NonNull
  public final CustomerDashboardBinding customerDashboard;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frmDashBoard;

  @NonNull
  public final SimpleDraweeView ivDashboardTitle;

  @NonNull
  public final LayoutPopupDeleteAccountBinding layoutDeleteAccount;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * This field holds the root itself, not a child found by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MenuContactsBinding menuContacts;

  @NonNull
  public final ProgressBar pbLoadDeal;

  @NonNull
  public final LinearLayout rgTabs;

  @NonNull
  public final RelativeLayout rlDeal;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDeals;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMyTransaction;

  @NonNull
  public final TextView tvTitleDashboard;

  @NonNull
  public final TextView tvWallet;

  /**
   * This constructor is reached only from bind, after every lookup has succeeded, so none of the
   * fields it assigns are null.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull View ViewBottomLine,
      @NonNull AppBarLayout ablToolbar, @NonNull CustomerDashboardBinding customerDashboard,
      @NonNull CardView cvBottom, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frmDashBoard, @NonNull SimpleDraweeView ivDashboardTitle,
      @NonNull LayoutPopupDeleteAccountBinding layoutDeleteAccount,
      @NonNull LinearLayout llBottomMenus, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llTabs,
      @NonNull LinearLayout main, @NonNull MenuContactsBinding menuContacts,
      @NonNull ProgressBar pbLoadDeal, @NonNull LinearLayout rgTabs, @NonNull RelativeLayout rlDeal,
      @NonNull Toolbar toolbar, @NonNull TextView tvContact, @NonNull TextView tvDeals,
      @NonNull TextView tvHome, @NonNull TextView tvMyTransaction,
      @NonNull TextView tvTitleDashboard, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.ViewBottomLine = ViewBottomLine;
    this.ablToolbar = ablToolbar;
    this.customerDashboard = customerDashboard;
    this.cvBottom = cvBottom;
    this.drawerLayout = drawerLayout;
    this.frmDashBoard = frmDashBoard;
    this.ivDashboardTitle = ivDashboardTitle;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.llBottomMenus = llBottomMenus;
    this.llContact = llContact;
    this.llDeleteAccount = llDeleteAccount;
    this.llTabs = llTabs;
    this.main = main;
    this.menuContacts = menuContacts;
    this.pbLoadDeal = pbLoadDeal;
    this.rgTabs = rgTabs;
    this.rlDeal = rlDeal;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvDeals = tvDeals;
    this.tvHome = tvHome;
    this.tvMyTransaction = tvMyTransaction;
    this.tvTitleDashboard = tvTitleDashboard;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so the root is left detached and its layout_*
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so parent only supplies layout parameters for the root.
    // When attachToParent is true, the view is added explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a lookup fails, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break from this labeled block skips the return and lands on the error path below. At
    // that point id still holds the id whose lookup just failed. Lookups run in order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.ViewBottomLine;
      View ViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ViewBottomLine == null) {
        break missingId;
      }

      id = R.id.ablToolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.customerDashboard;
      // The included layout's root is found as a plain View. It is then wrapped by its own binding
      // class before the next lookup runs.
      View customerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (customerDashboard == null) {
        break missingId;
      }
      CustomerDashboardBinding binding_customerDashboard = CustomerDashboardBinding.bind(customerDashboard);

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frmDashBoard;
      FrameLayout frmDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (frmDashBoard == null) {
        break missingId;
      }

      id = R.id.ivDashboardTitle;
      SimpleDraweeView ivDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardTitle == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      View layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }
      LayoutPopupDeleteAccountBinding binding_layoutDeleteAccount = LayoutPopupDeleteAccountBinding.bind(layoutDeleteAccount);

      id = R.id.llBottomMenus;
      LinearLayout llBottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenus == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with a ClassCastException, not with the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuContacts;
      View menuContacts = ViewBindings.findChildViewById(rootView, id);
      if (menuContacts == null) {
        break missingId;
      }
      MenuContactsBinding binding_menuContacts = MenuContactsBinding.bind(menuContacts);

      id = R.id.pbLoadDeal;
      ProgressBar pbLoadDeal = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDeal == null) {
        break missingId;
      }

      id = R.id.rgTabs;
      LinearLayout rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.rlDeal;
      RelativeLayout rlDeal = ViewBindings.findChildViewById(rootView, id);
      if (rlDeal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDeals;
      TextView tvDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvDeals == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMyTransaction;
      TextView tvMyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTransaction == null) {
        break missingId;
      }

      id = R.id.tvTitleDashboard;
      TextView tvTitleDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDashboard == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several of these
      // arguments share the type LinearLayout or TextView, so a swapped pair would still compile.
      return new ActivityDashboardBinding((LinearLayout) rootView, ViewBottomLine, ablToolbar,
          binding_customerDashboard, cvBottom, drawerLayout, frmDashBoard, ivDashboardTitle,
          binding_layoutDeleteAccount, llBottomMenus, llContact, llDeleteAccount, llTabs, main,
          binding_menuContacts, pbLoadDeal, rgTabs, rlDeal, toolbar, tvContact, tvDeals, tvHome,
          tvMyTransaction, tvTitleDashboard, tvWallet);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if cvBottom
    // were absent, id would still equal R.id.cvBottom and the message would end with that id's
    // package-qualified name, such as a name ending in id/cvBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
