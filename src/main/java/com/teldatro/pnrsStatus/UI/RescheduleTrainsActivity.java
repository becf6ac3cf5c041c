package com.teldatro.pnrsStatus.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teldatro.pnrsStatus.Adapters.ReschduleTrainListAdapter;
import com.teldatro.pnrsStatus.Model.Resechdule.ReschduleTrain;
import com.teldatro.pnrsStatus.Model.Resechdule.ReschduleTrainResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the trains rescheduled today, fetched when the screen opens.
 */
public class RescheduleTrainsActivity extends AppCompatActivity {

    TextView tvLoading;
    TextView tvNoData;
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getRescheduledTrains();
    }

    /**
     * Requests today's rescheduled trains; a 404 or an empty list shows the no-data text instead of
     * the list.
     */
    void getRescheduledTrains() {
        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setText("Please Wait. \n Retreiving status.....");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progress....");
        progressDialog.show();
        progressDialog.setCancelable(false);
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        String url = AppUrl.RESCHEDULE + date + AppUrl.APIKEy + MyApplication.getKey();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    ReschduleTrainResponse reschduleTrainResponse = ReschduleTrainResponse.parseJSON(response);
                    List<ReschduleTrain> trains = reschduleTrainResponse.getTrains();
                    if (reschduleTrainResponse.getResponseCode() == 404 || trains == null || trains.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        rvList.setAdapter(new ReschduleTrainListAdapter(getApplicationContext(), trains));
                    }
                } catch (Exception e) {
                    // An unreadable response only clears the loading state below.
                }
                stopLoading(progressDialog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", "Home Error: " + error.getMessage());
                tvNoData.setVisibility(View.VISIBLE);
                stopLoading(progressDialog);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request, MyApplication.TAG);
    }

    private void stopLoading(ProgressDialog progressDialog) {
        tvLoading.setVisibility(View.GONE);
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
