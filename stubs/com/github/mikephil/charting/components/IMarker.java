// Stand-in for the chart library (MPAndroidChart): a marker that a chart shows on a tapped bar.
package com.github.mikephil.charting.components;

/**
 * Declares no methods, unlike the library's marker interface, which has methods to refresh, offset
 * and draw the marker.
 */
public interface IMarker {
}
