/*
 * Runs the last step of selling digital gold: it fills a selling summary, the customer's bank
 * details and an optional cancelled-cheque section from the validate reply and totals carried in
 * the launching Intent. Proceed checks the bank fields and posts the sale data to ask for an OTP
 * (action 0). A successful reply stores otpTransactionId and opens the OTP panel, and OK there
 * posts the same data plus the OTP and that id (action 1). A successful sale reply shows the
 * success panel. Picking a cheque image reads it, base64-encodes it and uploads it, and only an
 * accepted upload sets isChequeUploaded, which validation needs when the server requires a cheque.
 */
package com.braritro.digitalgold.digigold;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.databinding.ActivitySellingDetailsBinding;
import com.braritro.digitalgold.databinding.RawBillingSummaryBinding;
import com.braritro.digitalgold.entities.BankDetailsEntity;
import com.braritro.digitalgold.entities.ImageUploadResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.SellingDetailsEntity;
import com.braritro.digitalgold.entities.SellingSummaryEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Sell confirmation: the selling summary, the bank details (with a cancelled cheque when the
 * server asks for one), then an OTP (verifyNSendCodeToSellDigiGold) and the sale itself
 * (proceedSellDigiGold). Reached from SellGoldActivity with its totals and validate reply.
 */
public class SellingDetailsActivity extends CommonBaseActivity implements View.OnClickListener {
    private ActivitySellingDetailsBinding binding;
    /**
     * Sale figures read once from the launching Intent in onCreate; each one defaults to 0 when
     * its extra is missing, and every request body resends them unchanged.
     */
    private double totalAmount, totalWeight, selectedMetalRate;
    /**
     * otpTransactionId stays 0 until an OTP reply arrives, and a later OTP request overwrites it,
     * so the sale request carries the id of the latest OTP.
     */
    private long selectedGroupId, otpTransactionId;
    private String selectedSellType, selectedUnit;
    private float selectedRatePer;
    /**
     * requiredCancelledCheque comes from the server's bank details; isChequeUploaded turns true on
     * a saved cheque path or after a successful upload, and validation reads both.
     */
    private boolean requiredCancelledCheque, isChequeUploaded;
    /**
     * Held in a static field, so every instance of this screen shares one Volley queue.
     */
    private static RequestQueue requestQueue;

