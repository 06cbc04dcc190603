/*
 * Fills a two-line marker from the highlighted entry, lets MarkerView lay it out, and places it
 * centred above the point.
 */
package app.project.core.util.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.company.project.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

/**
 * Chart marker shown above the selected point: the entry's title (the String attached to the
 * entry, e.g. its month, else the x axis label) and its value with two decimals.
 */
public class DetailsMarkerView extends MarkerView {

    private final TextView tvTitle;
    private final TextView tvValue;

    public DetailsMarkerView(Context context) {
        super(context, R.layout.view_marker_details);
        tvTitle = findViewById(R.id.tvMarkerTitle);
        tvValue = findViewById(R.id.tvMarkerValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvTitle.setText(titleOf(e));
        // The value is formatted in the device locale, so the decimal separator may be a comma;
        // e.g. 3.14159 shows as 3.14.
        tvValue.setText(String.format(Locale.getDefault(), "%.2f", e.getY()));
        // The base call comes after the texts are set, so the marker is measured with its new
        // content.
        super.refreshContent(e, highlight);
    }

    /**
     * The title comes from the entry's String data first, then from a line chart's x axis
     * formatter, and is otherwise empty; other chart types get no title unless a String is
     * attached.
     */
    private String titleOf(Entry e) {
        if (e.getData() instanceof String) {
            return (String) e.getData();
        }
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            return ((LineChart) chart).getXAxis().getFormattedLabel(e.getX());
        }
        return "";
    }

    /** Centred over the point, a small gap above it. */
    @Override
    public MPPointF getOffset() {
        float gap = getResources().getDimension(R.dimen.dp_10);
        // E.g. a 200 by 80 marker with a 10 px gap is drawn at x-100 and y-90 relative to the
        // point.
        return new MPPointF(-getWidth() / 2f, -getHeight() - gap);
    }
}
