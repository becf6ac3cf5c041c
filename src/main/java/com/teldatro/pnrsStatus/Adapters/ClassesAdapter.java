/*
 * Shows LiveTrainClass items as small labelled boxes, each with the class name and a border that
 * marks whether the class is available. It reuses the custome_days layout and its tvName and
 * llClasss ids, the same row layout DaysAdapter uses. The list passed to the constructor is kept
 * by reference and read by position.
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

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainClass;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ViewHolder> {
    List<LiveTrainClass> arrayList;
    Context context;
    public ClassesAdapter(Context context, List<LiveTrainClass> arrayList){
        this.arrayList = arrayList;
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
        LiveTrainClass ltc = arrayList.get(i);
        // Only the exact string "Y" picks border_color, and anything else, such as "N", "y" or "",
        // falls to border_red; getAvailable() must not return null, or equals throws.
        if(ltc.getAvailable().equals("Y")){
            // Both branches set a background because holders are recycled: without the else, a row
            // last bound to an unavailable class would keep its red border.
            viewHolder.llClasss.setBackgroundResource(R.drawable.border_color);
        }
        else {
            viewHolder.llClasss.setBackgroundResource(R.drawable.border_red);
        }
        // The name is set after the border, and neither depends on the other.
        viewHolder.tvClassName.setText(ltc.getName());
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public LinearLayout llClasss;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.tvName);
            llClasss = itemView.findViewById(R.id.llClasss);
        }
    }
}
