/*
 * Shows LiveTraindays items as labelled boxes, each with a day code and a border that marks
 * whether the train runs that day. It shares the custome_days row layout and its tvName and
 * llClasss ids with ClassesAdapter, and it binds rows by position from the list given to the
 * constructor.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTraindays;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {
    List<LiveTraindays> liveTraindays;
    Context context;
    public DaysAdapter(Context context, List<LiveTraindays> liveTraindays){
        this.liveTraindays = liveTraindays;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_days,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        LiveTraindays traindays = liveTraindays.get(i);
        // Only the exact string "Y" from getRuns() gives border_color, and every other value, "N"
        // or "y" included, gives border_red; a null value would throw here.
        if(traindays.getRuns().equals("Y")){
            // Each branch sets the background so that a recycled holder never keeps the border
            // from the day it showed before.
            viewHolder.llClasss.setBackgroundResource(R.drawable.border_color);
        }
        else {
            viewHolder.llClasss.setBackgroundResource(R.drawable.border_red);
        }
        // The row shows getCode(), not a full day name, in the shared tvName view.
        viewHolder.tvDay.setText(traindays.getCode());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return liveTraindays.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDay;
        public LinearLayout llClasss;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvName);
            llClasss = itemView.findViewById(R.id.llClasss);
        }
    }
}
