// Stand-in for appcompat's AlertDialog: the framework's android.app.AlertDialog, built by a Builder with
// the shortened members the project calls.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new AlertDialog(context);
        }

        /** setTitle */
        public Builder a(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        /** setView */
        public Builder b(View view) {
            dialog.setView(view);
            return this;
        }

        /** setPositiveButton */
        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            return a(context.getText(textId), listener);
        }

        /** setPositiveButton */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** setNegativeButton */
        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            return b(context.getText(textId), listener);
        }

        /** setNegativeButton */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** create */
        public AlertDialog c() {
            return dialog;
        }
    }
}
