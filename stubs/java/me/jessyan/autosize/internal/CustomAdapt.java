/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: only the members this app calls. */
package me.jessyan.autosize.internal;

/**
 * An Activity implementing this tells AutoSize which side its design size refers to.
 */
public interface CustomAdapt {

    /** True when the design size is a width, false when it is a height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
