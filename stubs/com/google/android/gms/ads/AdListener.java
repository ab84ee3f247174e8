// Stand-in for the ads library's listener, which no served package holds.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
