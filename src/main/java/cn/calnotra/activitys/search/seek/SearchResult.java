/*
 * An immutable pair of a total and a page of rows. The list is stored as it was passed, not
 * copied.
 */
package cn.calnotra.activitys.search.seek;

import cn.calnotra.bean.SearchResultBean;

import java.util.List;

/**
 * One answer of the local search: the total count and the page of rows.
 */
public class SearchResult {
    public final int total;
    public final List<SearchResultBean> data;

    public SearchResult(int total, List<SearchResultBean> data) {
        this.total = total;
        this.data = data;
    }
}
