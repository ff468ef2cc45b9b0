// Stand-in for the Megvii licence manager (a device SDK): fetches licences for the registered SDK parts from the
// vendor's licence server. That server always refuses here, so no part ever gets a licence.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    public void takeLicenseFromNetwork(String context) {
        Log.w("LicenseManager", "licence server refused " + context + " for " + managers.size() + " part(s)");
    }
}
