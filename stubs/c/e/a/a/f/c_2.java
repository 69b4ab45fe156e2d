// Stand-in for the chart library (MPAndroidChart): x axis labels, one per index.
package c.e.a.a.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class c_2 {

    public final List<String> labels;

    public c_2(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }
}
