package com.teldatro.pnrsStatus.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.teldatro.pnrsStatus.Adapters.PrnRecentAdapter;
import com.teldatro.pnrsStatus.DbHalper.DatabaseHelper;
import com.teldatro.pnrsStatus.R;

import java.util.ArrayList;

/**
 * A search by train number whose numbers that gave a result are kept as recent searches:
 * LiveTrainsActivity and TimeTableTrainActivity. A tap on a recent number fills the field; its
 * delete icon asks to confirm.
 */
public abstract class TrainNumberActivity extends LoadingActivity {

    EditText etTrainNo;
    RecyclerView rvRecent;
    ArrayList<String> recentTrain;
    DatabaseHelper databaseHelper;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is read as the row's position in recentTrain. It only matches while
            // recentTrain is the list the current adapter was built from.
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
            AlertDialog.Builder builder = new AlertDialog.Builder(TrainNumberActivity.this);
            builder.setTitle("Confirm Delete...");
            builder.setMessage("Are you sure you want delete this Record: " + trainNo);
            builder.setIcon(R.drawable.ic_delete);
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    deleteRecent(trainNo);
                    // Rebuilding after the delete keeps the positions in the row tags in step with
                    // the new list.
                    setRecentTrain();
                }
            });
            builder.setNegativeButton("NO", null);
            // Showing a dialog on an activity that is finishing can fail for lack of a window, so
            // the prompt is dropped then.
            if (!isFinishing()) {
                builder.show();
            }
        }
    };

    /**
     * The layout passed in must contain etTrainNo, rvRecent and tvSearch, or the lookups below
     * return null and the calls on them fail.
     */
    @Override
    void setUp(int layout) {
        super.setUp(layout);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        etTrainNo = findViewById(R.id.etTrainNo);
        rvRecent = findViewById(R.id.rvRecent);
        rvRecent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trainNo = etTrainNo.getText().toString();
                // Only an empty field is rejected here. Any other check on the number belongs to
                // search.
                if (trainNo.isEmpty()) {
                    etTrainNo.setError("Enter Train Number");
                } else {
                    search(trainNo);
                }
            }
        });
        // The list is read here and again in onResume, so on first start it is loaded twice.
        setRecentTrain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a result screen shows the number saved by the last search.
        setRecentTrain();
    }

    /**
     * Reads the saved numbers and shows them through a new adapter, so the adapter and
     * recentTrain always hold the same list.
     */
    void setRecentTrain() {
        recentTrain = recent();
        rvRecent.setAdapter(new PrnRecentAdapter(getApplicationContext(), recentTrain, onClickListener, onClickDelete));
    }

    /**
     * The saved numbers in the order the list shows them.
     */
    abstract ArrayList<String> recent();

    /**
     * Removes one saved number; the caller refreshes the list afterwards.
     */
    abstract void deleteRecent(String trainNo);

    /**
     * Runs a search; only called with a non-empty number.
     */
    abstract void search(String trainNo);
}
