/*
 * Row model for a detail list, with no setters: one of three constructors fills an id, a main
 * title, an int icon and either two or three title/content pairs, or instead an empty-data flag,
 * and the getters read them back.
 */
package com.tallafen.banmacang.bean;

public class ProjectDetailListBean {
    /**
     * id
     */
    private int id;
    private String titleMain;
    /**
     * 图标icon
     */
    private int icon;
    /**
     * False unless the four-argument constructor passes true; both title constructors leave it
     * false.
     */
    private boolean isNullData=false;

    private String titleOne;
    private String titleOneContent;
    private String titleTwo;
    private String titleTwoContent;
    private String titleThree;
    private String titleThreeContent;

    /**
     * Leaves titleOne and titleOneContent null, so readers get null for the first pair.
     */
    public ProjectDetailListBean(int id,String titleMain,int icon, String titleTwo,String titleTwoContent,String titleThree,String titleThreeContent) {

        this.id = id;
        this.titleMain = titleMain;
        this.icon = icon;
        this.titleTwo = titleTwo;
        this.titleTwoContent = titleTwoContent;
        this.titleThree = titleThree;
        this.titleThreeContent = titleThreeContent;
    }

    /**
     * Fills all three title/content pairs and leaves isNullData false.
     */
    public ProjectDetailListBean(int id,String titleMain,int icon,String titleOne,String titleOneContent, String titleTwo,String titleTwoContent,String titleThree,String titleThreeContent) {

        this.id = id;
        this.titleMain = titleMain;
        this.icon = icon;
        this.titleOne = titleOne;
        this.titleOneContent = titleOneContent;
        this.titleTwo = titleTwo;
        this.titleTwoContent = titleTwoContent;
        this.titleThree = titleThree;
        this.titleThreeContent = titleThreeContent;
    }

    /**
     * Sets no title pair, so each title getter returns null for objects built this way.
     */
    public ProjectDetailListBean(int id,String titleMain,int icon,boolean isNullData) {
        this.id = id;
        this.titleMain = titleMain;
        this.icon =icon;
        this.isNullData = isNullData;
    }

    public int getId() {
        return id;
    }

    public String getTitleMain() {
        return titleMain;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitleOne() {
        return titleOne;
    }

    public String getTitleOneContent() {
        return titleOneContent;
    }

    public String getTitleTwo() {
        return titleTwo;
    }

    public String getTitleTwoContent() {
        return titleTwoContent;
    }

    public String getTitleThree() {
        return titleThree;
    }

    public String getTitleThreeContent() {
        return titleThreeContent;
    }

    public boolean isNullData() {
        return isNullData;
    }
}
