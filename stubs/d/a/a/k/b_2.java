// Stand-in for the open-source notices dialog library's notices list.
package d.a.a.k;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<Notice> a = new ArrayList<>();
}
