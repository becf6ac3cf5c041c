/*
 * Shows ImageUploadInfo entries as rows with a remotely loaded image, a name, and an install label
 * and ad icon that blink without stopping. Images are loaded through the image loader held by
 * MyApplication, using the options that getDisplayImageOptions builds. A tap on a row's image goes
 * to the single listener passed to the constructor, and the image's tag holds that row's index
 * into the list.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.ImageUploadInfo;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ExitAppsAdapter extends RecyclerView.Adapter<ExitAppsAdapter.ViewHolder> {

    View.OnClickListener onClickListener;
    List<ImageUploadInfo> MainImageUploadInfoList;
    Context context;

    public ExitAppsAdapter(Context context, List<ImageUploadInfo> imageUploadInfo, View.OnClickListener onClickListener) {
        super();
        MainImageUploadInfoList = imageUploadInfo;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_new_release, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        ImageUploadInfo UploadInfo = MainImageUploadInfoList.get(position);
        // Universal Image Loader loads asynchronously; with resetViewBeforeLoading, a recycled
        // ImageView is cleared first and shows ic_loading, so the previous row's picture does not
        // linger while the new one arrives.
        MyApplication.getInstance().getImageLoader().displayImage(UploadInfo.getImageURL(), Viewholder.imageView, getDisplayImageOptions());
        Viewholder.tvName.setText(UploadInfo.imageName);
        // The tag is rewritten on every bind, so a recycled view always carries the index of the
        // item it now shows and never the one it showed before.
        Viewholder.imageView.setTag(position);
        Viewholder.imageView.setOnClickListener(onClickListener);


        // Fades from fully transparent to opaque over 800 ms after a 20 ms delay, and REVERSE with
        // INFINITE makes it fade back and forth forever, one full in-and-out cycle taking 1600 ms.
        // A fresh animation is started on each bind, replacing whatever a recycled view was
        // running.
        Animation a =new AlphaAnimation(0.00f,1.00f);
        a.setDuration(800);
        a.setStartOffset(20);
        a.setRepeatMode(Animation.REVERSE);
        a.setRepeatCount(Animation.INFINITE);
        Viewholder.tvInstall.startAnimation(a);

        // This uses the same timing as the install label but a separate Animation object, so each
        // view runs its own.
        Animation b =new AlphaAnimation(0.00f,1.00f);
        b.setDuration(800);
        b.setStartOffset(20);
        b.setRepeatMode(Animation.REVERSE);
        b.setRepeatCount(Animation.INFINITE);
        Viewholder.ivAds.startAnimation(b);



    }

    @Override
    public int getItemCount() {
        return MainImageUploadInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView,ivAds;
        public TextView tvName,tvInstall;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivAds = itemView.findViewById(R.id.ivAds);
            tvName = itemView.findViewById(R.id.tvName);
            tvInstall = itemView.findViewById(R.id.tvInstall);
            // Selecting the name view lets it scroll as a marquee without focus, if the layout
            // sets marquee ellipsizing.
            tvName.setSelected(true);
        }
    }

    /**
     * Builds a new options object on each call, which means once per bound row. Bitmaps are cached
     * in memory and on disk, and ic_loading is shown while loading, for an empty URI and on
     * failure. RoundedBitmapDisplayer(0) gives square corners, considerExifParams rotates images
     * by their EXIF orientation, and RGB_565 uses 2 bytes per pixel with no alpha, half of
     * ARGB_8888.
     */
    public DisplayImageOptions getDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheOnDisk(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.drawable.ic_loading)
                .showImageOnFail(R.drawable.ic_loading)
                .showImageOnLoading(R.drawable.ic_loading).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }
}
