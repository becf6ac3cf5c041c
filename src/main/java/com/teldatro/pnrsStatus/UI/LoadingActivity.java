package com.teldatro.pnrsStatus.UI;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The part that the screens added beside PrnStatusActivity and LiveStationActivity share: a toolbar
 * with up, and a request that shows the status text tvLoading and a blocking dialog until it ends.
 */
public abstract class LoadingActivity extends AppCompatActivity {

    TextView tvLoading;

    /**
     * Sets the layout, which holds R.id.toolbar and R.id.tvLoading.
     */
    void setUp(int layout) {
        // Must come first so the lookups below find the toolbar and tvLoading.
        setContentView(layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvLoading = findViewById(R.id.tvLoading);
    }

    /**
     * Today's date as the URLs take it, dd-MM-yyyy, as AvailableSeatActivity makes it.
     */
    static String today() {
        // Locale.US keeps ASCII digits whatever the device locale. The date follows the device's
        // time zone.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /**
     * Sends a GET for url and hands the reply to onReply. The status text and the dialog end on
     * every outcome; a reply that onReply can't read only ends them.
     */
    void send(String url, final Response.Listener<String> onReply) {
        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setText("Please Wait. \n Retreiving status.....");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progress....");
        progressDialog.show();
        // Not cancelable, so a back press can't dismiss it. Only stopLoading closes it.
        progressDialog.setCancelable(false);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                // Any exception from onReply, such as a parse failure or a null response code, is
                // logged here so the dialog still closes.
                try {
                    onReply.onResponse(response);
                } catch (Exception e) {
                    Log.e("Error", "Unreadable reply: " + e);
                }
                // Runs after onReply, so the dialog stays up while the reply is handled.
                stopLoading(progressDialog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged. The user sees the dialog close with no
                // message.
                Log.e("Error", "Home Error: " + error.getMessage());
                stopLoading(progressDialog);
            }
        });
        // Every screen tags its requests with the same app-wide TAG.
        MyApplication.getInstance().addToRequestQueue(request, MyApplication.TAG);
    }

    private void stopLoading(ProgressDialog progressDialog) {
        tvLoading.setVisibility(View.GONE);
        // Cancels only a dialog that is still showing.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
