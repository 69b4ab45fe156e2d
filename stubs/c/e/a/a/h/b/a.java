// Stand-in for the chart library (MPAndroidChart): a bar data set.
package c.e.a.a.h.b;

public interface a extends d_2 {
}
