/*
 * Delivery addresses of the customer. The default one is checked; tapping a row selects it, and
 * its edit and delete captions come from the server. Clicks go through AddressClickListener.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RawEcomAddressBinding;
import com.braritro.digitalgold.entities.EcomAddressEntity;

import java.util.ArrayList;

/**
 * Row positions are stored as view tags at bind time, and the static handlers read them back, so a
 * list change must be followed by a notify to refresh the tags.
 */
public class EcomAddressListAdapter extends RecyclerView.Adapter<EcomAddressListAdapter.ViewHolder> {
    private final ArrayList<EcomAddressEntity> alAddress;
    /**
     * A row is checked when its shipping-address id equals this value. The id is compared against
     * every row, so if two entries share the id, both are checked.
     */
    private final long defaultShippingAddressId;
    private final String deleteButtonCaption, editButtonCaption;
    private final EcomAddressClick ecomAddressClick;

    public EcomAddressListAdapter(Activity activity, ArrayList<EcomAddressEntity> alAddress, long defaultShippingAddressId, String deleteButtonCaption, String editButtonCaption) {
        this.alAddress = alAddress;
        this.defaultShippingAddressId = defaultShippingAddressId;
        this.deleteButtonCaption = deleteButtonCaption;
        this.editButtonCaption = editButtonCaption;
        // The activity is cast in the constructor, so one that does not implement EcomAddressClick
        // fails here with a ClassCastException.
        this.ecomAddressClick = (EcomAddressClick) activity;
    }

    // Entry points used by AddressClickListener; each view's tag is its row position.
    public static void handleSelectAddressClick(EcomAddressListAdapter adapter, View v) {
        // The tag holds the row position as an Integer, which is unboxed by the cast and used to
        // look up the entity.
        adapter.ecomAddressClick.onAddressSelect(adapter.alAddress.get((int) v.getTag()));
    }

    public static void handleEditAddressClick(EcomAddressListAdapter adapter, View v) {
        int position = (int) v.getTag();
        adapter.ecomAddressClick.onAddressEditClick(adapter.alAddress.get(position), position);
    }

    public static void handleDeleteAddressClick(EcomAddressListAdapter adapter, View v) {
        int position = (int) v.getTag();
        adapter.ecomAddressClick.onAddressDeleteClick(adapter.alAddress.get(position), position);
    }

    /**
     * The address lines, landmark, city, state and pin code joined with commas, empty ones left out.
     */
    public static String formatAddress(EcomAddressEntity entity) {
        // Each part is appended only when it is non-empty, and the separator is added only when
        // something precedes it. Parts "A", "", "B" therefore give "A, B", with no leading or
        // doubled comma.
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{entity.getAddress1(), entity.getAddress2(), entity.getLandmark(), entity.getCity(), entity.getState(), entity.getPincode()})
            if (!TextUtils.isEmpty(part))
                address.append(address.length() > 0 ? ", " : "").append(part);
        return address.toString();
    }

    @Override
    public int getItemCount() {
        return alAddress.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RawEcomAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EcomAddressEntity entity = alAddress.get(position);
        RawEcomAddressBinding b = holder.binding;
        b.rbAddressName.setText(entity.getName());
        // Every bind sets the checked state, clearing it as well as setting it, so recycled rows
        // do not keep an old selection.
        b.rbAddressName.setChecked(entity.getShippingAddressId() == defaultShippingAddressId);
        b.tvAddress.setText(formatAddress(entity));
        b.tvPhone.setText(entity.getMobileNumber());
        b.tvEditAddress.setText(editButtonCaption);
        b.tvDeleteAddress.setText(deleteButtonCaption);
        // An empty caption hides its button, so the server can turn off edit or delete just by
        // sending no text.
        b.tvEditAddress.setVisibility(TextUtils.isEmpty(editButtonCaption) ? View.GONE : View.VISIBLE);
        b.tvDeleteAddress.setVisibility(TextUtils.isEmpty(deleteButtonCaption) ? View.GONE : View.VISIBLE);
        // All four clickable views carry the row position, because each handler reads it from the
        // tapped view.
        b.rbAddressName.setTag(position);
        b.getRoot().setTag(position);
        b.tvEditAddress.setTag(position);
        b.tvDeleteAddress.setTag(position);
        // Both the radio button and the whole row use action 0 (select). Edit is action 1 and
        // delete is action 2.
        b.rbAddressName.setOnClickListener(new AddressClickListener(this, 0));
        b.getRoot().setOnClickListener(new AddressClickListener(this, 0));
        b.tvEditAddress.setOnClickListener(new AddressClickListener(this, 1));
        b.tvDeleteAddress.setOnClickListener(new AddressClickListener(this, 2));
    }

    public interface EcomAddressClick {
        void onAddressSelect(EcomAddressEntity ecomAddressEntity);

        void onAddressEditClick(EcomAddressEntity ecomAddressEntity, int position);

        void onAddressDeleteClick(EcomAddressEntity ecomAddressEntity, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RawEcomAddressBinding binding;

        ViewHolder(RawEcomAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
