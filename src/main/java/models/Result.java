/*
 * Holds one car's fitment data. pcd and diameter are plain strings. The six tyre and rim lists are
 * each stored as one pipe-delimited string and split on every read. A null or empty stored value
 * comes back as null, which ResultsFragment tests for to skip a section.
 */
package models;

import java.util.Arrays;
import java.util.List;

public class Result {
    private String pcd;
    private String diametr;
    /**
     * Raw pipe-delimited text; an item may hold a front and a rear value joined by '#'.
     */
    private String zavodShini;
    private String zamenShini;
    private String tuningShini;
    private String zavodDiskov;
    private String zamenDiskov;
    private String tuningDiski;

    public Result () {
    }

    public String getPcd() {
        return pcd;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public String getDiametr() {
        return diametr;
    }

    public void setDiametr(String diametr) {
        this.diametr = diametr;
    }

    public List<String> getZavodShini() {
        return splitter(zavodShini);
    }

    public void setZavodShini(String zavodShini) {
        this.zavodShini = zavodShini;
    }

    public List<String> getZamenShini() {
        return splitter(zamenShini);
    }

    public void setZamenShini(String zamenShini) {
        this.zamenShini = zamenShini;
    }

    public List<String> getTuningShini() {
        return splitter(tuningShini);
    }

    public void setTuningShini(String tuningShini) {
        this.tuningShini = tuningShini;
    }

    public List<String> getZavodDiskov() {
        return splitter(zavodDiskov);
    }

    public void setZavodDiskov(String zavodDiskov) {
        this.zavodDiskov = zavodDiskov;
    }

    public List<String> getZamenDiskov() {
        return splitter(zamenDiskov);
    }

    public void setZamenDiskov(String zamenDiskov) {
        this.zamenDiskov = zamenDiskov;
    }

    public List<String> getTuningDiski() {
        return splitter(tuningDiski);
    }

    public void setTuningDiski(String tuningDiski) {
        this.tuningDiski = tuningDiski;
    }

    /**
     * "A|B" gives [A, B] and "A||B" gives [A, "", B]. "A|" gives just [A], because String.split
     * drops trailing empty parts. Each call returns a new fixed-size list backed by the split
     * array.
     */
    private List<String> splitter(String str){
        List<String> value = null;
        if (str != null && !str.equals("")) {
            String[] strings = str.split("\\|");
            value = Arrays.asList(strings);
        }
        return value;
    }
}
