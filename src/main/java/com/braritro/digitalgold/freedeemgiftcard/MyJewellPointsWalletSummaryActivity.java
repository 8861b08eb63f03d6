/*
 * Shows a jewell-points wallet summary from an entity passed in the intent, then loads the
 * how-to-use and terms sections for one language and renders them. onCreate reads the intent
 * entity and calls initWidgets, which binds the views and calls mapData to fill the title, balance
 * texts and per-balance list. mapData then picks a language and triggers a request through
 * MyJewellPointsSummaryUseTNC. onGetMyJewellPointsSummary receives the result and stores it in
 * myJewellPointsSummaryEntityForTnC, and mapNDisplayGiftCardBenefitsUseTNC draws the sections from
 * it. Changing the spinner selection repeats the request for the chosen language, and tapping a
 * balance row opens the detail or redeem screen.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyJewellPointsSummaryAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyJewellPointsWalletSummaryBinding;
import com.braritro.digitalgold.databinding.JewellPointsBalanceBinding;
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

public class MyJewellPointsWalletSummaryActivity extends CommonBaseActivity implements View.OnClickListener, MyJewellPointsSummaryAdapter.MyJewellPointsSummary, MyJewellPointsSummaryUseTNC.GetMyJewellPointsSummary
{
    //region Variable Declaration
    private static MyJewellPointsWalletSummaryActivity myJewellPointsWalletSummaryActivity;
    /**
     * The first entity comes from the intent and drives the title, balances, list and languages.
     * The second holds the per-language how-to-use and terms data, and every response resets it to
     * null before filling it.
     */
    private MyJewellPointsSummaryDataEntity myJewellPointsSummaryDataEntity, myJewellPointsSummaryEntityForTnC;
    /**
     * Language id sent with the sections request. It starts at 0 and mapData replaces it with the
     * intent entity's default, then with the sole language or the spinner choice.
     */
    private long defaultLanguageId = 0;

    //region Binding
    private ActivityMyJewellPointsWalletSummaryBinding binding;
    /**
     * Widgets are copied from the binding in initWidgets, so they are null until that runs; the
     * click and response handlers all dereference them.
     */
    private TextView tvMyJewellPointsSummary, tvTotalJewellPointBalance, tvJewellPoints, tvHowToUseTitle, tvTermAndConditions;
    private RecyclerView rvMyJewellPointsSummary, rvHowToUseFGiftCard, rvTermsAndConditions;
    private LinearLayout llHowToUse, llHowToUseTitle, llTermsNConditions, llTnCTitle, llJewellPointBalance, llLanguageSelection;
    private ImageView ivHowToUseArrow, ivTnCArrow;
    private AppCompatSpinner spnrLanguage;
    private ProgressBar pbLoadLanguageData;
    //endregion
    //endregion

    //region Override Methods
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding, and the same binding instance is later read
        // by initWidgets.
        binding = ActivityMyJewellPointsWalletSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity is the Context used for adapters, intents, preferences and toasts
        // throughout this class.
        currentActivity = this;
        myJewellPointsWalletSummaryActivity = this;
        MyApplication.setCurrentActivity(this);
        try
        {
            // A failure to lock portrait orientation is only logged and does not stop the screen
            // from opening.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        initToolBar();
        // This title replaces the app name set by initToolBar, using the stored label or the
        // lbl_jewell_coin string as fallback. mapData may replace it again with the entity's
        // screen title.
        setTitle(ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity));
        // This must run before initWidgets, because initWidgets ends in mapData, which reads the
        // entity taken from the intent.
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    protected void onDestroy()
    {
        // The static reference is dropped only if it still points at this instance.
        if (myJewellPointsWalletSummaryActivity == this)
        {
            myJewellPointsWalletSummaryActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item)
    {
        super.onOptionsItemSelected(item);
        // The Up arrow enabled in initToolBar routes to backPressed. The method returns true for
        // every item, so all items count as handled.
        if (item.getItemId() == android.R.id.home)
        {
            backPressed();
        }
        return true;
    }

    @Override
    public void onClick(View view)
    {
        // Each header toggles its list. Arrow rotation 90 marks an expanded list and 0 a collapsed
        // one, the same convention mapNDisplayGiftCardBenefitsUseTNC uses when it draws the
        // sections.
        if (view == llHowToUseTitle)
        {
            if (rvHowToUseFGiftCard.getVisibility() == View.VISIBLE)
            {
                rvHowToUseFGiftCard.setVisibility(View.GONE);
                ivHowToUseArrow.setRotation(0);
            }
            else
            {
                rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                ivHowToUseArrow.setRotation(90);
            }
        }
        else if (view == llTnCTitle)
        {
            if (rvTermsAndConditions.getVisibility() == View.VISIBLE)
            {
                rvTermsAndConditions.setVisibility(View.GONE);
                ivTnCArrow.setRotation(0);
            }
            else
            {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                ivTnCArrow.setRotation(90);
            }
        }
    }

    @Override
    public void onMyJewellPointsDetailClick(JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity, int position, View view)
    {
        // The clicked item itself is not forwarded. The whole summary entity is sent together with
        // the row position.
        Intent intent = new Intent(currentActivity, MyJewellPointsWalletDetailsActivity.class);
        intent.putExtra("myJewellPointsSummaryDataEntity", myJewellPointsSummaryDataEntity);
        intent.putExtra("position", position);
        // The tapped view and the transition name are handed to UDF.moveToOtherActivity together
        // with the intent.
        UDF.moveToOtherActivity(currentActivity, intent, view, "transitionMyJewellPointsWalletDetails");
    }

    @Override
    public void onMyJewellPointsRedeemClick(JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity, int position, View view)
    {
        Intent intent = new Intent(currentActivity, RedeemMyJewellPointsActivity.class);
        intent.putExtra("myJewellPointsSummaryDataEntity", myJewellPointsSummaryDataEntity);
        intent.putExtra("position", position);
        UDF.moveToOtherActivity(currentActivity, intent, view, "transitionRedeemMyJewellPoints");
    }

    @Override
    public void onGetMyJewellPointsSummary(MyJewellPointsSummaryResponseEntity myJewellPointsSummaryResponseEntity)
    {
        try
        {
            // The field is cleared first, so a failed, non-200 or data-less response leaves
            // nothing to render. The finally block then hides both sections rather than keeping
            // the previous language's content.
            myJewellPointsSummaryEntityForTnC = null;
            if (myJewellPointsSummaryResponseEntity != null)
            {
                if (!TextUtils.isEmpty(myJewellPointsSummaryResponseEntity.getCode()))
                {
                    // Success is the string code "200", compared ignoring case. Any other
                    // non-empty code goes to handleServerResponseCode.
                    if (myJewellPointsSummaryResponseEntity.getCode().equalsIgnoreCase("200"))
                    {
                        if (myJewellPointsSummaryResponseEntity.getData() != null)
                        {
                            myJewellPointsSummaryEntityForTnC = myJewellPointsSummaryResponseEntity.getData();
                        }
                    }
                    else if (!handleServerResponseCode(myJewellPointsSummaryResponseEntity.getCode(), myJewellPointsSummaryResponseEntity.getMessage()))
                    {
                        if (!TextUtils.isEmpty(myJewellPointsSummaryResponseEntity.getMessage()))
                        {
                            UDF.showToast(currentActivity, myJewellPointsSummaryResponseEntity.getMessage());
                        }
                    }
                    else
                    {
                        hideProgressBar(pbLoadLanguageData);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            hideProgressBar(pbLoadLanguageData);
        }
        finally
        {
            // This runs on every path, including a null response or an exception, so the sections
            // always reflect the current value of myJewellPointsSummaryEntityForTnC.
            mapNDisplayGiftCardBenefitsUseTNC();
            hideProgressBar(pbLoadLanguageData);
        }
    }
    //endregion

    //region Public Methods
    public static MyJewellPointsWalletSummaryActivity getInstance()
    {
        // Returns whatever onCreate last stored, or null if no instance exists or it was destroyed.
        return myJewellPointsWalletSummaryActivity;
    }
    //endregion

    //region Private Methods
    private void initToolBar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The app name is only a placeholder title, because onCreate overwrites it right after
        // this method returns.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets()
    {
        tvMyJewellPointsSummary = binding.tvMyJewellPointsSummary;
        JewellPointsBalanceBinding jewellPointsBalance = binding.jewellPointsBalance;
        tvTotalJewellPointBalance = jewellPointsBalance.tvTotalJewellPointBalance;
        tvJewellPoints = jewellPointsBalance.tvJewellPoints;
        rvMyJewellPointsSummary = binding.rvMyJewellPointsSummary;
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
        llJewellPointBalance = jewellPointsBalance.llJewellPointBalance;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadLanguageData = binding.pbLoadLanguageData;

        // All three lists stack vertically and have nested scrolling disabled.
        rvMyJewellPointsSummary.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMyJewellPointsSummary.setNestedScrollingEnabled(false);
        rvHowToUseFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowToUseFGiftCard.setNestedScrollingEnabled(false);
        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTermsAndConditions.setNestedScrollingEnabled(false);

        // Both header rows route to onClick, which compares the view against these fields.
        llHowToUseTitle.setOnClickListener(this);
        llTnCTitle.setOnClickListener(this);

        // This runs last because mapData writes into the widgets assigned above.
        mapData();
    }

    private void getIntentData(Intent intent)
    {
        // Without the extra the entity stays null, and then mapData renders nothing and no
        // sections request is ever made.
        if (intent != null && intent.hasExtra("myJewellPointsSummaryDataEntity"))
        {
            myJewellPointsSummaryDataEntity = intent.getParcelableExtra("myJewellPointsSummaryDataEntity");
        }
    }

    private void mapData()
    {
        // With a null entity every widget keeps its layout default and the language and sections
        // steps are skipped.
        if (myJewellPointsSummaryDataEntity != null)
        {
            //region Set Title
            setTitle(myJewellPointsSummaryDataEntity.getScreenTitle());
            //endregion

            if (!TextUtils.isEmpty(myJewellPointsSummaryDataEntity.getMyJewellPointsText()))
            {
                tvMyJewellPointsSummary.setVisibility(View.VISIBLE);
                tvMyJewellPointsSummary.setText(myJewellPointsSummaryDataEntity.getMyJewellPointsText());
            }
            else
            {
                tvMyJewellPointsSummary.setVisibility(View.GONE);
            }

            // The balance container is made visible when either the total text or the balance text
            // is present. Each text view is hidden on its own when its text is empty.
            if (!TextUtils.isEmpty(myJewellPointsSummaryDataEntity.getTotalBalanceText()))
            {
                llJewellPointBalance.setVisibility(View.VISIBLE);
                tvTotalJewellPointBalance.setText(myJewellPointsSummaryDataEntity.getTotalBalanceText());
                tvTotalJewellPointBalance.setVisibility(View.VISIBLE);
            }
            else
            {
                tvTotalJewellPointBalance.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myJewellPointsSummaryDataEntity.getBalanceText()))
            {
                llJewellPointBalance.setVisibility(View.VISIBLE);
                tvJewellPoints.setText(myJewellPointsSummaryDataEntity.getBalanceText());
                tvJewellPoints.setVisibility(View.VISIBLE);
            }
            else
            {
                tvJewellPoints.setVisibility(View.GONE);
            }

            //region Map Data To Jewell Points Summary
            if (myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity() != null && !myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().isEmpty())
            {
                // This activity implements MyJewellPointsSummaryAdapter.MyJewellPointsSummary,
                // whose detail and redeem callbacks above handle row taps. An empty or null list
                // removes the adapter and hides the list.
                rvMyJewellPointsSummary.setVisibility(View.VISIBLE);
                MyJewellPointsSummaryAdapter myJewellPointsSummaryAdapter = new MyJewellPointsSummaryAdapter(currentActivity, myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity());
                rvMyJewellPointsSummary.setAdapter(myJewellPointsSummaryAdapter);
            }
            else
            {
                rvMyJewellPointsSummary.setAdapter(null);
                rvMyJewellPointsSummary.setVisibility(View.GONE);
            }
            //endregion

            ArrayList<LanguageEntity> alLanguages = myJewellPointsSummaryDataEntity.getAlLanguages();
            // The server default is taken before the branches below, and it is what gets requested
            // when the language list is null or empty.
            defaultLanguageId = myJewellPointsSummaryDataEntity.getDefaultLanguageId();

            //region Language Selection
            if (alLanguages != null && !alLanguages.isEmpty())
            {
                // With two or more languages the request is never made directly here. It happens
                // only through the spinner's onItemSelected, which the spinner fires for its
                // initial selection as well.
                if (alLanguages.size() > 1)
                {
                    llLanguageSelection.setVisibility(View.VISIBLE);
                    LanguageSelectionSpinnerAdapter languageSelectionAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                    spnrLanguage.setAdapter(languageSelectionAdapter);
                    // Every selection stores the chosen id on the activity and re-requests the
                    // sections for that id through the static helpers.
                    spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
                        {
                            // A null item view is ignored, so no request is made for that event.
                            if (view != null)
                            {
                                // This cast requires the spinner adapter to tag each item view
                                // with its LanguageEntity. An untagged view would throw here.
                                long languageId = ((LanguageEntity) view.getTag()).getLanguageId();
                                setDefaultLanguageId(MyJewellPointsWalletSummaryActivity.this, languageId);
                                requestSummaryUseTNC(MyJewellPointsWalletSummaryActivity.this, getDefaultLanguageId(MyJewellPointsWalletSummaryActivity.this));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView)
                        {
                        }
                    });

                    // The loop selects the server default if it appears in the list. For example,
                    // ids [5, 7] with default 7 select index 1, and the listener then requests
                    // language 7. If no id matches, index 0 stays selected and its language is
                    // requested.
                    for (int index = 0; index < alLanguages.size(); index++)
                    {
                        if (alLanguages.get(index).getLanguageId() == defaultLanguageId)
                        {
                            spnrLanguage.setSelection(index);
                            break;
                        }
                    }
                }
                else
                {
                    // With exactly one language the spinner is not set up, and that language's id
                    // replaces the server default before the request.
                    defaultLanguageId = alLanguages.get(0).getLanguageId();
                    getMyJewellPointsSummaryUseTNC(defaultLanguageId);
                }
            }
            else
            {
                // With no languages the selector is hidden and the server default id, possibly 0,
                // is sent.
                llLanguageSelection.setVisibility(View.GONE);
                getMyJewellPointsSummaryUseTNC(defaultLanguageId);
            }
            //endregion
        }
    }

    private void getMyJewellPointsSummaryUseTNC(long defaultLangId)
    {
        // A new helper is built for every request and given the progress bar. This activity
        // implements MyJewellPointsSummaryUseTNC.GetMyJewellPointsSummary, and
        // onGetMyJewellPointsSummary is that handler.
        new MyJewellPointsSummaryUseTNC(currentActivity, pbLoadLanguageData).getMyJewellPointsSummaryUseTNC(defaultLangId);
    }

    private void mapNDisplayGiftCardBenefitsUseTNC()
    {
        // The how-to-use header, its list and the terms container are hidden first, so a section
        // missing from the new response does not keep the previous language's content.
        llHowToUseTitle.setVisibility(View.GONE);
        rvHowToUseFGiftCard.setVisibility(View.GONE);
        llTermsNConditions.setVisibility(View.GONE);
        if (myJewellPointsSummaryEntityForTnC != null)
        {
            // If the how-to-use section has no values, its header stays hidden from the reset
            // above, even when a title is set.
            if (myJewellPointsSummaryEntityForTnC.getHowToUseJewellPoints() != null)
            {
                llHowToUse.setVisibility(View.VISIBLE);
                TitleValuesEntity howToUse = myJewellPointsSummaryEntityForTnC.getHowToUseJewellPoints();
                if (!TextUtils.isEmpty(howToUse.getTitle()))
                {
                    tvHowToUseTitle.setVisibility(View.VISIBLE);
                    tvHowToUseTitle.setText(howToUse.getTitle());
                }
                else
                {
                    tvHowToUseTitle.setVisibility(View.GONE);
                }

                // A non-empty list shows the header and the list expanded, with the arrow at 90.
                if (howToUse.getAlValues() != null && !howToUse.getAlValues().isEmpty())
                {
                    llHowToUseTitle.setVisibility(View.VISIBLE);
                    rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                    ivHowToUseArrow.setRotation(90);
                    TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(howToUse.getAlValues());
                    rvHowToUseFGiftCard.setAdapter(termsAndConditionsAdapter);
                }
                else
                {
                    ivHowToUseArrow.setRotation(0);
                    rvHowToUseFGiftCard.setAdapter(null);
                }
            }
            // The terms container becomes visible only when the value list is non-empty. An empty
            // list also hides the title and arrow that were shown for a non-empty title just
            // above.
            if (myJewellPointsSummaryEntityForTnC.getTermsNConditions() != null)
            {
                TitleValuesEntity tncTitleValuesEntity = myJewellPointsSummaryEntityForTnC.getTermsNConditions();
                if (!TextUtils.isEmpty(tncTitleValuesEntity.getTitle()))
                {
                    tvTermAndConditions.setVisibility(View.VISIBLE);
                    ivTnCArrow.setVisibility(View.VISIBLE);
                    tvTermAndConditions.setText(tncTitleValuesEntity.getTitle());
                }
                else
                {
                    tvTermAndConditions.setVisibility(View.GONE);
                    ivTnCArrow.setVisibility(View.GONE);
                }

                if (tncTitleValuesEntity.getAlValues() != null && !tncTitleValuesEntity.getAlValues().isEmpty())
                {
                    rvTermsAndConditions.setVisibility(View.VISIBLE);
                    llTermsNConditions.setVisibility(View.VISIBLE);
                    ivTnCArrow.setRotation(90);
                    TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(tncTitleValuesEntity.getAlValues());
                    rvTermsAndConditions.setAdapter(termsAndConditionsAdapter);
                }
                else
                {
                    // These lines override the title branch, so a terms section with a title but
                    // no values shows nothing.
                    tvTermAndConditions.setVisibility(View.GONE);
                    ivTnCArrow.setVisibility(View.GONE);
                    ivTnCArrow.setRotation(0);
                    rvTermsAndConditions.setAdapter(null);
                }
            }
        }
    }
    //endregion

    public static long getDefaultLanguageId(MyJewellPointsWalletSummaryActivity myJewellPointsWalletSummaryActivity)
    {
        // These static accessors take the instance explicitly. They are what the spinner listener
        // in mapData calls to store the chosen language and re-request the sections.
        return myJewellPointsWalletSummaryActivity.defaultLanguageId;
    }

    public static void setDefaultLanguageId(MyJewellPointsWalletSummaryActivity myJewellPointsWalletSummaryActivity, long defaultLanguageId)
    {
        myJewellPointsWalletSummaryActivity.defaultLanguageId = defaultLanguageId;
    }

    public static void requestSummaryUseTNC(MyJewellPointsWalletSummaryActivity myJewellPointsWalletSummaryActivity, long defaultLanguageId)
    {
        myJewellPointsWalletSummaryActivity.getMyJewellPointsSummaryUseTNC(defaultLanguageId);
    }
}
