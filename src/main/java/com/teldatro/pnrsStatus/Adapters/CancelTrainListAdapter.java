/*
 * Lists CancelTrain items in a RecyclerView, one row per train with its name, number and the names
 * of its source and destination stations. Each row is inflated from custome_cancel_train_list and
 * bound by position from the list given to the constructor, which is kept by reference, so later
 * changes to it need a notify call on this adapter.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.CancelTrains.CancelTrain;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class CancelTrainListAdapter  extends RecyclerView.Adapter<CancelTrainListAdapter.ViewHolder> {
    List<CancelTrain> cancelTrains;
    Context context;
    public CancelTrainListAdapter(Context context, List<CancelTrain> cancelTrains){
        this.cancelTrains = cancelTrains;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_cancel_train_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i always comes from RecyclerView and lies within 0 to getItemCount()-1.
        CancelTrain train = cancelTrains.get(i);
        viewHolder.tvTrainName.setText(train.getName());
        viewHolder.tvNumber.setText(train.getNumber());
        // getSource() and getDest() must both return non-null for every train, because their names
        // are read with no check and a null would throw while binding.
        viewHolder.tvFromStation.setText(train.getSource().getName());
        viewHolder.tvToStation.setText(train.getDest().getName());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return cancelTrains.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber,tvTrainName,tvFromStation,tvToStation;
        /**
         * The four TextViews are looked up once here and then reused for whichever train the
         * holder is rebound to.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTrainName = itemView.findViewById(R.id.tvTrainName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvFromStation = itemView.findViewById(R.id.tvFromStation);
            tvToStation = itemView.findViewById(R.id.tvToStation);
        }
    }
}
