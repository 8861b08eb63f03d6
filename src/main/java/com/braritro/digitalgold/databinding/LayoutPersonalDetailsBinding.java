/*
 * Holds typed references to 35 child views of the personal-details layout and to its LinearLayout
 * root, so callers reach each view through a field instead of doing their own lookups. Both
 * inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * finds each child by id below that root and calls the private constructor only when all of them
 * are present. If any is absent, bind throws a NullPointerException naming the first one missing,
 * so a returned binding has every field set. getRoot returns the root for the caller to place in a
 * container.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final with a private constructor, so bind is the only place an instance is created; a caller
 * either inflates through this class or passes an already inflated tree to bind.
 */
public final class LayoutPersonalDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are all descendants of this view and never the view
   * itself, because each lookup searches only beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ET, as is tvCountryCode; bind gets it from a generic lookup that casts to this
   * type, so the view with this id must be an ET or bind throws ClassCastException.
   */
  @NonNull
  public final ET etMobileNumber;

  @NonNull
  public final FrameLayout flFirstImageRect;

  @NonNull
  public final ImageView ivEditPanCard;

  /**
   * Typed as Fresco's SimpleDraweeView rather than ImageView, so callers can use that library's
   * image loading on it directly.
   */
  @NonNull
  public final SimpleDraweeView ivPanCard;

  @NonNull
  public final LinearLayout llPanCard;

  @NonNull
  public final ProgressBar pbLoadState;

  @NonNull
  public final ProgressBar pbPanPicUpload;

  @NonNull
  public final SearchableDropDown sddState;

  /**
   * Each of the eleven TextInputEditText fields has a TextInputLayout field with the same suffix,
   * such as tietName and tilName; bind resolves them by separate ids, so the binding links a pair
   * by name only.
   */
  @NonNull
  public final TextInputEditText tietAddress;

  @NonNull
  public final TextInputEditText tietAnniversaryDate;

  @NonNull
  public final TextInputEditText tietBranch;

  @NonNull
  public final TextInputEditText tietCity;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputEditText tietDateOfBirth;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPanNumber;

  @NonNull
  public final TextInputEditText tietPincode;

  @NonNull
  public final TextInputEditText tietSpouseDateOfBirth;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilAnniversaryDate;

  @NonNull
  public final TextInputLayout tilBranch;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPanNumber;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilSpouseDateOfBirth;

  /**
   * The twelfth TextInputLayout has no TextInputEditText partner here; sddState is the only
   * SearchableDropDown in the binding.
   */
  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextView tvAddImagePlaceHolder;

  @NonNull
  public final ET tvCountryCode;

  @NonNull
  public final TextView tvMobileNoTitle;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * on it without a cast, and any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewCountryCode;

  /**
   * Parameters follow the same order as the argument list at the end of bind; with up to twelve
   * parameters of one type, the compiler cannot catch a swap, so adding or moving a view means
   * changing both in step.
   */
  private LayoutPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ET etMobileNumber, @NonNull FrameLayout flFirstImageRect,
      @NonNull ImageView ivEditPanCard, @NonNull SimpleDraweeView ivPanCard,
      @NonNull LinearLayout llPanCard, @NonNull ProgressBar pbLoadState,
      @NonNull ProgressBar pbPanPicUpload, @NonNull SearchableDropDown sddState,
      @NonNull TextInputEditText tietAddress, @NonNull TextInputEditText tietAnniversaryDate,
      @NonNull TextInputEditText tietBranch, @NonNull TextInputEditText tietCity,
      @NonNull TextInputEditText tietCountry, @NonNull TextInputEditText tietDateOfBirth,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietName,
      @NonNull TextInputEditText tietPanNumber, @NonNull TextInputEditText tietPincode,
      @NonNull TextInputEditText tietSpouseDateOfBirth, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilAnniversaryDate, @NonNull TextInputLayout tilBranch,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilDateOfBirth, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPanNumber,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilSpouseDateOfBirth,
      @NonNull TextInputLayout tilState, @NonNull TextView tvAddImagePlaceHolder,
      @NonNull ET tvCountryCode, @NonNull TextView tvMobileNoTitle,
      @NonNull View viewCountryCode) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.flFirstImageRect = flFirstImageRect;
    this.ivEditPanCard = ivEditPanCard;
    this.ivPanCard = ivPanCard;
    this.llPanCard = llPanCard;
    this.pbLoadState = pbLoadState;
    this.pbPanPicUpload = pbPanPicUpload;
    this.sddState = sddState;
    this.tietAddress = tietAddress;
    this.tietAnniversaryDate = tietAnniversaryDate;
    this.tietBranch = tietBranch;
    this.tietCity = tietCity;
    this.tietCountry = tietCountry;
    this.tietDateOfBirth = tietDateOfBirth;
    this.tietEmail = tietEmail;
    this.tietName = tietName;
    this.tietPanNumber = tietPanNumber;
    this.tietPincode = tietPincode;
    this.tietSpouseDateOfBirth = tietSpouseDateOfBirth;
    this.tilAddress = tilAddress;
    this.tilAnniversaryDate = tilAnniversaryDate;
    this.tilBranch = tilBranch;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPanNumber = tilPanNumber;
    this.tilPincode = tilPincode;
    this.tilSpouseDateOfBirth = tilSpouseDateOfBirth;
    this.tilState = tilState;
    this.tvAddImagePlaceHolder = tvAddImagePlaceHolder;
    this.tvCountryCode = tvCountryCode;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.viewCountryCode = viewCountryCode;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root then gets no layout
   * params from a container, and the caller must add getRoot() to one itself.
   */
  @NonNull
  public static LayoutPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the inflated root rather than the
    // parent, which is what bind needs; the parent is still passed so the root's layout params are
    // built for that container.
    View root = inflater.inflate(R.layout.layout_personal_details, parent, false);
    // Attaching happens here only on request, and a true flag needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding all 35 ids beneath it, including one
   * inflated outside this class.
   */
  @NonNull
  public static LayoutPersonalDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the id that failed, so the lines after it
    // can name that view; the return at the block's end is reached only when every lookup found a
    // view.
    missingId: {
      // Lookups run in field order and stop at the first miss: if tietCity and tilCity are both
      // absent, tietCity is checked first, the message names package:id/tietCity, and tilCity is
      // never looked up.
      id = R.id.etMobileNumber;
      // ViewBindings.findChildViewById searches only below rootView and returns null when nothing
      // matches; a root that is not a ViewGroup therefore fails at this first lookup.
      ET etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.flFirstImageRect;
      FrameLayout flFirstImageRect = ViewBindings.findChildViewById(rootView, id);
      if (flFirstImageRect == null) {
        break missingId;
      }

      id = R.id.ivEditPanCard;
      ImageView ivEditPanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPanCard == null) {
        break missingId;
      }

      id = R.id.ivPanCard;
      SimpleDraweeView ivPanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPanCard == null) {
        break missingId;
      }

      id = R.id.llPanCard;
      LinearLayout llPanCard = ViewBindings.findChildViewById(rootView, id);
      if (llPanCard == null) {
        break missingId;
      }

      id = R.id.pbLoadState;
      ProgressBar pbLoadState = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadState == null) {
        break missingId;
      }

      id = R.id.pbPanPicUpload;
      ProgressBar pbPanPicUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbPanPicUpload == null) {
        break missingId;
      }

      id = R.id.sddState;
      SearchableDropDown sddState = ViewBindings.findChildViewById(rootView, id);
      if (sddState == null) {
        break missingId;
      }

      id = R.id.tietAddress;
      TextInputEditText tietAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietAddress == null) {
        break missingId;
      }

      id = R.id.tietAnniversaryDate;
      TextInputEditText tietAnniversaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tietAnniversaryDate == null) {
        break missingId;
      }

      id = R.id.tietBranch;
      TextInputEditText tietBranch = ViewBindings.findChildViewById(rootView, id);
      if (tietBranch == null) {
        break missingId;
      }

      id = R.id.tietCity;
      TextInputEditText tietCity = ViewBindings.findChildViewById(rootView, id);
      if (tietCity == null) {
        break missingId;
      }

      id = R.id.tietCountry;
      TextInputEditText tietCountry = ViewBindings.findChildViewById(rootView, id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tietDateOfBirth;
      TextInputEditText tietDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tietDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tietName;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tietPanNumber;
      TextInputEditText tietPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietPanNumber == null) {
        break missingId;
      }

      id = R.id.tietPincode;
      TextInputEditText tietPincode = ViewBindings.findChildViewById(rootView, id);
      if (tietPincode == null) {
        break missingId;
      }

      id = R.id.tietSpouseDateOfBirth;
      TextInputEditText tietSpouseDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tietSpouseDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      // The TextInputLayout lookups begin here, after all eleven edit texts, so a layout missing
      // both halves of a pair is reported by the edit-text id.
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilAnniversaryDate;
      TextInputLayout tilAnniversaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tilAnniversaryDate == null) {
        break missingId;
      }

      id = R.id.tilBranch;
      TextInputLayout tilBranch = ViewBindings.findChildViewById(rootView, id);
      if (tilBranch == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilDateOfBirth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPanNumber;
      TextInputLayout tilPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPanNumber == null) {
        break missingId;
      }

      id = R.id.tilPincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.tilSpouseDateOfBirth;
      TextInputLayout tilSpouseDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilSpouseDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tvAddImagePlaceHolder;
      TextView tvAddImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      ET tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvMobileNoTitle;
      TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoTitle == null) {
        break missingId;
      }

      id = R.id.viewCountryCode;
      // Last lookup; since the field is a plain View, only an absent id can make it fail.
      View viewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryCode == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all 35 lookups, so a root of another
      // type throws ClassCastException instead of the missing-view NullPointerException.
      return new LayoutPersonalDetailsBinding((LinearLayout) rootView, etMobileNumber,
          flFirstImageRect, ivEditPanCard, ivPanCard, llPanCard, pbLoadState, pbPanPicUpload,
          sddState, tietAddress, tietAnniversaryDate, tietBranch, tietCity, tietCountry,
          tietDateOfBirth, tietEmail, tietName, tietPanNumber, tietPincode, tietSpouseDateOfBirth,
          tilAddress, tilAnniversaryDate, tilBranch, tilCity, tilCountry, tilDateOfBirth,
          tilEmail, tilName, tilPanNumber, tilPincode, tilSpouseDateOfBirth, tilState,
          tvAddImagePlaceHolder, tvCountryCode, tvMobileNoTitle, viewCountryCode);
    }
    // getResourceName turns the numeric id into its package:id/name string, so the message names
    // the view as the layout declares it rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing child always ends here with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
