/*
 * Shows one screen of mobile package details: the caller's "name" and "cid" extras pick a network
 * and a category, and the matching rows fill a single ListView. On first run, onCreate copies the
 * bundled database out of the assets before any query, and stops early if that copy fails.
 * Categories c1 to c3 read rows through MyDataBase.getAllPackageInfo and show them with
 * ListAdapter. Category c4 builds one OtherInfos in code and shows it with OtherListAdapter. Both
 * adapters turn button taps into toasts, and ListAdapter also opens the dialer with a code, asking
 * for the call permission on the way.
 */
package com.velritec.paknetwork.mobilenetwork;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velritec.paknetwork.mobilenetwork.database.MyDataBase;
import com.velritec.paknetwork.mobilenetwork.database.OtherInfos;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity hosts both adapters as inner classes, so they can call startActivity and write the
 * activity's fields directly.
 */
public class PackagesDetails extends AppCompatActivity{
    /**
     * OtherListAdapter.getView declares local buttons with these same names, so the binding there
     * never touches these fields.
     */
    Button b1, b2, b3, b4, b5, b6;
    /**
     * OtherListAdapter.getView reassigns tv1 to tv6 on every bind, so after a scroll they point at
     * the views of whichever row was bound last.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6,tv7, tv8, tv9, tv10, tv11, tv12;
    ListView listView;
    /**
     * Starts empty in onCreate and is replaced by a query result in the c1 to c3 branches; the
     * ListAdapter built from it keeps that same list reference.
     */
    ArrayList<PackageInfo> packageInfos;
    MyDataBase dataBase;
    /**
     * Rebuilt in each c4 branch and always holds exactly one OtherInfos when it reaches
     * OtherListAdapter.
     */
    ArrayList<OtherInfos> otherinfo;
    /**
     * Both are looked up in onCreate but play no part in choosing which rows are shown.
     */
    LinearLayout layout, layout2;


