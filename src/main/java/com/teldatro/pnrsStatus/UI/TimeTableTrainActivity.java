/*
 * Plugs into TrainNumberActivity with the timetable recent list and a search that requests a
 * train's route through LoadingActivity.send. Unlike the live-train screen, it shows the result
 * here: the train's number and name in tvNameCode and the stops in rvList.
 */
package com.teldatro.pnrsStatus.UI;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.teldatro.pnrsStatus.Adapters.TimeTableListAdapter;
import com.teldatro.pnrsStatus.Model.TimeTable.TimeTableResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;

/**
 * Shows the timetable (route with times) of a train entered by number.
 */
public class TimeTableTrainActivity extends TrainNumberActivity {

    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_time_table);
        // Found after setUp has set the layout; it needs a layout manager before any adapter is
        // shown.
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    ArrayList<String> recent() {
        return databaseHelper.getAllTimeTrain();
    }

    @Override
    void deleteRecent(String trainNo) {
        databaseHelper.deleteTime(trainNo);
    }

    /**
     * Requests the train's route; on success saves the number and shows the train and its stops
     * on this screen.
     */
    @Override
    void search(final String trainNo) {
        // The URL has no date, unlike the live-train one.
        send(AppUrl.TIMETABLE + trainNo + AppUrl.APIKEy + MyApplication.getKey(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                TimeTableResponse timeTableResponse = TimeTableResponse.parseJSON(response);
                // A 404 only toasts and leaves any earlier result on screen.
                if (timeTableResponse.getResponseCode() == 404) {
                    Toast.makeText(TimeTableTrainActivity.this, "Please enter valid train number", Toast.LENGTH_SHORT).show();
                } else {
                    databaseHelper.insertTime(trainNo);
                    // Called after the insert, so whatever it reads already contains this number.
                    setRecentTrain();
                    ((TextView) findViewById(R.id.tvNameCode)).setText(timeTableResponse.getTrain().getNumber() + "  " + timeTableResponse.getTrain().getName());
                    // A new adapter on each search replaces the previous route instead of
                    // appending to it.
                    rvList.setAdapter(new TimeTableListAdapter(getApplicationContext(), timeTableResponse.getRoute()));
                }
            }
        });
    }
}
