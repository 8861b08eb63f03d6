/*
 * Lists store branches in one of two modes, chosen by fromMyCart. In the normal mode each row can
 * open map directions, the dialer and a mail app for its branch. In cart mode the directions link
 * is hidden and a radio button lets the user pick one branch, starting with the row whose id
 * equals selectedBranchId. Every clickable view carries its bind-time position as a tag, which the
 * handlers use to index alBranch before calling UDF helpers or the hosting activity, which must
 * implement GetStoreLocatorClick. lastSelected is the only shared state and keeps at most one
 * radio checked.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

public class StoreLocatorAdapter extends RecyclerView.Adapter<StoreLocatorAdapter.StoreLocatorViewHolder> {

    private final Activity activity;
    private final ArrayList<BranchEntity> alBranch;
    private final GetStoreLocatorClick getStoreLocatorClick;
    private final boolean fromMyCart;
    private final long selectedBranchId;
    /**
     * The radio button checked most recently, either by a bind or by a tap; it stays null until
     * one is.
     */
    private RadioButton lastSelected;

    public StoreLocatorAdapter(Activity activity, ArrayList<BranchEntity> alBranch, boolean fromMyCart, long selectedBranchId) {
        this.alBranch = alBranch;
        this.activity = activity;
        this.fromMyCart = fromMyCart;
        this.selectedBranchId = selectedBranchId;
        // Throws ClassCastException if the activity does not implement GetStoreLocatorClick.
        getStoreLocatorClick = (GetStoreLocatorClick) this.activity;
    }

    private void openMapHandler(View parent) {
        // The tag is the Integer position set in onBindViewHolder; a null branch at that index
        // does nothing.
        int pos = (int) parent.getTag();
        BranchEntity branchEntity = alBranch.get(pos);

        if (branchEntity != null)
            UDF.openGoogleMap(activity, branchEntity.getLatitude(), branchEntity.getLongitude(), branchEntity.getBranchName());
    }

    private void callBranchHandler(View parent) {
        int pos = (int) parent.getTag();
        if (alBranch.get(pos) != null)
            UDF.openCallDialer(activity, alBranch.get(pos).getContactNumber());
    }


    private void emailHandler(View parent) {
        int pos = (int) parent.getTag();

        if (alBranch.get(pos) != null)
            UDF.openGmailApp(activity, alBranch.get(pos).getContactEmail(), "");
    }

    /**
     * Whole-row tap, reported in both modes.
     */
    private void storeSelectionHandler(View parent) {
        int position = (int) parent.getTag();
        BranchEntity branchEntity = alBranch.get(position);

        if (branchEntity != null)
            getStoreLocatorClick.onStoreSelection(branchEntity, position);
    }

    /**
     * The previous radio is unchecked before the new choice is reported, so the host is only told
     * once the single-selection state is updated.
     */
    private void radioSelectionHandler(View view) {
        int position = (int) view.getTag();
        manageLastSelection((RadioButton) view);
        BranchEntity branchEntity = alBranch.get(position);

        if (branchEntity != null)
            getStoreLocatorClick.onStoreRadioSelection(branchEntity, position);
    }

    // Keeps a single radio button checked across the list.
    private void manageLastSelection(RadioButton radioButton) {
        // Example: row 2 was checked at bind, and tapping row 5 unchecks row 2 and stores row 5.
        // Tapping the same button again leaves it checked and unchanged.
        if (lastSelected != null && lastSelected != radioButton)
            lastSelected.setChecked(false);

        lastSelected = radioButton;
    }


    @Override
    public int getItemCount() {
        return alBranch.size();
    }

    @NonNull
    @Override
    public StoreLocatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, because each position already has its own type from
        // getItemViewType.
        View cvCompanyLocation = ErrorMessages.inflateView(parent, R.layout.raw_store_locator, parent, false);
        return new StoreLocatorViewHolder(cvCompanyLocation);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull StoreLocatorViewHolder holder, final int position) {

        BranchEntity cityBranchEntity = alBranch.get(position);
        if (cityBranchEntity == null)
            return;

        if (!TextUtils.isEmpty(alBranch.get(position).getBranchLocation()))
            holder.locationText.setText(alBranch.get(position).getBranchLocation());

        // Directions need both coordinates above zero, so a branch with a latitude or longitude of
        // 0 or below shows no direction link. Cart mode always hides it.
        if (!fromMyCart && (cityBranchEntity.getLatitude() > 0 && cityBranchEntity.getLongitude() > 0)) {
            holder.directionView.setVisibility(View.VISIBLE);
            View view = holder.directionView;
            view.setTag(position);
            view.setOnClickListener(this::openMapHandler);
        } else
            holder.directionView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(cityBranchEntity.getBranchAddress())) {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressText.setText(cityBranchEntity.getBranchAddress());
        } else {
            holder.addressText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cityBranchEntity.getContactNumber())) {

            holder.callText.setVisibility(View.VISIBLE);
            // The number is formatted through the u_s_u string resource for display, while
            // callBranchHandler reads the raw number from the entity again.
            String contactNumber = activity.getResources().getString(R.string.u_s_u, cityBranchEntity.getContactNumber());
            TextView view = holder.callText;
            view.setText(contactNumber);
            view.setTag(position);
            view.setOnClickListener(this::callBranchHandler);
        } else {
            holder.callText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cityBranchEntity.getContactEmail())) {
            holder.emailText.setVisibility(View.VISIBLE);
            String underlineMail = activity.getResources().getString(R.string.u_s_u, cityBranchEntity.getContactEmail());
            TextView view = holder.emailText;
            view.setText(underlineMail);
            view.setTag(position);
            view.setOnClickListener(this::emailHandler);
        } else {
            holder.emailText.setVisibility(View.GONE);
        }


        // The row tag is also the position, and storeSelectionHandler reads it on a tap.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this::storeSelectionHandler);

        if (fromMyCart) {

            // Only the pre-selected branch is checked at bind and recorded as lastSelected, so a
            // later tap on another radio unchecks it.
            boolean isSelected = (selectedBranchId == cityBranchEntity.getBranchId());

            RadioButton branchRadio = holder.branchRadio;
            if (isSelected && (lastSelected == null || (int) lastSelected.getTag() == position)){
                branchRadio.setChecked(true);
                manageLastSelection(branchRadio);
            }

            branchRadio.setTag(position);
            branchRadio.setOnClickListener(this::radioSelectionHandler);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps each holder tied to one position, so a radio's
        // checked state is never shown on another branch.
        return position;
    }

    /**
     * onStoreSelection fires for a tap on the row, and onStoreRadioSelection for a tap on the
     * radio in cart mode. Both receive the branch and its position.
     */
    public interface GetStoreLocatorClick {

        void onStoreSelection(BranchEntity branchEntity, int position);

        void onStoreRadioSelection(BranchEntity branchEntity, int position);
    }

    public class StoreLocatorViewHolder extends RecyclerView.ViewHolder {

        public final TextView callText, emailText, locationText, directionView, addressText;
        public final RadioButton branchRadio;
        public final View itemView;

        public StoreLocatorViewHolder(View cvCompanyLocation) {
            super(cvCompanyLocation);

            locationText = cvCompanyLocation.findViewById(R.id.tvCompanyLocation);
            directionView = cvCompanyLocation.findViewById(R.id.tvDirection);
            addressText = cvCompanyLocation.findViewById(R.id.tvCompanyAddress);
            callText = cvCompanyLocation.findViewById(R.id.tvCall);
            emailText = cvCompanyLocation.findViewById(R.id.tvEmail);

            LinearLayout llBranchLocation = cvCompanyLocation.findViewById(R.id.llBranchLocation);
            branchRadio = cvCompanyLocation.findViewById(R.id.rbBranchSelection);

            // Reads the outer adapter's fromMyCart, so the radio and direction visibility are set
            // once per holder. onBindViewHolder can still hide the direction link for each branch.
            if (fromMyCart) {
                branchRadio.setVisibility(View.VISIBLE);
                directionView.setVisibility(View.GONE);
            } else {
                branchRadio.setVisibility(View.GONE);
                directionView.setVisibility(View.VISIBLE);
            }

            this.itemView = cvCompanyLocation;
        }
    }
}
