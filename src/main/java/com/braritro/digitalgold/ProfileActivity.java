/*
 * Shows and edits the signed-in customer's profile. onCreate wires the buttons and asks
 * GetMyProfile for the profile, and the answer comes back through onGetMyProfile. A successful
 * answer fills customerEntity and builds the personal details form; both stay null until then, so
 * update and delete do nothing before the profile has loaded. The photo and PAN image pickers run
 * through two launchers registered at construction, and their results come back to
 * onProfileImagePicked and the form. Deleting is a two-step flow: the confirmation panel, then
 * DeleteCustomerProfile, whose answer arrives in onDeleteProfile.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.braritro.digitalgold.databinding.ActivityProfileBinding;
import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.PersonalDetailsEntity;
import com.braritro.digitalgold.entities.VerifyOTPResponseEntity;
import com.braritro.digitalgold.utility.DeleteCustomerProfile;
import com.braritro.digitalgold.utility.GetMyProfile;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

/**
 * The customer's profile (UDF.moveToProfile from the side-menu header): loads it (GetMyProfile),
 * edits it in the personal details form and saves it (updateMyProfile), uploads a new photo
 * (uploadProfileImage) and deletes the account (DeleteCustomerProfile), which logs out. Opened
 * with "isAsActivityResult" by a payment screen, a saved profile returns RESULT_OK.
 */
