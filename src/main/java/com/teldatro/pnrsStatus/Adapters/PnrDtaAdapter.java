/*
 * Lists PnrPessenger entries in a RecyclerView, one row per passenger with the booking status next
 * to the current status. Rows are inflated from custome_pnr_data and bound by position from the
 * list given to the constructor; that list is kept by reference, so changes to it must be followed
 * by a notify call on this adapter.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.Pnr.PnrPessenger;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class PnrDtaAdapter extends RecyclerView.Adapter<PnrDtaAdapter.ViewHolder> {
    List<PnrPessenger> pnrPessengers;
    Context context;
    public PnrDtaAdapter(Context context, List<PnrPessenger> pnrPessengers){
        this.pnrPessengers = pnrPessengers;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_pnr_data,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // RecyclerView only binds positions from 0 to getItemCount()-1, so this lookup stays
        // within the list as long as the list is not changed without notifying.
        PnrPessenger passenger = pnrPessengers.get(i);
        viewHolder.tvBStatus.setText(passenger.getBookingStatus());
        viewHolder.tvCStatus.setText(passenger.getCurrentStatus());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return pnrPessengers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBStatus,tvCStatus;
        public ViewHolder(@NonNull View itemView) {
            // Both TextViews are found once here and reused for each passenger the holder is later
            // rebound to.
            super(itemView);
            tvBStatus = itemView.findViewById(R.id.tvBStatus);
            tvCStatus = itemView.findViewById(R.id.tvCStatus);
        }
    }
}
