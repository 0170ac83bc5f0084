// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.highlight.Highlight (no registry
// serves the library): the type of PieChart.highlightValues(Highlight[]). This stand-in highlights
// nothing, so the class carries no data.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
