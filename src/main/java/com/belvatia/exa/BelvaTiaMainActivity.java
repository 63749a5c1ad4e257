/*
 * Shows a list of names from the nama string-array and opens a detail screen for the tapped row.
 * onCreate starts loading an interstitial ad and sets the floating button to open a link from a
 * string resource. It also starts Loading, which builds seseorang off the main thread and then
 * attaches the adapter on it. A tapped row's position is both the index into seseorang and the id
 * extra the detail screen uses.
 */
package com.belvatia.exa;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BelvaTiaMainActivity extends AppCompatActivity {
    /**
     * Null until Loading's background step calls initializeData.
     */
    List<DataPisa> seseorang;
    String[] namaewa;
    InterstitialAd mInterstitialAd;
    ProgressDialog loadingTo;

    RecyclerView pisa;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_activity_main);
        // Loaded once; later taps only show it if loading has finished.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.pisa_interstisial));
        AdRequest interstisialReq = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstisialReq);

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent likeIntent = new Intent(Intent.ACTION_VIEW);
                likeIntent.setData(Uri.parse(getString(R.string.fab)));
                startActivity(likeIntent);
            }
        });

        // Starting Loading before pisa is looked up works because onPostExecute, which uses pisa,
        // runs on the main thread after onCreate returns.
        new Loading().execute();
        pisa = findViewById(R.id.pisaList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pisa.setLayoutManager(linearLayoutManager);
        pisa.setHasFixedSize(true);

        final Context context = this;
        pisa.addOnItemTouchListener(new PisaListener(getApplicationContext(),
                pisa, new PisaListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows map to seseorang in order: tapping the third row gives position 2, sent as
                // id "2", so the detail screen reads 2.txt.
                DataPisa names = seseorang.get(position);
                    Intent intent = new Intent(context, PisaPlayerMusic.class);
                    intent.putExtra("id", String.valueOf(position));
                    intent.putExtra("name", names.getNama());
                    startActivity(intent);
                    // The ad, if ready, is shown right after the detail screen is started; the
                    // listener only keeps the default close behaviour.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }
                        });
                    }
                }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, and this one too, also reaches the default handler.
        if(item.getItemId() == R.id.tentangku){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.more_app)));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog, then sleeps one second and builds the data in the background, then
     * attaches the adapter and dismisses the dialog on the main thread.
     */
    private class Loading extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingTo = new ProgressDialog(BelvaTiaMainActivity.this);
            loadingTo.setIndeterminate(false);
            loadingTo.setMessage("Loading ...");
            loadingTo.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An interrupted sleep is only logged; the data is still built.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initializeData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initializeAdapter();
            loadingTo.dismiss();
        }
    }

    /**
     * Builds one DataPisa per name, in array order, each with "-" and the same music icon; an
     * empty array gives an empty list.
     */
    private void initializeData(){
        seseorang = new ArrayList<>();
        namaewa = getResources().getStringArray(R.array.nama);

        for(int i=0;i<namaewa.length;i++){
            seseorang.add(new DataPisa(namaewa[i],"-",R.drawable.icon_music));
        }
    }

    private void initializeAdapter(){
        PisaAdapter adapter = new PisaAdapter(seseorang);
        pisa.setAdapter(adapter);
    }
}
