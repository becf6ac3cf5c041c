/*
 * Lists ReschduleTrain items in a RecyclerView, one row per train with its name, number, from and
 * to station names, the rescheduled time and the time difference. Rows are inflated from
 * custome_resch_train_list and bound by position from the list passed to the constructor, which is
 * kept by reference.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.Resechdule.ReschduleTrain;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class ReschduleTrainListAdapter  extends RecyclerView.Adapter<ReschduleTrainListAdapter.ViewHolder> {
    List<ReschduleTrain> reschduleTrains;
    Context context;
    public ReschduleTrainListAdapter(Context context, List<ReschduleTrain> reschduleTrains){
        this.reschduleTrains = reschduleTrains;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_resch_train_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i comes from RecyclerView and always lies within 0 to getItemCount()-1.
        ReschduleTrain train = reschduleTrains.get(i);
        viewHolder.tvTrainName.setText(train.getName());
        viewHolder.tvNumber.setText(train.getNumber());
        // getFromStation() and getToStation() must be non-null for each train, since their
        // getName() is called with no check.
        viewHolder.tvFromStation.setText(train.getFromStation().getName());
        viewHolder.tvToStation.setText(train.getToStation().getName());
        // The rescheduled time and the time difference are shown as the model returns them, with
        // no formatting added here.
        viewHolder.tvReTime.setText(train.getRescheduledTime());
        viewHolder.tvDTime.setText(train.getTimeDiff());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return reschduleTrains.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber,tvTrainName,tvFromStation,tvToStation,tvReTime,tvDTime;
        /**
         * Each of the six TextViews is looked up once per holder, and the same views are reused
         * whenever the holder shows another train.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTrainName = itemView.findViewById(R.id.tvTrainName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvFromStation = itemView.findViewById(R.id.tvFromStation);
            tvToStation = itemView.findViewById(R.id.tvToStation);
            tvReTime = itemView.findViewById(R.id.tvReTime);
            tvDTime = itemView.findViewById(R.id.tvDTime);
        }
    }
}
