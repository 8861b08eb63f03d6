/*
 * Shows one jewell points balance entry from a summary entity passed in the intent, where the
 * "position" extra picks which entry of the balance summary list to display. onCreate reads the
 * intent before initWidgets, because mapData needs both the entity and the position. mapData fills
 * the branch name, balance text, redeem button and detail list, then requests how-to-use and terms
 * text for a language through MyJewellPointsSummaryUseTNC. The response arrives in
 * onGetMyJewellPointsSummary, which stores it and redraws those two sections. Picking another
 * language in the spinner repeats the request, and Redeem forwards the same entity and position.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyJewellPointsDetailAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyJewellPointsWalletDetailsBinding;
import com.braritro.digitalgold.entities.JewellPointsBalanceSummaryEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryDataEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryResponseEntity;
import com.braritro.digitalgold.entities.TitleValuesEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.MyJewellPointsSummaryUseTNC;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyJewellPointsWalletDetailsActivity extends CommonBaseActivity implements View.OnClickListener, MyJewellPointsSummaryUseTNC.GetMyJewellPointsSummary {
    /**
     * Set to the newest instance in onCreate and returned by getInstance; cleared in onDestroy
     * when it still refers to the instance being destroyed.
     */
    private static MyJewellPointsWalletDetailsActivity myJewellPointsWalletDetailsActivity;
    private ActivityMyJewellPointsWalletDetailsBinding binding;
    private TextView tvMyJewellPointsSummary, tvTotalJewellPointBalance, tvJewellPoints, tvHowToUseTitle, tvTermAndConditions;
    private RecyclerView rvMyJewellPointsDetail, rvHowToUseFGiftCard, rvTermsAndConditions;
    private Button btnRedeem;
    private LinearLayout llHowToUse, llHowToUseTitle, llTermsNConditions, llTnCTitle, llJewellPointBalance, llLanguageSelection;
    private ImageView ivHowToUseArrow, ivTnCArrow;
    private AppCompatSpinner spnrLanguage;
    private ProgressBar pbLoadLanguageData;
    /**
     * The first entity is the summary read from the intent. The second is the how-to-use and terms
     * payload from the latest response, and it is replaced on every response.
     */
    private MyJewellPointsSummaryDataEntity myJewellPointsSummaryDataEntity, myJewellPointsSummaryEntityForTnC;
    /**
     * Index into the balance summary list; it is 0 when the intent carries no "position" extra.
     */
    private int position;
    /**
     * Language id used for the usage and terms request. It starts as the entity's default, is
     * replaced by the only language when exactly one exists, and changes with each spinner choice.
     */
    private long defaultLanguageId = 0;

    public static MyJewellPointsWalletDetailsActivity getInstance() {
        return myJewellPointsWalletDetailsActivity;
    }

    /**
     * A null intent leaves both fields as they are. Without the entity extra the entity stays
     * null, and mapData then draws nothing and makes no request.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("myJewellPointsSummaryDataEntity"))
                myJewellPointsSummaryDataEntity = intent.getParcelableExtra("myJewellPointsSummaryDataEntity");
            position = intent.getIntExtra("position", 0);
        }
    }

    /**
     * Each call builds a new helper bound to the language progress bar. It passes currentActivity,
     * which onCreate sets to this activity and which implements the callback interface.
     */
    private void getMyJewellPointsSummaryUseTNC(long languageId) {
        new MyJewellPointsSummaryUseTNC(currentActivity, pbLoadLanguageData).getMyJewellPointsSummaryUseTNC(languageId);
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This title is only temporary: onCreate replaces it with the jewell coin label, and
        // mapData replaces that with the entity's screen title.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        tvMyJewellPointsSummary = binding.tvMyJewellPointsSummary;
        tvTotalJewellPointBalance = binding.jewellPointsBalance.tvTotalJewellPointBalance;
        tvJewellPoints = binding.jewellPointsBalance.tvJewellPoints;
        rvMyJewellPointsDetail = binding.rvMyJewellPointsDetail;
        btnRedeem = binding.btnRedeem;
        llHowToUse = binding.llHowToUse;
        llHowToUseTitle = binding.llHowToUseTitle;
        tvHowToUseTitle = binding.tvHowToUseTitle;
        ivHowToUseArrow = binding.ivHowToUseArrow;
        rvHowToUseFGiftCard = binding.rvHowToUseFGiftCard;
        llTermsNConditions = binding.llTermsNConditions;
        llTnCTitle = binding.llTnCTitle;
        tvTermAndConditions = binding.tvTermAndConditions;
        ivTnCArrow = binding.ivTnCArrow;
        rvTermsAndConditions = binding.rvTermsAndConditions;
        llJewellPointBalance = binding.jewellPointsBalance.llJewellPointBalance;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadLanguageData = binding.pbLoadLanguageData;

        // Each list gets its own vertical layout manager before any adapter is attached.
        rvMyJewellPointsDetail.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMyJewellPointsDetail.setItemAnimator(new DefaultItemAnimator());
        rvHowToUseFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowToUseFGiftCard.setItemAnimator(new DefaultItemAnimator());
        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTermsAndConditions.setItemAnimator(new DefaultItemAnimator());

        llHowToUseTitle.setOnClickListener(this);
        llTnCTitle.setOnClickListener(this);
        btnRedeem.setOnClickListener(this);
        // Runs last, so every view field is bound and the click listeners are in place before data
        // is shown.
        mapData();
    }

    private void mapData() {
        if (myJewellPointsSummaryDataEntity != null) {
            setTitle(myJewellPointsSummaryDataEntity.getScreenTitle());
            if (TextUtils.isEmpty(myJewellPointsSummaryDataEntity.getMyJewellPointsText())) {
                tvMyJewellPointsSummary.setVisibility(View.GONE);
            } else {
                tvMyJewellPointsSummary.setVisibility(View.VISIBLE);
                tvMyJewellPointsSummary.setText(myJewellPointsSummaryDataEntity.getMyJewellPointsText());
            }
            // Bounds check on position: with two entries and position 2, the whole balance block
            // is skipped and the views keep their layout defaults.
            if (myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity() != null && myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().size() > position) {
                JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity = myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().get(position);
                if (jewellPointsBalanceSummaryEntity != null) {
                    // branchName starts as the summary's total-balance text and is replaced below
                    // by the entry's own branch name when that is non-empty.
                    String branchName = myJewellPointsSummaryDataEntity.getTotalBalanceText(), balanceText;
                    // With a single entry the summary-level balance text is shown; with several,
                    // the chosen entry's own text is shown. For example, with size 3 and position
                    // 1, entry 1's getJewellPointsText is used.
                    if (myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().size() == 1) {
                        balanceText = myJewellPointsSummaryDataEntity.getBalanceText();
                    } else {
                        balanceText = jewellPointsBalanceSummaryEntity.getJewellPointsText();
                    }

                    if (!TextUtils.isEmpty(jewellPointsBalanceSummaryEntity.getBranchName()))
                        branchName = jewellPointsBalanceSummaryEntity.getBranchName();
                    // The balance container is only ever made visible here, never hidden. When
                    // both texts are empty it keeps the visibility set in the layout.
                    if (!TextUtils.isEmpty(branchName)) {
                        llJewellPointBalance.setVisibility(View.VISIBLE);
                        tvTotalJewellPointBalance.setText(branchName);
                        tvTotalJewellPointBalance.setVisibility(View.VISIBLE);
                    } else {
                        tvTotalJewellPointBalance.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(balanceText)) {
                        llJewellPointBalance.setVisibility(View.VISIBLE);
                        tvJewellPoints.setText(balanceText);
                        tvJewellPoints.setVisibility(View.VISIBLE);
                    } else {
                        tvJewellPoints.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(jewellPointsBalanceSummaryEntity.getBtnRedeemCaption())) {
                        btnRedeem.setVisibility(View.VISIBLE);
                        btnRedeem.setText(jewellPointsBalanceSummaryEntity.getBtnRedeemCaption());
                    } else {
                        btnRedeem.setVisibility(View.GONE);
                    }
                    if (jewellPointsBalanceSummaryEntity.getAlJewellPointsBalanceDetailsEntity() != null && !jewellPointsBalanceSummaryEntity.getAlJewellPointsBalanceDetailsEntity().isEmpty()) {
                        rvMyJewellPointsDetail.setVisibility(View.VISIBLE);
                        MyJewellPointsDetailAdapter myJewellPointsDetailAdapter = new MyJewellPointsDetailAdapter(jewellPointsBalanceSummaryEntity.getAlJewellPointsBalanceDetailsEntity());
                        rvMyJewellPointsDetail.setAdapter(myJewellPointsDetailAdapter);
                    } else {
                        // The old adapter is detached so an empty detail list leaves no stale rows
                        // behind.
                        rvMyJewellPointsDetail.setAdapter(null);
                        rvMyJewellPointsDetail.setVisibility(View.GONE);
                    }
                }
            }
            ArrayList<LanguageEntity> languageEntities = myJewellPointsSummaryDataEntity.getAlLanguages();
            defaultLanguageId = myJewellPointsSummaryDataEntity.getDefaultLanguageId();
            // With no languages, the selector is hidden and the request uses the entity's default
            // language id.
            if (languageEntities == null || languageEntities.isEmpty()) {
                llLanguageSelection.setVisibility(View.GONE);
                getMyJewellPointsSummaryUseTNC(defaultLanguageId);
                return;
            } else if (languageEntities.size() <= 1) {
                defaultLanguageId = languageEntities.get(0).getLanguageId();
                getMyJewellPointsSummaryUseTNC(defaultLanguageId);
                return;
            }
            llLanguageSelection.setVisibility(View.VISIBLE);
            LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, languageEntities);
            spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);
            // No request is made directly on this path. The first fetch relies on the spinner
            // reporting its initial selection to this listener.
            spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Casts the row view's tag to LanguageEntity, so every row the adapter
                    // produces must carry one. A null view skips the reload.
                    if (view != null) {
                        // reload the usage and T&C text in the selected language
                        long languageId = ((LanguageEntity) view.getTag()).getLanguageId();
                        defaultLanguageId = languageId;
                        getMyJewellPointsSummaryUseTNC(defaultLanguageId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Preselects the row whose id matches the default. With ids [3, 5] and default 5, row
            // 1 is selected; if nothing matches, the spinner stays on its first row.
            for (int i = 0; i < languageEntities.size(); i++) {
                if (languageEntities.get(i).getLanguageId() == defaultLanguageId) {
                    spnrLanguage.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Hides the usage header, the usage list and the terms block first, then shows only the parts
     * that have data. A null payload therefore leaves all of them hidden.
     */
    private void mapNDisplayGiftCardBenefitsUseTNC() {
        llHowToUseTitle.setVisibility(View.GONE);
        rvHowToUseFGiftCard.setVisibility(View.GONE);
        llTermsNConditions.setVisibility(View.GONE);
        if (myJewellPointsSummaryEntityForTnC != null) {
            if (myJewellPointsSummaryEntityForTnC.getHowToUseJewellPoints() != null) {
                // This method only ever sets the usage container visible; it never hides it again.
                llHowToUse.setVisibility(View.VISIBLE);
                TitleValuesEntity howToUseJewellPoints = myJewellPointsSummaryEntityForTnC.getHowToUseJewellPoints();
                if (!TextUtils.isEmpty(howToUseJewellPoints.getTitle())) {
                    tvHowToUseTitle.setVisibility(View.VISIBLE);
                    tvHowToUseTitle.setText(howToUseJewellPoints.getTitle());
                } else {
                    tvHowToUseTitle.setVisibility(View.GONE);
                }
                // The usage header and list appear only when there are items. They start expanded,
                // with the arrow rotated to 90 degrees.
                if (howToUseJewellPoints.getAlValues() != null && !howToUseJewellPoints.getAlValues().isEmpty()) {
                    llHowToUseTitle.setVisibility(View.VISIBLE);
                    rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                    ivHowToUseArrow.setRotation(90f);
                    TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(howToUseJewellPoints.getAlValues());
                    rvHowToUseFGiftCard.setAdapter(termsAndConditionsAdapter);
                } else {
                    ivHowToUseArrow.setRotation(0f);
                    rvHowToUseFGiftCard.setAdapter(null);
                }
            }
            if (myJewellPointsSummaryEntityForTnC.getTermsNConditions() != null) {
                TitleValuesEntity termsNConditions = myJewellPointsSummaryEntityForTnC.getTermsNConditions();
                if (!TextUtils.isEmpty(termsNConditions.getTitle())) {
                    tvTermAndConditions.setVisibility(View.VISIBLE);
                    ivTnCArrow.setVisibility(View.VISIBLE);
                    tvTermAndConditions.setText(termsNConditions.getTitle());
                } else {
                    tvTermAndConditions.setVisibility(View.GONE);
                    ivTnCArrow.setVisibility(View.GONE);
                }
                // The terms block is shown only when there are items. Without items, the title and
                // arrow are hidden as well, even when a title exists.
                if (termsNConditions.getAlValues() != null && !termsNConditions.getAlValues().isEmpty()) {
                    rvTermsAndConditions.setVisibility(View.VISIBLE);
                    llTermsNConditions.setVisibility(View.VISIBLE);
                    ivTnCArrow.setRotation(90f);
                    TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(termsNConditions.getAlValues());
                    rvTermsAndConditions.setAdapter(termsAndConditionsAdapter);
                } else {
                    tvTermAndConditions.setVisibility(View.GONE);
                    ivTnCArrow.setVisibility(View.GONE);
                    ivTnCArrow.setRotation(0f);
                    rvTermsAndConditions.setAdapter(null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Forwards the same entity and position, so the redeem screen works on the same balance
        // entry.
        if (view == btnRedeem) {
            Intent intent = new Intent(currentActivity, RedeemMyJewellPointsActivity.class);
            intent.putExtra("myJewellPointsSummaryDataEntity", myJewellPointsSummaryDataEntity);
            intent.putExtra("position", position);
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionRedeemMyJewellPoints");
        } else if (view == llHowToUseTitle) {
            if (rvHowToUseFGiftCard.getVisibility() == View.VISIBLE) {
                rvHowToUseFGiftCard.setVisibility(View.GONE);
                ivHowToUseArrow.setRotation(0f);
            } else {
                rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                ivHowToUseArrow.setRotation(90f);
            }
        } else if (view == llTnCTitle) {
            if (rvTermsAndConditions.getVisibility() == View.VISIBLE) {
                rvTermsAndConditions.setVisibility(View.GONE);
                ivTnCArrow.setRotation(0f);
            } else {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                ivTnCArrow.setRotation(90f);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyJewellPointsWalletDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        myJewellPointsWalletDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // An exception from the orientation lock is printed and ignored, and setup continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // The title comes from a stored preference, with the string resource as the fallback
        // value.
        setTitle(ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity));
        // Must run before initWidgets, because mapData reads the entity and the position.
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    public void onGetMyJewellPointsSummary(MyJewellPointsSummaryResponseEntity wsJewellPointsSummaryResponseEntity) {
        try {
            // Clearing first means a failed or non-200 response hides the sections instead of
            // keeping the text of the previously chosen language.
            myJewellPointsSummaryEntityForTnC = null;
            if (wsJewellPointsSummaryResponseEntity != null && !TextUtils.isEmpty(wsJewellPointsSummaryResponseEntity.getCode())) {
                // The code is compared as the text "200", ignoring case. A success with null data
                // still ends with the sections hidden.
                if (wsJewellPointsSummaryResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (wsJewellPointsSummaryResponseEntity.getData() != null) {
                        myJewellPointsSummaryEntityForTnC = wsJewellPointsSummaryResponseEntity.getData();
                    }
                } else if (!handleServerResponseCode(wsJewellPointsSummaryResponseEntity.getCode(), wsJewellPointsSummaryResponseEntity.getMessage())) {
                    if (!TextUtils.isEmpty(wsJewellPointsSummaryResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, wsJewellPointsSummaryResponseEntity.getMessage());
                    }
                } else {
                    hideProgressBar(pbLoadLanguageData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressBar(pbLoadLanguageData);
        } finally {
            // Runs on every outcome, including exceptions, so the sections always reflect the
            // current payload and the progress bar is always hidden.
            mapNDisplayGiftCardBenefitsUseTNC();
            hideProgressBar(pbLoadLanguageData);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The result of the superclass call is ignored and this method always returns true. Only
        // the home item triggers backPressed.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (myJewellPointsWalletDetailsActivity == this) {
            myJewellPointsWalletDetailsActivity = null;
        }
        super.onDestroy();
    }
}
