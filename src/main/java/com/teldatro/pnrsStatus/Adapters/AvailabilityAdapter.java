/*
 * Shows a list of Availability records in a RecyclerView, one row per record with its status and
 * date text. The constructor keeps the caller's list itself, so the caller must notify this
 * adapter after adding to or removing from that list.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.Seats.Availability;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.ViewHolder> {
    /**
     * Rows are read from this list by position, and getItemCount returns its size, so it must not
     * be null by the time the RecyclerView first lays out.
     */
    List<Availability> availabilities;
    Context context;
    public AvailabilityAdapter(Context context, List<Availability> availabilities){
        this.availabilities = availabilities;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_availability,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // RecyclerView only passes i from 0 to getItemCount()-1, so this get stays inside the list
        // while the list and the adapter agree.
        Availability availability = availabilities.get(i);
        viewHolder.tvStatus.setText(availability.getStatus());
        viewHolder.tvDate.setText(availability.getDate());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return availabilities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate,tvStatus;
        /**
         * The child views are found once here and reused each time the holder is rebound to
         * another position, so scrolling does not repeat findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
