/*
 * Fills the layout's ListView with a fixed array of network names through an ArrayAdapter, one
 * simple_list_item_1 row per name. The click listener uses the tapped position to index that same
 * array, so the name in the started intent is always the one shown on the tapped row.
 */
package com.velritec.paknetwork.mobilenetwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher. Lists the five networks that Packages knows and opens Packages with the chosen
 * name in the "key" extra.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set once in onCreate after setContentView and kept only to attach the adapter and listener.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final so the anonymous listener can read it; its order is the on-screen order, so
        // position 1 is "JAZZ".
        final String[] networks = {"ZONG", "JAZZ", "UFONE", "TELENOR", "WARID"};
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, networks));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Packages.class);
                // Because the adapter and this lookup share one array, tapping row 1 sends "JAZZ"
                // in the "key" extra.
                intent.putExtra("key", networks[position]);
                startActivity(intent);
            }
        });
    }
}
