// Stand-in for appcompat's AppCompatActivity (appcompat is not served here without the android.arch.lifecycle
// runtime): the framework's Activity, whose own action bar does the work.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
