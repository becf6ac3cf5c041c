/*
 * Shows a train's route as LiveTrainRoute rows with the station name, status, actual arrival and
 * departure times and distance. The row whose station code equals the currentStation given to the
 * constructor is drawn with a different border, and every other row gets the plain one. Rows are
 * bound by position from the list the constructor receives, and that list is kept by reference.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainRoute;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder> {
    List<LiveTrainRoute> liveTrainRoutes;
    Context context;
    /**
     * This is compared against each row's station code, so the value must use the same format as
     * getStation().getCode().
     */
    String currentStation;
    /**
     * currentStation must not be null, because onBindViewHolder calls equals on it for every row.
     */
    public RouteAdapter(Context context, List<LiveTrainRoute> liveTrainRoutes,String currentStation){
        this.liveTrainRoutes = liveTrainRoutes;
        this.context = context;
        this.currentStation = currentStation;
    }
    @NonNull
    @Override
    public RouteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_route,viewGroup,false);
        return new RouteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteAdapter.ViewHolder viewHolder, int i) {
        LiveTrainRoute liveTrainRoute = liveTrainRoutes.get(i);
        // The match is exact and case-sensitive: with currentStation "ABC", a row coded "ABC" gets
        // border_green, while "abc" or "ABC " gets border. getStation() must be non-null, since it
        // is used here and again for the name.
        if(currentStation.equals(liveTrainRoute.getStation().getCode())){
            viewHolder.llRoutMain.setBackgroundResource(R.drawable.border_green);
        }else {
            // The else branch is needed because holders are recycled, and a view once highlighted
            // would otherwise stay green after being rebound to another station.
            viewHolder.llRoutMain.setBackgroundResource(R.drawable.border);
        }
        viewHolder.tvStatus.setText(liveTrainRoute.getStatus());
        viewHolder.tvStationName.setText(liveTrainRoute.getStation().getName());
        // The actual arrival and departure values are shown as returned, with nothing added to
        // them.
        viewHolder.tvArrivalTime.setText(liveTrainRoute.getActarr());
        viewHolder.tvDepartureTime.setText(liveTrainRoute.getActdep());
        // A distance of 12 shows as "12 Km".
        viewHolder.tvDistance.setText(liveTrainRoute.getDistance()+" Km");
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return liveTrainRoutes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStationName,tvDistance,tvArrivalTime,tvDepartureTime,tvStatus;
        /**
         * Though named like a LinearLayout, this field is a RelativeLayout, so the llRoutMain view
         * in custome_route must be one.
         */
        public RelativeLayout llRoutMain;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStationName = itemView.findViewById(R.id.tvStationName);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvArrivalTime = itemView.findViewById(R.id.tvArrievalTime);
            tvDepartureTime = itemView.findViewById(R.id.tvDepartureTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            llRoutMain = itemView.findViewById(R.id.llRoutMain);
        }
    }
}
