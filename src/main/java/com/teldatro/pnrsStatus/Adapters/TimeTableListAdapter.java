/*
 * Shows a train's timetable as a RecyclerView list, one row per route stop, with the station
 * label, scheduled departure and arrival, distance and day. Rows are inflated once per ViewHolder
 * and rebound by position from the caller's list, which the adapter holds by reference.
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

import com.teldatro.pnrsStatus.Model.TimeTable.TTRoute;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class TimeTableListAdapter extends RecyclerView.Adapter<TimeTableListAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, so it must be non-null. The adapter must be notified
     * after the list changes.
     */
    List<TTRoute> routes;
    Context context;

    public TimeTableListAdapter(Context context, List<TTRoute> routes) {
        this.routes = routes;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_train_time_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TimeTableListAdapter.ViewHolder holder, final int position) {
        final TTRoute route = routes.get(position);
        // Joins the nested station's name and code, e.g. name "Central" with code "CTL" shows
        // "Central (CTL)". A route whose station is null throws here.
        holder.tvTrainName.setText(route.getStation().getName() + " (" + route.getStation().getCode() + ")");
        holder.tvDeparture.setText(route.getSchdep());
        holder.tvArrival.setText(route.getScharr());
        // String concatenation turns the value into text, so setText gets a CharSequence. A bare
        // int here would be taken as a string resource id; with this conversion, a distance of 12
        // simply shows "12".
        holder.tvDistance.setText(route.getDistance() + "");
        holder.tvDay.setText(route.getDay() + "");
    }


    @Override
    public int getItemCount() {
        return routes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTrainName;
        public TextView tvDeparture;
        public TextView tvArrival;
        public TextView tvDistance;
        public TextView tvDay;

        /**
         * The ids looked up here must exist in custome_train_time_list, otherwise the field stays
         * null and binding throws.
         */
        public ViewHolder(View view) {
            super(view);
            tvTrainName = view.findViewById(R.id.tvTrainName);
            tvDeparture = view.findViewById(R.id.tvDeparture);
            tvArrival = view.findViewById(R.id.tvArrival);
            tvDistance = view.findViewById(R.id.tvDistance);
            tvDay = view.findViewById(R.id.tvDay);
        }
    }
}
