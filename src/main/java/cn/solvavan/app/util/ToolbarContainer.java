/*
 * Wraps a layout in a full-size FrameLayout and lays a shared toolbar over it. The content is
 * pushed down by the action bar height unless the theme overlays the action bar. The constructor
 * order matters: the container must exist before the content is added, and the toolbar is inflated
 * after the content so that it draws on top. setToolbarVisibility later hides or restores the
 * toolbar and adjusts the content margin to match.
 */
package cn.solvavan.app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.feezu.exiangxing.R;

public class ToolbarContainer {
    /**
     * Index 0 reads windowActionBarOverlay and index 1 reads actionBarSize, matching the
     * getBoolean(0) and getDimension(1) calls.
     */
    private static int[] THEME_ATTRS = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};
    private Context context;
    private FrameLayout container;
    private View contentView;
    private LayoutInflater inflater;
    private Toolbar toolbar;

    public ToolbarContainer(Context context, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        createContainer();
        inflateContent(layoutResId);
        bindToolbar();
    }

    private void inflateContent(int layoutResId) {
        // Inflated without a parent, so any layout params on its root are dropped and replaced by
        // createContainerParams.
        this.contentView = this.inflater.inflate(layoutResId, null);
        this.contentView.setFitsSystemWindows(true);
        this.container.addView(this.contentView, createContainerParams());
    }

    private void createContainer() {
        this.container = new FrameLayout(this.context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(layoutParams);
    }

    private void bindToolbar() {
        // Inflating with the container as root attaches the toolbar layout and returns the
        // container, so findViewById searches the whole tree.
        View root = this.inflater.inflate(R.layout.layout_toolbar, this.container);
        this.toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    }

    @NonNull
    private FrameLayout.LayoutParams createContainerParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TypedArray attrs = this.context.getTheme().obtainStyledAttributes(THEME_ATTRS);
        boolean overlay = attrs.getBoolean(0, false);
        // Falls back to the material default height when the theme has no actionBarSize.
        int toolbarHeight = (int) attrs.getDimension(1, (float) ((int) this.context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material)));
        // The TypedArray must not be read after recycle, so both values are taken first.
        attrs.recycle();
        // With an overlay theme the content starts at the top, under the toolbar; otherwise it
        // starts below it, so a 56dp bar gives a 56dp top margin.
        layoutParams.topMargin = !overlay ? toolbarHeight : 0;
        return layoutParams;
    }

    /**
     * visibility is a View visibility value. GONE (8) removes the top margin; INVISIBLE (4) keeps the
     * space.
     */
    public void setToolbarVisibility(int visibility) {
        if (visibility == View.GONE) {
            // The cast holds because inflateContent adds contentView directly to the FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
            layoutParams.topMargin = 0;
            this.contentView.setLayoutParams(layoutParams);
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setVisibility(visibility);
            }
        } else if (visibility == View.INVISIBLE) {
            // INVISIBLE hides the toolbar but keeps the content margin, so a blank band stays at
            // the top.
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setVisibility(visibility);
            }
        } else {
            // Any other value, such as VISIBLE, restores the margin unless the theme overlays the
            // action bar, and here a null toolbar would throw.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
            // Repeats the theme lookup from createContainerParams, so the restored margin matches
            // the one set at construction.
            TypedArray attrs = this.context.getTheme().obtainStyledAttributes(THEME_ATTRS);
            boolean overlay = attrs.getBoolean(0, false);
            int toolbarHeight = (int) attrs.getDimension(1, (float) ((int) this.context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material)));
            attrs.recycle();
            layoutParams.topMargin = !overlay ? toolbarHeight : 0;
            this.contentView.setLayoutParams(layoutParams);
            this.toolbar.setVisibility(visibility);
        }
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    /**
     * The container is the root that holds both the content and the toolbar.
     */
    public FrameLayout getContainer() {
        return this.container;
    }
}
