/*
 * Holds typed references to the views of the activity_gold_sip_nominee_details layout so callers
 * can reach them without repeated lookups. Both inflate overloads create the layout and hand its
 * root to bind. bind finds each required child by id and only then calls the private constructor,
 * so a binding exists only once all sixteen looked-up views were found. If any lookup fails, bind
 * throws a NullPointerException naming the missing id instead of returning a partial binding. The
 * instance keeps no state beyond these final view references, all set once in the constructor.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityGoldSipNomineeDetailsBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout, returned by getRoot; bind passes the same object here and
   * to main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Not found by id: bind casts the root view itself, so main and rootView always refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rbIndianNationality;

  @NonNull
  public final RadioButton rbOtherNationality;

  @NonNull
  public final RadioGroup rgNationality;

  @NonNull
  public final RelativeLayout rlRelationship;

  /**
   * bind only checks that a view with this id exists and can be assigned to this type; the
   * control's own behaviour lives in its class.
   */
  @NonNull
  public final SearchableDropDown sddNomineeName;

  @NonNull
  public final SearchableDropDown sddSubscriberName;

  @NonNull
  public final AppCompatSpinner spnrRelationship;

  @NonNull
  public final TextInputEditText tietRelation;

  @NonNull
  public final TextInputEditText tietRelationship;

  @NonNull
  public final TextInputLayout tilNomineeName;

  @NonNull
  public final TextInputLayout tilRelation;

  @NonNull
  public final TextInputLayout tilRelationship;

  @NonNull
  public final TextInputLayout tilSubscriberName;

  @NonNull
  public final TextView tvAcknowledgement;

  @NonNull
  public final TextView tvDetailsText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGoldSipNomineeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout main, @NonNull RadioButton rbIndianNationality,
      @NonNull RadioButton rbOtherNationality, @NonNull RadioGroup rgNationality,
      @NonNull RelativeLayout rlRelationship, @NonNull SearchableDropDown sddNomineeName,
      @NonNull SearchableDropDown sddSubscriberName, @NonNull AppCompatSpinner spnrRelationship,
      @NonNull TextInputEditText tietRelation, @NonNull TextInputEditText tietRelationship,
      @NonNull TextInputLayout tilNomineeName, @NonNull TextInputLayout tilRelation,
      @NonNull TextInputLayout tilRelationship, @NonNull TextInputLayout tilSubscriberName,
      @NonNull TextView tvAcknowledgement, @NonNull TextView tvDetailsText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.main = main;
    this.rbIndianNationality = rbIndianNationality;
    this.rbOtherNationality = rbOtherNationality;
    this.rgNationality = rgNationality;
    this.rlRelationship = rlRelationship;
    this.sddNomineeName = sddNomineeName;
    this.sddSubscriberName = sddSubscriberName;
    this.spnrRelationship = spnrRelationship;
    this.tietRelation = tietRelation;
    this.tietRelationship = tietRelationship;
    this.tilNomineeName = tilNomineeName;
    this.tilRelation = tilRelation;
    this.tilRelationship = tilRelationship;
    this.tilSubscriberName = tilSubscriberName;
    this.tvAcknowledgement = tvAcknowledgement;
    this.tvDetailsText = tvDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGoldSipNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attachToRoot stays
   * false so attaching happens only through the explicit addView below. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityGoldSipNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gold_sip_nominee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view still throws here, even after the root was already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has these ids, not only one made by inflate. The root must be
   * a LinearLayout because it is cast twice below.
   */
  @NonNull
  public static ActivityGoldSipNomineeDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // Example: if only tvAcknowledgement is absent, the fourteen earlier lookups succeed, the
    // break leaves id equal to R.id.tvAcknowledgement, and the message below ends with
    // id/tvAcknowledgement.
    missingId: {
      id = R.id.btnNext;
      // The result is typed by the assignment, so a view of another class under this id fails with
      // ClassCastException rather than returning null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Taken without a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rbIndianNationality;
      RadioButton rbIndianNationality = ViewBindings.findChildViewById(rootView, id);
      if (rbIndianNationality == null) {
        break missingId;
      }

      id = R.id.rbOtherNationality;
      RadioButton rbOtherNationality = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherNationality == null) {
        break missingId;
      }

      id = R.id.rgNationality;
      RadioGroup rgNationality = ViewBindings.findChildViewById(rootView, id);
      if (rgNationality == null) {
        break missingId;
      }

      id = R.id.rlRelationship;
      RelativeLayout rlRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationship == null) {
        break missingId;
      }

      id = R.id.sddNomineeName;
      SearchableDropDown sddNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (sddNomineeName == null) {
        break missingId;
      }

      id = R.id.sddSubscriberName;
      SearchableDropDown sddSubscriberName = ViewBindings.findChildViewById(rootView, id);
      if (sddSubscriberName == null) {
        break missingId;
      }

      id = R.id.spnrRelationship;
      AppCompatSpinner spnrRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spnrRelationship == null) {
        break missingId;
      }

      id = R.id.tietRelation;
      TextInputEditText tietRelation = ViewBindings.findChildViewById(rootView, id);
      if (tietRelation == null) {
        break missingId;
      }

      id = R.id.tietRelationship;
      TextInputEditText tietRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tietRelationship == null) {
        break missingId;
      }

      id = R.id.tilNomineeName;
      TextInputLayout tilNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tilNomineeName == null) {
        break missingId;
      }

      id = R.id.tilRelation;
      TextInputLayout tilRelation = ViewBindings.findChildViewById(rootView, id);
      if (tilRelation == null) {
        break missingId;
      }

      id = R.id.tilRelationship;
      TextInputLayout tilRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationship == null) {
        break missingId;
      }

      id = R.id.tilSubscriberName;
      TextInputLayout tilSubscriberName = ViewBindings.findChildViewById(rootView, id);
      if (tilSubscriberName == null) {
        break missingId;
      }

      id = R.id.tvAcknowledgement;
      TextView tvAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvDetailsText;
      TextView tvDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and several share a
      // type, such as the four TextInputLayouts, so a swapped order would still compile.
      return new ActivityGoldSipNomineeDetailsBinding((LinearLayout) rootView, btnNext, main,
          rbIndianNationality, rbOtherNationality, rgNationality, rlRelationship, sddNomineeName,
          sddSubscriberName, spnrRelationship, tietRelation, tietRelationship, tilNomineeName,
          tilRelation, tilRelationship, tilSubscriberName, tvAcknowledgement, tvDetailsText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
