/*
 * Supplies TrainListActivity with the cancelled-trains URL for a given date and turns the reply
 * into a CancelTrainListAdapter.
 */
package com.teldatro.pnrsStatus.UI;

import android.support.v7.widget.RecyclerView;

import com.teldatro.pnrsStatus.Adapters.CancelTrainListAdapter;
import com.teldatro.pnrsStatus.Model.CancelTrains.CancelTrain;
import com.teldatro.pnrsStatus.Model.CancelTrains.CancelTrainResponse;
import com.teldatro.pnrsStatus.MyApplication;

import java.util.List;

/**
 * Lists the trains cancelled today.
 */
public class CancelationTrainActivity extends TrainListActivity {

    @Override
    String url(String date) {
        // The date goes between the CANCELTRAIN prefix and the key segment.
        return AppUrl.CANCELTRAIN + date + AppUrl.APIKEy + MyApplication.getKey();
    }

    @Override
    RecyclerView.Adapter listAdapter(String response) {
        CancelTrainResponse cancelTrainResponse = CancelTrainResponse.parseJSON(response);
        List<CancelTrain> trains = cancelTrainResponse.getTrains();
        // A 404 code, a missing trains key or an empty array all give null instead of an adapter;
        // a missing response_code throws while unboxing.
        if (cancelTrainResponse.getResponseCode() == 404 || trains == null || trains.isEmpty()) {
            return null;
        }
        return new CancelTrainListAdapter(getApplicationContext(), trains);
    }
}
