// Stand-in for the open-source notices dialog library's notice: one library and its licence.
package de.psdev.licensesdialog.model;

public class Notice {
    public String name;
    public String url;
    public String copyright;
    public String license;
}
