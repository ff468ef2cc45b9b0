// Stand-in for xUtils 3 (org.xutils:xutils), x.view(): the view injector binds fields and methods marked with xUtils'
// view annotations; the app marks none, so injecting binds nothing.
package org.xutils;

public final class x {
    private static final ViewInjector VIEW_INJECTOR = (handler, view) -> {
    };

    private x() {
    }

    public static ViewInjector view() {
        return VIEW_INJECTOR;
    }
}
