/*
 * Shows seat availability for one train passed in through the Intent extra keyed by data. onCreate
 * fills the class and quota spinners, whose listeners reduce each chosen label to a code. It
 * requests availability once on open and again on each tvSubmit tap. getTrain builds a GET URL
 * from the train, today's date and those codes and queues it on the app's Volley queue. On reply,
 * a parsed SeatResponse goes to setData, which fills the header views and the availability list,
 * while a non-cancelable progress dialog covers each request.
 */
package com.teldatro.pnrsStatus.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teldatro.pnrsStatus.Adapters.AvailabilityAdapter;
import com.teldatro.pnrsStatus.Model.Seats.Availability;
import com.teldatro.pnrsStatus.Model.Seats.SeatResponse;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnTrain;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvailableSeatActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the caller puts the TrnBtnTrain. It is public static and not
     * final, so any code can reassign it.
     */
    public static String data = "data";
    TrnBtnTrain trnBtnTrain;
    /**
     * Set once in onCreate as dd-MM-yyyy and reused by every later request, so it is not refreshed
     * if the screen stays open past midnight.
     */
    String currentDate;
    private int year;
    private int month;
    private int day;
    Spinner spClass;
    Spinner spQuota;
    List<String> ClassList;
    List<String> QuotaList;
    AvailabilityAdapter adapter;


    /**
     * Defaults that are sent until a spinner callback replaces them. The request made in onCreate
     * builds its URL before any selection callback runs, so it uses these values.
     */
    String stClass = "SL";
    String stQuota = "GN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_seat);
        // May be null when the extra is missing; then no request runs, on open or on tvSubmit.
        trnBtnTrain = (TrnBtnTrain) getIntent().getSerializableExtra(data);
        // Must run before the getTrain call below, because the URL reads currentDate.
        setCurrentDateOnView();
        spClass = findViewById(R.id.spClass);
        spQuota = findViewById(R.id.spQuota);

        ClassList = Arrays.asList(getResources().getStringArray(R.array.entries_list_preference_travel_class));
        QuotaList = Arrays.asList(getResources().getStringArray(R.array.entries_travel_plan_quota_options));

        ArrayAdapter adapterClass = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, ClassList);
        adapterClass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spClass.setAdapter(adapterClass);

        ArrayAdapter adapterQuota = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, QuotaList);
        adapterQuota.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spQuota.setAdapter(adapterQuota);
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stClass = spClass.getItemAtPosition(position).toString();

                // Splitting "Sleeper - SL" on "-" gives "Sleeper " and " SL", and stripping all
                // whitespace from the second part leaves "SL". A label with no hyphen, or with
                // more than one, keeps its whole text, spaces included.
                String[] array = stClass.split("-");
                if (array.length == 2) {
                    stClass = array[1].replaceAll("\\s+","");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spQuota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stQuota = spQuota.getItemAtPosition(position).toString();
                // Same reduction as for the class: only a label with exactly one hyphen is cut
                // down to its whitespace-free right-hand part.
                String[] array = stQuota.split("-");
                if (array.length == 2) {
                    stQuota = array[1].replaceAll("\\s+","");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Each tap shows a new dialog and queues a fresh request with the current date, class code
        // and quota code.
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trnBtnTrain != null) {
                    getTrain(trnBtnTrain);
                }
            }
        });

        if(trnBtnTrain != null){
            getTrain(trnBtnTrain);
        }


    }

    public void setCurrentDateOnView() {

        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0, hence month+1, and day and month are zero-padded. So day 5
        // of the third month gives "05" and "03", and currentDate becomes "05-03-" followed by the
        // four-digit year.
        String stDay =( day<10 ? "0"+String.valueOf(day) : String.valueOf(day));
        String stMonth = (month+1<10 ? "0"+String.valueOf(month+1) : String.valueOf(month+1));

        currentDate = stDay+"-"+stMonth+"-"+year;

        Log.e("date",currentDate);


    }

    void getTrain(TrnBtnTrain trnBtnTrain) {

        final ProgressDialog progressDialog = new ProgressDialog(AvailableSeatActivity.this);
        progressDialog.setMessage("Progress....");
        progressDialog.show();
        // With cancel disabled, the user cannot dismiss the dialog, so it stays up until one of
        // the callbacks below cancels it.
        progressDialog.setCancelable(false);


        // For train 12345 from AAA to BBB with the defaults, the URL is SEAT +
        // "12345/source/AAA/dest/BBB/date/" + currentDate + "/pref/SL/quota/GN", followed by
        // APIKEy and the key.
        String url = AppUrl.SEAT + trnBtnTrain.getNumber() +
                "/source/" + trnBtnTrain.getFromStation().getCode() +
                "/dest/" + trnBtnTrain.getToStation().getCode() +
                "/date/" + currentDate +
                "/pref/" + stClass +
                "/quota/" + stQuota +
                AppUrl.APIKEy + MyApplication.getKey();

        // Log the URL without the API key
        Log.e("url", url.substring(0, url.lastIndexOf(AppUrl.APIKEy)));

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);

                        try {

                            SeatResponse seatResponse = SeatResponse.parseJSON(response);
                            // Codes 404 and 405 show "No Data", and any other code goes to
                            // setData. A null code, a null parse result or a missing nested object
                            // in setData throws, and the catch below only closes the dialog.
                            if (seatResponse.getResponseCode() == 404 || seatResponse.getResponseCode() == 405) {
                                Toast.makeText(AvailableSeatActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                            } else {
                                if (seatResponse != null) {
                                    setData(seatResponse);
                                }
                            }
                            // Reached after either branch, so the dialog closes whether or not
                            // data was shown.
                            if (progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }

                        } catch (Exception e) {
                            // Any exception from parsing or filling the views ends here, and the
                            // screen keeps its previous contents.
                            if (progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers network failures, timeouts and non-2xx HTTP replies here. The
                // message is only logged and the dialog is closed.
                Log.e("Error", "Home Error: " + error.getMessage());

                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return checkParams(params);
            }

            private Map<String, String> checkParams(Map<String, String> map) {

                for (Map.Entry<String, String> pairs : map.entrySet()) {
                    if (pairs.getValue() == null) {
                        // A put on a key that is already present changes only its value, which is
                        // not a structural change, so the HashMap iteration continues without
                        // ConcurrentModificationException. For example, {a=null} becomes {a=""}.
                        map.put(pairs.getKey(), "");
                    }
                }
                return map;
            }
        };


        // Add the request to the RequestQueue.
        MyApplication.getInstance().addToRequestQueue(stringRequest, MyApplication.TAG);
    }

    /**
     * Reads the train, stations, quota and journey class without null checks. A reply missing any
     * of them throws here, so views set before the failing line keep the new values while later
     * ones keep their old ones.
     */
    void setData(SeatResponse seatResponse) {
        ((TextView) findViewById(R.id.tvNameCode)).setText(seatResponse.getTrain().getNumber() +
                "  " +
                seatResponse.getTrain().getName());
        ((TextView) findViewById(R.id.fromCode)).setText(seatResponse.getFromStation().getCode());
        ((TextView) findViewById(R.id.toCode)).setText(seatResponse.getToStation().getCode());
        ((TextView) findViewById(R.id.tvFromStation)).setText(seatResponse.getFromStation().getName());
        ((TextView) findViewById(R.id.tvToStation)).setText(seatResponse.getToStation().getName());
        ((TextView) findViewById(R.id.tvQouta)).setText(seatResponse.getQuota().getName());
        ((TextView) findViewById(R.id.tvJourny)).setText(seatResponse.getJourneyClass().getName());

        // An empty list clears the earlier rows; a null list leaves them.
        if (seatResponse.getAvailability() != null) {
            setAvailability(seatResponse.getAvailability());
        }


    }

    /**
     * Both branches build a new AvailabilityAdapter over the given list and attach it with a fresh
     * LinearLayoutManager. So each call replaces all rows, and the adapter field holds the latest
     * adapter.
     */
    void setAvailability(List<Availability> availabilityList) {
        RecyclerView rvAvailability = findViewById(R.id.rvAvailability);
        if (adapter == null) {
            adapter = new AvailabilityAdapter(getApplicationContext(), availabilityList);
            rvAvailability.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // Tells RecyclerView that item changes do not alter its own size, which lets it skip
            // relayout of the container.
            rvAvailability.setHasFixedSize(true);
            rvAvailability.setAdapter(adapter);
        }else {
            adapter = new AvailabilityAdapter(getApplicationContext(), availabilityList);
            rvAvailability.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvAvailability.setHasFixedSize(true);
            rvAvailability.setAdapter(adapter);
        }
    }
}
