// Stand-in for the chart library (MPAndroidChart): a marker that a chart shows on a tapped bar.
package c.e.a.a.d;

public interface d {
}
