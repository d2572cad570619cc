// Stand-in for the ironSource mediation SDK (an ad service): why an interstitial failed.
package com.ironsource.mediationsdk.logger;

/**
 * Empty here; the real class offers getErrorCode and getErrorMessage.
 */
public class IronSourceError {
}