public class ProfileActivity extends CommonBaseActivity implements GetMyProfile.GetMyProfileData, DeleteCustomerProfile.OnDeleteProfile {
    private ActivityProfileBinding binding;
    private PersonalDetailsActivity.Form form;
    private CustomerEntity customerEntity;
    private boolean isAsActivityResult;
    /**
     * Registered as field initializers because an AndroidX result launcher has to be registered
     * before the activity reaches STARTED; registering it later in a click handler would throw.
     */
    private final ActivityResultLauncher<Intent> profileImageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onProfileImagePicked);
    /**
     * The lambda dereferences form, but this launcher is only handed to the form built in
     * showProfile, so it can only be launched after form exists.
     */
    private final ActivityResultLauncher<Intent> panImageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> form.onPanImagePicked(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.setCurrentActivity(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.my_profile));
        isAsActivityResult = getIntent().getBooleanExtra("isAsActivityResult", false);
        // The confirmation panel and the upload progress start hidden; the delete and photo flows
        // show them.
        binding.layoutDeleteAccount.getRoot().setVisibility(View.GONE);
        binding.pbProfilePicUpload.setVisibility(View.GONE);
        binding.btnUpdate.setOnClickListener(v -> {
            // form is null until the profile has loaded, so an early tap is ignored, and a failed
            // validation leaves the form on screen.
            if (form != null && form.validated())
                updateMyProfile();
        });
        binding.ivMyProfileEdit.setOnClickListener(v -> profileImageActivityResultLauncher.launch(PersonalDetailsActivity.Form.pickImageIntent()));
        binding.llDeleteAccount.setOnClickListener(v -> showDeleteAccount());
        binding.layoutDeleteAccount.btnDeleteAccountNo.setOnClickListener(v -> binding.layoutDeleteAccount.getRoot().setVisibility(View.GONE));
        // The panel is hidden first so it cannot be tapped twice while the request runs;
        // onDeleteProfile dismisses the loading dialog.
        binding.layoutDeleteAccount.btnDeleteAccountYes.setOnClickListener(v -> {
            binding.layoutDeleteAccount.getRoot().setVisibility(View.GONE);
            showLoadingDialogOnUi();
            new DeleteCustomerProfile(currentActivity).deleteCustomerProfile();
        });
        // Dismissed in onGetMyProfile whatever the answer is, so it never stays on screen after a
        // reply.
        showLoadingDialogOnUi();
        new GetMyProfile(this).getMyProfile();
    }

    @Override
    public void onGetMyProfile(VerifyOTPResponseEntity entity) {
        dismissLoadingDialog();
        // A null entity or an empty code only closes the dialog. A "200" with data shows the
        // profile, and any other code goes to handleServerResponseCode first, so the warning
        // appears only when that did not handle the code and a message exists.
        if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
            if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                showProfile(entity.getData());
            } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
            }
        }
    }

    /**
     * The customer carries the form's enable_* / required_* switches under the same JSON names as
     * PersonalDetailsEntity, so they are read into one through Gson.
     */
    private void showProfile(CustomerEntity customer) {
        customerEntity = customer;
        Gson gson = new Gson();
        // Serialising the customer and reading it back as PersonalDetailsEntity copies the
        // matching JSON fields into the form's settings object; fields it does not declare are
        // dropped.
        form = new PersonalDetailsActivity.Form(this, binding.personalDetails, gson.fromJson(gson.toJson(customer), PersonalDetailsEntity.class),
                customer, panImageActivityResultLauncher);
        showProfileImage(customer.getProfileImagePath());
    }

    private void showProfileImage(String path) {
        // With an empty path the placeholder covers the image view, and Glide is not called.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(binding.ivMyProfile);
            binding.ivMyProfilePlaceHolder.setVisibility(View.GONE);
        } else {
            binding.ivMyProfilePlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    private void onProfileImagePicked(ActivityResult result) {
        // A cancelled picker, or one that returns no URI, leaves the current photo as it is.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            // The upload shows pbProfilePicUpload while it runs and then displays the image URL
            // the server returns.
            PersonalDetailsActivity.Form.uploadImage(this, URLs.uploadProfileImage, result.getData().getData(), binding.pbProfilePicUpload,
                    data -> showProfileImage(data.getImageUrl()));
        }
    }

    private void updateMyProfile() {
        // On success the returned customer replaces customerEntity, so a later delete popup reads
        // the fresh values, and the dashboard's name is refreshed only if a dashboard instance
        // exists.
        form.save(URLs.updateMyProfile, null, entity -> {
            if (entity.getData() != null)
                customerEntity = entity.getData();
            if (DashBoardActivity.getInstance() != null)
                DashBoardActivity.getInstance().updateProfileName();
            UDF.showSuccessSweetDialog(entity.getMessage(), currentActivity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // Opened for a result, the screen closes with RESULT_OK once the dialog is
                // dismissed; opened normally, it stays open.
                if (isAsActivityResult) {
                    setResult(RESULT_OK);
                    finish();
                }
            }, false);
        });
    }

    /**
     * A customer the server does not let delete (delete_profile_not_allowed_msg) gets that message;
     * otherwise the confirmation popup shows the server's title and texts.
     */
    private void showDeleteAccount() {
        // Ignored until onGetMyProfile has stored a customer.
        if (customerEntity == null)
            return;
        if (!TextUtils.isEmpty(customerEntity.getDeleteProfileNotAllowedMsg())) {
            UDF.showWarningSweetDialog(customerEntity.getDeleteProfileNotAllowedMsg(), currentActivity);
            return;
        }
        binding.layoutDeleteAccount.tvDeleteAccountTitle.setText(TextUtils.isEmpty(customerEntity.getDeleteProfileTitle())
                ? getResources().getString(R.string.lbl_delete_account) : customerEntity.getDeleteProfileTitle());
        // With an empty second message the popup shows only the first one; otherwise it shows
        // both, separated by a blank line.
        binding.layoutDeleteAccount.tvDeleteAccountMessage.setText(TextUtils.isEmpty(customerEntity.getDeleteProfileMsg2())
                ? customerEntity.getDeleteProfileMsg1() : customerEntity.getDeleteProfileMsg1() + "\n\n" + customerEntity.getDeleteProfileMsg2());
        binding.layoutDeleteAccount.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteProfile(EmptyResponseEntity entity) {
        dismissLoadingDialog();
        if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
            if (entity.getCode().equalsIgnoreCase("200")) {
                // Stored preferences are cleared before login starts. The new task with a cleared
                // task leaves no earlier screen to return to with back.
                UDF.clearPreferences(currentActivity);
                Intent intent = new Intent(currentActivity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
            }
        }
    }
}
