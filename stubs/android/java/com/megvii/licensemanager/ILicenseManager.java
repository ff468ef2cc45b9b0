// Stand-in for the Megvii licence manager (a device SDK): an SDK part that needs a licence from the licence server.
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Latest expiry (ms) of a licence held, 0 if none. */
    long checkCachedLicense();
}
