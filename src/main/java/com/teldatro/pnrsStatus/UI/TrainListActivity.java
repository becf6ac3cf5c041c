package com.teldatro.pnrsStatus.UI;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.Response;
import com.teldatro.pnrsStatus.R;

/**
 * A list of today's trains fetched when the screen opens: CancelationTrainActivity and
 * RescheduleTrainsActivity.
 */
public abstract class TrainListActivity extends LoadingActivity {

    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_train_list);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The request is sent from onCreate, so each new instance of the screen fetches today's
        // list again.
        send(url(today()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The null from listAdapter is what selects the no-data text over the list in the
                // next two lines.
                RecyclerView.Adapter adapter = listAdapter(response);
                // A 404 or an empty list shows the no-data text instead of the list.
                findViewById(R.id.tvNoData).setVisibility(adapter == null ? View.VISIBLE : View.GONE);
                rvList.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
                // A null adapter also clears any rows the list showed before.
                rvList.setAdapter(adapter);
            }
        });
    }

    /**
     * The request for the given date, key included.
     */
    abstract String url(String date);

    /**
     * The rows of a reply, or null when it holds no trains.
     */
    abstract RecyclerView.Adapter listAdapter(String response);
}
