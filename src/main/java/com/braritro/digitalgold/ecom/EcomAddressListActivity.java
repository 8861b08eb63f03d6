/*
 * Shows the user's saved shipping addresses loaded from the server and lets them add, edit, delete
 * or pick one, returning the pick to the caller. onCreate binds the views and reads the intent
 * extras, which starts getAddressList. Its POST response is parsed with Gson into
 * ecomAddressListDataEntity and handed to mapNDisplayData, which sets captions, the default id and
 * alAddress before manageAddressAdapter builds the list. Add and edit open
 * EcomAddNewAddressActivity through a result launcher and reload the list on RESULT_OK. Delete
 * posts the address id and removes the row locally on success. Selecting, going back and
 * auto-selecting all finish through onAddressSelect.
 */
package com.braritro.digitalgold.ecom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.braritro.digitalgold.adapter.EcomAddressListAdapter;
import com.braritro.digitalgold.databinding.ActivityEcomAddressListBinding;
import com.braritro.digitalgold.entities.EcomAddressEntity;
import com.braritro.digitalgold.entities.EcomAddressListDataEntity;
import com.braritro.digitalgold.entities.EcomAddressListResponseEntity;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EcomAddressListActivity extends CommonBaseActivity implements View.OnClickListener, EcomAddressListAdapter.EcomAddressClick {

    /**
     * Static reference assigned in onCreate and returned by getInstance; it holds the most
     * recently created instance and is cleared in onDestroy when it still points to it.
     */
    private static EcomAddressListActivity ecomAddressListActivity;
    // One queue shared by every request of this screen, built on the application context.
    private static RequestQueue requestQueue;
    // Widgets
    private Button btnAddNewAddress;
    private ProgressBar pbLoadAddressList;
    private TextView tvNoAddress;
    private RecyclerView rvEcomAddressList;
    private ActivityEcomAddressListBinding binding;
    /**
     * Id of the address treated as default. mapNDisplayData resets it and fills it from the
     * server, but a positive shippingAddressId from the intent overrides that. The adapter uses it
     * for display, and backPressed uses it to pick which address to return.
     */
    private long defaultShippingAddressId;
    /**
     * Comes from the "shippingAddressId" extra; 0 means the caller supplied none, so the server
     * default is kept.
     */
    private long shippingAddressId = 0;
    private EcomAddressListDataEntity ecomAddressListDataEntity;
    private EcomAddressListAdapter ecomAddressListAdapter;
    private ArrayList<EcomAddressEntity> alAddress = new ArrayList<>();
    /**
     * An empty value makes onAddressDeleteClick delete without asking for confirmation.
     */
    private String msgDeleteConfirmation = "";
    private String defaultFullName, defaultMobileNumber;
    /**
     * Server message from the last list response; it becomes the empty-list text, even on a 200
     * response.
     */
    private String strResponseMessage = null;
    /**
     * fromAddNewAddress comes from the intent. requiredSelectionNBack is set when an add returns
     * while the list was empty, so the next loaded list auto-returns its first address. Nothing in
     * this class sets it back to false.
     */
    private boolean fromAddNewAddress = false, requiredSelectionNBack = false;
    // Activity Result Launcher
    private final ActivityResultLauncher<Intent> addNewAddressActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleAddNewAddressResult
    );

    public static EcomAddressListActivity getInstance() {
        return ecomAddressListActivity;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Each extra is read only when present, so missing ones keep their field defaults (0, null,
     * false). The list load always starts, even for a null intent.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("shippingAddressId")) {
                shippingAddressId = intent.getLongExtra("shippingAddressId", 0);
            }
            if (intent.hasExtra("defaultFullName")) {
                defaultFullName = intent.getStringExtra("defaultFullName");
            }
            if (intent.hasExtra("defaultMobileNumber")) {
                defaultMobileNumber = intent.getStringExtra("defaultMobileNumber");
            }
            fromAddNewAddress = intent.getBooleanExtra("fromAddNewAddress", false);
        }
        getAddressList();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //get the actionBar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The app name is only a placeholder title; mapNDisplayData replaces it when the server
        // sends a non-empty screen title.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidget() {
        rvEcomAddressList = binding.rvEcomAddressList;
        tvNoAddress = binding.tvNoAddress;
        btnAddNewAddress = binding.btnAddNewAddress;
        pbLoadAddressList = binding.pbLoadAddressList;

        // Init recycler
        rvEcomAddressList.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvEcomAddressList.setItemAnimator(new DefaultItemAnimator());

        // Set onclick
        btnAddNewAddress.setOnClickListener(this);
    }

    /**
     * Shows a blocking loading dialog and posts the address id. The position travels through to
     * the response handler so the matching row can be removed. Each call uses the shared
     * RequestQueue.
     */
    private void deleteAddress(long shippingAddressId, int position) {
        showLoadingDialogOnUi();
        String URL = URLs.deleteAddress;
        RequestQueue queue = getRequestQueue();

        // The error lambda captures both the id and the position, so the no-connection retry can
        // repeat exactly the same delete.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> processDeleteAddressResponse(URL, position, response), error -> handleDeleteAddressError(shippingAddressId, position, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strJsonBody = getParametersToDeleteMyAddressList(shippingAddressId);  //method to get json parameters
                if (!TextUtils.isEmpty(strJsonBody)) {
                    UDF.printLog("RequestBody", ":" + strJsonBody);
                    // getBytes() without a charset encodes with the platform default charset.
                    return strJsonBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Clears the previous data and message first. A failed, non-200 or data-less response
     * therefore leaves ecomAddressListDataEntity null, so mapNDisplayData does nothing and the
     * adapter keeps its current state.
     */
    private void getAddressList() {
        CommonBaseActivity.showProgressBar(pbLoadAddressList);
        ecomAddressListDataEntity = null;
        strResponseMessage = null;
        String URL = URLs.getMyAddressList;
        RequestQueue queue = getRequestQueue();

        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> processAddressListResponse(URL, response), this::handleAddressListError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strJsonBody = getParametersToGetMyAddressList();  //method to get json parameters
                if (!TextUtils.isEmpty(strJsonBody)) {
                    UDF.printLog("RequestBody", ":" + strJsonBody);
                    return strJsonBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        queue.add(stringRequest);
    }

    @NonNull
    private String getParametersToGetMyAddressList() {
        // The list request carries only the common parameters from UDF; the server works out the
        // address list from them.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    @NonNull
    private String getParametersToDeleteMyAddressList(long shippingAddressId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Adds the id to the common parameters under the "shipping_address_id" key.
            jsonObject.put("shipping_address_id", shippingAddressId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onClick(View v) {
        if (v == btnAddNewAddress) {
            // A null entity and -1 position put the next screen in add mode, because
            // moveToAddNewAddress then adds no entity or position extras.
            moveToAddNewAddress(null, -1);
        }
    }

    @Override
    public void backPressed() {
        // Returns the address whose id equals defaultShippingAddressId, or null when there is
        // none. For example, with a default id of 12 and a list holding ids 5 and 12, the entity
        // for 12 is returned. If 12 was deleted, or the list is empty, null is returned.
        if (defaultShippingAddressId > 0 && alAddress != null && !alAddress.isEmpty()) {
            boolean isMatched = false;
            for (EcomAddressEntity ep : alAddress) {
                if (ep.getShippingAddressId() == defaultShippingAddressId) {
                    onAddressSelect(ep);
                    isMatched = true;
                }
            }
            if (!isMatched) {
                onAddressSelect(null);
            }
        } else {
            onAddressSelect(null);
        }
    }

    @Override
    public void onAddressSelect(EcomAddressEntity ecomAddressEntity) {
        Intent intent = new Intent();
        intent.putExtra("ecomAddressEntity", ecomAddressEntity);
        setResult(Activity.RESULT_OK, intent);
        UDF.finishActivity(currentActivity);
    }

    @Override
    public void onAddressEditClick(EcomAddressEntity ecomAddressEntity, int position) {
        moveToAddNewAddress(ecomAddressEntity, position);
    }

    @Override
    public void onAddressDeleteClick(EcomAddressEntity ecomAddressEntity, int position) {
        // With a server confirmation text, a warning dialog titled with the address name is shown.
        // Confirming deletes, and cancelling only dismisses.
        if (!TextUtils.isEmpty(msgDeleteConfirmation)) {
            UDF.showWarningSweetDialog(ecomAddressEntity.getName(), msgDeleteConfirmation, currentActivity, sweetAlertDialog -> dismissAndDeleteAddress(ecomAddressEntity, position, sweetAlertDialog), SweetAlertDialog::dismiss);
        } else {
            deleteAddress(ecomAddressEntity.getShippingAddressId(), position);
        }
    }

    /**
     * Parses leniently and compares the code "200" case-insensitively. On success with a message,
     * the row is removed only after the success dialog is dismissed; without a message it is
     * removed at once. Other codes go to handleServerResponseCodeAlt first, and if it returns
     * false a non-empty message is shown as a warning. A null entity or empty code shows nothing.
     */
    private void processDeleteAddressResponse(String URL, int position, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", URL + ":" + response);

            EmptyResponseEntity responseEntity = gson.fromJson(reader, EmptyResponseEntity.class);
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                if (responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showSuccessSweetDialog(responseEntity.getMessage(), currentActivity, sweetAlertDialog -> dismissAndRemoveItem(position, sweetAlertDialog), false);
                    } else {
                        removeDeletedItemFromList(position);
                    }
                } else {
                    if (handleServerResponseCodeAlt(responseEntity.getCode(), responseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(responseEntity.getMessage(), currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the loading dialog on every path, including a parse
            // exception.
            dismissLoadingDialog();
        }
    }

    /**
     * Same parsing pattern as the delete response. Data is stored only for code "200" with
     * non-null data. The finally block always calls mapNDisplayData with the field (null on every
     * other path) and hides the progress bar.
     */
    private void processAddressListResponse(String URL, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", URL + ":" + response);

            EcomAddressListResponseEntity responseEntity = gson.fromJson(reader, EcomAddressListResponseEntity.class);
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                // Stored before the code check so any server message can become the empty-list
                // text.
                strResponseMessage = responseEntity.getMessage();
                if (responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (responseEntity.getData() != null) {
                        ecomAddressListDataEntity = responseEntity.getData();
                    }
                } else {
                    if (handleServerResponseCodeAlt(responseEntity.getCode(), responseEntity.getMessage())) {
                        hideProgressBar(pbLoadAddressList);
                    } else {
                        if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(responseEntity.getMessage(), currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mapNDisplayData(ecomAddressListDataEntity);
            hideProgressBar(pbLoadAddressList);
        }
    }

    void dismissAndRetryAddressList(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getAddressList();
    }

    /**
     * On NoConnectionError, a retry dialog is offered that reruns getAddressList. Other errors go
     * to the shared handleError. Exceptions here are logged and swallowed so the error path cannot
     * crash the screen.
     */
    void handleAddressListError(VolleyError volleyError) {
        try {
            hideProgressBar(pbLoadAddressList);
            if (volleyError != null) {
                volleyError.printStackTrace();
                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::dismissAndRetryAddressList);
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors handleAddressListError for deletes. The retry reuses the captured id and position
     * through dismissAndRetryDelete.
     */
    void handleDeleteAddressError(long shippingAddressId, int position, VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();
                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> dismissAndRetryDelete(shippingAddressId, position, sweetAlertDialog));
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void dismissAndRetryDelete(long shippingAddressId, int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        deleteAddress(shippingAddressId, position);
    }

    private void dismissAndDeleteAddress(EcomAddressEntity ecomAddressEntity, int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        deleteAddress(ecomAddressEntity.getShippingAddressId(), position);
    }

    private void dismissAndRemoveItem(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        removeDeletedItemFromList(position);
    }

    /**
     * A non-empty list requires ecomAddressListDataEntity to be non-null, because the captions are
     * read from it. A fresh adapter is built on every call with the current default id. When
     * requiredSelectionNBack is set, the first address is returned immediately and the screen
     * finishes.
     */
    private void manageAddressAdapter() {
        if (alAddress != null && !alAddress.isEmpty()) {
            String deleteButtonCaption = ecomAddressListDataEntity.getBtnDeleteCaption();
            String editButtonCaption = ecomAddressListDataEntity.getBtnEditCaption();

            ecomAddressListAdapter = new EcomAddressListAdapter(currentActivity, alAddress, defaultShippingAddressId, deleteButtonCaption, editButtonCaption);
            rvEcomAddressList.setAdapter(ecomAddressListAdapter);
            tvNoAddress.setVisibility(View.GONE);

            if (requiredSelectionNBack) {
                onAddressSelect(alAddress.get(0));
            }

        } else {
            rvEcomAddressList.setAdapter(null);
            // performClick goes through onClick to moveToAddNewAddress(null, -1). So an empty
            // list, including one emptied by deleting its last address, opens the add screen
            // automatically.
            btnAddNewAddress.performClick();
            tvNoAddress.setVisibility(View.VISIBLE);
        }
    }

    private void mapNDisplayData(EcomAddressListDataEntity ecomAddressListDataEntity) {
        if (ecomAddressListDataEntity != null) {
            // Reset so that a value from a previous load cannot leak into this one.
            defaultShippingAddressId = 0;

            if (!TextUtils.isEmpty(ecomAddressListDataEntity.getScreenTitle())) {
                setTitle(ecomAddressListDataEntity.getScreenTitle());
            }

            if (!TextUtils.isEmpty(ecomAddressListDataEntity.getBtnAddNewAddressCaption())) {
                btnAddNewAddress.setVisibility(View.VISIBLE);
                btnAddNewAddress.setText(ecomAddressListDataEntity.getBtnAddNewAddressCaption());
            } else {
                btnAddNewAddress.setVisibility(View.GONE);
            }

            msgDeleteConfirmation = ecomAddressListDataEntity.getMsgDeleteConfirmation();
            defaultShippingAddressId = ecomAddressListDataEntity.getDefaultShippingAddressId();
            // The intent value wins over the server default. For example, a server default of 7
            // with an extra of 12 highlights 12 and returns it on back.
            if (shippingAddressId > 0) {
                defaultShippingAddressId = shippingAddressId;
            }
            // Replaces the whole list with the server's; a null list is handled by
            // manageAddressAdapter as empty.
            alAddress = ecomAddressListDataEntity.getAlAddressList();

            if (!TextUtils.isEmpty(strResponseMessage)) {
                tvNoAddress.setText(strResponseMessage);
            } else {
                tvNoAddress.setText(currentActivity.getResources().getString(R.string.msg_no_address_added_yet));
            }

            manageAddressAdapter();
        }
    }

    /**
     * Edit mode passes the entity and its list position. The default name and mobile number are
     * always forwarded, even when null.
     */
    private void moveToAddNewAddress(EcomAddressEntity ecomAddressEntity, int positionInList) {
        Intent intent = new Intent(currentActivity, EcomAddNewAddressActivity.class);
        if (ecomAddressEntity != null) {
            intent.putExtra("ecomAddressEntity", ecomAddressEntity);
            intent.putExtra("position", positionInList);
        }
        intent.putExtra("defaultFullName", defaultFullName);
        intent.putExtra("defaultMobileNumber", defaultMobileNumber);
        addNewAddressActivityResultLauncher.launch(intent);
    }

    /**
     * Only RESULT_OK reloads; a cancelled add or edit leaves the list untouched. The adapter is
     * cleared first so stale rows are not shown while the reload runs.
     */
    void handleAddNewAddressResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            rvEcomAddressList.setAdapter(null);
            // When the screen was opened for adding and the list was empty before, the new address
            // is auto-returned once the reload finishes.
            if (fromAddNewAddress) {
                if (alAddress == null || alAddress.isEmpty()) {
                    requiredSelectionNBack = true;
                }
            }
            getAddressList();
        }
    }

    /**
     * Removes the row only when the position is below the list size and an adapter exists. The
     * whole adapter is then rebuilt. For example, deleting position 0 from a one-item list leaves
     * it empty, so manageAddressAdapter opens the add screen.
     */
    private void removeDeletedItemFromList(int position) {
        if (position < alAddress.size() && ecomAddressListAdapter != null) {
            alAddress.remove(position);
            ecomAddressListAdapter.notifyItemRemoved(position);
        }
        // Replaces any server message with the local default text, in case the list is now empty.
        tvNoAddress.setText(currentActivity.getResources().getString(R.string.msg_no_address_added_yet));
        manageAddressAdapter();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcomAddressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failure to lock the orientation is logged and creation continues.
        try {
            // Fix portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned before initWidget and getIntentData, because they use currentActivity for the
        // layout manager, the request queue and the parameters.
        currentActivity = this;
        ecomAddressListActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        initWidget();
        getIntentData(getIntent());
    }

    @Override
    protected void onDestroy() {
        if (ecomAddressListActivity == this) {
            ecomAddressListActivity = null;
        }
        super.onDestroy();
    }
}
