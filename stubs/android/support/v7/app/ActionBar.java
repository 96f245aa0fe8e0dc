// Stand-in for appcompat's ActionBar: wraps the framework's android.app.ActionBar with the shortened
// members the project calls.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** hide */
    public void b() {
        actionBar.hide();
    }
}
