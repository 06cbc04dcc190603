/*
 * Stand-in for MPAndroidChart's Legend (the library is not served): how each data set's label is
 * shown under the chart; form NONE hides the legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        /**
         * The library also has EMPTY and DEFAULT forms.
         */
        NONE, SQUARE, CIRCLE, LINE
    }

    private LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
