// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), written for this app; Umeng share is
// a service that is not rebuilt here, and this is a plain stand-in for it: one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** The entry's show word: the platform's name, or the showword given to ShareAction.addButton. */
    public String mShowWord;

    public SnsPlatform(String showWord) {
        this.mShowWord = showWord;
    }
}
