/*
 * Shows RecentBtn entries in a RecyclerView as tappable rows, each with a from station and a to
 * station. Every row's llMain layout shares the one listener passed to the constructor, and the
 * row's position is stored as the view's tag so the listener can tell which entry was tapped. The
 * list is kept by reference and read by position.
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

import com.teldatro.pnrsStatus.Model.RecentBtn;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class RecentBtnAdapter  extends RecyclerView.Adapter<RecentBtnAdapter.ViewHolder> {
    List<RecentBtn> recentBtns;
    Context context;
    /**
     * This one listener is attached to every row, so it tells rows apart only by the tag set in
     * onBindViewHolder.
     */
    View.OnClickListener onClickListener;
    public RecentBtnAdapter(Context context, List<RecentBtn> recentBtns,View.OnClickListener onClickListener){
        this.recentBtns = recentBtns;
        this.context = context;
        this.onClickListener = onClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate the latout to each row
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_recent_btn,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RecentBtn rcbt = recentBtns.get(i);
        viewHolder.tvFrom.setText(rcbt.getFromStation());
        viewHolder.tvTo.setText(rcbt.getToStation());
        // The tag is set before the listener and is rewritten on every bind, so a recycled row
        // always reports the index of the item it shows now.
        viewHolder.llMain.setTag(i);
        // The whole llMain container is made clickable, not just the text views.
        viewHolder.llMain.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // tell the rie how many item to draw
        return recentBtns.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFrom,tvTo;
        public LinearLayout llMain;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFrom = itemView.findViewById(R.id.tvFrom);
            tvTo = itemView.findViewById(R.id.tvTo);
            // The views are looked up once per holder and reused on each rebind.
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
