/*
 * Describes one tab with two int values for its image and text and the Class of its fragment. All
 * three are set in the constructor and can be changed through the setters.
 */
package com.tallafen.banmacang.bean;

public class Tab {
    private int Image;
    private int Text;
    private Class Fragment;

    public Tab(int Image, int Text, Class clazz) {
        this.Image = Image;
        this.Text = Text;
        this.Fragment= clazz;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public int getText() {
        return Text;
    }

    public void setText(int text) {
        Text = text;
    }

    public Class getFragment() {
        return Fragment;
    }

    public void setFragment(Class fragment) {
        Fragment = fragment;
    }
}
