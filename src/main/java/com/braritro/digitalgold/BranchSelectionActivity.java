/*
 * Shows a list of branches and returns the one the user picks. The list comes from the
 * registration screen when it has one; otherwise it stays empty. The branch the caller passes in
 * starts out selected. The optional nearest-branch link finds the branch closest to a location
 * fix. On Proceed, the screen finishes with the branch whose id matches the adapter's selection;
 * if none matches, it stays open and shows a toast.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritro.digitalgold.adapter.BranchAdapter;
import com.braritro.digitalgold.databinding.ActivityBranchSelectionBinding;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Branch picker of the registration screen. It lists RegistrationActivity's branches with the
 * current one (extra selectedBranchId) selected; "select my nearest branch" selects the branch
 * closest to the device's location. Proceed returns the chosen branch as "selectedBranchEntity".
 */
public class BranchSelectionActivity extends CommonBaseActivity implements View.OnClickListener {
    private ActivityBranchSelectionBinding binding;
    /**
     * Starts empty so the adapter and the loops below always have a non-null list, even when
     * RegistrationActivity has no instance or no branches.
     */
    private ArrayList<BranchEntity> alBranch = new ArrayList<>();
    private BranchAdapter branchAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBranchSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.setCurrentActivity(this);
        setTitle(getResources().getString(R.string.branch_selection));

        if (RegistrationActivity.getInstance() != null && RegistrationActivity.getInstance().getAlBranch() != null) {
            alBranch = RegistrationActivity.getInstance().getAlBranch();
        }
        String selectNearestBranchText = getIntent().getStringExtra("selectNearestBranchText");
        if (!TextUtils.isEmpty(selectNearestBranchText)) {
            binding.tvSelectMyNearestBranch.setText(selectNearestBranchText);
            binding.tvSelectMyNearestBranch.setOnClickListener(this);
        } else {
            binding.tvSelectMyNearestBranch.setVisibility(View.GONE);
        }
        // A missing selectedBranchId extra gives 0, which Proceed never accepts. So until a branch
        // is tapped or the nearest one is chosen, Proceed only shows the toast.
        branchAdapter = new BranchAdapter(this, alBranch, getIntent().getLongExtra("selectedBranchId", 0));
        binding.rvBranches.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBranches.setAdapter(branchAdapter);
        binding.btnProceed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvSelectMyNearestBranch) {
            initLocationServices();
        } else if (view == binding.btnProceed) {
            for (BranchEntity branchEntity : alBranch) {
                // Requiring a positive id means a selection of 0 (nothing chosen) cannot match a
                // branch whose id is also 0 or less.
                if (branchEntity.getBranchId() > 0 && branchEntity.getBranchId() == branchAdapter.getSelectedBranchId()) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedBranchEntity", branchEntity);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            // Reached only when the loop returned nothing, either because no branch is selected or
            // because the selected id is not in the list.
            UDF.showToast(this, getResources().getString(R.string.please_select_a_branch_to_proceed));
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // The loading dialog is dismissed first, so it closes even when the list is empty and
        // nothing gets selected.
        dismissLoadingDialog();
        BranchEntity nearest = null;
        // Location.distanceBetween writes its result in meters into element 0 of this array, which
        // is reused for every branch.
        float[] distance = new float[1];
        for (BranchEntity branchEntity : alBranch) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), branchEntity.getLatitude(), branchEntity.getLongitude(), distance);
            branchEntity.setDistance(distance[0]);
            // The comparison is strict, so a tie keeps the earlier branch. For distances 1200, 800
            // and 800 m, the second branch is chosen.
            if (nearest == null || distance[0] < nearest.getDistance()) {
                nearest = branchEntity;
            }
        }
        // An empty list leaves nearest null, so the selection and scroll position stay as they
        // are.
        if (nearest != null) {
            branchAdapter.setSelectedBranchId(nearest.getBranchId());
            binding.rvBranches.scrollToPosition(alBranch.indexOf(nearest));
        }
    }
}
