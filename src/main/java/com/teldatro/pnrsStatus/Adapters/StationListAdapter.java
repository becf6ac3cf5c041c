/*
 * Feeds a RecyclerView with one row per train in a live station list, showing the train's name and
 * number plus its scheduled, actual and delay times for arrival and departure. The RecyclerView
 * calls onCreateViewHolder to inflate a row and cache its TextViews in a ViewHolder. It then calls
 * onBindViewHolder whenever a row needs data, which copies that position's fields into the cached
 * views. The adapter keeps the caller's list reference, so getItemCount and every bind read
 * whatever that list holds at the time they run.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.LiveStation.LiveStationTrain;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.ViewHolder> {

    /**
     * The caller's list is held as-is and rows index straight into it. It must be non-null, and a
     * change to it shows on screen only after the adapter is notified.
     */
    List<LiveStationTrain> liveStationTrains;
    Context context;

    public StationListAdapter(Context context, List<LiveStationTrain> trains) {
        this.liveStationTrains = trains;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout parameters from the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_stationlist, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull StationListAdapter.ViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so the lookup stays inside
        // the list as long as the list has not shrunk since the last notify.
        final LiveStationTrain liveStationTrain = liveStationTrains.get(position);
        holder.tvStationName.setText(liveStationTrain.getName());
        holder.tvCode.setText(liveStationTrain.getNumber());
        holder.tvSdDeparture.setText(liveStationTrain.getSchdep());
        holder.tvSdArrival.setText(liveStationTrain.getScharr());
        holder.tvAcDeparture.setText(liveStationTrain.getActdep());
        holder.tvAcArrival.setText(liveStationTrain.getActarr());
        holder.tvDelArrival.setText(liveStationTrain.getDelayarr());
        holder.tvDelDeparture.setText(liveStationTrain.getDelaydep());
    }


    @Override
    public int getItemCount() {
        return liveStationTrains.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStationName;
        public TextView tvCode;
        public TextView tvSdArrival;
        public TextView tvSdDeparture;
        public TextView tvAcArrival;
        public TextView tvAcDeparture;
        public TextView tvDelDeparture;
        public TextView tvDelArrival;

        public RelativeLayout llRoutMain;

        /**
         * Each TextView is resolved once per inflated row, so binding does no view lookups. An id
         * absent from the layout leaves its field null, and the next bind then throws.
         */
        public ViewHolder(View view) {
            super(view);
            tvStationName = view.findViewById(R.id.tvStationName);
            tvCode = view.findViewById(R.id.tvCode);
            tvSdArrival = view.findViewById(R.id.tvSceduleArrival);
            tvSdDeparture = view.findViewById(R.id.tvSceduleDeparture);

            tvAcArrival = view.findViewById(R.id.tvActualArrival);
            tvAcDeparture = view.findViewById(R.id.tvActualDeparture);

            tvDelDeparture = view.findViewById(R.id.tvDelatDeparture);
            tvDelArrival = view.findViewById(R.id.tvDelatArrival);
        }
    }
}
