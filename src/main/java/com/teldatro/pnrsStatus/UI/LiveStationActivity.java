/*
 * Lets the user pick a station, ask for the trains due there in the next few hours, and keep a
 * list of recently searched stations. The search button validates the typed text against the
 * station array, takes the code after a single "-", and getTrain sends a GET through the app's
 * Volley queue. A non-404 reply saves the typed text to the database and opens
 * LiveStationResultActivity with the parsed response and the text before the "-". The recent list,
 * its adapter and the row listeners share recentStation, and row tags index into it, so every
 * reload replaces the list and the adapter together. A native ad and the splash screen's
 * interstitial are also shown when the network is available.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.teldatro.pnrsStatus.Adapters.PrnRecentAdapter;
import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.Model.LiveStation.LiveStationResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the listener for its own native ad, so onAdLoaded must ignore callbacks for
 * any other ad object.
 */
public class LiveStationActivity extends AppCompatActivity implements NativeAdListener {

    AutoCompleteTextView liveStation;
    PrnRecentAdapter adapter;
    RecyclerView rvRecent;
    /**
     * Positions read from row tags index into this list, so it must be the same list the current
     * adapter was built from; every reload swaps both at once.
     */
    ArrayList<String> recentStation;
    DatabaseHelper databaseHelper;
    private TextView tvStatus;
    /**
     * Set by the search handler before getTrain runs; stStaion is read later, when the response
     * arrives, and is passed on as the result screen's title.
     */
    private String sStnCode, stStaion;
    /**
     * Hour window placed in the request URL; nothing in this class reassigns it, so every search
     * asks for "2".
     */
    private String sHours = "2";
    /**
     * The same station array feeds the autocomplete list and the validation loop in onBtnClick.
     */
    List<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_station);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        tvStatus = findViewById(R.id.tvLoading);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.tvSearch).setOnClickListener(new onBtnClick());
        strings = Arrays.asList(getResources().getStringArray(R.array.station_codes));
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>
                (this, R.layout.custome_textview, getResources().getStringArray(R.array.station_codes));
        liveStation = findViewById(R.id.tvStation);
        // Suggestions start after one typed character.
        liveStation.setThreshold(1);
        liveStation.setAdapter(adapter1);
        liveStation.setTextColor(Color.RED);
        // Must run before onResume, which reuses the rvRecent found here and only swaps its
        // adapter.
        setRecentStation();
        setNative();
        // The interstitial is only shown if SplashActivity already loaded it; nothing here loads
        // one.
        if (MyApplication.isNetworkAvailable()){
            if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()) {
                SplashActivity.interstitialAd.show();
            }
        }
    }

    void setRecentStation() {
        rvRecent = findViewById(R.id.rvRecent);
        // Builds the first adapter; its row listeners resolve positions against this list.
        recentStation = databaseHelper.getAllRecentStation();
        adapter = new PrnRecentAdapter(getApplicationContext(), recentStation, onClickListener, onClickDelete);
        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvRecent.setHasFixedSize(true);
        rvRecent.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database so a station saved by the last search (inserted just before
        // the result screen opens) is listed when the user comes back.
        recentStation = databaseHelper.getAllRecentStation();
        adapter = new PrnRecentAdapter(getApplicationContext(), recentStation, onClickListener, onClickDelete);
        rvRecent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row's tag is unboxed as an Integer position into recentStation; a null or
            // non-Integer tag would throw here.
            int poss = (int) view.getTag();
            // Only fills the input, so the user still presses search to send the request.
            liveStation.setText(recentStation.get(poss));
        }
    };

    View.OnClickListener onClickDelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int poss = (int) view.getTag();
            String station = recentStation.get(poss);
            deleteStation(station, poss);
        }
    };

    /**
     * Asks for confirmation before removing a recent station; NO does nothing, and YES deletes the
     * entry and rebuilds the list and adapter from the database.
     */
    public void deleteStation(String station, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this Record: " + station);
        builder.setIcon(R.drawable.ic_delete);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the entry at the captured position rather than the station argument; the
                // two match as long as the list is not replaced between the tap and the
                // confirmation.
                databaseHelper.deleteStation(recentStation.get(position));
                recentStation = databaseHelper.getAllRecentStation();
                adapter = new PrnRecentAdapter(getApplicationContext(), recentStation, onClickListener, onClickDelete);
                rvRecent.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing a dialog on a finishing activity can throw a bad-window-token error, so the
        // dialog is skipped then.
        if (!this.isFinishing()) {
            builder.show();
        }

    }

    /**
     * Search button handler. A search is sent only when the typed text is a substring of at least
     * one station entry and holds its code after one "-". Otherwise a toast is shown.
     */
    class onBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Empty input sets the field error and also shows the toast, because shouldCancel
            // stays true.
            boolean shouldCancel = false;
            if (liveStation.getText().toString().isEmpty()) {
                liveStation.setError("Enter Station");
                shouldCancel = true;
            } else {
                // Starts as true, so both an unmatched text and a matched text without a usable
                // code end in the toast; only a sent request clears it.
                shouldCancel = true;
                for (int i = 0; i < strings.size(); i++) {
                    // The typed text only has to be a substring of an entry. If an entry is "New
                    // Delhi - NDLS", typing "New Delhi - ND" also matches and sends "ND", which
                    // the server can answer with 404.
                    if (strings.get(i).contains(liveStation.getText().toString())) {
                        // The split below runs only when the typed text contains "-".
                        sStnCode = null;
                        if (liveStation.getText().toString().contains("-")) {
                            String[] parts = liveStation.getText().toString().split("-");
                            // Only text with exactly one "-" gives a code; otherwise nothing is
                            // sent and the toast below shows. Example: "New Delhi -
                            // NDLS" gives parts ["New Delhi ", " NDLS"], so the code is "NDLS".
                            if (parts.length == 2) {
                                sStnCode = parts[1].replaceAll("\\s+", "");
                            }
                            // Set whenever there is a "-", even when the code is rejected, and it
                            // keeps trailing spaces, for example "New Delhi ".
                            stStaion = parts[0];
                        }
                        if (sStnCode == null) {
                            // Stops at the first matching entry even without a code, so later
                            // entries are never tried.
                            break;
                        }

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("Please Wait. \n Retreiving status.....");
                        getTrain(sStnCode, sHours);
                        shouldCancel = false;
                        break;
                    }
                }
            }
            if (shouldCancel) {
                Toast.makeText(LiveStationActivity.this, "Enter Station Number/Name ", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Requests the live trains at the given station within the given hours.
     */
    void getTrain(String station, String hours) {
        tvStatus.setVisibility(View.VISIBLE);
        // The dialog cannot be dismissed by the user, so each callback path (success, parse
        // failure and network error) closes it itself.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progress....");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // For station "NDLS" and hours "2" the path is LIVESTATION, then "NDLS/hours/2", then the
        // APIKEy part and the key from MyApplication.
        String url = AppUrl.LIVESTATION + station + "/hours/" + hours + AppUrl.APIKEy + MyApplication.getKey();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    LiveStationResponse liveStationResponse = LiveStationResponse.parseJSON(response);
                    // A 404 code in the body shows a toast and skips both saving and navigation.
                    if (liveStationResponse.getResponseCode() == 404) {
                        Toast.makeText(LiveStationActivity.this, "Please enter valid station code ", Toast.LENGTH_SHORT).show();
                    } else {
                        // Saves the input as it reads when the response arrives, not when the
                        // request was sent.
                        databaseHelper.insertLiveStation(liveStation.getText().toString());
                        Intent intent = new Intent(getApplicationContext(), LiveStationResultActivity.class);
                        // The result screen reads this back with getSerializableExtra, so the
                        // response object travels as a Serializable.
                        intent.putExtra(LiveStationResultActivity.data, liveStationResponse);
                        intent.putExtra(LiveStationResultActivity.Station, stStaion);
                        startActivity(intent);
                    }
                    tvStatus.setVisibility(View.GONE);
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    tvStatus.setVisibility(View.GONE);
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", "Home Error: " + error.getMessage());
                // Network and HTTP errors are logged, and the status text and dialog are cleared,
                // with no toast.
                tvStatus.setVisibility(View.GONE);
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map starts empty and nothing is added, so checkParams returns it unchanged.
                Map<String, String> postParam = new HashMap<String, String>();
                Log.e("params ", postParam.toString());
                return checkParams(postParam);
            }

            // Replaces null values with "" so no parameter is null; put on an existing key during
            // entry iteration is not a structural change, so the iterator stays valid.
            private Map<String, String> checkParams(Map<String, String> map) {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> pairs = it.next();
                    if (pairs.getValue() == null) {
                        map.put(pairs.getKey(), "");
                    }
                }
                return map;
            }
        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest, MyApplication.TAG);
    }

    /**
     * Opens a GET connection with a 15 s connect timeout and a 10 s read timeout, and returns its
     * stream; the caller must close it.
     */
    private InputStream downloadUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        conn.connect();
        return conn.getInputStream();
    }

    private String readIt(InputStream stream, int len) throws IOException {
        char[] buffer = new char[len];
        InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
        reader.read(buffer);
        return new String(buffer);
    }

    /**
     * Returns at most the first 500 chars of the body, and the finally block closes the stream
     * even when reading throws.
     */
    private String loadFromNetwork(String urlString) throws IOException {
        InputStream stream = null;
        try {
            stream = downloadUrl(urlString);
            return readIt(stream, 500);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Returns false when there is no active network (null info) and true while it is connected or
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /*Fb native*/
    @Nullable
    private NativeAd nativeAd;
    /**
     * Inflated once in setNative and filled again by each onAdLoaded.
     */
    LinearLayout adView;
    LinearLayout nativeAdContainer;

    @Nullable
    private LinearLayout adChoicesContainer;
    AdChoicesView adChoicesView;

    /**
     * The ad layout is always added to the container, but an ad is only requested when the network
     * is available. Offline, the container keeps the visibility set by the layout.
     */
    void setNative() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        adView = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        if (MyApplication.isNetworkAvailable()) {
            // Hidden until onAdLoaded has filled the views, so an ad that fails to load never
            // shows an empty frame.
            nativeAdContainer.setVisibility(LinearLayout.GONE);
            nativeAd = new NativeAd(this, getString(R.string.fbNative));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks that arrive before nativeAd is set or that belong to another ad
        // object.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (adView == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
        // Puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);
        nativeAdContainer.setVisibility(LinearLayout.VISIBLE);
        inflateAd(nativeAd, adView, getApplicationContext());
        // The listener only logs and returns false, so touches still reach the ad's own click
        // handling.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touch-down events are logged.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                int id = v.getId();
                if (id == R.id.native_ad_call_to_action) {
                    Log.d("", "Call to action button clicked");
                } else if (id == R.id.native_ad_media) {
                    Log.d("", "Main image clicked");
                } else {
                    Log.d("", "Other ad component clicked");
                }
                return false;
            }
        });

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Fills the ad views from the ad's data and registers them for clicks. adView must contain
     * every native_ad_* id looked up here, or the calls on the missing views throw.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.i("", "MediaViewEvent: Volume " + volume);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Play");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i("", "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i("", "MediaViewEvent: FullscreenForeground");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i("", "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i("", "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Completed");
            }
        });

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Only the icon, media and call-to-action views are clickable; the title and body are only
        // tagged below.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
