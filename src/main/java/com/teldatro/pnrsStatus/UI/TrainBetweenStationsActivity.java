/*
 * Drives a from/to search: both fields suggest station_codes entries, the button starts getTrains
 * once both are filled, and getTrains turns each entry into a code, requests today's trains
 * through LoadingActivity.send and lists them. The click listeners read recentBtn and trains by a
 * row position, so each list is replaced together with the adapter that shows it.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.teldatro.pnrsStatus.Adapters.RecentBtnAdapter;
import com.teldatro.pnrsStatus.Adapters.TrainListAdapter;
import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.Model.RecentBtn;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnResponse;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnTrain;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists today's trains between two stations picked from the "name - code" list; a train's seat
 * button opens AvailableSeatActivity, and searched pairs are kept as recent searches.
 */
public class TrainBetweenStationsActivity extends LoadingActivity {

    AutoCompleteTextView etFrom;
    AutoCompleteTextView etTo;
    RecyclerView rvRecent;
    RecyclerView rvList;
    ArrayList<RecentBtn> recentBtn;
    List<TrnBtnTrain> trains;
    DatabaseHelper databaseHelper;

    /**
     * Refills both fields with the pair as typed; it does not start a search.
     */
    View.OnClickListener onRecentClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int poss = (int) view.getTag();
            RecentBtn pair = recentBtn.get(poss);
            etFrom.setText(pair.getFromStation());
            etTo.setText(pair.getToStation());
        }
    };

    /**
     * Casts the view's tag to a position in trains, the same list handed to the current
     * TrainListAdapter.
     */
    View.OnClickListener onSeatClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int poss = (int) view.getTag();
            Intent intent = new Intent(getApplicationContext(), AvailableSeatActivity.class);
            intent.putExtra(AvailableSeatActivity.data, trains.get(poss));
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_train_between);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        etFrom = findViewById(R.id.etFrom);
        etTo = findViewById(R.id.etTo);
        etFrom.setAdapter(new ArrayAdapter<String>(this, R.layout.custome_textview, getResources().getStringArray(R.array.station_codes)));
        etTo.setAdapter(new ArrayAdapter<String>(this, R.layout.custome_textview, getResources().getStringArray(R.array.station_codes)));
        // Suggestions appear after a single typed character.
        etFrom.setThreshold(1);
        etTo.setThreshold(1);
        rvRecent = findViewById(R.id.rvRecent);
        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each empty field gets its own error, so both can be flagged at once; the request needs
        // both filled.
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String from = etFrom.getText().toString();
                String to = etTo.getText().toString();
                if (from.isEmpty()) {
                    etFrom.setError("Enter Station");
                }
                if (to.isEmpty()) {
                    etTo.setError("Enter Station");
                }
                if (!from.isEmpty() && !to.isEmpty()) {
                    getTrains(from, to);
                }
            }
        });
        setRecentBtn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here brings back pairs saved while another screen was in front; on a fresh
        // start it runs right after the call in onCreate.
        setRecentBtn();
    }

    /**
     * Reads the saved pairs and shows them through a new adapter, so the adapter and recentBtn
     * always hold the same list.
     */
    void setRecentBtn() {
        recentBtn = databaseHelper.getAllRecentBtn();
        rvRecent.setAdapter(new RecentBtnAdapter(getApplicationContext(), recentBtn, onRecentClick));
    }

    /**
     * Returns the code after the dash of a "name - code" entry ("New Delhi - NDLS" gives "NDLS");
     * other text is used trimmed.
     */
    String stationCode(String text) {
        String[] parts = text.split("-");
        // split drops trailing empty parts: "NDLS" gives one part and returns "NDLS"; "X -" splits
        // into just "X " and so falls back to the whole trimmed "X -"; a name with its own dash
        // gives three parts and also uses the whole text. Inside a code, all whitespace is
        // removed.
        return parts.length == 2 ? parts[1].replaceAll("\\s+", "") : text.trim();
    }

    /**
     * Requests today's trains between the two stations; on success saves the typed pair and
     * lists the trains.
     */
    void getTrains(final String from, final String to) {
        // Codes, not the typed text, go into the URL, joined by the /dest/ and /date/ segments,
        // with today() as dd-MM-yyyy.
        String url = AppUrl.TRAINBTN + stationCode(from) + "/dest/" + stationCode(to) + "/date/" + today() + AppUrl.APIKEy + MyApplication.getKey();
        send(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                TrnBtnResponse trnBtnResponse = TrnBtnResponse.parseJSON(response);
                if (trnBtnResponse.getResponseCode() == 404) {
                    Toast.makeText(TrainBetweenStationsActivity.this, "No train found between these stations", Toast.LENGTH_SHORT).show();
                } else {
                    // Saves the typed text rather than the codes, so recent pairs show and refill
                    // the full entries; this happens only for a non-404 reply.
                    databaseHelper.insertBtnTrain(from, to);
                    setRecentBtn();
                    // Assigned before the adapter is created so onSeatClick never indexes a list
                    // other than the one on screen.
                    trains = trnBtnResponse.getTrains();
                    rvList.setAdapter(new TrainListAdapter(getApplicationContext(), trains, onSeatClick));
                }
            }
        });
    }
}
