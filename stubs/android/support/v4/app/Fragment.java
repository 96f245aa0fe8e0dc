// Stand-in for the support library's Fragment (support-fragment is not served here without the
// android.arch.lifecycle runtime): the framework's android.app.Fragment, whose own members the project calls.
package android.support.v4.app;

/**
 * Unlike the support library's Fragment, this is a framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
