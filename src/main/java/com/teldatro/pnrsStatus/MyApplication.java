/*
 * Process-wide holder that other classes reach through getInstance: it creates one Volley queue on
 * first use, tags each request added to it, reports whether a network is connected and initialises
 * the image loader once. All of this depends on onCreate having stored the instance first.
 */
package com.teldatro.pnrsStatus;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldatro.pnrsStatus.Utils.Constant;

/**
 * The application: holds the one Volley queue, the image loader and the API key for every screen.
 */
public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Set in onCreate; before then getInstance returns null and isNetworkAvailable fails.
     */
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built with the application context, so the queue never holds an activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so requests can still be cancelled as a group
        // through that tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The key the user puts in Constant.APIKEY; every request ends with it.
     */
    public static String getKey() {
        return Constant.APIKEY;
    }

    public ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        return imageLoader;
    }
}
