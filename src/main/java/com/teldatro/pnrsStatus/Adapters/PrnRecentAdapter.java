/*
 * Turns each string of the caller's list into a row inflated from custome_recent_prn and wires the
 * caller's listeners onto its text and delete icon. A tap is mapped back to an entry by casting
 * the view's tag to int and indexing the same list that was passed in.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;

/**
 * Lists recent searches; the tapped text and the delete icon carry the row position as their tag.
 * With no delete listener the icon is hidden.
 */
public class PrnRecentAdapter extends RecyclerView.Adapter<PrnRecentAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind and count, so the caller's later edits show once
     * the adapter is notified or replaced.
     */
    ArrayList<String> recent;
    Context context;
    View.OnClickListener onClickListener;
    View.OnClickListener onClickDelete;

    public PrnRecentAdapter(Context context, ArrayList<String> recent, View.OnClickListener onClickListener, View.OnClickListener onClickDelete) {
        this.recent = recent;
        this.context = context;
        this.onClickListener = onClickListener;
        this.onClickDelete = onClickDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_recent_prn, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(recent.get(i));
        // Rewritten on every bind, so a recycled holder never reports the position of the row it
        // showed before.
        viewHolder.tvName.setTag(i);
        viewHolder.tvName.setOnClickListener(onClickListener);
        if (onClickDelete == null) {
            viewHolder.ivDelete.setVisibility(View.GONE);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setTag(i);
            viewHolder.ivDelete.setOnClickListener(onClickDelete);
        }
    }

    @Override
    public int getItemCount() {
        return recent.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
