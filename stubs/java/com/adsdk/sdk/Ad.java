// Stand-in for the ad SDK's Ad: the ad network can't be had, so no ad is ever loaded.
package com.adsdk.sdk;

/** An ad as handed to AdListener; the app reads none of its members. */
public class Ad {
}
