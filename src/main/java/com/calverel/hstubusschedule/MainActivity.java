package com.calverel.hstubusschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher: shows the Campus list (Frag_1) above the City list (Frag_2), with a button into
 * NextBuses.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonNextBusesId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a plain this inside the listener would be
                // the anonymous OnClickListener, not a Context.
                startActivity(new Intent(MainActivity.this, NextBuses.class));
            }
        });
    }
}
