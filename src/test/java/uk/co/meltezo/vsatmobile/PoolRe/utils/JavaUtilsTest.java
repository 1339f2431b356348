/*
 * Checks JavaUtils.setListViewHeightBasedOnChildren: heightFor gives a ListView a given number of
 * fixed-height rows, runs the utility and returns the layout height it set.
 */
package uk.co.meltezo.vsatmobile.PoolRe.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list sized to show every row without scrolling. */
@RunWith(RobolectricTestRunner.class)
public class JavaUtilsTest {

    /**
     * The layout params must be set first, since the result is read from getLayoutParams and a new
     * ListView has none.
     */
    private static int heightFor(final int rows) {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        list.setDivider(new ColorDrawable(0xff000000));
        // This comes after setDivider because ListView.setDivider resets the divider height to the
        // drawable's intrinsic height.
        list.setDividerHeight(2);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : new View(parent.getContext());
                // Every row gets the same minimum height of 100, which the expected totals are
                // built on.
                row.setMinimumHeight(100);
                return row;
            }
        });
        JavaUtils.setListViewHeightBasedOnChildren(list);
        return list.getLayoutParams().height;
    }

    @Test
    public void heightIsRowsPlusADividerEach() {
        // 306 is three rows of 100 plus one divider of 2 per row; with no rows the height is 0.
        assertEquals(306, heightFor(3));
        assertEquals(0, heightFor(0));
    }
}