    /**
     * Creates the queue lazily on first use from the application context, so the static field
     * keeps no reference to an activity.
     */
    private static RequestQueue requestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }
    /**
     * Registered as a field initializer, which runs during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickChequeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SellingDetailsCallbacks(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySellingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both the base-class field and the application-wide reference point at this screen;
        // getBody and the success button use currentActivity later.
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.selling_details));
        binding.rvSellingSummary.setLayoutManager(new LinearLayoutManager(this));
        binding.btnProceedToSell.setOnClickListener(this);
        // The empty image frame and the edit icon both open the image picker.
        binding.flFirstImageRect.setOnClickListener(this);
        binding.ivEditCancelCheque.setOnClickListener(this);
        binding.layoutSellingDetailsOtp.btnOtpOk.setOnClickListener(this);
        binding.layoutSellingDetailsOtp.btnOtpCancel.setOnClickListener(this);
        binding.layoutSellingDetailsSuccess.btnPaymentSuccessOk.setOnClickListener(this);
        // Both overlay panels start hidden; the OTP and success replies reveal them.
        binding.llSellGoldOtp.setVisibility(View.GONE);
        binding.llSellGoldSuccess.setVisibility(View.GONE);
        Intent intent = getIntent();
        totalAmount = intent.getDoubleExtra("totalAmount", 0);
        totalWeight = intent.getDoubleExtra("totalWeight", 0);
        selectedGroupId = intent.getLongExtra("selectedGroupId", 0);
        selectedSellType = intent.getStringExtra("selectedSellType");
        selectedMetalRate = intent.getDoubleExtra("selectedMetalRate", 0);
        selectedUnit = intent.getStringExtra("selectedUnit");
        selectedRatePer = intent.getFloatExtra("selectedRatePer", 0);
        // The validate reply is passed as a Parcelable extra; mapNDisplayData returns at once when
        // it is missing.
        mapNDisplayData(intent.getParcelableExtra("sellDigiGoldValidateDataEntity"));
    }

    /**
     * Fills the screen from the validate reply, keeping the current title and button caption when
     * the server leaves them blank. The early returns skip the final cheque-visibility line, so
     * the cheque section then keeps its layout visibility.
     */
    private void mapNDisplayData(SellDigiGoldValidateDataEntity data) {
        if (data == null) return;
        if (!TextUtils.isEmpty(data.getSellingDetailsScreenTitle()))
            setTitle(data.getSellingDetailsScreenTitle());
        if (!TextUtils.isEmpty(data.getProceedToSellBtnCaption()))
            binding.btnProceedToSell.setText(data.getProceedToSellBtnCaption());
        SellingDetailsEntity details = data.getSellingDetailsEntity();
        if (details == null) return;
        binding.tvCustomerName.setText(details.getName());
        binding.rvSellingSummary.setAdapter(new SellingSummaryAdapter(details.getAlSellingSummary()));
        // The branch block is hidden when no branch is selected, for example an empty
        // selectedBranch gives GONE.
        binding.llBranch.setVisibility(TextUtils.isEmpty(details.getSelectedBranch()) ? View.GONE : View.VISIBLE);
        binding.layoutBillingSummaryBranch.tvSelectedBranchTitle.setText(details.getSelectedBranchTitle());
        binding.layoutBillingSummaryBranch.tvSelectedBranch.setText(details.getSelectedBranch());
        BankDetailsEntity bank = details.getBankDetailsEntity();
        if (bank != null) {
            binding.tietBankName.setText(bank.getBankName());
            binding.tietBankAccountNumber.setText(bank.getBankAccountNumber());
            // Prefilling the re-entry field with the same number lets a saved account pass the
            // match check in isValidated without retyping.
            binding.tietReEnterBankAccountNumber.setText(bank.getBankAccountNumber());
            binding.tietIFSCCode.setText(bank.getIFSCCode());
            // Only the exact value 1 requires a cheque; 0 or any other number leaves the section
            // hidden and skips the cheque check.
            requiredCancelledCheque = bank.getRequiredCancelledCheque() == 1;
            // A saved cheque path counts as uploaded, so the user need not pick the image again.
            isChequeUploaded = !TextUtils.isEmpty(bank.getChequeImagePath());
            if (isChequeUploaded) {
                binding.ivCancelCheque.setImageURI(Uri.parse(bank.getChequeImagePath()));
                binding.tvAddImagePlaceHolder.setVisibility(View.GONE);
            }
        }
        binding.llCancelCheque.setVisibility(requiredCancelledCheque ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns trimmed text, or an empty string when the field has no Editable, so callers never
     * get null.
     */
    private static String text(com.google.android.material.textfield.TextInputEditText et) {
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    /**
     * Checks fields in screen order and stops at the first failure, marking only that field.
     * Values are trimmed before comparing, so "1234 " and "1234" match. The cheque check applies
     * only when the server required one and no upload has been recorded.
     */
    private boolean isValidated() {
        if (TextUtils.isEmpty(text(binding.tietBankName))) {
            binding.tietBankName.setError(getResources().getString(R.string.msg_bank_name_blank));
            return false;
        } else if (TextUtils.isEmpty(text(binding.tietBankAccountNumber))) {
            binding.tietBankAccountNumber.setError(getResources().getString(R.string.msg_enter_bank_account_number));
            return false;
        } else if (TextUtils.isEmpty(text(binding.tietReEnterBankAccountNumber))) {
            binding.tietReEnterBankAccountNumber.setError(getResources().getString(R.string.msg_re_enter_bank_account_number));
            return false;
        } else if (!text(binding.tietBankAccountNumber).equals(text(binding.tietReEnterBankAccountNumber))) {
            binding.tietReEnterBankAccountNumber.setError(getResources().getString(R.string.msg_account_number_not_matched));
            return false;
        } else if (TextUtils.isEmpty(text(binding.tietIFSCCode))) {
            binding.tietIFSCCode.setError(getResources().getString(R.string.msg_ifsc_code_required));
            return false;
        } else if (requiredCancelledCheque && !isChequeUploaded) {
            UDF.showToast(this, getResources().getString(R.string.msg_upload_cancelled_cheque));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnProceedToSell) {
            // The OTP request goes out only after every bank field passes validation.
            if (isValidated())
                sendRequest(URLs.verifyNSendCodeToSellDigiGold, 0, null);
        } else if (v == binding.flFirstImageRect || v == binding.ivEditCancelCheque) {
            // Any image type is accepted; the chooser lets the user pick the source app, and the
            // result reaches onLaunchedActivityResult.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pickChequeLauncher.launch(Intent.createChooser(pick, getResources().getString(R.string.pick_image_intent_chooser_title)));
        } else if (v == binding.layoutSellingDetailsOtp.btnOtpOk) {
            String otp = binding.layoutSellingDetailsOtp.etOTP.getValue();
            // A blank OTP marks the field and sends nothing.
            if (TextUtils.isEmpty(otp))
                binding.layoutSellingDetailsOtp.etOTP.setError(getResources().getString(R.string.msg_otp_blank));
            else
                sendRequest(URLs.proceedSellDigiGold, 1, otp);
        } else if (v == binding.layoutSellingDetailsOtp.btnOtpCancel) {
            // Cancel only hides the panel; otpTransactionId is kept until the next OTP reply
            // replaces it.
            binding.llSellGoldOtp.setVisibility(View.GONE);
        } else if (v == binding.layoutSellingDetailsSuccess.btnPaymentSuccessOk) {
            UDF.moveToDigiGold(currentActivity, 0L, null);
            // The screen is closed after moving on, so going back does not return to a finished
            // sale.
            finish();
        }
    }

    /**
     * Action 0 asks the server to send the OTP for this sale; action 1 sells with the OTP.
     */
    private void sendRequest(final String url, final int action, final String otp) {
        // The loading dialog shown here is dismissed in parseSellReply on a reply or in
        // onRequestError on a failure.
        showLoadingDialogOnUi();
        requestQueue(this).add(new HeaderStringRequest(Request.Method.POST, url,
                new SellingDetailsResponseListener(this, url, action), new SellingDetailsCallbacks(this, action)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Starts from the app's common JSON parameters and adds the sale fields; a
                // JSONException is only printed, and the body is sent with whatever keys were
                // already added.
                JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
                try {
                    jsonObject.put("group_id", selectedGroupId);
                    jsonObject.put("sell_type", selectedSellType);
                    jsonObject.put("amount", totalAmount);
                    jsonObject.put("weight", totalWeight);
                    jsonObject.put("metal_rate", selectedMetalRate);
                    jsonObject.put("unit", selectedUnit);
                    jsonObject.put("rate_per", selectedRatePer);
                    // Bank details are read from the fields when the body is built, so edits made
                    // after the OTP request go into the sale request.
                    jsonObject.put("bank_name", text(binding.tietBankName));
                    jsonObject.put("bank_account_number", text(binding.tietBankAccountNumber));
                    jsonObject.put("ifsc_code", text(binding.tietIFSCCode));
                    // Only the sale request passes an OTP, so only it carries the OTP and the id
                    // stored from the OTP reply.
                    if (otp != null) {
                        jsonObject.put("otp", otp);
                        jsonObject.put("otp_transaction_id", otpTransactionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    /**
     * Returns the data only for code "200" with a non-null data object, and null in every other
     * case. A non-200 code, or "200" without data, goes to handleServerResponseCode first, and a
     * warning dialog appears only when that returns false and a message exists. A parse failure
     * shows the generic error dialog.
     */
    private static SellDigiGoldDataEntity parseSellReply(SellingDetailsActivity activity, String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        // The dialog is dismissed before parsing, so every reply path clears it.
        activity.dismissLoadingDialog();
        try {
            SellDigiGoldResponseEntity entity = new Gson().fromJson(response, SellDigiGoldResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null)
                    return entity.getData();
                if (!activity.handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage()))
                    UDF.showWarningSweetDialog(entity.getMessage(), activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg), activity);
        }
        return null;
    }

    public static void onSellingDetailsResponse(SellingDetailsActivity activity, String url, String response) {
        SellDigiGoldDataEntity data = parseSellReply(activity, url, response);
        if (data != null) {
            // The id must be stored before the OTP panel opens, because the OK button sends it
            // back with the OTP.
            activity.otpTransactionId = data.getOtpTransactionId();
            activity.binding.layoutSellingDetailsOtp.tvPopupTitle.setText(data.getPopupTitle());
            activity.binding.layoutSellingDetailsOtp.tvOtpMsg.setText(data.getPopupMessage());
            activity.binding.layoutSellingDetailsOtp.tvEnterOtpTitle.setText(data.getEnterOtpText());
            // The OTP box is cleared, so an OTP typed for an earlier request is not sent again.
            activity.binding.layoutSellingDetailsOtp.etOTP.setValue("");
            activity.binding.llSellGoldOtp.setVisibility(View.VISIBLE);
        }
    }

    public static void onSellRequestResponse(SellingDetailsActivity activity, String url, String response) {
        SellDigiGoldDataEntity data = parseSellReply(activity, url, response);
        if (data != null) {
            // The OTP panel is hidden before the success panel appears, so only one overlay shows.
            activity.binding.llSellGoldOtp.setVisibility(View.GONE);
            activity.binding.layoutSellingDetailsSuccess.tvSuccessStatusText.setText(data.getPopupTitle());
            // Falls back to the app's own success text when the server sends no popup message.
            activity.binding.layoutSellingDetailsSuccess.tvPaymentSuccessMsg.setText(TextUtils.isEmpty(data.getPopupMessage())
                    ? activity.getResources().getString(R.string.msg_selling_succes_msg) : data.getPopupMessage());
            activity.binding.llSellGoldSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing connection gets a network dialog whose callbacks are built for action 0; any other
     * error is passed to the base class's handleError.
     */
    private static void onRequestError(SellingDetailsActivity activity, VolleyError error) {
        activity.dismissLoadingDialog();
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, new SellingDetailsCallbacks(activity, 0));
        else
            activity.handleError(error);
    }

    public static void onSellingDetailsError(SellingDetailsActivity activity, VolleyError error) {
        onRequestError(activity, error);
    }

    public static void onSellRequestError(SellingDetailsActivity activity, VolleyError error) {
        onRequestError(activity, error);
    }

    public static void onAlertDialogClick(SellingDetailsActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Retrying from the network dialog always requests a fresh OTP, even if the failed call was
     * the sale request; the user then enters the new OTP.
     */
    public static void onConfirmDialogClick(SellingDetailsActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.sendRequest(URLs.verifyNSendCodeToSellDigiGold, 0, null);
    }

    /**
     * The picked cheque image is sent to uploadCancelledCheque as base64 and shown once the
     * server accepts it.
     */
    public static void onLaunchedActivityResult(SellingDetailsActivity activity, ActivityResult result) {
        // Returns quietly when the picker was cancelled or gave no URI.
        if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null)
            return;
        final Uri uri = result.getData().getData();
        final String image;
        // Reads the whole image into memory and encodes it with NO_WRAP, so the base64 string has
        // no line breaks inside the JSON value. Any failure to open or read shows a toast and
        // skips the upload.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            image = Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, activity.getResources().getString(R.string.error_upload_cancelled_cheque_image));
            return;
        }
        // The spinner shows while the upload runs and is hidden on both the response and the error
        // path.
        activity.binding.pbCancelChequePicUpload.setVisibility(View.VISIBLE);
        final String url = URLs.uploadCancelledCheque;
        requestQueue(activity).add(new HeaderStringRequest(Request.Method.POST, url, response -> {
            UDF.printLog("Response", url + ":" + response);
            activity.binding.pbCancelChequePicUpload.setVisibility(View.GONE);
            ImageUploadResponseEntity entity;
            try {
                // An empty response makes Gson return null, which falls through both branches
                // below and shows nothing beyond hiding the spinner.
                entity = new Gson().fromJson(response, ImageUploadResponseEntity.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
                UDF.showToast(activity, activity.getResources().getString(R.string.error_upload_cancelled_cheque_image));
                return;
            }
            if (entity != null && "200".equalsIgnoreCase(entity.getCode())) {
                // The preview uses the local URI and changes only after the server accepts, so a
                // rejected image never counts as uploaded.
                activity.isChequeUploaded = true;
                activity.binding.ivCancelCheque.setImageURI(uri);
                activity.binding.tvAddImagePlaceHolder.setVisibility(View.GONE);
            } else if (entity != null && !activity.handleServerResponseCode(entity.getCode(), entity.getMessage())) {
                // Shown only when the base class does not handle the code itself, with the server
                // message or a fallback text.
                UDF.showToast(activity, TextUtils.isEmpty(entity.getMessage()) ? activity.getResources().getString(R.string.error_upload_cancelled_cheque_image) : entity.getMessage());
            }
        }, error -> {
            activity.binding.pbCancelChequePicUpload.setVisibility(View.GONE);
            UDF.showToast(activity, activity.getResources().getString(R.string.error_upload_cancelled_cheque_image));
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Same common parameters as the sale requests, with the encoded image added as
                // cheque_image.
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("cheque_image", image);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home (up) runs the base class's backPressed; the method returns true for every item, so
        // no menu item reaches the superclass.
        if (item.getItemId() == android.R.id.home)
            backPressed();
        return true;
    }

    /**
     * The selling summary rows (title and value) in the bill-summary row layout.
     */
    private static class SellingSummaryAdapter extends RecyclerView.Adapter<SellingSummaryAdapter.Holder> {
        /**
         * May be null when the validate reply has no summary list; getItemCount then reports 0 and
         * no row is bound.
         */
        private final ArrayList<SellingSummaryEntity> alRows;

        SellingSummaryAdapter(ArrayList<SellingSummaryEntity> alRows) {
            this.alRows = alRows;
        }

        @Override
        public int getItemCount() {
            return alRows == null ? 0 : alRows.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RawBillingSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.binding.tvBillingTitle.setText(alRows.get(position).getSellingSummaryTitle());
            holder.binding.tvBillingValue.setText(alRows.get(position).getSellingSummaryValue());
            // Summary rows have only a title and a value, so the subtitle view from the shared
            // bill-summary layout is always hidden.
            holder.binding.tvBillingSubTitle.setVisibility(View.GONE);
        }

        /**
         * Keeps the row binding so onBindViewHolder reaches the views without findViewById.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final RawBillingSummaryBinding binding;

            Holder(RawBillingSummaryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
