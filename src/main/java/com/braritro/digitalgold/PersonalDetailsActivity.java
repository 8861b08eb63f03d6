/*
 * Collects and saves a customer's personal details during a purchase flow, then moves on to the
 * flow's next step. onCreate takes the first validate entity found among the known extras as the
 * field flags, builds a Form over the stored customer and, when Next is tapped and the form is
 * valid, saves it. The address depends on whether the PAN is required. After a successful save,
 * moveToNextScreen picks the next screen from the caller's extras and passes all of them on. Form
 * holds the field logic and is also used by other screens: it fills the fields, applies the flags,
 * validates, uploads a PAN card image and posts the form, and its request queue is shared by all
 * instances.
 */
package com.braritro.digitalgold;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity;
import com.braritro.digitalgold.databinding.ActivityPersonalDetailsBinding;
import com.braritro.digitalgold.databinding.LayoutPersonalDetailsBinding;
import com.braritro.digitalgold.digigold.BillingSummaryActivity;
import com.braritro.digitalgold.digigold.DigiGoldSIPBillingSummaryActivity;
import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.ImageUploadDataEntity;
import com.braritro.digitalgold.entities.ImageUploadResponseEntity;
import com.braritro.digitalgold.entities.PersonalDetailsEntity;
import com.braritro.digitalgold.entities.VerifyOTPResponseEntity;
import com.braritro.digitalgold.freedeemgiftcard.FGiftCardActivity;
import com.braritro.digitalgold.giftcard.GiftCardPaymentSummaryActivity;
import com.braritro.digitalgold.goldsip.GoldSIPNomineeDetailsActivity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the personal details (and PAN, for KYC) that a purchase asks for when its validate
 * reply has required_personal_details 1. The caller's extras are kept: on success the same extras
 * go on to the purchase's next screen, chosen by which validate entity came in, and that screen
 * finishes this one through getInstance(). A redeem (isForRedeem) returns RESULT_OK instead.
 */
