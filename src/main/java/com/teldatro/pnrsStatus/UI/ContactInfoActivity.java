package com.teldatro.pnrsStatus.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.teldatro.pnrsStatus.R;

/**
 * Shows the contact details; all texts come from string resources in the layout.
 */
public class ContactInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The layout must hold R.id.toolbar, or getSupportActionBar returns null and this call
        // throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
