/*
 * Shows the trains due at one station as a one-column list, or a no-data message when there are
 * none. The response object comes in the launching Intent under the data key and the title under
 * the Station key; LiveStationActivity uses these same two fields when it builds the Intent.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Adapters.StationListAdapter;
import com.teldatro.pnrsStatus.Model.LiveStation.LiveStationResponse;
import com.teldatro.pnrsStatus.Model.LiveStation.LiveStationTrain;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class LiveStationResultActivity extends AppCompatActivity {

    LiveStationResponse liveStationResponse;
    /**
     * Public mutable keys; senders and this screen must read the same fields.
     */
    public static String data = "data";
    public static String Station = "string";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livestation_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent getdata = getIntent();
        // The launching Intent must carry this extra, because getTrains is called on the result
        // without a null check.
        liveStationResponse = (LiveStationResponse) getdata.getSerializableExtra(data);
        // A null or empty train list shows the no-data text and hides the list.
        if (liveStationResponse.getTrains() != null && liveStationResponse.getTrains().size() > 0) {
            setData(liveStationResponse.getTrains());
        } else {
            findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
            findViewById(R.id.rvList).setVisibility(View.GONE);
        }
        TextView tvStation = findViewById(R.id.tvStation);
        // The text before the "-" typed on the search screen; an absent extra makes setText show
        // nothing.
        tvStation.setText(getdata.getStringExtra(Station));
    }

    /**
     * Sets both visibilities itself, so the list shows whatever the layout's defaults are; a
     * one-span grid lays out as a plain vertical list.
     */
    void setData(List<LiveStationTrain> liveStationTrains) {
        RecyclerView rvRecent = findViewById(R.id.rvList);
        findViewById(R.id.tvNoData).setVisibility(View.GONE);
        findViewById(R.id.rvList).setVisibility(View.VISIBLE);
        StationListAdapter adapter = new StationListAdapter(getApplicationContext(), liveStationTrains);
        rvRecent.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rvRecent.setHasFixedSize(true);
        rvRecent.setAdapter(adapter);
    }

}
