/*
 * Lets shared game code ask the platform to show or hide ads.
 */
package com.ralsanex.truckmental;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
}
