/*
 * Lets the user enter a PNR number, or tap one from a list of numbers looked up before, then
 * fetches its status from a web API through Volley and opens the result screen. onCreate builds
 * the recent list from DatabaseHelper, wires the search button and starts a native ad load;
 * onResume, which runs after it, refills that same list. A search calls getPRN, which shows a
 * status line and a progress dialog; each response, parse-failure and error path hides both again.
 * A lookup that is accepted stores the number before launching PrnStatusResultActivity, so the
 * number is in the list on return. The native ad container is hidden while an ad loads and is
 * shown only once onAdLoaded fills it through inflateAd.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.teldatro.pnrsStatus.Model.Pnr.PNRStatusResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrnStatusActivity extends AppCompatActivity implements NativeAdListener {

    RecyclerView rvRecent;
    PrnRecentAdapter adapter;
    /**
     * Shared with the adapter as the same list object, so the list must be changed in place and
     * never reassigned after setRecentData.
     */
    ArrayList<String> recentPrn;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's tag is cast straight to int and used as an index into recentPrn, so it
            // must be a boxed Integer within the list's bounds; the number is only copied into the
            // field, and no lookup starts until the search button is pressed.
            int index = (int) v.getTag();
            etPNR.setText(recentPrn.get(index));
        }
    };
    DatabaseHelper databaseHelper;
    Activity mContext;
    EditText etPNR;
    String stPrnNo;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_prnstatus);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        etPNR = findViewById(R.id.editTextPNR);
        findViewById(R.id.tvSearch).setOnClickListener(new onClick());
        // Must run before onResume, which clears and refills recentPrn and notifies adapter, both
        // of which are first assigned here.
        setRecentData();
        setNative();

        // The interstitial is held statically by SplashActivity and is shown here only if it
        // exists, is already loaded and a network is available; nothing is loaded in this screen.
        if (MyApplication.isNetworkAvailable() && SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()) {
            SplashActivity.interstitialAd.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read again on each return to this screen so that numbers saved by a lookup
        // can appear; it is refilled in place, since the adapter holds this same list.
        recentPrn.clear();
        recentPrn.addAll(databaseHelper.getAllRecentPrn());
        adapter.notifyDataSetChanged();
    }

    public void setRecentData() {
        rvRecent = findViewById(R.id.rvRecent);
        recentPrn = databaseHelper.getAllRecentPrn();

        // The list passed here is the same object onResume refills, which is why
        // notifyDataSetChanged alone is enough to redraw it.
        adapter = new PrnRecentAdapter(getApplicationContext(), recentPrn, onClickListener, null);

        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvRecent.setHasFixedSize(true);

        rvRecent.setAdapter(adapter);
    }

    /**
     * Runs the whole lookup asynchronously: the progress dialog and status line stay up until one
     * of the Volley listeners below closes them.
     */
    void getPRN(final String prnNo)
    {
        findViewById(R.id.textViewStatus).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.textViewStatus)).setText("Please Wait. \nWe get result from server");

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Progress....");
        pd.show();
        // Set after show, it still takes effect, so the user cannot dismiss the dialog and must
        // wait for a listener to cancel it.
        pd.setCancelable(false);

        // The number is appended unencoded between the two URL parts, followed by the key from
        // MyApplication.
        String url = AppUrl.PRNSTATUS + prnNo + AppUrl.APIKEy + MyApplication.getKey();
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        try {

                            PNRStatusResponse pnrStatusResponse = PNRStatusResponse.parseJSON(response);
                            // Only a response code of exactly 404 is treated as a bad number; any
                            // other code is saved and sent on to the result screen.
                            if(pnrStatusResponse.getResponseCode() == 404)
                                Toast.makeText(PrnStatusActivity.this, "Please enter valid Prn Status", Toast.LENGTH_SHORT).show();
                            else {
                                // Saving happens before the result screen opens, so when the user
                                // comes back onResume already finds the new number.
                                databaseHelper.insertPrnStatus(prnNo);
                                Intent intent = new Intent(getApplicationContext(), PrnStatusResultActivity.class);
                                // The parsed object travels as a Serializable extra under the key
                                // PrnStatusResultActivity reads back.
                                intent.putExtra(PrnStatusResultActivity.data, pnrStatusResponse);
                                startActivity(intent);
                            }
                            findViewById(R.id.textViewStatus).setVisibility(View.GONE);
                            if (pd.isShowing()) {
                                pd.cancel();
                            }
                        } catch (Exception e) {
                            // A response that fails to parse closes the dialog and status line
                            // without any message to the user.
                            findViewById(R.id.textViewStatus).setVisibility(View.GONE);
                            // handling when the response can't be processed
                            if (pd.isShowing()) {
                                pd.cancel();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", "Home Error: " + error.getMessage());
                // Network and HTTP failures are only logged; the screen returns to its idle state
                // with no toast.
                findViewById(R.id.textViewStatus).setVisibility(View.GONE);
                if (pd.isShowing()) {
                    pd.cancel();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // The map starts empty, so this request adds no parameters of its own.
                Map<String, String> params = new HashMap<>();
                Log.e("params ", params.toString());
                return checkParams(params);
            }

            // Replaces null values with empty strings in place; putting a value for a key already
            // in the map does not change its structure, so the entry iteration can continue
            // safely.
            private Map<String, String> checkParams(Map<String, String> map) {
                for (Map.Entry<String, String> pairs : map.entrySet()) {
                    if (pairs.getValue() == null) {
                        map.put(pairs.getKey(), "");
                    }
                }
                return map;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, MyApplication.TAG);
    }



    /**
     * Named like a method but is a listener class, created fresh in onCreate for the search
     * button.
     */
    class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            stPrnNo = etPNR.getText().toString();

            // Only the length is checked: nine characters such as "123456789" are rejected, while
            // ten or more characters of any kind are sent to the server.
            if (stPrnNo.length() < 10) {
                Toast.makeText(mContext, "Please enter valid Prn No", Toast.LENGTH_SHORT).show();
            } else {
                getPRN(stPrnNo);

            }
        }
    }

    @Nullable
    private NativeAd nativeAd;
    @Nullable
    private LinearLayout adChoicesContainer;
    AdChoicesView adChoicesView;
    LinearLayout nativeAdContainer;
    /**
     * The ad layout is inflated and attached once here; the container is hidden only when a load
     * is actually started, and only onAdLoaded makes it visible again.
     */
    void setNative()
    {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        adView = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        if (MyApplication.isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.GONE);
            nativeAd = new NativeAd(this, getString(R.string.fbNative));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    LinearLayout adView;

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad object other than the one this screen created.
        if (nativeAd == null || nativeAd != ad) {

            return;
        }
        if (adView == null) {
            return;
        }
        // Drops the ad's earlier view bindings before inflateAd registers the views again.
        nativeAd.unregisterView();

        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
        // Inserted at index 0 so the AdChoices badge comes before any other child of its
        // container.
        adChoicesContainer.addView(adChoicesView, 0);
        nativeAdContainer.setVisibility(View.VISIBLE);
        inflateAd(nativeAd, adView, getApplicationContext());
        // Only logs which part of the ad was pressed; returning false leaves the touch unconsumed,
        // so the ad SDK still handles the click.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int type = view.getId();
                    switch (type) {
                        case R.id.native_ad_call_to_action:
                            //In this case we can specify the user
                            // clicked on the call to action button.
                            Log.d("", "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            //In this case we can specify the user clicked on the main ad image/video
                            Log.d("", "Main image clicked");
                            break;
                        default:
                            //In this case we can specify the user clicked some other component
                            // of the ad and not the main image or call to action.
                            Log.d("", "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fills the inflated ad layout from the ad's metadata and registers its icon, media and
     * call-to-action views as the only clickable parts; static, so it depends only on its
     * arguments.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, final Context context) {
        // Create native ui using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        //Setup the listener on the media view to log its playback events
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
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the icon, media and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

        //Tag the ad view components for use by accessibility services

        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    /**
     * A failed load does nothing, so the container hidden in setNative stays hidden.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
