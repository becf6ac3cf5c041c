/*
 * Shows the PNR status passed in the launching Intent under the key held in data: train, stations,
 * reservation limit and class as text, and one list row per passenger through PnrDtaAdapter. With
 * no extra nothing is filled, and the passenger list is built only when the response has at least
 * one passenger.
 */
package com.teldatro.pnrsStatus.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Adapters.PnrDtaAdapter;
import com.teldatro.pnrsStatus.Model.Pnr.PNRStatusResponse;
import com.teldatro.pnrsStatus.Model.Pnr.PnrPessenger;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class PrnStatusResultActivity extends AppCompatActivity {

    /**
     * Key also used by PrnStatusActivity when it puts the response into the Intent, so both sides
     * must keep the same value.
     */
    public static String data = "data";
    PNRStatusResponse pnrStatusResponse;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_status_result);

        // Null when the extra is absent; an extra of any other type would throw on this cast.
        pnrStatusResponse = (PNRStatusResponse) getIntent().getSerializableExtra(data);

        if(pnrStatusResponse!=null)
            setData(pnrStatusResponse);

        // Also calls getPassengers().size(), so the passenger list must be non-null whenever a
        // response is present.
        if(pnrStatusResponse!=null && pnrStatusResponse.getPassengers().size() >0 )
        {
            setItem(pnrStatusResponse.getPassengers());
        }
    }

    /**
     * Each nested object (train, both stations, reservation limit, class) is dereferenced
     * directly, so all must be present in the response.
     */
    void setData(PNRStatusResponse pnrStatusResponse)
    {
        ((TextView) findViewById(R.id.tvNameCode)).setText(pnrStatusResponse.getTrain().getNumber() + " " + pnrStatusResponse.getTrain().getName());
        ((TextView) findViewById(R.id.fromCode)).setText(pnrStatusResponse.getFromStation().getCode());
        ((TextView) findViewById(R.id.toCode)).setText(pnrStatusResponse.getToStation().getCode());
        ((TextView) findViewById(R.id.tvFromStation)).setText(pnrStatusResponse.getFromStation().getName());
        ((TextView) findViewById(R.id.tvToStation)).setText(pnrStatusResponse.getToStation().getName());
        ((TextView) findViewById(R.id.tvReg)).setText(pnrStatusResponse.getReservationUpto().getName());
        ((TextView) findViewById(R.id.tvClass)).setText(pnrStatusResponse.getJourneyClass().getName());
    }

    void setItem(List<PnrPessenger> pnrPessengers)
    {
        recyclerView = findViewById(R.id.rvPnr);

        // The adapter receives the passenger list itself, and each passenger becomes one row.
        PnrDtaAdapter pnrDtaAdapter = new PnrDtaAdapter(getApplicationContext(), pnrPessengers);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(pnrDtaAdapter);
    }
}
