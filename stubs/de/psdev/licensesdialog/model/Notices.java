// Stand-in for the open-source notices dialog library's notices list.
package de.psdev.licensesdialog.model;

import java.util.ArrayList;
import java.util.List;

public class Notices {
    public final List<Notice> mNotices = new ArrayList<>();
}
