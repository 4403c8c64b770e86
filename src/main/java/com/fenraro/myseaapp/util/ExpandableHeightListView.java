/*
 * Overrides measuring so the list takes the full height of its rows instead of scrolling itself,
 * and pins that height into its layout params.
 */
package com.fenraro.myseaapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that sits inside a ScrollView. It is always expanded: it measures all its rows and
 * takes their full height, so the surrounding ScrollView does the scrolling.
 */
public class ExpandableHeightListView extends ListView {

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height is opened up, so the measured
        // height covers every row.
        super.onMeasure(widthMeasureSpec, expandSpec);

        // The measured height goes into the layout params so the parent lays the list out at that
        // fixed height; before the view has a parent the params are null and this step is skipped.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = getMeasuredHeight();
        }
    }
}
