// Stand-in for the support library's Fragment (support-fragment is not served here without the
// android.arch.lifecycle runtime): the framework's android.app.Fragment, with the shortened
// members the project calls and overrides, each handed on to the framework's own.
package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        t();
    }

    @Override
    public void onPause() {
        u();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        w();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        x();
        super.onDestroy();
    }

    /** onCreate */
    public void f(Bundle savedInstanceState) {
    }

    /** onResume */
    public void t() {
    }

    /** onPause */
    public void u() {
    }

    /** onDestroyView */
    public void w() {
    }

    /** onDestroy */
    public void x() {
    }

    /** getArguments */
    public final Bundle f() {
        return getArguments();
    }

    /** setArguments */
    public void b(Bundle args) {
        setArguments(args);
    }

    /** getResources */
    public final Resources k() {
        return getResources();
    }

    /** getTag */
    public final String e() {
        return getTag();
    }

    /** getParentFragment */
    public final android.app.Fragment o() {
        return getParentFragment();
    }

    /** getFragmentManager */
    public final FragmentManager l() {
        return new FragmentManager(getFragmentManager());
    }

    /** getChildFragmentManager */
    public final FragmentManager m() {
        return new FragmentManager(getChildFragmentManager());
    }
}
