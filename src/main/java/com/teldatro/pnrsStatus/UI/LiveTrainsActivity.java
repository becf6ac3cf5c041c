/*
 * Fills TrainNumberActivity's hooks with the live-train recent list and a search that sends one
 * request through LoadingActivity.send. A reply with code 404 only shows a toast; any other reply
 * saves the number as recent and hands the parsed response to LiveTrainResultActivity.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;
import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;

/**
 * Looks up today's running status of a train by number and opens the result screen.
 */
public class LiveTrainsActivity extends TrainNumberActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp sets the layout and finds tvLoading, which send needs before any search runs.
        setUp(R.layout.activity_live_train);
    }

    @Override
    ArrayList<String> recent() {
        return databaseHelper.getAllRecentTrain();
    }

    @Override
    void deleteRecent(String trainNo) {
        databaseHelper.deleteLiveTrain(trainNo);
    }

    /**
     * Requests the train's position for today; on success saves the number and opens
     * LiveTrainResultActivity with the parsed response.
     */
    @Override
    void search(final String trainNo) {
        // Today's date is inserted as dd-MM-yyyy by today(), so results always describe the
        // current day's run.
        String url = AppUrl.LIVETRAIN + trainNo + "/date/" + today() + AppUrl.APIKEy + MyApplication.getKey();
        send(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LiveTrainResponse liveTrainResponse = LiveTrainResponse.parseJSON(response);
                if (liveTrainResponse.getResponseCode() == 404) {
                    Toast.makeText(LiveTrainsActivity.this, "Please enter valid train number", Toast.LENGTH_SHORT).show();
                } else {
                    // Saved only after a non-404 reply, so numbers the service rejects never reach
                    // the recent list.
                    databaseHelper.insertLiveTrain(trainNo);
                    Intent intent = new Intent(getApplicationContext(), LiveTrainResultActivity.class);
                    intent.putExtra(LiveTrainResultActivity.liveData, liveTrainResponse);
                    startActivity(intent);
                }
            }
        });
    }
}
