/*
 * Holds one app configuration record of strings and longs. trevor builds one from string resources
 * as the local default and copies each value into shared preferences. It also receives one from
 * the Firebase Realtime Database through DataSnapshot.getValue, which matches stored keys to these
 * fields and getters. When the database has no record, trevor writes its default object to create
 * one.
 */
package com.hd.lettera.lphabet.wallpaper;

// Field names are the keys of the configuration stored in Firebase
public class RemoteConfig {

    /**
     * Stored as "cliffs" and passed to AdManager.setAdType before AdManager.init.
     */
    public String motorcycle;
    /**
     * Stored as "victor" and used as the argument to AdManager.init; an empty string skips ad
     * initialization.
     */
    public String vent;
    /**
     * Percentage threshold compared with trevor's 1..100 roll: with 30, rolls 31..100 zero the ad
     * cap, so the cap survives in about 30% of launches.
     */
    public long mentioned;
    /**
     * Stored as "chimney", the cap on ads counted in "suspense" by maybeRecordAd.
     */
    public long addressed;
    /**
     * Stored as "wives"; the thumbnail adapter calls maybeRecordAd each time its view counter
     * reaches this value.
     */
    public long gameplay;
    public long subash;
    public long gavin;
    public String mutually;
    public String jinendra;
    public String large;
    /**
     * Stored as "bloomfield"; maybeRecordAd parses its first comma-separated part as a long.
     */
    public String singaravelan;

    public String getMotorcycle() {
        return motorcycle;
    }

    public void setMotorcycle(String motorcycle) {
        this.motorcycle = motorcycle;
    }

    public String getVent() {
        return vent;
    }

    public void setVent(String vent) {
        this.vent = vent;
    }

    public long getMentioned() {
        return mentioned;
    }

    public void setMentioned(long mentioned) {
        this.mentioned = mentioned;
    }

    public long getAddressed() {
        return addressed;
    }

    public void setAddressed(long addressed) {
        this.addressed = addressed;
    }

    public long getGameplay() {
        return gameplay;
    }

    public void setGameplay(long gameplay) {
        this.gameplay = gameplay;
    }

    public long getSubash() {
        return subash;
    }

    public void setSubash(long subash) {
        this.subash = subash;
    }

    public long getGavin() {
        return gavin;
    }

    public void setGavin(long gavin) {
        this.gavin = gavin;
    }

    public String getMutually() {
        return mutually;
    }

    public void setMutually(String mutually) {
        this.mutually = mutually;
    }

    public String getJinendra() {
        return jinendra;
    }

    public void setJinendra(String jinendra) {
        this.jinendra = jinendra;
    }

    public String getSingaravelan() {
        return singaravelan;
    }

    public void setSingaravelan(String singaravelan) {
        this.singaravelan = singaravelan;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
