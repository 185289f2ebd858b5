/*
 * Subclasses Gallery only to expose its three standard constructors and adds no behaviour of its
 * own, so it can be used from layout XML under its own name.
 */
package com.zalleria.library.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal Gallery of items that centres the selected one.
 */
public class GalleryFlow extends Gallery {

    public GalleryFlow(Context context) {
        super(context);
    }

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
