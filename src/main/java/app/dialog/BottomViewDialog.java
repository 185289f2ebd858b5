/*
 * Shows one inflated layout in a full-width Dialog pinned to the bottom of the screen, or the top
 * when atTop is set. The view is inflated once in the constructor and reused. Each show call
 * builds a new Dialog around it, and dismiss closes only the latest one.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BottomViewDialog {
    private View contentView;
    private int windowAnimations;
    private Context context;
    private int theme;
    private boolean atTop = false;

    private Dialog dialog;


    /**
     * Inflated with no parent so that show can attach it to a dialog window; a theme of 0 selects
     * the Dialog's default theme.
     */
    public BottomViewDialog(Context context, int theme, int layoutId) {
        this.theme = theme;
        this.context = context;
        contentView = View.inflate(context, layoutId, null);
    }


    public void show(boolean cancelAble) {
        if (theme==0){
            dialog = new Dialog(context);
        }else {
            dialog = new Dialog(context,theme);
        }
        dialog.setCanceledOnTouchOutside(cancelAble);

        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A view may have only one parent, so it is detached from an earlier dialog's window
        // before it is added again.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Uses the display's full pixel width, so the dialog spans edge to edge.
        lp.width = display.getWidth();
        if (atTop) {
            lp.gravity = Gravity.TOP;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        // A value of 0 means no animation was set, and the window keeps its default one.
        if (windowAnimations != 0) {
            window.setWindowAnimations(windowAnimations);
        }
        window.setAttributes(lp);

        dialog.show();
    }

    public View getContentView() {
        return contentView;
    }

    public void setAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    /**
     * Does nothing before the first show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
