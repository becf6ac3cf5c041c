/*
 * Shows ImageUploadInfo entries in a RecyclerView, each row with a name and an image loaded from
 * its URL. Images go through the image loader held by MyApplication, using options from
 * getDisplayImageOptions that give them rounded corners. A tap on an image reaches the single
 * listener passed to the constructor, and the image's tag carries the index of its row in the
 * list.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.ImageUploadInfo;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class StartScreenListAdapter extends RecyclerView.Adapter<StartScreenListAdapter.ViewHolder> {

    /**
     * One listener is shared by every row's image, so it can tell rows apart only by the tag.
     */
    View.OnClickListener onClickListener;

    List<ImageUploadInfo> MainImageUploadInfoList;
    Context context;

    public StartScreenListAdapter(Context context, List<ImageUploadInfo> imageUploadInfo, View.OnClickListener onClickListener) {
        super();
        MainImageUploadInfoList = imageUploadInfo;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.startlist_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        ImageUploadInfo UploadInfo = MainImageUploadInfoList.get(position);
        // The name is taken from getImageName(), which is set before the image begins loading.
        Viewholder.imageNameTextView.setText(UploadInfo.getImageName());
        // Loading image from below url into imageView
        MyApplication.getInstance().getImageLoader().displayImage(UploadInfo.getImageURL(), Viewholder.imageView, getDisplayImageOptions());
        // The position tag is rewritten on each bind, so a recycled view always reports the item
        // it shows now and not an earlier one.
        Viewholder.imageView.setTag(position);
        Viewholder.imageView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return MainImageUploadInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView imageNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.imageView);
            imageNameTextView = itemView.findViewById(R.id.ImageNameTextView);
            // Selecting the text view lets a marquee, if the layout enables one, scroll without
            // the view having focus.
            imageNameTextView.setSelected(true);

        }
    }

    /**
     * Builds a new options object on each call, that is once per bound row. Images are cached in
     * memory and on disk, and ic_loading covers the loading, empty-URI and failure cases.
     * RoundedBitmapDisplayer(20) rounds the corners with a radius of 20 pixels, where
     * ExitAppsAdapter uses 0, and RGB_565 stores 2 bytes per pixel with no alpha channel.
     */
    public DisplayImageOptions getDisplayImageOptions() {
        return new DisplayImageOptions.Builder()

                .cacheOnDisk(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.drawable.ic_loading)
                .showImageOnFail(R.drawable.ic_loading)
                .showImageOnLoading(R.drawable.ic_loading).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }
}
