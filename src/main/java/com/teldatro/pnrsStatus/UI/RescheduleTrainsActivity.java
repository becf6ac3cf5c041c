/*
 * Supplies TrainListActivity with the rescheduled-trains URL for a given date and turns the reply
 * into a ReschduleTrainListAdapter.
 */
package com.teldatro.pnrsStatus.UI;

import android.support.v7.widget.RecyclerView;

import com.teldatro.pnrsStatus.Adapters.ReschduleTrainListAdapter;
import com.teldatro.pnrsStatus.Model.Resechdule.ReschduleTrain;
import com.teldatro.pnrsStatus.Model.Resechdule.ReschduleTrainResponse;
import com.teldatro.pnrsStatus.MyApplication;

import java.util.List;

/**
 * Lists the trains rescheduled today.
 */
public class RescheduleTrainsActivity extends TrainListActivity {

    @Override
    String url(String date) {
        // The date sits between the RESCHEDULE prefix and the key segment.
        return AppUrl.RESCHEDULE + date + AppUrl.APIKEy + MyApplication.getKey();
    }

    @Override
    RecyclerView.Adapter listAdapter(String response) {
        ReschduleTrainResponse reschduleTrainResponse = ReschduleTrainResponse.parseJSON(response);
        List<ReschduleTrain> trains = reschduleTrainResponse.getTrains();
        // A 404 code, a missing trains key or an empty array all give null instead of an adapter;
        // a missing response_code throws while unboxing.
        if (reschduleTrainResponse.getResponseCode() == 404 || trains == null || trains.isEmpty()) {
            return null;
        }
        return new ReschduleTrainListAdapter(getApplicationContext(), trains);
    }
}
