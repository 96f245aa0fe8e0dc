// Stand-in for the SweetAlertDialog library (the served versions take no string resource ids, which the
// project passes): a framework Dialog with a title, a content text, a progress wheel and cancel and confirm
// buttons, under the names the project calls. Its views carry the framework's ids (title, message, progress,
// button1 confirm, button2 cancel).
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView title, content;
    private final ProgressBar progressBar;
    private final Button cancelButton, confirmButton;
    private boolean showCancel;
    private int type;
    private OnSweetClickListener cancelListener, confirmListener;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        progressBar.setId(android.R.id.progress);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextSize(20);
        content = new TextView(context);
        content.setId(android.R.id.message);
        content.setVisibility(View.GONE);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = new Button(context);
        confirmButton.setId(android.R.id.button1);
        confirmButton.setText(android.R.string.ok);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        layout.addView(progressBar);
        layout.addView(title);
        layout.addView(content);
        layout.addView(buttons);
        setContentView(layout);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(SweetAlertDialog.this);
                else dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) confirmListener.onClick(SweetAlertDialog.this);
                else dismiss();
            }
        });
        changeAlertType(type);
    }

    /**
     * The type only switches the progress wheel and the buttons; no success or warning icon is
     * drawn, unlike the library, which shows one per type.
     */
    public void changeAlertType(int type) {
        this.type = type;
        progressBar.setVisibility(type == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(type == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(showCancel && type != PROGRESS_TYPE ? View.VISIBLE : View.GONE);
    }

    public SweetAlertDialog setTitleText(int titleId) {
        return setTitleText(getContext().getString(titleId));
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(int textId) {
        content.setText(textId);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelText(int textId) {
        cancelButton.setText(textId);
        return this;
    }

    public SweetAlertDialog setConfirmText(int textId) {
        confirmButton.setText(textId);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        changeAlertType(type);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * Dismisses at once, unlike the library, which plays its closing animation before dismissing.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    public ProgressHelper getProgressHelper() {
        return new ProgressHelper(progressBar);
    }
}
