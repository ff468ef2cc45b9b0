// Stand-in for xUtils 3 (org.xutils:xutils): the view injector that x.view() returns.
package org.xutils;

import android.view.View;

public interface ViewInjector {
    void inject(Object handler, View view);
}
