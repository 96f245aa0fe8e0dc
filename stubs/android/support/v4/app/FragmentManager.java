// Stand-in for the support library's FragmentManager: wraps the framework's android.app.FragmentManager
// with the shortened members the project calls.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public android.app.Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** popBackStack */
    public void c() {
        manager.popBackStack();
    }

    public FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }
}
