/*
 * Shows a list of store branches next to a map with one marker per located branch. Branches come
 * from one of two places. Normally they come from a POST request whose response text goes to
 * parseStoreLocatorResponse. When the screen is opened from the cart, they are copied from the
 * cart screen's pickup branches after a 500 ms delay. Both paths fill alBranches and then call
 * mapNDisplayStoreData, which builds the adapter, adds markers and posts a scroll to the
 * preselected branch. The map loads on its own, so addMarkerToMap runs from both onMapReady and
 * the display step, and whichever finishes last places the markers.
 */
package com.braritro.digitalgold.storelocator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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
import com.braritro.digitalgold.adapter.StoreLocatorAdapter;
import com.braritro.digitalgold.databinding.ActivityStoreLocatorBinding;
import com.braritro.digitalgold.ecom.EcomMyCartActivity;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.entities.StoreLocatorResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class StoreLocatorActivity extends CommonBaseActivity implements OnMapReadyCallback, StoreLocatorAdapter.GetStoreLocatorClick {

    private static StoreLocatorActivity storeLocatorActivity;
    private CommonBaseActivity context;
    private ActivityStoreLocatorBinding binding;
    private TextView tvNoData;
    private LinearLayout llStoreLocator;
    private ProgressBar pbLoadStoreLocator;
    private RecyclerView rvStoreList;
    /**
     * Replaced as a whole on each load, never edited in place; it is the single source for the
     * adapter, the markers and the scroll search.
     */
    private ArrayList<BranchEntity> alBranches = new ArrayList<>();
    /**
     * Kept parallel to alBranches, so a list position is also a marker index.
     */
    private ArrayList<Marker> alMarkers = new ArrayList<>();
    /**
     * Server message shown in place of the empty-list text; it stays empty for cart-sourced data.
     */
    private String strMessageFromResponse;
    private GoogleMap googleMap;
    private View mapView;
    /**
     * Set only from the launching intent; it selects the cart data source, the pre-selected row
     * and the camera target.
     */
    private boolean fromMyCart = false;
    private long selectedBranchId;
    private int insetTop = 0;
    private RequestQueue requestQueue;

    public static StoreLocatorActivity getInstance() {
        return storeLocatorActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the static instance read by getInstance(); the last activity created stays returned
        // until another replaces it or it is destroyed.
        super.onCreate(savedInstanceState);
        binding = ActivityStoreLocatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            EdgeToEdge.enable(this);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new StoreLocatorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        context = this;
        storeLocatorActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Screen Portrait always
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Initialize toolbar
        initToolBar();
        setTitle(context.getResources().getString(R.string.store_locator));

        getIntentData(getIntent());
        initWidgets();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map first lets addMarkerToMap pass its null-map check; until then marker
        // calls add nothing.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.setBuildingsEnabled(true);
        googleMap.setIndoorEnabled(true);
        // Covers the case where branch data arrived before the map was ready.
        addMarkerToMap();
    }

    private void getIntentData(Intent intent) {
        if (intent.hasExtra("fromMyCart")) {
            fromMyCart = intent.getBooleanExtra("fromMyCart", false);
            // Defaults to 0 when absent, so no branch is matched unless the caller sends an id.
            selectedBranchId = intent.getLongExtra("selectedBranchId", 0);
        }
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressed();
        }
        // Returns true for every item, so the menu event counts as handled even when it is not the
        // home button.
        return true;
    }


    private void initWidgets() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapView = mapFragment.getView();
            // onMapReady is called back later, so the map is not ready when the list is first
            // filled.
            mapFragment.getMapAsync(this);
        }

        tvNoData = binding.tvNoData;
        llStoreLocator = binding.llStoreLocator;
        pbLoadStoreLocator = binding.pbLoadStoreLocator;

        rvStoreList = binding.rvStoreList;
        rvStoreList.setLayoutManager(new LinearLayoutManager(context));
        ScreenHelpers.setDefaultItemAnimator(rvStoreList);

        if (fromMyCart) {
            // Mode 1 of the runnable, so after 500 ms it copies the branches held by the cart
            // screen instead of fetching them.
            new Handler().postDelayed(new StoreLocatorRunnable(this, 1), 500);
        } else {
            getStoreLocator();
        }
    }

    @Override
    protected void onDestroy() {
        // Compares before clearing so a newer instance registered in the meantime is not wiped.
        if (storeLocatorActivity == this)
            storeLocatorActivity = null;
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    private void getStoreLocator() {
        showProgressBar(pbLoadStoreLocator);

        // Resets both fields so a failed or empty reply cannot show branches or a message left
        // from an earlier call.
        alBranches = new ArrayList<>();
        strMessageFromResponse = "";

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        final String getStoreLocator = URLs.getStoreLocator;
        // Success goes to ApiResponseListener, built from this activity, the URL and 19. Failure
        // goes to StoreLocatorListener.onErrorResponse.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, getStoreLocator,
                new ApiResponseListener(this, getStoreLocator, 19),
                new StoreLocatorListener(this)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParametersGetStoreLocator();
                // An empty parameter string falls back to Volley's default body.
                if (!TextUtils.isEmpty(requestBody))
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                return super.getBody();
            }
        };

        requestQueue.add(stringRequest);
    }

    private String getParametersGetStoreLocator() {
        return UDF.commonParametersForJson(context, true, true).toString();
    }

    public void parseStoreLocatorResponse(String method, String strResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(strResponse));
            // Lenient parsing lets slightly malformed JSON still map to the entity instead of
            // throwing.
            reader.setStrictness(Strictness.LENIENT);
            StoreLocatorResponseEntity responseEntity;
            UDF.printLog("Response", method + ":" + strResponse);
            responseEntity = gson.fromJson(reader, StoreLocatorResponseEntity.class);
            if (responseEntity != null) {
                strMessageFromResponse = responseEntity.getMessage();
                // Branches are accepted only when the code is "200", compared without case, and
                // the list is non-empty. A 200 with no branches goes to the same error handling as
                // any other code.
                if (!TextUtils.isEmpty(responseEntity.getCode()) && responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (responseEntity.getData() != null && responseEntity.getData().getAlBranches() != null && !responseEntity.getData().getAlBranches().isEmpty()) { //This is success
                        alBranches = responseEntity.getData().getAlBranches();
                    } else { //Error message
                        if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                            hideProgressBar(pbLoadStoreLocator);
                        }
                    }
                } else {
                    if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        hideProgressBar(pbLoadStoreLocator);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(context, e.getMessage());
        } finally {
            hideProgressBar(pbLoadStoreLocator);
            mapNDisplayStoreData();
        }
    }

    void handleStoreLocatorError(VolleyError error) {
        hideProgressBar(pbLoadStoreLocator);
        if (error != null) {
            error.printStackTrace();
            // Only a lost connection gets the retry dialog. Its click calls retryStoreLocator,
            // which dismisses the dialog and sends the request again. Other errors go to the
            // inherited handleError. A null error only hides the spinner.
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(context.getResources().getString(R.string.msg_no_internet), context, new StoreLocatorListener(this));
            } else {
                handleError(error);
            }
        }
    }

    void retryStoreLocator(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getStoreLocator();
    }

    void loadCartPickupBranches() {
        try {
            alBranches = new ArrayList<>();
            EcomMyCartActivity ecomMyCartActivity = EcomMyCartActivity.getInstance();
            // If the cart screen is gone or finishing, alBranches stays empty and
            // mapNDisplayStoreData is not called, so the screen is left as laid out.
            if (ecomMyCartActivity != null && !ecomMyCartActivity.isFinishing()) {
                alBranches = ecomMyCartActivity.getAlInStorePickUpBranches();
                mapNDisplayStoreData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void scrollToSelectedBranch() {
        try {
            if (fromMyCart) {
                // The first branch whose id matches is scrolled to. If none matches, the list
                // stays at the top.
                for (int i = 0; i < alBranches.size(); i++) {
                    if (alBranches.get(i).getBranchId() == selectedBranchId) {
                        rvStoreList.scrollToPosition(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mapNDisplayStoreData() {
        if (alBranches == null || alBranches.isEmpty()) {
            //Show message of no data found
            llStoreLocator.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            // With no server message, tvNoData keeps the text it already has.
            if (!TextUtils.isEmpty(strMessageFromResponse))
                tvNoData.setText(strMessageFromResponse);
        } else {
            llStoreLocator.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // A new adapter is built on each call, so the rows always reflect the latest
            // alBranches.
            StoreLocatorAdapter storeLocatorAdapter = new StoreLocatorAdapter(context, alBranches, fromMyCart, selectedBranchId);
            rvStoreList.setAdapter(storeLocatorAdapter);
            addMarkerToMap();
            // Posted so the scroll runs after the RecyclerView has laid out the new adapter's
            // rows.
            rvStoreList.post(new StoreLocatorRunnable(this, 0));
        }

        hideProgressBar(pbLoadStoreLocator);
    }

    /**
     * Adds nothing until onMapReady has stored the map. Branches without positive coordinates get
     * no marker, and a null keeps their place, so marker indices match list positions.
     */
    private void addMarkerToMap() {
        alMarkers = new ArrayList<>();
        if (alBranches != null && !alBranches.isEmpty() && googleMap != null) {
            for (int i = 0; i < alBranches.size(); i++) {
                final BranchEntity branchEntity = alBranches.get(i);
                // Coordinates must both be above zero. A branch at 0 or at a negative latitude or
                // longitude, such as one in the western hemisphere, gets no marker.
                if (branchEntity != null && branchEntity.getLatitude() > 0 && branchEntity.getLongitude() > 0) {
                    MarkerOptions options = new MarkerOptions();

                    // setting the position of the marker

                    LatLng latLng = new LatLng(branchEntity.getLatitude(), branchEntity.getLongitude());
                    options.position(latLng);
                    options.title(branchEntity.getBranchLocation());
                    options.snippet(branchEntity.getBranchAddress());

                    //adding marker
                    Marker marker = googleMap.addMarker(options);
                    alMarkers.add(marker);

                    // Both branches animate the camera, so a later call replaces an earlier one.
                    // From the cart, the first branch moves the camera and opens its info window,
                    // and then a matching selected branch further down moves it again. So the
                    // selected branch ends on screen.
                    if (fromMyCart && selectedBranchId == branchEntity.getBranchId()) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                        marker.showInfoWindow();
                    } else if (i == 0) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                        marker.showInfoWindow();
                    }
                } else alMarkers.add(null);
            }
        }
    }

    @androidx.annotation.NonNull
    WindowInsetsCompat applyWindowInsets(@androidx.annotation.NonNull View v, @androidx.annotation.NonNull WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        try {
            insetTop = inset.top;
            // The top inset is taken out of the root padding and given to the app bar, so only the
            // toolbar sits below the status bar.
            v.setPadding(inset.left, 0, inset.right, inset.bottom);
            AppBarLayout appBarLayout = findViewById(R.id.ablToolbar);
            if (appBarLayout != null) {
                Log.i("StatusBar Height= ", (insetTop) + "");
                appBarLayout.setPadding(0, insetTop, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned unchanged so child views still receive the same insets.
        return insets;
    }

    @Override
    public void onStoreSelection(BranchEntity branchEntity, int position) {
        // Does nothing until the map is ready or for a branch without positive coordinates, which
        // matches the branches that got markers.
        if (branchEntity != null && branchEntity.getLatitude() > 0 && branchEntity.getLongitude() > 0 && googleMap != null) {
            LatLng latLng = new LatLng(branchEntity.getLatitude(), branchEntity.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
            // Index guard: position is a list position; a branch with valid coordinates has a marker there.
            if (alMarkers != null && alMarkers.size() > position)
                alMarkers.get(position).showInfoWindow();
        }
    }

    @Override
    public void onStoreRadioSelection(BranchEntity branchEntity, int pos) {
        // Ids of 0 or below are ignored. Otherwise the id goes back under the same
        // "selectedBranchId" key that getIntentData reads, and the screen closes with RESULT_OK.
        if (branchEntity != null && branchEntity.getBranchId() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectedBranchId", branchEntity.getBranchId());
            setResult(Activity.RESULT_OK, intent);
            backPressed();
        }
    }
}
