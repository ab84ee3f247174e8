/*
 * Shows a screen of four cards for one mobile network, chosen by the string extra "key" of the
 * starting intent, and opens PackagesDetails for whichever card is tapped. On creation it centres
 * a custom title in the action bar and loads a banner ad and an interstitial ad. The first time
 * the database file is missing, it also copies the bundled database from the app's assets into the
 * database directory. The key is then matched against five network keywords in a fixed order. The
 * matching branch sets the title and gives each card a listener that passes a lowercase network
 * name and a card id "c1" to "c4". One interstitial is shared by all listeners and reloads itself
 * after each close.
 */
package com.velritec.paknetwork.mobilenetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velritec.paknetwork.mobilenetwork.database.MyDataBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Packages extends AppCompatActivity {
    /**
     * Reassigned by whichever branch matches. The same four layout cards serve every network; only
     * the name extra sent on a tap changes.
     */
    CardView cardView,cardView2,cardView3,cardView4;
    ImageView imageView;
    /**
     * Shared by every card listener. It is created once in onCreate and kept ready by its own
     * close listener.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Supplies DB_NAME and DB_LOCATION, which name both the file checked for existence and the
     * target of the asset copy.
     */
    MyDataBase dataBase;
    LinearLayout layout;
    /**
     * Order matters here: ads and the database copy come before the key is read. A failed copy
     * returns early, before any title or card listener is set, so the cards then do nothing when
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated with no parent, so the title view is not shown until a matching branch passes
        // it to setCustomView.
        View mCustomView = mInflater.inflate(R.layout.center_title, null);
        // Width wraps the text, height fills the bar and gravity is centre, so the title sits in
        // the middle of the action bar rather than at its start.
        ActionBar.LayoutParams layoutParams=new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Enables custom view, up arrow and home in one mask. The custom title set later is drawn
        // only because DISPLAY_SHOW_CUSTOM is part of this mask.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
        // Looked up inside the inflated title view rather than the activity layout, because the
        // title TextView belongs to that separate layout.
        TextView tv = (TextView) mCustomView.findViewById(R.id.title);



          //banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no extra parameters. Nothing here reacts if the banner fails to
        // load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //interstitial ad
        mInterstitialAd=new InterstitialAd(this);
        // The unit id comes from string resources and is set before loadAd, as the ads library
        // requires for an interstitial.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitialadmob));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial can be shown only once per load, so onAdClosed requests a fresh one.
        // Without this reload, isLoaded would stay false after the first ad, and later taps would
        // never show another.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //insert data
        dataBase=new MyDataBase(this);
        // The existence check, the delete on failure and the copy target all assume that
        // DB_LOCATION + DB_NAME names this same file.
        File database = getApplicationContext().getDatabasePath(dataBase.DB_NAME);

        // The copy runs only when the file is absent, so on later launches the existing database
        // file is kept as it is.
        if (false == database.exists()) {
            // Creates the database folder and file, and closes it before the copy writes over
            // the same name at DB_LOCATION.
            dataBase.getReadableDatabase();
            dataBase.close();
            //Copy db
            if (copyDataBase(this)) {
                Toast.makeText(this, "database copy success", Toast.LENGTH_LONG).show();
            } else {
                // A partial file would stop every later copy, so it is deleted.
                database.delete();
                Toast.makeText(this, "database copy error", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The starting intent must carry extras holding a string under "key". If either is
        // missing, the getString or contains call below throws.
        Bundle bundle = getIntent().getExtras();
        layout=findViewById(R.id.layout);

        String s=bundle.getString("key");

        // Echoes the raw key in a short toast each time the screen is created.
        Toast.makeText(this, ""+s, Toast.LENGTH_SHORT).show();
         // Keywords are tested with contains, in order, so a key holding two keywords takes the
         // first branch that matches. A key matching none sets no custom title and attaches no
         // card listeners.
         if(s.contains("ZONG")){

            tv.setText("ZONG");
            tv.setTextSize(22);
            // The two calls after this one set flags already included in the display options mask
            // above.
            getSupportActionBar().setCustomView(mCustomView,layoutParams);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);


             // Card ids are the same in every branch. The cid follows card order, c1 for this card
             // through c4 for cardView4, and only the name extra differs between networks.
             cardView=findViewById(R.id.cardcall);
             cardView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c1";
                     String name="zong";
                     // Each tap sends two extras. For example, the second card in this branch
                     // sends cid "c2" together with this branch's lowercase name.
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     // The details screen is started first, and an ad is shown over it only if one
                     // has already loaded. If none has loaded, the ad is skipped rather than
                     // waited for, so the tap just opens details.
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             // Same pattern as the first card, with cid "c2".
             cardView2=findViewById(R.id.cardView2);
             cardView2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c2";
                     String name="zong";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
             // Third card, cid "c3".
             cardView3=findViewById(R.id.cardView3);
             cardView3.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c3";
                     String name="zong";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });

             // Fourth card, cid "c4", the last of the four ids this screen sends.
             cardView4=findViewById(R.id.cardView4);
             cardView4.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c4";
                     String name="zong";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
        }else if(s.contains("JAZZ")){


             // Same structure as the first branch, with its own title and lowercase name. Adding a
             // network means copying a whole branch and keeping its title, name and four cids in
             // step.
             tv.setText("JAZZ");
             tv.setTextSize(22);
             getSupportActionBar().setCustomView(mCustomView,layoutParams);
             getSupportActionBar().setDisplayHomeAsUpEnabled(true);
             getSupportActionBar().setDisplayShowHomeEnabled(true);
             //jazz

             cardView=findViewById(R.id.cardcall);
             cardView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The same cid is reused across branches, so "c1" identifies a card only
                     // together with the name extra.
                     String cid="c1";
                     String name="jazz";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
             cardView2=findViewById(R.id.cardView2);
             cardView2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c2";
                     String name="jazz";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
             cardView3=findViewById(R.id.cardView3);
             cardView3.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c3";
                     String name="jazz";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });

             cardView4=findViewById(R.id.cardView4);
             cardView4.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c4";
                     String name="jazz";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
         }else if(s.contains("UFONE")){


             // Third keyword branch. It follows the same title setup and four-card wiring, with
             // its own name.
             tv.setText("UFONE");
             tv.setTextSize(22);
             getSupportActionBar().setCustomView(mCustomView,layoutParams);
             getSupportActionBar().setDisplayHomeAsUpEnabled(true);
             getSupportActionBar().setDisplayShowHomeEnabled(true);
             //ufone

             cardView=findViewById(R.id.cardcall);
             cardView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Again c1 through c4 map to cardcall, cardView2, cardView3 and cardView4 in
                     // that order.
                     String cid="c1";
                     String name="ufone";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
             cardView2=findViewById(R.id.cardView2);
             cardView2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c2";
                     String name="ufone";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
             cardView3=findViewById(R.id.cardView3);
             cardView3.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c3";
                     String name="ufone";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });

             cardView4=findViewById(R.id.cardView4);
             cardView4.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c4";
                     String name="ufone";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });
         }else if(s.contains("TELENOR")){


             // Fourth keyword branch, built the same way as the ones above.
             tv.setText("TELENOR");
             tv.setTextSize(22);
             getSupportActionBar().setCustomView(mCustomView,layoutParams);
             getSupportActionBar().setDisplayHomeAsUpEnabled(true);
             getSupportActionBar().setDisplayShowHomeEnabled(true);
             //telenor

             cardView=findViewById(R.id.cardcall);
             cardView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Each of these listeners captures only its literal strings and the shared
                     // interstitial field.
                     String cid="c1";
                     String name="telenor";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             cardView2=findViewById(R.id.cardView2);
             cardView2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c2";
                     String name="telenor";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             cardView3=findViewById(R.id.cardView3);
             cardView3.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c3";
                     String name="telenor";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }


                 }
             });

             cardView4=findViewById(R.id.cardView4);
             cardView4.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c4";
                     String name="telenor";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
         }else if(s.contains("WARID")){

             // Last keyword tested. It is reached only when none of the four earlier keywords is
             // contained in the key.
             tv.setText("WARID");
             tv.setTextSize(22);
             getSupportActionBar().setCustomView(mCustomView,layoutParams);
             getSupportActionBar().setDisplayHomeAsUpEnabled(true);
             getSupportActionBar().setDisplayShowHomeEnabled(true);
             //warid

             cardView=findViewById(R.id.cardcall);
             cardView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The name sent here is the lowercase form of this branch's title.
                     String cid="c1";
                     String name="warid";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             cardView2=findViewById(R.id.cardView2);
             cardView2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c2";
                     String name="warid";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             cardView3=findViewById(R.id.cardView3);
             cardView3.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     String cid="c3";
                     String name="warid";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
             cardView4=findViewById(R.id.cardView4);
             cardView4.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // After this final card, onCreate ends, and no further setup depends on which
                     // branch ran.
                     String cid="c4";
                     String name="warid";
                     Intent intent=new Intent(Packages.this,PackagesDetails.class);
                     intent.putExtra("name",name);
                     intent.putExtra("cid",cid);
                     startActivity(intent);
                     if(mInterstitialAd.isLoaded()){
                         mInterstitialAd.show();
                     }

                 }
             });
         }

    }
    /**
     * Copies the asset named DB_NAME byte for byte to DB_LOCATION + DB_NAME. It returns true only
     * after the output is flushed and both streams are closed.
     */
    private boolean copyDataBase(Context context) {
        try {

            InputStream mInput =
                    context.getAssets().open(dataBase.DB_NAME);
            String outFileName = dataBase.DB_LOCATION
                    + dataBase.DB_NAME;
            // FileOutputStream creates or truncates the target, so the empty file left by the
            // earlier getReadableDatabase call is overwritten.
            OutputStream mOutput = new FileOutputStream(outFileName);
            // Copies through a 1024-byte buffer. For example, a 2500-byte asset may be written as
            // 1024, 1024 and 452 bytes before read returns -1.
            byte[] mBuffer = new byte[1024];
            int mLength;
            // The loop stops when read returns -1 at end of stream. Only the mLength bytes
            // actually read are written, so a short last read adds no leftover bytes from the
            // buffer.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            mInput.close();
            // Reached only when opening, every read and write, the flush and both closes finished
            // without throwing.
            return true;
        }// try's end
        catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any read or write error ends up here. The output file may then hold only part of the
        // asset, and the caller deletes it, shows the error toast and stops setting up the screen.
        return false;
    }



    /**
     * The action bar up arrow acts exactly like the back button and closes this screen. Returning
     * true tells the framework the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