    /**
     * Precondition: the starting intent must carry extras with "name" and "cid", since
     * bundle.getString is called on the extras without a null check. The name is matched first,
     * then the card, each with String.contains, and the first match wins. A name that matches no
     * key, or a card that matches none of c1 to c4, leaves the list without an adapter and the
     * centred title unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages_details);
        // The title view is inflated with no parent, and its TextView is filled only inside a
        // matched branch before being placed in the action bar through setCustomView.
        LayoutInflater inflator = LayoutInflater.from(PackagesDetails.this);
        View view = inflator.inflate(R.layout.center_title, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT
                , WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // setDisplayOptions replaces the whole option set, so only the custom view, home and up
        // flags stay on. The custom view itself only shows once a branch calls setCustomView.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
        TextView tv = (TextView) view.findViewById(R.id.title);
        // The banner ad is requested on every creation, before the database check, so it still
        // loads when the copy fails and onCreate returns early.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        packageInfos = new ArrayList<>();
        dataBase = new MyDataBase(PackagesDetails.this);
        // The existence flag is read before the database is opened below, so the copy decision
        // reflects the path as it was before this start touched it.
        boolean dbexist = getApplicationContext().getDatabasePath(MyDataBase.DB_NAME).exists();
        if (!dbexist) {
            // The readable database is opened and closed at once. The copy that follows then
            // writes its own bytes to the same file path.
            SQLiteDatabase db_Read = dataBase.getReadableDatabase();
            db_Read.close();
            // If the copy fails, the file is deleted so that the next start copies again, and
            // onCreate returns here. The title, action bar view and list are then never set up,
            // and the screen shows only the layout and the ad.
            if (!copyDataBase(PackagesDetails.this)) {
                getApplicationContext().getDatabasePath(MyDataBase.DB_NAME).delete();
                Toast.makeText(this, "database copy error", Toast.LENGTH_LONG).show();
                return;
            } else {
                Toast.makeText(this, "database copy success", Toast.LENGTH_LONG).show();
            }
        }
        // Shown on every start that gets past the database step, whether or not a copy happened.
        Toast.makeText(this, "check", Toast.LENGTH_SHORT).show();
        // A missing "name" or "cid" key makes getString return null, and the contains call below
        // then throws a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");
        String card = bundle.getString("cid");
        listView = (ListView) findViewById(R.id.detail);
        layout = (LinearLayout) findViewById(R.id.layout);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        // Both tests are substring tests, so a card value such as "c12" matches the c1 branch,
        // because c1 is tested first.
        if (name.contains("jazz")) {
            // Each c1 to c3 branch passes two numbers to getAllPackageInfo. The first follows the
            // order of the name checks, 1 to 5, and the second is 1 for calls, 2 for messages and
            // 3 for internet. For example, the third name key with card c2 queries (3, 2).
            if (card.contains("c1")) {
                tv.setText("Calls Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(1,1);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c2")) {
                tv.setText("Messages Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(1,2);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c3")) {
                tv.setText("Internet Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(1,3);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c4")) {
                tv.setText("Others");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                otherinfo = new ArrayList<>();

                // The six constructor values are sent again through the setters right below.
                // Changing only one of the two places can leave the shown text unchanged, because
                // the setters run last.
                OtherInfos info = new OtherInfos("*444#","Scratch the card 1st ....\nCode:*123*followed by 14 digit numbers on scratch card then #",
                        "dail *100*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.4.77 per share tax inclusive",
                        "Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :*112*4#\ncharges : Rs.3.50","Code :*99#","dail :111");
                info.setBalanceCheck("*444#");
                info.setCardLoad("Scratch the card 1st ....\nCode:*123*followed by 14 digit numbers on scratch card then #");
                info.setBalanceShare("dail *100*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.4.77 per share tax inclusive");
                info.setAdvanceBalance("Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :*112*4#\ncharges : Rs.3.50");
                info.setCheckSimNo("Code :*99#");
                info.setHelpLine("dail :111");
                otherinfo.add(info);
                OtherListAdapter adapter = new OtherListAdapter(PackagesDetails.this, otherinfo);
                listView.setAdapter(adapter);
            }
        } else if (name.contains("telenor")) {
            if (card.contains("c1")) {
                tv.setText("Calls Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(2,1);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c2")) {
                tv.setText("Messages Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo( 2 ,2);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c3")) {
                tv.setText("Internet Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo( 2 ,3);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);

            } else if (card.contains("c4")) {
                tv.setText("Others");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                otherinfo = new ArrayList<>();
                // This constructor call reuses the first network's text, but all six setters below
                // follow with different values, so the setter strings are the ones to edit for
                // this network.
                OtherInfos info = new OtherInfos("*444#","Scratch the card 1st ....\nCode:*123*followed by 14 digit numbers on scratch card then #",
                        "dail *100*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.4.77 per share tax inclusive",
                        "Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :*112*4#\ncharges : Rs.3.50","Code :*99#","dail :111");
                info.setBalanceCheck("*444#");
                info.setCardLoad("Scratch the card 1st ....\nCode:*555*followed by 14 digit numbers on scratch card then #");
                info.setBalanceShare("dail *1*1*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.3.99 per share tax inclusive");
                info.setAdvanceBalance("Balance : Rs.15\nSubscribe :*0#\nUnsubscribe :N/A\ncharges : Rs.3.50(Inc.tax)");
                info.setCheckSimNo("Code :*8888#");
                info.setHelpLine("dail :345");
                otherinfo.add(info);
                OtherListAdapter adapter = new OtherListAdapter(PackagesDetails.this, otherinfo);
                listView.setAdapter(adapter);
            }

        } else if (name.contains("ufone")) {
            if (card.contains("c1")) {
                tv.setText("Calls Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(3,1);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c2")) {
                tv.setText("Messages Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(3,2);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c3")) {
                tv.setText("Internet Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(3,3);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c4")) {
                tv.setText("Others ");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                otherinfo = new ArrayList<>();
                OtherInfos info = new OtherInfos("*444#","Scratch the card 1st ....\nCode:*123*followed by 14 digit numbers on scratch card then #",
                        "dail *100*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.4.77 per share tax inclusive",
                        "Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :*112*4#\ncharges : Rs.3.50","Code :*99#","dail :111");

                // As in the branch above, every constructor value is replaced by a setter call
                // here, so these six lines decide what this row shows.
                info.setBalanceCheck("*124#");
                info.setCardLoad("Scratch the card 1st ....\nCode:*126*followed by 14 digit numbers on scratch card then #");
                info.setBalanceShare("dail *828*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.3.99 per share tax");
                info.setAdvanceBalance("Balance : Rs.20\nSubscribe :*456#\nUnsubscribe :N/A\ncharges : Rs.4.50");
                info.setCheckSimNo("Code :*780*3# OR *1#");
                info.setHelpLine("dail :333");
                otherinfo.add(info);
                OtherListAdapter adapter = new OtherListAdapter(PackagesDetails.this, otherinfo);
                listView.setAdapter(adapter);
            }

        } else if (name.contains("warid")) {
            if (card.contains("c1")) {
                tv.setText("Calls Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(4,1);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c2")) {
                tv.setText("Messages Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo( 4 ,2);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c3")) {
                tv.setText("Internet Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo( 4 ,3);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c4")) {
                tv.setText("Others ");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                otherinfo = new ArrayList<>();
                OtherInfos info = new OtherInfos("*444#","Scratch the card 1st ....\nCode:*123*followed by 14 digit numbers on scratch card then #",
                        "dail *100*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.4.77 per share tax inclusive",
                        "Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :*112*4#\ncharges : Rs.3.50","Code :*99#","dail :111");
                // The balance share text here has angle brackets, and OtherListAdapter passes
                // every value through Html.fromHtml before showing it.
                info.setBalanceCheck("*100#");
                info.setCardLoad("Scratch the card 1st ....\nCode:*161*followed by 16 digit numbers on scratch card then #");
                info.setBalanceShare("Send B<space>number<space>amount to 2424 for example:\nB 032XXXXXXXX 100");
                info.setAdvanceBalance("Balance : Rs.15\nSubscribe :*112#\nUnsubscribe :.....\ncharges : .....");
                info.setCheckSimNo("Code :*321*8*1*3#");
                info.setHelpLine("dail :321");
                otherinfo.add(info);

                OtherListAdapter adapter = new OtherListAdapter(PackagesDetails.this, otherinfo);
                listView.setAdapter(adapter);
            }

        } else if (name.contains("zong"))

        {
            if (card.contains("c1")) {
                tv.setText("Calls Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Only this branch sets the activity title. The options set at the top leave the
                // title flag off, so the action bar still shows the custom centred text.
                setTitle("ZONG");
                packageInfos = dataBase.getAllPackageInfo(5,1);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c2")) {
                tv.setText("Messages Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(5,2);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c3")) {
                tv.setText("Internet Packages");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                packageInfos = dataBase.getAllPackageInfo(5,3);
                ListAdapter adapter = new ListAdapter(PackagesDetails.this, packageInfos);
                listView.setAdapter(adapter);
            } else if (card.contains("c4")) {
                tv.setText("Others ");
                tv.setTextSize(22);
                getSupportActionBar().setCustomView(view, layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                otherinfo = new ArrayList<>();
                // This network's setters repeat the constructor values word for word, so both
                // places have to change together to keep them in step.
                OtherInfos info = new OtherInfos("*222#","Scratch the card 1st ....\nCode:*101*followed by 14 digit numbers on scratch card then #",
                        "Dail *828#\n Enter the numb where you want to send balance,then add amount and send ",
                        "Balance : Rs.20\nSubscribe :*911#\nUnsubscribe :....\ncharges : Rs.3.00(Inc.tax)","Code :*8#","dail :310");
                info.setBalanceCheck("*222#");
                info.setCardLoad("Scratch the card 1st ....\nCode:*101*followed by 14 digit numbers on scratch card then #");
                info.setBalanceShare("Dail *828#\n Enter the numb where you want to send balance,then add amount and send");
                info.setAdvanceBalance("Balance : Rs.20\nSubscribe :*911#\nUnsubscribe :....\ncharges : Rs.3.00(Inc.tax)");
                info.setCheckSimNo("Code :*8#");
                info.setHelpLine("dail :310");
                otherinfo.add(info);

                OtherListAdapter adapter = new OtherListAdapter(PackagesDetails.this, otherinfo);
                listView.setAdapter(adapter);
            }


        }
    }

    /**
     * Binds PackageInfo rows to custome_layout and wires three buttons per row. Each button either
     * shows its stored text or opens the dialer with it.
     */
    public class ListAdapter extends ArrayAdapter<PackageInfo> {
        Context ctx;
        ArrayList<PackageInfo> packageInfos;

