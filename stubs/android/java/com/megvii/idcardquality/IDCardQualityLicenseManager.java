// Stand-in for the Megvii ID-card quality SDK's licence manager (a device SDK): holds the licence cache, which
// stays empty because the licence server always refuses.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {
    private final String pack;

    public IDCardQualityLicenseManager(Context context) {
        pack = context.getPackageName();
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }

    /** The request the licence server is asked with for this device and app. */
    public String getContext(String uuid) {
        return "idcard-quality;" + pack + ";" + uuid;
    }
}
