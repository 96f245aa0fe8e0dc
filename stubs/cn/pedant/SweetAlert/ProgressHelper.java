// Stand-in for SweetAlertDialog's ProgressHelper: colours the dialog's progress wheel.
package cn.pedant.SweetAlert;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ProgressHelper {
    private final ProgressBar progressBar;

    ProgressHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setBarColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
