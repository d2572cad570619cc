// Stand-in for the Facebook Audience Network SDK (an ad service): an ad that a listener is told about.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}
