/*
 * Screen for entering a new delivery address, or editing one passed in the intent, and saving it
 * to the server. onCreate sets up the widgets, reads the intent and starts loading states, and the
 * result arrives in onGetStateList. Its finally block calls mapNDisplayStateData, so the form is
 * filled whether or not the load worked. Pressing save runs validated and then addUpdateAddress,
 * whose reply goes to handleAddressResponse or handleAddressError. On code "200", a success dialog
 * sets RESULT_OK and finishes the screen. A positive shippingAddressId, taken from the passed
 * entity, marks the request as an update.
 */
package com.braritro.digitalgold.ecom;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.StateArrayAdapter;
import com.braritro.digitalgold.controls.ETClear;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.braritro.digitalgold.databinding.ActivityEcomAddNewAddressBinding;
import com.braritro.digitalgold.entities.EcomAddressEntity;
import com.braritro.digitalgold.entities.GetStateResponseEntity;
import com.braritro.digitalgold.utility.GetStateData;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EcomAddNewAddressActivity extends CommonBaseActivity implements View.OnClickListener, GetStateData.GetStateList{
    /**
     * Static reference to the latest instance. onDestroy clears it only if it still points to the
     * instance being destroyed, so an older instance cannot clear a newer one.
     */
    private static EcomAddNewAddressActivity ecomAddNewAddressActivity;

    private ArrayList<String> alState = new ArrayList<>();
    private ETClear etName, etMobileNumber, etFlatHouseNo, etAreaStreetSector, etLandmark, etPincode, etTownCity;
    private ProgressBar pbLoadState;
    private Button btnSaveAddress;
    private SearchableDropDown sddState;
    private String selectedState, defaultFullName, defaultMobileNumber;
    private EcomAddressEntity ecomAddressEntity;
    /**
     * Stays 0 for a new address. It becomes the entity's id only in edit mode, and only a positive
     * value is sent.
     */
    private long shippingAddressId = 0;
    /**
     * -1 means no position was passed. Edit mode needs both a non-null entity and a position of 0
     * or more.
     */
    private int position=-1;
    private StateArrayAdapter stateArrayAdapter;
    private RequestQueue requestQueue;

    private ActivityEcomAddNewAddressBinding binding;

    /**
     * Returns the most recently created instance, set in onCreate. It is null until one has been
     * created and again once it is destroyed.
     */
    public static EcomAddNewAddressActivity getInstance() {
        return ecomAddNewAddressActivity;
    }

    /**
     * The count from the filter is ignored, and the dropdown always opens.
     */
    private void showStateDropDown(int i) {
        sddState.showDropDown();
    }

    void confirmRetryAddress(@NonNull SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        addUpdateAddress();
    }
    void proceedToCheckPinCodeForNextOrder(@NonNull SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Set before finishing so the calling screen sees a successful save.
        setResult(RESULT_OK);
        UDF.finishActivity(currentActivity);
    }

    /**
     * States are loaded even when the intent is null.
     */
    private void getIntentData(Intent intent){
        if (intent!=null){
            if (intent.hasExtra("ecomAddressEntity")) {
                ecomAddressEntity = intent.getParcelableExtra("ecomAddressEntity");
                position = intent.getIntExtra("position",-1);
                // Runs after onCreate has set the add-address title, so in edit mode this title
                // replaces it.
                setTitle(currentActivity.getResources().getString(R.string.update_address));
            }

            if (intent.hasExtra("defaultFullName"))
                defaultFullName = intent.getStringExtra("defaultFullName");

            if (intent.hasExtra("defaultMobileNumber"))
                defaultMobileNumber = intent.getStringExtra("defaultMobileNumber");
        }

        getStates();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Replaced right after by the add-address title in onCreate.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidget() {
        etName = binding.etName;
        etMobileNumber = binding.etMobileNumber;
        etFlatHouseNo = binding.etFlatHouseNo;
        etAreaStreetSector = binding.etAreaStreetSector;
        etLandmark = binding.etLandmark;
        etPincode = binding.etPincode;
        etTownCity = binding.etTownCity;
        sddState = binding.sddState;
        pbLoadState = binding.pbLoadState;
        btnSaveAddress = binding.btnSaveAddress;

        etName.setMaxLength(currentActivity.getResources().getInteger(R.integer.name_length));
        etMobileNumber.setMaxLength(currentActivity.getResources().getInteger(R.integer.contact_number_length));
        etFlatHouseNo.setMaxLength(currentActivity.getResources().getInteger(R.integer.address_length));
        etAreaStreetSector.setMaxLength(currentActivity.getResources().getInteger(R.integer.address_length));
        etLandmark.setMaxLength(currentActivity.getResources().getInteger(R.integer._100));
        etPincode.setMaxLength(currentActivity.getResources().getInteger(R.integer.pin_code_length));
        etTownCity.setMaxLength(currentActivity.getResources().getInteger(R.integer._30));
        btnSaveAddress.setOnClickListener(this);
        sddState.setOnClickListener(this);
        // Gaining focus triggers a click, so moving focus into the field opens the list through
        // onClick just as a tap does.
        sddState.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) return;
            sddState.performClick();
        });
    }

    private void mapNDisplayDataForUpdate() {
        shippingAddressId=ecomAddressEntity.getShippingAddressId();
        etName.setValue(ecomAddressEntity.getName());
        etMobileNumber.setValue(ecomAddressEntity.getMobileNumber());
        etFlatHouseNo.setValue(ecomAddressEntity.getAddress1());
        etAreaStreetSector.setValue(ecomAddressEntity.getAddress2());
        etLandmark.setValue(ecomAddressEntity.getLandmark());
        etPincode.setValue(ecomAddressEntity.getPincode());
        etTownCity.setValue(ecomAddressEntity.getCity());
        sddState.setText(ecomAddressEntity.getState());
        selectedState = ecomAddressEntity.getState();
    }

    /**
     * Runs once the state load has finished. It first shows the server default state. An empty or
     * null list disables the dropdown. In edit mode, the entity's values are applied last, so the
     * saved state replaces the default.
     */
    private void mapNDisplayStateData(ArrayList<String> alState) {
        if (!TextUtils.isEmpty(selectedState))
            sddState.setText(selectedState);

        if (alState!=null && !alState.isEmpty()) {
            stateArrayAdapter = new StateArrayAdapter(currentActivity, alState);
            sddState.setAdapter(stateArrayAdapter);
        }else {
            sddState.setEnabled(false);
            sddState.setClickable(false);
        }
        sddState.setOnItemClickListener((parent, view, position, id) -> {
            // The state is read from the row view's tag, not from its visible text.
            selectedState = (String) view.getTag();
            sddState.setText(selectedState);
        });

        if (ecomAddressEntity!=null && position>=0){
            mapNDisplayDataForUpdate();
        }else{
            // New addresses start with the default name and number from the intent.
            etName.setText(defaultFullName);
            etMobileNumber.setText(defaultMobileNumber);
        }
    }

    /**
     * Checks fields in form order and stops at the first failure, which gets the error and focus.
     * The landmark is optional. A pincode such as "5600" fails the length check.
     */
    private boolean validated() {
        if (TextUtils.isEmpty(etName.getValue())) {
            etName.setError(currentActivity.getResources().getString(R.string.msg_name_blank));
            etName.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(etMobileNumber.getValue())) {
            etMobileNumber.setError(currentActivity.getResources().getString(R.string.msg_mobile_number_blank));
            etMobileNumber.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(etFlatHouseNo.getValue())) {
            etFlatHouseNo.setError(currentActivity.getResources().getString(R.string.msg_address_blank));
            etFlatHouseNo.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(etAreaStreetSector.getValue())) {
            etAreaStreetSector.setError(currentActivity.getResources().getString(R.string.msg_address_blank));
            etAreaStreetSector.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(etPincode.getValue())) {
            etPincode.setError(currentActivity.getResources().getString(R.string.msg_pincode_blank));
            etPincode.requestFocus();
            return false;
        }else if (etPincode.getValue().length() < 6) {
            etPincode.setError(currentActivity.getResources().getString(R.string.pin_code_should_be_of_6_digits));
            etPincode.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(etTownCity.getValue())) {
            etTownCity.setError(currentActivity.getResources().getString(R.string.msg_city_blank));
            etTownCity.requestFocus();
            return false;
        }else if (selectedState != null && !selectedState.equalsIgnoreCase(sddState.getValue())) {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.please_select_a_state));
            sddState.performClick();
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (Objects.equals(v, btnSaveAddress)) {
            if (validated()) {
                addUpdateAddress();
            }
        } else if (Objects.equals(v, sddState)) {
            // The adapter exists only when a non-empty list was loaded, so this guard keeps the
            // filter from being called on a null adapter.
            if (alState != null && !alState.isEmpty()) {
                try {
                    // Filtering with an empty string restores the full list before the dropdown
                    // opens.
                    stateArrayAdapter.getFilter().filter("", count ->
                            showStateDropDown(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcomAddNewAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentActivity = this;
        ecomAddNewAddressActivity = this;

        MyApplication.setCurrentActivity(this);
        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.add_new_address));
        initWidget();
        getIntentData(getIntent());
    }

    @Override
    public void onDestroy() {
        // Stops the queue when the screen is destroyed.
        if (requestQueue != null) requestQueue.stop();
        if (ecomAddNewAddressActivity == this) ecomAddNewAddressActivity = null;
        super.onDestroy();
    }

    @NonNull
    private String getParametersToGetMyCart() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    @NonNull
    private String getParametersToAddUpdateAddress() {
        // Uses the current field values. shipping_address_id is added only in edit mode, which
        // tells the server to update rather than add.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("name", etName.getValue());
            jsonObject.put("mobile_number", etMobileNumber.getValue());
            jsonObject.put("address_1", etFlatHouseNo.getValue());
            jsonObject.put("address_2", etAreaStreetSector.getValue());
            jsonObject.put("landmark", etLandmark.getValue());
            jsonObject.put("pincode", etPincode.getValue());
            jsonObject.put("city", etTownCity.getValue());
            jsonObject.put("state", sddState.getValue());
            if (shippingAddressId > 0) jsonObject.put("shipping_address_id",shippingAddressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void getStates(){
        showProgressBar(pbLoadState);
        // Resets the list and selection before loading, so a failed load leaves an empty list and
        // no selected state.
        alState=new ArrayList<>();
        selectedState=null;
        GetStateData getStateData=new GetStateData(currentActivity,pbLoadState);
        getStateData.getState();
    }

    private void addUpdateAddress() {
        showLoadingDialogOnUi();
        String url= URLs.addUpdateAddress;
        // Created once, from this activity, and stopped in onDestroy.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(currentActivity);
        StringRequest request=new HeaderStringRequest(Request.Method.POST, url, response ->handleAddressResponse(url,response)
                ,error -> handleAddressError(error)){
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Built when Volley asks for the body, so it reflects the field values at that
                // moment.
                final String addAddressBody=getParametersToAddUpdateAddress();
                if (!TextUtils.isEmpty(addAddressBody)){
                    UDF.printLog("RequestBody",":"+addAddressBody);
                    return addAddressBody.getBytes();
                }else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(request);
    }

    void handleAddressError(VolleyError error){
        try{
            dismissLoadingDialog();
            if (error!=null){
                error.printStackTrace();
                // A missing connection gets a retry dialog that resends the whole save request.
                // Other errors go to the shared handleError.
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),currentActivity,
                            sweetAlertDialog -> confirmRetryAddress(sweetAlertDialog));
                else
                    handleError(error);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleAddressResponse(String url,String response){
        try {
            Gson gson=new Gson();

            JsonReader reader=new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response",url+":"+response);
            // Parsed into the state response type, but only its code and message are read here.
            GetStateResponseEntity getStateResponseEntity=gson.fromJson(reader,GetStateResponseEntity.class);

            if (getStateResponseEntity!=null && !TextUtils.isEmpty(getStateResponseEntity.getCode())){
                // The code is a string compared without case, and only "200" counts as success.
                if (getStateResponseEntity.getCode().equalsIgnoreCase("200")){
                    dismissLoadingDialog();

                    UDF.showSuccessSweetDialog(getStateResponseEntity.getMessage(),currentActivity,
                            sweetAlertDialog -> proceedToCheckPinCodeForNextOrder(sweetAlertDialog),false);
                }else {
                    // When the shared handler deals with the code, the dialog is simply closed.
                    // Otherwise, a non-empty server message is shown as a warning.
                    if (handleServerResponseCode(getStateResponseEntity.getCode(),getStateResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    }else {
                        if (!TextUtils.isEmpty(getStateResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(getStateResponseEntity.getMessage(), currentActivity);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs on every path, including after exceptions, so the loading dialog never stays
            // open.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onGetStateList(GetStateResponseEntity getStateResponseEntity) {
        try {
            if (getStateResponseEntity!=null && !TextUtils.isEmpty(getStateResponseEntity.getCode())){
                if (getStateResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getStateResponseEntity.getData() != null) {
                        if (getStateResponseEntity.getData().getAlState() != null && getStateResponseEntity.getData().getAlState().size() > 0) {
                            alState = getStateResponseEntity.getData().getAlState();
                            // The server's default state becomes the initial selection and is
                            // shown by mapNDisplayStateData.
                            selectedState = getStateResponseEntity.getData().getDefaultState();
                        }
                    }
                }else {
                    // A non-"200" code leaves alState empty, so the dropdown will be disabled.
                    if (handleServerResponseCode(getStateResponseEntity.getCode(),getStateResponseEntity.getMessage())) {
                        hideProgressBar(pbLoadState);
                    }else {
                        if (!TextUtils.isEmpty(getStateResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(getStateResponseEntity.getMessage(), currentActivity);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // In finally, so the form is filled and the spinner is hidden even when the response
            // is null, has no code or throws.
            mapNDisplayStateData(alState);
            hideProgressBar(pbLoadState);
        }
    }
}
