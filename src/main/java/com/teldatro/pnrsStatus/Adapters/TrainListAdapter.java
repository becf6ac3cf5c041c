/*
 * Lists trains in a RecyclerView, one row each with the name, number, end stations, and departure,
 * arrival and travel times. Each row also has a seat view wired to one click listener that the
 * caller supplies and all rows share. The adapter stores the row's position in that view's tag so
 * the listener can tell which train was tapped. Rows bind by position from the caller's list,
 * which is held by reference.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnTrain;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class TrainListAdapter extends RecyclerView.Adapter<TrainListAdapter.ViewHolder> {

    List<TrnBtnTrain> trnBtnTrains;
    /**
     * A single listener instance serves every row. It receives the tapped seat view and must use
     * the tag, not the view itself, to find the train.
     */
    View.OnClickListener onClickListener;
    Context context;

    /**
     * The list must be non-null, since getItemCount reads its size. Because it is kept by
     * reference, the position in a tag indexes the same list the caller holds.
     */
    public TrainListAdapter(Context context, List<TrnBtnTrain> trains, View.OnClickListener onClickListener) {
        this.trnBtnTrains = trains;
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_train_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TrainListAdapter.ViewHolder holder, final int position) {
        final TrnBtnTrain trnBtnTrain = trnBtnTrains.get(position);
        holder.tvTrainName.setText(trnBtnTrain.getName());
        holder.tvNumber.setText(trnBtnTrain.getNumber());
        // Both end stations are read from nested objects, so a train whose from or to station is
        // null throws during binding.
        holder.tvFromStation.setText(trnBtnTrain.getFromStation().getName());
        holder.tvToStation.setText(trnBtnTrain.getToStation().getName());
        holder.tvArTime.setText(trnBtnTrain.getDestArrivalTime());
        holder.tvDpTime.setText(trnBtnTrain.getSrcDepartureTime());
        holder.tvTrTime.setText(trnBtnTrain.getTravelTime());
        // the click listener reads the row position from the tag
        holder.tvSeat.setTag(position);
        holder.tvSeat.setOnClickListener(onClickListener);
    }


    @Override
    public int getItemCount() {
        return trnBtnTrains.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTrainName;
        public TextView tvNumber;
        public TextView tvFromStation;
        public TextView tvToStation;
        public TextView tvArTime;
        public TextView tvTrTime;
        public TextView tvDpTime;
        public TextView tvSeat;

        /**
         * These ids must exist in custome_train_list. A missing one leaves its field null, and
         * binding throws.
         */
        public ViewHolder(View view) {
            super(view);

            tvTrainName = view.findViewById(R.id.tvTrainName);
            tvNumber = view.findViewById(R.id.tvNumber);
            tvFromStation = view.findViewById(R.id.tvFromStation);
            tvToStation = view.findViewById(R.id.tvToStation);
            tvArTime = view.findViewById(R.id.tvArTime);
            tvTrTime = view.findViewById(R.id.tvTrTime);
            tvDpTime = view.findViewById(R.id.idDpTime);
            tvSeat = view.findViewById(R.id.tvSeat);
        }
    }
}