public class PersonalDetailsActivity extends CommonBaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this screen, so a
     * later screen can close this one.
     */
    private static PersonalDetailsActivity personalDetailsActivity;
    private ActivityPersonalDetailsBinding binding;
    private PersonalDetailsEntity personalDetailsEntity;
    private Form form;
    /**
     * Registered as a field initializer because an activity must register result launchers before
     * it starts. Each result is passed to the form.
     */
    private final ActivityResultLauncher<Intent> panImageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(this, result));

    public static PersonalDetailsActivity getInstance() {
        return personalDetailsActivity;
    }

    @Override
    protected void onDestroy() {
        if (personalDetailsActivity == this) {
            personalDetailsActivity = null;
        }
        super.onDestroy();
    }

    public static void handleActivityResult(PersonalDetailsActivity activity, ActivityResult result) {
        // Depends on form, which is created in onCreate before any image pick can be launched.
        activity.form.onPanImagePicked(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        personalDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        // The keys are tried in this order and the first one present wins. An intent carrying
        // several validate entities is read from the earliest key in the list.
        for (String key : new String[]{"buyDigiGoldValidateDataEntity", "bookMyGoldValidateDataEntity", "validateGiftCardDataEntity",
                "validateGoldSipPlanDataEntity", "validateFGiftCardDataEntity"}) {
            if (personalDetailsEntity == null && getIntent().hasExtra(key))
                personalDetailsEntity = getIntent().getParcelableExtra(key);
        }
        // An empty entity is used when the caller passed none, so every later flag read works
        // without null checks.
        if (personalDetailsEntity == null)
            personalDetailsEntity = new PersonalDetailsEntity();
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(TextUtils.isEmpty(personalDetailsEntity.getPersonalDetailsScreenTitle())
                ? getResources().getString(R.string.personal_details) : personalDetailsEntity.getPersonalDetailsScreenTitle());
        binding.tvPersonalDetailsDesc.setText(!TextUtils.isEmpty(personalDetailsEntity.getPersonalDetailsText()) ? personalDetailsEntity.getPersonalDetailsText()
                : getResources().getString(isForKYC() ? R.string.fill_the_details_amp_complete_your_kyc : R.string.fill_the_details_amp_complete_your_profile));
        if (!TextUtils.isEmpty(personalDetailsEntity.getBtnPersonalDetailsNextCaption()))
            binding.btnNext.setText(personalDetailsEntity.getBtnPersonalDetailsNextCaption());
        // The first stored customer fills the form; with no stored data, an empty CustomerEntity
        // leaves the fields blank.
        ArrayList<CustomerEntity> alCustomer = ApplicationPreferences.getCustomerData("customer_data", this);
        form = new Form(this, binding.personalDetails, personalDetailsEntity,
                alCustomer != null && !alCustomer.isEmpty() ? alCustomer.get(0) : new CustomerEntity(), panImageActivityResultLauncher);
        // This must come after the Form is built, because its constructor hides the branch field;
        // showing it earlier would be undone.
        if (!TextUtils.isEmpty(personalDetailsEntity.getSelectedBranch())) {
            binding.personalDetails.tilBranch.setVisibility(View.VISIBLE);
            binding.personalDetails.tietBranch.setText(personalDetailsEntity.getSelectedBranch());
        }
        binding.btnNext.setOnClickListener(v -> {
            if (form.validated())
                form.save(isForKYC() ? URLs.updateKYC : URLs.updatePersonalDetails, binding.pbMyProfile, entity -> moveToNextScreen());
        });
    }

    /**
     * A PAN that must be given makes this the KYC step, sent to updateKYC.
     */
    private boolean isForKYC() {
        return personalDetailsEntity.getRequiredPan() == 1;
    }

    private void moveToNextScreen() {
        Intent intent = getIntent();
        Class<?> next;
        // The redeem case is checked first. A gift-card redeem returns RESULT_OK to its caller
        // instead of opening the payment summary.
        if (intent.hasExtra("validateGiftCardDataEntity") && intent.getBooleanExtra("isForRedeem", false)) {
            setResult(RESULT_OK);
            finish();
            return;
        } else if (intent.hasExtra("selectedDigiGoldSipOptionEntity")) {
            next = DigiGoldSIPBillingSummaryActivity.class;
        } else if (intent.hasExtra("buyDigiGoldValidateDataEntity")) {
            next = BillingSummaryActivity.class;
        } else if (intent.hasExtra("bookMyGoldValidateDataEntity")) {
            next = BookMyGoldBillingSummaryActivity.class;
        } else if (intent.hasExtra("validateGiftCardDataEntity")) {
            next = GiftCardPaymentSummaryActivity.class;
        } else if (intent.hasExtra("validateGoldSipPlanDataEntity")) {
            next = GoldSIPNomineeDetailsActivity.class;
        } else {
            // Any intent that matches none of the extras above, including one with no extras, goes
            // to FGiftCardActivity.
            next = FGiftCardActivity.class;
        }
        Intent nextIntent = new Intent(currentActivity, next);
        // All of the caller's extras are passed on unchanged, so the next screen receives the same
        // validate entity this screen read.
        if (intent.getExtras() != null)
            nextIntent.putExtras(intent.getExtras());
        UDF.moveToOtherActivity(currentActivity, nextIntent, binding.btnNext, "");
    }

    /**
     * The personal details form (layout_personal_details) shared with ProfileActivity: shows the
     * customer's values, applies the enable_* / required_* / *_visible switches (RegistrationActivity's
     * rule: a field is editable only when its enable flag is 1 and is checked only then), checks
     * the fields in screen order and puts them into a request. A picked PAN card image is uploaded
     * at once (uploadPanNumber) and its returned name is sent with the form.
     */
    public static final class Form {
        private final CommonBaseActivity activity;
        private final LayoutPersonalDetailsBinding binding;
        private final PersonalDetailsEntity flags;
        private String panImage;
        /**
         * A static queue built on the application context is shared by every Form and does not
         * keep any one activity alive.
         */
        private static RequestQueue queue;

        private static RequestQueue requestQueue(Activity activity) {
            if (queue == null)
                queue = Volley.newRequestQueue(activity.getApplicationContext());
            return queue;
        }

        public Form(CommonBaseActivity activity, LayoutPersonalDetailsBinding binding, PersonalDetailsEntity flags, CustomerEntity customer,
                    ActivityResultLauncher<Intent> panImageLauncher) {
            this.activity = activity;
            this.binding = binding;
            this.flags = flags;
            // Starting with the customer's stored PAN image means a card uploaded earlier already
            // meets the required-image check.
            panImage = customer.getPanImage();
            binding.tietName.setText(customer.getFullName());
            binding.tietEmail.setText(customer.getEmail());
            binding.etMobileNumber.setText(customer.getMobileNumber());
            binding.tvCountryCode.setText(customer.getCountryCode());
            binding.tietCountry.setText(customer.getCountryName());
            binding.tietDateOfBirth.setText(customer.getDateOfBirth());
            binding.tietSpouseDateOfBirth.setText(customer.getSpouseDateOfBirth());
            binding.tietAnniversaryDate.setText(customer.getAnniversaryDate());
            binding.tietAddress.setText(customer.getAddress());
            binding.tietCity.setText(customer.getCity());
            binding.sddState.setText(customer.getState());
            binding.tietPincode.setText(customer.getPincode());
            binding.tietPanNumber.setText(customer.getPanNumber());
            // The branch field is read-only and hidden by default; the hosting screen shows it
            // when it has a branch to display.
            binding.tietBranch.setEnabled(false);
            binding.tilBranch.setVisibility(View.GONE);
            binding.tietCountry.setEnabled(false);
            binding.tilCountry.setVisibility(flags.getRequiredCountryVisible() == 1 ? View.VISIBLE : View.GONE);
            binding.tilState.setVisibility(flags.getRequiredStateVisible() == 1 ? View.VISIBLE : View.GONE);
            binding.tilPanNumber.setVisibility(flags.getRequiredPanVisible() == 1 ? View.VISIBLE : View.GONE);
            binding.llPanCard.setVisibility(flags.getRequiredPanVisible() == 1 ? View.VISIBLE : View.GONE);
            binding.pbLoadState.setVisibility(View.GONE);
            binding.pbPanPicUpload.setVisibility(View.GONE);
            binding.tietName.setEnabled(flags.getEnableName() == 1);
            binding.tietEmail.setEnabled(flags.getEnableEmail() == 1);
            // The mobile number is shown but never editable, whatever the flags say.
            binding.etMobileNumber.setEnabled(false);
            binding.tietAddress.setEnabled(flags.getEnableAddress() == 1);
            binding.tietCity.setEnabled(flags.getEnableAddress() == 1);
            binding.tietPincode.setEnabled(flags.getEnableAddress() == 1);
            binding.sddState.setEnabled(flags.getEnableState() == 1);
            binding.tietPanNumber.setEnabled(flags.getEnablePan() == 1);
            // PAN input is converted to upper case and capped at the stored limit, or at the
            // resource length when no limit is stored. With a limit of 10, an eleventh character
            // is rejected.
            binding.tietPanNumber.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.AllCaps(),
                    new android.text.InputFilter.LengthFilter(ApplicationPreferences.getIntValue("pan_number_input_limit",
                            activity.getResources().getInteger(R.integer.pan_number_length), activity))});
            initDateField(binding.tietDateOfBirth, flags.getEnableDob());
            initDateField(binding.tietSpouseDateOfBirth, flags.getEnableSpouseDob());
            initDateField(binding.tietAnniversaryDate, flags.getEnableAnniversaryDate());
            if (!TextUtils.isEmpty(customer.getPanImagePath())) {
                binding.ivPanCard.setImageURI(Uri.parse(customer.getPanImagePath()));
                binding.tvAddImagePlaceHolder.setVisibility(View.GONE);
            }
            // The image picker is wired up only when the PAN is editable, so a read-only PAN also
            // leaves its card image fixed.
            if (flags.getEnablePan() == 1) {
                View.OnClickListener pickPanImage = v -> panImageLauncher.launch(pickImageIntent());
                binding.flFirstImageRect.setOnClickListener(pickPanImage);
                binding.ivEditPanCard.setOnClickListener(pickPanImage);
            }
        }

        /**
         * Date fields are not typed: a tap opens a date picker, which writes yyyy-MM-dd.
         */
        private void initDateField(TextInputEditText field, int enabled) {
            // A disabled view does not deliver clicks, so the picker opens only for fields whose
            // enable flag is 1.
            field.setEnabled(enabled == 1);
            // Making the field unfocusable keeps the keyboard closed and lets the first tap reach
            // the click listener.
            field.setFocusable(false);
            field.setOnClickListener(v -> {
                Calendar c = Calendar.getInstance();
                // The picker opens at today's date, not at the field's current value. Calendar
                // months start at 0, so month index 2 is written as 03.
                new DatePickerDialog(activity, (view, year, month, day) -> field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            });
        }

        static Intent pickImageIntent() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            return intent;
        }

        private static String text(TextInputEditText field) {
            // A null Editable counts as an empty string, and surrounding spaces are removed, so
            // input made only of spaces counts as blank.
            return field.getText() == null ? "" : field.getText().toString().trim();
        }

        /**
         * True when the editable field is required and empty; the error is shown on it.
         */
        private boolean isBlank(TextInputEditText field, int required, int msgRes) {
            // Disabled fields are never reported, so a required field that the flags make
            // read-only passes even when it is empty.
            if (field.isEnabled() && required == 1 && TextUtils.isEmpty(text(field))) {
                field.setError(activity.getResources().getString(msgRes));
                field.requestFocus();
                return true;
            }
            return false;
        }

        public boolean validated() {
            // The name is always required, whatever the flags, and is checked even when the field
            // is disabled.
            if (TextUtils.isEmpty(text(binding.tietName))) {
                binding.tietName.setError(activity.getResources().getString(R.string.msg_name_to_proceed));
                binding.tietName.requestFocus();
                return false;
            }
            if (isBlank(binding.tietEmail, flags.getRequiredEmail(), R.string.msg_email_blank))
                return false;
            // The email format is checked whenever text is present, even in a disabled field or
            // when email is not required.
            if (!TextUtils.isEmpty(text(binding.tietEmail)) && !UDF.emailValidation(text(binding.tietEmail))) {
                binding.tietEmail.setError(activity.getResources().getString(R.string.val_msg_email));
                binding.tietEmail.requestFocus();
                return false;
            }
            // The checks stop at the first failure in screen order, so only that field gets the
            // error and the focus. The address flag governs the address, city and pincode fields
            // alike.
            if (isBlank(binding.tietDateOfBirth, flags.getRequiredDob(), R.string.msg_dob_blank)
                    || isBlank(binding.tietSpouseDateOfBirth, flags.getRequiredSpouseDob(), R.string.msg_spouse_dob_blank)
                    || isBlank(binding.tietAnniversaryDate, flags.getRequiredAnniversaryDate(), R.string.msg_anniversary_date_blank)
                    || isBlank(binding.tietAddress, flags.getRequiredAddress(), R.string.msg_address_blank)
                    || isBlank(binding.tietCity, flags.getRequiredAddress(), R.string.msg_city_blank)
                    || isBlank(binding.tietPincode, flags.getRequiredAddress(), R.string.msg_pincode_blank))
                return false;
            // The state is required only when its field is visible, enabled and flagged as
            // required. A missing state is reported in a dialog because the dropdown shows no
            // field error.
            if (binding.tilState.getVisibility() == View.VISIBLE && binding.sddState.isEnabled() && flags.getRequiredState() == 1 && TextUtils.isEmpty(binding.sddState.getValue())) {
                UDF.showWarningSweetDialog(activity.getResources().getString(R.string.please_select_a_state), activity);
                return false;
            }
            // All PAN checks, including the required card image, apply only while the PAN field is
            // visible.
            if (binding.tilPanNumber.getVisibility() == View.VISIBLE) {
                if (isBlank(binding.tietPanNumber, flags.getRequiredPan(), R.string.enter_pan_number))
                    return false;
                // A PAN shorter than the configured minimum is refused, e.g. "ABCDE123" when 10 are needed.
                int minLength = ApplicationPreferences.getIntValue("pan_number_min_input_limit",
                        activity.getResources().getInteger(R.integer.pan_number_length), activity);
                if (!TextUtils.isEmpty(text(binding.tietPanNumber)) && text(binding.tietPanNumber).length() < minLength) {
                    binding.tietPanNumber.setError(activity.getResources().getString(R.string.msg_pan_number_not_valid));
                    binding.tietPanNumber.requestFocus();
                    return false;
                }
                if (flags.getRequiredPanImage() == 1 && TextUtils.isEmpty(panImage)) {
                    UDF.showWarningSweetDialog(activity.getResources().getString(R.string.msg_upload_pan_card), activity);
                    return false;
                }
            }
            return true;
        }

        public void putParameters(JSONObject jsonObject) {
            // Every field is sent whatever its visibility or enable flag; blank fields go as empty
            // strings.
            try {
                jsonObject.put("full_name", text(binding.tietName));
                jsonObject.put("email", text(binding.tietEmail));
                jsonObject.put("dob", text(binding.tietDateOfBirth));
                jsonObject.put("spouse_dob", text(binding.tietSpouseDateOfBirth));
                jsonObject.put("anniversary_date", text(binding.tietAnniversaryDate));
                jsonObject.put("address", text(binding.tietAddress));
                jsonObject.put("city", text(binding.tietCity));
                jsonObject.put("state", binding.sddState.getValue());
                jsonObject.put("pincode", text(binding.tietPincode));
                jsonObject.put("pan_number", text(binding.tietPanNumber));
                // When panImage is null, org.json's put removes the key instead of storing a
                // value, so the request has no pan_image.
                jsonObject.put("pan_image", panImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void onPanImagePicked(ActivityResult result) {
            // A cancelled pick, or a result with no Uri, leaves the current image in place.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                uploadImage(activity, URLs.uploadPanNumber, result.getData().getData(), binding.pbPanPicUpload, data -> {
                    // panImage changes only after a successful upload, so a failed upload keeps
                    // the previous value for the form.
                    panImage = data.getImageUrl();
                    binding.ivPanCard.setImageURI(Uri.parse(data.getImageUrl()));
                    binding.tvAddImagePlaceHolder.setVisibility(View.GONE);
                });
            }
        }

        /**
         * Sends the form to url (with pb, when given, and the loading overlay shown); a saved
         * customer (code 200) is stored and the reply handed to onSaved. No connection offers a retry.
         */
        public void save(String url, ProgressBar pb, Consumer<VerifyOTPResponseEntity> onSaved) {
            // The progress bar is hidden in the reply and error handlers, but the loading overlay
            // is not hidden anywhere in this method.
            CommonBaseActivity.showProgressBar(pb);
            activity.showLoadingDialogOnUi();
            requestQueue(activity).add(new HeaderStringRequest(Request.Method.POST, url, response -> {
                try {
                    UDF.printLog("Response", url + ":" + response);
                    VerifyOTPResponseEntity entity = new Gson().fromJson(response, VerifyOTPResponseEntity.class);
                    if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                        if (entity.getCode().equalsIgnoreCase("200")) {
                            // The customer is stored before onSaved runs, so the next screen
                            // already reads the updated data.
                            storeCustomer(activity, entity.getData());
                            onSaved.accept(entity);
                        } else if (!activity.handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                            UDF.showWarningSweetDialog(entity.getMessage(), activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg), activity);
                } finally {
                    activity.hideProgressBar(pb);
                }
            }, error -> {
                activity.hideProgressBar(pb);
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        // The retry calls save again with the same arguments, and its body is
                        // built from the fields as they are when the new request is sent.
                        save(url, pb, onSaved);
                    });
                } else if (error != null) {
                    activity.handleError(error);
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Volley calls getBody when it sends the request, so the form fields are read
                    // at that moment, not when save was called.
                    JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                    putParameters(jsonObject);
                    UDF.printLog("RequestBody", ":" + jsonObject);
                    return jsonObject.toString().getBytes();
                }
            });
        }

        /**
         * Keeps the customer the server answers as the stored customer (customer_data).
         */
        private static void storeCustomer(Activity activity, CustomerEntity customerEntity) {
            if (customerEntity != null) {
                ArrayList<CustomerEntity> alData = new ArrayList<>();
                // The stored list is replaced by one that holds only the returned customer. A
                // reply without data leaves the stored customer unchanged.
                alData.add(customerEntity);
                ApplicationPreferences.setCustomerData("customer_data", alData, activity);
            }
        }

        /**
         * Sends the picked image (Base64, field "image") to url and hands the stored image (its URL) to
         * onUploaded; a refused upload shows the server's message.
         */
        static void uploadImage(CommonBaseActivity activity, String url, Uri uri, ProgressBar pb, Consumer<ImageUploadDataEntity> onUploaded) {
            String image;
            // The whole image is read into memory before encoding. NO_WRAP keeps the Base64 text
            // on one line for the JSON value.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                image = Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                // If the Uri cannot be read, no request is sent and the progress bar is not shown.
                UDF.showErrorSweetDialog(activity.getResources().getString(R.string.msg_no_image_on_path), activity);
                return;
            }
            CommonBaseActivity.showProgressBar(pb);
            requestQueue(activity).add(new HeaderStringRequest(Request.Method.POST, url, response -> {
                activity.hideProgressBar(pb);
                UDF.printLog("Response", url + ":" + response);
                try {
                    ImageUploadResponseEntity entity = new Gson().fromJson(response, ImageUploadResponseEntity.class);
                    // Success needs code 200 and a data object. A 200 reply without data falls to
                    // the next branch and shows the server's message.
                    if (entity != null && "200".equals(entity.getCode()) && entity.getData() != null) {
                        onUploaded.accept(entity.getData());
                    } else if (entity != null && !activity.handleServerResponseCode(String.valueOf(entity.getCode()), entity.getMessage())
                            && !TextUtils.isEmpty(entity.getMessage())) {
                        UDF.showWarningSweetDialog(entity.getMessage(), activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg), activity);
                }
            }, error -> {
                activity.hideProgressBar(pb);
                // An upload that fails at the network level offers no retry, unlike save.
                activity.handleError(error);
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                    try {
                        jsonObject.put("image", image);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject.toString().getBytes();
                }
            });
        }
    }
}
