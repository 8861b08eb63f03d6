/*
 * Shows a paged list of documents and lets each one be downloaded or opened. onCreate builds the
 * views and calls initWidgets, which sends the first page request; handleDocumentsResponse or
 * handleDocumentsError then update the shared list, page number and isLoadMore flag, and
 * mapNDisplayData renders the result. Scrolling to the last row requests the next page, whose rows
 * are appended. A view or download click stores the document and downloads it through
 * DownloadFile, and OnFileDownloaded then offers to open the file or opens it at once, depending
 * on isDownloadOnly.
 */
package com.braritro.digitalgold.mydocuments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.braritro.digitalgold.adapter.MyDocumentsListAdapter;
import com.braritro.digitalgold.databinding.ActivityMyDocumentsBinding;
import com.braritro.digitalgold.entities.MyDocumentDataEntity;
import com.braritro.digitalgold.entities.MyDocumentEntity;
import com.braritro.digitalgold.entities.MyDocumentResponseEntity;
import com.braritro.digitalgold.utility.DefaultCallbacks;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDocumentsActivity extends CommonBaseActivity implements MyDocumentsListAdapter.MyDocumentsClick,
        DownloadFile.OnFileDownload {

    /**
     * Set in onCreate, so getInstance returns the most recently created instance, or null before
     * any onCreate has run and after that instance is destroyed.
     */
    private static MyDocumentsActivity myDocumentsActivity;
    /**
     * Always this activity, assigned in onCreate and passed wherever a Context or
     * CommonBaseActivity is needed.
     */
    private CommonBaseActivity context;
    private ActivityMyDocumentsBinding binding;
    /**
     * Created lazily by the first getMyDocumentsList call and stopped in onDestroy.
     */
    private RequestQueue queue;
    /**
     * strMsgFromResponse keeps the last server message for the empty-list view and is cleared
     * before each request.
     */
    private String strUrl,strMsgFromResponse;
    /**
     * Page number sent with the next list request; each successful response replaces it with the
     * server's next page, and scrolling stops requesting once it is 1 or lower.
     */
    private int page = 1;
    private ArrayList<MyDocumentEntity> alMydocuments;
    private MyDocumentsListAdapter myDocumentsListAdapter;
    /**
     * isLoadMore is true while a next-page request is pending, so its rows are appended;
     * isDownloadOnly stays true unless a view click is being handled, and it decides what
     * OnFileDownloaded does.
     */
    private boolean isLoadMore, isDownloadOnly = true;
    private RecyclerView rvMyDocuments;
    private ProgressBar pbLoadMyDocuments;
    private TextView tvNoData;
    /**
     * Document being downloaded; its title heads the download-complete dialog.
     */
    private MyDocumentEntity myDocumentEntityToDownload;
    private String strInvoiceUrl;

    public static MyDocumentsActivity getInstance() {
        return myDocumentsActivity;
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is enabled only when an action bar exists; its press is handled in
        // onOptionsItemSelected as backPressed.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // onCreate replaces this title with the documents title right afterwards.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initScrollListener() {
        this.rvMyDocuments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is fully visible and more pages remain
                if (!MyDocumentsActivity.this.isLoadMore && linearLayoutManager != null && MyDocumentsActivity.this.alMydocuments != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == MyDocumentsActivity.this.alMydocuments.size() - 1 && MyDocumentsActivity.this.page > 1) {
                    // isLoadMore is set after queuing; Volley delivers the response later on the
                    // main thread, so the handler still sees true and appends. Setting it also
                    // stops repeated scroll events from sending more requests until the page is
                    // shown.
                    getMyDocumentsList();
                    MyDocumentsActivity.this.isLoadMore = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                // Any exception from the base scroll-state handling is printed and swallowed, so
                // scrolling carries on.
                try {
                    super.onScrollStateChanged(recyclerView, i);
                } catch (Exception e) { e.printStackTrace(); }
            }
        });
    }

    private void initWidgets() {
        this.rvMyDocuments = this.binding.rvMyDocuments;
        this.pbLoadMyDocuments = this.binding.pbLoadMyDocuments;
        this.tvNoData = this.binding.tvNoData;
        this.rvMyDocuments.setLayoutManager(new LinearLayoutManager(this.context));
        ScreenHelpers.setDefaultItemAnimator(this.rvMyDocuments);
        this.strUrl = URLs.getMyDocuments;
        this.alMydocuments = new ArrayList<>();
        // The scroll listener and the first request come after the list, URL and layout manager
        // are set, because both read them.
        initScrollListener();
        getMyDocumentsList();
    }

    private void getMyDocumentsList() {
        showProgressBar(this.pbLoadMyDocuments);
        // Cleared so that a message from an earlier response cannot show in the empty view for
        // this one.
        this.strMsgFromResponse = null;
        RequestQueue requestQueue = this.queue;
        if (requestQueue == null) {
            this.queue = Volley.newRequestQueue(this.context);
        } else {
            // Cancelled requests deliver no callback, so only this newest list request can update
            // the list; the queue's cache is emptied as well.
            requestQueue.cancelAll("SEARCHING_COUPONS");
            this.queue.getCache().clear();
        }

        // The method references route the reply to handleDocumentsResponse and failures to
        // handleDocumentsError.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, this.strUrl,
                this::handleDocumentsResponse, this::handleDocumentsError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strParamsToSend = getParameterToGetMyDocuments();
                // The JSON parameters, including the current page, become the POST body; the base
                // body is used only if they come out empty.
                if (!TextUtils.isEmpty(strParamsToSend)) {
                    UDF.printLog("RequestBody", strParamsToSend);
                    return strParamsToSend.getBytes();
                } else return super.getBody();
            }
        };
        stringRequest.setTag("SEARCHING_COUPONS");
        this.queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetMyDocuments() {
        // Common request fields come from UDF, and page is added on top, e.g. a "page":2 entry
        // when the second page is asked for.
        JSONObject jsonObj = UDF.commonParametersForJson(this.context, true, true);
        try {
            jsonObj.put("page", this.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    private void openDownloadedFile(File file, SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed before the viewer is launched.
        sweetAlertDialog.dismiss();
        openPdfFile(file);
    }

    void handleDocumentsResponse(String value) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(value));
            // Lenient mode lets Gson accept loosely formed JSON instead of throwing.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + value);

            MyDocumentResponseEntity myDocumentResponseEntity =
                    gson.fromJson(jsonReader, MyDocumentResponseEntity.class);
            if (myDocumentResponseEntity != null) {
                try {
                    strMsgFromResponse = myDocumentResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(myDocumentResponseEntity.getCode())) {
                        // Only code 200, in any letter case, changes the list; any other code goes
                        // to the shared server-code handling.
                        if (myDocumentResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (myDocumentResponseEntity.getData() != null) {
                                MyDocumentDataEntity data = myDocumentResponseEntity.getData();
                                // Example: a first page of 10 rows with nextPage 2 replaces the
                                // list. Scrolling to row index 9 then asks for page 2, whose 5
                                // rows are appended for 15, and a nextPage of 1 or less after that
                                // ends paging.
                                page = data.getNextPage();
                                ArrayList<MyDocumentEntity> alMydocumentEntities = data.getAlMyDocument();
                                // A null row list leaves the current list untouched.
                                if (alMydocumentEntities != null) {
                                    // When loading more, the rows are appended to the existing
                                    // list; otherwise they are copied into a fresh list, which
                                    // drops the earlier rows.
                                    if (isLoadMore) {
                                        if (null == alMydocuments) {
                                            alMydocuments = new ArrayList<>();
                                        }
                                        alMydocuments.addAll(alMydocumentEntities);
                                    } else alMydocuments = new ArrayList<>(alMydocumentEntities);
                                }
                            }
                        } else {
                            // If the shared handler deals with the code, only the progress bar is
                            // hidden; otherwise the server message, when present, is shown as a
                            // warning.
                            boolean isHandled = handleServerResponseCode(myDocumentResponseEntity.getCode(),
                                    myDocumentResponseEntity.getMessage());
                            if (isHandled) {
                                hideProgressBar(this.pbLoadMyDocuments);
                            } else if (!TextUtils.isEmpty(myDocumentResponseEntity.getMessage()))
                                UDF.showWarningSweetDialog(myDocumentResponseEntity.getMessage(), this.context);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(this.pbLoadMyDocuments);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(this.context, e.getMessage());
        } finally {
            // Runs after success, server error, parse failure or a null body alike, so the list or
            // empty view and the progress bar are refreshed every time.
            mapNDisplayData();
            hideProgressBar(this.pbLoadMyDocuments);
        }
    }

    void retryDocumentsList(SweetAlertDialog sweetAlertDialog) {
        // Reloads with the same page and isLoadMore state as the failed request.
        sweetAlertDialog.dismiss();
        getMyDocumentsList();
    }

    void handleDocumentsError(VolleyError volleyError) {
        try {
            // Pending list requests are dropped and the cache cleared before the failure is
            // reported.
            this.queue.cancelAll("SEARCHING_COUPONS");
            this.queue.getCache().clear();
            hideProgressBar(this.pbLoadMyDocuments);
            if (volleyError != null) {
                volleyError.printStackTrace();
                // A lost connection offers a retry dialog and keeps isLoadMore, so a retried
                // next-page request still appends; other failures end load-more mode and go to the
                // shared error handling.
                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(this.context.getResources().getString(R.string.msg_no_internet)
                            , this.context, this::retryDocumentsList);
                } else {
                    this.isLoadMore = false;
                    handleError(volleyError);
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void smoothScrollDown() {
        try {
            if (this.rvMyDocuments != null) {
                // Scrolls down by the view's scrollY plus 150 pixels to bring the newly appended
                // rows into sight.
                this.rvMyDocuments.smoothScrollBy(0, this.rvMyDocuments.getScrollY() + 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void manageEmptyData() {
        // Detaching the adapter drops the old rows; without a server message, tvNoData keeps
        // whatever text it already had.
        this.rvMyDocuments.setAdapter(null);
        this.rvMyDocuments.setVisibility(View.GONE);
        this.tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(this.strMsgFromResponse)) {
            this.tvNoData.setText(this.strMsgFromResponse);
        }
    }

    private void mapNDisplayData() {
        if (this.alMydocuments == null || this.alMydocuments.isEmpty()) {
            manageEmptyData();
        } else {
            this.rvMyDocuments.setVisibility(View.VISIBLE);
            this.tvNoData.setVisibility(View.GONE);

            // A load-more page grew the same list object in place, so the existing adapter is only
            // notified, and the scroll is posted so that it runs after the new rows are laid out;
            // any other case builds a fresh adapter over the list.
            if (this.isLoadMore && this.myDocumentsListAdapter != null) {
                this.myDocumentsListAdapter.notifyDataSetChanged();
                this.isLoadMore = false;
                this.rvMyDocuments.post(this::smoothScrollDown);
            } else {
                this.myDocumentsListAdapter = new MyDocumentsListAdapter(this.context, this.alMydocuments);
                this.rvMyDocuments.setAdapter(this.myDocumentsListAdapter);
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initWidgets reads its views.
        this.binding = ActivityMyDocumentsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.context = this;
        // Stored for getInstance; cleared again in onDestroy.
        myDocumentsActivity = this;
        MyApplication.setCurrentActivity(this);

        try {
            // Locks the screen to portrait; a failure here is only printed.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) { e.printStackTrace(); }


        initToolBar();
        setTitle(this.context.getResources().getString(R.string.my_documents));
        // Sends the first request, for page 1.
        initWidgets();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance, so destroying an older instance
        // never erases a newer one.
        if (myDocumentsActivity == this)
            myDocumentsActivity = null;
        // Stopping the queue halts its dispatcher threads.
        if (this.queue != null)
            this.queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        // Every item is reported as handled by returning true; only the home arrow triggers
        // backPressed.
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    public void onViewMyDocumentClick(MyDocumentEntity myDocumentEntityToDownload) {
        // Clearing the flag makes OnFileDownloaded open the file at once rather than show a
        // dialog; the flag is set back to true once the download is handled.
        isDownloadOnly = false;
        onDownloadMyDocumentClick(myDocumentEntityToDownload);
    }

    @Override
    public void onDownloadMyDocumentClick(MyDocumentEntity myDocumentEntityToDownload) {
        // A null document is ignored; otherwise the download starts straight away through the
        // permission-granted path.
        if (myDocumentEntityToDownload != null) {
            this.myDocumentEntityToDownload = myDocumentEntityToDownload;
            this.strInvoiceUrl = myDocumentEntityToDownload.getDocumentPath();
            onExternalStoragePermissionAllowed();
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        if (!TextUtils.isEmpty(this.strInvoiceUrl)) {
            // The file name is the text after the last slash, e.g. a path ending in
            // /docs/inv_12.pdf gives inv_12.pdf; with no slash, lastIndexOf returns -1 and the
            // whole URL is used.
            String substring = this.strInvoiceUrl.substring(this.strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // This activity is the OnFileDownload listener, so the result comes back through
            // OnFileDownloaded, which closes the loading dialog.
            new DownloadFile(this.context, this.strInvoiceUrl, substring,
                    this);
            return;
        }
        // Without a URL there is nothing to fetch, so the loading dialog is closed at once.
        dismissLoadingDialog();
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        // A null or missing file resets isDownloadOnly and shows a not-found toast.
        if (file == null || !file.exists()) {
            this.isDownloadOnly = true;
            ScreenHelpers.showShortToast(this.context, R.string.msg_file_not_found, this.context);
        } else {
            try {
                // Download-only shows a dialog titled with the document name, whose view button
                // opens the file; the view-click path opens the file immediately.
                if (this.isDownloadOnly) {
                    UDF.showNonCancellableInfoSweetDialog(this.context,
                            this.myDocumentEntityToDownload.getDocumentTitle(),
                            this.context.getResources()
                                    .getString(R.string.document_has_been_downloaded_successfully),
                            this.context.getResources().getString(R.string.lbl_cancel_small),
                            this.context.getResources().getString(R.string.view),
                            sweetAlertDialog -> openDownloadedFile(file, sweetAlertDialog),
                            new DefaultCallbacks(3));
                } else {
                    openPdfFile(file);
                }
                // Reset so that the next click defaults to download-only.
                this.isDownloadOnly = true;
            } catch (Exception e) {
                e.printStackTrace();
                ScreenHelpers.showShortToast(this.context, R.string.msg_file_not_found, this.context);
            }
        }
    }

    private void openPdfFile(File file) {
        // The piece after the last dot decides the viewer: /x/invoice.PDF gives PDF, which
        // lowercases to pdf and opens the PDF viewer, while /x/photo.jpg opens the image viewer.
        // With no dot, the whole path is tested.
        String[] parts = file.getAbsolutePath().split("\\.");
        if (parts[parts.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
            UDF.viewPdf(file, this.context);
        } else {
            UDF.viewImage(file, this.context);
        }
    }

}
