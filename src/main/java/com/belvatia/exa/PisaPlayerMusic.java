/*
 * Receives a row's position and name, loads a banner ad, and reads the asset named after the
 * position into the text view. The button passes the name, not the position, to BelvaTiaWebView as
 * its id extra.
 */
package com.belvatia.exa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the text asset for the chosen row, titled with its name, and a button that opens
 * BelvaTiaWebView.
 */
public class PisaPlayerMusic extends AppCompatActivity {
    Button pisaPlay;
    AdView pisaBannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_player_music);
        pisaBannerView = findViewById(R.id.pisaBanner123);
        AdRequest adRequest = new AdRequest.Builder().build();
        pisaBannerView.loadAd(adRequest);
        // Both extras come from the main screen's row tap; id is the position as a string.
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String namaewa = bundle.getString("name");
        setTitle(namaewa);

        try {
            // Row 0 reads 0.txt; a missing asset throws IOException, rethrown unchecked below, so
            // the screen fails to open.
            InputStream is = getAssets().open(id + ".txt");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            //convert byte to string
            String asset = new String(buffer);
            TextView textView = findViewById(R.id.pisaText);
            textView.setText(asset);

        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        pisaPlay = findViewById(R.id.pisaButton);
        final Context context = this;
        pisaPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BelvaTiaWebView.class);
                // The captured name becomes the web screen's id extra.
                intent.putExtra("id", namaewa);
                startActivity(intent);

            }
        });

    }
}
