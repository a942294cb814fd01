/*
 * Builds a line data set for statistics charts. The private constructor makes Builder.build the
 * only way to make one. The Builder collects styling values and then applies them in a single
 * step.
 */
package norsaria.driver.mobileapp.tsutility.chart.model

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A statistics line: the last (most recent) point is drawn highlighted, the others plain.
 */
class ChartLineDataSet private constructor(entries: List<Entry>) : LineDataSet(entries, "") {

    class Builder(private val entries: List<Entry>) {
        private var defaultPointDrawable: Drawable? = null
        /**
         * Colors and the size stay 0, and the drawables, formatter and typeface stay null, unless
         * their setter is called before build.
         */
        private var defaultValueColor = 0
        private var highlightedPointDrawable: Drawable? = null
        private var highlightedValueColor = 0
        private var lineColor = 0
        private var valueTextSize = 0
        private var valueTextFormatter: ValueFormatter? = null
        private var valueTypeFace: Typeface? = null

        fun defaultPointDrawable(drawable: Drawable?) = apply { defaultPointDrawable = drawable }
        fun defaultValueColor(color: Int) = apply { defaultValueColor = color }
        fun highlightedPointDrawable(drawable: Drawable?) = apply { highlightedPointDrawable = drawable }
        fun highlightedValueColor(color: Int) = apply { highlightedValueColor = color }
        fun lineColor(color: Int) = apply { lineColor = color }
        fun valueTextSize(size: Int) = apply { valueTextSize = size }
        fun valueTextFormatter(formatter: ValueFormatter) = apply { valueTextFormatter = formatter }
        fun valueTypeFace(typeface: Typeface) = apply { valueTypeFace = typeface }

        /**
         * Icons are set on the given Entry objects themselves, so the caller's entries change.
         * With three entries, index 2 gets the highlighted drawable and color, and indices 0 and 1
         * get the defaults. An empty list sets no icons.
         */
        fun build(): ChartLineDataSet = ChartLineDataSet(entries).also { set ->
            entries.forEachIndexed { index, entry ->
                entry.icon = if (index == entries.lastIndex) highlightedPointDrawable else defaultPointDrawable
            }
            // One text color per entry, in entry order, matching the icon choice above.
            set.setValueTextColors(entries.indices.map { if (it == entries.lastIndex) highlightedValueColor else defaultValueColor })
            set.color = lineColor
            set.valueTextSize = valueTextSize.toFloat()
            set.valueFormatter = valueTextFormatter
            set.valueTypeface = valueTypeFace
        }
    }
}
