package com.teldatro.pnrsStatus.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teldatro.pnrsStatus.Adapters.PrnRecentAdapter;
import com.teldatro.pnrsStatus.Adapters.TimeTableListAdapter;
import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.Model.TimeTable.TimeTableResponse;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;

/**
 * Shows the timetable (route with times) of a train entered by number; numbers that gave a
 * result are kept as recent searches in the local database.
 */
public class TimeTableTrainActivity extends AppCompatActivity {

    EditText etTrainNo;
    TextView tvLoading;
    RecyclerView rvRecent;
    RecyclerView rvList;
    ArrayList<String> recentTrain;
    DatabaseHelper databaseHelper;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int poss = (int) view.getTag();
            etTrainNo.setText(recentTrain.get(poss));
        }
    };

    View.OnClickListener onClickDelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int poss = (int) view.getTag();
            // The value is taken now, not when YES is pressed, so the right row is deleted.
            final String trainNo = recentTrain.get(poss);
            AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableTrainActivity.this);
            builder.setTitle("Confirm Delete...");
            builder.setMessage("Are you sure you want delete this Record: " + trainNo);
            builder.setIcon(R.drawable.ic_delete);
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    databaseHelper.deleteTime(trainNo);
                    setRecentTrain();
                }
            });
            builder.setNegativeButton("NO", null);
            if (!isFinishing()) {
                builder.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        etTrainNo = (EditText) findViewById(R.id.etTrainNo);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        rvRecent = (RecyclerView) findViewById(R.id.rvRecent);
        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList = (RecyclerView) findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trainNo = etTrainNo.getText().toString();
                if (trainNo.isEmpty()) {
                    etTrainNo.setError("Enter Train Number");
                } else {
                    getTimeTable(trainNo);
                }
            }
        });
        setRecentTrain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRecentTrain();
    }

    /**
     * Reads the saved numbers and shows them through a new adapter, so the adapter and
     * recentTrain always hold the same list.
     */
    void setRecentTrain() {
        recentTrain = databaseHelper.getAllTimeTrain();
        rvRecent.setAdapter(new PrnRecentAdapter(getApplicationContext(), recentTrain, onClickListener, onClickDelete));
    }

    /**
     * Requests the train's route; on success saves the number and shows the train and its stops
     * on this screen.
     */
    void getTimeTable(final String trainNo) {
        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setText("Please Wait. \n Retreiving status.....");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Progress....");
        progressDialog.show();
        progressDialog.setCancelable(false);
        String url = AppUrl.TIMETABLE + trainNo + AppUrl.APIKEy + MyApplication.getKey();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    TimeTableResponse timeTableResponse = TimeTableResponse.parseJSON(response);
                    if (timeTableResponse.getResponseCode() == 404) {
                        Toast.makeText(TimeTableTrainActivity.this, "Please enter valid train number", Toast.LENGTH_SHORT).show();
                    } else {
                        databaseHelper.insertTime(trainNo);
                        setRecentTrain();
                        ((TextView) findViewById(R.id.tvNameCode)).setText(timeTableResponse.getTrain().getNumber() + "  " + timeTableResponse.getTrain().getName());
                        rvList.setAdapter(new TimeTableListAdapter(getApplicationContext(), timeTableResponse.getRoute()));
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
