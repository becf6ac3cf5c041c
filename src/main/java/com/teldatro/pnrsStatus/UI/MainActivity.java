/*
 * Acts as the app's home screen, opening one of eight feature screens when a card is tapped and
 * filling two native ad slots. onCreate sets the layout, starts analytics, and shows the
 * interstitial that SplashActivity may have already loaded. It then starts OneSignal and calls
 * setNative and setNative1, which need the layout to be set first because they look up their
 * containers in it. Each ad slot is hidden while its ad loads and is shown only in that ad's
 * onAdLoaded, where the shared static inflateAd fills the slot's native_ad_unit view and registers
 * it for clicks.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click listener for all eight cards and as the ad listener for the first native ad
 * only; the second ad gets its own anonymous listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,NativeAdListener {
    /**
     * AdChoices overlays, created fresh in each onAdLoaded and inserted into the matching slot's
     * ad_choices_container.
     */
    AdChoicesView adChoicesView,adChoicesView1;
    /**
     * The two containers come from activity_main; adView and adView1 are native_ad_unit views
     * inflated into them, filled once their ad loads.
     */
    LinearLayout nativeAdContainer,nativeAdContainer1,adView,adView1;
    /**
     * Stays null when no network is available at setNative time, because no ad is created or
     * requested then.
     */
    @Nullable
    private NativeAd nativeAd;
    @Nullable
    private NativeAd nativeAd1;
    @Nullable
    private LinearLayout adChoicesContainer;
    @Nullable
    private LinearLayout adChoicesContainer1;

    MainActivity mContext;
    Context context;
    /**
     * Chooses the target screen from the tapped view's id; an id not listed falls through the
     * switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvPnr: {
                // Builds the intent with the constructor, while the other cases use setClass; both
                // yield the same explicit intent.
                Intent intent = new Intent(getApplicationContext(), PrnStatusActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvTrainBtn: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), TrainBetweenStationsActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvLiveTrain: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LiveTrainsActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvLiveStaion: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LiveStationActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvTimeTable: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), TimeTableTrainActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvContact: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), ContactInfoActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvCancle: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CancelationTrainActivity.class);
                startActivity(intent);
            }break;
            case R.id.cvRsTrain: {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), RescheduleTrainsActivity.class);
                startActivity(intent);
            }break;
        }
    }

    ShareActionProvider mShareActionProvider;
    Intent mShareIntent;

    /**
     * Layout and toolbar come first because every later findViewById, including those in setNative
     * and setNative1, reads from activity_main.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Any exception from analytics setup is swallowed, so a tracker failure does not stop the
        // rest of the screen from being built.
        try {
            AnalyticsTrackersActivity.initialize(this);
            AnalyticsTrackersActivity.getInstance().get(AnalyticsTrackersActivity.Target.APP);
        }catch (Exception e){}
        // The interstitial is a static object on SplashActivity. It is shown only when the network
        // is up and the ad reports itself loaded, so a null or unfinished ad is skipped.
        if (MyApplication.isNetworkAvailable())
        {
            if(SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()) {
                SplashActivity.interstitialAd.show();
            }
        }

        setTitle(R.string.title_activity_launcher_page);
        mContext=this;
        context=this;

        // Each card id must exist in activity_main; otherwise findViewById returns null and this
        // call throws before the ads are set up.
        findViewById(R.id.cvPnr).setOnClickListener(this);
        findViewById(R.id.cvLiveStaion).setOnClickListener(this);
        findViewById(R.id.cvLiveTrain).setOnClickListener(this);
        findViewById(R.id.cvTrainBtn).setOnClickListener(this);
        findViewById(R.id.cvTimeTable).setOnClickListener(this);
        findViewById(R.id.cvCancle).setOnClickListener(this);
        findViewById(R.id.cvRsTrain).setOnClickListener(this);
        findViewById(R.id.cvContact).setOnClickListener(this);

        // Incoming notifications go to the inner handler below. While the app is in the foreground
        // they are still displayed as system notifications, and the device is unsubscribed when
        // the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        setNative();
        setNative1();

    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so adView holds the ad unit
     * itself rather than the container. Without a network, the empty unit is still added but no ad
     * is requested and the container keeps its layout visibility.
     */
    void setNative()
    {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        adView= (LinearLayout) getLayoutInflater().inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        if(MyApplication.isNetworkAvailable()) {
            // Hides the slot so an empty ad unit is not seen while loading; onAdLoaded makes it
            // visible again.
            nativeAdContainer.setVisibility(View.GONE);
            // The placement id comes from a string resource; both slots request with the same id,
            // giving two separate ad objects.
            nativeAd = new NativeAd(this, getString(R.string.fbNative));
            // Routes this ad's callbacks to the activity's own onAdLoaded and the other
            // NativeAdListener methods below.
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    /**
     * Mirrors setNative for the second slot. Its own listener reads only nativeAd1 and adView1, so
     * a load of one ad cannot fill the other slot.
     */
    void setNative1()
    {
        nativeAdContainer1 = findViewById(R.id.native_ad_container1);
        adView1= (LinearLayout) getLayoutInflater().inflate(R.layout.native_ad_unit, nativeAdContainer1, false);
        nativeAdContainer1.addView(adView1);
        if(MyApplication.isNetworkAvailable()) {
            nativeAdContainer1.setVisibility(View.GONE);
            nativeAd1 = new NativeAd(this, getString(R.string.fbNative));
            nativeAd1.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks for an ad other than the current one
                    if (nativeAd1 == null || nativeAd1 != ad) {
                        return;
                    }
                    if (adView1 == null) {
                        return;
                    }
                    // Clears any earlier view registration on this ad before inflateAd registers
                    // adView1 again.
                    nativeAd1.unregisterView();
                    adChoicesContainer1 = adView1.findViewById(R.id.ad_choices_container);
                    adChoicesView1 = new AdChoicesView(getApplicationContext(), nativeAd1, true);
                    // Index 0 places the AdChoices view ahead of anything already in the
                    // container.
                    adChoicesContainer1.addView(adChoicesView1, 0);

                    // Shows the slot hidden in setNative1 before filling it; inflateAd then
                    // populates it in the same callback.
                    nativeAdContainer1.setVisibility(View.VISIBLE);
                    inflateAd(nativeAd1, adView1, getApplicationContext());

                    // Set a listener to get notified on changes or when the user interact with the ad.
                    nativeAd1.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Each touch logs once on press and not on move or up.
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                switch (view.getId()) {
                                    case R.id.native_ad_call_to_action:
                                        // User pressed call to action button
                                        Log.d("", "Call to action button clicked");
                                        break;
                                    case R.id.native_ad_media:
                                        Log.d("", "Main image clicked");
                                        // User clicked on main image
                                        break;
                                    default:
                                        // User clicked a different view
                                        Log.d("", "Other ad component clicked");
                                        break;
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the ad SDK still
                            // handles the click after logging.
                            return false;
                        }
                    });
                }
            });
            nativeAd1.loadAd();
        }
    }

    /**
     * The four callbacks up to onError are empty, so a failed load leaves the first slot hidden.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    /**
     * Handles only the first ad. The identity check drops callbacks for any other ad object, and
     * the adView check stops filling when there is no unit to fill.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore callbacks for an ad other than the current one
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (adView == null) {
            return;
        }
        // Same sequence as the second slot's listener: unregister, attach a new AdChoices view,
        // reveal the container, then fill and register through inflateAd.
        nativeAd.unregisterView();
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        nativeAdContainer.setVisibility(View.VISIBLE);
        inflateAd(nativeAd, adView, getApplicationContext());

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch logs once on press.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.native_ad_call_to_action:
                            // User pressed call to action button
                            Log.d("", "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            Log.d("", "Main image clicked");
                            // User clicked on main image
                            break;
                        default:
                            // User clicked a different view
                            Log.d("", "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fills a native_ad_unit view from the ad's data and registers it for clicks. The view must
     * contain every native_ad_* id looked up here, each of the type it is assigned to, or the
     * assignments and setText calls fail.
     */
    public static void inflateAd(NativeAd nativeAd, View view, Context context) {
        // Add the Ad icon to the Custom View
        AdIconView nativeAdIcon = view.findViewById(R.id.native_ad_icon);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);

        // Every media event is only logged; none of them changes the view or the ad.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {
                Log.i("", "MediaViewEvent: Volume " + v);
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

        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name rather than a separate headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole unit, passing the media and icon views so the SDK renders the ad's
        // image or video and icon into them.
        nativeAd.registerViewForInteraction(
                view,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Tags the icon, title, body, social context and call to action with their ad component
        // roles for the SDK. The media view and sponsored label are not tagged.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Called by OneSignal for each received notification. It copies the payload fields into locals
     * but logs only the notification ID and, when present, the customkey value.
     */
    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            String customKey;

            String notificationID = notification.payload.notificationID;
            String title = notification.payload.title;
            String body = notification.payload.body;
            String smallIcon = notification.payload.smallIcon;
            String largeIcon = notification.payload.largeIcon;
            String bigPicture = notification.payload.bigPicture;
            String smallIconAccentColor = notification.payload.smallIconAccentColor;
            String sound = notification.payload.sound;
            String ledColor = notification.payload.ledColor;
            int lockScreenVisibility = notification.payload.lockScreenVisibility;
            String groupKey = notification.payload.groupKey;
            String groupMessage = notification.payload.groupMessage;
            String fromProjectNumber = notification.payload.fromProjectNumber;
            String rawPayload = notification.payload.rawPayload;

            Log.d("OneSignalExample", "NotificationID received: " + notificationID);

            // additionalData is null when the notification carries no custom data, so it is
            // checked before use.
            if (data != null) {
                // optString with a null fallback returns null when customkey is absent, so the log
                // line is written only when the key is present.
                customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }
}
