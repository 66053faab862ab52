// Stand-in for the common library (com.lixin.commonlibrary): the page counter of paged lists.
package com.lixin.commonlibrary.utils;

public class PageUtils {
    private int page = 1;

    public void setFirstPage() {
        page = 1;
    }

    public void nextPage() {
        page++;
    }

    /** Back to the page before, never before the first. */
    public void previousPage() {
        if (page > 1) {
            page--;
        }
    }

    /** The current page number, starting at 1 (callers put it into request strings). */
    public int getCurrentPageForString() {
        return page;
    }
}
