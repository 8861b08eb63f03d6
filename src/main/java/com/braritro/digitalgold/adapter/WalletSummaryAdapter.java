/*
 * Renders wallet summary groups in a RecyclerView. Each row shows a group title and value,
 * followed by a nested list built at bind time. For each WalletGroupListEntity in the group, a
 * metal row is inflated into the holder's container, and inside it one line for each branch that
 * has a location. The nested rows are plain views added by hand, not a second adapter, so each
 * bind clears and rebuilds them from the entity data. Empty strings and empty lists collapse their
 * views instead of showing blanks.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.entities.WalletGroupEntity;
import com.braritro.digitalgold.entities.WalletGroupListEntity;

import java.util.ArrayList;

public class WalletSummaryAdapter extends RecyclerView.Adapter<WalletSummaryAdapter.WalletSummaryViewHolder>
{

    private final ArrayList<WalletGroupEntity> alWalletGroups;
    private final Activity activity;

    public WalletSummaryAdapter(Activity activity, ArrayList<WalletGroupEntity> alWalletGroups)
    {
        this.activity = activity;
        this.alWalletGroups = alWalletGroups;
    }

    @Override
    public int getItemCount()
    {
        return alWalletGroups.size();
    }

    @NonNull
    @Override
    public WalletSummaryAdapter.WalletSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = ErrorMessages.inflateView(parent, R.layout.raw_wallet_summary, parent, false);
        return new WalletSummaryViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull WalletSummaryViewHolder holder, int position)
    {
        WalletGroupEntity objWalletGroup = alWalletGroups.get(position);

        if (objWalletGroup != null)
        {
            // Visibility is set explicitly in both branches so a rebind of the same holder
            // reflects the current data.
            if (!TextUtils.isEmpty(objWalletGroup.getGroupTitle()))
            {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(objWalletGroup.getGroupTitle());
            } else
            {
                holder.titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(objWalletGroup.getGroupValue()))
            {
                holder.valueView.setVisibility(View.VISIBLE);
                holder.valueView.setText(objWalletGroup.getGroupValue());
            } else
            {
                holder.valueView.setVisibility(View.GONE);
            }

            // Only the last row hides its divider; other rows show it, so a row that is no longer
            // last gets it back on rebind.
            if (position == (alWalletGroups.size() - 1))
                holder.dividerView.setVisibility(View.GONE);
            else
                holder.dividerView.setVisibility(View.VISIBLE);

            // A null or empty list hides the whole nested container.
            if ((objWalletGroup.getAlWalletGroupList() != null) && (objWalletGroup.getAlWalletGroupList().size() > 0))
            {
                holder.dataContainer.setVisibility(View.VISIBLE);

                // Clearing first stops a rebind from stacking a second copy of the nested rows
                // under the first.
                holder.dataContainer.removeAllViews();

                ArrayList<WalletGroupListEntity> alWalletGroupList = objWalletGroup.getAlWalletGroupList();

                // The inflater comes from the activity passed to the constructor, not from the
                // parent view's context.
                LayoutInflater inflater = LayoutInflater.from(activity);

                for (WalletGroupListEntity objWalletGroupData : alWalletGroupList)
                {
                    // Inflated with the container as parent but not attached, so it gets the
                    // container's layout params; it is added further down, once it has been filled
                    // in.
                    View v = inflater.inflate(R.layout.raw_wallet_summary_data, holder.dataContainer, false);

                    TextView tvMetalName = v.findViewById(R.id.tvWalletMetalTitle);
                    TextView tvMetalWeight = v.findViewById(R.id.tvWalletMetalValue);
                    LinearLayout llMetalTitle = v.findViewById(R.id.llWalletSummaryTitle);
                    LinearLayout llBranch = v.findViewById(R.id.llBranchData);

                    if (!TextUtils.isEmpty(objWalletGroupData.getMetalName()))
                    {
                        tvMetalName.setVisibility(View.VISIBLE);
                        tvMetalName.setText(objWalletGroupData.getMetalName());
                    } else
                    {
                        // A missing metal name is INVISIBLE and keeps its space in the layout,
                        // while a missing weight is GONE.
                        tvMetalName.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(objWalletGroupData.getMetalWeight()))
                    {
                        tvMetalWeight.setVisibility(View.VISIBLE);
                        tvMetalWeight.setText(objWalletGroupData.getMetalWeight());
                    } else
                    {
                        tvMetalWeight.setVisibility(View.GONE);
                    }

                    // The header line shows if at least one of name and weight is visible. With an
                    // empty name and a weight of "2.5 g" it still shows: the INVISIBLE name does
                    // not count, but the visible weight does.
                    if ((tvMetalName.getVisibility() == View.VISIBLE) || (tvMetalWeight.getVisibility() == View.VISIBLE))
                        llMetalTitle.setVisibility(View.VISIBLE);
                    else
                        llMetalTitle.setVisibility(View.GONE);


                    if ((objWalletGroupData.getAlBranches() != null) && (objWalletGroupData.getAlBranches().size() > 0))
                    {
                        ArrayList<BranchEntity> alBranches = objWalletGroupData.getAlBranches();

                        llBranch.setVisibility(View.VISIBLE);
                        // On a freshly inflated row this removes only the children the branch
                        // layout itself declares, before the branch lines are added.
                        llBranch.removeAllViews();

                        for (BranchEntity objBranchData : alBranches)
                        {
                            // Branches that are null or have no location are skipped, so the
                            // branch container can end up visible but empty when none qualify.
                            if ((objBranchData != null) && (!TextUtils.isEmpty(objBranchData.getBranchLocation())))
                            {
                                View viewBranch = inflater.inflate(R.layout.raw_wallet_branch_data, llBranch, false);

                                TextView tvBranchLocation = viewBranch.findViewById(R.id.tvBranchLocation);
                                TextView tvBranchValue = viewBranch.findViewById(R.id.tvBranchValue);

                                tvBranchLocation.setText(objBranchData.getBranchLocation());
                                // The balance is set without an emptiness check, unlike the
                                // location.
                                tvBranchValue.setText(objBranchData.getBranchBalance());

                                llBranch.addView(viewBranch);
                            }
                        }
                    } else
                    {
                        llBranch.setVisibility(View.GONE);
                    }

                    // Rows are added in list order, each after its branch lines are built, so
                    // metal rows follow the order of getAlWalletGroupList.
                    holder.dataContainer.addView(v);
                }
            } else
            {
                holder.dataContainer.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * One view type per position, so each holder serves only one position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    public class WalletSummaryViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
        public final TextView valueView;
        public final View dividerView;
        public final LinearLayout dataContainer;
        public final View itemView;

        public WalletSummaryViewHolder(View v)
        {
            super(v);

            titleView = v.findViewById(R.id.tvWalletGroupTitle);

            valueView = v.findViewById(R.id.tvWalletGroupValue);

            dataContainer = v.findViewById(R.id.llWalletSummaryData);

            dividerView = v.findViewById(R.id.ViewWalletSummary);

            itemView = v;
        }
    }
}
