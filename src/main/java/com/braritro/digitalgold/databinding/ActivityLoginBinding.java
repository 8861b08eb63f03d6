/*
 * Binds the login screen layout: one typed, final field per named view, filled once from a view
 * tree and never changed after. The inflate overloads inflate the layout and hand the root to
 * bind, and bind can also be called alone on a tree built elsewhere. bind checks each required
 * child in a fixed order and stops at the first missing one, turning its id into a resource name
 * for the NullPointerException message. The root doubles as the main field, so getRoot and main
 * return the same LinearLayout.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ETClear;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind calls the private constructor, so every instance has all twenty-six public fields set
 * to views found in one tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind also stores in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangeEmailAddress;

  @NonNull
  public final Button btnChangeMobileNumber;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as ETClear, so the view carrying this id in the layout must be an ETClear or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ETClear etEmailAddress;

  @NonNull
  public final ETClear etMobileNumber;

  @NonNull
  public final ETClear etOTP;

  @NonNull
  public final LinearLayout llAppKey;

  @NonNull
  public final LinearLayout llEmailAddress;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * Filled by casting the root rather than by id lookup, unlike every other field here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SearchableDropDown sddAppKeySelection;

  @NonNull
  public final SearchableDropDown sddCountry;

  @NonNull
  public final SearchableDropDown sddUrlSelection;

  @NonNull
  public final TextInputLayout tilAppKeySelection;

  @NonNull
  public final TextInputLayout tilUrlSelection;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvMobileNoTitle;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendOtpTimer;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments are matched by position only. Several runs share a type (five Buttons, three
   * ETClear, three SearchableDropDown, seven TextViews), so a swapped pair in the call from bind
   * compiles but binds the wrong views. Fields, parameters and that call must be kept in the same
   * order.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChangeEmailAddress, @NonNull Button btnChangeMobileNumber,
      @NonNull Button btnLogin, @NonNull Button btnSubmit, @NonNull ETClear etEmailAddress,
      @NonNull ETClear etMobileNumber, @NonNull ETClear etOTP, @NonNull LinearLayout llAppKey,
      @NonNull LinearLayout llEmailAddress, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llResendOtp, @NonNull LinearLayout llSelectCountry,
      @NonNull LinearLayout main, @NonNull SearchableDropDown sddAppKeySelection,
      @NonNull SearchableDropDown sddCountry, @NonNull SearchableDropDown sddUrlSelection,
      @NonNull TextInputLayout tilAppKeySelection, @NonNull TextInputLayout tilUrlSelection,
      @NonNull TextView tvClientName, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvMobileNoTitle,
      @NonNull TextView tvResendOtp, @NonNull TextView tvResendOtpTimer, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeEmailAddress = btnChangeEmailAddress;
    this.btnChangeMobileNumber = btnChangeMobileNumber;
    this.btnLogin = btnLogin;
    this.btnSubmit = btnSubmit;
    this.etEmailAddress = etEmailAddress;
    this.etMobileNumber = etMobileNumber;
    this.etOTP = etOTP;
    this.llAppKey = llAppKey;
    this.llEmailAddress = llEmailAddress;
    this.llMobileNumber = llMobileNumber;
    this.llResendOtp = llResendOtp;
    this.llSelectCountry = llSelectCountry;
    this.main = main;
    this.sddAppKeySelection = sddAppKeySelection;
    this.sddCountry = sddCountry;
    this.sddUrlSelection = sddUrlSelection;
    this.tilAppKeySelection = tilAppKeySelection;
    this.tilUrlSelection = tilUrlSelection;
    this.tvClientName = tvClientName;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryTitle = tvCountryTitle;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvResendOtp = tvResendOtp;
    this.tvResendOtpTimer = tvResendOtpTimer;
    this.tvSkip = tvSkip;
  }

  /**
   * Gives back the LinearLayout that bind received, the parent of every other bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with a null parent and no attaching; the caller adds the root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not the parent.
    // The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens only after inflation finishes and before binding, so the bound root is
    // already in the parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: bind either returns a fully populated binding or throws, so callers never see a
   * field left unset.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Trace for a layout without etOTP: the five buttons, etEmailAddress and etMobileNumber are
    // found. Then id becomes R.id.etOTP, the lookup returns null, and control leaves the block
    // carrying that id.
    missingId: {
      // Assigning id before the lookup keeps it equal to the view being checked, so a break always
      // reports the right name.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeEmailAddress;
      Button btnChangeEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmailAddress == null) {
        break missingId;
      }

      id = R.id.btnChangeMobileNumber;
      Button btnChangeMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      ETClear etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      ETClear etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etOTP;
      ETClear etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.llAppKey;
      LinearLayout llAppKey = ViewBindings.findChildViewById(rootView, id);
      if (llAppKey == null) {
        break missingId;
      }

      id = R.id.llEmailAddress;
      LinearLayout llEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAddress == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llResendOtp;
      LinearLayout llResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (llResendOtp == null) {
        break missingId;
      }

      id = R.id.llSelectCountry;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      // The root stands in for main with no lookup. A root that is not a LinearLayout makes this
      // cast throw ClassCastException, after the thirteen lookups above have passed and before the
      // remaining ones run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sddAppKeySelection;
      SearchableDropDown sddAppKeySelection = ViewBindings.findChildViewById(rootView, id);
      if (sddAppKeySelection == null) {
        break missingId;
      }

      id = R.id.sddCountry;
      SearchableDropDown sddCountry = ViewBindings.findChildViewById(rootView, id);
      if (sddCountry == null) {
        break missingId;
      }

      id = R.id.sddUrlSelection;
      SearchableDropDown sddUrlSelection = ViewBindings.findChildViewById(rootView, id);
      if (sddUrlSelection == null) {
        break missingId;
      }

      id = R.id.tilAppKeySelection;
      TextInputLayout tilAppKeySelection = ViewBindings.findChildViewById(rootView, id);
      if (tilAppKeySelection == null) {
        break missingId;
      }

      id = R.id.tilUrlSelection;
      TextInputLayout tilUrlSelection = ViewBindings.findChildViewById(rootView, id);
      if (tilUrlSelection == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileNoTitle;
      TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoTitle == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvResendOtpTimer;
      TextView tvResendOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpTimer == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups returned views; rootView appears both as the root
      // argument and, through main, as the fifteenth.
      return new ActivityLoginBinding((LinearLayout) rootView, btnCancel, btnChangeEmailAddress,
          btnChangeMobileNumber, btnLogin, btnSubmit, etEmailAddress, etMobileNumber, etOTP,
          llAppKey, llEmailAddress, llMobileNumber, llResendOtp, llSelectCountry, main,
          sddAppKeySelection, sddCountry, sddUrlSelection, tilAppKeySelection, tilUrlSelection,
          tvClientName, tvCountryCode, tvCountryTitle, tvMobileNoTitle, tvResendOtp,
          tvResendOtpTimer, tvSkip);
    }
    // Reached only through a break. The full resource name, e.g. "com.braritro.digitalgold:id/etOTP",
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // For the trace above, the message reads "Missing required view with ID:
    // com.braritro.digitalgold:id/etOTP". No binding is returned in that case, so no caller can
    // hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
