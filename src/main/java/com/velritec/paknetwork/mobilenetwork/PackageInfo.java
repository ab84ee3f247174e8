/*
 * Holds one package's eight text fields (title, duration, volume, activation, deactivation,
 * remaining, info string, price) as a plain value object. It can be filled all at once through the
 * full constructor, or field by field through the setters after the empty constructor.
 */
package com.velritec.paknetwork.mobilenetwork;

public class PackageInfo {
    /**
     * All eight fields are package-private strings with no checks, so any of them may be null,
     * empty or in any format; nothing here parses a price, volume or duration.
     */
    String title,duration,volume,activation,deactivation,remaining,infostring,price;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public void setDeactivation(String deactivation) {
        this.deactivation = deactivation;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public void setInfostring(String infostring) {
        this.infostring = infostring;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public PackageInfo() {
    }

    /**
     * Arguments follow the field declaration order. Since every parameter is a String, swapping
     * two of them still compiles and silently stores values in the wrong fields.
     */
    public PackageInfo(String title, String duration, String volume, String activation, String deactivation, String remaining, String infostring, String price) {
        this.title = title;
        this.duration = duration;
        this.volume = volume;
        this.activation = activation;
        this.deactivation = deactivation;
        this.remaining = remaining;
        this.infostring = infostring;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getVolume() {
        return volume;
    }

    public String getActivation() {
        return activation;
    }

    public String getDeactivation() {
        return deactivation;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getInfostring() {
        return infostring;
    }

    public String getPrice() {
        return price;
    }
}
