/*
 * Holds an int icon value, a string id and a string title for one item; the constructor sets all
 * three, and each getter or setter reads or replaces one field directly.
 */
package com.evlalor.mims.mimsapp;

public class RankItem {
    private int icon;

    private String id;

    private String title;
    public RankItem(int icon,String id,String title){
        this.icon=icon;
        this.id=id;
        this.title=title;
    }
    public int getaIcon() {
        return icon;
    }

    public void setaIcon(int type) {
        this.icon = type;
    }

    public String getsID() {
        return id;
    }

    public void setsID(String id) {
        this.id = id;
    }

    public String getaTitle() {
        return title;
    }

    public void setaTitle(String title) {
        this.title = title;
    }


}