        /**
         * This constructor leaves ctx and packageInfos unset, and getView reads both of them. Only
         * the list constructor below sets them up for binding.
         */
        public ListAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);

        }

        /**
         * The same list is handed to ArrayAdapter, which gives the item count, and kept in
         * packageInfos, which getView indexes, so both always refer to one list.
         */
        public ListAdapter(Context context, ArrayList<PackageInfo> packageInfos) {
            super(context, R.layout.custome_layout, packageInfos);
            this.ctx = context;
            this.packageInfos = packageInfos;
        }

        /**
         * Fills one row from packageInfos at position. Views are found by id on every bind,
         * because recycled views carry no cached holder. The three listeners are replaced on each
         * bind, so a recycled row never keeps the codes of the row it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and every field below is overwritten, so no text
            // from the earlier row survives.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(R.layout.custome_layout, parent, false);
            }
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView volume = (TextView) convertView.findViewById(R.id.volume);
            TextView duration = (TextView) convertView.findViewById(R.id.duration);
            TextView activation = (TextView) convertView.findViewById(R.id.activation);
            TextView deactivation = (TextView) convertView.findViewById(R.id.deactivation);
            TextView remaining = (TextView) convertView.findViewById(R.id.remaining);
            TextView info = (TextView) convertView.findViewById(R.id.info);
            TextView price = (TextView) convertView.findViewById(R.id.price);
            // Only the text fields with a matching setText change. The info view is looked up but
            // receives no text from this method.
            title.setText(packageInfos.get(position).getTitle());
            volume.setText(packageInfos.get(position).getVolume());
            duration.setText(packageInfos.get(position).getDuration());
            activation.setText(packageInfos.get(position).getActivation());
            // The codes are copied into final locals so that the anonymous listeners can capture
            // them. Each listener keeps the values of the row it was bound with.
            final String act=packageInfos.get(position).getActivation();
            final String dact=packageInfos.get(position).getDeactivation();
            deactivation.setText(packageInfos.get(position).getDeactivation());
            remaining.setText(packageInfos.get(position).getRemaining());
            price.setText(packageInfos.get(position).getPrice());

            // An empty activation value contains no letter, so it takes the dial path and opens
            // the dialer with no number.
            final Button activate = (Button) convertView.findViewById(R.id.activate);
            activate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any ASCII letter marks the stored value as an instruction rather than a dial
                    // code, so it is shown as a toast. For example, "*123#" is dialled, while
                    // "Send SUB to 1234" is only displayed. Values with no letters always go to the
                    // dialer.
                    Pattern p = Pattern.compile("[a-zA-Z]", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(act);
                    boolean b = m.find();
                    if (b) {
                        Toast.makeText(ctx, "" + act, Toast.LENGTH_SHORT).show();

                    } else {
                        // Uri.encode leaves "*" unchanged and turns "#" into "%23", so "*123#"
                        // becomes "*123%23". Without that step the "#" would begin the URI
                        // fragment and the dialer would receive only "*123".
                        String encodedAct = act.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills in the dialer for the user to confirm. Nothing is
                        // placed as a call from here.
                        intent.setData(Uri.parse("tel:" + encodedAct));
                        // Without CALL_PHONE, this tap also asks for the permission. The dialer
                        // opens either way, as ACTION_DIAL needs no permission.
                        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermission();
                        }
                        startActivity(intent);
                    }
                }
            });
            // Uses the same letter test as the activate button, applied to the deactivation value.
            final Button deactivate = (Button) convertView.findViewById(R.id.deactivate);
            deactivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pattern p = Pattern.compile("[a-zA-Z]", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(dact);
                    boolean b = m.find();
                    if (b) {
                        Toast.makeText(ctx, "" + dact, Toast.LENGTH_SHORT).show();

                    } else {
                        String encodedDact = dact.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                        // Unlike the other two buttons, the deactivation code is also shown as a
                        // toast just before the dialer opens.
                        Toast.makeText(ctx, "" + dact, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + encodedDact));
                        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermission();
                        }
                        startActivity(intent);
                    }
                }
            });

            // The remaining balance code follows the same rule: text with a letter is only shown,
            // anything else is dialled after "#" is encoded.
            Button rem=(Button)convertView.findViewById(R.id.rem);
            final String remain=packageInfos.get(position).getRemaining();
            rem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pattern p=Pattern.compile("[a-zA-Z]",Pattern.CASE_INSENSITIVE);
                    Matcher m=p.matcher(remain);
                    boolean b=m.find();
                    if (b) {
                        Toast.makeText(ctx,""+remain, Toast.LENGTH_SHORT).show();

                    } else {
                        String encodedRemain =remain.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + encodedRemain));
                        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermission();
                        }
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
        /**
         * The cast holds because the only adapters built in this class receive
         * PackagesDetails.this as the context. The request uses code 1 for the CALL_PHONE
         * permission.
         */
        private void requestPermission() {
            ActivityCompat.requestPermissions((Activity)ctx, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * Binds OtherInfos rows to custome_adapter_others, with six headed text blocks and six buttons
     * that each toast the matching raw value. In onCreate, every list given to this adapter holds
     * one item.
     */
    public class OtherListAdapter extends ArrayAdapter<OtherInfos> {
        Context ctx;
        ArrayList<OtherInfos> packageInfos;

        /**
         * Like the int constructor of ListAdapter, this leaves ctx and packageInfos unset, and
         * getView needs both to bind a row.
         */
        public OtherListAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);

        }

        public OtherListAdapter(Context context, ArrayList<OtherInfos> packageInfos) {
            super(context, R.layout.custome_adapter_others, packageInfos);
            this.ctx = context;
            this.packageInfos = packageInfos;
        }

        /**
         * position is final so the six listeners can read it when tapped. Each listener looks up
         * the row again at tap time rather than holding a copy of its strings.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(R.layout.custome_adapter_others, parent, false);
            }
            // These are the activity's fields rather than locals, so every bind writes shared
            // activity state as well as filling this row.
            tv1 = (TextView) convertView.findViewById(R.id.tvH1);
            tv2 = (TextView) convertView.findViewById(R.id.tvH2);
            tv3 = (TextView) convertView.findViewById(R.id.tvH3);
            tv4 = (TextView) convertView.findViewById(R.id.tvH4);
            tv5 = (TextView) convertView.findViewById(R.id.tvH5);
            tv6 = (TextView) convertView.findViewById(R.id.tvH6);
            // Html.fromHtml treats the "\n" characters as plain whitespace, so the multi-line
            // values show on fewer lines here. The heading tags give the breaks between blocks,
            // while the toasts below show the raw text with its newlines.
            tv1.setText(Html.fromHtml("<H2>Check Balance : </H2>\n" + packageInfos.get(position).getBalanceCheck()));
            tv2.setText(Html.fromHtml("<H2>Load Card :</H2>\n" + packageInfos.get(position).getCardLoad()));
            tv3.setText(Html.fromHtml("<H2>Share Balance:</H2>\n" + packageInfos.get(position).getBalanceShare()));
            tv4.setText(Html.fromHtml("<H2>Get Advance Balance:</H2>\n" + packageInfos.get(position).getAdvanceBalance()));
            tv5.setText(Html.fromHtml("<h2>Check Sim Number:</h2>\n" + packageInfos.get(position).getCheckSimNo()));
            tv6.setText(Html.fromHtml("<h2>Help Line:</h2>\n" + packageInfos.get(position).getHelpLine()));

            // These locals hide the activity's b1 to b6 fields, so the listeners below are set
            // only on this row's buttons.
            Button b1=(Button)convertView.findViewById(R.id.checkBalance);
            Button b2=(Button)convertView.findViewById(R.id.loadCard);
            Button b3=(Button)convertView.findViewById(R.id.shareBalance);
            Button b4=(Button)convertView.findViewById(R.id.advance);
            Button b5=(Button)convertView.findViewById(R.id.checkNumber);
            Button b6=(Button)convertView.findViewById(R.id.helpLine);
            // The string concatenation turns a null value into the text "null" in the toast rather
            // than throwing.
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getBalanceCheck(),Toast.LENGTH_SHORT).show();
                }
            });
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getCardLoad(),Toast.LENGTH_SHORT).show();
                }
            });
            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getBalanceShare(),Toast.LENGTH_SHORT).show();
                }
            });
            b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getAdvanceBalance(),Toast.LENGTH_SHORT).show();
                }
            });
            b5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getCheckSimNo(),Toast.LENGTH_SHORT).show();
                }
            });
            b6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ctx,""+packageInfos.get(position).getHelpLine(),Toast.LENGTH_SHORT).show();
                }
            });
            // The same view comes back whether it was reused or just inflated, with all six texts
            // and listeners set again.
            return convertView;
        }
    }

    // Copies the bundled database from the assets folder to the app's database location.
    private boolean copyDataBase(Context ctx) {
        // Returns true only when the whole asset was written and both streams were closed. Any
        // IOException, including a missing asset or an output path that cannot be opened, ends in
        // false, and onCreate then deletes the partial file.
        try {
            InputStream i = ctx.getAssets().open(MyDataBase.DB_NAME);
            // The existence check in onCreate uses getDatabasePath(DB_NAME), and this writes to
            // DB_LOCATION + DB_NAME, the same file, as DB_LOCATION ends with a path separator.
            String outFileName = dataBase.DB_LOCATION + MyDataBase.DB_NAME;
            OutputStream o = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks. A 2500-byte asset, for example, is written as 1024, 1024
            // and then 452 bytes.
            byte[] buff = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. The test stops on a
            // zero-length read as well, since it requires more than zero bytes.
            while ((length = i.read(buff)) > 0) {
                o.write(buff, 0, length);
            }
            o.flush();
            o.close();
            i.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The up arrow turned on in onCreate runs the same path as the back button. Returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
