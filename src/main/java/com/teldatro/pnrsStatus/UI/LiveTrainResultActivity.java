/*
 * Shows one running train from a LiveTrainResponse passed in the Intent under liveData. The header
 * shows the train number and name, the first and last route stations and a position note, followed
 * by the route list. Class and day grids appear only when the train has classes. When the extra is
 * absent nothing is filled in.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Adapters.ClassesAdapter;
import com.teldatro.pnrsStatus.Adapters.DaysAdapter;
import com.teldatro.pnrsStatus.Adapters.RouteAdapter;
import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainClass;
import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainResponse;
import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainRoute;
import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTraindays;
import com.teldatro.pnrsStatus.R;

import java.util.List;

public class LiveTrainResultActivity extends AppCompatActivity {

    LiveTrainResponse liveTrainResponse;
    /**
     * Same key string "data" as LiveStationResultActivity.data; senders must use this field.
     */
    public static String liveData = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_train_result);
        Intent getdata = getIntent();
        liveTrainResponse = (LiveTrainResponse) getdata.getSerializableExtra(liveData);
        // Only a missing extra is guarded; route, train and current station are dereferenced
        // without checks, so the response must carry them.
        if (liveTrainResponse != null) {
            setBasicData(liveTrainResponse);
            // The current station's code is passed so the route adapter can compare each stop
            // against it.
            setRoute(liveTrainResponse.getRoute(),liveTrainResponse.getCurrentStation().getCode());
        }

    }

    public void setRoute(List<LiveTrainRoute> liveTrainResponseList,String currentStation) {
        RecyclerView rvRoute = findViewById(R.id.rvRoute);
        RouteAdapter adapter = new RouteAdapter(getApplicationContext(), liveTrainResponseList,currentStation);
        rvRoute.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rvRoute.setHasFixedSize(true);
        rvRoute.setAdapter(adapter);
    }

    /**
     * Takes the endpoints from the ends of the route list, so the route must be non-empty. With 5
     * stops, "from" is index 0 and "to" is index 4.
     */
    public void setBasicData(LiveTrainResponse liveTrainResponse) {
        TextView tvNameCode = findViewById(R.id.tvNameCode);
        tvNameCode.setText(liveTrainResponse.getTrain().getNumber() + "  " + liveTrainResponse.getTrain().getName());

        TextView fromCode = findViewById(R.id.fromCode);
        fromCode.setText(liveTrainResponse.getRoute().get(0).getStation().getCode());

        TextView toCode = findViewById(R.id.toCode);
        toCode.setText(liveTrainResponse.getRoute().get(liveTrainResponse.getRoute().size() - 1).getStation().getCode());

        TextView fromName = findViewById(R.id.tvFromStation);
        fromName.setText(liveTrainResponse.getRoute().get(0).getStation().getName());

        TextView toName = findViewById(R.id.tvToStation);
        toName.setText(liveTrainResponse.getRoute().get(liveTrainResponse.getRoute().size() - 1).getStation().getName());

        TextView tvNote = findViewById(R.id.tvNote);
        // String concatenation turns a null position into "Note: null".
        tvNote.setText("Note: " + liveTrainResponse.getPosition());

        // Days are shown only when classes are non-null; the days list itself is not checked.
        if (liveTrainResponse.getTrain().getClasses() != null) {
            setClass(liveTrainResponse.getTrain().getClasses());
            setDays(liveTrainResponse.getTrain().getDays());
        }

    }

    public void setClass(List<LiveTrainClass> classes) {
        RecyclerView rvClasses = findViewById(R.id.rvClasses);
        ClassesAdapter adapter = new ClassesAdapter(getApplicationContext(), classes);
        // Three classes per row.
        rvClasses.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvClasses.setHasFixedSize(true);
        rvClasses.setAdapter(adapter);
    }

    public void setDays(List<LiveTraindays> days) {
        RecyclerView rvDays = findViewById(R.id.rvDays);
        DaysAdapter adapter = new DaysAdapter(getApplicationContext(), days);
        // Six days per row.
        rvDays.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));
        rvDays.setHasFixedSize(true);
        rvDays.setAdapter(adapter);
    }

}
