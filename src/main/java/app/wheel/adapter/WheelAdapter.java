/*
 * Maps a wheel picker's list rows onto a list of items. In looping mode every row wraps onto the
 * list by modulo; otherwise blank, invisible rows pad both ends. Subclasses supply getItemView.
 * The setters change looping, padding, centre-only enabling or the items, then refresh the
 * attached view through the superclass notify, since the public notify methods are final.
 */
package app.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.wheel.util.ListUtils;

import java.util.List;

public abstract class WheelAdapter<T> extends BaseAdapter {

    protected List<T> items = null;
    protected boolean looping = false;
    protected int padding = 3;
    protected boolean centerOnly = false;
    /**
     * Index into items of the selected entry, or -1 until setSelectedIndex is called; only
     * isEnabled reads it.
     */
    private int selectedIndex = -1;

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return !this.centerOnly;
    }

    /**
     * Notifies only on a real change, unlike setPadding and setItems, which always notify.
     */
    public final WheelAdapter setLooping(boolean looping) {
        if (looping != this.looping) {
            this.looping = looping;
            super.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Looping reports Integer.MAX_VALUE rows, so the list scrolls almost without end. Otherwise
     * the count is items plus padding - 1: 5 items with padding 3 give 7 rows.
     */
    @Override
    public final int getCount() {
        if (this.looping) {
            return Integer.MAX_VALUE;
        }
        return !ListUtils.isEmpty(this.items) ? this.items.size() + this.padding - 1 : 0;
    }

    @Override
    public final Object getItem(int position) {
        Object item;
        if (!ListUtils.isEmpty(this.items)) {
            List<T> list = this.items;
            item = list.get(position % list.size());
        } else {
            item = null;
        }
        return item;
    }

    @Override
    public final long getItemId(int position) {
        long id;
        if (!ListUtils.isEmpty(this.items)) {
            id = position % this.items.size();
        } else {
            id = position;
        }
        return id;
    }

    /**
     * Non-looping example with 5 items and padding 3: padding / 2 = 1, so position 0 and positions
     * from 6 up are blanks, and positions 1..5 show items 0..4. Blank rows reuse item 0's view and
     * are set INVISIBLE, so they keep their height. Visibility is only touched when not looping.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemIndex;
        if (this.looping) {
            itemIndex = position % this.items.size();
        } else if ((position < this.padding / 2) || (position >= this.padding / 2 + this.items.size())) {
            itemIndex = -1;
        } else {
            itemIndex = position - this.padding / 2;
        }
        View itemView;
        if (itemIndex == -1) {
            itemView = getItemView(0, convertView, parent);
        } else {
            itemView = getItemView(itemIndex, convertView, parent);
        }
        if (!this.looping) {
            if (itemIndex == -1) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }
        return itemView;
    }

    /**
     * With centerOnly set, only the row showing selectedIndex is enabled: in looping mode, any
     * position whose modulo equals it; otherwise, selectedIndex shifted by the padding / 2 leading
     * blanks. Without centerOnly the method returns false.
     */
    @Override
    public boolean isEnabled(int position) {
        if (this.centerOnly) {
            if (this.looping) {
                if (position % this.items.size() == this.selectedIndex) {
                    return true;
                }
            } else if (position == this.selectedIndex + this.padding / 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Final, so subclasses cannot change how changes are announced; the setters call the
     * superclass directly.
     */
    @Override
    @Deprecated
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    @Deprecated
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    public final WheelAdapter setCenterOnly(boolean centerOnly) {
        if (centerOnly != this.centerOnly) {
            this.centerOnly = centerOnly;
            super.notifyDataSetChanged();
        }
        return this;
    }

    public final WheelAdapter setPadding(int padding) {
        this.padding = padding;
        super.notifyDataSetChanged();
        return this;
    }

    public final WheelAdapter setItems(List<T> items) {
        this.items = items;
        super.notifyDataSetChanged();
        return this;
    }
}
